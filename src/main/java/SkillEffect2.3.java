/**
 * A moving skill effect whose position, facing and drawn frame are recomputed from the shared
 * static animations table and GameClock.ticks. updateState2 chooses a movement rule from the flags
 * of animations[animIndex2]. It steps posX (and, for some rules, posY) by a speed taken from that
 * entry's format, turns around when it strays more than frameCount from targetX, and stores the
 * frame to draw in animIndex3. moveTowardTargets pulls the effect toward a chained effect or actor
 * and spawns a follow-up effect when it arrives. isOutOfBounds then reads the position, animIndex3
 * and animPhase that these methods leave behind.
 */
public final class SkillEffect2 extends ItemGroup {
	public int posY;
	private MapMarker owner;
	private long startTime;
	public boolean visible;
	public int animIndex2;
	public short anchorX;
	private static byte[][] byteTable;
	private int pauseTicks;
	public boolean active;
	private static int[] constants;
	private int pauseTimer;
	private boolean faceLeft;
	private SkillEffect2 chainedEffect;
	public Actor target;
	public int bodyWidth;
	private byte animIndex;
	public static SpriteData[] animations;
	public int targetX;
	public Actor source;
	public boolean active3;
	/**
	 * Every horizontal step is multiplied by facing, so the two values it is given (constants[0]
	 * or constants[3]) choose the direction of travel.
	 */
	public int facing = constants[0];
	public boolean autoRemove;
	private short effectId;
	private Actor chainedActor;
	public int count;
	public int targetY;
	/**
	 * Multiplies the vertical step in the flag 4 and 5 rules, and flips between constants[3] and
	 * constants[0] as posY leaves its band around targetY.
	 */
	private int attackDelay = constants[0];
	private boolean faceRight;
	public int animPhase;
	private int frameIndex;
	public int posX;
	private byte attackMode;
	private int momentum;
	public boolean active2;
	public short cooldown;
	private byte bobIndex;
	private int animIndex3;

