/**
 * Runs one update step of a skill effect as a state machine keyed on animPhase, reading the shared
 * static tables animations and constants27 together with World, Clock.tick and the player actor.
 * Each call to think() first checks that the current SpriteData entry can be drawn. It then
 * settles any pending hit and runs the handler for the current phase. The handler picks the frame
 * to show (animIndex3), moves posX and posY, and may change animPhase for the next tick. Hits go
 * to the Actor in frameData or the MapMarker in itemRef, either directly through showDamage or by
 * spawning PathNode effects and Seeker projectiles. After the phase handler, think2(), the removal
 * check and onTick() run in that order, except on the out-of-bounds reset path, which returns
 * early.
 */
public final class SkillEffect2 extends ItemGroup {

	/**
	 * Vertical position. Phases 1 and 6 add pauseTicks to it on every tick, phase 3 eases it
	 * toward a destination, and the out-of-bounds reset in phase 1 sets it back to constants27[1].
	 */
	public	int							posY;
	/**
	 * Destination used when animSet equals constants27[0]. Phase 3 reads its posX and posY, sets
	 * its reached flag on a close hit, and aims Seeker.launchAt at it otherwise.
	 */
	private	MapMarker					itemRef;
	/**
	 * Phases 2 hold until System.currentTimeMillis() is at least startTime + baseDelay, so this
	 * value together with baseDelay sets the earliest moment those phases can end.
	 */
	private	long						startTime;
	/**
	 * Phase 1 compares it with the clock for effects that do not drift, and returns to phase
	 * constants27[1] once more than 1200 ms have passed since this time.
	 */
	private	long						lastUpdateTime;
	/**
	 * Read throughout as visible ? 1 : 0. It selects palette-driven and chunk-driven frames,
	 * blinking, and direct hits, as against Seeker shots that start from originX.
	 */
	public	boolean						visible;
	/**
	 * Index of this effect's entry in animations. Every phase reads animations[animIndex2], so it
	 * must stay within that array's bounds.
	 */
	public	int							animIndex2;
	/**
	 * Passed to Seeker.launch on the visible ranged path. A positive value also makes removal call
	 * GoldUtil.release(this).
	 */
	public	short						anchorX;
	private	static	byte [][]			byteTable;
	private	static	byte [][]			lookupTables;
	/**
	 * Counter that each phase uses differently: a growing fall speed in phases 1 and 6, a tick
	 * count in phases 2 and 4, and in phase 3 a switch between the approach step (zero) and the
	 * return step (constants27[0]).
	 */
	private	int							pauseTicks;
	public	boolean						active;
	/**
	 * Shared integer table from which every threshold, index and phase number in this class comes.
	 * The instance initializer for facing reads it, so it must be filled before any SkillEffect2
	 * is constructed, or construction throws a NullPointerException.
	 */
	private	static	int []				constants27;
	/**
	 * Countdown after a tile bounce in phase 1. While it is positive, no further bounce can fire,
	 * and it drops by constants27[0] on each in-bounds tick.
	 */
	private	int							pauseTimer;
	/**
	 * When this is non-null, the body of think() runs even if the animation's reach is non-zero.
	 */
	private	SyncVector					ai;
	/**
	 * A non-null value here or in homeSpot sends phase 3 to updateChained() instead of its own
	 * approach logic.
	 */
	private	SkillEffect2				chainedEffect;
	/**
	 * Half of this width offsets directional spawns to the side the effect faces when it strikes.
	 */
	public	int							bodyWidth;
	private	byte						animIndex;
	/**
	 * Passed unchanged, together with gridX, to showDamage and to Seeker.launch for every hit this
	 * effect delivers.
	 */
	public	int							gridY;
	public	int							gridX;
	/**
	 * Shared sprite table indexed by animIndex2. The images, palette, chunks, flags and reach of
	 * each entry drive frame choice and movement.
	 */
	public	static	SpriteData []		animations;
	public	boolean						alive;
	/**
	 * When set, the sprite sheet of its active scene decides how momentum drifts in phase 1.
	 * Otherwise Actor.instance() is consulted.
	 */
	public	static	Actor				currentTarget;
	/**
	 * Home point: phase 3 returns here and leashes posX to within reach of targetX, and phase 6
	 * lands exactly on targetY.
	 */
	public	int							targetX;
	public	boolean						active3;
	/**
	 * Direction factor that phase 3 rewrites after each strike step (constants27[0] when posX is
	 * left of the destination, constants27[3] otherwise). It scales Seeker offsets and is passed
	 * to one spawnFacing call.
	 */
	public	int							facing = SkillEffect2.constants27[0];
	public	boolean						autoRemove;
	/**
	 * Actor that receives hits. It is read without null checks whenever animSet is zero, and it is
	 * cleared only by the pending-hit delivery at the start of think().
	 */
	private	Actor						frameData;
	/**
	 * Phase 3 runs its own approach only when this is not positive. Otherwise it calls
	 * updateIdle().
	 */
	private	short						effectId;
	private	Actor						homeSpot;
	private	static	Camera				defaultSprite;
	public	int							targetY;
	/**
	 * Half of it is subtracted from posY to place some hit spawns at mid-body height.
	 */
	public	int							cellSize;
	/**
	 * Shared delay added to startTime before phase 2 may move on.
	 */
	private	static	long				baseDelay;
	private	int							cooldown2;
	/**
	 * A negative value forces animPhase to constants27[0] unless cooldown equals constants27[3],
	 * and it also enables removal when removeWhenDone is set. The out-of-bounds reset reloads it
	 * from the current animation's offset.
	 */
	public	int							actionType;
	/**
	 * Selects the handler in the switch inside think(). Zero makes the update gate fail, and so
	 * nothing is updated.
	 */
	public	int							animPhase;
	/**
	 * Start x passed to Seeker.launch when a ranged strike happens while the effect is not
	 * visible.
	 */
	public	short						originX;
	/**
	 * Position within the current palette or chunk row. Each phase wraps it back to constants27[1]
	 * when it passes the row length.
	 */
	private	int							frameIndex;
	public	int							posX;
	/**
	 * Chooses the destination in phase 3: zero means frameData, constants27[0] means itemRef. Any
	 * other value leaves the destination at constants27[1] on both axes.
	 */
	private	int							animSet;
	public	boolean						enabled;
	private	byte						attackMode;
	/**
	 * Horizontal drift added to posX in phase 1. Phase 3 reuses it as a count of approach ticks
	 * that forces a strike once it exceeds constants27[54].
	 */
	private	int							momentum;
	public	boolean						active2;
	/**
	 * Marks a hit still owed to frameData. At the start of think() it is delivered through
	 * showDamage and cleared, unless animPhase equals constants27[13].
	 */
	public	boolean						dirty;
	/**
	 * Its remainder (cooldown % n) lengthens the waits in phases 2 and 4. Java's % keeps the sign
	 * of the dividend, so a negative cooldown shortens them instead.
	 */
	public	short						cooldown;
	private	boolean						removeWhenDone;
	/**
	 * Frame chosen for this tick. When visible is false, the update gate requires it to index a
	 * non-null image in the current entry.
	 */
	private	int							animIndex3;

