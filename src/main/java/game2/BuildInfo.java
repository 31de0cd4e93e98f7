/*
 * Plain data record holding a name, a version and a variant, with Static.regClass(162) called when
 * the class loads.
 */
package game2;

public final class BuildInfo {

    public String name;
    public int version;
    public int variant;
    static {
        Static.regClass(162);
        BuildInfo.cinitclone();
    }

 public BuildInfo() {
    }

 public static void cinitclone() {
    }

 public static void clears() {
    }

}
