package game;

import javax.microedition.lcdui.Image;

public final class SkillEffect extends SpriteGroup
{

	/**
	 * Read by every constructor, so initConstants must have filled this table before the first
	 * SkillEffect is built; otherwise the first read throws NullPointerException.
	 */
	private static int[] constants9;

	public int posX;
	public int posY;
	public int targetX;
	public int targetY;
	private SyncVector movement;
	public boolean active;
	public boolean hidden;
	public int count;
	public int bonus;
	public int actionState;
	public int hitPoints;
	public short layer;
	public short phaseOffset;
	public boolean blocked;
	public int skillId;
	public short anchorX;
	public boolean isHidden;
	public boolean dead;
	public boolean collidable;
	private boolean dead2;
	public boolean active2;
	public boolean active3;
	private TemplateEntry animation;
	private int frameIndex;
	private byte animState;
	private int cycleIndex;
	/**
	 * Static, so only the slot from the most recent construction with skillId equal to
	 * constants9[8] is kept here; earlier slots remain in builder.
	 */
	private static SpriteSlot cache;
	public static Actor defaultProjectile;
	/**
	 * Static and reassigned by every constructor, so the value drawn by the latest construction
	 * applies to all effects.
	 */
	private static long cooldownMillis;

	/**
	 * Indexed by skillId in the constructor, so every skillId passed in must be a valid index with
	 * a non-null entry.
	 */
	public static SpriteData[] animationSets;
	/**
	 * Must be non-null before any construction with skillId equal to constants9[8], since that
	 * path appends to it.
	 */
	public static SyncVector builder;
	private long lastTime;

