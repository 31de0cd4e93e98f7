/*
 * Holds one byte message in memory with a mode byte, for either writing or reading depending on
 * the constructor. The one-argument form creates a byte array sink with a data stream over it,
 * whose contents getBytes copies out. The two-argument form wraps the given array in a data input
 * stream and passes mode and array to Settings.handleInput. The other side stays null, so getBytes
 * on a reading buffer throws NullPointerException. close shuts whichever stream exists and ignores
 * IOException.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataBuffer {
   public byte mode;
   private ByteArrayOutputStream buffer = null;
   private DataOutputStream output = null;
   private ByteArrayInputStream source = null;
   private DataInputStream input;

   public DataBuffer() {
      this.input = null;
   }

   public DataBuffer(byte mode) {
      this.input = null;
      this.mode = mode;
      this.buffer = new ByteArrayOutputStream();
      this.output = new DataOutputStream(this.buffer);
   }

   public DataBuffer(byte mode, byte[] source) {
      this.input = null;
      this.mode = mode;
      this.source = new ByteArrayInputStream(source);
      this.input = new DataInputStream(this.source);
      // Runs after input is set, and Settings.handleInput receives the same array the input stream
      // reads from.
      Settings.handleInput(mode, source);
   }

   public final void close() {
      try {
         if(isNotNull(this.input)) {
            this.input.close();
         }

         if(isNotNull(this.output)) {
            this.output.close();
         }
      } catch (IOException e) {
      }

   }

   public final byte[] getBytes() {
      return this.buffer.toByteArray();
   }

   public final DataOutputStream getOutput() {
      return this.output;
   }

   public final DataInputStream getInput() {
      return this.input;
   }

   private static boolean isNotNull(Object object) {
      boolean result;
      if(object != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(95);
      cinitclone();
   }

   public static void clears() {
   }
}
