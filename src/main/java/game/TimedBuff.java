/*
 * Holds one on-screen status entry. In mode 1 the entry stores an absolute deadline, tick flags it
 * finished once the deadline passes, and render shows a countdown; mode 0 keeps its time as given
 * and shows only its title. Entries with slot -1 are text only. Other entries draw an icon through
 * Renderer.imageCache, loaded from RecordStorage, or requested from the network at most once a
 * minute while it is missing.
 */
package game;

public final class TimedBuff {
    public short iconIndex;
    public short slot;
    public String title;
    public boolean finished;
    private byte mode;
    /**
     * Holds a millisecond deadline in mode 1 and the raw time argument in mode 0.
     */
    long expiryTime;

    public TimedBuff(final short iconIndex, final short slot, final long time, final String title, final byte mode) {
        // time is in seconds here, so time 90 gives now plus 90000 ms.
        this.expiryTime = System.currentTimeMillis() + time * 1000L;
        this.title = title;
        this.iconIndex = iconIndex;
        this.slot = slot;
        this.mode = mode;
        if (this.mode == 0) {
            // Mode 0 overwrites the deadline with the raw time. Since tick only checks mode 1,
            // such an entry never becomes finished.
            this.expiryTime = time;
        }
    }

    public void tick() {
        // finished is only ever set here, never cleared.
        if (this.mode == 1 && System.currentTimeMillis() - this.expiryTime >= 0L) {
            this.finished = true;
        }
    }

    public void render(final ScaledGraphics scaledGraphics, final int x, final int y) {
        // Text-only entries in modes other than 1 draw the title twice, with fontPlain offset by
        // one unit and fontShadow on top.
        if (this.slot == -1) {
            if (this.mode != 1) {
                Font.fontPlain.drawString(scaledGraphics, this.title, x + 1, y + 1, 1);
                Font.fontShadow.drawString(scaledGraphics, this.title, x, y, 1);
                return;
            }
            final int seconds = (int)((this.expiryTime - System.currentTimeMillis()) / 1000L);
            // Once fewer than one second remains, the countdown line is no longer drawn.
            if (seconds > 0) {
                Font.fontPlain.drawString(scaledGraphics, this.title + " : " + formatTime(seconds), x - 5, y + 1, 1);
                Font.fontShadow.drawString(scaledGraphics, this.title + " : " + formatTime(seconds), x - 4, y, 1);
            }
            return;
        }
        CachedImage entry;
        // The cache key is the decimal icon index. An entry is stored even when RecordStorage
        // yields no image, so later calls take the retry branch.
        if ((entry = (CachedImage)Renderer.imageCache.get(String.valueOf(this.iconIndex))) == null) {
            entry = new CachedImage();
            Renderer.imageCache.put(String.valueOf(this.iconIndex), entry);
            entry.image = Decompressor.decompress(RecordStorage.readBytes(String.valueOf(this.iconIndex)));
            if (entry.image == null) {
                entry.lastUsed = System.currentTimeMillis();
                Network.getInstance().requestImage(this.iconIndex);
            }
        }
        else if (entry.image == null && System.currentTimeMillis() - entry.lastUsed > 60000L) {
            entry.lastUsed = System.currentTimeMillis();
            Network.getInstance().requestImage(this.iconIndex);
        }
        if (entry != null && entry.image != null) {
            if (this.mode == 0) {
                final int stringWidth = Font.fontPlain.stringWidth(this.title + " : ");
                // The icon sits left of x by the title's measured width plus twice the icon width,
                // lowered by a quarter of its scaled height. The title is drawn just right of the
                // icon.
                scaledGraphics.drawImage(entry.image, x - stringWidth - (entry.image.getWidth() << 1), y + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
                Font.fontPlain.drawString(scaledGraphics, this.title, x - stringWidth - (entry.image.getWidth() << 1) + 1 + ScaledGraphics.getImageWidth(entry.image), y + 1 + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
                Font.fontShadow.drawString(scaledGraphics, this.title, x - stringWidth - (entry.image.getWidth() << 1) + ScaledGraphics.getImageWidth(entry.image), y + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
            }
            else if (this.mode == 1) {
                // The countdown uses the same layout as mode 0, but it is measured from the time
                // string and shows " : " and the time instead of the title.
                final int seconds = (int)((this.expiryTime - System.currentTimeMillis()) / 1000L);
                final int stringWidth2 = Font.fontPlain.stringWidth(formatTime(seconds) + ":");
                scaledGraphics.drawImage(entry.image, x - stringWidth2 - (entry.image.getWidth() << 1), y + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
                Font.fontPlain.drawString(scaledGraphics, " : " + formatTime(seconds), x - stringWidth2 - (entry.image.getWidth() << 1) + 1 + ScaledGraphics.getImageWidth(entry.image), y + 1 + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
                Font.fontShadow.drawString(scaledGraphics, " : " + formatTime(seconds), x - stringWidth2 - (entry.image.getWidth() << 1) + ScaledGraphics.getImageWidth(entry.image), y + ScaledGraphics.getImageHeight(entry.image) / 4, 0);
            }
        }
    }

    /**
     * Returns h:m when at least an hour remains, m:s when at least a minute remains, and plain
     * seconds otherwise, with no zero padding. For example, 3725 gives 1:2, 125 gives 2:5, 42
     * gives 42, and -5 gives 0:-5.
     */
    private static String formatTime(final int totalSeconds) {
        final int seconds = totalSeconds % 60;
        final int totalMinutes = totalSeconds / 60;
        final int minutes = totalMinutes % 60;
        final int hours;
        if ((hours = totalMinutes / 60) > 0) {
            return new StringBuffer().append(hours).append(":").append(minutes).toString();
        }
        if (minutes > 0) {
            return new StringBuffer().append(minutes).append(":").append(seconds).toString();
        }
        if (seconds < 0) {
            return new StringBuffer().append("0:").append(seconds).toString();
        }
        else {
            return String.valueOf(seconds);
        }
    }
    
    static {
        Static.regClass(103);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
