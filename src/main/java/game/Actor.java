package game;

/**
 * A character on the map: the local player (instance()), the other players in World.actors and,
 * through the Explosion subclass, the npcs. It holds position, status, pk team, hp/mp, level and
 * task state, the inventory (bag and worn items, PostItem), the skills, the running effects, the
 * current targets and the cast animation, and draws itself from frameTable and World.layouts.
 * Its data fields are filled by the packet handler; the statics below the tables are bot options.
 */
public class Actor {
    // the local player
    private static Actor player;

    // per animation frame, per part (0..3): cell index, x offset and y offset (drawn at posY - y)
    public static int[][][] frameTable;
    // vertical bob of monsters per animation step, cycled by SkillEffect
    public static byte[] byteTable;
    // per character variant (class), the head layout used when the head is missing or not yet
    // loaded: the first head CreateCharScreen offers that class
    public static short[] defaultLayouts;

    // bot options: hp and mp percent below which a potion is used; ammo level to restock
    public static int cellSize, graphicLevel, defaultAmmo;
    public static boolean flagF, fontBold, debugOverlay, isRecording, hasShield, isMultiplayer, flagM,
            enableGrid, flagOo, flagR, canShoot, fullScreen, debugMode2, autoHeal, taskMode;

    /** A task: the step reached (phase) and the per-step targets. */
    public static final class Task {
        public int phase;
        public int[] targets = new int[0];
    }

    public int posX, posY, width = 24, height = 32;
    // status (3 jumping, 5 and 14 knocked out, 15 hidden), pk team, facing (1 right, -1 left)
    public int kind, team, direction = 1;
    public int animFrame, frameCounter;
    public AnimationDef overlayLayer;
    public String label = "";
    // character id, and the ids of the players it duels (partnerId) and hunts (attackCooldown)
    public int actionCount, partnerId = -1, attackCooldown = -1;
    // hp / max hp, mp / max mp, level
    public int energy2, cellSize2, currentSpeed, maxHealth, zoneLevel;
    // exp and negative exp, pk points, coins, gender
    public long cooldown3, cooldownBase;
    public int score, range, boxCount;
    // task id, its progress, and the step sequence of the running combo task
    public int ammo2;
    public Task action, carried;
    // character class: context.count is the class id (0 before one is chosen)
    public PageSet context = new PageSet();
    // skills (AnimatedSprite) and running effects (SpriteRef)
    public SyncVector list = new SyncVector(), entityList = new SyncVector();
    // bag and worn items (indexed by item type); task orders (ItemRecord)
    public PostItem[] bagItems = new PostItem[0], effectSlots = new PostItem[16];
    public SyncVector records = new SyncVector();
    // the actor's own monster (pet); SkillEffect reads its template to steer flying monsters
    public SkillEffect sprite;
    public Actor target, leader, owner, nearestEnemy;
    public SkillEffect bestItem;
    // a skill animation is still playing (the bots wait for it)
    public boolean finished;
    public SpeechBubble container;
    // layout index (World.layouts) of each frameTable part, -1 for none
    public int[] parts = {-1, -1, -1, -1};
    // skill animation being played, and whether this is the local player
    public AnimationDef activeSkill;
    // the shot of the skill being cast, until it ends
    private Walker shot;
    public boolean active;
    private int castTick, damage, damageTimer;

