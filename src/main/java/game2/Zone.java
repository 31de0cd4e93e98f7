/*
 * Reads a binary zone layout from a StreamBuffer into shared static tables, each keyed by the
 * decimal string of a short id. loadZones clears the tables first. It then reads surface,
 * underground and cave groups under one count, a portal list under a second count, and dungeon,
 * tower and harbour groups under a third count, then the collision grids. Each group becomes a
 * parent Zone holding a layer and a children table of leaf Zones that carry a tile id and flags.
 * The static initializer runs cinitclone, so the constants are filled before any Zone instance
 * reads them.
 */
package game2;

public final class Zone {
	static {
		Static.regClass(165);
		cinitclone();
	}
	/**
	 * Each zone table maps a parent key string to a parent Zone, while collisionGrids maps a grid
	 * key to an int[][].
	 */
	public static SyncHashtable surfaceZones;
	public static SyncHashtable undergroundZones;
	public static SyncHashtable caveZones;
	public static SyncHashtable dungeonZones;
	public static SyncHashtable towerZones;
	public static SyncHashtable harbourZones;
	private static SyncHashtable portals;
	public static SyncHashtable collisionGrids;
	/**
	 * Filled once by initConstants. Index 0 is every loop's start and the default tile value,
	 * index 1 is subtracted from each group length, and index 2 is the row count of a collision
	 * grid.
	 */
	private static int[] constants;
	public int layer;
	public SyncHashtable children = new SyncHashtable();
	/**
	 * Parent zones keep this default, because only leaf zones get a tile from the stream.
	 */
	public int tileId = Zone.constants[0];
	public int tileFlags;
	
	/**
	 * Strict less-than test that drives every loop in loadZones.
	 */
	private static boolean isBefore(int a, int b) {
        return a < b;
    }
	
	public static void cinitclone() {
		// Runs first, because the Zone constructor and field initializers read constants.
		initConstants();
		Zone.surfaceZones = new SyncHashtable();
		Zone.undergroundZones = new SyncHashtable();
		Zone.caveZones = new SyncHashtable();
		Zone.dungeonZones = new SyncHashtable();
		Zone.towerZones = new SyncHashtable();
		Zone.harbourZones = new SyncHashtable();
		Zone.portals = new SyncHashtable();
		collisionGrids = new SyncHashtable();
	}
	
	public Zone() {
		this.tileFlags = Zone.constants[0];
	}
	
	private static void initConstants() {
		(Zone.constants = new int[3])[0] = (147 + 18 - 18 + 4 ^ 97 + 45 - 116 + 111)
                & (29 + 84 - -50 + 26 ^ 50 + 159 - 58 + 12 ^ -" ".length());
        Zone.constants[1] = "  ".length();
        Zone.constants[2] = (0x44 ^ 0x42);
	}
	
