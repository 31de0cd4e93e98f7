/**
 * Shows a block of word-wrapped message text above a text box, with up to three buttons along the
 * bottom edge. The constructor picks a side margin from the screen width, sizes the Menu text box
 * and puts its element in the third button slot. setup then clears and resizes the box, wraps the
 * message, creates the second button, places every present button and makes this panel
 * GameScreen's active panel. update, render and handleCommand hand layout, painting and each key
 * to the text box before the Platform base does its own work.
 */
public final class InfoPanel extends Platform {
    private String[] lines;
    public Menu textBox;
    private int index;
    private static int[] constants;

    static {
        Static.regClass(93);
        cinitclone();
    }

    public void setup(String message, UiElement first, int width) {
        try {
            textBox.setText("");
            textBox.setWidth(width);
            // constants[5] is 1, so the wrap width is the screen width minus the side margin on
            // both sides.
            lines = Font.defaultFont.wrapText(message, GameScreen.width - (index << constants[5]));

            super.second = new UiElement(Strings.buttonLabel, GameScreen.nextCommand(), constants[6], null);
            super.first = first;

            if (second != null) {
                // constants[4] is 2, so the buttons are placed at fixed offsets from the screen's
                // centre, all on one row the same distance above the bottom.
                super.second.left = GameScreen.width / constants[4] - constants[7];
                super.second.top = GameScreen.height - constants[8];
            }

            if (first != null) {
                super.first.left = GameScreen.width / constants[4] - constants[9];
                super.first.top = GameScreen.height - constants[8];
            }

            if (third != null) {
                third.left = GameScreen.width / constants[4] + constants[10];
                third.top = GameScreen.height - constants[8];
            }

            GameScreen.activePanel = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update() {
        textBox.layout();

        super.update();
    }

    public void render(ScaledGraphics g) {
        ScreenRenderer renderer = GameScreen.renderer;
        // The text block is drawn at a fixed height above the bottom, shifted up by
        // GameMenu.offsetY, and uses the same width that was used for wrapping.
        renderer.drawTextLines(g, index, (GameScreen.height - constants[11]) - GameMenu.offsetY, GameScreen.width - (index << constants[5]), constants[12], lines, null);

        textBox.paint(g);

        super.render(g);
    }// render

    public void handleCommand(int action) {
        textBox.handleKey(action);

        super.handleCommand(action);
    }

    public static void cinitclone() {
        InfoPanel.initConstants();
    }

    private static void initConstants() {
        InfoPanel.constants = new int[]{40, 176, 10, 43, 0 + 3 - 1 + 0, 1, 8882, 160, 26, 35, 88, 77, 69};
    }

    public InfoPanel() {
        // The side margin is 40, or 10 on screens 176 pixels wide or narrower.
        index = constants[0];
        if (GameScreen.width <= constants[1]) {
            index = constants[2];
        }

        textBox = new Menu();
        textBox.x = index + constants[2];
        textBox.y = GameScreen.height - GameMenu.bottomLimit - constants[3];
        // The box spans the screen minus the margin plus 10 on each side, so with a margin of 40
        // it is the screen width minus 100.
        textBox.width = GameScreen.width - constants[4] * (index + constants[2]);
        textBox.height = GameMenu.bottomLimit + constants[4];
        textBox.visible = constants[5] != 0;

        third = textBox.element;
    }

    public static void clears() {
    }
}// InfoPanel