    static {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone() {
        // two standing frames; parts head, leg, body, weapon
        frameTable = new int[][][] { { { 0, 0, 30 }, { 0, 0, 8 }, { 0, 0, 18 }, { 0, 0, 18 } },
                { { 0, 0, 29 }, { 0, 0, 8 }, { 0, 0, 17 }, { 0, 0, 17 } } };
        byteTable = new byte[] { 0, 1, 2, 1 };
        defaultLayouts = new short[] { 11, 2 };
    }

    public static void clears() {
        player = null;
        frameTable = null;
        byteTable = null;
        defaultLayouts = null;
    }

    /** The local player, created on first use. */
    public static Actor instance() {
        if (player == null) {
            player = new Actor();
            player.active = true;
        }
        return player;
    }

    public static Actor getInstance() {
        return instance();
    }

    /** Puts the local player at (x, y), facing the way it moved. */
    public static void moveToward(int x, int y) {
        Actor me = instance();
        if (x != me.posX) {
            me.direction = x > me.posX ? 1 : -1;
        }
        me.posX = x;
        me.posY = y;
    }

    /** Bag index of the first item with this template id, or -1. */
    public static int findSlotIndex(int id) {
        PostItem[] bag = instance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].data != null && bag[i].data.id == id) {
                return i;
            }
        }
        return -1;
    }

    /** The first bag item with this template id, or null. */
    public static PostItem findItem(int id) {
        int i = findSlotIndex(id);
        return i < 0 ? null : instance().bagItems[i];
    }

    public static boolean hasItem(int id) {
        return findSlotIndex(id) >= 0;
    }

    public static boolean containsType(short id) {
        return findSlotIndex(id) >= 0;
    }

    /** All bag items with this template id. */
    public static SyncVector collectItemsOfKind(int id) {
        SyncVector found = new SyncVector();
        PostItem[] bag = instance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].data != null && bag[i].data.id == id) {
                found.addElement(bag[i]);
            }
        }
        return found;
    }

    /** Units held of this template id (depth is the stack size). */
    public static int countUnits(int id) {
        int n = 0;
        PostItem[] bag = instance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].data != null && bag[i].data.id == id) {
                n += bag[i].depth;
            }
        }
        return n;
    }

    public static int countEmptySlots() {
        int n = 0;
        PostItem[] bag = instance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] == null) {
                n++;
            }
        }
        return n;
    }

    /** Upgrade value of the crystals in the bag (type 26, ids 0 to 3), as QuestTask spends them. */
    public static int sumSlotWeights() {
        int sum = 0;
        PostItem[] bag = instance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].data != null && bag[i].data.type == 26 && bag[i].data.id <= 3) {
                sum += World.upgradeValues[bag[i].data.id];
            }
        }
        return sum;
    }

    /** The task order with this id, or null. */
    public static ItemRecord findEntryById(int id) {
        SyncVector orders = instance().records;
        for (int i = 0; i < orders.size(); i++) {
            ItemRecord r = (ItemRecord) orders.elementAt(i);
            if (r.priority == id) {
                return r;
            }
        }
        return null;
    }

    /** The layout a character of this variant shows for a missing part. */
    public static SlotTable getSoundTrack(byte variant) {
        return World.layouts[defaultLayouts[variant]];
    }

    /** Uses the first bag item of this item type (16 hp potion, 17 mp potion). */
    public void useItem(int type) {
        for (int i = 0; i < bagItems.length; i++) {
            if (bagItems[i] != null && bagItems[i].data != null && bagItems[i].data.type == type) {
                Network.getInstance().useItem(bagItems[i].count);
                return;
            }
        }
    }

    /**
     * Starts the skill animation (one frame per update3) and its shot, which leaves from the
     * actor and sends the hit when it ends (Walker); the cast variant is not drawn.
     */
    public void walkTo(AnimationDef skill, int variant) {
        activeSkill = skill;
        castTick = 0;
        shot = new Walker(this, new ConstTable());
        shot.posX = posX;
        shot.posY = posY - height / 2;
    }

    /** Shows a hit on this actor: the hp lost floats above it for 20 ticks (mp and effect not shown). */
    public void showHealthChange(int hpLost, int mpLost, boolean critical, int effect) {
        damage = critical ? -hpLost : hpLost;
        damageTimer = 20;
    }

    /** At the end of a cast, the local player sends the hit on its focus. */
    public void dispatchOrders() {
        if (!active || bestItem == null && target == null) {
            return;
        }
        SyncVector mobs = new SyncVector(), chars = new SyncVector();
        if (bestItem != null) {
            mobs.addElement(bestItem);
        } else {
            chars.addElement(target);
        }
        Network.getInstance().attack(mobs, chars, bestItem != null ? 1 : 2);
    }

    /** Steps the standing animation every fourth tick. */
    public void tickMovement() {
        if (Clock.ticks % 4 == 0) {
            animFrame = (animFrame + 1) % frameTable.length;
        }
    }

    public void update3() {
        if (damageTimer > 0) {
            damageTimer--;
        }
        if (shot != null) {
            shot.update();
            if (activeSkill == null) {
                // it ended and sent the hit: a flash runs from the caster to the focus
                shot = null;
                SyncVector ends = new SyncVector();
                if (bestItem != null) {
                    ends.addElement(new TileCoordinate(bestItem.posX, bestItem.posY));
                } else if (target != null) {
                    ends.addElement(new TileCoordinate(target.posX, target.posY));
                }
                if (ends.size() > 0) {
                    Trail.spawn(ends, new TileCoordinate(posX, posY - height / 2), 0xffff00);
                }
            }
        }
        if (activeSkill != null && (activeSkill.frames == null || ++castTick >= activeSkill.frames.length)) {
            activeSkill = null;
        }
        finished = activeSkill != null;
        tickMovement();
    }

    public boolean isVisibleOnScreen() {
        return posX + width >= World.cameraX && posX - width <= World.cameraX + Clock.viewWidth
                && posY >= World.cameraY && posY - height <= World.cameraY + Clock.viewHeight;
    }

    /** Draws the parts (mirrored when facing left), the cast frame, the name and a recent hit. */
    public void paintSkill(ScaledGraphics g) {
        if (!isVisibleOnScreen()) {
            return;
        }
        int[][] frame = frameTable[animFrame % frameTable.length];
        for (int p = 0; p < parts.length; p++) {
            if (parts[p] < 0) {
                continue;
            }
            Cell cell = World.layouts[parts[p]].slots[frame[p][0]];
            int dx = frame[p][1] + cell.offsetX;
            int y = posY - frame[p][2] + cell.offsetY;
            if (direction == 1) {
                Renderer.draw(g, cell.image, posX + dx, y, 0, 0);
            } else {
                Renderer.draw(g, cell.image, posX - dx, y, 2, 24);
            }
        }
        if (activeSkill != null && activeSkill.frames != null && castTick < activeSkill.frames.length) {
            Renderer.draw(g, activeSkill.frames[castTick].count, posX, posY - height / 2, 0, 3);
        }
        if (shot != null) {
            shot.draw(g);
        }
        Font.plain.drawString(g, label, posX, posY - height - Font.metrics.getHeight(), 2, Font.color);
        if (damageTimer > 0) {
            // a critical hit (stored negative) is drawn in the large font
            (damage < 0 ? Font.large : Font.plain).drawString(g, "-" + Math.abs(damage), posX,
                    posY - height - 2 * Font.metrics.getHeight() - (20 - damageTimer), 2, Font.color);
        }
    }
}
