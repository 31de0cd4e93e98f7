/*
 * Parses a binary cache stream into static lookup tables keyed by the decimal string of a sector
 * number. loadCache reads eight sections in a fixed order: zones, sectors and rooms sharing one
 * count; spawns with its own count; props, portals and npcs sharing another; then paths, which
 * hold six short arrays per sector. TileCache serves two roles: a per-sector record with a level
 * and an entries table, and an entry with a value and flags keyed by offset. The static
 * initializer creates the tables, and cinitclone replaces all of them with empty ones.
 */
package game;

/**
 * Sector records use level and entries, while entry records use value and flags, though every
 * instance carries all four fields.
 */
public final class TileCache {

    // Level
    public int level;

    // Flags
    public int flags;

    // Meta
    public int value = 0x0;

    // Entries
    public SyncHashtable entries = new SyncHashtable();

    /**
     * Each table maps String.valueOf(sector) to a TileCache whose entries table maps
     * String.valueOf(offset) to a TileCache holding value and flags.
     */
    public static SyncHashtable zones;

	public static SyncHashtable sectors;

	public static SyncHashtable rooms;

	public static SyncHashtable props;

	public static SyncHashtable portals;

	public static SyncHashtable npcs;

	/**
	 * Spawns is the one table loadCache does not clear, so its records from earlier loads stay
	 * unless the same sector key is read again.
	 */
	private static SyncHashtable spawns;

	/**
	 * Values here are int[6][] arrays rather than TileCache objects, so readers must cast
	 * accordingly.
	 */
	public static SyncHashtable paths;

    static {
        Static.regClass(165);
        // Runs after regClass, so every table is non-null once the class is initialized.
        cinitclone();
    }

    /**
     * Swaps in new, empty tables for all eight fields, spawns included, dropping everything
     * loadCache stored earlier.
     */
    public static void cinitclone() {
        zones = new SyncHashtable();
        sectors = new SyncHashtable();
        rooms = new SyncHashtable();
        props = new SyncHashtable();
        portals = new SyncHashtable();
        npcs = new SyncHashtable();
        spawns = new SyncHashtable();
        paths = new SyncHashtable();
    }

    public static void clears() {
    }

    // Build cache
    public static void loadCache(BinaryStream cacheData) {
        // One try wraps every section, so any exception thrown by a read or an allocation ends the
        // whole load at that point.
        try {
        	// Count, shared by the zone, sector and room tables and by the prop, portal and npc tables
        	int count;

        	{
        		// Clear (spawns are kept)
        		rooms.clear();
        		// Clearing before parsing means a load that stops early leaves later tables empty
        		// rather than holding data from a previous load.
        		zones.clear();
        		sectors.clear();
        		npcs.clear();
        		props.clear();
        		portals.clear();
        		paths.clear();
        		
        		// Count
        		count = (int) cacheData.getInput().readUnsignedByte();
        		
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// readShort gives a signed 16-bit value, so a sector can be negative and its
        			// key then reads like "-5".
        			int sector = cacheData.getInput().readShort();
        			// The entries byte counts shorts, and the inner loop reads one offset, value
        			// and flags triple per step of 3 while jj < entries - 2. For example, 8 gives
        			// jj 0 and 3, so two triples; 9 gives three; 2 or less, including negative
        			// values from the signed byte, gives none.
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				// A repeated offset within one record replaces the earlier entry under the
        				// same key.
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			zones.put(String.valueOf(sector), zone);
        		}
        	}

        	{
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// Sectors reuses the count read before the zones section, so this section must
        			// hold exactly as many records as zones did.
        			int sector = cacheData.getInput().readShort();
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			sectors.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// Rooms is the third section sharing that count; a repeated sector key
        			// overwrites the earlier record in the table.
        			int sector = cacheData.getInput().readShort();
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			rooms.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Count
        		count = (int) cacheData.getInput().readUnsignedByte();
        		
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x2) {
        			// Read
        			int sector = cacheData.getInput().readShort();
        			// The loop steps by 2, so the count is roughly twice the record number: count
        			// 5 gives ii 0, 2 and 4, reading three sector and level pairs. These records
        			// get no entries.
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;
        			
        			// Build
        			spawns.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Count
        		count = (int) cacheData.getInput().readUnsignedByte();
        		
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// This fresh count is also used by the portals and npcs sections that follow.
        			int sector = cacheData.getInput().readShort();
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			props.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// Portals uses the same record layout and the same count as props.
        			int sector = cacheData.getInput().readShort();
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			portals.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Read
        			int entries = cacheData.getInput().readByte();
        			// Npcs is the last section using the props count; after it a signed byte gives
        			// the number of path records, where a negative value reads none.
        			int sector = cacheData.getInput().readShort();
        			int level = cacheData.getInput().readShort();
        			
        			// Create
        			TileCache zone = new TileCache();
        			
        			// Level
        			zone.level = level;

        			// Parse
        			for (int jj = 0x0; jj < entries - 0x2; jj += 0x3) {
        				// Read
        				int offset = cacheData.getInput().readShort();
        				// Entry fields are read in the order offset, value, flags in every
        				// section, and changing that order would shift every later read in the
        				// stream.
        				int value = cacheData.getInput().readShort();
        				int flags = cacheData.getInput().readShort();
        				
        				// Create
        				TileCache cache = new TileCache();
        				
        				// Flags
        				cache.value = value;
        				// After npcs, each path record holds a sector short and six arrays of
        				// shorts, each prefixed by a signed size byte. A negative size makes the
        				// array allocation throw, and the catch then ends the load with the paths
        				// table holding only the records finished so far.
        				cache.flags = flags;
        				
        				// Build
        				zone.entries.put(String.valueOf(offset), cache);
        			}

        			// Build
        			npcs.put(String.valueOf(sector), zone);
        		}
        	}
        	
        	{
        		// Paths
        		int[][] paths;
				
        		// Count
        		count = (int) cacheData.getInput().readByte();
        		
        		// Parse
        		for (int ii = 0x0; ii < count; ii += 0x1) {
        			// Sector
        			int sector = cacheData.getInput().readShort();
        			
        			// Paths
        			paths = new int[0x6][];
        			
        			// Parse
        			for (int jj = 0x0; jj < 0x6; jj += 0x1) {
        				// Load
        				int size = (int) (int) cacheData.getInput().readByte();

        				// Allocate
        				paths[jj] = new int[size];

        				// Parse
        				for (int kk = 0x0; kk < size; kk += 0x1) {
        					// Read
        					paths[jj][kk] = cacheData.getInput().readShort();
        				}
        			}
        			
        			// Build
        			TileCache.paths.put(String.valueOf(sector), paths);
        		}
        	}
        }
        
        // Error
        catch (Exception error) {
        	// Malformed cache data is ignored
        }
    }
}
