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
        Emulator.stop();
    }

    /** A packet as PacketReader hands it on: mode and payload of ints, flags and texts. */
    private static void decode(int mode, Object... values) throws Exception {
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
        decode(9, id, false, false, false, false, false, 1, 0, 50, 2, 80, 10 * id, 20, 0, 0, false, false);
    }

    @Test
    public void monstersAndGroundItemsAreFoundByIdAndAMapChangeDropsThem() throws Exception {
        decode(4, 1, 0);
        monster(31);
        monster(32);
        decode(10, 32, 70, 80, 1, 9); // update: id, x, y, state, hp
        decode(12, 41, 0, 5, 6);
        decode(12, 42, 0, 7, 8);
        decode(11, 31);
        decode(13, 41);

        assertEquals(1, World.skillEffects.size());
        SkillEffect mob = (SkillEffect) World.skillEffects.elementAt(0);
        assertEquals(32, mob.phaseOffset);
        assertEquals(70, mob.posX);
        assertEquals(9, mob.hitPoints);
        assertEquals(1, World.items.size());
        assertEquals(42, ((MapTile) World.items.elementAt(0)).kind);

        decode(4, 2, 1);
        assertEquals(0, World.skillEffects.size());
        assertEquals(0, World.items.size());
        assertEquals(2, GameState.activeMapId);
        assertEquals(1, GameState.zone);
    }

    @Test
    public void chatShowsOverItsSpeakerTheLocalPlayerIncluded() throws Exception {
        Actor.getInstance().actionCount = 7;
        Actor.getInstance().container = null;
        decode(14, 7, "me", "hello");
        assertNotNull(Actor.getInstance().container);
    }
}
