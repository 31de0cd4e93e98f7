/*
 * Plays a frame-based effect at a map position. spawn queues an instance on Scene.pendingList.
 * Each update lazily obtains the effect's layout (a Level) and its image, from static caches, the
 * record store or network requests, then advances the frame. render draws the current frame's
 * parts out of the image. The two static Hashtables keyed by the effect id string hold the shared
 * state: dataCache keeps parsed layouts and entries keeps decoded images. loadEffectData and
 * storeEffectData fill these tables from byte arrays, and the two remove methods prune them by
 * age.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

// Renders sprite visual effects
public final class EffectSprite extends Scene {

	private int x;
	private int y;
	private byte lifetime;
	private boolean looping;
	private long expireTime;
	private short effectId;
	private int direction;
	private int frameIndex;
	private ImageEntry entry;
	/**
	 * Has 20 slots indexed by effectId, so ids must be 0 to 19. Every update reloads the slot from
	 * dataCache, so after dataCache drops an id the slot is refilled on the next update.
	 */
	private static Level[] effects;
	private static int[] constants;
	private static Hashtable entries;
	private static Hashtable dataCache;

	/**
	 * spawn overwrites both values; the zero lifetime and expiry apply only to instances built
	 * without it.
	 */
	public EffectSprite() {
		this.lifetime = (byte) EffectSprite.constants[0];
		this.expireTime = 0L;
	}

	/**
	 * Replaces the image of an existing entry or creates a new entry. The raw bytes are also saved
	 * under "effauto " plus the id unless CLIENT_TYPE is 1, and update reads that record back
	 * before asking the network.
	 */
	public static void storeEffectData(final short effectId, final byte[] data) {
		ImageEntry entry;
		if ((entry = (ImageEntry) EffectSprite.entries.get(String.valueOf(effectId))) == null) {
			EffectSprite.entries.put(String.valueOf(effectId), entry = new ImageEntry());
		}
		entry.image = Decoder.decode(data);
		if (GameMidlet.CLIENT_TYPE != EffectSprite.constants[1]) {
			RecordStore2.storeRecord("effauto " + effectId, data);
		}
	}

	private Level currentEffect() {
		return EffectSprite.effects[this.effectId];
	}

	public static void loadEffectData(final short effectId, final byte[] data) {
		// dataCache must already hold a Level for this id, as update's placeholder does; otherwise
		// the lookup is null and the field access throws. A parsed layout only replaces a
		// placeholder whose codes are still null. A parse failure leaves the placeholder in place,
		// so update keeps re-requesting.
		if (((Level) EffectSprite.dataCache.get(String.valueOf(effectId))).codes == null) {
			new Level();
			final Level effectData = parseEffectData(data);
			if (effectData != null) {
				EffectSprite.dataCache.put(String.valueOf(effectId), effectData);
			}
		}
	}

	/**
	 * Reads in order: a byte count of slots, each being a skipped byte then four unsigned bytes; a
	 * short count of items, each being a byte count b followed by b groups of short, short, byte;
	 * then a short count of codes and the codes. A truncated buffer or a negative count throws,
	 * and the method yields null.
	 */
	private static Level parseEffectData(final byte[] buf) {
		try {
			final Level level = new Level();
			final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(buf));
			level.slots = new Bounds[dataInputStream.readByte()];
			for (int i = EffectSprite.constants[0]; i < level.slots.length; ++i) {
				level.slots[i] = new Bounds();
				dataInputStream.readByte();
				level.slots[i].right = dataInputStream.readUnsignedByte();
				level.slots[i].bottom = dataInputStream.readUnsignedByte();
				level.slots[i].left = dataInputStream.readUnsignedByte();
				level.slots[i].top = dataInputStream.readUnsignedByte();
			}
			level.items = new ShortByteTables[dataInputStream.readShort()];
			for (int j = EffectSprite.constants[0]; j < level.items.length; ++j) {
				level.items[j] = new ShortByteTables();
				final byte b = dataInputStream.readByte();
				level.items[j].altShorts = new short[b];
				level.items[j].shortTable = new short[b];
				level.items[j].byteTable = new byte[b];
				for (int k = EffectSprite.constants[0]; k < b; ++k) {
					level.items[j].altShorts[k] = dataInputStream.readShort();
					level.items[j].shortTable[k] = dataInputStream.readShort();
					level.items[j].byteTable[k] = dataInputStream.readByte();
				}
			}
			level.codes = new short[dataInputStream.readShort()];
			for (int l = EffectSprite.constants[0]; l < level.codes.length; ++l) {
				level.codes[l] = dataInputStream.readShort();
			}
			return level;

		} catch (Exception ex) {
			// malformed data yields no effect
		}
		return null;
	}

	public static void spawn(final short effectId, final int x, final int y, final byte lifetime,
			final short durationSeconds, final int direction) {
		final EffectSprite sprite = new EffectSprite();
		sprite.effectId = effectId;
		sprite.x = x;
		sprite.y = y;
		sprite.lifetime = lifetime;
		// a negative lifetime makes the effect loop
		if (sprite.lifetime < 0) {
			sprite.looping = (EffectSprite.constants[1] != 0);
		} else {
			sprite.looping = (EffectSprite.constants[0] != 0);
		}
		// -1 means the effect has no time limit
		if (durationSeconds > 0) {
			// For example, 5 seconds gives now plus 5000 ms; a short times 1000 stays within int
			// range.
			sprite.expireTime = System.currentTimeMillis() + durationSeconds * EffectSprite.constants[2];
		} else {
			sprite.expireTime = -1L;
		}
		sprite.direction = direction;
		Scene.pendingList.addElement(sprite);
	}

	@Override
	public final void update() {
		// Per-call order: find or request the layout, then find or request the image, then advance
		// a frame only when both are ready.
		try {
			EffectSprite.effects[this.effectId] = (Level) EffectSprite.dataCache
					.get(String.valueOf(this.effectId));
			// On the first sight of this id, a placeholder Level with null codes marks the layout
			// request as pending and stamps its time.
			if (EffectSprite.effects[this.effectId] == null) {
				EffectSprite.dataCache.put(String.valueOf(this.effectId),
						EffectSprite.effects[this.effectId] = new Level());
				this.currentEffect().elapsed = System.currentTimeMillis();
				NetworkManager.instance().requestData((byte) EffectSprite.constants[1], this.effectId);
			} else if (this.currentEffect().codes == null) {
				// While the placeholder stays empty, the layout request is repeated at most once
				// every 3 seconds.
				if (System.currentTimeMillis() - this.currentEffect().elapsed > 3000L) {
					this.currentEffect().elapsed = System.currentTimeMillis();
					NetworkManager.instance().requestData((byte) EffectSprite.constants[1],
							this.effectId);
				}
			}
			if (this.currentEffect().codes != null) {
				this.entry = (ImageEntry) EffectSprite.entries.get(String.valueOf(this.effectId));
				if (this.entry == null) {
					EffectSprite.entries.put(String.valueOf(this.effectId),
							this.entry = new ImageEntry());
					// Checks the record store before the network, reusing bytes saved by
					// storeEffectData.
					this.entry.image = Decoder.decode(RecordStore2
							.loadRecord("effauto " + this.effectId));
					if (this.entry.image == null) {
						this.entry.lastUsed = System.currentTimeMillis();
						NetworkManager.instance().requestData((byte) EffectSprite.constants[0],
								this.effectId);
					}
				} else if (this.entry.image == null) {
					// While no image has arrived, the image request is repeated at most once every
					// 6 seconds.
					if (System.currentTimeMillis() - this.entry.lastUsed > 6000L) {
						this.entry.lastUsed = System.currentTimeMillis();
						NetworkManager.instance().requestData((byte) EffectSprite.constants[0],
								this.effectId);
					}
				}
			}
			if (this.entry == null || this.entry.image == null
					|| this.currentEffect().codes == null) {
				return;
			}
			this.frameIndex += EffectSprite.constants[1];
			// At the end of a pass there are three cases. A timed effect is removed once expired,
			// otherwise it restarts, so it always finishes its current pass. An untimed,
			// non-looping effect loses one lifetime per pass: lifetime 3 with 4 codes plays three
			// passes and is removed on the third wrap. A looping effect restarts.
			if (this.frameIndex >= this.currentEffect().codes.length) {
				if (this.expireTime != -1L) {
					if (this.expireTime - System.currentTimeMillis() <= 0L) {
						Scene.pendingList.removeElement(this);
					} else {
						this.frameIndex = EffectSprite.constants[0];
					}
				} else if (!this.looping) {
					this.lifetime -= EffectSprite.constants[1];
					if (this.lifetime <= 0) {
						Scene.pendingList.removeElement(this);
					} else {
						this.frameIndex = EffectSprite.constants[0];
					}
				} else {
					this.frameIndex = EffectSprite.constants[0];
				}
			}
			// Refreshes the image's timestamp so removeExpiredEntries keeps the image while a
			// sprite still uses it.
			this.entry.createdAt = System.currentTimeMillis();

		} catch (Exception ex) {
			System.out.println("Err update effauto:" + ex.toString());
		}
	}

	@Override
	public final void render(final ScaledGraphics g) {
		if (this.entry != null && this.entry.image != null
				&& this.currentEffect().codes != null) {
			// The frame's code selects an item. Each part of the item names a slot through
			// byteTable, and its two shorts give offsets from x and y.
			final ShortByteTables shortByteTables = this.currentEffect().items[this.currentEffect().codes[this.frameIndex]];
			for (int i = EffectSprite.constants[0]; i < shortByteTables.altShorts.length; ++i) {
				final Bounds bounds = this.currentEffect().slots[shortByteTables.byteTable[i]];
				// A positive direction adds the x offset and passes 0 and 20. Otherwise the offset
				// is subtracted and 2 and 24 are passed, placing the parts leftward of x. Both
				// branches draw one pixel above y plus the offset.
				if (this.direction > 0) {
					g.drawRegion(this.entry.image, bounds.right, bounds.bottom, bounds.left, bounds.top,
							EffectSprite.constants[0], this.x + shortByteTables.altShorts[i], this.y
							+ shortByteTables.shortTable[i] - EffectSprite.constants[1],
							EffectSprite.constants[3]);
				} else {
					g.drawRegion(this.entry.image, bounds.right, bounds.bottom, bounds.left, bounds.top,
							EffectSprite.constants[4], this.x - shortByteTables.altShorts[i], this.y
							+ shortByteTables.shortTable[i] - EffectSprite.constants[1],
							EffectSprite.constants[5]);
				}
			}
		}
	}

	public static void removeStaleData() {
		try {
			final Enumeration<String> keys = dataCache.keys();
			while (keys.hasMoreElements()) {
				final String s = keys.nextElement();
				final Level level = (Level) dataCache.get(s);
				// Layouts whose startTime is more than 10 minutes old are dropped. Sprites then
				// re-request them through update.
				if (System.currentTimeMillis() - level.startTime > 600000L) {
					dataCache.remove(s);
				}
			}
		} catch (Exception ex) {
			// cleanup is best effort
		}
	}

	public static void removeExpiredEntries() {
		try {
			final Enumeration<String> keys = entries.keys();
			while (keys.hasMoreElements()) {
				final String s = keys.nextElement();
				final ImageEntry entry = (ImageEntry) entries.get(s);
				// Images whose sprites have not updated for 60 seconds are dropped.
				if (System.currentTimeMillis() - entry.createdAt > 60000L) {
					entries.remove(s);
				}
			}
		} catch (Exception ex) {
			// cleanup is best effort
		}
	}

	private static void initConstants() {
		(constants = new int[6])[0] = 0;
		EffectSprite.constants[1] = 1;
		EffectSprite.constants[2] = 1000;
		EffectSprite.constants[3] = 20;
		EffectSprite.constants[4] = 2;
		EffectSprite.constants[5] = 24;
	}

	static {
		Static.regClass(3);
		cinitclone();
	}

	/**
	 * initConstants must run first, because the effects size reads constants[3].
	 */
	public static void cinitclone() {
		initConstants();
		EffectSprite.effects = new Level[EffectSprite.constants[3]];
		entries = new Hashtable();
		dataCache = new Hashtable();
	}

	public static void clears() {}

}
