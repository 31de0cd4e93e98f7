/*
 * Static index from spriteId to AnimatedSprite; register boxes the short id as a Short and lookup
 * boxes its argument the same way, so both use equal keys.
 */
package game;

public final class SpriteRegistry {
    private static SyncHashtable registry;

    public static void register(final AnimatedSprite animatedSprite) {
        SpriteRegistry.registry.put(new Short(animatedSprite.spriteId), animatedSprite);
    }

    public static void cinitclone() {
        SpriteRegistry.registry = new SyncHashtable();
        return;
    }

    public static AnimatedSprite lookup(final short n) {
        return (AnimatedSprite) SpriteRegistry.registry.get(new Short(n));
    }

    public static void clears() {
    }

    static {
        Static.regClass(94);
        cinitclone();
    }
}