	// Moves the effect and picks its frame according to the movement type of its animation.
	private void updateState2() {
		try {
		// While the game is frozen nothing moves, and no frame is chosen.
		if (isNonZero(GameState.frozen ? 1 : 0)) {
			return;
		}
		// The active3 reset runs before the active2 check, so animPhase, momentum and the pause
		// fields are set even on ticks when active2 then stops all movement.
		if (isNonZero(this.active3 ? 1 : 0)) {
			this.animPhase = constants[0];
			this.momentum = this.source.force << constants[13];
			this.pauseTicks = constants[112];
			this.pauseTimer = constants[1];
		}
		if (isNonZero(this.active2 ? 1 : 0)) {
			return;
		}
		
		// In this case the frame is pinned to constants[1] and the effect does not move.
		if (!isZero24(this.active ? 1 : 0) || isNonZero(this.autoRemove ? 1 : 0)) {
			this.animIndex3 = constants[1];
			return;
		}
		
		// Flags pick the rule: 0 holds still, 1 to 3 patrol horizontally, 4 patrols or homes with
		// vertical bobbing, and 5 also lands on solid ground. Any other flag leaves every field
		// unchanged.
		switch(animations[this.animIndex2].flags) {
		case 0:
			if (equalInt(this.animIndex2,constants[21])) {
				this.animPhase = constants[17];
			}
			this.animIndex3 = constants[1];
			break;
		case 1:
		case 2:
		case 3:
			// The speed is a byte, so the jitter added below stays within byte range.
			byte space = animations[animIndex2].format;
			
			// The format picks the speed rule. One value skips the move on some ticks, high values
			// add jitter derived from cooldown, and the rest lose one unit of speed on some ticks.
			if (equalInt(space,constants[0])) {
				if (equalInt(GameClock.ticks % constants[2],constants[0])) {
					return;
				}
			} else if (greaterThan(space,constants[2])) {
				space += this.cooldown % constants[2];
			} else {
				if (equalInt(GameClock.ticks % constants[2],constants[0])
					&& isNonZero(animations[animIndex2].format)) {
					space -= constants[0];
				}
			}
			
			this.posX += space * this.facing;
			
			// The random roll only occasionally equals frameCount / constants[13]; when it does,
			// animPhase switches to constants[2].
			if (equalInt(MathUtil.random(constants[1],animations[animIndex2].frameCount),animations[animIndex2].frameCount / constants[13])
				) {
				this.animPhase = constants[2];
				startTime = System.currentTimeMillis();
				
			}
			
			// The effect turns back at targetX plus or minus frameCount. For example, with targetX
			// 100 and frameCount 20, it turns toward constants[3] once posX passes 120, and toward
			// constants[0] below 80.
			if (greaterThan(this.posX,this.targetX + animations[this.animIndex2].frameCount)) {
				this.facing = constants[3];

				if (!notEqual(this.animIndex2,constants[4]) || equalInt(this.animIndex2,constants[7])) {
					this.animPhase = constants[17];
					this.pauseTicks = constants[1];
				}
			} else if (lessThan2(this.posX,this.targetX - animations[this.animIndex2].frameCount)) {
				this.facing = constants[0];
				if (!notEqual(this.animIndex2,constants[4]) || equalInt(this.animIndex2,constants[7])) {
					this.animPhase = constants[17];
					this.pauseTicks = constants[1];
				}
				
			}
			
			// Low animation indices alternate between two fixed frames based on the tick count,
			// and the others use lookupByte. The other branch reads the palette at frameIndex
			// instead.
			if (isZero24(this.visible ? 1 : 0)) {
				this.animIndex3 = lessThan2(this.animIndex2, constants[4]) ? (greaterThan(GameClock.ticks % constants[45], constants[0]) ? constants[1] : constants[0]) : lookupByte(GameClock.ticks);
			} else {
				this.animIndex3 = animations[this.animIndex2].palette[this.frameIndex];
			}
			
		break;
		case 4:
			// Animation indices below constants[113] patrol like flags 1 to 3 but also bob
			// vertically. Higher indices home in on target further down.
			if (lessThan2(this.animIndex2,constants[113])) {
				space = (byte) (animations[this.animIndex2].format + this.cooldown % constants[2]);
				this.posX += space * this.facing;

				// The vertical step runs only on some ticks and is skipped for four animation
				// indices, so those indices only move sideways.
				if (greaterThan(GameClock.ticks % constants[43], constants[2]) && notEqual(this.animIndex2,constants[114]) && notEqual(this.animIndex2,constants[115]) && notEqual(this.animIndex2,constants[116]) && notEqual(this.animIndex2,constants[117])) {
					this.bobIndex = (byte) constants[3];
					this.posY += space * this.attackDelay;
				}
				
				if (greaterThan(this.posX,this.targetX + animations[this.animIndex2].frameCount)) {
					this.facing = constants[3];
					if (!notEqual(this.animIndex2,constants[5]) || equalInt(this.animIndex2,constants[6])) {
						this.animPhase = constants[17];
					}
					this.pauseTicks = constants[1];
				} else if (lessThan2(this.posX,this.targetX - animations[this.animIndex2].frameCount)) {
					this.facing = constants[0];
					if (!notEqual(this.animIndex2,constants[5]) || equalInt(this.animIndex2,constants[6])) {
						this.animPhase = constants[17];
					}
					this.pauseTicks = constants[1];
					
				}
				
				// The vertical band is asymmetric. Above targetY + constants[47] the effect heads
				// one way, and below targetY minus (constants[52] plus a tick-based offset) it
				// heads the other, so the lower edge shifts from tick to tick.
				if (greaterThan(this.posY,this.targetY + constants[47])) {
					this.attackDelay = constants[3];
				} else if (lessThan2(this.posY,this.targetY - (constants[52] + GameClock.ticks % constants[43]))) {
					this.attackDelay = constants[0];
				} 
				
				if (isNonZero(this.visible ? 1 : 0)) {
					this.animIndex3 = animations[this.animIndex2].palette[this.frameIndex];
				} else {
					this.animIndex3 = lessThan2(this.animIndex2, constants[4]) ? (greaterThan(GameClock.ticks % constants[45], constants[0]) ? constants[1] : constants[0]) : lookupByte(GameClock.ticks);
				}
				return;
			}
			
			// Without a target, this rule does not move the effect at all.
			if (isNotNull(this.target)) {
				space = animations[this.animIndex2].format;
				byte path = animations[this.animIndex2].format;
				
				if (notEqual(this.target.state,constants[0]) && notEqual(this.target.state,constants[44])) {
					// While the target is in a state other than the two listed, being farther than
					// frameCount from it adds constants[2] to the horizontal speed only. path
					// keeps the base format, so vertical speed is not boosted.
					if (greaterThan(distance(this.posX, this.posY, this.target.posX, this.target.posY),animations[this.animIndex2].frameCount)) {
						space = (byte) (animations[this.animIndex2].format + constants[2]);
						
					}
				}
				
				space += this.cooldown % constants[2];
				path += this.cooldown % constants[2];
				

				
				// This branch clears both steering flags and bounces around targetX. The else
				// branch instead sets one flag so that the effect heads back toward targetX.
				if (notEqual(this.target.state,constants[0]) && notEqual(this.target.state,constants[44])) {
					this.faceLeft = constants[1] != 0;
					this.faceRight = constants[1] != 0;
					
					if (lessOrEqual(this.posX, this.targetX + animations[this.animIndex2].frameCount)) {
						if (lessThan2(this.posX, this.targetX - animations[this.animIndex2].frameCount)) {
							this.facing = constants[0];
							if (!notEqual(this.animIndex2,constants[5]) || equalInt(this.animIndex2,constants[6])) {
								this.animPhase = constants[17];
							}
							this.pauseTicks = constants[1];
						}
					} else {
						this.facing = constants[3];
						if (!notEqual(this.animIndex2,constants[5]) || equalInt(this.animIndex2,constants[6])) {
							this.animPhase = constants[17];
						}
						this.pauseTicks = constants[1];
						
					}
				
					
				} else {
					if (isAtLeast(this.posX - this.targetX,animations[this.animIndex2].frameCount)) {
						this.faceRight = constants[0] != 0;
						this.faceLeft = constants[1] != 0;
					} else if (isAtLeast(this.targetX - this.posX,animations[this.animIndex2].frameCount)) {
						this.faceLeft = constants[0] != 0;
						this.faceRight = constants[1] != 0;
					}
				
				
				}
				
				// faceLeft is tested after faceRight, so if both were set, facing ends at
				// constants[0].
				if (isNonZero(this.faceRight ? 1 : 0)) {

					this.facing = constants[3];
				}
				
				if (isNonZero(this.faceLeft ? 1 : 0)) {

					this.facing = constants[0];
				}
				
				this.posX += space * this.facing;

				if (greaterThan(GameClock.ticks % constants[43], constants[2]) && notEqual(this.animIndex2,constants[114]) && notEqual(this.animIndex2,constants[115]) && notEqual(this.animIndex2,constants[116]) && notEqual(this.animIndex2,constants[117])) {
					this.bobIndex = (byte) constants[3];
					this.posY += path * this.attackDelay;
				}
				
				
				if (greaterThan(this.posY,this.targetY + constants[47])) {
					this.attackDelay = constants[3];
				} else if (lessThan2(this.posY,this.targetY - (constants[52] + GameClock.ticks % constants[43]))) {
					this.attackDelay = constants[0];
				} 
				
				
				// Only this check can update the frame in the homing branch; otherwise animIndex3
				// keeps its previous value.
				if (isZero24(this.visible ? 1 : 0)) {
					this.animIndex3 = lessThan2(this.animIndex2, constants[4]) ? (greaterThan(GameClock.ticks % constants[45], constants[0]) ? constants[1] : constants[0]) : lookupByte(GameClock.ticks);
				}
				
			}
			
			
			
		break;
		case 5:
			space = (byte) (animations[this.animIndex2].format + this.cooldown % constants[2]);
			this.posX += space * this.facing;
			
			// The tick jitter is added after the horizontal move, so it changes only the vertical
			// step.
			space += (GameClock.ticks + this.cooldown) % constants[2];
			
			if (greaterThan(GameClock.ticks % constants[43], constants[2])) {
				this.posY += space * this.attackDelay;
			}
			
			if (greaterThan(this.posX,this.targetX + animations[this.animIndex2].frameCount)) {
				this.facing = constants[3];
				// At the range edge, most animations switch animPhase to constants[2], while the
				// two listed ones use constants[17].
				if (notEqual(this.animIndex2,constants[5]) && notEqual(this.animIndex2,constants[6])) {
					this.animPhase = constants[2];
				} else {
					this.animPhase = constants[17];
				}
				this.pauseTicks = constants[1];
			} else if (lessThan2(this.posX,this.targetX - animations[this.animIndex2].frameCount)) {
				this.facing = constants[0];
				if (notEqual(this.animIndex2,constants[5]) && notEqual(this.animIndex2,constants[6])) {
					this.animPhase = constants[2];
				} else {
					this.animPhase = constants[17];
				}
				this.pauseTicks = constants[1];
				
			}
			
			if (greaterThan(this.posY,this.targetY + constants[47])) {
				this.attackDelay = constants[3];
			} else if (lessThan2(this.posY,this.targetY - (constants[52] + GameClock.ticks % constants[43]))) {
				this.attackDelay = constants[0];
			} 
			
			// On a solid tile, attackDelay is always reset to constants[3]. On some ticks the
			// effect is also snapped to ground level and given animPhase constants[45].
			if (isNonZero(GameConfig.isSolid(this.posX, this.posY, constants[2]) ? 1 : 0)) {
				if (greaterThan(GameClock.ticks % constants[43], constants[18])) {
					this.posY = GameConfig.groundLevel(this.posY);
					this.animPhase = constants[45];
					this.pauseTicks = constants[1];
				}
				this.attackDelay = constants[3];
			}
			
			if (isZero24(this.visible ? 1 : 0)) {
				// This rule uses constants[13] as the alternate fixed frame, where the other rules
				// use constants[1].
				this.animIndex3 = lessThan2(this.animIndex2, constants[4]) ? (greaterThan(GameClock.ticks % constants[45], constants[0]) ? constants[13] : constants[0]) : lookupByte(GameClock.ticks);
			} else {
				this.animIndex3 = animations[this.animIndex2].palette[this.frameIndex];
				return;
			}
			
		break;
		}
	} catch (Exception e) {
	}
}

