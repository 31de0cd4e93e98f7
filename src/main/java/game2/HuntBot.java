package game2;

/******************************************************************************
 * The Class HuntBot.
 ******************************************************************************/
public final class HuntBot extends BaseTask
{
	
	/** The flags. */
	private boolean flags[];
	
	
	/** The level. */
	private int level;
	
	
	/** The state. */
	private int state;

	private static int[] constants;

	static {
		Static.regClass(102);
		cinitclone();
	}

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNotNegative(int value) {
		return value >= 0;
	}

	private static int compareLong(long first, long second) {
		return (first < second) ? -1 : ((first == second) ? 0 : 1);
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static void initConstants() {
		constants = new int[26];
		constants[0] = 157;
		constants[1] = (35 ^ 32 ^ 2);
		constants[2] = (-1 ^ 0 ^ 1);
		constants[3] = 199;
		constants[4] = 0;
		constants[5] = 3;
		constants[6] = 198;
		constants[7] = 2;
		constants[8] = 4;
		constants[9] = 200;
		constants[10] = 158;
		constants[11] = 159;
		constants[12] = 6;
		constants[13] = 50;
		constants[14] = 67;
		constants[15] = 72;
		constants[16] = 31;
		constants[17] = 15;
		constants[18] = 100;
		constants[19] = 58;
		constants[20] = 7;
		constants[21] = 16;
		constants[22] = 25;
		constants[23] = 34;
		constants[24] = 43;
		constants[25] = -1;
	}
	
	/**
	 * Instantiates a new hunt bot.
	 */
	public HuntBot()
	{
		setup();
		
		this.phase = constants[0];
		this.running = (constants[1] != 0);
		this.stage = constants[2];
		this.state = constants[3];
		this.level = constants[4];
		this.flags = new boolean[constants[5]];
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public final String toString()
	{
		return new StringBuffer(constants[6]).append("Hang 9x Lv").append("l ").append(this.level).toString();
	}
			
	/* (non-Javadoc)
	 * @see game2.BaseTask#update()
	 */
	public final void update()
	{
		final Actor actor = Actor.getInstance();

		if (!isNonZero(isPaused() ? 1 : 0)) {
			if (!this.notEqual(phase, GameState2.stateCode)) {				
				search: if (isZero(isBusy() ? 1 : 0)) {					
					Actor2 actor2 = actor.attackTarget;					
					if (!isNotNull(actor2) || !isNonZero(actor2.animState) || !isNonZero(actor2.active2 ? 1 : 0) || isPositive(compareLong(System.currentTimeMillis() - this.lastActionTime, 5000L))) {						
						// find a target matching the current state and level
						actor2 = null;
						for (int i = constants[4]; (!isAtLeast(i, World.entities.size())); i++) {							
							Actor2 actor4 = (Actor2)World.entities.elementAt(i);
							if (isNotNull(actor4) && isPositive(actor4.actionCode) && isNonZero(actor4.animState) && notEqual(actor4.animState, constants[1]) && 
								isEqual(actor4.index, this.state) && isEqual(actor4.delay, this.level)) {
								actor2 = actor4;								
								break;							
							}						
						}											
						// no target found: mark the state done if nothing is left, then move on
						if (isNull(actor2) && isPositive(compareLong(System.currentTimeMillis() - this.lastActionTime, 1000L)) && isZero(hasTargets() ? 1 : 0)) {
							boolean alive = false;							
							for (int i = (int)constants[4]; (!isAtLeast(i, World.entities.size())); i++) {								
								Actor2 actor4 = (Actor2)World.entities.elementAt(i);								
								if (isNotNull(actor4) && isPositive(actor4.actionCode) && isNonZero(actor4.animState) && notEqual(actor4.animState, constants[1])) {
									alive = (boolean)(constants[1] != 0);									
									break;								
								}							
							}							
							if (isZero(alive ? 1 : 0)) {								
								this.flags[(this.state - constants[6])] = (boolean)(constants[1] != 0);								
								if (isNonZero(this.flags[constants[4]] ? 1 : 0) && isNonZero(this.flags[constants[1]] ? 1 : 0) && isNonZero(this.flags[constants[7]] ? 1 : 0)) {									
									Settings.save();									
									break search;
								}							
							}
							// advance to the next state
							switch (this.state) {
								case 198: {											
									this.state = (int)constants[3];											
									this.phase = (int)constants[0];											
									if (isZero(this.level)) {
										this.level = ((int)constants[8]);
									}											
									break;										
								}										
								case 199: {											
									this.state = (int)constants[9];											
									this.phase = (int)constants[10];											
									break;										
								}										
								case 200: {											
									this.state = (int)constants[6];											
									this.phase = (int)constants[11];											
									break;										
								}									
							}
							break search;
						}					
					}										
					// pick up a dropped item
					if (isNonZero(Actor.flagQ ? 1 : 0) && isPositive(World.items.size()) && isEqual(actor.stats.value, constants[12]) && isPositive(actor.attackTimer)) {						
						for (int i = constants[4]; isLess(i, actor.pendingEvents.size()); i++) {							
							Spell spell = (Spell)actor.pendingEvents.elementAt(i);													
							if (isNotNull(spell) && isEqual(spell.graphic.kind, constants[8])) {	
								if (isZero(spell.isActive() ? 1 : 0)) {
									for (int i1 = constants[4]; isLess(i1, World.items.size()); i1++) {
										ItemSlot itemSlot = (ItemSlot)World.items.elementAt(i1);										
										if (notEqual(itemSlot.id, actor.actorType) && isNotNull(itemSlot.item) && isNotPositive(itemSlot.item.attackTimer)) {	
											Actor item2 = itemSlot.item;											
											if (!isAtMost(Math.abs(actor.posX - item2.posX), constants[13]) || isGreater(Math.abs(actor.posY - item2.posY), constants[13])) {
												Actor.scrollTo(item2.posX, item2.posY);
											}											
											Sleeper.sleep( 500L);
											ActionSender.getInstance().sendPickup(itemSlot.id);
											spell.startTime = System.currentTimeMillis();
											spell.flashing = (boolean)(constants[1] != 0);
											actor.slideTo(World.nameTable[spell.graphic.spriteId], constants[4]);
											Sleeper.sleep( 1000L);								
											break search;							
										}						
									}
									break;
								}else{
									break;
								}						
							}					
						}				
					}								
					// cast spell					
					Spell spell = BaseTask.activeSpell;
					if (isNotNull(spell) && isNotNull(actor2) && isNonZero(actor2.active2 ? 1 : 0) && isEqual(actor2.index, this.state) && isEqual(actor2.delay, this.level)) {						
						Spell spell2 = BaseTask.activeSpell;						
						if (isNonZero(spell2.isActive() ? 1 : 0) && isNonZero(Actor.offsetPending ? 1 : 0)) {							
							spells: for (int i = constants[4]; isLess(i, actor.pendingEvents.size()); i++) {								
								Spell spell3 = (Spell)actor.pendingEvents.elementAt(i);								
								if (isNotNull(spell3) && isNotNegative(compareLong(System.currentTimeMillis() - spell3.startTime, spell3.duration - 300L))) {
									if (isEqual(spell3.graphic.kind, constants[7])) {										
										if ((isNull(actor.owner) && !isZero(Actor.cheatMode ? 1 : 0) || 
												!isAtLeast(spell3.graphic.spriteId, constants[14]) || 
												isGreater(spell3.graphic.spriteId, constants[15])) &&												
												((!isZero(Actor.debugMode2 ? 1 : 0)) || (this.notEqual(spell3.graphic.spriteId, constants[16]))) &&												
												(!isEqual(spell3.graphic.spriteId, constants[17]) || 
														isLess(actor.attackTimer, actor.cooldown5 * Actor.levelId / constants[18])))												{											
													int time = (int)(System.currentTimeMillis() / 1000L);											
													for (int i2 = constants[4]; (isLess(i2, actor.entries.size())); i2++) {												
														ObjectSpawn spawn = (ObjectSpawn)actor.entries.elementAt(i2);												
														if ((isNotNull(spawn)) && 													
															((!this.notEqual(spawn.tileType.code, spell3.graphic.target)) || 															
																(isEqual(spell3.graphic.spriteId, constants[19]) && isEqual(spawn.tileType.group, constants[20]))) && 														
																!isLess(spawn.rowIndex - (time - spawn.columnIndex), constants[7])) {													
																	// a matching entry blocks this spell
																	continue spells;												
																}										
													}									
												} else {
													continue;
												}
									} else if (isEqual(spell3.graphic.kind, constants[5]) && isZero(actor2.delay) && isGreater(actor2.actionCode, actor2.health / constants[7])) {
										if ((isEqual(spell3.graphic.spriteId,constants[8])) && (!isNonZero(Actor.active ? 1 : 0) || 
												!isLess(actor.attackTimer, actor.cooldown5 * Actor.levelId / constants[18]))){												
												continue;
									}								
								} 
									else if((this.notEqual(spell3.graphic.spriteId, constants[20]) && 
												this.notEqual(spell3.graphic.spriteId,constants[21]) &&										  
													this.notEqual(spell3.graphic.spriteId, constants[22]) &&										  
													this.notEqual(spell3.graphic.spriteId,constants[23]) &&										  
													(!isEqual(spell3.graphic.spriteId, constants[24]))) || 											
												(isZero(actor2.delay) && !isAtLeast(actor2.actionCode, actor2.health / constants[7])) || 											
												((!this.notEqual(spell3.graphic.spriteId,constants[20])) || 
														isEqual(spell3.graphic.spriteId, constants[21])) && 											
												(!isZero(actor2.attacking ? 1 : 0)) ||											
												((!this.notEqual(spell3.graphic.spriteId,constants[22])) || 
														isEqual(spell3.graphic.spriteId, constants[23])) && 											
												(!isNonZero(actor2.dead ? 1 : 0)) || 											
												(isEqual(spell3.graphic.spriteId, constants[24]) && 												
														(isZero(actor2.blocked ? 1 : 0))))										
									{											
										continue;										
									}									
									spell = spell3;									
									Sleeper.sleep( 500L);
									break;								
								}							
							}						
						}												
						if (((isEqual(spell.graphic.kind, constants[1])) || (isEqual(spell.graphic.kind, constants[5]))) && 
								((!isAtMost(MathUtil.abs(actor.posX - actor2.targetX), spell.baseX)) || (isGreater(MathUtil.abs(actor.posY - actor2.homeY), spell.baseWidth)))) {						
							attack(actor2);						
						}												
						ActionSender.getInstance().sendSpell(spell.graphic.spriteId);						
						if (isEqual(spell.graphic.kind, constants[7])) {							
							ActionSender.getInstance().sendReset();													
						} else {							
							this.targets.removeAllElements();						
							this.secondary.removeAllElements();														
							if (isNotNull(actor2)) {								
								this.targets.addElement(actor2);
								for (int i3 = constants[4]; (isLess(i3, World.entities.size()))
									&& (isLess(this.targets.size() + this.secondary.size(), spell.baseHeight)); i3++) {									
										Actor2 actor4 = (Actor2)World.entities.elementAt(i3);									
										if (((isNonZero(actor4.animState)) && (notEqual(actor4.animState, constants[1])) 
												&& (isZero(actor4.equals(actor2) ? 1 : 0)) && 
												((isAtMost(actor2.targetX - constants[18], actor4.targetX)) 
														&& (isAtMost(actor4.targetX, actor2.targetX + constants[18])) && 
														(isAtMost(actor2.homeY - constants[13], actor4.homeY)) 
														&& (isAtMost(actor4.homeY, actor2.homeY + constants[13]))))) {
											this.targets.addElement(actor4);										
									}
								}
							}							
							ActionSender.getInstance().sendTargets(this.targets, this.secondary, constants[1]);						
						}											
						if ( isNotNegative(compareLong(System.currentTimeMillis() - spell.startTime, spell.duration))) {
							spell.startTime = System.currentTimeMillis();
							spell.flashing = (constants[1] != 0);							
							if (isZero(Settings.enabled ? 1 : 0)) {
								actor.slideTo(World.nameTable[spell.graphic.spriteId], constants[4]);
							}	
						}											
						this.lastActionTime = System.currentTimeMillis();											
						if (isEqual(spell.graphic.spriteId, constants[17])) {							
							Sleeper.sleep( 2000L);						
						}					
					}				
				}
				this.finish(constants[25]);
			} else {
				this.performAction(this.phase, this.stage, this.resultIndex, this.actionParam);
			}		
		} else {
			this.setPaused(constants[1] != 0);
		}		
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
	}
}