	// Fills the shared integer constant table.
	private static void initConstants() {
		constants9 = new int[175];
		constants9[0] = " ".length();
		constants9[1] = (0x8e ^ 0x86) & ~(0x67 ^ 0x6f);
		constants9[2] = "  ".length();
		constants9[3] = -" ".length();
		constants9[4] = (0x85 ^ 0xb8) + (0xed ^ 0xae) - -(0x34 ^ 0x3c) + (0xae ^ 0x8e);
		constants9[5] = 49 + 91 - -30 + 9;
		constants9[6] = 1 + 156 - 108 + 126;
		constants9[7] = 100 + 98 - 180 + 149 + (0xe5 ^ 0xa7) - (2 ^ 0x4c) + (0xe ^ 0x18);
		constants9[8] = (0x4d ^ 4) + (0xd2 ^ 0x9a) - (0x43 ^ 0x2a) + (90 + 159 - 229 + 142);
		constants9[9] = 0x4b ^ 0x43;
		constants9[10] = 20 + 131 - -48 + 5 ^ 85 + 89 - 132 + 126;
		constants9[11] = ~0x2804 & 0x2fd4;
		constants9[12] = ~0x5050 & 0x5dfc;
		constants9[13] = "   ".length();
		constants9[14] = 0xf7 ^ 0x8b ^ (0x38 ^ 0x26);
		constants9[15] = 0x88 ^ 0x95 ^ (0xca ^ 0xb4);
		constants9[16] = 0x5d ^ 0x15;
		constants9[17] = 0x5c ^ 0x55;
		constants9[18] = 0xa3 ^ 0xa6;
		constants9[19] = (0xe3 ^ 0xc5) + (104 + 98 - 66 + 9) - (128 + 113 - 228 + 132) + (78 + 17 - 92 + 168);
		constants9[20] = 159 + 116 - 271 + 187 + (0x54 ^ 0x43) - (0x34 ^ 0x3f) + (0x2e ^ 0x29);
		constants9[21] = (0xa3 ^ 0xaa) + (0x41 ^ 0x1f) - (0x6a ^ 0x5b) + (0x2a ^ 0x50);
		constants9[22] = 151 + 0 - -4 + 25;
		constants9[23] = 59 + 164 - 218 + 186;
		constants9[24] = 169 + 109 - 265 + 165;
		constants9[25] = 119 + 128 - 122 + 39 + (0x28 ^ 0x3a) - (0xd9 ^ 0x80) + (0x21 ^ 0x79);
		constants9[26] = 182 + 170 - 205 + 36;
		constants9[27] = (0x1e ^ 0x4a) + (0x61 ^ 0x14) - (0x17 ^ 0x51) + (0x72 ^ 0x44);
		constants9[28] = 99 + 47 - 21 + 4 + (46 + 70 - -60 + 5) - (81 + 131 - 21 + 14) + (0x6d ^ 0x3e);
		constants9[29] = 132 + 138 - 119 + 41;
		constants9[30] = 100 + 17 - 74 + 151;
		constants9[31] = 37 + 12 - -82 + 42;
		constants9[32] = (0x58 ^ 0x29) + (109 + 125 - 156 + 63) - (8 + 183 - 130 + 159) + (38 + 102 - 109 + 119);
		constants9[33] = 159 + 156 - 200 + 55;
		constants9[34] = 171 + 154 - 303 + 173;
		constants9[35] = 108 + 186 - 217 + 119;
		constants9[36] = 146 + 98 - 111 + 64;
		constants9[37] = 166 + 48 - 181 + 153;
		constants9[38] = (0x71 ^ 0x50) + (0xac ^ 0xbe) - -(0x47 ^ 0x37) + (0x4c ^ 0x56);
		constants9[39] = (0x2b ^ 1) + (135 + 94 - 116 + 23) - (0x57 ^ 0x2b) + (10 + 42 - 47 + 131);
		constants9[40] = (2 ^ 0x1a) + (0x90 ^ 0x94) - -(0xf ^ 0x46) + (0xdc ^ 0x8a);
		constants9[41] = 139 + 99 - 141 + 81 + (0x37 ^ 0x5a) - (0x41 ^ 0x2c) + (0xc8 ^ 0xc7);
		constants9[42] = (0xcf ^ 0xc0) + (0x2c ^ 0) - -(0x2e ^ 0x3d) + (0xc ^ 0x6c);
		constants9[43] = 0xb2 ^ 0xb8;
		constants9[44] = 0x42 ^ 0x22 ^ (0xcf ^ 0xa9);
		constants9[45] = 16 + 3 - -35 + 93 ^ 127 + 128 - 154 + 50;
		constants9[46] = 158 + 7 - 132 + 130 ^ 74 + 5 - -2 + 83;
		constants9[47] = 0x79 ^ 0x61;
		constants9[48] = -(0x21 ^ 0x41 ^ (0x23 ^ 0x47));
		constants9[49] = 130 + 93 - 70 + 24 ^ 55 + 53 - -45 + 8;
		constants9[50] = 0x5f ^ 0x3a;
		constants9[51] = 0x6d ^ 0x4d ^ (0x24 ^ 0x34);
		constants9[52] = 0x17 ^ 3;
		constants9[53] = 8 + 121 - 9 + 14 ^ 36 + 35 - 46 + 112;
		constants9[54] = 4 ^ 8;
		constants9[55] = 119 + 29 - 12 + 30;
		constants9[56] = 107 + 43 - 51 + 68;
		constants9[57] = 73 + 72 - 31 + 28;
		constants9[58] = 0xe2 ^ 0x8e;
		constants9[59] = 199 + 125 - 270 + 173 ^ 40 + 132 - 121 + 94;
		constants9[60] = 0xc7 ^ 0x88;
		constants9[61] = 0xf3 ^ 0xb9 ^ (0x9e ^ 0xa7);
		constants9[62] = 0xea ^ 0xbb;
		constants9[63] = 0x7f ^ 0x35 ^ (0x27 ^ 0x45);
		constants9[64] = 143 + 86 - 226 + 221 ^ 67 + 59 - -5 + 17;
		constants9[65] = 0xff ^ 0x8b ^ (0xb8 ^ 0x9a);
		constants9[66] = 0xfa ^ 0xa2;
		constants9[67] = 0xd5 ^ 0x82;
		constants9[68] = 32 + 47 - -17 + 42;
		constants9[69] = 0xea ^ 0x8e ^ (0x5c ^ 0x61);
		constants9[70] = 57 + 132 - 115 + 146 ^ 51 + 56 - 43 + 70;
		constants9[71] = (0x68 ^ 0x6d) + (0x20 ^ 0x34) - -(0x2d ^ 0x4b) + (0x14 ^ 0x18);
		constants9[72] = 0x41 ^ 0x1a;
		constants9[73] = (0x41 ^ 0x74) + (0x9e ^ 0xab) - (0x1b ^ 0x38) + (0x52 ^ 0x17);
		constants9[74] = " ".length() + (0xef ^ 0x9b) - (0x53 ^ 0x64) + (0x2f ^ 0x4c);
		constants9[75] = 116 + 123 - 227 + 129;
		constants9[76] = 53 + 50 - -33 + 26;
		constants9[77] = 84 + 40 - 51 + 71;
		constants9[78] = (0x72 ^ 0x7a) + (0xe7 ^ 0x93) - (0x59 ^ 0x75) + (0x52 ^ 1);
		constants9[79] = 139 + 158 - 241 + 104;
		constants9[80] = 157 + 112 - 219 + 149 ^ 100 + 47 - 133 + 174;
		constants9[81] = 79 + 40 - 23 + 68;
		constants9[82] = 144 + 127 - 219 + 113;
		constants9[83] = 0x79 ^ 0x54 ^ (0x65 ^ 0x35);
		constants9[84] = (0xf4 ^ 0xb5) + (0xc2 ^ 0xb2) - (0x13 ^ 0x7c) + (91 + 54 - 118 + 105);
		constants9[85] = 132 + 17 - 140 + 134;
		constants9[86] = 44 + 177 - 26 + 4;
		constants9[87] = (0xdf ^ 0x93) + (0xb5 ^ 0x92) - -(0x40 ^ 9) + (0x26 ^ 0x2a);
		constants9[88] = (0xa5 ^ 0xc6) + (0x6b ^ 0x74) - (0x1b ^ 0x35) + (0 ^ 0x75);
		constants9[89] = (0xd8 ^ 0xc0) + (0x5d ^ 0x3e) - (0x2d ^ 0x4b) + (106 + 159 - 134 + 51);
		constants9[90] = 118 + 42 - 104 + 103;
		constants9[91] = (0x8d ^ 0xae) + (0x13 ^ 0x48) - -(0x41 ^ 0x54) + (0x3d ^ 0x34);
		constants9[92] = 141 + 8 - 38 + 93;
		constants9[93] = 122 + 37 - 39 + 57 ^ 88 + 103 - 34 + 36;
		constants9[94] = 0x60 ^ 0xd;
		constants9[95] = 0xde ^ 0xa4;
		constants9[96] = 0x23 ^ 0x35 ^ (0xfc ^ 0xbe);
		constants9[97] = 0x66 ^ 0x35;
		constants9[98] = 0x90 ^ 0x8e;
		constants9[99] = 15 + 229 - 2 + 10 ^ 34 + 61 - 26 + 59;
		constants9[100] = 0x56 ^ 0xa;
		constants9[101] = 75 + 40 - 6 + 40;
		constants9[102] = (0x1d ^ 0x48) + (0x61 ^ 0x7a) - (0xd1 ^ 0x9d) + (0x35 ^ 0x40);
		constants9[103] = 16 + 153 - -50 + 10 ^ 55 + 22 - -24 + 54;
		constants9[104] = 0xf0 ^ 0x89;
		constants9[105] = 0x73 ^ 0x7c ^ (0xa5 ^ 0xc4);
		constants9[106] = 0x47 ^ 0x2f;
		constants9[107] = (0x23 ^ 0xe) + (0xb2 ^ 0xc1) - (29 + 145 - 45 + 23) + (17 + 95 - 23 + 72);
		constants9[108] = 97 + 136 - 142 + 69 + (110 + 140 - 193 + 107) - (~0x7040 & 0x7177) + (17 + 150 - 87 + 78);
		constants9[109] = 86 + 55 - 88 + 119;
		constants9[110] = 18 + 47 - 0 + 87 + (0x73 ^ 0x1f) - (38 + 29 - 66 + 168) + (0x5c ^ 7);
		constants9[111] = 1 ^ 0xc;
		constants9[112] = -(0x9c ^ 0x99);
		constants9[113] = 73 + 100 - 42 + 26 + (0x81 ^ 0x95) - (0x43 ^ 0xf) + (104 + 1 - 7 + 37);
		constants9[114] = 159 + 70 - 59 + 35;
		constants9[115] = 125 + 144 - 66 + 3;
		constants9[116] = 24 + 155 - 7 + 35;
		constants9[117] = 87 + 126 - 147 + 142;
		constants9[118] = 163 + 53 - 55 + 58;
		constants9[119] = -(~0x3e0 & 0x7fe7) & (~0x20 & 0x7def);
		constants9[120] = -(~0xe0 & 0x72f6) & (~0 & 0x73df);
		constants9[121] = ~0x5004 & 0x51cf;
		constants9[122] = ~0 & 0xffffff;
		constants9[123] = -(~0x49d4 & 0x6df5) & (~0x5001 & 0x77fd);
		constants9[124] = 0x74 ^ 5 ^ (0x7c ^ 0x2c);
		constants9[125] = 0x26 ^ 0x4c ^ (0x50 ^ 0x20);
		constants9[126] = -(~0x20a2 & 0x6eb3) & (~0x1001 & 0x5fff);
		constants9[127] = 0xdb ^ 0xbf ^ (0x75 ^ 0xd);
		constants9[128] = 0x5b ^ 0x4d;
		constants9[129] = -(~0xc84 & 0x7f86) & (~0x844 & 0x7f7f);
		constants9[130] = -(~0x482a & 0x5bae) & (~0x6000 & 0x77bf);
		constants9[131] = ~0x1a99 & 0x1bbb;
		constants9[132] = -(~0x2b5 & 0x7ebd) & (~0x10 & 0x7fff);
		constants9[133] = -(~0x1000 & 0x3419) & (~0x5800 & 0x7fff);
		constants9[134] = ~0x410 & 0x7f6;
		constants9[135] = ~0x5408 & 0x57fd;
		constants9[136] = ~0x7009 & 0x73ff;
		constants9[137] = ~0x5408 & 0x57ff;
		constants9[138] = -(~0x2676 & 0x7e77) & (~0x403 & 0x5ffb);
		constants9[139] = 0xaa ^ 0xa1;
		constants9[140] = 2 ^ 0x73 ^ 121 + 3 - 52 + 55;
		constants9[141] = 0x1e ^ 0x36 ^ (2 ^ 0x33);
		constants9[142] = -(~0x2460 & 0x7f7e) & (~0xe2 & 0xff5bff);
		constants9[143] = ~0x5700 & 0xd7ff;
		constants9[144] = -(~0x1c2 & 0x6bdb) & (~0x80 & 0x71fffb);
		constants9[145] = (0x73 ^ 0x55) & ~(0x2d ^ 0xb) ^ (0x74 ^ 0x4f);
		constants9[146] = 0xd ^ 0x26 ^ (0x5a ^ 0x16);
		constants9[147] = 0xf6 ^ 0x9f;
		constants9[148] = 0xbd ^ 0x8d ^ (0xa0 ^ 0xa5);
		constants9[149] = 0x66 ^ 0x1c ^ (0x79 ^ 0x12);
		constants9[150] = (0x6a ^ 0x5d) & ~(0x1e ^ 0x29) ^ (0x50 ^ 0x42);
		constants9[151] = 17 + 70 - -9 + 58 ^ 101 + 95 - 129 + 70;
		constants9[152] = 0xd1 ^ 0xb0 ^ (0x45 ^ 0x31);
		constants9[153] = 0xa6 ^ 0xb1;
		constants9[154] = 0x1d ^ 6;
		constants9[155] = 198 + 72 - 134 + 81 ^ 133 + 33 - -21 + 9;
		constants9[156] = 0x95 ^ 0x8a;
		constants9[157] = 0x5f ^ 0x7f;
		constants9[158] = 0x3c ^ 0x45 ^ (0xe2 ^ 0xb9);
		constants9[159] = 0xb1 ^ 0x81 ^ (0x95 ^ 0x86);
		constants9[160] = 0x72 ^ 0x56;
		constants9[161] = 176 + 148 - 252 + 115 ^ 78 + 90 - 14 + 4;
		constants9[162] = 94 + 136 - 216 + 151 ^ 15 + 69 - 50 + 97;
		constants9[163] = 0x13 ^ 0x34;
		constants9[164] = 0xc ^ 0x25;
		constants9[165] = 0x8a ^ 0xa0;
		constants9[166] = 0x6f ^ 0x44;
		constants9[167] = 0x13 ^ 0 ^ (0x66 ^ 0x59);
		constants9[168] = 0xb7 ^ 0x9a;
		constants9[169] = 0x36 ^ 0x18;
		constants9[170] = 0x22 ^ 0x4e ^ (0xf6 ^ 0xb5);
		constants9[171] = 123 + 66 - 128 + 80 ^ 154 + 138 - 177 + 73;
		constants9[172] = 0x1b ^ 0x29;
		constants9[173] = 0x2b ^ 0x7b ^ (0xf1 ^ 0x92);
		constants9[174] = 0xc2 ^ 0x86 ^ (0x57 ^ 0x27);
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Position and target both start at (anchorX, anchorY), so the effect begins with no distance
	 * to cover. The byte anchorX2 goes into the anchorX field, while the parameter anchorX only
	 * sets posX and targetX. The int layer is narrowed to short.
	 */
	public SkillEffect(short phaseOffset, final boolean isHidden, final boolean active, final boolean collidable, final boolean dead, final boolean blocked, final int skillId, final int count, final int actionState, final int layer, final int bonus, final short anchorX, final short anchorY,
			final byte hitPoints, final byte anchorX2, final boolean active2, final boolean dead2) {
		this.movement = new SyncVector();
		this.lastTime = 0L;
		this.frameIndex = constants9[1];
		this.active3 = (constants9[0] != 0);
		final byte[] array = new byte[constants9[2]];
		array[constants9[1]] = (byte) constants9[3];
		array[constants9[0]] = (byte) constants9[0];
		this.hidden = (constants9[1] != 0);
		this.animState = (byte) constants9[3];
		this.cycleIndex = constants9[1];
		this.isHidden = isHidden;
		this.active = active;
		this.collidable = collidable;
		this.dead = dead;
		this.blocked = blocked;
		this.count = count;
		this.phaseOffset = phaseOffset;
		this.skillId = skillId;
		this.actionState = actionState;
		this.layer = (short) layer;
		this.posX = anchorX;
		this.targetX = anchorX;
		this.posY = anchorY;
		this.targetY = anchorY;
		// Five skill ids ignore the hitPoints argument and always get the fixed value
		// constants9[9]; every other id keeps the value passed in.
		if (isNotEqual(this.skillId, constants9[4]) && isNotEqual(this.skillId, constants9[5]) && isNotEqual(this.skillId, constants9[6]) && isNotEqual(this.skillId, constants9[7]) && isNotEqual(this.skillId, constants9[8])) {
			this.hitPoints = hitPoints;
			"".length();
			if (" ".length() > (0x90 ^ 0x94)) {
				throw null;
			}
		} else {
			this.hitPoints = constants9[9];
		}
		this.bonus = bonus;
		this.anchorX = (short) anchorX2;
		this.active2 = active2;
		// Runs after targetX and targetY are assigned, because the slot is placed relative to
		// them.
		if (isEqual(this.skillId, constants9[8])) {
			// In lcdui coordinates y grows downward, so subtracting constants9[10] puts the slot
			// above the target point.
			SkillEffect.cache = new SpriteSlot(this.targetX, this.targetY - constants9[10]);
			SkillEffect.builder.addElement(SkillEffect.cache);
			// Static field, so each construction on this path repoints it to the newest effect.
			SpriteSlot.parent = this;
		}
		// A null images array means this skill's frames have not been requested yet.
		if (isNull(SkillEffect.animationSets[skillId].images)) {
			// The placeholder is stored before loadFrames is called, so later effects with the
			// same skillId find a non-null array and skip the request, whether or not loading has
			// finished.
			SkillEffect.animationSets[skillId].images = new Image[constants9[1]];
			Network.getInstance().loadFrames(skillId);
		}
		// Drawn anew on every construction, which overwrites the shared delay for all existing
		// effects.
		SkillEffect.cooldownMillis = MathUtil.randomRange(constants9[11], constants9[12]);
		this.dead2 = dead2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

}
