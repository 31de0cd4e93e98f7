/*
 * Sets six automation toggles once, during class initialization: each toggle starts from a default
 * and is then overwritten from a stored record. The record is read as six booleans, followed by an
 * int that is only printed. clears does nothing.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

// Loads automation toggle settings
public final class AutoSettings {

	public static boolean autoPotion;
	public static boolean autoSkill;
	public static boolean autoChat;
	public static boolean autoLoot;
	public static boolean autoBattle;
	public static boolean autoRevive;
	private static int[] constants;

	public static void cinitclone(){
		initConstants();
		//default states
		autoPotion = (constants[0] != 0 != false);
		autoChat = (constants[0] != 0 != false);
		autoLoot = (constants[0] != 0 != false);
		autoSkill = (constants[0] != 0 != false);
		autoRevive = (constants[0] != 0 != false);
		autoBattle = (constants[0] != 0 != false);
		System.out.println("Load Auto");
		try {
			// Reads follow the field order potion, chat, loot, skill, revive, battle. If loading
			// or any read fails, the exception is printed; toggles read before the failure keep
			// their stored values and the rest keep the defaults.
			final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(RecordStore2.loadRecord("V7ProSetting")));
			autoPotion = dataInputStream.readBoolean();
			autoChat = dataInputStream.readBoolean();
			autoLoot = dataInputStream.readBoolean();
			autoSkill = dataInputStream.readBoolean();
			autoRevive = dataInputStream.readBoolean();
			autoBattle = dataInputStream.readBoolean();
			final int length = dataInputStream.readInt();
			System.out.println("lent: " + length);
			dataInputStream.close();
			dataInputStream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	static {
		Static.regClass(167);
		cinitclone();
	}

	/**
	 * The expression is 0x53 & ~0x53, which is 0, so every default toggle above starts false.
	 */
	private static void initConstants() {
		(constants = new int[1])[0] = (0xE0 ^ 0xB3) & ~(0x11 ^ 0x42);
	}

	public static void clears(){

	}

}
