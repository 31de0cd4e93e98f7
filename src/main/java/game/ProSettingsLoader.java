/*
 * Keeps six boolean settings in static fields and persists them as one record under the key
 * "V7ProSetting". Loading through cinitclone first sets every flag from flagStore, then, if the
 * record exists, overwrites them from its bytes in declaration order followed by one int. save
 * serializes the same layout and then calls cinitclone to reload. The static initializer runs the
 * load once on first use of the class, so the fields hold stored values before any caller reads
 * them.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class ProSettingsLoader {
	
		
	 
	 	//Settings
	 
		public static boolean firstSetting;
		public static boolean secondSetting;

		public static boolean thirdSetting;
		 
		public static boolean fourthSetting;

		public static boolean fifthSetting;
		
		public static boolean sixthSetting;
		 	  	 
		    
		  
    
    
    private static int flagStore[];
    
   
    
     /**
      * Rebuilds the one-element store on each call, so every load starts from the same default
      * rather than from values left by an earlier load.
      */
     private static void initFlagStore()
     {
    	 flagStore = new int[1];
    	 // evaluates to 0, so every setting defaults to false
    	 flagStore[0] = (((0xb3 ^ 0xe0) &~(0x42 ^ 0x11)) &~ 0);
     }
     
    
    public static void clears() {
    	
    }     

    /** Writes the six flags (then an int) to "V7ProSetting" as cinitclone reads them; reads them back. */
    public static void save() {
       ByteArrayOutputStream bos = new ByteArrayOutputStream();
       DataOutputStream dos = new DataOutputStream(bos);
       try {
         dos.writeBoolean(firstSetting);
         dos.writeBoolean(secondSetting);
         dos.writeBoolean(thirdSetting);
         dos.writeBoolean(fourthSetting);
         dos.writeBoolean(fifthSetting);
         dos.writeBoolean(sixthSetting);
         dos.writeInt(0);
       } catch (Exception e) {
         e.printStackTrace();
       }
       // Stores whatever reached the buffer, so if a write threw, the record holds only the fields
       // written before the failure.
       RecordStorage.writeBytes("V7ProSetting", bos.toByteArray());
       // Reloading right after writing leaves the fields matching exactly what a later start would
       // read.
       cinitclone();
    }
    
    static
    	{
    		Static.regClass(167);
    		cinitclone();
    	}

    public static void cinitclone()
    {    	
      initFlagStore();
           
      // Defaults are assigned before the read, so a missing record leaves every flag at the
      // default.
      firstSetting = (flagStore[0] != 0);
      secondSetting = (flagStore[0] != 0);
      thirdSetting = (flagStore[0] != 0);
      fourthSetting = (flagStore[0] != 0);
      fifthSetting  = (flagStore[0] != 0);
      sixthSetting = (flagStore[0] != 0);
      System.out.println("Load Auto");
      
       // no record until one is saved: the flags keep their defaults
       byte[] stored = RecordStorage.readBytes("V7ProSetting");
       if (stored != null) try
       { 
         ByteArrayInputStream bos = new ByteArrayInputStream(stored); //local record storage.
         DataInputStream bis = new DataInputStream(bos); 
         firstSetting = bis.readBoolean();
         secondSetting = bis.readBoolean();
         thirdSetting = bis.readBoolean();
         fourthSetting = bis.readBoolean();
         fifthSetting = bis.readBoolean();
         sixthSetting = bis.readBoolean();
         // The layout is six one-byte booleans then a four-byte int, eleven bytes in all; save
         // always writes 0 here.
         int lent = bis.readInt();
         System.out.println("lent: "+lent);
         bos.close();
         bis.close(); 
       } 
       catch (Exception e) 
       {
       // A short or damaged record stops the read here; flags read before the error keep their
       // stored values, and the rest keep defaults.
       e.printStackTrace();
       }  
    }
	
}
