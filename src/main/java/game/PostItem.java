/*
 * Models one item entry. It combines a shared ItemData whose type and rarity drive several
 * predicates, an integer state code tested by the status checks, and an optional vector of
 * VerseReference entries. copy builds a copy whose entry list holds new VerseReference objects, so
 * withFrame can shift verse values on the copy without touching the original. Lookups by book id
 * or mode scan that vector linearly. formatAge and formatDate render timestamp as text, treating
 * it as milliseconds.
 */
package game;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class PostItem
{
    /**
     * copy shares this object rather than cloning it. isVisible, isMuted, isLocked, isExpired,
     * isBlocked, isPinned and getTier read it without a null check, so it must be set before they
     * are called.
     */
    public ItemData data;
    public int level = 0;
    private int limit = 0;
    public int count = 0;

    public Image icon;

    public boolean enabled;

    public int state;
    /**
     * Elements are cast to VerseReference wherever they are read. The vector may be null, and
     * containsEntry, countEntries, findValue, hasMarker and copy treat null as empty.
     */
    public SyncVector entries;
    public int status = 0;

    public int offset;
    public int index;
    public int total;
    public int rank;
    public boolean changed;
    public int frame;
    public boolean hidden;
    /**
     * Read as milliseconds: formatDate passes it to Date, and formatAge divides it by 1000.
     */
    public long timestamp = 0L;
    
    private int extra;
    public long startTime = 0L;
    public long lastUpdated = 0L;
    public boolean dirty = ((byte)0 != 0);
    public boolean selected = ((byte)0 != 0);
    public int width;
    public int priority;
    public AnimationDef owner;
    public int depth;
    public int height;
    public long elapsed;
  
    static
    {
        // Runs once at class initialisation. It registers id 25 with Static, then fills the
        // constants table that withFrame, getTier, countEntries, findValue and hasMarker index.
        Static.regClass(25);
        cinitclone();
    }
    
    public PostItem()
    {
        this.enabled = ((byte)0 != 0);
        this.elapsed = 0L;
    }
    
        
    public final boolean isUnread()
    {
        return this.state == 32;
    }

    public final PostItem copy()
    {
        // Fields not assigned below keep the constructor defaults in the clone, such as icon,
        // enabled, status, index, rank, selected, dirty, owner, startTime, lastUpdated and
        // elapsed.
        PostItem clone = new PostItem();

        clone.data = this.data;

        if (entries != null)
        {
            // Each reference is rebuilt so that verse can later change on the clone alone; the
            // book object is still shared.
            clone.entries = new SyncVector();

            for (int i = ((byte)0); i < entries.size(); i++)
            {
                VerseReference newEntry = new VerseReference();

                newEntry.book = ((VerseReference) entries.elementAt(i)).book;
                newEntry.verse = ((VerseReference) entries.elementAt(i)).verse;

                clone.entries.addElement(newEntry);
            }
        }

        clone.level = this.level;
        clone.limit = this.limit;
        clone.count = this.count;
        clone.depth = this.depth;
        clone.timestamp = this.timestamp;
        clone.changed = this.changed;
        clone.offset = this.offset;
        clone.frame = this.frame;
        clone.height = this.height;
        clone.width = this.width;
        clone.total = this.total;
        clone.extra = this.extra;
        clone.priority = this.priority;
        clone.state = this.state;
        clone.hidden = this.hidden;

        return clone;
    }

    public final boolean isReady()
    {
        switch (this.state)
        {
            case 2:
            case 6:
            case 8:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 34:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }

    
    public final boolean isVisible()
    {
        switch (this.data.type)
        {
            case 3:
            case 5:
            case 7:
            case 9:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }
    
    public final boolean containsEntry(int id)
    {
        // A null vector yields false, and null elements are skipped.
        if (entries == null)
        {
            return ((byte)0 != 0);
        }

        for (int i = ((byte)0); i < entries.size(); i++)
        {
            VerseReference ref = (VerseReference) entries.elementAt(i);

            if (ref != null && ref.book.id == id)
            {
                return ((byte)1 != 0);
            }
        }
        return ((byte)0 != 0);
    }

    public final boolean isArchived()
    {
        switch (this.state)
        {
            case 3:
            case 4:
            case 5:
            case 39:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }

    public final boolean isActive()
    {
        switch (this.state)
        {
            case 7:
            case 9:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }
    
    // Table of small integer constants used by the checks in this class
    private static int[] constants;
    private static void initConstants() {
        constants = new int[41];
        constants[0] = (0x77 ^ 0x70) & ~(0xa8 ^ 0xaf);
        constants[1] = " ".length();
        constants[2] = 0x62 ^ 0x64;
        constants[3] = 10 + 67 - 26 + 103 ^ 23 + 95 - 65 + 104;
        constants[4] = 0x37 ^ 0x3f;
        constants[5] = 0x76 ^ 0x19 ^ (0x4b ^ 0x2d);
        constants[6] = 0x60 ^ 0x73;
        constants[7] = 0x30 ^ 0x3a;
        constants[8] = 0x5f ^ 0x23 ^ (0x54 ^ 0x23);
        constants[9] = 0x10 ^ 0x1c;
        constants[10] = 0x77 ^ 0x4d ^ (0x92 ^ 0xa5);
        constants[11] = 0x9a ^ 0x94 ^ (0x3b ^ 0x67) & ~(0xff ^ 0xa3);
        constants[12] = 0x25 ^ 0x2a;
        constants[13] = 0x47 ^ 0x56;
        constants[14] = 0x90 ^ 0x82;
        constants[15] = 13 + 66 - 71 + 183 ^ 60 + 94 - 117 + 134;
        constants[16] = 0x3a ^ 0x2f;
        constants[17] = 0x7c ^ 0x49 ^ (2 ^ 0x21);
        constants[18] = 53 + 20 - 1 + 70 ^ 127 + 3 - 53 + 76;
        constants[19] = 0x58 ^ 0x40;
        constants[20] = 0xaf ^ 0xa1 ^ (0x19 ^ 0xe);
        constants[21] = 0x33 ^ 0x29;
        constants[22] = 95 + 35 - 44 + 47 ^ 0 + 56 - 53 + 146;
        constants[23] = "   ".length();
        constants[24] = 67 + 27 - -33 + 23;
        constants[25] = 0x7f ^ 0x7a;
        constants[26] = 0x99 ^ 0x84;
        constants[27] = (0xd6 ^ 0xc7) & ~(0x18 ^ 9) ^ (0x94 ^ 0xb5);
        constants[28] = 0x6e ^ 3 ^ (0x2f ^ 0x60);
        constants[29] = "  ".length();
        constants[30] = 50 + 145 - 114 + 98 ^ 39 + 29 - 8 + 123;
        constants[31] = 0x16 ^ 0x31;
        constants[32] = 0x52 ^ 0x12 ^ (0x2e ^ 0x75);
        constants[33] = 0xe3 ^ 0xc0 ^ (0x24 ^ 0x1b);
        constants[34] = 0xe0 ^ 0xc2 ^ "  ".length();
        constants[35] = 97 + 134 - 186 + 128 ^ 119 + 54 - 84 + 44;
        constants[36] = 0x9b ^ 0xa9;
        constants[37] = 0x25 ^ 0x19;
        constants[38] = (0xe7 ^ 0x94) + (0xd0 ^ 0x83) - (0x1b ^ 0x2f) + (0xa4 ^ 0xad);
        constants[39] = 0xcb ^ 0xa4 ^ (0x99 ^ 0xa3);
        constants[40] = -" ".length();
    }
    
    /**
     * Returns a copy moved to targetFrame. This item and its entries stay unchanged because copy
     * rebuilt each VerseReference.
     */
    public final PostItem withFrame(int targetFrame)
    {
        PostItem newItem = copy();

        // Set before the zero-offset check, so even a copy whose frame already matches is flagged
        // as changed.
        newItem.changed = ((byte)1 != 0);

        // Example: frame 3 and targetFrame 5 give offset 2, so each matching entry gains twice its
        // group multiplier. Moving back gives a negative offset and lowers the verse.
        int offset = targetFrame - newItem.frame;
        if (offset == 0)
        {
            return newItem;
        }

        newItem.frame = targetFrame;
        
        if (newItem.entries != null)
        {
            // Groups are tested in order and the first group containing the id wins. Ids in no
            // group keep their verse.
            for (int j = ((byte)0); j < newItem.entries.size(); j++)
            {
                VerseReference ref = (VerseReference)newItem.entries.elementAt(j);
                if (ref.book.id == constants[2] || ref.book.id == constants[3])
                {
                    ref.verse += (offset * constants[12]);
                }
                else if (ref.book.id == constants[4] || ref.book.id == constants[5] || ref.book.id == constants[6])
                {
                    ref.verse += (offset * constants[7]);
                }
                else if (ref.book.id == constants[7]
                        || ref.book.id == constants[8]
                        || ref.book.id == constants[9]
                        || ref.book.id == constants[10]
                        || ref.book.id == constants[11]
                        || ref.book.id == constants[12]
                        || ref.book.id == constants[13]
                        || ref.book.id == constants[14]
                        || ref.book.id == constants[15])
                {
                    ref.verse += (offset * constants[25]);
                }
                else if (ref.book.id == constants[16]
                        || ref.book.id == constants[17]
                        || ref.book.id == constants[18]
                        || ref.book.id == constants[19]
                        || ref.book.id == constants[20]
                        || ref.book.id == constants[21])
                {
                    ref.verse += (offset * constants[24]);
                }
                else if (ref.book.id == constants[22])                {
                    ref.verse += (offset * constants[23]);
                }
            }
        }

        return newItem;
    }

    public final boolean isLoaded()
    {
        return (this.state == 15);
    }

    public final boolean isMuted()
    {        
        return this.data.type == 1;
    }

    public final boolean isLocked()
    {
        // The range is inclusive, so types 0 and 15 both count.
        return this.data.type >= 0 && this.data.type <= 15;
    }


    public final boolean isExpired()
    {
        // The range is inclusive of 29 and 33; resetTimestamp relies on this range to decide which
        // timestamps to keep.
        return this.data.type >= 29 && this.data.type <= 33;
    }

    public final boolean isDeleted()
    {
        return (this.state == 34);
    }

    public final boolean isBlocked()
    {
        return (this.data.type == 34);
    }

    public final void resetTimestamp()
    {
        // Timestamps of types 29 to 33 are kept. Every other type has its timestamp zeroed, which
        // makes formatAge and formatDate return Strings.noDate.
        if (!this.isExpired())
        {
            this.timestamp = 0L;
        }
    }

    public final boolean isPublished()
    {
        switch (this.state)
        {
            case 14:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }

    public final boolean hasSpecialState()
    {
        if (this.isReady())
        {
            return ((byte)1 != 0);
        }

        // True for any ready state or for states 14, 15, 32 or 34.
        return this.isPublished() || this.isLoaded() || this.isUnread() || this.isDeleted();
    }

    public final boolean isFrameAtTier()
    {
        // Compares the rarity-derived tier with frame, so a copy made by withFrame(getTier())
        // satisfies it.
        return (this.getTier() == this.frame);
    }
    

    public final int getTier()
    {
        // Each branch tests a half-open rarity range, low inclusive and high exclusive; values
        // matching none reach the final else.
        if (this.data.rarity > 0 && this.data.rarity < constants[15])
        {
            return constants[30];
        }
        else if (this.data.rarity >= constants[15] && this.data.rarity < constants[35])
        {
            return constants[4];
        }
        else if (this.data.rarity >= constants[35] && this.data.rarity < constants[36])
        {
            return constants[9];
        }
        else if (this.data.rarity >= constants[36] && this.data.rarity < constants[37])
        {
            return constants[11];
        }
        else 
        {
            return constants[22];
        }        
    }
    
    
    /**
     * Matches on book.mode, not book.id as the other lookups do. Null elements are skipped.
     */
    public final int countEntries(int bookID)
    {
        // The count and the loop index both start from constants[0].
        int count = constants[0];

        if (entries == null)
        {
            return count;
        }

        for (int i = constants[0]; i < entries.size(); i++)
        {
            VerseReference ref = (VerseReference) entries.elementAt(i);

            if (ref != null && ref.book.mode == bookID)
            {
                count++;
            }
        }

        return count;
    }

    public final String formatAge()
    {
        // A zero or negative timestamp gives Strings.noDate instead of an age.
        if (compareTimes(timestamp, 0L) <= 0)
        {
            return Strings.noDate;
        }

        // Thresholds are in seconds with a 30-day month, and integer division truncates. For
        // example, 90,000,000 ms is 90,000 s, passes the day test and yields 1 followed by
        // Strings.days.
        if (compareTimes(timestamp / 1000, 2592000L) >= 0)//1 month
        {
            return (timestamp / 1000 / 2592000) + " " + Strings.months;
        }       
        else if (compareTimes(timestamp / 1000, 604800L) >= 0)//1 week
        {
            return (timestamp / 1000 / 604800) + " " + Strings.weeks;
        }        
        else if (compareTimes(timestamp / 1000, 86400L) >= 0)//1 day
        {
            return (timestamp / 1000 / 86400) + " " + Strings.days;
        }        
        else if (compareTimes(timestamp / 1000, 3600L) >= 0)//1 hour
        {
            return (timestamp / 1000 / 3600) + " " + Strings.hours;
        }        
        else if (compareTimes(timestamp / 1000, 60L) >= 0)//1 min
        {
            return (timestamp / 1000 / 60) + " " + Strings.minutes;
        }
        else
        {
            // Ages under 60 seconds render as an empty string.
            return "";
        }
    }
    
    public final int findValue()
    {
        if (entries != null)
        {
            for (int i = constants[0]; i < entries.size(); i++)
            {
                VerseReference ref = (VerseReference) entries.elementAt(i);
                // Returns the verse of the first entry whose book id matches; later matches are
                // ignored.
                if (ref != null && ref.book.id == constants[39])
                {
                    return ref.verse;
                }
            }
        }
        // Returned when the vector is null or no entry matches.
        return constants[40];
    }

    
    public final boolean hasMarker()
    {
        if (entries != null)
        {
            for (int i = 0; i < entries.size(); i++)
            {
                if (((VerseReference)entries.elementAt(i)).book.id == constants[38])
                {
                    return ((byte)1 != 0);
                }
            }
        }
        return ((byte)0 != 0);
    }
	
	public final String formatDate()
    {
        // Uses its own three-way compare; a zero or negative timestamp gives Strings.noDate.
        if (compareLongs(timestamp, 0L)<=0)
        {
            return Strings.noDate;
        }

        Calendar cal = Calendar.getInstance();
        // A fixed UTC+7 zone is used regardless of the device zone, so a given timestamp always
        // prints the same wall-clock time.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        cal.setTime(new Date(timestamp));

        
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);

        int d = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1.
        int mt = cal.get(Calendar.MONTH) + 1;
        int y = cal.get(Calendar.YEAR);

        
        // Fields are not zero-padded: 9 hours and 5 minutes prints as 9h5'.
        return d + "/" + mt + "/" + y + " " + h + "h" + m + "'";
    }
	
    public final boolean isPinned()
    {
        switch (this.data.type)
        {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            {
                return ((byte)1 != 0);
            }
        }

        return ((byte)0 != 0);
    }
    
    private static int compareTimes(long time1, long time2)
    {
        // A three-way compare returning only -1, 0 or 1; compareLongs below computes the same
        // result.
        return (time1 < time2) ? -1 : (time1 == time2) ? 0 : 1;
    }

    private static int compareLongs(long blockTime, long startTime)
    {
        return (blockTime < startTime) ? -1 : (blockTime == startTime) ? 0 : 1;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }

}
