/*
 * Explosion is an actor that picks an overlay animation and draws itself from a shared definition
 * table. The constructor takes its ExplosionDef from the static explosionDefs array. update3
 * chooses an overlay from World.overlays only while overlayLayer is null, using the player's
 * ammo2, context.count, carried progress or the world phase, each compared with the definition's
 * typeCode. paintSkill draws either a fixed image for three special type codes, or three layered
 * parts placed through Actor.frameTable, then the cycling overlay and a label. updateMovement
 * clears every npc's overlay so the next update3 picks again.
 */
package game;

public final class Explosion extends Actor {
	
	/**
	 * Set once by the constructor; its typeCode selects both the overlay in update3 and the
	 * drawing branch in paintSkill.
	 */
	public ExplosionDef explosionDef;
	/**
	 * Shared by all instances and indexed by the constructor's defIndex, so it must be filled
	 * before any Explosion is built.
	 */
	public static ExplosionDef[] explosionDefs;
	/**
	 * Index table read by every method; initConstants sizes it to 24 and no read elsewhere goes
	 * past index 23.
	 */
	private static int[] constants;
	static {
		Static.regClass(14);
		// Every method here reads constants, so the table must be filled here in the static
		// block before any instance or static call.
		cinitclone();
	}
	
	private static boolean lessThan(int io, int i) {
		return io < i;
	}
	
	private static boolean isTrue(int i) {
		return i != 0;
	}
	
	/**
	 * Builds a fresh array on each call, so a second call through cinitclone replaces the table
	 * rather than changing it in place.
	 */
	private static void initConstants() {
		constants = new int[24];
		constants[0] = (0x36 ^ 0x75) & ~(0xEB ^ 0xA8);
		constants[1] = -" ".length();
		constants[2] = 0x74 ^ 0x5F ^ (0x6A ^ 0x46);
		constants[3] = " ".length();
		constants[4] = "  ".length() ^ (0x66 ^ 0x6D);
		constants[5] = "  ".length();
		constants[6] = "   ".length();
		constants[7] = 0x18 ^ 0x12;
		constants[8] = 121 + 40 - -4 + 6 ^ 157 + 136 - 202 + 84;
		constants[9] = 0x30 ^ 0x35;
		constants[10] = 0x4B ^ 0x40;
		constants[11] = 0x2 ^ 0x53 ^ (0x13 ^ 0x44);
		constants[12] = 0x48 ^ 0x76;
		constants[13] = 0x59 ^ 0x31 ^ (0x70 ^ 0x21);
		constants[14] = 0x53 ^ 0x5C;
		constants[15] = 0x46 ^ 0x5C ^ (0xAF ^ 0xB8);
		constants[16] = ~0x5022 & 0x53FE;
		constants[17] = 0x23 ^ 0x41 ^ (0x2 ^ 0x41);
		constants[18] = -(~0x616 & 0x6E17) & (~0x1318 & 0x7F3C);
		constants[19] = 0x73 ^ 0x6C;
		constants[20] = ~0 & 0x50B;
		constants[21] = 0x4C ^ 0x57;
		constants[22] = ~0x4931 & 0x4DF9;
		constants[23] = 0x79 ^ 0x61;
	}
	
	/**
	 * Does its own work only while overlayLayer is null, so once an overlay is set it is kept
	 * until updateMovement clears it; super.update3 runs in every case.
	 */
	public final void update3() {
		if (isNull(overlayLayer)) {
			// expected type code for each stats index
			byte[] typeTable = new byte[constants[2]];
			typeTable[constants[0]] = (byte) constants[1];
			typeTable[constants[3]] = (byte) constants[4];
			typeTable[constants[5]] = (byte) constants[4];
			typeTable[constants[6]] = (byte) constants[7];
			typeTable[constants[8]] = (byte) constants[7];
			typeTable[constants[9]] = (byte) constants[10];
			typeTable[constants[11]] = (byte) constants[10];
			byte[] typeCodes = typeTable;
			
			// context.count must be above zero and within typeCodes, so index zero never matches.
			if (greaterOrEqual(Actor.instance().ammo2, constants[4])
					&& lessOrEqual(Actor.instance().ammo2, constants[7])
					&& greaterThanZero(Actor.instance().context.count)
					&& equalInts(typeCodes[Actor.instance().context.count], explosionDef.typeCode)) {
				// With a carried object, the overlay is set only when carried.phase plus
				// constants[3] equals targets.length; otherwise overlayLayer stays null and the
				// whole test runs again on the next update.
				if (isNotNull(Actor.instance().carried)) {
					if (isNotNull(Actor.instance().carried)
							&& equalInts(Actor.instance().carried.phase + constants[3],
									Actor.instance().carried.targets.length)) {
						overlayLayer = World.overlays[constants[12]];
						frameCounter = constants[0];
					}
				} else {
					overlayLayer = World.overlays[constants[13]];
					frameCounter = constants[0];
				}
			} else {
				// Reached when the ammo2 range or the type-table match fails; the world phase is
				// then compared with typeCode instead of the table entry.
				World.refresh();
				byte phase = World.getPhase();
				
				// Only two cases set an overlay: carried present with phase equal to typeCode
				// (overlay 12 or 13 by carried progress), or no carried object with phase equal to
				// typeCode (overlay 13). No carried object and a different phase leaves
				// overlayLayer null.
				if (!isNull(Actor.instance().carried) || notEqualInts(phase, explosionDef.typeCode)) {
					if (isNotNull(Actor.instance().carried) && equalInts(phase, explosionDef.typeCode)) {
						if (equalInts(Actor.instance().carried.phase + constants[3],
								Actor.instance().carried.targets.length)) {
							overlayLayer = World.overlays[constants[12]];
							if (null != null)
								return;
						} else {
							overlayLayer = World.overlays[constants[13]];
						}
						frameCounter = constants[0];
					}
				} else {
					overlayLayer = World.overlays[constants[13]];
					frameCounter = constants[0];
				}
			}
		}
		super.update3();
	}
	
