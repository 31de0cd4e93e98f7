/**
 * Message dialog that wraps text into lines fitting between side margins and lays out up to three
 * controls in a row 26 pixels above the bottom. The margin column is 30, or 10 when
 * Clock.screenWidth is at most 176. Lines wrap to the screen width minus twice the margin minus
 * 40, so a 240-wide screen wraps at 140. With a second control at half the width minus 35, the
 * others sit at half the width minus 115 and plus 45; without one, at minus 80 and plus 10.
 * Content height is 80 unless there are five or more lines, in which case it is 20 plus the line
 * height for each line. update counts countdown down and calls Clock.onDialogTimeout when it
 * reaches 1. open fills the dialog with the default message and registers it as
 * Clock.currentDialog.
 */
public final class TextDialog extends Platform {
    private int column;
    private String lines[];
    public boolean showTitle;
    private int contentHeight;
    public int countdown;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {}

    public final void update() {
        if (countdown > 0) {
            countdown--;
            if (countdown == 1) {
                Clock.onDialogTimeout();
                countdown = 0;
            }
        }
        super.update();
    }

    public final void open() {
        setup(Strings.defaultMessage, null, null, null);
        Clock.currentDialog = this;
    }

    public TextDialog() {
        this.column = 30;

        if (Clock.screenWidth <= 176) this.column = 10;
    }

    public final void setup(String str, UiElement firstControl, UiElement secondControl, UiElement thirdControl) {
        lines = Font.standard.splitLines(str, Clock.screenWidth - ((column << 1) + 40));
        this.second = secondControl;
        this.first = firstControl;
        this.third = thirdControl;
        if (second != null) {
            this.second.left = (Clock.screenWidth / 2) - 35;
            this.second.top = Clock.screenHeight - 26;

            if (first != null) {
                this.first.left = (Clock.screenWidth / 2) - 115;
                this.first.top = Clock.screenHeight - 26;
            }

            if (third != null) {
                this.third.left = (Clock.screenWidth / 2) + 45;
                this.third.top = Clock.screenHeight - 26;
            }
        } else {
            if (first != null) {
                this.first.left = (Clock.screenWidth / 2) - 80;
                this.first.top = Clock.screenHeight - 26;
            }

            if (third != null) {
                this.third.left = (Clock.screenWidth / 2) + 10;
                this.third.top = Clock.screenHeight - 26;
            }
        }
        this.showTitle = false;
        contentHeight = 80;
        if (lines.length >= 5) {
            contentHeight = 20 + (Font.standard.lineHeight() * lines.length);
        }
    }

    public final void render(ScaledGraphics g) {
        int y = (Clock.screenHeight - contentHeight) - 38;
        ScreenRenderer.drawBorderedBox(column, y, Clock.screenWidth - (column << 1), contentHeight, g);
        y += (contentHeight - (Font.standard.lineHeight() * lines.length)) / 2 - 2;

        if (showTitle) {
            y += 8;
            Clock.drawIcon(Clock.centerX, y - 12, g);
        }

        for (int i = 0; i < lines.length; i++) {
            Font.standard.drawString(g, lines[i], Clock.centerX, y, 2);
            y += Font.standard.lineHeight();
        }
        super.render(g);
    }

    public static void clears() {}
}
