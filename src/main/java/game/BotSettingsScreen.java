/*
 * Builds a settings form from static values held in Settings, Constants, Actor and
 * ProSettingsLoader, and writes the edited values back when Save is chosen. The constructor copies
 * each current value into a field or a choice flag. showForm appends the items in a fixed order
 * and shows the form. commandAction parses all fourteen numeric fields before it assigns anything,
 * then copies the texts, the revive names and the switch flags, and saves. Save and Cancel both
 * end by putting the GameCanvas back on the display.
 */
package game;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

/**
 * Settings form for the bots' options: the pk spot (Settings), the arena and return places and the
 * names to challenge (Constants), the names to revive, the potion thresholds and the bots' switches
 * (Actor), and the info line's (ProSettingsLoader). Save writes them through Settings.save to the
 * store Settings.load reads at start, the info line's through ProSettingsLoader.save.
 */
public final class BotSettingsScreen implements CommandListener {

    /**
     * Created empty with only its title; the items are added in showForm.
     */
    final Form form;
    final Command saveCommand;
    final Command cancelCommand;
    // the one character that scouts for the boss and calls the others over chat (PK Boss)
    final TextField scoutField;
    // map, zone and position of the pk bots; arena and return places; potion thresholds
    final TextField mapField, fightZoneField, waitZoneField, pkMapField, pkFightZoneField,
            pkWaitZoneField, xField, yField, arenaMapField, arenaZoneField, rescueMapField,
            rescueZoneField, hpField, mpField;
    // comma-separated names: to challenge (Lôi win), to revive (HSinh Xa)
    final TextField namesField, reviveField;
    // the leader's name, whose character alone speaks for the party (Stanima)
    final TextField leaderField;
    // Settings.autoEnabled, Actor.fontBold, flagF, canShoot, taskMode, ..., the info line's flag
    final ChoiceGroup switches;

