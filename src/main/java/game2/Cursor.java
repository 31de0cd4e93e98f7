/*
 * Public mutable position counters and a flag, seeded by the constructor from two arguments and a
 * constants table built at class load.
 */
package game2;

public final class Cursor {

    public int current;
    public int limit;
    public int index;
    public int step;
    public boolean enabled;
    private static int[] constants;
    static {
        Static.regClass(92);
        Cursor.cinitclone();
    }

 /**
  * For example, new Cursor(5, 20) gives index 5, limit and current 20, step 3 (a three-space
  * string's length) and enabled false, because constants[1] is 0.
  */
 public Cursor(int n, int n2) {
        this.step = constants[0];
        this.index = n;
        this.limit = n2;
        this.current = n2;
        this.enabled = Cursor.constants[1] != 0;
    }

 public static void cinitclone() {
        Cursor.initConstants();
    }

 private static void initConstants() {
        Cursor.constants = new int[2];
        Cursor.constants[0] = "   ".length();
        Cursor.constants[1] = 0;
    }

 public static void clears() {
    }

}
