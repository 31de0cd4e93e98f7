/*
 * Data shared by a sprite's frames: the AnimatedSprite frames, their names and count, and
 * frameHeight, which AnimatedSprite.draw passes to Renderer.
 */
package game;

public final class SpriteDefinition {
    public AnimatedSprite[] frames;
    public byte spriteWidth;
    public int index;
    public String[] frameNames;
    public int frameCount;
    public String baseName;
    public int frameHeight;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(112);
        cinitclone();
    }
}