	/**
	 * Advances the effect by one tick. Apart from the state it changes, its only outputs are the
	 * calls to showDamage, PathNode, Seeker, World and onTick.
	 */
	public final void think() {
		int canRun;
		// Because of operator precedence, the image-range check applies only when visible is
		// false. A visible effect passes with any animIndex3, provided its entry and images array
		// exist and animPhase is non-zero.
		if (isNotNull(animations[this.animIndex2]) && isNotNull(animations[this.animIndex2].images) && (!isZero(visible ? 1 : 0)
				|| lessThan(animIndex3, animations[this.animIndex2].images.length) && isNotNull(animations[this.animIndex2].images[animIndex3])) && isNonZero(animPhase)) {
			canRun = constants27[0];
		} else {
			canRun = constants27[1];
		}
		if (isNonZero(canRun)) {
			// With no target actor, an effect whose animIndex2 equals constants27[4], [5] or [6]
			// is forced into phase constants27[9] before the phase switch runs.
			if (isNull(frameData) && (!notEqual(this.animIndex2, constants27[4]) || !notEqual(this.animIndex2, constants27[5])
					|| equalInt(this.animIndex2, constants27[6]))) {
				animPhase = constants27[9];
			}
			// The phase logic runs only for effects with an ai object or an animation whose reach
			// is zero. Others are left untouched for this tick.
			if (!isNull(ai) || isZero(animations[this.animIndex2].reach)) {
				// Delivers a hit left pending from an earlier tick and then drops frameData, so
				// the same hit cannot be applied twice.
				if (notEqual(animPhase, constants27[13]) && isNonZero(dirty ? 1 : 0)) {
					if (isNotNull(frameData)) {
						frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
						frameData = null;
					}
					dirty = constants27[1] != 0;
				}
				// Checked before the switch, so this override takes effect on this same tick.
				if (isNegative(actionType) && notEqual(cooldown, constants27[3])) {
					animPhase = constants27[0];
				}
				// The label lets the inner switch in phase 2 leave this outer switch directly with
				// break phase.
				phase: switch (animPhase) {
					// Free fall with drift: flags are cleared, pauseTicks grows by constants27[0]
					// per tick and is added to posY, so the fall speeds up. Starting from zero
					// with step s, after n ticks pauseTicks is n·s and posY has moved s·n(n+1)/2.
					case 1:
						enabled = constants27[1] != 0;
						active = constants27[1] != 0;
						alive = constants27[1] != 0;
						active2 = constants27[1] != 0;
						autoRemove = constants27[1] != 0;
						if (notEqual(this.animIndex2, constants27[14]) && notEqual(this.animIndex2, constants27[15])) {
							pauseTicks += constants27[0];
							posY += pauseTicks;
							// the scene of the target (or of the player) steers the horizontal drift
							if (isNotNull(currentTarget)) {
								if (isNotNull(currentTarget.activeScene)) {
									// A scene label above constants27[16] pushes momentum further
									// the way it already leans, every constants27[17]-th tick.
									// Above constants27[0] it gains constants27[18], and below
									// constants27[3] it loses that much.
									if (greaterThan(currentTarget.activeScene.spriteSheet.label, constants27[16])) {
										if (isZero(Clock.tick % constants27[17])) {
											if (greaterThan(momentum, constants27[0])) {
												momentum += constants27[18];
											} else if (lessThan(momentum, constants27[3])) {
												momentum -= constants27[18];
											}
										}
									} else if (isZero(Clock.tick % constants27[2])) {
										if (greaterThan(momentum, constants27[0])) {
											momentum -= constants27[0];
										} else if (lessThan(momentum, constants27[3])) {
											momentum += constants27[0];
										}
									}
								}
							} else if (isNotNull(Actor.instance()) && isNotNull(Actor.instance().activeScene)) {
								if (greaterThan(Actor.instance().activeScene.spriteSheet.label, constants27[16])) {
									if (isZero(Clock.tick % constants27[17])) {
										if (greaterThan(momentum, constants27[0])) {
											momentum += constants27[18];
										} else if (lessThan(momentum, constants27[3])) {
											momentum -= constants27[18];
										}
									}
								} else if (isZero(Clock.tick % constants27[2])) {
									if (greaterThan(momentum, constants27[0])) {
										momentum -= constants27[0];
									} else if (lessThan(momentum, constants27[3])) {
										momentum += constants27[0];
									}
								}
							}
							posX += momentum;
							int frame;
							// Chooses a fixed frame by testing animIndex2 against groups of table
							// entries. Only the final fallback depends on visible, picking
							// constants27[43] when visible and constants27[2] otherwise.
							if (notEqual(this.animIndex2, constants27[19]) && notEqual(this.animIndex2, constants27[20])) {
								if (notEqual(this.animIndex2, constants27[4]) && notEqual(this.animIndex2, constants27[21])
										&& notEqual(this.animIndex2, constants27[7]) && notEqual(this.animIndex2, constants27[5])
										&& notEqual(this.animIndex2, constants27[22]) && notEqual(this.animIndex2, constants27[23])) {
									if (notEqual(this.animIndex2, constants27[24]) && notEqual(this.animIndex2, constants27[25])
											&& notEqual(this.animIndex2, constants27[26]) && notEqual(this.animIndex2, constants27[27])
											&& notEqual(this.animIndex2, constants27[28]) && notEqual(this.animIndex2, constants27[29])
											&& notEqual(this.animIndex2, constants27[30])) {
										if (notEqual(this.animIndex2, constants27[31]) && notEqual(this.animIndex2, constants27[32])) {
											if (equalInt(this.animIndex2, constants27[6])) {
												frame = constants27[9];
											} else if (notEqual(this.animIndex2, constants27[33])
													&& notEqual(this.animIndex2, constants27[34])
													&& notEqual(this.animIndex2, constants27[35])
													&& notEqual(this.animIndex2, constants27[36])
													&& notEqual(this.animIndex2, constants27[37])
													&& notEqual(this.animIndex2, constants27[38])
													&& notEqual(this.animIndex2, constants27[39])) {
												if (equalInt(this.animIndex2, constants27[40])) {
													frame = constants27[17];
												} else if (equalInt(this.animIndex2, constants27[41])) {
													frame = constants27[18];
												} else if (equalInt(this.animIndex2, constants27[42])) {
													frame = constants27[43];
												} else if (isNonZero(visible ? 1 : 0)) {
													frame = constants27[43];
												} else {
													frame = constants27[2];
												}
											} else {
												frame = constants27[13];
											}
										} else {
											frame = constants27[44];
										}
									} else {
										frame = constants27[45];
									}
								} else {
									frame = constants27[46];
								}
							} else {
								frame = constants27[44];
							}
							animIndex3 = frame;
							// Bounds are the World limits scaled by constants27[47]. Only the
							// bottom is checked vertically, so an effect above the top edge is not
							// reset.
							if (lessOrEqual(posY, World.boundBottom * constants27[47]) && greaterOrEqual(posX, World.boundLeft * constants27[47])
									&& !greaterThan(posX, World.boundRight * constants27[47])) {
								// The bit test requires every bit of constants27[2] to be set in
								// the tile flags. Setting pauseTimer afterwards stops the same
								// tile from bouncing the effect again on the following ticks.
								if (isZero(pauseTimer) && equalInt(GameConfig.tileFlagsAt(posX, posY) & constants27[2], constants27[2])) {
									// A fall speed above constants27[45] is replaced by
									// constants27[48]. A slower one is negated, reversing the
									// vertical motion.
									if (greaterThan(pauseTicks, constants27[45])) {
										pauseTicks = constants27[48];
									} else {
										pauseTicks = -pauseTicks;
									}
									pauseTimer = constants27[49];
								}
								if (isPositive(pauseTimer)) {
									pauseTimer -= constants27[0];
								}
								// Leaves the phase switch, so think2, the removal check and onTick
								// still run for an in-bounds falling effect.
								break;
							}
							// left the playfield: reset
							pauseTicks = constants27[1];
							momentum = constants27[1];
							posX = posY = constants27[1];
							// The reset reloads actionType, animPhase, position and drift. The
							// return then skips think2, removal and onTick for this tick.
							actionType = getCurrentAnimation().offset;
							animPhase = constants27[1];
							if (lessThan(this.animIndex2, constants27[4])) {
								animIndex3 = constants27[1];
							} else {
								// Low indices restart on frame constants27[1]. The rest take a
								// frame from readTable keyed by the current tick.
								animIndex3 = readTable(Clock.tick);
							}
							cooldown2 = constants27[1];
							return;
						}
						// Effects with animIndex2 equal to constants27[14] or [15] skip falling
						// entirely. compareLong is positive only when more than 1200 ms have
						// passed since lastUpdateTime.
						if (isPositive(compareLong(System.currentTimeMillis() - lastUpdateTime, 1200L))) {
							animPhase = constants27[1];
						}
						break;
					// Hold phase: it counts ticks and ends by moving to phase constants27[18].
					// Visible effects past index constants27[20] cycle their palette instead of
					// using a fixed frame.
					case 2:
						{
							cooldown2 = constants27[1];
							if (isNonZero(visible ? 1 : 0) && greaterThan(this.animIndex2, constants27[20])) {
								// A missing palette makes this path do nothing, so the effect
								// stays in this phase without counting.
								if (isNotNull(animations[this.animIndex2].palette)) {
									pauseTicks += constants27[0];
									if (isZero(Clock.tick % constants27[2])) {
										frameIndex += constants27[0];
									}
									// Wraps the palette position. With a palette of length 4,
									// frameIndex runs 0,1,2,3 and then returns to constants27[1].
									if (greaterOrEqual(frameIndex, animations[this.animIndex2].palette.length)) {
										frameIndex = constants27[1];
									}
									animIndex3 = animations[this.animIndex2].palette[frameIndex];
									// Both the tick count and the time check must pass. With
									// cooldown 7 and constants27[43] equal to m, the count must
									// exceed m + 7 % m.
									if (greaterThan(pauseTicks, constants27[43] + cooldown % constants27[43])
											&& isNonNegative(compareLong(System.currentTimeMillis() - (startTime + baseDelay), 0L))) {
										animPhase = constants27[18];
										pauseTicks = constants27[1];
									}
								}
								break;
							}
							// Non-palette effects branch on the animation flags. Flag values
							// outside 0 to 5 leave the state unchanged for this tick.
							switch (animations[this.animIndex2].flags) {
								case 0:
								case 1:
								case 2:
								case 3:
									if (notEqual(this.animIndex2, constants27[19]) && notEqual(this.animIndex2, constants27[20])) {
										if (notEqual(this.animIndex2, constants27[31]) && notEqual(this.animIndex2, constants27[6])
												&& notEqual(this.animIndex2, constants27[21]) && notEqual(this.animIndex2, constants27[7])
												&& notEqual(this.animIndex2, constants27[5]) && notEqual(this.animIndex2, constants27[22])
												&& notEqual(this.animIndex2, constants27[25]) && notEqual(this.animIndex2, constants27[26])
												&& notEqual(this.animIndex2, constants27[32]) && notEqual(this.animIndex2, constants27[27])) {
											if (notEqual(this.animIndex2, constants27[4]) && notEqual(this.animIndex2, constants27[5])) {
												if (equalInt(this.animIndex2, constants27[42])) {
													animIndex3 = constants27[45];
												} else {
													animIndex3 = constants27[1];
												}
											} else {
												animIndex3 = constants27[44];
											}
										} else {
											animIndex3 = constants27[0];
										}
									} else {
										animIndex3 = constants27[0];
									}
									pauseTicks += constants27[0];
									// Unlike the palette path, this exit does not reset
									// pauseTicks, so the next phase starts with the count left
									// here.
									if (greaterThan(pauseTicks, constants27[43] + cooldown % constants27[43])
											&& isNonNegative(compareLong(System.currentTimeMillis() - (startTime + baseDelay), 0L))) {
										animPhase = constants27[18];
									}
									// A visible effect overrides the fixed frame with a blink
									// between frames constants27[1] and constants27[0], one frame
									// every constants27[50] ticks.
									if (isNonZero(visible ? 1 : 0)) {
										if (greaterThan(Clock.tick % constants27[50], constants27[0])) {
											animIndex3 = constants27[1];
										} else {
											animIndex3 = constants27[0];
										}
									}
									// Exits the outer phase switch directly, skipping the inner
									// switch's own break.
									break phase;
								// These flag values use a shorter wait with no time check: they
								// move on once pauseTicks exceeds cooldown % constants27[13].
								case 4:
								case 5:
									if (isZero(visible ? 1 : 0)) {
										if (lessThan(this.animIndex2, constants27[4])) {
											if (greaterThan(Clock.tick % constants27[45], constants27[0])) {
												animIndex3 = constants27[1];
											} else {
												animIndex3 = constants27[0];
											}
										} else {
											animIndex3 = lookupByte(Clock.tick);
										}
									} else {
										// Indexes the palette without a null check, unlike the
										// palette path above, so a visible effect on this path
										// needs a palette.
										animIndex3 = animations[this.animIndex2].palette[frameIndex];
									}
									pauseTicks += constants27[0];
									if (greaterThan(pauseTicks, cooldown % constants27[13])) {
										animPhase = constants27[18];
									}
									break;
								default:
									break;
							}
							break;
						}
					// Approach-and-strike phase. It runs only when neither chainedEffect nor
					// homeSpot is set and effectId is not positive. Otherwise the work goes to
					// updateChained() or updateIdle().
					case 3:
						{
							if (isNull(chainedEffect) && isNull(homeSpot)) {
								if (isNotPositive(effectId)) {
									// Visible chunk-animated effects take a simpler path that ends
									// at the break below. A null chunks array leaves them idle in
									// this phase.
									if (isNonZero(visible ? 1 : 0) && greaterThan(this.animIndex2, constants27[20])) {
										if (isNotNull(animations[this.animIndex2].chunks)) {
											if (isZero(pauseTicks)) {
												int destX = constants27[1];
												int destY = constants27[1];
												// The destination comes from frameData when animSet
												// is zero, so frameData must be non-null then or
												// this line throws.
												if (isZero(animSet)) {
													destX = frameData.posX;
													destY = frameData.posY;
												} else if (equalInt(animSet, constants27[0])) {
													destX = itemRef.posX;
													destY = itemRef.posY;
												}
												if (isZero(Clock.tick % constants27[2])) {
													frameIndex += constants27[0];
												}
												// Chunk row constants27[0] is used while the effect
												// is far from the destination on both axes, and row
												// constants27[1] otherwise. Finishing either row
												// switches pauseTicks to the return step.
												if (greaterOrEqual(TrigLookup.abs(destX - posX), constants27[51])
														&& greaterOrEqual(TrigLookup.abs(destY - posY), constants27[43])) {
													if (greaterOrEqual(frameIndex, animations[this.animIndex2].chunks[constants27[0]].length)) {
														pauseTicks = constants27[0];
														frameIndex = constants27[1];
													}
													animIndex3 = animations[this.animIndex2].chunks[constants27[0]][frameIndex];
													break;
												}
												if (greaterOrEqual(frameIndex, animations[this.animIndex2].chunks[constants27[1]].length)) {
													pauseTicks = constants27[0];
													frameIndex = constants27[1];
												}
												animIndex3 = animations[this.animIndex2].chunks[constants27[1]][frameIndex];
												break;
											}
											if (equalInt(pauseTicks, constants27[0])) {
												if (isNonZero(animations[this.animIndex2].flags) && isZero(active ? 1 : 0)
														&& isZero(active2 ? 1 : 0) && isZero(autoRemove ? 1 : 0)) {
													// Moves a fraction of the remaining gap each tick.
													// Integer division truncates toward zero, so once
													// the gap is smaller than the divisor the step is
													// zero and only the distance test below can end the
													// return.
													posX += (targetX - posX) / constants27[45];
													posY += (targetY - posY) / constants27[45];
												}
												// Within constants27[18] of the home point on both
												// axes, the effect moves to phase constants27[2]
												// with its counters cleared.
												if (lessThan(TrigLookup.abs(targetX - posX), constants27[18])
														&& lessThan(TrigLookup.abs(targetY - posY), constants27[18])) {
													animPhase = constants27[2];
													frameIndex = constants27[1];
													pauseTicks = constants27[1];
													momentum = constants27[1];
												}
											}
										}
										break;
									}
									// Non-chunk path. A fixed frame is chosen from animIndex2
									// first and may be replaced below by the approach, reach or
									// chunk frames.
									int frame;
									if (notEqual(this.animIndex2, constants27[19]) && notEqual(this.animIndex2, constants27[20])) {
										if (notEqual(this.animIndex2, constants27[21]) && notEqual(this.animIndex2, constants27[7])
												&& notEqual(this.animIndex2, constants27[5])) {
											if (equalInt(this.animIndex2, constants27[6])) {
												frame = constants27[46];
											} else if (notEqual(this.animIndex2, constants27[22])
													&& notEqual(this.animIndex2, constants27[25])
													&& notEqual(this.animIndex2, constants27[26])
													&& notEqual(this.animIndex2, constants27[32])
													&& notEqual(this.animIndex2, constants27[31])
													&& notEqual(this.animIndex2, constants27[28])
													&& notEqual(this.animIndex2, constants27[29])
													&& notEqual(this.animIndex2, constants27[30]) && notEqual(this.animIndex2, constants27[8])) {
												if (equalInt(this.animIndex2, constants27[41])) {
													frame = constants27[45];
												} else if (notEqual(this.animIndex2, constants27[40])
														&& notEqual(this.animIndex2, constants27[4])
														&& notEqual(this.animIndex2, constants27[6])
														&& notEqual(this.animIndex2, constants27[21])
														&& notEqual(this.animIndex2, constants27[5])
														&& notEqual(this.animIndex2, constants27[42])) {
													// Blinks between frame constants27[13] (or
													// constants27[1] for other flag values) and frame
													// constants27[0], every constants27[45] ticks.
													if (greaterThan(Clock.tick % constants27[45], constants27[0])) {
														if (equalInt(animations[this.animIndex2].flags, constants27[18])) {
															frame = constants27[13];
														} else {
															frame = constants27[1];
														}
													} else {
														frame = constants27[0];
													}
												} else {
													frame = attackFrame(Clock.tick);
												}
											} else {
												frame = constants27[13];
											}
										} else {
											frame = constants27[44];
										}
									} else {
										frame = constants27[44];
									}
									animIndex3 = frame;
									// pauseTicks zero is the approach-and-strike step, and
									// constants27[0] is the return step at the end of this case.
									if (isZero(pauseTicks)) {
										int destX = constants27[1];
										int destY = constants27[1];
										if (isZero(animSet)) {
											destX = frameData.posX;
											destY = frameData.posY;
										} else if (equalInt(animSet, constants27[0])) {
											destX = itemRef.posX;
											destY = itemRef.posY;
										}
										// Both distance tests here use the x gap only. Being near
										// on x, or having zero flags, replaces the frame with an
										// approach frame.
										if (!greaterOrEqual(TrigLookup.abs(destX - posX), constants27[47])
												|| !greaterOrEqual(TrigLookup.abs(destX - posX), constants27[18])
												|| isZero(animations[this.animIndex2].flags)) {
											int approachFrame;
											approach: {
												if (notEqual(this.animIndex2, constants27[4]) && notEqual(this.animIndex2, constants27[21])
														&& notEqual(this.animIndex2, constants27[7])
														&& notEqual(this.animIndex2, constants27[5])) {
													if (equalInt(this.animIndex2, constants27[6])) {
														approachFrame = constants27[46];
													} else {
														if (notEqual(this.animIndex2, constants27[22])
																&& notEqual(this.animIndex2, constants27[25])
																&& notEqual(this.animIndex2, constants27[26])
																&& notEqual(this.animIndex2, constants27[32])
																&& notEqual(this.animIndex2, constants27[31])
																&& notEqual(this.animIndex2, constants27[8])) {
															if (!notEqual(this.animIndex2, constants27[40])
																	|| !notEqual(this.animIndex2, constants27[4])
																	|| !notEqual(this.animIndex2, constants27[5])
																	|| equalInt(this.animIndex2, constants27[42])) {
																approachFrame = attackFrame(Clock.tick);
																break approach;
															}
															// An image array of exactly constants27[13] entries
															// selects frame constants27[1]. Other sizes fall
															// through to constants27[13].
															if (equalInt(animations[this.animIndex2].images.length, constants27[13])) {
																approachFrame = constants27[1];
																break approach;
															}
														}
														approachFrame = constants27[13];
													}
												} else {
													approachFrame = constants27[44];
												}
											}
											animIndex3 = approachFrame;
										}
										// Visible effects near the destination on x use a reach
										// frame that again depends on how many images the
										// animation has.
										if (isNonZero(visible ? 1 : 0) && (!greaterOrEqual(TrigLookup.abs(destX - posX), constants27[51])
												|| !greaterOrEqual(TrigLookup.abs(destX - posX), constants27[43])
												|| isZero(animations[this.animIndex2].flags))) {
											int reachFrame;
											if (equalInt(animations[this.animIndex2].images.length, constants27[13])) {
												reachFrame = constants27[1];
											} else {
												reachFrame = constants27[13];
											}
											animIndex3 = reachFrame;
										}
										// Here frameIndex advances every tick rather than every
										// constants27[2] ticks. The chunks array is read without a
										// null check, so visible effects on this path must have
										// one.
										if (isNonZero(visible ? 1 : 0)) {
											frameIndex += constants27[0];
											if (greaterOrEqual(TrigLookup.abs(destX - posX), constants27[51])
													&& greaterOrEqual(TrigLookup.abs(destY - posY), constants27[43])) {
												if (greaterOrEqual(frameIndex, animations[this.animIndex2].chunks[constants27[0]].length)) {
													frameIndex = constants27[1];
												}
												animIndex3 = animations[this.animIndex2].chunks[constants27[0]][frameIndex];
											} else {
												if (greaterOrEqual(frameIndex, animations[this.animIndex2].chunks[constants27[1]].length)) {
													frameIndex = constants27[1];
												}
												animIndex3 = animations[this.animIndex2].chunks[constants27[1]][frameIndex];
											}
										}
										// Reaching one of the end frames constants27[13], [44] or
										// [46] schedules the return step for the next tick.
										if (!notEqual(animIndex3, constants27[13]) || !notEqual(animIndex3, constants27[44])
												|| equalInt(animIndex3, constants27[46])) {
											pauseTicks = constants27[0];
										}
										// Steps toward the destination by 1/constants27[13] of the
										// x gap. A gap of 50 with divisor d moves 50/d, truncated.
										if (isNonZero(animations[this.animIndex2].flags) && isZero(active ? 1 : 0)
												&& isNonZero(active2 ? 1 : 0) && isNonZero(autoRemove ? 1 : 0)) {
											posX += (destX - posX) / constants27[13];
										}
										// Leash: straying more than reach from targetX on either
										// side ends the approach.
										if (greaterThan(posX, targetX + animations[this.animIndex2].reach)) {
											pauseTicks = constants27[0];
										}
										if (lessThan(posX, targetX - animations[this.animIndex2].reach)) {
											pauseTicks = constants27[0];
										}
										// Vertical homing applies only for flags constants27[45]
										// or constants27[18] and only while active is false.
										if ((!notEqual(animations[this.animIndex2].flags, constants27[45])
												|| equalInt(animations[this.animIndex2].flags, constants27[18])) && isZero(active ? 1 : 0)) {
											posY += (destY - posY) / constants27[52];
										}
										// Counts approach ticks, so a strike happens at the latest
										// once momentum exceeds constants27[54].
										momentum += constants27[0];
										// strike when close enough, timed out, or at the last frame of the sequence
										if (isNonZero(visible ? 1 : 0) && lessThan(TrigLookup.abs(destX - posX), constants27[51])
												&& !greaterOrEqual(TrigLookup.abs(destY - posY), constants27[53]) || lessThan(TrigLookup.abs(destX - posX),
												constants27[54]) && !greaterOrEqual(TrigLookup.abs(destY - posY), constants27[54])
												|| !lessOrEqual(momentum, constants27[54]) || !notEqual(pauseTicks, constants27[0])
												|| isNotNull(animations) && isNotNull(animations[this.animIndex2].chunks)
												&& equalInt(frameIndex, animations[this.animIndex2].chunks[constants27[1]].length - constants27[2])
												&& (!notEqual(getCurrentAnimation().duration, constants27[55])
												|| equalInt(getCurrentAnimation().duration, constants27[56]))) {
											// Set before the hit so that the next tick takes the
											// return path whatever the branch below does.
											pauseTicks = constants27[0];
											if (isZero(animSet)) {
												// Melee hit: damage goes to frameData at once, and
												// dirty is cleared so the pending-hit check at the
												// top of think() does not repeat it.
												if (isNonZero(visible ? 1 : 0) && lessThan(TrigLookup.abs(destX - posX), constants27[51])
														&& lessThan(TrigLookup.abs(destY - posY), constants27[53])) {
													frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
													dirty = constants27[1] != 0;
													// Each duration value maps to a spawn pattern.
													// Directional patterns use spawnAt when the target
													// is to the right (frameData.posX greater than posX)
													// and spawnFacing with direction constants27[3]
													// otherwise.
													if (equalInt(getCurrentAnimation().duration, constants27[20])) {
														if (greaterThan(frameData.posX, posX)) {
															PathNode.spawnAt(constants27[57], posX, posY, constants27[0]);
														} else {
															PathNode.spawnFacing(constants27[57], posX, posY, constants27[0], (byte) constants27[3]);
														}
													} else if (equalInt(getCurrentAnimation().duration, constants27[19])) {
														if (greaterThan(frameData.posX, posX)) {
															PathNode.spawnAt(constants27[58], posX, posY, constants27[0]);
														} else {
															PathNode.spawnFacing(constants27[58], posX, posY, constants27[0], (byte) constants27[3]);
														}
													} else if (equalInt(getCurrentAnimation().duration, constants27[59])) {
														PathNode.spawnOn(constants27[60], frameData, constants27[13]);
													} else if (equalInt(getCurrentAnimation().duration, constants27[61])) {
														// The flash flag is set only when the target is the
														// player, but in this branch the timer is reset for
														// every target.
														if (isSame(frameData, Actor.instance())) {
															World.hitFlash = constants27[0];
														}
														World.hitFlashTimer = constants27[1];
														// Three spawns along the ground line at targetY +
														// groundOffset: one under the target and one at each
														// side, constants27[63] away.
														PathNode.spawnAt(constants27[62], frameData.posX, targetY + GameConfig.groundOffset, constants27[2]);
														PathNode.spawnAt(constants27[62], frameData.posX - constants27[63], targetY + GameConfig.groundOffset,
																constants27[2]);
														PathNode.spawnAt(constants27[62], frameData.posX + constants27[63], targetY + GameConfig.groundOffset,
																constants27[2]);
													} else if (equalInt(getCurrentAnimation().duration, constants27[64])) {
														if (isSame(frameData, Actor.instance())) {
															World.hitFlash = constants27[0];
															World.hitFlashTimer = constants27[1];
														}
														if (greaterThan(frameData.posX, posX)) {
															// Spawns at the effect, raised by half of cellSize,
															// with a different effect id for each side the
															// target is on.
															PathNode.spawnAt(constants27[65], posX, posY - cellSize / constants27[2] + constants27[18],
																	constants27[0]);
														} else {
															PathNode.spawnAt(constants27[66], posX, posY - cellSize / constants27[2] + constants27[18],
																	constants27[0]);
														}
														// Three spawns at the target's mid-height (posY -
														// height / constants27[2]), centred and at plus and
														// minus constants27[63].
														PathNode.spawnAt(constants27[67], frameData.posX, frameData.posY - frameData.height / constants27[2],
																constants27[2]);
														PathNode.spawnAt(constants27[67], frameData.posX - constants27[63],
																frameData.posY - frameData.height / constants27[2], constants27[2]);
														PathNode.spawnAt(constants27[67], frameData.posX + constants27[63],
																frameData.posY - frameData.height / constants27[2], constants27[2]);
													} else if (equalInt(getCurrentAnimation().duration, constants27[68])) {
														if (greaterThan(frameData.posX, posX)) {
															PathNode.spawnAt(constants27[69], posX + this.bodyWidth / constants27[2],
																	posY - cellSize / constants27[2] - constants27[18], constants27[0]);
														} else {
															PathNode.spawnFacing(constants27[69], posX - this.bodyWidth / constants27[2],
																	posY - cellSize / constants27[2] - constants27[18], constants27[0],
																	(byte) constants27[3]);
														}
														PathNode.spawnOn(constants27[70], frameData, constants27[2]);
													} else if (equalInt(getCurrentAnimation().duration, constants27[71])) {
														if (isSame(frameData, Actor.instance())) {
															World.hitFlash = constants27[0];
															World.hitFlashTimer = constants27[1];
														}
														PathNode.spawnOn(constants27[72], frameData, constants27[2]);
													} else if (notEqual(getCurrentAnimation().duration, constants27[73])
															&& notEqual(getCurrentAnimation().duration, constants27[74])) {
														if (notEqual(getCurrentAnimation().duration, constants27[75])
																&& notEqual(getCurrentAnimation().duration, constants27[76])) {
															if (notEqual(getCurrentAnimation().duration, constants27[77])
																	&& notEqual(getCurrentAnimation().duration, constants27[78])) {
																if (equalInt(getCurrentAnimation().duration, constants27[79])) {
																	if (greaterThan(frameData.posX, posX)) {
																		PathNode.spawnAt(constants27[80], posX + this.bodyWidth / constants27[2],
																				posY - constants27[18], constants27[0]);
																	} else {
																		PathNode.spawnFacing(constants27[80], posX - this.bodyWidth / constants27[2],
																				posY - constants27[18], constants27[0],
																				(byte) constants27[3]);
																	}
																	PathNode.spawnOn(constants27[72], frameData, constants27[0]);
																} else if (notEqual(getCurrentAnimation().duration, constants27[81])
																		&& notEqual(getCurrentAnimation().duration, constants27[82])) {
																	// Durations in this chain spawn one directional
																	// effect beside the body. Those for constants27[89]
																	// and [92] add a second spawn on the target. Other
																	// values spawn nothing beyond the damage already
																	// dealt.
																	if (equalInt(getCurrentAnimation().duration, constants27[56])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[83], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[83], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[55])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[58], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[58], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[84])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[85], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[85], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[86])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[77], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[77], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[87])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[57], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[57], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[88])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[77], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[77], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[89])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[90], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																			PathNode.spawnAt(constants27[91], frameData.posX, frameData.posY, constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[90], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																			PathNode.spawnAt(constants27[91], frameData.posX, frameData.posY, constants27[3]);
																		}
																	} else if (equalInt(getCurrentAnimation().duration, constants27[92])) {
																		if (greaterThan(frameData.posX, posX)) {
																			PathNode.spawnAt(constants27[90], posX + this.bodyWidth / constants27[2], posY,
																					constants27[0]);
																			PathNode.spawnAt(constants27[31], frameData.posX, frameData.posY, constants27[0]);
																		} else {
																			PathNode.spawnFacing(constants27[90], posX - this.bodyWidth / constants27[2], posY,
																					constants27[0], (byte) constants27[3]);
																			PathNode.spawnAt(constants27[31], frameData.posX, frameData.posY, constants27[3]);
																		}
																	}
																} else {
																	if (greaterThan(frameData.posX, posX)) {
																		PathNode.spawnAt(constants27[83], posX + this.bodyWidth / constants27[2], posY,
																				constants27[0]);
																	} else {
																		PathNode.spawnFacing(constants27[83], posX - this.bodyWidth / constants27[2], posY,
																				constants27[0], (byte) constants27[3]);
																	}
																	PathNode.spawnOn(constants27[70], frameData, constants27[0]);
																}
															} else {
																if (isSame(frameData, Actor.instance())) {
																	World.hitFlash = constants27[0];
																	World.hitFlashTimer = constants27[1];
																}
																PathNode.spawnOn(constants27[93], frameData, constants27[2]);
																// Four-point burst around the target: two diagonally
																// above at plus and minus constants27[63], and two
																// level at plus and minus constants27[52].
																PathNode.spawnAt(constants27[94], frameData.posX - constants27[63],
																		frameData.posY - constants27[63], constants27[0]);
																PathNode.spawnAt(constants27[94], frameData.posX + constants27[63],
																		frameData.posY - constants27[63], constants27[0]);
																PathNode.spawnAt(constants27[94], frameData.posX - constants27[52], frameData.posY,
																		constants27[2]);
																PathNode.spawnAt(constants27[94], frameData.posX + constants27[52], frameData.posY,
																		constants27[2]);
															}
														} else {
															if (greaterThan(frameData.posX, posX)) {
																PathNode.spawnAt(constants27[58], posX + this.bodyWidth / constants27[2], posY, constants27[0]);
															} else {
																PathNode.spawnFacing(constants27[58], posX - this.bodyWidth / constants27[2], posY, constants27[0],
																		(byte) constants27[3]);
															}
															// Uses the facing from the previous tick, because
															// facing is recalculated only after the strike
															// logic.
															PathNode.spawnFacing(constants27[95], posX, posY, constants27[0], (byte) this.facing);
															PathNode.spawnOn(constants27[72], frameData, constants27[0]);
														}
													} else {
														if (isSame(frameData, Actor.instance())) {
															World.hitFlash = constants27[0];
															World.hitFlashTimer = constants27[1];
														}
														PathNode.spawnOn(constants27[93], frameData, constants27[2]);
														PathNode.spawnAt(constants27[94], frameData.posX - constants27[63], frameData.posY - constants27[63],
																constants27[0]);
														PathNode.spawnAt(constants27[94], frameData.posX + constants27[63], frameData.posY - constants27[63],
																constants27[0]);
														PathNode.spawnAt(constants27[94], frameData.posX - constants27[52], frameData.posY, constants27[2]);
														PathNode.spawnAt(constants27[94], frameData.posX + constants27[52], frameData.posY, constants27[2]);
													}
												} else if (!lessThan(TrigLookup.abs(destX - posX), constants27[47])
														|| greaterOrEqual(TrigLookup.abs(destY - posY), constants27[53])) {
													if (isNonZero(visible ? 1 : 0)) {
														// Visible ranged strikes either spawn at the target,
														// sometimes also calling showDamage, or fire a
														// Seeker. Durations constants27[20] and [19] only
														// spawn, with no showDamage on this path.
														if (equalInt(getCurrentAnimation().duration, constants27[20])) {
															if (greaterThan(frameData.posX, posX)) {
																PathNode.spawnAt(constants27[24], frameData.posX, frameData.posY, constants27[0]);
															} else {
																PathNode.spawnFacing(constants27[24], frameData.posX, frameData.posY, constants27[0],
																		(byte) constants27[3]);
															}
														} else if (equalInt(getCurrentAnimation().duration, constants27[19])) {
															if (greaterThan(frameData.posX, posX)) {
																PathNode.spawnAt(constants27[5], frameData.posX, frameData.posY, constants27[0]);
															} else {
																PathNode.spawnFacing(constants27[5], frameData.posX, frameData.posY, constants27[0],
																		(byte) constants27[3]);
															}
														} else if (notEqual(getCurrentAnimation().duration, constants27[59])
																&& notEqual(getCurrentAnimation().duration, constants27[61])) {
															if (equalInt(getCurrentAnimation().duration, constants27[64])) {
																PathNode.spawnOn(constants27[96], frameData, constants27[2]);
																dirty = constants27[1] != 0;
																frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
															} else if (equalInt(getCurrentAnimation().duration, constants27[68])) {
																if (isSame(frameData, Actor.instance())) {
																	World.hitFlash = constants27[0];
																	World.hitFlashTimer = constants27[1];
																}
																PathNode.spawnOn(constants27[97], frameData, constants27[2]);
																dirty = constants27[1] != 0;
																frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
															} else if (equalInt(getCurrentAnimation().duration, constants27[71])) {
																// The launch x is shifted by (facing -
																// constants27[0]) times constants27[98], so it
																// depends on which way the effect faces.
																Seeker.launch(posX + (this.facing - constants27[0]) * constants27[98],
																		posY - constants27[98], visible, anchorX, getCurrentAnimation().duration, gridX, gridY, frameData);
															} else if (notEqual(getCurrentAnimation().duration, constants27[73])
																	&& notEqual(getCurrentAnimation().duration, constants27[74])) {
																if (notEqual(getCurrentAnimation().duration, constants27[75])
																		&& notEqual(getCurrentAnimation().duration, constants27[76])) {
																	if (notEqual(getCurrentAnimation().duration, constants27[77])
																			&& notEqual(getCurrentAnimation().duration, constants27[78])) {
																		if (equalInt(getCurrentAnimation().duration, constants27[79])) {
																			PathNode.spawnOn(constants27[99], frameData, constants27[2]);
																			dirty = constants27[1] != 0;
																			frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																		} else if (notEqual(getCurrentAnimation().duration, constants27[81])
																				&& notEqual(getCurrentAnimation().duration, constants27[82])) {
																			if (equalInt(getCurrentAnimation().duration, constants27[56])) {
																				// Same effect spawned three times: on the target and
																				// at plus and minus constants27[18] beside it,
																				// followed by direct damage.
																				PathNode.spawnAt(constants27[93], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[93], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[93], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[55])) {
																				PathNode.spawnAt(constants27[100], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[100], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[100], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[84])) {
																				PathNode.spawnAt(constants27[57], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[57], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[57], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[86])) {
																				PathNode.spawnAt(constants27[85], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[85], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[85], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[87])) {
																				PathNode.spawnAt(constants27[77], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[77], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[77], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[88])) {
																				PathNode.spawnAt(constants27[58], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[58], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[58], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[89])) {
																				PathNode.spawnAt(constants27[101], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[101], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[101], frameData, constants27[0]);
																				PathNode.spawnOn(constants27[91], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			} else if (equalInt(getCurrentAnimation().duration, constants27[92])) {
																				PathNode.spawnAt(constants27[102], frameData.posX + constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnAt(constants27[102], frameData.posX - constants27[18],
																						frameData.posY, constants27[0]);
																				PathNode.spawnOn(constants27[102], frameData, constants27[0]);
																				PathNode.spawnOn(constants27[31], frameData, constants27[0]);
																				dirty = constants27[1] != 0;
																				frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																			}
																		} else {
																			PathNode.spawnOn(constants27[103], frameData, constants27[0]);
																			dirty = constants27[1] != 0;
																			frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																		}
																	} else {
																		Seeker.launch(posX + (this.facing - constants27[0]) * constants27[53],
																				posY - constants27[52], visible, anchorX, getCurrentAnimation().duration, gridX, gridY,
																				frameData);
																	}
																} else {
																	if (isSame(frameData, Actor.instance())) {
																		World.hitFlash = constants27[0];
																		World.hitFlashTimer = constants27[1];
																	}
																	PathNode.spawnOn(constants27[104], frameData, constants27[0]);
																	dirty = constants27[1] != 0;
																	frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
																}
															} else {
																if (isSame(frameData, Actor.instance())) {
																	World.hitFlash = constants27[0];
																	World.hitFlashTimer = constants27[1];
																}
																PathNode.spawnOn(constants27[105], frameData, constants27[2]);
																PathNode.spawnAt(constants27[106], frameData.posX - constants27[52], frameData.posY,
																		constants27[2]);
																PathNode.spawnAt(constants27[106], frameData.posX + constants27[52], frameData.posY,
																		constants27[2]);
																dirty = constants27[1] != 0;
																frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
															}
														} else {
															Seeker.launch(posX + (this.facing - constants27[0]) * constants27[53],
																	posY - constants27[52], visible, anchorX, getCurrentAnimation().duration, gridX, gridY, frameData);
														}
													} else {
														// Hidden effects always shoot from originX, with the
														// y offset scaled by facing.
														Seeker.launch(posX - constants27[18], posY + this.facing * constants27[43], visible, originX,
																getCurrentAnimation().duration, gridX, gridY, frameData);
													}
													// Cleared for every ranged branch, including those
													// that launch a Seeker and call no showDamage here.
													dirty = constants27[1] != 0;
												} else {
													// The target is close on x and y, but not within the
													// melee window above, so damage is applied directly
													// with no spawn.
													frameData.showDamage(gridX, gridY, visible, getCurrentAnimation().duration);
													dirty = constants27[1] != 0;
												}
											} else if (equalInt(animSet, constants27[0])) {
												if (lessThan(TrigLookup.abs(destX - posX), constants27[47])
														&& lessThan(TrigLookup.abs(destY - posY), constants27[53])) {
													itemRef.reached = constants27[0] != 0;
												} else if (isNonZero(visible ? 1 : 0)) {
													Seeker.launchAt(posX - constants27[18], posY + this.facing * constants27[43] - constants27[52], itemRef);
												} else {
													Seeker.launchAt(posX - constants27[18], posY + this.facing * constants27[43], itemRef);
												}
												dirty = constants27[1] != 0;
											}
										}
										// Facing is recalculated after the strike, so it points at
										// the destination for the next tick's approach.
										int newFacing;
										if (lessThan(posX, destX)) {
											newFacing = constants27[0];
										} else {
											newFacing = constants27[3];
										}
										this.facing = newFacing;
										break;
									}
									// Return step, the same easing toward the home point as in the
									// chunk path above. Phase constants27[2] is entered here
									// without clearing frameIndex.
									if (equalInt(pauseTicks, constants27[0])) {
										if (isNonZero(animations[this.animIndex2].flags) && isZero(active ? 1 : 0)
												&& isZero(active2 ? 1 : 0) && isZero(autoRemove ? 1 : 0)) {
											posX += (targetX - posX) / constants27[45];
											posY += (targetY - posY) / constants27[45];
										}
										if (lessThan(TrigLookup.abs(targetX - posX), constants27[18])
												&& lessThan(TrigLookup.abs(targetY - posY), constants27[18])) {
											animPhase = constants27[2];
											pauseTicks = constants27[1];
											momentum = constants27[1];
										}
									}
									break;
								}
								updateIdle();
								break;
							}
							updateChained();
							break;
						}
					// Short pause: after constants27[63] + cooldown % constants27[18] ticks the
					// effect rises by constants27[2] and moves to phase constants27[18].
					case 4:
						cooldown2 = constants27[1];
						animIndex3 = constants27[1];
						pauseTicks += constants27[0];
						if (greaterThan(pauseTicks, constants27[63] + cooldown % constants27[18])) {
							posY -= constants27[2];
							animPhase = constants27[18];
							pauseTicks = constants27[1];
						}
						break;
					case 5:
						{
							try {
								// Advances through the palette every constants27[45] ticks while
								// visible, wrapping after the last entry. The bounds work in
								// updateBounds() runs whether or not the palette exists.
								if (isZero(Clock.tick % constants27[45]) && isNonZero(visible ? 1 : 0)) {
									frameIndex += constants27[0];
									if (greaterThan(frameIndex, animations[this.animIndex2].palette.length - constants27[0])) {
										frameIndex = constants27[1];
									}
								}
							} catch (Exception e) {
								// without a palette the frame stays as it is
							}
							cooldown2 = constants27[1];
							updateBounds();
							break;
						}
					// Drop toward targetY with growing speed. From pauseTicks zero with step s,
					// posY has moved s·n(n+1)/2 after n ticks.
					case 6:
						cooldown2 = constants27[1];
						pauseTicks += constants27[0];
						posY += pauseTicks;
						// Clamps to targetY so an overshooting step never leaves the effect below
						// its landing line.
						if (greaterOrEqual(posY, targetY)) {
							posY = targetY;
							pauseTicks = constants27[1];
							animPhase = constants27[18];
						}
						break;
					case 7:
						updateState();
						break;
					case 8:
						animIndex3 = constants27[1];
						break;
					case 9:
						// Frames come from readTable2 keyed by the tick. When it yields
						// constants27[0], the effect switches to phase constants27[9].
						animIndex3 = readTable2(Clock.tick);
						if (equalInt(animIndex3, constants27[0])) {
							animPhase = constants27[9];
						}
						break;
					default:
						break;
				}
				// Runs after every phase handler that ends with break, so work shared by all
				// phases happens after this tick's transitions.
				think2();
				// Removal needs both removeWhenDone and a negative actionType. GoldUtil.release
				// runs only when anchorX is positive.
				if (isNonZero(removeWhenDone ? 1 : 0) && isNegative(actionType)) {
					World.effects.removeElement(this);
					if (isPositive(anchorX)) {
						GoldUtil.release(this);
					}
				}
				// Reports the phase as it stands after this tick, including any transition made
				// above.
				onTick((byte) constants27[0], animPhase);
			}
		}
	}
}