    public BotSettingsScreen() {
        // Language 1 picks the English labels; any other value gives the Vietnamese ones, though
        // some labels keep Vietnamese mode names in both languages.
        boolean en = Strings.language == 1;
        form = new Form(title());
        // Both commands have priority 1; commandAction tells them apart by object identity, not by
        // their command type.
        saveCommand = new Command(en ? "Save" : "Lưu", Command.OK, 1);
        cancelCommand = new Command(en ? "Cancel" : "Hủy", Command.CANCEL, 1);
        mapField = number("Map (Auto đánh pk, Auto đứng chờ pk)", Settings.mapId);
        fightZoneField = number((en ? "Zone" : "Khu") + " (Auto đánh pk)", Settings.defaultSubMode);
        waitZoneField = number((en ? "Zone" : "Khu") + " (Auto đứng chờ pk)", Settings.savedSubMode);
        pkMapField = number("Map (Auto pk âm)", Settings.targetMap);
        pkFightZoneField = number((en ? "Fight zone" : "Khu đánh") + " (Auto pk âm)",
                Settings.targetArea);
        pkWaitZoneField = number((en ? "Wait zone" : "Khu chờ") + " (Auto pk âm)", Settings.targetItems);
        xField = number((en ? "Position X" : "Tọa Độ X") + " (pk)", Settings.targetX);
        yField = number((en ? "Position Y" : "Tọa Độ Y") + " (pk)", Settings.targetY);
        arenaMapField = number((en ? "Arena map" : "Map lôi đài") + " (Lôi lose, win)", Constants.arenaMap);
        arenaZoneField = number((en ? "Arena zone" : "Khu lôi đài") + " (Lôi lose, win)", Constants.arenaZone);
        namesField = new TextField((en ? "Names to challenge, comma separated"
                : "Tên thách đấu, cách bằng dấu phẩy") + " (Lôi win)", Constants.names, 200, TextField.ANY);
        rescueMapField = number((en ? "Return map" : "Map về") + " (Bị Cừu Sát !)", Constants.rescueMap);
        rescueZoneField = number((en ? "Return zone" : "Khu về") + " (Bị Cừu Sát !)", Constants.rescueZone);
        // Joins the revive list into one comma-separated string: with entries A and B the loop
        // gives "A,B", and with none the field starts empty.
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < Settings.delayList.size(); i++) {
            names.append(i > 0 ? "," : "").append(Settings.delayList.elementAt(i));
        }
        reviveField = new TextField((en ? "Names to revive, comma separated"
                : "Tên hồi sinh, cách bằng dấu phẩy") + " (HSinh Xa)", names.toString(), 200, TextField.ANY);
        // A null scout name shows as an empty field; on Save an empty or all-space field goes back
        // to null.
        scoutField = new TextField((en ? "Scout's name" : "Tên người dò") + " (PK Boss)",
                Settings.targetLabel == null ? "" : Settings.targetLabel, 20, TextField.ANY);
        hpField = number(en ? "HP % for a potion" : "% HP dùng bình", Actor.cellSize);
        mpField = number(en ? "MP % for a potion" : "% MP dùng bình", Actor.graphicLevel);
        switches = new ChoiceGroup(en ? "On" : "Bật", ChoiceGroup.MULTIPLE, new String[] {
                en ? "Buff Xa: attack players nearby" : "Buff Xa: đánh người gần",
                en ? "Tự đánh: revive, walk back" : "Tự đánh: hồi sinh, về chỗ cũ",
                en ? "Bị Cừu Sát !: revive" : "Bị Cừu Sát !: hồi sinh",
                en ? "Use buff skills (Hang 9x, Dẫn trẻ)" : "Dùng skill buff (Hang 9x, Dẫn trẻ)",
                en ? "Revive the party (Hang 9x)" : "Hồi sinh đồng đội (Hang 9x)",
                en ? "Tàn sát: normal mobs" : "Tàn sát: quái thường",
                en ? "Tàn sát: elite mobs" : "Tàn sát: quái tinh anh",
                en ? "Tàn sát: leader mobs" : "Tàn sát: quái thủ lĩnh",
                en ? "Stanima: normal mobs" : "Stanima: quái thường",
                en ? "Stanima: elite mobs" : "Stanima: quái tinh anh",
                en ? "Stanima: leader mobs" : "Stanima: quái thủ lĩnh",
                en ? "Back to the village when the bag is full" : "Về làng khi đầy hành trang",
                en ? "Info line: server texts, npc answers, chat" : "Dòng thông tin: tin máy chủ, lời npc, chat"}, null);
        // The thirteen flags follow the label order above and the on array read in commandAction.
        // The bag-full switch shows as on only when debugOverlay and autoReturn are both set.
        switches.setSelectedFlags(new boolean[] {Settings.autoEnabled, Actor.fontBold, Actor.flagF,
                Actor.canShoot, Actor.taskMode, Actor.isRecording, Actor.hasShield, Actor.isMultiplayer,
                Actor.flagM, Actor.enableGrid, Actor.flagOo, Actor.debugOverlay && Settings.autoReturn,
                ProSettingsLoader.thirdSetting});
        leaderField = new TextField((en ? "Leader's name" : "Tên đội trưởng") + " (Stanima)",
                Settings.playerName == null ? "" : Settings.playerName, 20, TextField.ANY);
    }

    /** The form's title, also its row in the bot menu. */
    public static String title() {
        return Strings.language == 1 ? "Bot settings" : "Cài đặt tự động";
    }

    /**
     * NUMERIC fields accept an optional minus sign and digits, up to six characters, so the
     * initial value must fit in six characters.
     */
    private static TextField number(String label, int value) {
        return new TextField(label, String.valueOf(value), 6, TextField.NUMERIC);
    }

    /**
     * Call once per instance: MIDP lets an item belong to one form only and throws when an owned
     * item is appended again.
     */
    public void showForm() {
        form.append(mapField);
        form.append(fightZoneField);
        form.append(waitZoneField);
        form.append(pkMapField);
        form.append(pkFightZoneField);
        form.append(pkWaitZoneField);
        form.append(xField);
        form.append(yField);
        form.append(arenaMapField);
        form.append(arenaZoneField);
        form.append(namesField);
        form.append(rescueMapField);
        form.append(rescueZoneField);
        form.append(reviveField);
        form.append(scoutField);
        form.append(hpField);
        form.append(mpField);
        form.append(switches);
        form.append(leaderField);
        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);
        // The form replaces whatever was on the display until a command switches back to the
        // canvas.
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // The order of numbers must match the assignments below: indexes 0 to 7 go to
            // Settings, 8 to 11 to Constants, and 12 and 13 to the potion thresholds.
            int[] values = new int[14];
            TextField[] numbers = {mapField, fightZoneField, waitZoneField, pkMapField, pkFightZoneField,
                    pkWaitZoneField, xField, yField, arenaMapField, arenaZoneField, rescueMapField,
                    rescueZoneField, hpField, mpField};
            // A NUMERIC field can also be empty or hold only "-"; parseInt rejects both, so such a
            // field takes the same early return.
            try {
                for (int i = 0; i < numbers.length; i++) {
                    values[i] = Integer.parseInt(numbers[i].getString());
                }
            } catch (NumberFormatException e) {
                // a field that is not a number: nothing is changed or saved
                Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
                return;
            }
            // The two map ids are narrowed to short: an entry of 70000 would be stored as 4464.
            Settings.mapId = (short) values[0];
            Settings.defaultSubMode = values[1];
            Settings.savedSubMode = values[2];
            Settings.targetMap = (short) values[3];
            Settings.targetArea = values[4];
            Settings.targetItems = values[5];
            Settings.targetX = values[6];
            Settings.targetY = values[7];
            Constants.arenaMap = values[8];
            Constants.arenaZone = values[9];
            Constants.rescueMap = values[10];
            Constants.rescueZone = values[11];
            Actor.cellSize = values[12];
            Actor.graphicLevel = values[13];
            // Stored exactly as typed; spaces around the commas are kept.
            Constants.names = namesField.getString();
            Settings.targetLabel = scoutField.getString().trim().length() > 0 ? scoutField.getString().trim() : null;
            // The list is rebuilt from scratch, so a name deleted from the field also leaves the
            // list.
            Settings.delayList.removeAllElements();
            // Each piece is trimmed and empty pieces are skipped, so doubled or trailing commas
            // add no blank names.
            String[] names = Settings.split(reviveField.getString(), ",");
            for (int i = 0; i < names.length; i++) {
                if (names[i].trim().length() > 0) {
                    Settings.delayList.addElement(names[i].trim());
                }
            }
            // The length equals the number of choices; getSelectedFlags throws if the array is
            // shorter than the group.
            boolean[] on = new boolean[13];
            switches.getSelectedFlags(on);
            Settings.autoEnabled = on[0];
            Actor.fontBold = on[1];
            Actor.flagF = on[2];
            Actor.canShoot = on[3];
            Actor.taskMode = on[4];
            Actor.isRecording = on[5];
            Actor.hasShield = on[6];
            Actor.isMultiplayer = on[7];
            Actor.flagM = on[8];
            Actor.enableGrid = on[9];
            Actor.flagOo = on[10];
            // One switch sets both flags, which matches the constructor showing it as on only when
            // both are true.
            Actor.debugOverlay = Settings.autoReturn = on[11];
            ProSettingsLoader.thirdSetting = on[12];
            // The info-line flag is saved by ProSettingsLoader on its own, before the leader name
            // is read and Settings.save runs.
            ProSettingsLoader.save();
            // As with the scout, a blank leader name is stored as null.
            Settings.playerName = leaderField.getString().trim().length() > 0 ? leaderField.getString().trim() : null;
            Settings.save();
            // Reached only if neither save throws.
            World.showMessage(Strings.language == 1 ? "Settings saved" : "Lưu cài đặt thành công");
        }
        // Runs after a save and for Cancel; for Cancel no setting is touched.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
    }
}
