package game;

/**
 * Each instance holds effect state, an animIndex2 that picks a paths row, and an optional link to
 * another SkillEffect2. The static byte tables are shared by every instance and exist only after
 * cinitclone has run.
 */
public final class SkillEffect2 extends ItemGroup {
   public int state;
   private MapMarker attachment;
   /**
    * readTable subtracts constants27[4] from animIndex2 to choose the paths row. The field is
    * public, so the row used can change between calls.
    */
   public int animIndex2;
   /**
    * Built second by cinitclone, with constants27[174] slots.
    */
   private static byte[][] byteTable;
   /**
    * Built first by cinitclone, with constants27[148] slots.
    */
   private static byte[][] lookupTables;
   /**
    * Every index, length and stored byte in cinitclone and readTable comes from this pool. It is
    * indexed directly, so each index used has to stay within its length.
    */
   private static int[] constants27;
   /**
    * Set only through setPeer in this class; null until that is called.
    */
   private SkillEffect2 chainedEffect;
   /**
    * Built last by cinitclone, with constants27[174] slots, and read by readTable.
    */
   private static byte[][] paths;
   /**
    * Public and static: cinitclone replaces it on every call, and any other code may swap it.
    */
   public static SyncVector defaultBehavior;

   // Fills the static byte tables from the shared constant pool.
   public static void cinitclone() {
      // initConstants21 is called before the first read of constants27. Every table size, row
      // length, slot index and stored value below reads that array, so no table code may move
      // above this call.
      initConstants21();
      // Each call replaces defaultBehavior with a new SyncVector, dropping the previous instance
      // along with the tables rebuilt below.
      defaultBehavior = new SyncVector();
      // lookupTables is sized by constants27[148], while byteTable and paths are sized by
      // constants27[174]. constants27[174] is also used as a slot index in this table further
      // down, so constants27[148] has to stay above constants27[174].
      byte[][] table = new byte[constants27[148]][];
      // index and row are reused for every slot of all three tables. Each row is a fresh array, so
      // no two slots share storage, and a later write into one row never changes another.
      int index = constants27[1];
      byte[] row = new byte[constants27[45]];
      // Byte positions that are never written keep Java's default of zero. Stored values are
      // narrowed with (byte), so a pool value outside -128..127 wraps; 200, for example, is stored
      // as -56.
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      row[constants27[13]] = (byte) constants27[44];
      // A row is stored only after it has been filled. The slot holds the same reference as row,
      // which is why row is always pointed at a new array before the next fill; writing through
      // row after this line without that step would alter this slot.
      table[index] = row;
      // Some slots get a fresh array of length constants27[0] with no writes. Slots that receive
      // neither a filled row nor one of these arrays stay null.
      table[constants27[0]] = new byte[constants27[0]];
      index = constants27[2];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[2];
      row[constants27[0]] = (byte) constants27[2];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[13];
      row[constants27[18]] = (byte) constants27[13];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[13];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[45];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[18];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      table[constants27[44]] = new byte[constants27[0]];
      index = constants27[46];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[13];
      row[constants27[2]] = (byte) constants27[45];
      row[constants27[13]] = (byte) constants27[45];
      row[constants27[45]] = (byte) constants27[18];
      row[constants27[18]] = (byte) constants27[18];
      table[index] = row;
      table[constants27[9]] = new byte[constants27[0]];
      index = constants27[17];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      index = constants27[43];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[13];
      row[constants27[45]] = (byte) constants27[45];
      table[index] = row;
      index = constants27[139];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      index = constants27[54];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[45];
      row[constants27[0]] = (byte) constants27[18];
      row[constants27[2]] = (byte) constants27[44];
      table[index] = row;
      table[constants27[111]] = new byte[constants27[0]];
      index = constants27[140];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[53];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[49];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[13];
      row[constants27[2]] = (byte) constants27[45];
      row[constants27[13]] = (byte) constants27[45];
      row[constants27[45]] = (byte) constants27[18];
      row[constants27[18]] = (byte) constants27[18];
      table[index] = row;
      // Several slots from here on (constants27[149], [150], [52], [152], [128] and others) get
      // rows with the same three writes. Each is still its own array.
      index = constants27[149];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[150];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[151];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[44];
      row[constants27[2]] = (byte) constants27[46];
      row[constants27[13]] = (byte) constants27[9];
      table[index] = row;
      index = constants27[52];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[152];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[128];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[153];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      row[constants27[13]] = (byte) constants27[44];
      table[index] = row;
      index = constants27[47];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[141];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[125];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[154];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[127];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[155];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      // These four slots each get their own fresh array of the same length rather than one shared
      // array.
      table[constants27[98]] = new byte[constants27[0]];
      table[constants27[156]] = new byte[constants27[0]];
      table[constants27[157]] = new byte[constants27[0]];
      table[constants27[124]] = new byte[constants27[0]];
      index = constants27[158];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      table[constants27[159]] = new byte[constants27[0]];
      table[constants27[160]] = new byte[constants27[0]];
      // The rows at constants27[161] and constants27[162] use lengths constants27[44] and
      // constants27[43], with six and ten writes. From constants27[163] on, the length is
      // constants27[9] with eight writes, the same fill that byteTable repeats.
      index = constants27[161];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[162];
      row = new byte[constants27[43]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      row[constants27[9]] = (byte) constants27[45];
      row[constants27[17]] = (byte) constants27[45];
      table[index] = row;
      index = constants27[163];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[63];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[173];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[174];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      // lookupTables is published before table is pointed at a new array. Swapping these two lines
      // would store the byteTable array under lookupTables.
      lookupTables = table;
      // byteTable and paths are both sized constants27[174], and constants27[173] is written as a
      // slot in each, so constants27[173] has to stay below constants27[174].
      table = new byte[constants27[174]][];
      // byteTable visits slots in the same order as lookupTables, from constants27[1] through
      // constants27[172], giving each the same eight-write fill. It stops before constants27[174],
      // which would be out of range here.
      index = constants27[1];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[0];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[2];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[13];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[45];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[18];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[44];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[46];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[9];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[17];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[43];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[139];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[54];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[111];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[140];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[53];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[49];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[149];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[150];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[151];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[52];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[152];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[128];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[153];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[47];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[141];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[125];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[154];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[127];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[155];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[98];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[156];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[157];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[124];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[158];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[159];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[160];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[161];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[162];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[163];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[63];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      // The last slot, constants27[173], gets a fresh array of length constants27[0] with no
      // writes, unlike the filled rows before it.
      table[constants27[173]] = new byte[constants27[0]];
      // Published before table is reassigned, for the same reason as lookupTables above.
      byteTable = table;
      table = new byte[constants27[174]][];
      index = constants27[1];
      // This fill uses different write positions and values from the rows at constants27[164] and
      // later. The same five writes are repeated as separate arrays for slots constants27[46],
      // [9], [17] and [139].
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      // Slots constants27[0] through constants27[44], and the long run further down, get arrays of
      // length constants27[1] with no writes. readTable divides by the chosen row's length, so
      // when that length is zero the read goes to the fallback.
      table[constants27[0]] = new byte[constants27[1]];
      table[constants27[2]] = new byte[constants27[1]];
      table[constants27[13]] = new byte[constants27[1]];
      table[constants27[45]] = new byte[constants27[1]];
      table[constants27[18]] = new byte[constants27[1]];
      table[constants27[44]] = new byte[constants27[1]];
      index = constants27[46];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[9];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[17];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      table[constants27[43]] = new byte[constants27[1]];
      index = constants27[139];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      table[constants27[54]] = new byte[constants27[1]];
      table[constants27[111]] = new byte[constants27[1]];
      table[constants27[140]] = new byte[constants27[1]];
      table[constants27[53]] = new byte[constants27[1]];
      table[constants27[49]] = new byte[constants27[1]];
      table[constants27[149]] = new byte[constants27[1]];
      table[constants27[150]] = new byte[constants27[1]];
      table[constants27[151]] = new byte[constants27[1]];
      table[constants27[52]] = new byte[constants27[1]];
      table[constants27[152]] = new byte[constants27[1]];
      table[constants27[128]] = new byte[constants27[1]];
      table[constants27[153]] = new byte[constants27[1]];
      table[constants27[47]] = new byte[constants27[1]];
      table[constants27[141]] = new byte[constants27[1]];
      table[constants27[125]] = new byte[constants27[1]];
      table[constants27[154]] = new byte[constants27[1]];
      table[constants27[127]] = new byte[constants27[1]];
      table[constants27[155]] = new byte[constants27[1]];
      table[constants27[98]] = new byte[constants27[1]];
      table[constants27[156]] = new byte[constants27[1]];
      table[constants27[157]] = new byte[constants27[1]];
      table[constants27[124]] = new byte[constants27[1]];
      table[constants27[158]] = new byte[constants27[1]];
      table[constants27[159]] = new byte[constants27[1]];
      table[constants27[160]] = new byte[constants27[1]];
      table[constants27[161]] = new byte[constants27[1]];
      table[constants27[162]] = new byte[constants27[1]];
      table[constants27[163]] = new byte[constants27[1]];
      table[constants27[63]] = new byte[constants27[1]];
      // From constants27[164] to constants27[172], paths rows repeat the byteTable fill exactly,
      // as separate arrays.
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      // paths ends with a row of length constants27[0] at constants27[173], as byteTable does.
      // readTable wraps positions over that length when this slot is chosen.
      table[constants27[173]] = new byte[constants27[0]];
      // paths is assigned last and is the table readTable indexes; until this line runs, the field
      // stays null.
      paths = table;
   }
   
   /**
    * True only when value equals zero; no side effects.
    */
   private static boolean isZero24(int value) {
      if (value == 0) {
         return true;
      } else {
         return false;
      }
   }
   
   // Reads the current path table at the given position, wrapping around; 0 on any failure.
   private int readTable(int position) {
      // Each failure on the row lookup lands in the catch: a slot index outside paths, a slot that
      // was never assigned (null row), a row of length zero (the % throws ArithmeticException) and
      // a negative position. Callers cannot tell a failed read from a stored entry equal to
      // constants27[1].
      try {
         // The slot is animIndex2 minus constants27[4], so animIndex2 has to lie in
         // [constants27[4], constants27[4] + paths.length) for a read to succeed. The remainder
         // wraps positions past the row end back to its start: position 10 on a row of length 8
         // gives 2. Java's % keeps the sign of the left operand, so -3 on the same row gives -3
         // and the read below throws.
         int wrapped = position % paths[this.animIndex2 - constants27[4]].length;
         return paths[this.animIndex2 - constants27[4]][wrapped];
      } catch (Exception e) {
         "".length();
         // The fallback is the pool entry constants27[1], not a literal, so it follows any change
         // to the pool.
         return constants27[1];
      }
   }
   
   /**
    * True only for values strictly above zero; zero and negative values give false.
    */
   private static boolean isPositive(int value) {
      if (value > 0) {
         return true;
      } else {
         return false;
      }
   }
   
   /**
    * Replaces any earlier link. The peer is stored as given, including null, and no link is set
    * from peer back to this.
    */
   public final void setPeer(SkillEffect2 peer) {
      this.chainedEffect = peer;
   }

   /**
    * The body is empty: the static tables and defaultBehavior keep whatever cinitclone last set.
    */
   public static void clears() {
   }
}
