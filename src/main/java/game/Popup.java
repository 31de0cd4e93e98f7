package game;

/**
 * The task a beast announcement starts: for each place the beast may be, it goes through the
 * village given with it to the place and fights there until no mob is left for 10 s; then it
 * goes to the home map and stops the bot.
 */
public final class Popup extends ActionBase {
    // the places (map ids), the village before each (map ids), the next place, the home map
    private final SyncVector places, villages;
    /**
     * index moves to the next place only after 10 quiet seconds there. passed records that the
     * village before that place was reached.
     */
    private int index;
    private final int home;
    private boolean passed;
    private long quietSince;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public Popup(SyncVector places, SyncVector villages, int home) {
        this.places = places;
        this.villages = villages;
        this.home = home;
    }

    public Popup(int home) {
        this(new SyncVector(), new SyncVector(), home);
    }

    public void update() {
        if (isDead()) {
            revive(true);
            return;
        }
        long now = System.currentTimeMillis();
        if (index >= places.size()) {
            // A home of 0 or less means there is no home map, and the bot stops where it is.
            if (home > 0 && GameState.activeMapId != home) {
                travelTo(home, -1, -1, -1);
            } else {
                Settings.stopAuto();
            }
            return;
        }
        int place = ((Integer) places.elementAt(index)).intValue();
        // villages must have at least as many entries as places, because both are read at the same
        // index.
        int village = ((Integer) villages.elementAt(index)).intValue();
        // Once set, passed stays true until the place is finished. A village of 0 or less skips
        // the village step.
        passed |= GameState.activeMapId == village || village <= 0;
        if (GameState.activeMapId != place) {
            travelTo(passed ? place : village, -1, -1, -1);
            // The timer restarts on every travel step, so the 10 s count only time spent at the
            // place itself.
            quietSince = now;
            return;
        }
        attack(-1, -1);
        pickUp(-1);
        // A zero timer would measure from the epoch and end the place at once, so it is started
        // now instead.
        if (Actor.getInstance().bestItem != null || quietSince == 0L) {
            quietSince = now;
        } else if (now - quietSince > 10000L) {
            index++;
            passed = false;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
