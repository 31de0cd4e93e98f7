/*
 * Holds six global boolean settings, which class initialization first sets to false and then
 * overwrites from the stored "V7ProSetting" byte record.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class ProSettings {
	private static int[] flagStore;
	static {Static.regClass(167);ProSettings.cinitclone();}
	
	/**
	 * The length expression evaluates to 1, and the stored value is 0x53 & ~0x53, which is 0.
	 */
	private static void initFlagStore(){flagStore = new int[(0x208 ^ 0x209)]; flagStore[0] = ((0xb3 ^ 0xe0) & ~(0x42 ^ 0x11));}
	
	public static boolean settingSix;
	public static boolean settingOne;
	public static boolean settingFour;
	public static boolean settingThree;
	public static boolean settingFive;
	public static boolean settingTwo;

	public static void clears(){}

	// Resets all flags, then reads them back from the stored "V7ProSetting" record.
	public static void cinitclone(){
		initFlagStore();
		// Every index and comparison value here is 0, so each flag starts as flagStore[0] != 0,
		// which is false.
		settingOne = (flagStore[(0x36b ^ 0x36b)] != (0x7c ^ 0x7c));
		settingTwo = (flagStore[(0x53 ^ 0x53)] != (0x916 ^ 0x916));
		settingThree = (flagStore[(0x202 ^ 0x202)] != (0x8c ^ 0x8c));
		settingFour = (flagStore[(0x444 ^ 0x444)] != (0x4ae ^ 0x4ae));
		settingFive = (flagStore[(0x20c ^ 0x20c)] != (0x5b ^ 0x5b));
		settingSix = (flagStore[(0x157 ^ 0x157)] != (0x501 ^ 0x501));
		
		System.out.println("Load Auto");
        try {
            
            ByteArrayInputStream bais = new ByteArrayInputStream(Assets.loadBytes("V7ProSetting"));
            DataInputStream dis = new DataInputStream(bais);
            
            // Reads must follow the record layout of six booleans, then one int; if an exception
            // is thrown partway, the unread flags stay false.
            settingOne = dis.readBoolean();
            settingTwo = dis.readBoolean();
            settingThree = dis.readBoolean();
            settingFour = dis.readBoolean();
            settingFive = dis.readBoolean();
            settingSix = dis.readBoolean();
            // The int is only printed, but a record shorter than 10 bytes throws here after all
            // flags are already set.
            int lent = dis.readInt();
            System.out.println(new StringBuffer("lent: ").append(lent).toString());
            bais.close();
            dis.close();
        }
        catch (Exception e) {
            // The exception is caught and printed, so class initialization still completes with
            // whatever flags were read.
            e.printStackTrace();
        }
		
	}

}
