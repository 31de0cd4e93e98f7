/*
 * Loads a table of records into five parallel static arrays (names, values, counts, levels,
 * indexes) and writes the result to a binary cache through saveRecords. loadCache first reads that
 * cache and, if the cache is empty or unreadable, parses delimited text from decodeText instead.
 * loadRemoteData fetches the same kind of text over HTTP and swaps in new arrays only after every
 * row parses. Every numeric literal in the methods comes from the constants array, which
 * cinitclone fills from the static initializer, so that call must come first. Rows are split on
 * one delimiter and fields on another, and each row needs at least four fields.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import javax.microedition.io.Connector;

public final class ConfigLoader {

    /**
     * Encoded request URL, set from ConstantStrings.primaryText in cinitclone and passed through
     * decodeText only when loadRemoteData runs.
     */
    private static   String   configUrl;
    /**
     * Entry i of names, values, counts, levels and indexes belongs to the same record; both
     * loaders reassign all five from one row count, so their lengths match.
     */
    public static String[] names;
    public static String[] values;
    public static int[] counts;
    public static byte[] levels;
    /**
     * indexes[i] is set to i on every load, keeping each record's original position; saveRecords
     * does not write it, so it is rebuilt rather than cached.
     */
    public static int[] indexes;
    /**
     * Indexes 0x04, 0x06 and 0x08 hold 1, 2 and 3, and 0x0D holds -1, so parts[constants[0x04]]
     * through parts[constants[0x08]] are fields two to four of a row.
     */
    private static int[]   constants;
    
    static { Static.regClass(97); ConfigLoader.cinitclone(); }    

    // Returns the response body, or null when the request fails.
    private static String fetchText(String url) 
    {
        StringBuffer text = new StringBuffer();
        HttpConnection http = null;
        InputStream in = null;
        InputStreamReader reader = null;
        try 
        {
            // Any exception in this block, including the IOException raised for an unexpected
            // response code, makes the method return null after the finally block has closed
            // whatever was opened.
            http = (HttpConnection) Connector.open(url);
            if (notEqual(http.getResponseCode(), constants[0x00])) 
            {
                throw new IOException(http.getResponseMessage());
            }
            in = ((InputConnection) http).openInputStream();
            // The charset name is assembled from five character codes in constants;
            // InputStreamReader throws if the platform lacks that charset, which also ends in a
            // null result.
            char[] cs = new char[constants[0x01]];
            cs[constants[0x02]] = (char) constants[0x03];
            cs[constants[0x04]] = (char) constants[0x05];
            cs[constants[0x06]] = (char) constants[0x07];
            cs[constants[0x08]] = (char) constants[0x09];
            cs[constants[0x0A]] = (char) constants[0x0B];
            reader = new InputStreamReader(in, new String(cs));
            // Reads chunks of constants[0x0C] chars until read returns -1 (constants[0x0D]) at end
            // of stream, appending only the count actually read each time.
            char[] temp = new char[constants[0x0C]];
            int read;
            while (notEqual(read = reader.read(temp), constants[0x0D])) 
            {
                text.append(temp, constants[0x02], read);
            }
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            return null;
        } 
        finally 
        { try {
            // Closes reader, then stream, then connection; if one close throws, the later closes
            // are skipped and the error is only printed, while the text already read is still
            // returned.
            if (isNotNull(reader)) 
            {
                reader.close();
            }
            if (isNotNull(in)) 
            {
                in.close();
            }
            if (isNotNull(http)) 
            {
                http.close();
            }
        }
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        }

        // An empty body gives an empty string here, not null.
        return text.toString();
    }

    /**
     * On a failed fetch or empty body it returns the comparison built on constants[0x02] and
     * leaves the current arrays alone; after a full parse it saves and returns true, since
     * constants[0x04] is 1.
     */
    public static boolean loadRemoteData() {
        String responseBody = fetchText(decodeText(configUrl));
        if (responseBody == null || responseBody.equals(new String(new char[constants[0x02]]))) 
        {
            return constants[0x02] != 0x0;
        }
        // A row with fewer than four fields throws ArrayIndexOutOfBoundsException out of this
        // method; fields past the fourth are ignored.
        String[] rows = splitFields(responseBody.trim(), new String(new char[] { (char) constants[0x0E] }), constants[0x02]);
        String[] newNames = new String[rows.length];
        String[] newValues = new String[rows.length];
        int[] newCounts = new int[rows.length];
        byte[] newLevels = new byte[rows.length];
        int[] newIndexes = new int[rows.length];
        int idx = constants[0x02];
        for (; isLess(idx, rows.length); ++idx) 
        {
            // Trimming drops whitespace such as line breaks around each row, but the fields inside
            // a row are not trimmed, so spaces beside the field delimiter stay in names and
            // values.
            String row = rows[idx].trim();
            String[] parts = splitFields(row, new String(new char[] { (char) constants[0x0F] }), constants[0x02]);
            newNames[idx] = parts[constants[0x02]];
            newValues[idx] = parts[constants[0x04]];
            // A non-numeric count, or a level outside the byte range -128 to 127, throws
            // NumberFormatException before any of the arrays is replaced.
            newCounts[idx] = Integer.parseInt(parts[constants[0x06]]);
            newLevels[idx] = Byte.parseByte(parts[constants[0x08]]);
            newIndexes[idx] = idx;
        }
        // The arrays are replaced only after the whole loop succeeds, so any parse failure leaves
        // the previous data in place.
        names = newNames;
        values = newValues;
        counts = newCounts;
        levels = newLevels;
        indexes = newIndexes;
        // Writes the new data to the cache so the next loadCache reads it back without parsing
        // text.
        saveRecords();
        return constants[0x04] != 0x0;
    }
    /**
     * Fills the 23-entry table that every other method reads; cinitclone calls it before configUrl
     * is set and before any loader can run.
     */
    private static void initConstants()
    {
        int[] cv = new int[0x17];
        cv[0x00] = ((0x2A ^ 0x06) + (0x98 ^ 0xBA) - -(0x59 ^ 0x70) + (0x6A ^ 0x3B)) << 0x00; cv[0x01] = (147 + 36 - 67 + 59 ^ 25 + 45 - 25 + 125) << 0x00; 
        cv[0x02] = ((0x46 ^ 0x48 ^ (0xFA ^ 0xAA)) & (0x8E ^ 0x82 ^ (0xC4 ^ 0x96) ^ -" ".length())) << 0x00; cv[0x03] = (0xA3 ^ 0xC7 ^ (0xF1 ^ 0xC0)) << 0x00; 
        cv[0x04] = " ".length() << 0x00; cv[0x05] = (0x76 ^ 0x61 ^ (0x1D ^ 0x5E)) << 0x00; 
        cv[0x06] = "  ".length() << 0x00; cv[0x07] = (28 + 183 - 148 + 158 ^ 58 + 31 - -30 + 36) << 0x00; 
        cv[0x08] = "   ".length() << 0x00; cv[0x09] = (0x4F ^ 0x62) << 0x00; 
        cv[0x0A] = (141 + 44 - 84 + 96 ^ 158 + 162 - 215 + 88) << 0x00; cv[0x0B] = (0x6F ^ 0x35 ^ (0x63 ^ 0x01)) << 0x00; 
        cv[0x0C] = (~0x7465 & 0x7565) << 0x00; cv[0x0D] = -" ".length() << 0x00; 
        cv[0x0E] = (0x4E ^ 0x62) << 0x00; cv[0x0F] = (0xB6 ^ 0x9D ^ (0x0E ^ 0x1F)) << 0x00; 
        cv[0x10] = (0x36 ^ 0x32 ^ "  ".length()) << 0x00; cv[0x11] = (0x0C ^ 0x6D) << 0x00; 
        cv[0x12] = (0xF0 ^ 0x92 ^ (0x6A ^ 0x45) & ~(0x38 ^ 0x17)) << 0x00; cv[0x13] = (0x57 ^ 0x04 ^ (0x98 ^ 0xA8)) << 0x00; 
        cv[0x14] = (0xED ^ 0x89) << 0x00; cv[0x15] = (0x1D ^ 0x74) << 0x00; 
        cv[0x16] = (0x6C ^ 0x1C) << 0x00; 
        constants =  cv;
    }

    /**
     * If the cache is missing, empty or unreadable, the arrays are rebuilt from text and a fresh
     * cache is written.
     */
    public static void loadCache() {

        try 
        {
            // The asset name is built from six character codes in constants; saveRecords builds
            // the same name, so reads and writes use one cache entry.
            char[] cs = new char[constants[0x10]];
            cs[constants[0x02]] = (char) constants[0x11];
            cs[constants[0x04]] = (char) constants[0x12];
            cs[constants[0x06]] = (char) constants[0x13];
            cs[constants[0x08]] = (char) constants[0x14];
            cs[constants[0x0A]] = (char) constants[0x15];
            cs[constants[0x01]] = (char) constants[0x16];
            ByteArrayInputStream bin = new ByteArrayInputStream(Assets.load(new String(cs)));
            DataInputStream in = new DataInputStream(bin);
            // An asset with no bytes is treated like a missing one and falls through to the text
            // parse below.
            if (isPositive(bin.available())) 
            {
                // The layout matches saveRecords: a record count, then for each record its name
                // and value as UTF strings, an int count and one level byte.
                int size = in.readInt();
                // The arrays are replaced before the records are read; if reading fails part way,
                // the catch falls through and the text parse overwrites them.
                names = new String[size];
                values = new String[size];
                counts = new int[size];
                levels = new byte[size];
                indexes = new int[size];
                int idx = constants[0x02];
                for (; isLess(idx, size); ++idx) 
                {
                    names[idx] = in.readUTF();
                    values[idx] = in.readUTF();
                    counts[idx] = in.readInt();
                    levels[idx] = in.readByte();
                    indexes[idx] = idx;
                }
                // Only a fully read cache returns here, which skips rewriting the cache.
                bin.close();
                in.close();
                return;
            }
        }
        catch (Exception e) 
        {
            // fall through
        }
        // This parse sits outside the try, so a malformed row or bad number throws out of
        // loadCache. It uses the same row and field delimiters as loadRemoteData.
        String responseBody = decodeText(null);
        String[] rows = splitFields(responseBody.trim(), new String(new char[] { (char) constants[0x0E] }), constants[0x02]);
        names = new String[rows.length];
        values = new String[rows.length];
        counts = new int[rows.length];
        levels = new byte[rows.length];
        indexes = new int[rows.length];
        int idx = constants[0x02];
        for (; isLess(idx, rows.length); ++idx) 
        {
            String row = rows[idx].trim();
            String[] parts = splitFields(row, new String(new char[] { (char) constants[0x0F] }), constants[0x02]);
            names[idx] = parts[constants[0x02]];
            values[idx] = parts[constants[0x04]];
            // Unlike loadRemoteData, these arrays are already assigned, so a parse error here
            // leaves them partly filled.
            counts[idx] = Integer.parseInt(parts[constants[0x06]]);
            levels[idx] = Byte.parseByte(parts[constants[0x08]]);
            indexes[idx] = idx;
        }
        saveRecords();
    }

    /**
     * The codec's bytes become a String in the platform's default charset.
     */
    private static String decodeText(final String s) 
    {
        return new String(Base64Codec.decode(s));
    }

    /**
     * Splits str on every occurrence of delim by recursion: each call finds the first delimiter
     * and recurses on the rest with currentIndex + 1. The deepest call allocates the array and
     * each level stores its own leading piece on return. For example, two delimiters recurse
     * twice, the deepest call allocates currentIndex + 3 slots, and the pieces fill last to first.
     * Adjacent delimiters give empty strings. delim must be non-empty, or the same string is
     * recursed on forever.
     */
    private static String[] splitFields(final String str, final String delim, final int currentIndex) 
    {
        int pos = str.indexOf(delim);
        String[] result;
        if (isNonNegative(pos)) 
        {
            String rest = str.substring(pos + delim.length());
            result = splitFields(rest, delim, currentIndex + constants[0x04]);
        }
        else 
        {
            result = new String[currentIndex + constants[0x04]];
            pos = str.length();
        }
        // Stores the text before the delimiter, or the whole remainder in the last call, where pos
        // was set to the string's length.
        result[currentIndex] = str.substring(constants[0x02], pos);
        return result;
    }

    private static boolean isLess(final int a, final int b) 
    {
        return a < b;
    }

    private static boolean notEqual(final int a, final int b) 
    {
        return a != b;
    }

    /**
     * Runs from the static initializer and must call initConstants before reading ConstantStrings,
     * since every method depends on constants.
     */
    public static void cinitclone() {
        initConstants();
        configUrl = ConstantStrings.primaryText;
    }

    private static boolean isPositive(final int val) {
        return val > 0;
    }

    private static boolean isNonNegative(final int val) 
    {
        return val >= 0;
    }

    private static boolean isNotNull(final Object o) 
    {
        return o != null;
    }

    /**
     * Writes the arrays in the layout loadCache reads back, under the same asset name. The record
     * count comes from values.length, so names, counts and levels must be at least that long. Any
     * failure is printed and otherwise ignored.
     */
    private static void saveRecords() 
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bout);
        try 
        {
            int size = values.length;
            out.writeInt(size);
            int idx = constants[0x02];
            for (; isLess(idx, size); ++idx) 
            {
                out.writeUTF(names[idx]);
                out.writeUTF(values[idx]);
                out.writeInt(counts[idx]);
                // writeByte keeps the low 8 bits, which round-trips exactly because levels is
                // already byte-typed.
                out.writeByte(levels[idx]);
            }
            out.flush();
            bout.flush();
            char[] cs = new char[constants[0x10]];
            cs[constants[0x02]] = (char) constants[0x11];
            cs[constants[0x04]] = (char) constants[0x12];
            cs[constants[0x06]] = (char) constants[0x13];
            cs[constants[0x08]] = (char) constants[0x14];
            cs[constants[0x0A]] = (char) constants[0x15];
            cs[constants[0x01]] = (char) constants[0x16];
            Assets.save(new String(cs), bout.toByteArray());
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    public static void clears() {
    }
}
