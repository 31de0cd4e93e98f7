/*
 * Feeds hand-built packets straight into Decoder and checks the shared state they leave in World,
 * the Actor singleton, GameState and the quest data. The program starts once for the whole class
 * and its frame loop is then stopped, so only the decoded packets change that state, and whatever
 * one test leaves stays for the next.
 */
package game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the server sends lands in the map: things found by their ids, dropped on a map change. */
public class DecoderTest {
    @BeforeClass
    public static void program() throws Exception {
        Emulator.start();
        // Without this, frames would run alongside the packets and the assertions.
        Emulator.stop();
    }

    /** A packet as PacketReader hands it on: mode and payload of ints, flags and texts. */
    private static void decode(int mode, Object... values) throws Exception {
        // Booleans take one byte, texts a two-byte length plus bytes, and every other value is
        // cast to Integer (four bytes), so a Long here throws ClassCastException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object v : values) {
            if (v instanceof Boolean) {
                out.writeBoolean((Boolean) v);
            } else if (v instanceof String) {
                out.writeUTF((String) v);
            } else {
                out.writeInt((Integer) v);
            }
        }
        new Decoder().decode(new DataBuffer((byte) mode, bytes.toByteArray()));
    }

    private static void monster(int id) throws Exception {
        // Only the id and the value 10 * id differ between monsters; monster 31 gets 310.
        decode(9, id, false, false, false, false, false, 1, 0, 50, 2, 80, 10 * id, 20, 0, 0, false, false);
    }

    @Test
    public void monstersAndGroundItemsAreFoundByIdAndAMapChangeDropsThem() throws Exception {
        // By the map change asserted below, mode 4 carries map then zone: this enters map 1, zone
        // 0.
        decode(4, 1, 0);
        monster(31);
        monster(32);
        decode(10, 32, 70, 80, 1, 9); // update: id, x, y, state, hp
        decode(12, 41, 0, 5, 6);
        decode(12, 42, 0, 7, 8);
        // Mode 11 removes monster 31 and mode 13 removes ground item 41, leaving 32 and 42.
        decode(11, 31);
        decode(13, 41);

        assertEquals(1, World.skillEffects.size());
        SkillEffect mob = (SkillEffect) World.skillEffects.elementAt(0);
        assertEquals(32, mob.phaseOffset);
        assertEquals(70, mob.posX);
        assertEquals(9, mob.hitPoints);
        assertEquals(1, World.items.size());
        assertEquals(42, ((MapTile) World.items.elementAt(0)).kind);

        // The focus is set on a monster so the map change must clear it.
        Actor.getInstance().bestItem = mob;
        decode(4, 2, 1);
        assertNull("the focus stays on the old map", Actor.getInstance().bestItem);
        assertEquals(0, World.skillEffects.size());
        assertEquals(0, World.items.size());
        assertEquals(2, GameState.activeMapId);
        assertEquals(1, GameState.zone);
    }

    @Test
    public void chatShowsOverItsSpeakerTheLocalPlayerIncluded() throws Exception {
        // The local player's actionCount matches the chat's speaker id 7, and container starts
        // null, so a non-null container proves the chat reached this player.
        Actor.getInstance().actionCount = 7;
        Actor.getInstance().container = null;
        decode(14, 7, "me", "hello");
        assertNotNull(Actor.getInstance().container);
    }

    @Test
    public void theQuestStateTellsTheQuestBotsTheMapAndNpcOfTheStep() throws Exception {
        // Quest 1's steps as (map, npc) are (0,9), (22,13), (0,13), so step 1 yields side 22 and
        // turn 13.
        decode(29, 2, 2, 0, 13, 0, 13, 3, 0, 9, 22, 13, 0, 13); // quest 0: 2 steps; quest 1: 3 (map, npc)
        decode(31, 1, "Chief", 0, 1, 1, "talk"); // npc 0: one menu entry
        decode(30, 1, 1, 3, 1, 3, 1); // quest 1, step 1, targets per step
        Actor me = Actor.getInstance();
        assertEquals(1, me.ammo2);
        assertEquals(1, me.action.phase);
        assertEquals(3, me.action.targets.length);
        assertEquals(22, World.getPlayerSide());
        assertEquals(13, World.getPlayerTurn());
        assertEquals("talk", Explosion.explosionDefs[0].frames[0][0]);

        // Step -1 leaves no action, and the side falls back to -1.
        decode(30, 2, -1, 0); // quest 2, not taken
        assertNull(me.action);
        assertEquals(-1, World.getPlayerSide());
    }

    @Test
    public void waitReplyEndsOnTheNpcsAnswerAndNotOnAnyPacket() throws Exception {
        final boolean[] answered = new boolean[1];
        Thread waiter = new Thread(() -> answered[0] = Actions.waitReply(2000L));
        waiter.start();
        // The pause gives the waiter time to start waiting before any packet arrives.
        Thread.sleep(100);
        decode(14, 1, "x", "hi"); // any other packet
        Thread.sleep(100);
        assertTrue("still waiting", waiter.isAlive());
        decode(32, 13, "Hello", 1, "ok");
        waiter.join(1000);
        assertTrue(answered[0]);
    }
}
