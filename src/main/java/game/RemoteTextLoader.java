/*
 * Keeps a list of entries in five parallel static arrays and fills them from three sources.
 * loadBundled reads a stored record through RecordStorage and, when that record is empty or
 * reading it fails, parses the text from decodeText(null); loadFromRemote fetches text over HTTP
 * from the Base64-decoded sourceUrl. Text is entries joined by one separator char, each holding
 * four fields joined by another, and both text paths end in saveBundle so the next loadBundled
 * finds the stored copy. cinitclone must run first, since it sets constants and sourceUrl.
 */
package game;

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

public final class RemoteTextLoader {
	/**
	 * Entry i sits at index i of values, names, counts, payload and order; every loader replaces
	 * all five together and sets order[i] to i.
	 */
	public static String[] values;
	public static String[] names;
	public static int[] counts;
	public static byte[] payload;
	public static int[] order;
	private static String sourceUrl;

	private static int[] constants;

	private static void initConstants() {

		constants = new int[23];
		constants[0] = (0x2a^6)+(0x98^0xba)+(0x59^0x70)+(0x6a^0x3b);
		constants[1] = 147+36-67+59^25+45-25+125;
		constants[2] = (0x46^0x48^0xfa^0xaa)&(0x8e^0x82^0xc4^0x96^-" ".length());
		constants[3] = 0xa3^0xc7^0xf1^0xc0;
		constants[4] = " ".length();
		constants[5] = 0x76^0x61^0x1d^0x5e;
		constants[6] = "  ".length();
		constants[7] = 28+183-148+158^58+31+30+36;
		constants[8] = "   ".length();
		constants[9] = 0x4f^0x62;
		constants[10] = 141+44-84+96^158+162-215+88;
		constants[11] = 0x6f^0x35^0x63^1;
		constants[12] = 0x100;
		constants[13] = -" ".length();
		constants[14] = 0x4e^0x62;
		constants[15] = 0xb6^0x9d^0xe^0x1f;
		constants[16] = 0x36^0x32^"  ".length();
		constants[17] = 0xc^0x6d;
		constants[18] = 0xf0^0x92^(0x6a^0x45)&~(0x38^0x17);
		constants[19] = 0x57^4^0x98^0xa8;
		constants[20] = 0xed^0x89;
		constants[21] = 0x1d^0x74;
		constants[22] = 0x6c^0x1c;

}

	static {

		Static.regClass(97);
		cinitclone();

	}

	public static void cinitclone() {

		initConstants();
		sourceUrl = StringConstants.textA;

	}

	public static void loadBundled() {

		try {

			// The record name is spelled from char codes here and again in saveBundle; the two
			// must stay identical or saved data is never found.
			char[] chr = new char[constants[16]];
			chr[constants[2]] = (char) constants[17];
			chr[constants[4]] = (char) constants[18];
			chr[constants[6]] = (char) constants[19];
			chr[constants[8]] = (char) constants[20];
			chr[constants[10]] = (char) constants[21];
			chr[constants[1]] = (char) constants[22];

			ByteArrayInputStream byteinstream = new ByteArrayInputStream(RecordStorage.readBytes(new String(chr)));
			DataInputStream datainstream = new DataInputStream(byteinstream);
			// An empty record falls through to the text fallback instead of reading a count, and
			// so does an exception mid-read; the fallback reassigns all five arrays either way.
			if (isPositive(byteinstream.available())) {

				// Record layout matches saveBundle: an int count, then per entry two UTF strings,
				// an int and a byte.
				int cnt = datainstream.readInt();
				values = new String[cnt];
				names = new String[cnt];
				counts = new int[cnt];
				payload = new byte[cnt];
				order = new int[cnt];

				for (int i = constants[2]; isLess(i, cnt); i++) {

					values[i] = datainstream.readUTF();
					names[i] = datainstream.readUTF();
					counts[i] = datainstream.readInt();
					payload[i] = datainstream.readByte();
					order[i] = i;

				}
				byteinstream.close();
				datainstream.close();
				return;
			}
		} catch (Exception e) {
			// fall back to the built-in list below
		}

		// The fallback has no catch: an entry with fewer than four fields, or a count or byte that
		// does not parse, throws out of loadBundled; Byte.parseByte accepts only -128 to 127.
		String[] src = splitFields(decodeText(null).trim(), new String(new char[]{(char) constants[14]}),
				constants[2]);
		values = new String[src.length];
		names = new String[src.length];
		counts = new int[src.length];
		payload = new byte[src.length];
		order = new int[src.length];

		for (int j = constants[2]; isLess(j, src.length); j++) {
			String[] sub = splitFields(src[j].trim(), new String(new char[]{(char) constants[15]}),
					constants[2]);
			values[j] = sub[constants[2]];
			names[j] = sub[constants[4]];
			counts[j] = Integer.parseInt(sub[constants[6]]);
			payload[j] = Byte.parseByte(sub[constants[8]]);
			order[j] = j;
		}
		saveBundle();
}

