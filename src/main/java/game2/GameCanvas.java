/*
 * Full-screen canvas that forwards paint, key and pointer events to the current BaseView and, when
 * run as a thread, calls the view's update once per frame. A view must be set through setView
 * before any event or the loop arrives, because each path dereferences it. Pointer coordinates are
 * divided by the pixel scale, and getViewWidth and getViewHeight report the matching reduced size.
 */
package game2;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas implements Runnable {
   public static GameCanvas instance;
   public static boolean running;
   private static int[] constants;
   // When set, the canvas keeps a scale of 1 whatever the screen size.
   private static boolean scalingDisabled;
   private int scaledWidth;
   private int scale = constants[0];
   private int scaledHeight;
   public BaseView view;

   public static GameCanvas get() {
      if(instance == null) {
         instance = new GameCanvas();
      }

      return instance;
   }

   public final int getViewWidth() {
      // With scale 1 the real canvas size is used; otherwise the size computed in the constructor
      // is returned.
      return this.scale == constants[0]?this.getWidth():this.scaledWidth;
   }

   public final int getViewHeight() {
      return this.scale == constants[0]?this.getHeight():this.scaledHeight;
   }

   public final void setView(BaseView view) {
      this.view = view;
   }

   public final void run() {
      try {
         Thread.sleep(10L);
      } catch (InterruptedException ignored) {
         ;
      }

      running = constants[0] != 0;

      while(running) {
         try {
            long start = System.currentTimeMillis();
            this.view.update();
            long elapsed = System.currentTimeMillis() - start;

            try {
               // Sleeps for the rest of the frame, but at least 1 ms: with a frameTime of 50, a 20
               // ms update sleeps 30 and a 60 ms update sleeps 1.
               long delay = elapsed < Settings.frameTime?Settings.frameTime - elapsed:1L;
               Thread.sleep(delay);
            } catch (InterruptedException ignored) {
               ;
            }
         } catch (Exception e) {
            try {
               Thread.sleep(1000L);
            } catch (InterruptedException e1) {
               e1.printStackTrace();
            }

            e.printStackTrace();
         }
      }

   }

   public GameCanvas() {
      this.setFullScreenMode(constants[0] != 0);
      ScaledGraphics.scale = constants[0];
      if(!scalingDisabled) {
         // pick a pixel scale from the screen area
         if(this.getWidth() * this.getHeight() > constants[1]) {
            this.scale = constants[2];
            ScaledGraphics.scale = this.scale;
            this.scaledWidth = this.getWidth() / this.scale + constants[3];
            this.scaledHeight = this.getHeight() / this.scale + constants[3];
         } else if(this.getWidth() * this.getHeight() > constants[4]) {
            this.scale = constants[5];
            ScaledGraphics.scale = this.scale;
            this.scaledWidth = this.getWidth() / this.scale + constants[3];
            this.scaledHeight = this.getHeight() / this.scale + constants[3];
         } else {
            this.scale = constants[0];
            ScaledGraphics.scale = constants[0];
         }

      }
   }

   protected final void pointerDragged(int x, int y) {
      // Integer division maps touches to view pixels, so with scale 3 a touch at x = 10 becomes 3.
      x /= this.scale;
      y /= this.scale;
      this.view.onPointerDragged(x, y);
   }

   protected final void pointerPressed(int x, int y) {
      x /= this.scale;
      y /= this.scale;
      this.view.onPointerPressed(x, y);
   }

   protected final void pointerReleased(int x, int y) {
      x /= this.scale;
      y /= this.scale;
      this.view.onPointerReleased(x, y);
   }

   protected final void paint(Graphics graphics) {
      this.view.paint(graphics);
   }

   protected final void keyPressed(int keyCode) {
      this.view.keyPressed(keyCode);
   }

   protected final void keyReleased(int keyCode) {
      this.view.keyReleased(keyCode);
   }

   public static void cinitclone() {
      constants = new int[6];
      constants[0] = 1;
      constants[1] = 2073600;
      constants[2] = 4;
      constants[3] = 2;
      constants[4] = 153600;
      constants[5] = 3;
      scalingDisabled = constants[0] != 0;
   }

   public static void clears() {}

   static {
      Static.regClass(174);
      cinitclone();
   }
}
