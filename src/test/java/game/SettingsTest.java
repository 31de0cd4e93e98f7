package game;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Bot settings survive a save and a fresh load from the record store; the bot menu's form sets them,
 * the info line's switch too.
 */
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

    @Test
    public void botMenuFormSavesAndABotReadsTheValuesAfterARestart() throws Exception {
        BotMenu menu = new BotMenu();
        menu.enter();
        for (int i = 0; i < 5; i++) { // up from the first row: the three loops, the dodge form, then the settings form
            Clock.keyPressed[2] = true;
            menu.resetInput();
        }
        menu.handle(7700, null);
        Display display = lib.Display.getDisplay(GameMidlet.instance);
        assertTrue(Emulator.await(2000, () -> display.getCurrent() instanceof lib.Form));
        Displayable shown = display.getCurrent();
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        BotSettingsScreen form = (BotSettingsScreen) listener.invoke(shown);
        form.mapField.setString("22");
        form.waitZoneField.setString("3");
        form.xField.setString("140");
        form.yField.setString("200");
        form.rescueMapField.setString("72");
        form.switches.setSelectedIndex(2, true); // Bị Cừu Sát !: revive
        form.commandAction(form.saveCommand, shown);

        Actor.flagF = false;
        new GameMidlet(); // started again: every class fills its statics afresh, from the store
        AutoWaitPk bot = new AutoWaitPk();
        bot.reset();
        assertEquals(22, bot.mapId);
        assertEquals(3, bot.zoneId);
        assertEquals(140, Settings.targetX);
        assertEquals(72, Constants.rescueMap);
        assertTrue(Actor.flagF);
    }

    @Test
    public void theInfoLineSwitchIsSavedAndTakenAgainAfterARestart() {
        BotSettingsScreen form = new BotSettingsScreen();
        form.switches.setSelectedIndex(12, true); // the info line
        form.commandAction(form.saveCommand, form.form);
        assertTrue(ProSettingsLoader.thirdSetting);

        ProSettingsLoader.thirdSetting = false;
        new GameMidlet(); // started again: ProSettingsLoader reads "V7ProSetting"
        assertTrue(ProSettingsLoader.thirdSetting);
        assertTrue(new BotSettingsScreen().switches.isSelected(12));
    }
}
