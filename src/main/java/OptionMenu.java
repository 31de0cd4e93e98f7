/**
 * Shows a word-wrapped prompt above two labelled text boxes placed one above the other, with only
 * one box visible and taking keys at a time. setLabels must come before setup, because it sets the
 * side margin that setup uses to wrap the message; it also lines both boxes up after the wider
 * label. setup clears and resizes the boxes, wraps the message, fills the button slots and makes
 * this panel GameScreen's active panel. In each update, key 2 or key 8 (or a landscape tap on a
 * box) chooses the box; that box is shown, laid out, moved into the third button slot and given
 * every key by handleCommand.
 */
public final class OptionMenu extends Platform implements EventHandler {
    private String[] lines;
    private static int[] constants;
    private int count, selected, width, index;
    public Menu topLabel, bottomLabel;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public void setLabels(String top, String bottom) {
        // Both boxes start after the wider of the two labels, so their left edges line up.
        width = (Font.defaultFont.stringWidth(top) > Font.defaultFont.stringWidth(bottom)) ? Font.defaultFont.stringWidth(top) : Font.defaultFont.stringWidth(bottom);

        index = constants[1];
        selected = constants[2];

        // On screens 176 pixels wide or narrower the margin switches to constants[4].
        if (GameScreen.width <= constants[3]) {
            index = constants[4];
        }

        topLabel.x = index + width + constants[4];
        // constants[5] is 2, so the top box sits about one box height above the bottom box.
        topLabel.y = GameScreen.height - constants[5] * GameMenu.bottomLimit - constants[6];
        topLabel.width = GameScreen.width - constants[5] * index - width - constants[7];
        topLabel.height = GameMenu.bottomLimit + constants[5];
        topLabel.visible = constants[8] != 0;
        topLabel.label = top;

        bottomLabel.x = index + width + constants[4];
        bottomLabel.y = GameScreen.height - GameMenu.bottomLimit - constants[9];
        bottomLabel.width = GameScreen.width - constants[5] * index - width - constants[7];
        bottomLabel.height = GameMenu.bottomLimit + constants[5];
        bottomLabel.label = bottom;

        // The top box starts out selected, so its element fills the third button slot.
        super.third = topLabel.element;
    }// setLabels

    public void setup(String message, UiElement first, UiElement third, int topWidth, int bottomWidth) {
        topLabel.setText("");
        topLabel.setWidth(topWidth);

        bottomLabel.setText("");
        bottomLabel.setWidth(bottomWidth);

        // constants[10] is 3, so the wrap width is the screen width minus three margins.
        lines = Font.defaultFont.wrapText(message, GameScreen.width - index * constants[10]);

        // The number of wrapped lines is kept so render can make the text block taller.
        count = Font.defaultFont.wrapLines(message, GameScreen.width - index * constants[10]).size();

        // The caller's first element goes into the second slot and its third into the first slot;
        // the third slot holds the selected box.
        super.second = first;
        super.first = third;
        GameScreen.activePanel = this;
    }

    public void handleEvent(int code, Object obj) {
    }

    public void update() {
        // Key 2 selects the top box (selected 0) and key 8 the bottom box (selected 1).
        if (GameScreen.keys[constants[5]]) {
            selected = constants[2];
        }

        if (GameScreen.keys[constants[15]]) {
            selected = constants[8];
        }

        if (selected == 0) {
            topLabel.visible = constants[8] != 0;
            bottomLabel.visible = constants[2] != 0;
            super.third = topLabel.element;
            topLabel.layout();
        } else {
            topLabel.visible = constants[2] != 0;
            bottomLabel.visible = constants[8] != 0;
            super.third = bottomLabel.element;
            bottomLabel.layout();
        }

        // A tap only changes selected here; the visibility and slot set above follow on the next
        // update.
        if (GameScreen.landscape && GameScreen.pointerDown && GameScreen.pointerPressed) {
            if (GameScreen.pointerInside(topLabel.x, topLabel.y, topLabel.width, topLabel.height)) {
                selected = constants[2];
            }

            if (GameScreen.pointerInside(bottomLabel.x, bottomLabel.y, bottomLabel.width, bottomLabel.height)) {
                selected = constants[8];
            }
        }

        // The buttons are placed again every frame because the third slot changes with the
        // selection.
        if (second != null) {
            super.second.left = GameScreen.width / constants[5] - constants[16];
            super.second.top = GameScreen.height - constants[17];
        }

        if (first != null) {
            super.first.left = GameScreen.width / constants[5] - constants[18];
            super.first.top = GameScreen.height - constants[17];
        }

        if (third != null) {
            super.third.left = GameScreen.width / constants[5] + constants[19];
            super.third.top = GameScreen.height - constants[17];
        }

        super.update();
    }// update

    public void render(ScaledGraphics g) {
        ScreenRenderer renderer = GameScreen.renderer;
        // Each wrapped line moves the block's top up by constants[12] and adds the same amount to
        // its height, so it grows upward from a fixed bottom.
        renderer.drawTextLines(g, index, GameScreen.height - constants[11] - GameMenu.offsetY - count * constants[12], GameScreen.width - (index << constants[8]), constants[13] + count * constants[12], lines, null);

        // Each label is drawn as "label: " in colour 0, to the left of its box, in the column
        // measured by setLabels.
        Font.defaultFont.drawString(g, topLabel.label + ": ", topLabel.x - width - constants[14], topLabel.y + constants[14], constants[2]);
        topLabel.paint(g);

        // The clip is reset to the whole screen before the bottom label is drawn, so a clip set
        // while painting the top box does not cut it off.
        g.setClip(0, 0, GameScreen.width, GameScreen.height);
        Font.defaultFont.drawString(g, bottomLabel.label + ": ", bottomLabel.x - width - constants[14], bottomLabel.y + constants[14], constants[2]);
        bottomLabel.paint(g);

        super.render(g);
    }// render

    /**
     * Only the selected box gets the key; the Platform base still gets every key.
     */
    public void handleCommand(int action) {
        if (selected == 0) {
            topLabel.handleKey(action);
        } else {
            bottomLabel.handleKey(action);
        }

        super.handleCommand(action);
    }

    public static void cinitclone() {
        OptionMenu.initConstants();
    }

    private static void initConstants() {
        OptionMenu.constants = new int[20];

        OptionMenu.constants[0] = 0x43FE & ~0x4016;
        OptionMenu.constants[1] = (237 ^ 0x00B9) ^ (247 ^ 0x008B);
        OptionMenu.constants[2] = 0;
        OptionMenu.constants[3] = 176;
        OptionMenu.constants[4] = 30 ^ 0x14;
        OptionMenu.constants[5] = "  ".length();
        OptionMenu.constants[6] = 30 ^ 0x2C;
        OptionMenu.constants[7] = 20;
        OptionMenu.constants[8] = " ".length();
        OptionMenu.constants[9] = 43;
        OptionMenu.constants[10] = "   ".length();
        OptionMenu.constants[11] = 85;
        OptionMenu.constants[12] = 13;
        OptionMenu.constants[13] = 80;
        OptionMenu.constants[14] = 5;
        OptionMenu.constants[15] = 8;
        OptionMenu.constants[16] = 160;
        OptionMenu.constants[17] = 26;
        OptionMenu.constants[18] = 25 + 0 - 5 + 15;
        OptionMenu.constants[19] = 88;
    }

    public OptionMenu() {
        new UiElement("", constants[0], null);

        topLabel = new Menu();
        bottomLabel = new Menu();
    }

    public static void clears() {
    }
}// OptionMenu