	/**
	 * Reads strictly in sequence with no lookahead, so the sections must arrive in exactly this
	 * order, and one missing field shifts every later read.
	 */
	public static void loadZones(final StreamBuffer streamBuffer) {
		try {
			// portals is not in this list, so portal entries from an earlier call remain unless a
			// later load writes the same key.
			Zone.caveZones.clear();
			Zone.surfaceZones.clear();
			Zone.undergroundZones.clear();
			Zone.harbourZones.clear();
			Zone.dungeonZones.clear();
			Zone.towerZones.clear();
			Zone.collisionGrids.clear();
			// Unsigned, so this count, which the surface, underground and cave loops all use,
			// ranges from 0 to 255.
			int streamZones = streamBuffer.getInput().readUnsignedByte();
			for (int surfaceZone = Zone.constants[0]; isBefore(surfaceZone, streamZones); ++surfaceZone) {
				// Signed byte: a declared length of 128 or more reads as negative, and the child
				// loop below then runs zero times.
				final int surfaceLength = streamBuffer.getInput().readByte();
				final short surfaceKey = streamBuffer.getInput().readShort();
				final short surfaceLayer = streamBuffer.getInput().readShort();
				final Zone parentZone1 = new Zone();
				parentZone1.layer = surfaceLayer;
				// Length counts shorts, and each pass consumes one three-short record (key, tile,
				// flags). For example, a limit 7 above the start allows passes at start, start+3
				// and start+6, which gives three children.
				for (int surfaceZone2 = Zone.constants[0]; isBefore(surfaceZone2, surfaceLength - Zone.constants[1]); surfaceZone2 += 3) {
					final short zoneKey = streamBuffer.getInput().readShort();
					final short zoneTile = streamBuffer.getInput().readShort();
					final short zoneTileFlags = streamBuffer.getInput().readShort();
					final Zone zone = new Zone();
					zone.tileId = zoneTile;
					zone.tileFlags = zoneTileFlags;
					// The key is the decimal text of the signed short, so a key read as -1 is
					// stored as "-1".
					parentZone1.children.put(String.valueOf(zoneKey), zone);
				}
				Zone.surfaceZones.put(String.valueOf(surfaceKey), parentZone1);
			}
			for (int undergroundZone = Zone.constants[0]; isBefore(undergroundZone, streamZones); ++undergroundZone) {
				final int undergroundLength = streamBuffer.getInput().readByte();
				final short undergroundKey = streamBuffer.getInput().readShort();
				final short undergroundLayer = streamBuffer.getInput().readShort();
				final Zone parentZone2 = new Zone();
				parentZone2.layer = undergroundLayer;
				// Same record layout as the surface loop above.
				for (int undergroundZone2 = Zone.constants[0]; isBefore(undergroundZone2, undergroundLength - Zone.constants[1]); undergroundZone2 += (88 + 156 - 153 + 66 ^ 92 + 136 - 148 + 78)) {
					final short zoneKey2 = streamBuffer.getInput().readShort();
					final short zoneTile2 = streamBuffer.getInput().readShort();
					final short zoneTileFlags2 = streamBuffer.getInput().readShort();
					final Zone zone2 = new Zone();
					zone2.tileId = zoneTile2;
					zone2.tileFlags = zoneTileFlags2;
					parentZone2.children.put(String.valueOf(zoneKey2), zone2);
				}
				Zone.undergroundZones.put(String.valueOf(undergroundKey), parentZone2);
			}
			// Cave groups share the first count and the same layout.
			for (int caveZone = Zone.constants[0]; isBefore(caveZone, streamZones); ++caveZone) {
				final int caveLength = streamBuffer.getInput().readByte();
				final short caveKey = streamBuffer.getInput().readShort();
				final short caveLayer = streamBuffer.getInput().readShort();
				final Zone parentZone2 = new Zone();
				parentZone2.layer = caveLayer;
				for (int caveZone2 = Zone.constants[0]; isBefore(caveZone2, caveLength - Zone.constants[1]); caveZone2 += 3) {
					final short zoneKey3 = streamBuffer.getInput().readShort();
					final short zoneTile3 = streamBuffer.getInput().readShort();
					final short zoneTileFlags3 = streamBuffer.getInput().readShort();
					final Zone zone3 = new Zone();
					zone3.tileId = zoneTile3;
					zone3.tileFlags = zoneTileFlags3;
					parentZone2.children.put(String.valueOf(zoneKey3), zone3);
				}
				Zone.caveZones.put(String.valueOf(caveKey), parentZone2);
			}
			// Second count, used only by the portal loop.
			streamZones = streamBuffer.getInput().readUnsignedByte();
			// Each portal is two shorts and the counter advances by 2, so a count of N yields
			// about N/2 portals. Portal zones get a layer but no children.
			for (int dimension = Zone.constants[0]; isBefore(dimension, streamZones); dimension += 2) {
				final short portalKey = streamBuffer.getInput().readShort();
				final short portalLayer = streamBuffer.getInput().readShort();
				final Zone portalZone = new Zone();
				portalZone.layer = portalLayer;
				Zone.portals.put(String.valueOf(portalKey), portalZone);
			}
			// Third count, shared by the dungeon, tower and harbour loops.
			streamZones = streamBuffer.getInput().readUnsignedByte();
			for (int dungeonZone = Zone.constants[0]; isBefore(dungeonZone, streamZones); ++dungeonZone) {
				final int dungeonLength = streamBuffer.getInput().readByte();
				final short dungeonKey = streamBuffer.getInput().readShort();
				final short dungeonLayer = streamBuffer.getInput().readShort();
				final Zone parentZone3 = new Zone();
				parentZone3.layer = dungeonLayer;
				for (int dungeonZone2 = Zone.constants[0]; isBefore(dungeonZone2, dungeonLength - Zone.constants[1]); dungeonZone2 += 3) {
					final short dungeonKey2 = streamBuffer.getInput().readShort();
					final short dungeonTile = streamBuffer.getInput().readShort();
					final short dungeonTileFlags = streamBuffer.getInput().readShort();
					final Zone zone4 = new Zone();
					zone4.tileId = dungeonTile;
					zone4.tileFlags = dungeonTileFlags;
					parentZone3.children.put(String.valueOf(dungeonKey2), zone4);
				}
				Zone.dungeonZones.put(String.valueOf(dungeonKey), parentZone3);
			}
			// Reuses the dungeon count, so the stream must hold that many tower groups straight
			// after the dungeons.
			for (int towerZone = Zone.constants[0]; isBefore(towerZone, streamZones); ++towerZone) {
				final int towerZones = streamBuffer.getInput().readByte();
				final short towerZoneID = streamBuffer.getInput().readShort();
				final short towerLayer = streamBuffer.getInput().readShort();
				final Zone towerOne = new Zone();
				towerOne.layer = towerLayer;
				for (int towerZone2 = Zone.constants[0]; isBefore(towerZone2, towerZones - Zone.constants[1]); towerZone2 += 3) {
					final short towerKey = streamBuffer.getInput().readShort();
					final short towerTile = streamBuffer.getInput().readShort();
					final short towerTileFlags = streamBuffer.getInput().readShort();
					final Zone zone5 = new Zone();
					zone5.tileId = towerTile;
					zone5.tileFlags = towerTileFlags;
					towerOne.children.put(String.valueOf(towerKey), zone5);
				}
				Zone.towerZones.put(String.valueOf(towerZoneID), towerOne);
			}
			// Harbour groups likewise reuse the dungeon count and the same record layout.
			for (int harbourZone = Zone.constants[0]; isBefore(harbourZone, streamZones); ++harbourZone) {
				final int harbourZones = streamBuffer.getInput().readByte();
				final short harbourZoneID = streamBuffer.getInput().readShort();
				final short harbourLayer = streamBuffer.getInput().readShort();
				final Zone harbourIsland = new Zone();
				harbourIsland.layer = harbourLayer;
				for (int harbourZone2 = Zone.constants[0]; isBefore(harbourZone2, harbourZones - Zone.constants[1]); harbourZone2 += 3) {
					final short harbourKey = streamBuffer.getInput().readShort();
					final short harbourTile = streamBuffer.getInput().readShort();
					final short harbourTileFlags = streamBuffer.getInput().readShort();
					final Zone harb = new Zone();
					harb.tileId = harbourTile;
					harb.tileFlags = harbourTileFlags;
					harbourIsland.children.put(String.valueOf(harbourKey), harb);
				}
				Zone.harbourZones.put(String.valueOf(harbourZoneID), harbourIsland);
			}
			// Signed, unlike the counts above: a value of 128 or more reads as negative, and then
			// no grids are loaded.
			final int grids = streamBuffer.getInput().readByte();
			for (int gridNumber = Zone.constants[0]; isBefore(gridNumber, grids); ++gridNumber) {
				final short gridID = streamBuffer.getInput().readShort();
				// Every grid has constants[2] rows, and each row carries its own length byte, so
				// rows can differ in size.
				final int[][] grid = new int[Zone.constants[2]][];
				int i = Zone.constants[0];
				while (isBefore(i, Zone.constants[2])) {
					final int length = streamBuffer.getInput().readByte();
					grid[i] = new int[length];
					for (int j = Zone.constants[0]; isBefore(j, length); ++j) {
						// Each short is sign-extended into the int row.
						grid[i][j] = streamBuffer.getInput().readShort();
					}
					++i;
				}
				// Stored only after all its rows are read, so an exception partway through drops
				// this grid while earlier grids and zones stay in their tables.
				Zone.collisionGrids.put(String.valueOf(gridID), grid);
			}
		} catch (Exception e) {
			// malformed data: whatever was read so far is kept
		}
	}
	
	public static void clears() {
	}
}