	public static boolean loadFromRemote() {
		// The MIDlet property Server-List-URL, in the same form as sourceUrl, points the list at
		// another server (a stand-in on this machine).
		String setting = GameMidlet.instance.getAppProperty("Server-List-URL");
		if (setting != null) {
			sourceUrl = setting;
		}
		// The override stays in sourceUrl, so later calls use it too.
		String response = fetchUrl(new String(decodeText(sourceUrl)));

		// Failure leaves every array and the stored record untouched.
		if (response == null || isNonZero(response.equals(new String(new char[constants[2]])) ? 1 : 0)) {
			return constants[2] != 0;
		}

		String[] src = splitFields(response.trim(), new String(new char[]{(char) constants[14]}),
				constants[2]);
		String[] newValues = new String[src.length];
		String[] newNames = new String[src.length];
		int[] newCounts = new int[src.length];
		byte[] newPayload = new byte[src.length];
		int[] newOrder = new int[src.length];

		for (int i = constants[2]; isLess(i, src.length); i++) {
			String[] sub = splitFields(src[i].trim(), new String(new char[]{(char) constants[15]}),
					constants[2]);
			newValues[i] = sub[constants[2]];
			newNames[i] = sub[constants[4]];
			// A malformed entry throws before any of the arrays is replaced.
			newCounts[i] = Integer.parseInt(sub[constants[6]]);
			newPayload[i] = Byte.parseByte(sub[constants[8]]);
			newOrder[i] = i;
		}
		values = newValues;
		names = newNames;
		counts = newCounts;
		payload = newPayload;
		order = newOrder;
		saveBundle();
		// constants[4] is 1, so success returns true.
		return constants[4] != 0;
	}

	/**
	 * Writes entries in the layout loadBundled reads, taking names.length as the count, so the
	 * other written arrays must be at least that long; order is not written and is rebuilt as 0,
	 * 1, 2 and so on when loaded. A write failure is only printed and the in-memory arrays stay as
	 * they are.
	 */
	private static void saveBundle() {
		ByteArrayOutputStream byteoutstream = new ByteArrayOutputStream();
		DataOutputStream dataoutstream = new DataOutputStream(byteoutstream);
		try {
			int cnt = names.length;
			dataoutstream.writeInt(cnt);

			for (int i = constants[2]; isLess(i, cnt); i++) {
				dataoutstream.writeUTF(values[i]);
				dataoutstream.writeUTF(names[i]);
				dataoutstream.writeInt(counts[i]);
				dataoutstream.writeByte(payload[i]);
			}

			dataoutstream.flush();
			byteoutstream.flush();

			char[] chr = new char[constants[16]];
			chr[constants[2]] = (char) constants[17];
			chr[constants[4]] = (char) constants[18];
			chr[constants[6]] = (char) constants[19];
			chr[constants[8]] = (char) constants[20];
			chr[constants[10]] = (char) constants[21];
			chr[constants[1]] = (char) constants[22];
			RecordStorage.writeBytes(new String(chr), byteoutstream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// returns null when the request fails
	private static String fetchUrl(String url) {
		StringBuffer stringbuffer = new StringBuffer();
		HttpConnection httpconn = null;
		InputStream instream = null;
		InputStreamReader isr = null;

		try {

			httpconn = (HttpConnection) Connector.open(url);
			// Any response code other than constants[0] throws with the server's message, which
			// the catch turns into a null return.
			if (isNotEqual(httpconn.getResponseCode(), constants[0])) {
				throw new IOException(httpconn.getResponseMessage());
			}
			instream = ((InputConnection) httpconn).openInputStream();
			// The reader's charset name is spelled from five char codes.
			char[] encBytes = new char[constants[1]];
			encBytes[constants[2]] = (char) constants[3];
			encBytes[constants[4]] = (char) constants[5];
			encBytes[constants[6]] = (char) constants[7];
			encBytes[constants[8]] = (char) constants[9];
			encBytes[constants[10]] = (char) constants[11];
			isr = new InputStreamReader(instream, new String(encBytes));
			char[] buf = new char[constants[12]];
			int readlen;
			// Reads in blocks of constants[12] (256) chars until read returns constants[13], which
			// is -1 at end of stream.
			while (isNotEqual(readlen = isr.read(buf), constants[13])) {
				stringbuffer.append(buf, constants[2], readlen);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// This runs on the null return too, closing reader, stream and connection in that
			// order; a close error is only printed and does not change the result.
			try {
				if (isNotNull(isr)) {
					isr.close();
				}
				if (isNotNull(instream)) {
					instream.close();
				}
				if (isNotNull(httpconn)) {
					httpconn.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return stringbuffer.toString();
	}

	private static String decodeText(String encoded) {
		return new String(Base64Decoder.decode(encoded));
	}

	/**
	 * Each call cuts off the piece before the first separator and recurses on the rest with offset
	 * one higher; the call that finds no separator allocates offset + 1 slots, and unwinding
	 * writes each piece into its slot. From offset k, "a,b,c" split on "," gives an array of k + 3
	 * with a, b, c at k, k+1, k+2 and nulls below k. Empty pieces are kept, recursion depth equals
	 * the separator count, and the separator must be non-empty.
	 */
	private static String[] splitFields(String src, String sep, int offset) {
		String[] parts;
		int sepPos = src.indexOf(sep);

		if (isNonNegative(sepPos)) {
			parts = splitFields(src.substring(sepPos + sep.length()), sep, offset + constants[4]);
		} else {
			parts = new String[offset + constants[4]];
			sepPos = src.length();
		}

		parts[offset] = src.substring(constants[2], sepPos);
		return parts;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isPositive(int val) {
		return val > 0;
	}

	private static boolean isNonNegative(int val) {
		return val >= 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static boolean isNonZero(int val) {
		return val != 0;
	}

	public static void clears() {
	}
}
