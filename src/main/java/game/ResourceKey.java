/*
 * Builds a display key from a NamedValue2 descriptor and an integer by joining the descriptor
 * name, "#" and the value text, computing it once and caching it.
 */
package game;

public final class ResourceKey {
    public NamedValue2 descriptor;
    public int value;
    private String cachedKey;

    private static int[] constants;

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 62;
        constants[1] = 64;
        constants[2] = 70;
    }

    public final String getKey() {
        // The cache is never cleared, so changing value or descriptor after the first call does
        // not change the result; descriptor must be non-null at that first call.
        if (isNull(this.cachedKey)) {
            if (notEqual(this.descriptor.flags, ResourceKey.constants[0])
                    && notEqual(this.descriptor.flags, ResourceKey.constants[1])
                    && notEqual(this.descriptor.flags, ResourceKey.constants[2])) {
                this.cachedKey = StringUtil.join(this.descriptor.name, "#", String.valueOf(this.value));
            } else {
                // these kinds store thousandths and are shown as a decimal
                final float n = this.value / 1000.0f;
                this.cachedKey = StringUtil.join(this.descriptor.name, "#", String.valueOf(n));
            }
        }
        return this.cachedKey;
    }

    public static void cinitclone() {
        initConstants();
        return;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    public static void clears() {
    }

    static {
        Static.regClass(32);
        cinitclone();
    }
}
