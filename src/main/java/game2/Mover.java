/*
 * Eases a point (posX, posY) toward a target taken each tick from the owning Actor's aiTarget, or
 * failing that its focusTarget. Velocity builds from the offset and is shifted down, which gives a
 * smooth approach. The point snaps to the target once the offset is within a small dead zone. When
 * both targets are null, or the cooldown reaches zero, or the point is inside the target's box,
 * update clears all motion state and hands control back to the Actor. draw picks a sprite frame
 * from the heading toward the target, using the static angle, type and flag tables built in
 * cinitclone.
 */
package game2;

public final class Mover
{
	/**
	 * Current position; update writes it every tick and both reset paths set it to zero.
	 */
	public int posX;
	
	
	public int posY;
	
	
	
	/**
	 * Velocity is built up by accelX and masked with constants[8] after each step.
	 */
	private int velX;
	
	
	
	private int velY;
	
	
	
	private int accelX;
	
	
	
	private int accelY;
	
	
	
	/**
	 * Recomputed every tick from whichever target the owner has.
	 */
	private int targetX;
	
	
	
	private int targetY;
	
	
	
	/**
	 * Sprite source; draw indexes entries through tileTypes.
	 */
	private LookupTable tileSet;
	
	
	
	/**
	 * Counts down by one per update while positive. The constructor sets it to constants[0], the
	 * same value update uses as zero, so a caller must raise it to keep the mover running.
	 */
	public int cooldown;
	
	
	
	/**
	 * Owner whose targets drive the motion and whose update and tickMovement are called on reset.
	 */
	private Actor game;
	
	
	
	static 
	{
		Static.regClass(66);
		cinitclone();
	}
	
	
	public Mover(Actor owner, LookupTable tiles)
	{
		cooldown = constants[0];
		tileSet = null;
		game = owner;
		tileSet = tiles;
	}
	
	
	
	public final void update()
	{
		// With neither target present there is nothing to move toward. This resets exactly like
		// the end of the method, but returns either way.
		if (!notEquals(game.aiTarget, null) && !notEquals(game.focusTarget, null))
		{
			Mover self = this;
			self.game.attachedEffect = null;
			int zero = constants[0];
			self.velY = zero;
			self.velX = zero;
			self.accelY = zero;
			self.accelX = zero;
			self.targetY = zero;
			self.targetX = zero;
			self.posY = zero;
			self.posX = zero;
			self.game.update();
			if (self.game.isPlayer)
			{
				self.game.tickMovement();
				return;
			}
			return;
		}
		// aiTarget takes priority over focusTarget. The target y is the target's vertical value
		// minus its height field divided by constants[1].
		if (notEquals(game.aiTarget, null))
		{
			targetX = game.aiTarget.lastUpdate;
			targetY = game.aiTarget.instance - game.aiTarget.visible2 / constants[1];
		}
		else if (notEquals(game.focusTarget, null))
		{
			targetX = game.focusTarget.posX;
			targetY = game.focusTarget.posY - game.focusTarget.mapHeight / constants[1];
		}
		int dx = targetX - posX;
		int dy = targetY - posY;
		// smaller shift means faster easing when the summed offset is small
		int shift = constants[1];
		if (smallerThan(dx + dy, constants[2]))
		{
			shift = constants[3];
		}
		else if (smallerThan(dx + dy, constants[4]))
		{
			shift = constants[5];
		}
		if (notEquals(posX, targetX))
		{
			if (biggerThan(dx, 0) && smallerThan(dx, constants[6]))
			{
				posX = targetX;
			}
			else if (smallerThan(dx, 0) && biggerThan(dx, constants[7]))
			{
				posX = targetX;
			}
			else
			{
				// Acceleration is four times the offset (shift by constants[5], which is 2); for
				// example, an offset of 40 gives 160, which is added to velX before the shifted
				// step.
				accelX = targetX - posX << constants[5];
				velX += accelX;
				posX += velX >> shift;
				velX &= constants[8];
			}
		}
		if (notEquals(posY, targetY))
		{
			if (biggerThan(dy, 0) && smallerThan(dy, constants[6]))
			{
				posY = targetY;
			}
			else if (smallerThan(dy, 0) && biggerThan(dy, constants[7]))
			{
				posY = targetY;
			}
			else
			{
				accelY = targetY - posY << constants[5];
				velY += accelY;
				posY += velY >> shift;
				velY &= constants[8];
			}
		}
		// Box around the target: the target's width and height fields divided by constants[1],
		// taken on each side. It stays at zero size if both targets vanished.
		int minX = constants[0];
		int minY = constants[0];
		int maxX = constants[0];
		int maxY = constants[0];
		if (notEquals(game.aiTarget, null))
		{
			minX = targetX - game.aiTarget.facing2 / constants[1];
			maxX = targetX + game.aiTarget.facing2 / constants[1];
			minY = targetY - game.aiTarget.visible2 / constants[1];
			maxY = targetY + game.aiTarget.visible2 / constants[1];
		}
		else if (notEquals(game.focusTarget, null))
		{
			minX = targetX - game.focusTarget.mapWidth / constants[1];
			maxX = targetX + game.focusTarget.mapWidth / constants[1];
			minY = targetY - game.focusTarget.mapHeight / constants[1];
			maxY = targetY + game.focusTarget.mapHeight / constants[1];
		}
		if (biggerThan(cooldown, 0))
		{
			cooldown -= constants[9];
		}
		// keep moving while the cooldown runs and the target box is not reached
		if (notEquals(cooldown, 0))
		{
			if (!biggerOrEqual(posX, minX) || !smallerOrEqual(posX, maxX) || !biggerOrEqual(posY, minY) || biggerThan(posY, maxY))
			{
				return;
			}
		}
		// Hands control back: clears attachedEffect, zeroes all motion and position, and lets the
		// owner update.
		Mover self = this;
		self.game.attachedEffect = null;
		int zero = constants[0];
		self.velY = zero;
		self.velX = zero;
		self.accelY = zero;
		self.accelX = zero;
		self.targetY = zero;
		self.targetX = zero;
		self.posY = zero;
		self.posX = zero;
		self.game.update();
		if (self.game.isPlayer)
		{
			self.game.tickMovement();
		}
	}
	
	
	
