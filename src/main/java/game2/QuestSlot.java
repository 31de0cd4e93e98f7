/*
 * Entries of World.questSlots each tie a numeric id and a kind code to an Actor reference. The two
 * constructors share the same type-to-kind mapping. The first links an actor at construction; the
 * second records count and level instead and leaves id at 0, locked false and item null. detachId
 * and reloadItems walk the shared list to drop or refresh those actor links. The static block
 * fills the kind table before any constructor can read it.
 */
package game2;

/**
 * Quest slot.
 */
public final class QuestSlot {
    /**
     * Kind code selected from the constructor's type.
     */
    public short kind;
    /**
     * Identifier of the linked actor.
     */
    public int id;
    /**
     * Flag given to the constructor.
     */
    public boolean locked;
    /**
     * Actor linked through {@link #id}.
     */
    public Actor item;
    /**
     * Name given to the constructor.
     */
    public String name;
    /**
     * Count given to the constructor.
     */
    public int count;
    /**
     * Level given to the constructor.
     */
    public int level;
    private static int[] table;

    static {
        Static.regClass(21);
        cinitclone();
    }

    /**
     * Clears the actor of the first slot with the given id.
     */
    public static void detachId(int id) {
        // Only the first match is cleared; later slots with the same id keep their actor, and no
        // match leaves the list unchanged.
        for (int i = 0; i < World.questSlots.size(); i = 0 + i + 1) {
            QuestSlot slot = (QuestSlot) World.questSlots.elementAt(i);
            if (QuestSlot.isEqual(slot.id, id)) {
                slot.item = null;
                return;
            }
        }
    }

    /**
     * Re-links every slot whose id differs from the current actor's type.
     */
    public static void reloadItems() {
        // 5 % 5 is 0 and i + 1 - 1 + 1 is i + 1, so each slot is visited once in list order.
        for (int i = 5 % 5; QuestSlot.isLess(i, World.questSlots.size()); i = i + 1 - 1 + 1) {
            QuestSlot slot = (QuestSlot) World.questSlots.elementAt(i);
            // Slots whose id equals the current actor's actorType are skipped and keep whatever
            // item they hold, such as the Actor instance set by the first constructor. Every other
            // slot, including one cleared by detachId, gets a fresh World.getActorById lookup.
            if (QuestSlot.isNotEqual(slot.id, Actor.getInstance().actorType)) {
                slot.item = World.getActorById(slot.id);
            }
        }
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    private static void initTable() {
        table = new int[8];
        table[0] = 647;
        table[1] = 1182;
        table[2] = 1181;
        table[3] = 643;
        table[4] = 645;
        table[5] = 676;
        table[6] = 1119;
        table[7] = 0;
    }

    /**
     * Initializes the static state.
     */
    public static void cinitclone() {
        QuestSlot.initTable();
    }

    /**
     * Slot linked to an actor by id.
     */
    public QuestSlot(int id, byte type, String name, boolean locked) {
        super();
        this.id = id;
        this.locked = locked;
        // Type 0..6 picks table[0..6], so type 1 gives 1182. Any other type matches no case and
        // leaves kind at 0. All seven values fit in a short, so the cast keeps them unchanged.
        switch (type) {
            case (byte) 0: {
                this.kind = (short) QuestSlot.table[0];
                break;
            }
            case (byte) 1: {
                this.kind = (short) QuestSlot.table[1];
                break;
            }
            case (byte) 2: {
                this.kind = (short) QuestSlot.table[2];
                break;
            }
            case (byte) 3: {
                this.kind = (short) QuestSlot.table[3];
                break;
            }
            case (byte) 4: {
                this.kind = (short) QuestSlot.table[4];
                break;
            }
            case (byte) 5: {
                this.kind = (short) QuestSlot.table[5];
                break;
            }
            case (byte) 6: {
                this.kind = (short) QuestSlot.table[6];
                break;
            }
        }
        this.name = name;
        // An id equal to the current actor's actorType links the Actor instance itself rather than
        // looking it up in World.
        if (QuestSlot.isEqual(id, Actor.getInstance().actorType)) {
            this.item = Actor.getInstance();
        } else {
            this.item = World.getActorById(id);
        }
    }

    /**
     * Slot with a count and a level.
     */
    public QuestSlot(byte type, int count, String name, int level) {
        super();
        // This is the same mapping as the other constructor: type 6 gives 1119, and a type outside
        // 0..6 leaves kind at 0.
        switch (type) {
            case (byte) 0: {
                this.kind = (short) QuestSlot.table[0];
                break;
            }
            case (byte) 1: {
                this.kind = (short) QuestSlot.table[1];
                break;
            }
            case (byte) 2: {
                this.kind = (short) QuestSlot.table[2];
                break;
            }
            case (byte) 3: {
                this.kind = (short) QuestSlot.table[3];
                break;
            }
            case (byte) 4: {
                this.kind = (short) QuestSlot.table[4];
                break;
            }
            case (byte) 5: {
                this.kind = (short) QuestSlot.table[5];
                break;
            }
            case (byte) 6: {
                this.kind = (short) QuestSlot.table[6];
                break;
            }
        }
        this.name = name;
        this.count = count;
        this.level = level;
    }

    public static void clears() {}
}
