/*
 * Holds one slot's numeric state, a shared ItemDef profile and a SyncVector of LocationRef items,
 * and answers questions about them. Most predicates test state or profile.level against fixed code
 * sets. They return true or false by comparing constants[1] (1) or constants[0] (0) with zero, so
 * the constants table must be built before any call. copy and copyWithFrame build independent item
 * lists, and copyWithFrame also shifts item pages by a per-kind step. remainingMillis is shown
 * either as a coarse duration or as a GMT+7 date.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Slot
{
	/**
	 * Static initializers run in textual order, so this registration with Static happens before
	 * the constants table below is built.
	 */
	static 
	{
		Static.regClass(25);
	}
	
    /**
     * Frame the slot was last moved to by copyWithFrame; isAtFrame compares it with getTier.
     */
    public int frame;
    public int index;
    /**
     * Status code tested by isComplete, isReady, isLocked, isHidden, isVisible, isSpecial and
     * isMarked.
     */
    public int state;
    public int count;
    public int width;
    public int size;
    public int level;
    public int score;
    public int position;
    public int rank;
    public boolean locked;
    public int phase;
    /**
     * Only carried over by copy; nothing else in the class reads it.
     */
    private int layer;
    public boolean hidden;
    public long lastUpdate;
    /**
     * Read as a duration by formatElapsed and as milliseconds since the epoch by formatDate; zero
     * or negative makes both return Strings.notSet.
     */
    public long remainingMillis;
    public int health;
    public boolean active = 0 != 0;
    public boolean refreshed;
    /**
     * Only carried over by copy; nothing else in the class reads it.
     */
    private int mode;
    public long timestamp;
    public Image icon;
    public int variant;
    public boolean dirty;
    public FrameSet view;
    public long startTime = 0L;
    /**
     * Shared by reference in copies; every predicate reading profile.level or profile.quality
     * throws NullPointerException while it is null.
     */
    public ItemDef profile;
    /**
     * LocationRef entries whose info.page is matched against codes and whose page holds a per-item
     * value; may be null, which every scan here treats as an empty list.
     */
    public SyncVector items;

    /**
     * Each of these one-line wrappers evaluates a single comparison and stands in for the inline
     * operator throughout the class.
     */
    private static boolean isZero(int x)
    {return x == 0;}
    
    private static boolean isPositive(int x)
    {return x > 0;}
    
    private static boolean isAtMost(int a, int b)
    {return a <= b;}
    
    private static boolean isAtLeast(int a, int b)
    {return a >= b;}
    
    private static boolean isLessThan(int a, int b)
    {return a < b;}
    
    private static boolean isEqual(int a, int b)
    {return a == b;}
    
    private static boolean isNonNegative(int x)
    {return x >= 0;}
    
    private static boolean isNotNull(Object obj)
    {return obj != null;}
    
    private static boolean isNotPositive(int x)
    {return x <= 0;}
    
    private static boolean isNonZero(int x)
    {return x != 0;}
    
    /**
     * Both long comparators return -1, 0 or 1, so callers test the sign;
     * isNotPositive(compareLongs(x, 0)) is true exactly when x <= 0.
     */
    private static int compareLongs(long a, long b)
    {return a < b ? -1 : a == b ? 0 : 1;}
    
    private static boolean isNotEqual(int a, int b)
    {return a != b;}
    
    private static int compareTimes(long a, long b)
    {return a < b ? -1 : a == b ? 0 : 1;}

    
    /**
     * Fields are copied one by one; index, rank, hidden, lastUpdate, health, active, timestamp,
     * icon, dirty, view and startTime are not copied and keep constructor defaults.
     */
    public Slot copy()
    {
        Slot slot;
        slot = new Slot();
        slot.profile = profile;
        if (isNotNull(items))
        {
        	SyncVector syncvector;
            // Each LocationRef is recreated so page changes on the copy, such as those
            // copyWithFrame makes, leave the original untouched; the info objects are still
            // shared.
            syncvector = new SyncVector();
            int i;
            i = constants[0];
            while (isLessThan(i, items.size()))
            {
            	LocationRef LocationRef;
                LocationRef = new LocationRef();
                LocationRef.info = ((LocationRef)items.elementAt(i)).info;
                LocationRef.page = ((LocationRef)items.elementAt(i)).page;
                syncvector.addElement(LocationRef);
                i++;
            }
            slot.items = syncvector;
        }
        slot.count = count;
        slot.mode = mode;
        slot.variant = variant;
        slot.width = width;
        slot.remainingMillis = remainingMillis;
        slot.refreshed = refreshed;
        slot.score = score;
        slot.frame = frame;
        slot.size = size;
        slot.level = level;
        slot.position = position;
        slot.layer = layer;
        slot.phase = phase;
        slot.state = state;
        slot.locked = locked;
        return slot;
    }

    public boolean isComplete()
    {
        // True for states 2, 6, 8, 16 to 29 and 34; every other state yields false.
        if(isNotEqual(state, 20) && isNotEqual(state, 21) && isNotEqual(state, 22) && isNotEqual(state, 23) && isNotEqual(state, 24) && isNotEqual(state, 25) && isNotEqual(state, 26) && isNotEqual(state, 27) && isNotEqual(state, 28) && isNotEqual(state, 29) && isNotEqual(state, 16) && isNotEqual(state, 17) && isNotEqual(state, 18) && isNotEqual(state, 19) && isNotEqual(state, 2) && isNotEqual(state, 6) && isNotEqual(state, 8) && !isEqual(state, 34))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    public boolean isReady()
    {
        // True only for states 7 and 9.
        if(isNotEqual(state, 7) && !isEqual(state, 9))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    public boolean isWithinLimit()
    {
        // Inclusive range 0 to constants[12], which is 15; level 15 gives true and level 16 gives
        // false.
        if(isNonNegative(profile.level) && isAtMost(profile.level, constants[12]))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isInRange()
    {
        // True for profile levels 29 through 33 inclusive.
        if(isAtMost(29, profile.level) && isAtMost(profile.level, 33))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isValid()
    {
        // True only for levels 3, 5, 7 and 9.
        if(isNotEqual(profile.level, 3) && isNotEqual(profile.level, 5) && isNotEqual(profile.level, 7) && !isEqual(profile.level, 9))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    public void resetTimer()
    {
        // Clears the remaining time whenever the profile level lies outside 29..33; inside that
        // range the value is kept.
        if(isZero(isInRange() ? 1 : 0))
            remainingMillis = 0L;
    }

    public boolean isFull()
    {
        // True for levels 0, 2, 4, 6 and 8.
        if(isNonZero(profile.level) && isNotEqual(profile.level, 2) && isNotEqual(profile.level, 4) && isNotEqual(profile.level, 6) && !isEqual(profile.level, 8))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    // Copy moved to the given frame; each item's page is advanced by the frame delta times a per-kind step.
    public Slot copyWithFrame(int i)
    {
        Slot slot;
        slot = copy();
        // Set before the zero-delta check, so even an unchanged frame returns a copy marked
        // refreshed.
        slot.refreshed = 1 != 0;
        int j;
        // Signed delta; moving to an earlier frame makes it negative and lowers pages.
        j = i - slot.frame;
        if(isZero(j))
            return slot;
        slot.frame = i;
        if (isNotNull(slot.items))
        {
            int k;
            k = constants[0];
            while (isLessThan(k, slot.items.size()))
            {
            	LocationRef LocationRef;
                LocationRef = (LocationRef)slot.items.elementAt(k);
                // Step by info.page: 6 or 7 adds 15 per frame; 8, 9 or 19 adds constants[7] (10);
                // 10 to 15, 17, 18 or 20 adds constants[25] (5); 21 to 26 adds constants[24]
                // (150); 16 adds constants[23] (3); any other code is left alone. Example: moving
                // from frame 4 to frame 8 with code 8 adds 4 * 10 = 40.
                if(isNotEqual(LocationRef.info.page, 6) && isNotEqual(LocationRef.info.page, 7))
                {
                    if(isNotEqual(LocationRef.info.page, 8) && isNotEqual(LocationRef.info.page, 9) && isNotEqual(LocationRef.info.page, 19))
                    {
                        if(isNotEqual(LocationRef.info.page, 10) && isNotEqual(LocationRef.info.page, 11) && isNotEqual(LocationRef.info.page, 12) && isNotEqual(LocationRef.info.page, 13) && isNotEqual(LocationRef.info.page, 14) && isNotEqual(LocationRef.info.page, 15) && isNotEqual(LocationRef.info.page, 17) && isNotEqual(LocationRef.info.page, 18) && isNotEqual(LocationRef.info.page, 20))
                        {
                            if(isNotEqual(LocationRef.info.page, 21) && isNotEqual(LocationRef.info.page, 22) && isNotEqual(LocationRef.info.page, 23) && isNotEqual(LocationRef.info.page, 24) && isNotEqual(LocationRef.info.page, 25) && isNotEqual(LocationRef.info.page, 26))
                            {
                                if(isEqual(LocationRef.info.page, 16))
                                    LocationRef.page += j * constants[23];
                            } else
                            {
                            	LocationRef.page += j * constants[24];
                            }
                        } else
                        {
                        	LocationRef.page += j * constants[25];
                        }
                    } else
                    {
                    	LocationRef.page += j * constants[7];
                    }
                } else
                {
                	LocationRef.page += j * 15;
                }
                k++;
            }
        }
        return slot;
    }

    // Remaining time in its largest whole unit, from months (30 days) down to minutes.
    public String formatElapsed()
    {
        // Zero or negative time shows Strings.notSet instead of a count.
        if(isNotPositive(compareTimes(remainingMillis, 0L)))
            return Strings.notSet;
        // Integer division truncates: 90,000,000 ms is 90,000 s, below 2,592,000 and 604,800 but
        // at least 86,400, giving 1 followed by Strings.days. Anything under 60 seconds returns an
        // empty string.
        if(isNonNegative(compareTimes(remainingMillis / 1000L, 2592000L)))
            return (new StringBuffer()).append("").append(remainingMillis / 1000L / 2592000L).append(" ").append(Strings.months).toString();
        if(isNonNegative(compareTimes(remainingMillis / 1000L, 604800L)))
            return (new StringBuffer()).append("").append(remainingMillis / 1000L / 604800L).append(" ").append(Strings.weeks).toString();
        if(isNonNegative(compareTimes(remainingMillis / 1000L, 86400L)))
            return (new StringBuffer()).append("").append(remainingMillis / 1000L / 86400L).append(" ").append(Strings.days).toString();
        if(isNonNegative(compareTimes(remainingMillis / 1000L, 3600L)))
            return (new StringBuffer()).append("").append(remainingMillis / 1000L / 3600L).append(" ").append(Strings.hours).toString();
        if(isNonNegative(compareTimes(remainingMillis / 1000L, 60L)))
            return (new StringBuffer()).append("").append(remainingMillis / 1000L / 60L).append(" ").append(Strings.minutes).toString();
        else
            return "";
    }

    public boolean isLocked()
    {
        // True only for state 32.
        if(isEqual(state, 32))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isHidden()
    {
        // True only for state 34, which isComplete also accepts.
        if(isEqual(state, 34))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isSelected()
    {
        // True only when the profile level is 1.
        if(isEqual(profile.level, 1))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isCancelled()
    {
        // True only when the profile level is 34.
        if(isEqual(profile.level, 34))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isVisible()
    {
        // True for states 3, 4, 5 and 39, false otherwise.
        if(isNotEqual(state, 5) && isNotEqual(state, 3) && isNotEqual(state, 4) && !isEqual(state, 39))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    // remainingMillis as an absolute GMT+7 date: day/month/year hour h minute '.
    public String formatDate()
    {
        if(isNotPositive(compareLongs(remainingMillis, 0L)))
            return Strings.notSet;
        Calendar calendar;
        calendar = Calendar.getInstance();
        // Fixed zone rather than the device default, so the same millisecond value always prints
        // the same wall time.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(remainingMillis));
        int i;
        int j;
        int k;
        int l;
        int i1;
        // constants[8] and constants[9] are 11 and 12, the Calendar HOUR_OF_DAY and MINUTE fields;
        // 5 is DAY_OF_MONTH, and constants[1] is YEAR.
        i = calendar.get(constants[8]);
        j = calendar.get(constants[9]);
        k = calendar.get(5);
        // MONTH is zero-based, hence the +1.
        l = calendar.get(2) + 1;
        i1 = calendar.get(constants[1]);
        // Numbers are not zero-padded, so a time of 9:05 appears as 9h5'.
        return (new StringBuffer()).append("").append(k).append("/").append(l).append("/").append(i1).append(" ").append(i).append("h").append(j).append("'").toString();
    }

    public Slot()
    {
        // Repeats the field defaults; profile and items stay null until assigned.
        lastUpdate = 0L;
        dirty = 0 != 0;
        hidden = 0 != 0;
        index = 0;
        timestamp = 0L;
    }

    public int getValueForKind()
    {
        // Returns the page of the first item whose info.page is 85, skipping null entries; returns
        // constants[40], which is -1, when nothing matches or items is null.
        if (isNotNull(items))
        {
            int i;
            i = constants[0];
            while (isLessThan(i, items.size()))
            {
            	LocationRef LocationRef;
                LocationRef = (LocationRef)items.elementAt(i);
                if(isNotNull(LocationRef) && isEqual(LocationRef.info.page, 85))
                    return LocationRef.page;
                i++;
            }
        }
        return constants[40];
    }

    public boolean isAtFrame()
    {
        // True when frame equals the tier derived from profile.quality, for example quality 45
        // with frame 12.
        if(isEqual(getTier(), frame))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean containsKind(int i)
    {
        // Linear scan that stops at the first non-null item whose info.page equals i; no items
        // means false.
        if (isNotNull(items))
        {
            int j;
            j = constants[0];
            while (isLessThan(j, items.size()))
            {
            	LocationRef LocationRef;
                LocationRef = (LocationRef)items.elementAt(j);
                if(isNotNull(LocationRef) && isEqual(LocationRef.info.page, i))
                    return constants[1] != 0;
                j++;
            }
        }
        return constants[0] != 0;
    }

    public boolean isSpecial()
    {
        if(isEqual(state, 14))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean containsFlag()
    {
        if (isNotNull(items))
        {
            int i;
            i = constants[0];
            while (isLessThan(i, items.size()))
            {
                // True when any item's info.page is 155; a null list gives false.
                if(isEqual(((LocationRef)items.elementAt(i)).info.page, 155))
                    return constants[1] != 0;
                i++;
            }
        }
        return constants[0] != 0;
    }

    public boolean isMarked()
    {
        if(isEqual(state, 15))
            return constants[1] != 0;
        else
            return constants[0] != 0;
    }

    public boolean isDone()
    {
        // Complete states return true at once; otherwise the result is true for state 14, 15, 32
        // or 34 through isSpecial, isMarked, isLocked or isHidden.
        if(isNonZero(isComplete() ? 1 : 0))
            return constants[1] != 0;
        if(isZero(isSpecial() ? 1 : 0) && isZero(isMarked() ? 1 : 0) && isZero(isLocked() ? 1 : 0) && !isNonZero(isHidden() ? 1 : 0))
            return constants[0] != 0;
        else
            return constants[1] != 0;
    }

    // Maps the profile's quality to a frame tier.
    public int getTier()
    {
        // Bands: 1-19 gives 4, 20-39 gives 8, 40-49 gives 12, 50-59 gives 14. Quality 60 or more,
        // and also zero or negative, falls through to 16. Example: quality 45 gives 12.
        if(isPositive(profile.quality) && isLessThan(profile.quality, 20))
            return 4;
        if(isAtLeast(profile.quality, 20) && isLessThan(profile.quality, 40))
            return 8;
        if(isAtLeast(profile.quality, 40) && isLessThan(profile.quality, 50))
            return 12;
        if(isAtLeast(profile.quality, 50) && isLessThan(profile.quality, 60))
            return 14;
        else
            return 16;
    }

    public int countKind(int i)
    {
        int j;
        j = constants[0];
        if (isNotNull(items))
        {
            int k;
            k = constants[0];
            while (isLessThan(k, items.size()))
            {
            	LocationRef LocationRef;
                LocationRef = (LocationRef)items.elementAt(k);
                // Matches on info.weight, not on info.page as the other scans do; null entries are
                // skipped and a null list returns 0.
                if(isNotNull(LocationRef) && isEqual(LocationRef.info.weight, i))
                    j++;
                k++;
            }
        }
        return j;
    }

    public static void cinitclone()
    {
        // Replaces the table with a fresh array holding the same values the static initializer
        // sets.
        initConstants();
    }

    public static void clears()
    {
    }

    /**
     * Lookup table shared by all instances. Entries 0 and 1 double as false and true, entry 40 is
     * the not-found result, and the rest are thresholds and page steps.
     */
    private static int constants[];

    static 
    {
        initConstants();
    }

    /**
     * Must run before instance methods are used, since most of them index this array; both the
     * static block and cinitclone call it.
     */
    private static void initConstants()
    {
        constants = new int[41];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 6;
        constants[3] = 7;
        constants[4] = 8;
        constants[5] = 9;
        constants[6] = 19;
        constants[7] = 10;
        constants[8] = 11;
        constants[9] = 12;
        constants[10] = 13;
        constants[11] = 14;
        constants[12] = 15;
        constants[13] = 17;
        constants[14] = 18;
        constants[15] = 20;
        constants[16] = 21;
        constants[17] = 22;
        constants[18] = 23;
        constants[19] = 24;
        constants[20] = 25;
        constants[21] = 26;
        constants[22] = 16;
        constants[23] = 3;
        constants[24] = 150;
        constants[25] = 5;
        constants[26] = 29;
        constants[27] = 33;
        constants[28] = 34;
        constants[29] = 2;
        constants[30] = 4;
        constants[31] = 39;
        constants[32] = 27;
        constants[33] = 28;
        constants[34] = 32;
        constants[35] = 40;
        constants[36] = 50;
        constants[37] = 60;
        constants[38] = 155;
        constants[39] = 85;
        constants[40] = -1;
    }
}