	public final void draw(ScaledGraphics graphics)
	{
		// The y difference is negated before atan2, so an upward offset on screen gives the angle
		// table's upright direction.
		int angle = TrigLookup.atan2(targetX - posX, -(targetY - posY));
		// pick the frame whose angle range contains the heading
		int frame = constants[0];
		while (true)
		{
			if (!biggerOrEqual(frame, tileMap.length - constants[9]))
			{
				if (biggerOrEqual(angle, tileMap[frame]) && smallerOrEqual(angle, tileMap[frame + constants[9]]))
				{
					break;
				}
				frame++;
				continue;
			}
			frame = constants[0];
			break;
		}
		// tileMap has more entries than tileFlags, so frames at or past tileFlags' length are
		// forced to 0 to keep tileTypes and tileFlags reads in range.
		if (biggerOrEqual(frame, constants[10]))
		{
			frame = constants[0];
		}
		Renderer.drawFrame(graphics, tileSet.entries[tileTypes[frame]], posX, posY, tileFlags[frame], constants[3]);
	}
	
	
	
	/**
	 * Fills constants first, then builds the three draw tables from it; draw must not run before
	 * this.
	 */
	public static void cinitclone()
	{
		initConstants();
		// Type values cycle through constants[0], [9], [5] and [9] (0, 1, 2, 1), and are used as
		// indexes into tileSet.entries.
		byte[] types = new byte[constants[11]];
		types[constants[0]] = (byte)constants[0];
		types[constants[9]] = (byte)constants[9];
		types[constants[5]] = (byte)constants[5];
		types[constants[3]] = (byte)constants[9];
		types[constants[1]] = (byte)constants[0];
		types[constants[6]] = (byte)constants[9];
		types[constants[12]] = (byte)constants[5];
		types[constants[13]] = (byte)constants[9];
		types[constants[14]] = (byte)constants[0];
		types[constants[15]] = (byte)constants[9];
		types[constants[16]] = (byte)constants[5];
		types[constants[17]] = (byte)constants[9];
		types[constants[18]] = (byte)constants[0];
		types[constants[19]] = (byte)constants[9];
		types[constants[20]] = (byte)constants[5];
		types[constants[8]] = (byte)constants[9];
		types[constants[10]] = (byte)constants[0];
		types[constants[21]] = (byte)constants[9];
		types[constants[22]] = (byte)constants[5];
		types[constants[23]] = (byte)constants[9];
		types[constants[24]] = (byte)constants[0];
		types[constants[25]] = (byte)constants[9];
		types[constants[26]] = (byte)constants[5];
		types[constants[27]] = (byte)constants[9];
		types[constants[28]] = (byte)constants[0];
		tileTypes = types;
		// Angle boundaries; frame i covers the range from angles[i] to angles[i + 1].
		int[] angles = new int[constants[22]];
		angles[constants[0]] = constants[0];
		angles[constants[9]] = constants[8];
		angles[constants[5]] = constants[29];
		angles[constants[3]] = constants[30];
		angles[constants[1]] = constants[31];
		angles[constants[6]] = constants[32];
		angles[constants[12]] = constants[33];
		angles[constants[13]] = constants[34];
		angles[constants[14]] = constants[35];
		angles[constants[15]] = constants[36];
		angles[constants[16]] = constants[37];
		angles[constants[17]] = constants[38];
		angles[constants[18]] = constants[39];
		angles[constants[19]] = constants[40];
		angles[constants[20]] = constants[41];
		angles[constants[8]] = constants[42];
		angles[constants[10]] = constants[43];
		angles[constants[21]] = constants[44];
		tileMap = angles;
		// Per-frame flag passed to Renderer.drawFrame together with the type's entry.
		int[] flags = new int[constants[10]];
		flags[constants[0]] = constants[0];
		flags[constants[9]] = constants[0];
		flags[constants[5]] = constants[0];
		flags[constants[3]] = constants[13];
		flags[constants[1]] = constants[12];
		flags[constants[6]] = constants[12];
		flags[constants[12]] = constants[12];
		flags[constants[13]] = constants[5];
		flags[constants[14]] = constants[5];
		flags[constants[15]] = constants[3];
		flags[constants[16]] = constants[3];
		flags[constants[17]] = constants[1];
		flags[constants[18]] = constants[6];
		flags[constants[19]] = constants[6];
		flags[constants[20]] = constants[6];
		flags[constants[8]] = constants[9];
		tileFlags = flags;
	}
	
	
	public static void clears()
	{
	}
	
	
	/**
	 * constants[0] is 0 and is used as zero throughout; [3] is 3, [5] is 2 and [9] is 1, from
	 * string lengths.
	 */
	private static void initConstants()
	{
		constants = new int[45];
		constants[0] = (0x52 ^ 0x5a) & ~(0xa2 ^ 0xaa);
		constants[1] = 78 + 40 - -32 + 24 ^ 2 + 96 - -53 + 19;
		constants[2] = 0xc0 ^ 0xbd ^ (0x7a ^ 0x3b);
		constants[3] = "   ".length();
		constants[4] = 7 ^ 0x21 ^ (0x14 ^ 0x2c);
		constants[5] = "  ".length();
		constants[6] = 0xe ^ 0xb;
		constants[7] = -(0x2a ^ 0x2f);
		constants[8] = 28 + 119 - 126 + 170 ^ 88 + 163 - 109 + 34;
		constants[9] = " ".length();
		constants[10] = 59 + 102 - 76 + 94 ^ 38 + 140 - 86 + 71;
		constants[11] = 0x8c ^ 0x95;
		constants[12] = 145 + 144 - 172 + 64 ^ 163 + 109 - 164 + 71;
		constants[13] = 0x1e ^ 0x19;
		constants[14] = 0xe ^ 6;
		constants[15] = 0xa2 ^ 0xab;
		constants[16] = 0x9d ^ 0x97;
		constants[17] = 0x60 ^ 0x6b;
		constants[18] = 0x28 ^ 0x24;
		constants[19] = 0x8d ^ 0x80;
		constants[20] = 0x9b ^ 0x95;
		constants[21] = 0xa1 ^ 0x89 ^ (0x20 ^ 0x19);
		constants[22] = 21 + 175 - 51 + 43 ^ 136 + 57 - 69 + 50;
		constants[23] = 0xbc ^ 0xaf;
		constants[24] = 0xbb ^ 0xa9 ^ (0x8b ^ 0x8d);
		constants[25] = 0x2c ^ 0x51 ^ (0x3e ^ 0x56);
		constants[26] = 0x79 ^ 0x6f;
		constants[27] = 0xa2 ^ 0xb5;
		constants[28] = 0x2e ^ 0x61 ^ (0x5f ^ 8);
		constants[29] = 0x37 ^ 0x12;
		constants[30] = 0x9d ^ 0xa9;
		constants[31] = 0x50 ^ 0x1b;
		constants[32] = 37 + 104 - 119 + 105 ^ (0x8b ^ 0x9d);
		constants[33] = (0xce ^ 0x8b) + (0x4c ^ 0x15) - (0x38 ^ 0x59) + (0x25 ^ 0x67);
		constants[34] = " ".length() + (0xfa ^ 0xa5) - -(0x75 ^ 0x6b) + (6 ^ 0x16);
		constants[35] = 37 + 106 - 53 + 75;
		constants[36] = 173 + 190 - 264 + 96;
		constants[37] = 59 + 22 - 49 + 140 + (0x5e ^ 0x58) - (106 + 118 - 138 + 46) + (40 + 63 - -17 + 51);
		constants[38] = (0x1a ^ 0x4c) + (49 + 53 - -116 + 12) - (13 + 53 - -18 + 44) + (0x18 ^ 0x34);
		constants[39] = 150 + 246 - 368 + 227;
		constants[40] = -(~0x50ce & 0x72ef) & (~0x14c2 & 0x37ff);
		constants[41] = ~0x600c & 0x613f;
		constants[42] = ~0x483d & 0x497f;
		constants[43] = ~0x2486 & 0x25df;
		constants[44] = ~0x7a0d & 0x7b7f;
	}
	
	
	private static boolean notEquals(int left, int right)
	{
		return left != right;
	}
	
	
	private static boolean notEquals(Object left, Object right)
	{
		return left != right;
	}
	
	
	private static boolean smallerThan(int left, int right)
	{
		return left < right;
	}
	
	
	private static boolean biggerThan(int left, int right)
	{
		return left > right;
	}
	
	
	private static boolean biggerOrEqual(int left, int right)
	{
		return left >= right;
	}
	
	
	private static boolean smallerOrEqual(int left, int right)
	{
		return left <= right;
	}
	
	
	private static int[] constants;
	
	
	private static int[] tileFlags;
	
	
	private static int[] tileMap;
	
	
	private static byte[] tileTypes;
}
