/*
 * Runs on its own thread, reading framed packets from connection.input until
 * connection.isRunning() is false or the stream throws. Each frame is an id byte, a length and a
 * body, and the id and body are decrypted while connection.encrypted is set. A packet of type
 * constants[10] installs a new key through readEncryptionKey, which turns encryption on for the
 * frames after it. Every other packet goes to connection.decoder.dispatch. After the loop ends, a
 * pinging connection has its decoders flushed or ticked and its cache flushed.
 */
package game2;

import java.io.IOException;

public final class PacketReader implements Runnable {
	private Connection connection;

	private static int[] constants;

	static {
		Static.regClass(118);
		initStatics();
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	private static void initConstants() {
		constants = new int[12];
		constants[0] = -(0x9A ^ 0xBA);
		constants[1] = 80 + 29 - -66 + 80;
		constants[2] = 4 + 41 - -40 + 79 ^ 177 + 159 - 273 + 125;
		constants[3] = 0x13 ^ 0x1A ^ (0x4A ^ 0x53);
		constants[4] = 0x7D ^ 0x75;
		constants[5] = (60 + 187 - 152 + 109 ^ 53 + 80 - 85 + 94)
				& (162 + 44 - 204 + 197 ^ 99 + 38 - 30 + 26 ^ -" ".length());
		constants[6] = -" ".length();
		constants[7] = 0x3F ^ 0x3A;
		constants[8] = -(~0x14 & 0x72FD) & (~6 & 0x76EE);
		constants[9] = 0x77 ^ 0x31 ^ (0x4D ^ 0x6D);
		constants[10] = -(0xAA ^ 0xB1);
		constants[11] = " ".length();
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	public final void run() {
		try {
			while (isNonZero(connection.isRunning() ? 1 : 0)) {
				short id;
				int length;
				PacketReader reader = this;

				id = connection.input.readByte();

				if (isNonZero(connection.encrypted ? 1 : 0)) {
					id = Connection.decrypt(connection, (byte) id);
				}

				// extended header: the real id follows, then a four-byte length
				if (isEqual(id, constants[0])) {
					id = connection.input.readByte();

					if (isNonZero(connection.encrypted ? 1 : 0)) {
						id = Connection.decrypt(connection, (byte) id);
					}

					byte b0 = Connection.decrypt(connection, connection.input
							.readByte());
					byte b1 = Connection.decrypt(connection, connection.input
							.readByte());
					byte b2 = Connection.decrypt(connection, connection.input
							.readByte());
					length = Connection.decrypt(connection, connection.input.readByte());
					// Each signed byte is masked with constants[1] before shifting, so a negative
					// byte cannot spread sign bits into the higher parts of the length.
					length = (b0 & constants[1]) << constants[2]
							| (b1 & constants[1]) << constants[3]
							| (b2 & constants[1]) << constants[4]
							| (length & constants[1]);

				} else {
					if (isNonZero(connection.encrypted ? 1 : 0)) {
						byte b = connection.input.readByte();
						byte b3 = connection.input.readByte();
						length = (Connection.decrypt(connection, b) & constants[1]) << constants[4]
								| (Connection.decrypt(connection, b3) & constants[1]);
					} else {
						// Without encryption, the two length bytes are read directly as an
						// unsigned value.
						length = connection.input.readUnsignedShort();
					}
				}

				// A negative length from the extended header throws here, and the outer catch
				// turns that into the end of the loop.
				byte[] data = new byte[length];

				int bytesRead = constants[5];
				int i = constants[5];

				// read may return fewer bytes than asked for, so the loop keeps going until the
				// body is full or read returns constants[6].
				while (isNotEqual(bytesRead, constants[6])
						&& isLess(i, length)) {
					if (isPositive(bytesRead = reader.connection.input.read(data,
							i, length - i))) {
						i += bytesRead;
						reader.connection.position += i + constants[7];
						int total = Connection.getInstance().position
								+ Connection.getInstance().length;
						// status shows the combined position and length in whole units of
						// constants[8], then a dot, then the remainder divided by constants[9],
						// followed by Kb.
						reader.connection.status = new StringBuffer()
								.append(total / constants[8]).append(".")
								.append(
										total % constants[8] / constants[9])
								.append("Kb").toString();
					}
				}

				if (isNonZero(reader.connection.encrypted ? 1 : 0)) {
					i = constants[5];

					while (isLess(i, data.length)) {
						data[i] = Connection.decrypt(reader.connection, data[i]);

						i++;
					}
				}

				StreamBuffer packet = new StreamBuffer((byte) id, data);

				// A failure while handling one packet is printed and the loop moves on to the
				// next; only stream errors end the reading.
				try {
					if (isEqual(packet.type, constants[10])) {
						readEncryptionKey(packet);
					} else {
						connection.decoder.dispatch(packet);
					}
				} catch (Exception allException) {
					((allException)).printStackTrace();
				}
			}
		} catch (Exception allException) {
			// the stream failed; stop reading
		}

		if (isNonZero(connection.pinging ? 1 : 0)) {
			if (isNotNull(connection.decoder)) {
				// compareLong returns 1 only when the first value is strictly greater, so exactly
				// 500 ms since lastPing still leads to tickAll.
				if (isPositive(PacketReader.compareLong(System
						.currentTimeMillis()
						- connection.lastPing, 500L))) {
					PacketDecoder.flushAll();
				} else {
					PacketDecoder.tickAll();
				}
			}
			if (isNotNull(connection.cache)) {
				Connection.flushCache(connection);
			}
		}
	}

	PacketReader(Connection connection) {
		this.connection = connection;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Returns -1, 0 or 1 as value1 is below, equal to or above value2.
	 */
	private static int compareLong(long value1, long value2) {
		return value1 < value2 ? -1 : value1 == value2 ? 0 : 1;
	}

	public static void initStatics() {
		initConstants();
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private void readEncryptionKey(StreamBuffer packet) {
		try {
			// The key length comes from the first byte of the packet. A negative length makes the
			// allocation throw, which the per-packet catch in run prints before reading goes on.
			short length = packet.getInput().readByte();

			connection.key = new byte[length];

			int i = constants[5];

			while (isLess(i, length)) {
				connection.key[i] = packet.getInput().readByte();

				i++;
			}

			i = constants[5];

			// each key byte is chained with the one before it
			while (isLess(i, connection.key.length - constants[11])) {
				byte[] key = connection.key;
				// Each step uses the byte just updated before it, so the effect builds up along
				// the whole key.
				key[i + constants[11]] = (byte) (key[i + constants[11]] ^ connection.key[i]);

				i++;
			}

			// Encryption is switched on only after the key is complete, so the frames read after
			// this one take the decrypt path.
			connection.encrypted = constants[11] != 0;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	public static void clears() {
	}
}
