/**
 * Drives a quest one step per call to performTask. It picks an action from the actor's hitPoints,
 * which acts as the quest stage, and from quest.step.
 */
public class AutoMissionTask extends AbstractTask {
    static {
        Static.regClass(142);
        cinitclone();
    }

    private static boolean isNotNull(Object a)
    {
        return a != null;
    }

    private static boolean intEquals(int a, int b)
    {
        return a == b;
    }

    private static boolean intNotEquals(int a, int b)
    {
        return a != b;
    }

    public AutoMissionTask()
    {
        super.init();
    }

    /**
     * Dispatches on hitPoints, then on quest.step. Each branch does at most one action and
     * returns, so the caller must call again to reach the next step. A stage and step pair with no
     * branch does nothing.
     */
    public void runAction(Actor actor, byte mapId, byte npcId)
    {
        switch(actor.hitPoints)
        {
        case 0: // '\0'
            // npcId indexes explosionDefs directly, so a negative or too large id throws. Only the
            // first row whose first entry equals the talk label is chosen. When no row matches,
            // nothing is sent.
            ExplosionDef explosionDef = Explosion.explosionDefs[npcId];
            for(int j = intConstants[2]; intLessThan(j, explosionDef.frames.length); j++)
                if(isNonZero(explosionDef.frames[j][intConstants[2]].equals("N\u00f3i chuy\u1EC7n") ? 1 : 0))
                {
                    World.selectNpcOption(npcId, j, intConstants[2]);
                    Audio.refresh();
                    return;
                }

            return;

        case 1: // '\001'
            if(isZero(actor.quest.step))
            {
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[3]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[4]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[5]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                return;
            }
            break;

        case 2: // '\002'
            if(isZero(actor.quest.step))
            {
                // The slot is used only when that box is present. Audio.refresh runs either way.
                if(isNotNull(actor.activeBoxes[intConstants[2]]))
                    NetworkManager.getInstance().useSlot(intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                // This pattern repeats below. On the target map the target is set and an action
                // starts. Otherwise the task only travels there, and a later call does the action.
                if(intEquals(GameConfig.currentMapId, intConstants[6]))
                {
                    // intConstants[7] is minus one, the negated length of a one-character string.
                    setTargetId(intConstants[7]);
                    startAction(intConstants[2], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[6], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            break;

        case 3: // '\003'
            if(isZero(actor.quest.step))
            {
                // Blocks the calling thread for two seconds before selecting the option.
                Sleeper.sleep(2000L);
                World.selectNpcOption(intConstants[5], intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendCommand(intConstants[0], intConstants[2], intConstants[4]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                if(isNotNull(actor.activeBoxes[intConstants[2]]))
                    NetworkManager.getInstance().useSlot(intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[3]))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[8]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[1], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[8], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[4]))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[8]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[3], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[8], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            break;

        case 4: // '\004'
            if(isZero(actor.quest.step))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[9]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[7], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[9], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[9]))
                {
                    setTargetId(intConstants[10]);
                    startAction(intConstants[4], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[9], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[3]))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[8]))
                {
                    setTargetId(intConstants[11]);
                    startAction(intConstants[5], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[8], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            break;

        case 5: // '\005'
            if(isZero(actor.quest.step))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[12]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[4], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[12], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[12]))
                {
                    setTargetId(intConstants[13]);
                    startAction(intConstants[14], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[12], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            break;

        case 6: // '\006'
            if(isZero(actor.quest.step))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[15]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[7], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[15], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                // Unlike the plain moveToMap calls, super.moveToMap ignores any override in a
                // subclass. intConstants[16] is minus two.
                super.moveToMap(intConstants[3], intConstants[16], intConstants[7], intConstants[7]);
                // Blocks half a second after each move request.
                Sleeper.sleep(500L);
                return;
            }
            if(intEquals(actor.quest.step, intConstants[3]))
            {
                super.moveToMap(intConstants[17], intConstants[16], intConstants[7], intConstants[7]);
                Sleeper.sleep(500L);
                return;
            }
            if(intEquals(actor.quest.step, intConstants[4]))
            {
                super.moveToMap(intConstants[15], intConstants[16], intConstants[7], intConstants[7]);
                Sleeper.sleep(500L);
                return;
            }
            break;

        case 7: // '\007'
            if(isZero(actor.quest.step))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[17]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[7], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[17], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            if(intEquals(actor.quest.step, intConstants[1]))
            {
                // This step does three things in one call: move, select the option, then send the
                // menu choice.
                super.moveToMap(mapId, intConstants[16], intConstants[7], intConstants[7]);
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[3]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[4]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[5]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            // The steps are tested in order and the first match wins. If two of these constants
            // were ever equal, only the earlier branch would run.
            if(intEquals(actor.quest.step, intConstants[18]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[19]))
            {
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[20]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[21]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[0]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[22]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[23]))
            {
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[24]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[25]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[26]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[3]);
                Audio.refresh();
                return;
            }
            if(intEquals(actor.quest.step, intConstants[27]))
            {
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[1]);
                Audio.refresh();
                return;
            }
            break;

        case 8: // '\b'
            if(isZero(actor.quest.step))
            {
                if(intEquals(GameConfig.currentMapId, intConstants[15]))
                {
                    setTargetId(intConstants[7]);
                    startAction(intConstants[7], intConstants[1]);
                } else
                {
                    moveToMap(intConstants[15], intConstants[7], intConstants[7], intConstants[7]);
                }
                return;
            }
            // Every step other than zero moves, opens the NPC and looks for the talk option. The
            // one-second sleep happens only when that option is found.
            super.moveToMap(mapId, intConstants[16], intConstants[7], intConstants[7]);
            World.openNpc(npcId);
            ExplosionDef targetDef = Explosion.explosionDefs[npcId];
            for(int i = intConstants[2]; intLessThan(i, targetDef.frames.length); i++)
                if(isNonZero(targetDef.frames[i][intConstants[2]].equals("N\u00f3i chuy\u1EC7n") ? 1 : 0))
                {
                    World.selectNpcOption(npcId, i, intConstants[2]);
                    Audio.refresh();
                    Sleeper.sleep(1000L);
                    return;
                }

            break;
        }
    }

    /**
     * Display name of the task.
     */
    public String toString()
    {
        return "Auto Nhi\u1EC7m V\u1EE5 10";
    }

    /**
     * The task counts as finished once hitPoints reaches intConstants[0]. That branch returns
     * whether intConstants[1] is nonzero, and it is one, so it returns true.
     */
    public boolean isDone(Actor actor)
    {
        if(intAtLeast(actor.hitPoints, intConstants[0]))
            return intConstants[1] != 0;
        else
            return intConstants[2] != 0;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static boolean intLessThan(int a, int b)
    {
        return a < b;
    }

    /**
     * The order of checks matters. Completion comes first, then animState2, then a missing quest,
     * then the last quest step. runAction runs only when none of them applies.
     */
    public final void performTask()
    {
        // actor is read once here. Actor.instance() is read again below for animState2.
        Actor actor = Actor.instance();
        if(isNonZero(isDone(actor) ? 1 : 0))
        {
            World.showMessage("Xong!");
            Settings.reset();
            return;
        }
        byte mapId = World.getTaskMapId();
        byte npcId = World.getTaskNpcId();
        // A non-positive animState2 stops the task through setRunning without taking any action
        // this call.
        if(isNonPositive(Actor.instance().animState2))
        {
            AbstractTask.setRunning(intConstants[2] != 0);
            return;
        }
        // With no quest, the task travels to the task map. Once there, it talks to the NPC to take
        // a quest and resets stepIndex to minus one.
        if(isNull(actor.quest))
        {
            if(intNotEquals(GameConfig.currentMapId, mapId))
            {
                super.moveToMap(mapId, intConstants[16], intConstants[7], intConstants[7]);
            } else
            {
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                stepIndex = intConstants[7];
            }
            return;
        }
        // At or past the last step the same travel-or-talk sequence runs. For example, with 4
        // steps, step 3 triggers it. A null steps array throws here.
        if(intAtLeast(actor.quest.step, actor.quest.steps.length - intConstants[1]))
        {
            if(intNotEquals(GameConfig.currentMapId, mapId))
            {
                super.moveToMap(mapId, intConstants[16], intConstants[7], intConstants[7]);
            } else
            {
                World.selectNpcOption(npcId, intConstants[2], intConstants[2]);
                NetworkManager.getInstance().sendMenuChoice(npcId, intConstants[2]);
                Audio.refresh();
                stepIndex = intConstants[7];
            }
            return;
        }
        runAction(actor, mapId, npcId);
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean intAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isNonPositive(int a)
    {
        return a <= 0;
    }

    private static void initConstants()
    {
        // Filled once at class load. runAction, isDone and performTask index up to 27, so the
        // array must keep at least 28 slots.
        intConstants = new int[28];
        intConstants[0] = 0x22 ^ 0x2b;
        // One, the length of a one-character string.
        intConstants[1] = " ".length();
        intConstants[2] = (0x97 ^ 0x98 ^ (0x95 ^ 0x85)) & (0x42 ^ 0x3b ^ (0xa ^ 0x6c) ^ -" ".length());
        // Two and three, from string lengths.
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 36 + 37 - 39 + 102 ^ 100 + 132 - 209 + 117;
        intConstants[6] = 0x46 ^ 0x50;
        intConstants[7] = -" ".length();
        intConstants[8] = 0x10 ^ 7;
        intConstants[9] = 79 + 88 - 93 + 82 ^ 100 + 71 - 153 + 119;
        intConstants[10] = 205 + 18 - 174 + 160;
        intConstants[11] = 43 + 55 - -18 + 94;
        intConstants[12] = 0x88 ^ 0x92 ^ (0x15 ^ 0x1b);
        intConstants[13] = 155 + 19 - 61 + 98;
        intConstants[14] = 19 + 41 - -13 + 78 ^ 95 + 35 - 29 + 60;
        intConstants[15] = 0x7e ^ 0x25 ^ (0xe2 ^ 0xa3);
        // Minus two, the negated length of a two-character string.
        intConstants[16] = -"  ".length();
        intConstants[17] = 238 + 91 - 183 + 99 ^ 54 + 110 - 0 + 14;
        intConstants[18] = 150 + 99 - 101 + 42 ^ 174 + 79 - 154 + 88;
        intConstants[19] = 0x37 ^ 0x16 ^ (0x4f ^ 0x68);
        intConstants[20] = 1 + 110 - -3 + 20 ^ 15 + 41 - -69 + 4;
        intConstants[21] = 100 + 12 - 80 + 102 ^ 113 + 134 - 153 + 48;
        intConstants[22] = 0xb1 ^ 0xbb;
        intConstants[23] = 0x33 ^ 0x39 ^ " ".length();
        intConstants[24] = 0x81 ^ 0x8d;
        intConstants[25] = 0xc ^ 0x21 ^ (0x96 ^ 0xb6);
        intConstants[26] = 0x3e ^ 0x30;
        intConstants[27] = 0xd0 ^ 0xba ^ (0x38 ^ 0x5d);
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static int intConstants[];

    public static void clears()
    {
    }
}
