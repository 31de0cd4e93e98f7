/*
 * Holds the images, layers, frame tables and raw byte arrays of one sprite as public fields; the
 * constructor sets only kind, rows and sizes.
 */
package game;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public Image[] images;
    public Bounds[] layers;
    public DataTables[] frames;
    public byte kind;
    public byte[][] tileData;
    public byte version;
    public byte flags;
    public byte count;
    public short spacing;
    public int size;
    public byte[] extra;
    public String label;
    public byte[][] rows;
    public byte[] sizes;
    public byte[] indexData;
    private static int[] constants;

    static {
        Static.regClass(166);
        SpriteData.cinitclone();
    }

    /**
     * A new instance has kind 0, four null rows and four zero sizes; the static block fills the
     * table first.
     */
    public SpriteData() {
        this.kind = (byte)constants[0];
        this.rows = new byte[constants[1]][];
        this.sizes = new byte[constants[1]];
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 4;
    }

    public static void cinitclone() {
        SpriteData.initConstants();
    }

    public static void clears() {
    }
}