	/**
	 * count is mapped to one of three codes. Counts at or below constants[0], or matching neither
	 * listed value, fall back to constants[142].
	 */
	public final int getAnimationCode() {
		if (lessOrEqual(this.count,constants[0])) {
			return constants[142];
		}
		
		if (equalInt(this.count,constants[2])) {
			return constants[143];
		}
		
		if (equalInt(this.count,constants[13])) {
			return constants[144];
		}
		return constants[142];
	}

	private static boolean greaterThan(int i, int j) {
		return i > j;
	}
	
	/**
	 * Each early check returns the same constants[1] result. These cover leaving the viewport
	 * (with an extra constants[98] margin below), a missing animation, or an unusable frame.
	 * Otherwise the result depends only on animPhase.
	 */
	public final boolean isOutOfBounds() {
		if (lessThan2(this.posX,Viewport.x)) {
			return constants[1] != 0;
		}
		if (greaterThan(this.posX,Viewport.x + Viewport.width)) {
			return constants[1] != 0;
		}
		if (lessThan2(this.posY,Viewport.y)) {
			return constants[1] != 0;
		}
		if (greaterThan(this.posY,Viewport.y + Viewport.height + constants[98])) {
			return constants[1] != 0;
		}
		if (isNull(animations[this.animIndex2])) {
			return constants[1] != 0;
		}
		if (isZero24(this.visible ? 1 : 0)) {
			
			// The length check comes first so that the image lookup below cannot index past the
			// array.
			if (isAtLeast(this.animIndex3, animations[this.animIndex2].images.length)) {
				return constants[1] != 0;
			}
			if (isNull(animations[this.animIndex2].images[this.animIndex3])) {
				return constants[1] != 0;
				
			}
			// Animations other than the three listed fail only for index constants[21] with frame
			// zero. The three listed fail only when animPhase equals constants[9].
			if (notEqual(this.animIndex2,constants[5]) && notEqual(this.animIndex2,constants[6]) && notEqual(this.animIndex2,constants[8])) {
				if (equalInt(this.animIndex2, constants[21]) && (!notEqual(this.animIndex3, constants[0]) || isZero24(this.animIndex3))) {
					return constants[1] != 0;
				}
			} else {
				if (equalInt(this.animPhase, constants[9])) {
					return constants[1] != 0;
				}
			}
		}
		
		
		
		if (isNonZero(this.animPhase)) {
			return constants[0] != 0;
		}
		return constants[1] != 0;
	}
	