	private static boolean greaterOrEqual(int io, int i) {
		return io >= i;
	}
	
	private static boolean equalInts(int io, int i) {
		return io == i;
	}
	
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	
	private static boolean lessOrEqual(int io, int i) {
		return io <= i;
	}
	
	private static boolean greaterThanZero(int i) {
		return i > 0;
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	public static void clears() {
	}
	
	private static boolean isNonNegative(int i) {
		return i >= 0;
	}
	
	private static boolean isNull(Object object) {
		return object == null;
	}
	
	private static boolean notEqualInts(int io, int i) {
		return io != i;
	}
	
	/**
	 * Throws if explosionDefs is null or defIndex is outside it; overlayLayer starts null, so the
	 * first update3 chooses it.
	 */
	public Explosion(int state, int x, int y, int defIndex) {
		posX = x;
		posY = y;
		this.kind = state;
		explosionDef = explosionDefs[defIndex];
	}
	
	/**
	 * Everything after this runs only on screen, when kind is not constants[14] and team is zero.
	 */
	public final void paintSkill(ScaledGraphics scaledGraphics) {
		// Nothing is drawn off screen, or while in the state held by constants[14].
		if (isTrue(isVisibleOnScreen() ? 1 : 0)) {
			if (notEqualInts(kind, constants[14])) {
				// A nonzero team hands drawing to Actor and skips the label and overlay below.
				if (isTrue(team)) {
					super.paintSkill(scaledGraphics);
					return;
				}
				// Each of the three special type codes draws one fixed image at the actor's
				// position and returns early, skipping the layered parts, the overlay and the
				// label.
				if (isNotNull(explosionDef)) {
					if (equalInts(explosionDef.typeCode, constants[15])) {
						// The marker over this actor's head appears only when it is the player's
						// nearest enemy.
						if (isNotNull(Actor.instance().nearestEnemy)
								&& isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
							Renderer.draw(scaledGraphics, constants[16], posX, posY - height - constants[3],
									constants[0], constants[17]);
						}
						Renderer.draw(scaledGraphics, constants[18], posX, posY, constants[0],
								constants[17]);
						// The score is drawn only for the constants[15] type, above the image by
						// constants[7] plus constants[5] plus one line height.
						Font.plain.drawString(scaledGraphics, String.valueOf(GameState.score), posX,
								posY - constants[7] - constants[5] - Font.metrics.getHeight(), constants[5]);
						return;
					}
					if (equalInts(explosionDef.typeCode, constants[19])) {
						if (isNotNull(Actor.instance().nearestEnemy)
								&& isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
							Renderer.draw(scaledGraphics, constants[16], posX, posY - height - constants[3],
									constants[0], constants[17]);
						}
						Renderer.draw(scaledGraphics, constants[20], posX, posY, constants[0],
								constants[17]);
						return;
					}
					if (equalInts(explosionDef.typeCode, constants[21])) {
						if (isNotNull(Actor.instance().nearestEnemy)
								&& isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
							Renderer.draw(scaledGraphics, constants[16], posX, posY - height - constants[3],
									constants[0], constants[17]);
						}
						Renderer.draw(scaledGraphics, constants[22], posX, posY, constants[0],
								constants[17]);
						return;
					}
					// The three parts come from separate layout tables;
					// Actor.frameTable[animFrame][part] holds, at constants[0], constants[3] and
					// constants[5], the slot index and the x and y offsets for each part.
					SlotTable layoutTable = World.layouts[explosionDef.leftIndex];
					SlotTable layoutTable2 = World.layouts[explosionDef.variant];
					SlotTable layoutTable3 = World.layouts[explosionDef.rightIndex];
					// Facing adds the x offsets and the other direction subtracts them with
					// different draw flags. Example: posX 100, frame dx 6, slot offsetX 2 gives x
					// 108 here and 92 mirrored; y is the same for both.
					if (equalInts(direction, constants[3])) {
						Renderer.draw(scaledGraphics,
								layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].image,
								posX
										+ Actor.frameTable[animFrame][constants[0]][constants[3]]
										+ layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[0]][constants[5]]
										+ layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetY,
								constants[0], constants[0]);
						Renderer.draw(scaledGraphics,
								layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].image,
								posX
										+ Actor.frameTable[animFrame][constants[3]][constants[3]]
										+ layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[3]][constants[5]]
										+ layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetY,
								constants[0], constants[0]);
						Renderer.draw(scaledGraphics,
								layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].image,
								posX
										+ Actor.frameTable[animFrame][constants[5]][constants[3]]
										+ layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[5]][constants[5]]
										+ layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetY,
								constants[0], constants[0]);
						if (null != null)
							return;
					} else {
						Renderer.draw(scaledGraphics,
								layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].image,
								posX
										- Actor.frameTable[animFrame][constants[0]][constants[3]]
										- layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[0]][constants[5]]
										+ layoutTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetY,
								constants[5], constants[23]);
						Renderer.draw(scaledGraphics,
								layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].image,
								posX
										- Actor.frameTable[animFrame][constants[3]][constants[3]]
										- layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[3]][constants[5]]
										+ layoutTable2.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetY,
								constants[5], constants[23]);
						Renderer.draw(scaledGraphics,
								layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].image,
								posX
										- Actor.frameTable[animFrame][constants[5]][constants[3]]
										- layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetX,
								posY - Actor.frameTable[animFrame][constants[5]][constants[5]]
										+ layoutTable3.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetY,
								constants[5], constants[23]);
					}
					// The overlay needs a set layer and a frameCounter of zero or more;
					// updateMovement resets frameCounter to constants[1].
					if (isNonNegative(frameCounter) && isNotNull(overlayLayer) && isZero(team)) {
						Renderer.draw(scaledGraphics, overlayLayer.frames[frameCounter].count,
								posX + overlayLayer.frames[frameCounter].index,
								posY + overlayLayer.frames[frameCounter].delay, constants[0], constants[6]);
						// The counter advances by constants[3] only on ticks divisible by
						// constants[5], and wraps to constants[0] once it reaches frames.length;
						// with four frames, a counter at 4 goes back to 0.
						if (isZero(Clock.ticks % constants[5])) {
							frameCounter += constants[3];
							if (greaterOrEqual(frameCounter, overlayLayer.frames.length)) {
								frameCounter = constants[0];
							}
						}
					}
					// The label reads label, then typeCode in brackets, so "Gate" with code 7
					// shows "Gate [7]". For the nearest enemy it sits higher and the marker is
					// drawn below it.
					if (isNotNull(Actor.instance().nearestEnemy)
							&& isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
						Font.large.drawString(scaledGraphics,
								new StringBuffer().append(explosionDef.label).append(" [").append(explosionDef.typeCode)
										.append("]").toString(),
								posX,
								posY - height - Font.metrics.getHeight() - constants[2],
								constants[5], Font.color);
						Renderer.draw(scaledGraphics, constants[16], posX, posY - height - constants[5],
								constants[0], constants[17]);
						return;
					}
					// Otherwise the label is placed constants[6] above the actor's height, with no
					// marker.
					Font.large.drawString(scaledGraphics,
							new StringBuffer().append(explosionDef.label).append(" [").append(explosionDef.typeCode)
									.append("]").toString(),
							posX,
							posY - height - constants[6] - Font.metrics.getHeight(),
							constants[5], Font.color);
				}
			}
		}
	}
	
	/**
	 * This resets every npc's overlay. Every element of World.npcs must be an Explosion, or
	 * the cast throws ClassCastException.
	 */
	public static void updateMovement() {
		int i = constants[0];
		while (lessThan(i, World.npcs.size())) {
			Explosion explosion = (Explosion) World.npcs.elementAt(i);
			explosion.overlayLayer = null;
			// With overlayLayer null, the next update3 on each npc chooses its overlay again.
			explosion.frameCounter = constants[1];
			i++;
		}
	}
	
	/**
	 * Called from the static block, so constants is ready before any method reads it.
	 */
	public static void cinitclone() {
		initConstants();
	}
}
