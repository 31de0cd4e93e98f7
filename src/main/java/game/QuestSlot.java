/*
 * Quest slot entries that map a byte type code from 0 to 6 onto a short kind value and carry a
 * description, level, priority and a resolved target actor. The first constructor resolves the
 * target at creation. It uses the player's own Actor when the quest id equals
 * Actor.instance().actionCount, and otherwise looks the id up with World.getActorById. The static
 * helpers walk World.candidates and cast each element to QuestSlot, either to drop one slot's
 * target or to re-resolve the others from World. The constant table supplies both the kind values
 * and the starting loop index, so the static block fills it before any slot is built.
 */
package game;

public final class QuestSlot
{
	/*
	* Constant table filled by initConstants()
	*/
	private static int[] constants;
	private static final int qe = 0;
	private static final int questComplete = 1;
	private static final int questActiveRepeatable = 2;
	private static final int questRepeatable = 3;
	private static final int qs = 4;
	private static final int qa = 5;
	private static final int qn = 6;
	private static final int candidatePriority = 7;

	public String description;
	public int slotId;
	public int level;
	public int priority;
	public boolean repeatable;
	public short kind;
	public Actor target;

	public QuestSlot(int questId, byte type, String description, boolean repeatable)
	{
		this.slotId = questId;
		this.repeatable = repeatable;
		// Example: type 3 sets kind to 643. A type outside 0 to 6 matches no case, so kind stays
		// 0.
		switch (type)
		{
			case 0:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qe]);
				break;
			}
			case 1:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questComplete]);
				break;
			}
			case 2:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questActiveRepeatable]);
				break;
			}
			case 3:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questRepeatable]);
				break;
			}
			case 4:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qs]);
				break;
			}
			case 5:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qa]);
				break;
			}
			case 6:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qn]);
				break;
			}
		}
		this.description = description;
		// A slot whose id equals the player's actionCount points at the player rather than a World
		// lookup, and refreshTargets uses the same test to leave such a slot alone.
		if (QuestSlot.isEqual(questId, Actor.instance().actionCount))
		{
			this.target = Actor.instance();
		}
		else
		{
			this.target = World.getActorById(questId);
		}
	}

	/**
	 * This form sets no slotId or target, so slotId stays 0 and target stays null until
	 * assigned.
	 */
	public QuestSlot(byte n, int level, final String description, final int priority)
	{
		// Uses the same type-to-kind mapping as the other constructor, and unmatched codes leave
		// kind at 0.
		switch (n)
		{
			case 0:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qe]);
				break;
			}
			case 1:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questComplete]);
				break;
			}
			case 2:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questActiveRepeatable]);
				break;
			}
			case 3:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.questRepeatable]);
				break;
			}
			case 4:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qs]);
				break;
			}
			case 5:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qa]);
				break;
			}
			case 6:
			{
				this.kind = ((short) QuestSlot.constants[QuestSlot.qn]);
				break;
			}
		}
		this.description = description;
		this.level = level;
		this.priority = priority;
	}

	public static void clearTarget(final int questId)
	{
		// The loop starts at constants[7], which is 0, and breaks at the first slot with a
		// matching id, so any later slot with the same id keeps its target.
		for (int i = QuestSlot.constants[QuestSlot.candidatePriority]; QuestSlot.isLessThan(i, World.candidates.size()); i++)
		{
			final QuestSlot slot = (QuestSlot) World.candidates.elementAt(i);
			if (QuestSlot.isEqual(slot.slotId, questId))
			{
				slot.target = null;
				break;
			}
		}
	}

	public static void refreshTargets()
	{
		for (int i = QuestSlot.constants[QuestSlot.candidatePriority]; QuestSlot.isLessThan(i, World.candidates.size()); i++)
		{
			final QuestSlot slot = (QuestSlot) World.candidates.elementAt(i);
			// The slot tied to the player's actionCount is skipped, so it keeps whatever target it
			// already holds instead of getting a World lookup.
			if (QuestSlot.isNotEqual(slot.slotId, Actor.instance().actionCount))
			{
				slot.target = World.getActorById(slot.slotId);
			}
		}
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isNotEqual(final int n, final int n2)
	{
		return n != n2;
	}

	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		QuestSlot.constants = new int[8];
		QuestSlot.constants[QuestSlot.qe] = 647;
		QuestSlot.constants[QuestSlot.questComplete] = 1182;
		QuestSlot.constants[QuestSlot.questActiveRepeatable] = 1181;
		QuestSlot.constants[QuestSlot.questRepeatable] = 643;
		QuestSlot.constants[QuestSlot.qs] = 645;
		QuestSlot.constants[QuestSlot.qa] = 676;
		QuestSlot.constants[QuestSlot.qn] = 1119;
		QuestSlot.constants[QuestSlot.candidatePriority] = 0;
	}

	public static void clears() {
	}
	
	static {
		Static.regClass(21);
		cinitclone();
	}
}
