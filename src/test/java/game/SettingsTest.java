package game;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * Bot settings survive a save and a fresh load from the record store; the bot menu's form sets them,
 * the info line's switch too.
 */
public class SettingsTest {
    /**
     * Each test starts from a fresh device, because both tests restart the program and leave its
     * statics changed.
     */
    @Before
    public void device() throws Exception {
        Emulator.setUp();
        Emulator.start();
        Emulator.stop();
    }

    @Test
    public void botMenuFormSavesAndABotReadsTheValuesAfterARestart() throws Exception {
        World.getInstance().enter(); // the bot menu opens on the world screen
        Settings.friends.addElement("ally"); // not on the form, saved with it
        // This value is set directly rather than through the form. It is checked after the restart
        // to show that the form's save also keeps it.
        Settings.frameTime = 40;
        Emulator.settings(form -> {
            form.mapField.setString("22");
            form.waitZoneField.setString("3");
            form.xField.setString("140");
            form.yField.setString("200");
            form.rescueMapField.setString("72");
            form.leaderField.setString("leader");
            form.switches.setSelectedIndex(2, true); // Bị Cừu Sát !: revive
            form.switches.setSelectedIndex(11, true); // back to the village with a full bag
        });

        // The flag is cleared before the restart, so the true value checked below can only come
        // from the store.
        Actor.flagF = false;
        new GameMidlet(); // started again: every class fills its statics afresh, from the store
        AutoWaitPk bot = new AutoWaitPk();
        bot.reset();
        assertEquals(22, bot.mapId);
        assertEquals(3, bot.zoneId);
        assertEquals(140, Settings.targetX);
        assertEquals(200, Settings.targetY);
        assertEquals("leader", Settings.playerName);
        assertNull(Settings.targetLabel);
        assertTrue(Settings.isExcluded("ally"));
        assertTrue(Settings.autoReturn);
        assertEquals(40, Settings.frameTime);
        assertEquals(72, Constants.rescueMap);
        assertTrue(Actor.flagF);
    }

    @Test
    public void theInfoLineSwitchIsSavedAndTakenAgainAfterARestart() {
        BotSettingsScreen form = new BotSettingsScreen();
        form.switches.setSelectedIndex(12, true); // the info line
        // This runs the form's save just as its Save command would.
        form.commandAction(form.saveCommand, form.form);
        assertTrue(ProSettingsLoader.thirdSetting);

        // The flag is cleared so that only the restart's load can set it again.
        ProSettingsLoader.thirdSetting = false;
        new GameMidlet(); // started again: ProSettingsLoader reads "V7ProSetting"
        assertTrue(ProSettingsLoader.thirdSetting);
        assertTrue(new BotSettingsScreen().switches.isSelected(12));
    }
}
