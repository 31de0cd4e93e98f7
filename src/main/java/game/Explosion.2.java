/*
 * Draws and animates explosion actors. An explosion with a nonzero team is painted as a plain
 * Actor. Otherwise, type codes 13, 31 and 27 get a single fixed image, and every other type is
 * built from three layout-table layers with an animated overlay and a name label. update3 picks
 * that overlay from the player's hit points, stats slot, target and current power. updateMovement
 * clears every explosion's overlay so the next update3 chooses it again. overlayLayer and
 * frameCounter are set by update3 and advanced by paintSkill.
 */
package game;

public final class Explosion extends Actor {

	public ExplosionDef explosionDef;
	public final void paintSkill(ScaledGraphics g) {
		// Nothing is drawn while the actor is off screen or its state is 15.
		if (isTrue((isVisibleOnScreen() ? 1 : 0)) && notEqualInts(state, 15)) {
			// A nonzero team falls back to Actor's painting, and a null explosionDef draws
			// nothing.
			if (isTrue(team)) {
				super.paintSkill(g);
			} else if (isNotNull(explosionDef)) {
				if (equalInts(explosionDef.typeCode, 13)) {
					// Image 988 is drawn one pixel above the top edge (posY - radius - 1) only
					// when this explosion is the player's nearestEnemy.
					if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
						Renderer.drawIndexed(g, 988, posX, posY - radius - 1, 0, 33);
					}
					Renderer.drawIndexed(g, 1060, posX, posY, 0, 33);
					// Type 13 also prints the GameConfig.build number, raised 12 pixels plus one
					// font height above posY.
					Font.labelFont.drawString(g, String.valueOf(GameConfig.build), posX, posY - 10 - 2 - Font.metrics.getHeight(), 2);
				} else if (equalInts(explosionDef.typeCode, 31)) {
					if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
						Renderer.drawIndexed(g, 988, posX, posY - radius - 1, 0, 33);
					}
					Renderer.drawIndexed(g, 1291, posX, posY, 0, 33);
				} else if (equalInts(explosionDef.typeCode, 27)) {
					if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
						Renderer.drawIndexed(g, 988, posX, posY - radius - 1, 0, 33);
					}
					Renderer.drawIndexed(g, 1224, posX, posY, 0, 33);
				} else {
					// Each layer k takes its slot index from frameTable[animFrame][k][0], its x
					// offset from [1] and its y offset from [2]; the slot adds its own offsets.
					LayoutTable layoutTable = World.layouts[explosionDef.baseIndex];
					LayoutTable layoutTable1 = World.layouts[explosionDef.variant];
					LayoutTable layoutTable2 = World.layouts[explosionDef.rightIndex];
					// Direction 1 adds the x offsets, and any other direction subtracts them and
					// passes flags 2, 24. Example: posX 100, table x 5, slot offsetX 3 gives 108
					// for direction 1 and 92 otherwise.
					if (equalInts(direction, 1)) {
						Renderer.drawIndexed(g, layoutTable.slots[Actor.frameTable[animFrame][0][0]].image, posX + Actor.frameTable[animFrame][0][1] + layoutTable.slots[Actor.frameTable[animFrame][0][0]].offsetX, posY - Actor.frameTable[animFrame][0][2] + layoutTable.slots[Actor.frameTable[animFrame][0][0]].offsetY, 0, 0);
						Renderer.drawIndexed(g, layoutTable1.slots[Actor.frameTable[animFrame][1][0]].image, posX + Actor.frameTable[animFrame][1][1] + layoutTable1.slots[Actor.frameTable[animFrame][1][0]].offsetX, posY - Actor.frameTable[animFrame][1][2] + layoutTable1.slots[Actor.frameTable[animFrame][1][0]].offsetY, 0, 0);
						Renderer.drawIndexed(g, layoutTable2.slots[Actor.frameTable[animFrame][2][0]].image, posX + Actor.frameTable[animFrame][2][1] + layoutTable2.slots[Actor.frameTable[animFrame][2][0]].offsetX, posY - Actor.frameTable[animFrame][2][2] + layoutTable2.slots[Actor.frameTable[animFrame][2][0]].offsetY, 0, 0);
					} else {
						Renderer.drawIndexed(g, layoutTable.slots[Actor.frameTable[animFrame][0][0]].image, posX - Actor.frameTable[animFrame][0][1] - layoutTable.slots[Actor.frameTable[animFrame][0][0]].offsetX, posY - Actor.frameTable[animFrame][0][2] + layoutTable.slots[Actor.frameTable[animFrame][0][0]].offsetY, 2, 24);
						Renderer.drawIndexed(g, layoutTable1.slots[Actor.frameTable[animFrame][1][0]].image, posX - Actor.frameTable[animFrame][1][1] - layoutTable1.slots[Actor.frameTable[animFrame][1][0]].offsetX, posY - Actor.frameTable[animFrame][1][2] + layoutTable1.slots[Actor.frameTable[animFrame][1][0]].offsetY, 2, 24);
						Renderer.drawIndexed(g, layoutTable2.slots[Actor.frameTable[animFrame][2][0]].image, posX - Actor.frameTable[animFrame][2][1] - layoutTable2.slots[Actor.frameTable[animFrame][2][0]].offsetX, posY - Actor.frameTable[animFrame][2][2] + layoutTable2.slots[Actor.frameTable[animFrame][2][0]].offsetY, 2, 24);
					}
					// The overlay is drawn only after update3 has set it and reset frameCounter
					// from the -1 that updateMovement leaves.
					if (isNonNegative(frameCounter) && isNotNull(overlayLayer) && isZero(team)) {
						Renderer.drawIndexed(g, overlayLayer.frames[frameCounter].image, posX + overlayLayer.frames[frameCounter].offsetX, posY + overlayLayer.frames[frameCounter].offsetY, 0, 3);
						// The frame advances every second tick and wraps to 0. With 4 frames,
						// index 3 goes back to 0.
						if ( isZero(Clock.ticks % 2)) {
							frameCounter++;
							if (frameCounter >= overlayLayer.frames.length) {
								frameCounter = 0;
							}
						}
					}
					// When this is the nearest enemy, the label is raised 4 more pixels (7 instead
					// of 3) to clear image 988.
					if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
						Font.nameFont.drawString(g, explosionDef.label + " [" + explosionDef.typeCode + "]", posX, posY - radius - Font.metrics.getHeight() - 7, 2, Font.nameColor);
						Renderer.drawIndexed(g, 988, posX, posY - radius - 2, 0, 33);
					} else {
						Font.nameFont.drawString(g, explosionDef.label + " [" + explosionDef.typeCode + "]", posX, posY - radius - 3 - Font.metrics.getHeight(), 2, Font.nameColor);
					}
				}
			}
		}
	}
	public Explosion(int state, int x, int y, int type) {
		posX = x;
		posY = y;
		this.state = state;
		// type indexes explosionDefs directly, so the table must be filled and type must be in
		// range.
		explosionDef = explosionDefs[type];
	}

	public final void update3() {
		// The overlay is chosen only while it is null, so a choice holds until updateMovement
		// clears it.
		if (isNull(overlayLayer)) {
			// type code expected for each stats slot
			byte[] bArr = new byte[7];
			bArr[0] = (byte) -1;
			bArr[1] = (byte) 9;
			bArr[2] = (byte) 9;
			bArr[3] = (byte) 10;
			bArr[4] = (byte) 10;
			bArr[5] = (byte) 11;
			bArr[6] = (byte) 11;
			byte[] bArr2 = bArr;
			// Slot 0 is excluded by the > 0 check. Example: hitPoints 9, slot 3 expects code 10,
			// so only a type-10 explosion matches.
			if (greaterOrEqual(Actor.instance().hitPoints, 9) && lessOrEqual(Actor.instance().hitPoints, 10) && greaterThanZero(Actor.instance().stats.slot) && equalInts(bArr2[Actor.instance().stats.slot], explosionDef.typeCode)) {
				if (isNotNull(Actor.instance().target)) {
					// With a target, overlay 62 is set only when the target's index is its last
					// cell; otherwise the overlay stays null and is retried on the next update.
					if (isNotNull(Actor.instance().target) && equalInts(Actor.instance().target.index + 1, Actor.instance().target.cells.length)) {
						overlayLayer = World.overlays[62];
						frameCounter = 0;
					}
				} else {
					overlayLayer = World.overlays[57];
					frameCounter = 0;
				}
			} else {
				World.refreshPalette();
				byte b = World.currentPower();
				// With no target and a matching power, overlay 57 is used. With a target and a
				// matching power, overlay 62 is used at the last cell and 57 otherwise. A mismatch
				// leaves it null.
				if (!isNull(Actor.instance().target) || notEqualInts(b, explosionDef.typeCode)) {
					if (isNotNull(Actor.instance().target) && equalInts(b, explosionDef.typeCode)) {
						if (equalInts(Actor.instance().target.index + 1, Actor.instance().target.cells.length)) {
							overlayLayer = World.overlays[62];
						} else {
							overlayLayer = World.overlays[57];
						}
						frameCounter = 0;
					}
				} else {
					overlayLayer = World.overlays[57];
					frameCounter = 0;
				}
			}
		}
		// The base update runs on every call, whether or not an overlay was chosen.
		super.update3();
	}
	public static void updateMovement() {
		for (int i = 0; lessThan(i, World.explosions.size()); i++) {
			Explosion explosion = (Explosion) World.explosions.elementAt(i);
			explosion.overlayLayer = null;
			// A frameCounter of -1 fails paintSkill's non-negative check, so no overlay frame is
			// drawn from a stale index.
			explosion.frameCounter = -1;
		}
	}
	public static void cinitclone() {
	}
	public static void clears() {
	}
	private static boolean notEqualInts(int i, int i0) { return (i != i0); }
	private static boolean isZero(int i) { return (i == 0); }
	private static boolean lessThan(int i, int i1) { return (i < i1); }
	private static boolean equalInts(int i, int i1) { return (i == i1); }
	private static boolean isNull(Object obj) { return (obj == null); }
	private static boolean lessOrEqual(int i, int i1) { return (i <= i1); }
	private static boolean isNotNull(Object obj) { return (obj != null); }
	private static boolean greaterOrEqual(int i, int i0) { return (i >= i0); }
	private static boolean greaterThanZero(int i) { return (i > 0); }
	/**
	 * A nonzero int counts as true, matching the 1/0 values the ternaries pass in.
	 */
	private static boolean isTrue(int i) { return (i != 0); }
	private static boolean isNonNegative(int i) { return (i >= 0); }
	static {
		Static.regClass(14);
		cinitclone();
    }
	/**
	 * Shared definition table indexed by the constructor's type argument.
	 */
	public static ExplosionDef[] explosionDefs;
}
