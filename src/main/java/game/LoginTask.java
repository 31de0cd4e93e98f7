package game;

public final class LoginTask implements Runnable {
   private Application client;
   static {
      Static.regClass(23);
      cinitclone();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   LoginTask(Application client) {
      this.client = client;
   }

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   public static void cinitclone() {
   }

   public final void run() {
         while(true) {
            try {
               Clock.reset();
               this.client.start();
               Thread.sleep(5000L);
               this.client.init(Application.serverHost, Application.serverPort);
               GameMidlet.serverLogin = Application.serverName;
               Network.getInstance().login(Environment.account, Environment.password, "2.1.7");
               Application.pause(15000L);
               Network.getInstance().connect(PlayScreen.selectedName);
               Application.pause(5000L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            if(!isNonZero(this.client.running?1:0)) {
               return;
            }

            if(isSame(Clock.currentScreen, World.getInstance())) {
               return;
            }
         }
   }
   public static void clears() {
   }
}