	// Pulls the effect toward its chained effect or actor and fires the follow-up effect on arrival.
	private void moveTowardTargets() {
		
		// When visible, this branch only sets animPhase and skips moving. Unlike the actor branch,
		// it does not return, so a chained actor is still processed.
		if (isNotNull(this.chainedEffect)) {
			if (isNonZero(this.visible ? 1 : 0)) {
				this.animPhase = constants[13];
			} else {
			
			int diffX = this.chainedEffect.posX - this.posX;
			int diffY = this.chainedEffect.posY - this.posY;
			
			// Each call closes the gap by one constants[45]th, using integer division. Once the
			// gap is smaller in magnitude than constants[45], the step is zero, so arrival relies
			// on the constants[52] distance test.
			this.posX += diffX / constants[45];
			this.posY += diffY / constants[45];
			
			this.facing = isAtLeast(this.posX,this.chainedEffect.posX) ? constants[1] : constants[0];
			
			// Arrival happens when the chained effect's animPhase passes either check, or when
			// both axes are within constants[52].
			if (!notEqual(this.chainedEffect.animPhase,constants[0]) || !isNonZero(this.chainedEffect.animPhase) || (lessThan2(MathUtil.abs(diffX),constants[52]) && lessThan2(MathUtil.abs(diffY),constants[52]))) {
				// attackMode selects the spawn. One mode spawns an EffectSprite, using
				// constants[145] in place of effectId constants[3]. The other spawns a HitEffect
				// only when the effectId check passes. Any other mode spawns nothing.
				if (isZero24(this.attackMode)) {
					int anim = equalInt(this.effectId,constants[3]) ? constants[145] : this.effectId;
					EffectSprite.spawnAtPosition(anim,this.chainedEffect.posX,this.chainedEffect.posY,isZero24(this.facing) ? constants[3] : constants[0]);
				} else if (equalInt(this.attackMode,constants[0])){
					if (isNonNegative(this.effectId)) {
						HitEffect.spawn(this.effectId, this.chainedEffect.posX, this.chainedEffect.posY, (byte) constants[0], (short) constants[3], isZero24(this.facing) ? constants[3] : constants[0]);
					}
				}
				// Clearing the link makes the follow-up spawn happen only once per chain.
				this.chainedEffect = null;
			}
			}
		}
		
		// The same homing rule is applied to an actor. Here, a visible effect returns at once.
		if (isNotNull(this.chainedActor)) {
			if (isNonZero(this.visible ? 1 : 0)) {
				this.animPhase = constants[13];
				return;
			}
			
			int diffX = this.chainedActor.posX - this.posX;
			int diffY = this.chainedActor.posY - this.posY;
			
			this.posX += diffX / constants[45];
			this.posY += diffY / constants[45];
			
			this.facing = isAtLeast(this.posX,this.chainedActor.posX) ? constants[1] : constants[0];
			
			// Reaching either of the two actor states counts as arrival even when the effect is
			// still far away.
			if (!notEqual(this.chainedActor.state,constants[18]) || !notEqual(this.chainedActor.state,constants[140]) || (lessThan2(MathUtil.abs(diffX),constants[52]) && lessThan2(MathUtil.abs(diffY),constants[52]))) {
				if (isZero24(this.attackMode)) {
					int anim = equalInt(this.effectId,constants[3]) ? constants[145] : this.effectId;
					EffectSprite.spawnAtPosition(anim,this.chainedActor.posX,this.chainedActor.posY,isZero24(this.facing) ? constants[3] : constants[0]);
				} else if (equalInt(this.attackMode,constants[0])){
					if (isNonNegative(this.effectId)) {
						HitEffect.spawn(this.effectId, this.chainedActor.posX, this.chainedActor.posY, (byte) constants[0], (short) constants[3], isZero24(this.facing) ? constants[3] : constants[0]);
					}
				}
				this.chainedActor = null;
			}
		}
		
	}
}
