package game;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Bot settings survive a save and a fresh load from the record store. */
public class SettingsTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
        Emulator.start();
        Emulator.stop();
    }

    @Test
    public void savedSettingsComeBackOnFreshLoad() {
        Settings.mapId = 12;
        Settings.targetX = 345;
        Settings.playerName = "leader";
        Settings.friends.addElement("ally");
        Settings.autoReturn = true;
        Settings.frameTime = 40;
        Settings.save();

        Settings.clears();
        Settings.cinitclone();

        assertEquals(12, Settings.mapId);
        assertEquals(345, Settings.targetX);
        assertEquals("leader", Settings.playerName);
        assertNull(Settings.targetLabel);
        assertTrue(Settings.isExcluded("ally"));
        assertTrue(Settings.autoReturn);
        assertEquals(40, Settings.frameTime);
    }
}
