/*
 * A labelled point with short coordinates and a visible flag that the constructor sets to false.
 * The class registers itself with Static.regClass(74).
 */
package game;

public final class MapMarker {
    public short posX;
    public short posY;
    public String label;
    public boolean visible;

    public MapMarker(final String label, final short posX, final short posY) {
        this.visible = false;
        this.posX = posX;
        this.posY = posY;
        this.label = label;
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
