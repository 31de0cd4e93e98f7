/*
 * Runnable that opens a socket to a stored URL for a NetClient, stores the client's data streams,
 * starts sender and reader threads and sends an opening packet. Each run also starts a
 * ReconnectTask thread. On failure it waits half a second, then closes the client and calls
 * NetHandler.onConnectFailed, unless a cancel was requested or no handler is attached.
 */
package game2;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {
   private NetClient connection;
   private final String url;
   private static int[] constants;

   public final void run() {
      // constants[0] is 0, so each new attempt first clears the cancel flag that the failure path
      // checks.
      NetClient.cancelled = constants[0] != 0;
      (new Thread(new ReconnectTask())).start();
      this.connection.connecting = constants[1] != 0;
      // Priority 1 equals Thread.MIN_PRIORITY.
      Thread.currentThread().setPriority(constants[1]);
      this.connection.started = constants[1] != 0;

      try {
         String address = this.url;
         this.connection.socket = (SocketConnection)Connector.open(address);
         // Both streams are stored on the client before the sender and reader threads are built
         // from it.
         NetClient.setOutputStream(this.connection, ((OutputConnection)this.connection.socket).openDataOutputStream());
         this.connection.input = ((InputConnection)this.connection.socket).openDataInputStream();
         (new Thread(NetClient.createSender(this.connection))).start();
         this.connection.readerThread = new Thread(new PacketReader(this.connection));
         this.connection.readerThread.start();
         this.connection.lastActivityTime = System.currentTimeMillis();
         NetClient.send(this.connection, new StreamBuffer((byte)constants[2]));
         this.connection.connecting = constants[0] != 0;
         NetHandler handler = this.connection.handler;
         System.out.println("Connect ok");
      } catch (Exception e) {
         try {
            Thread.sleep(500L);
         } catch (InterruptedException ignored) {
            ;
         }

         // Failure is reported only if nothing set the cancel flag during the pause and a handler
         // is attached.
         if(!NetClient.cancelled) {
            if(this.connection.handler != null) {
               this.connection.close();
               NetHandler.onConnectFailed();
            }

         }
      }
   }

   ConnectTask(NetClient connection, String url) {
      this.connection = connection;
      this.url = url;
   }

   public static void cinitclone() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = -27;
   }

   public static void clears() {}

   static {
      Static.regClass(96);
      cinitclone();
   }
}
