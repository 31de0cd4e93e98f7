/*
 * Builds and animates a branching line effect that runs from a start point through a list of
 * target coordinates. generate turns the targets into one point list per target, where each point
 * stores in direction the index of the point it joins, and adds random side branches; render draws
 * every such link. spawn keeps the targets near an origin, builds a chained trail and adds it to
 * activeObjects. update then rebuilds it on odd clock ticks, may move the start onto the first
 * target, and drops it from activeObjects on its fifth rebuild.
 */
package game;

public final class Trail extends AbstractScreen {
   /**
    * Index 0 colors every link, and index 1 colors the highlight lines beside links from kind -1
    * points; spawn replaces index 1.
    */
   private int[] colors;
   private SyncVector path;
   private TileCoordinate head;
   private long lastTime;
   /**
    * Copied from generate's loop argument; together with looping, it enables the moving start in
    * update and the gradual reveal in render.
    */
   private boolean contract;
   private boolean looping;
   private int ticks;
   private int frame;
   /**
    * Number of links render may count in reveal mode before it returns; it grows by 7 each cut-off
    * frame and goes back to 7 when update retires the trail.
    */
   private int limit;
   private int segments;
   private SyncVector[] layers;
   private static int[] constants;


   /**
    * An empty list leaves earlier layers in place. With loop set, targets are visited in list
    * order and each leg starts at the previous target, giving one chain. Without it, the list is
    * sorted, targets are picked in random order and every leg starts at start, giving a fan. The
    * list's kind and direction fields are rewritten and the list is kept as path.
    */
   private void generate(SyncVector tiles, TileCoordinate start, boolean loop) {
      if(isNonZero(tiles.size())) {
         this.contract = loop;
         int j;
         if(isZero(loop?1:0)) {
            // sort the tiles by x
            int size = tiles.size();

            // Exchange sort: slot j ends up holding the smallest x among slots j onward, so the
            // list ends ascending by x.
            for(j = constants[1]; isLess(j, size - constants[3]); ++j) {
               TileCoordinate first = (TileCoordinate)tiles.elementAt(j);

               for(int k = j + constants[3]; isLess(k, size); ++k) {
                  TileCoordinate other = (TileCoordinate)tiles.elementAt(k);
                  if(isGreater(first.x, other.x)) {
                     tiles.setElementAt(first, k);
                     tiles.setElementAt(other, j);
                     first = other;
                  }
               }
            }
         }

         this.path = tiles;
         this.head = start;
         this.layers = new SyncVector[tiles.size()];

         for(j = constants[1]; isLess(j, this.layers.length); ++j) {
            this.layers[j] = new SyncVector();
         }

         // start is the root of layer 0, and a direction of -1 gives it no link.
         start.direction = (byte)constants[8];
         this.layers[constants[1]].addElement(start);
         int current = constants[8];

         for(j = constants[1]; isLess(j, tiles.size()); ++j) {
            int fromX = start.x;
            int fromY = start.y;
            // current is still -1 on the first leg, so even a chain starts its first leg at start.
            if(isNonZero(loop?1:0) && notEqual(current, constants[8])) {
               TileCoordinate previous = (TileCoordinate)tiles.elementAt(current);
               fromX = previous.x;
               fromY = previous.y;
            }

            if(isZero(loop?1:0)) {
               // pick a random tile that has not been reached yet
               int remaining = constants[1];

               for(int k = constants[1]; isLess(k, tiles.size()); ++k) {
                  if(equal(((TileCoordinate)tiles.elementAt(k)).kind, constants[8])) {
                     ++remaining;
                  }
               }

               int next = constants[8];
               if(isNonZero(remaining)) {
                  int pick = MathUtil.randomInt(remaining);
                  int seen = constants[1];

                  for(int k = constants[1]; isLess(k, tiles.size()); ++k) {
                     TileCoordinate candidate;
                     if(equal((candidate = (TileCoordinate)tiles.elementAt(k)).kind, constants[8])) {
                        if(equal(pick, seen)) {
                           // Kind 0 marks the target reached so later legs skip it.
                           candidate.kind = (short)constants[1];
                           next = k;
                           break;
                        }

                        ++seen;
                     }
                  }
               }

               current = next;
            } else {
               ++current;
            }

            // Index of the layer's last point, so the leg's first point links to it: in layer 0
            // this is start at slot 0, and in an empty layer it is -1, so the first point there
            // has no link.
            int index = this.layers[current].size() - constants[3];
            TileCoordinate target = (TileCoordinate)tiles.elementAt(current);
            int angle = MathUtil.atan2(target.x - fromX, -(target.y - fromY));
            int stepLength = MathUtil.randomInt(constants[9]) + constants[10];

            // step towards the target until it is close enough
            for(int step = constants[1]; ; ++step) {
               // At step 0 the offset is zero, so the first point sits on the leg's origin; later
               // steps jitter the heading around angle.
               int heading = constants[1];
               if(isNonZero(step)) {
                  heading = angle - constants[11] + MathUtil.randomInt(constants[10]);
               }

               heading = MathUtil.normalizeDegrees(heading);
               // Points lie stepLength * step from the origin, and the shift by 10 divides the
               // product by 1024.
               int offsetX = stepLength * step * MathUtil.sin(heading) >> constants[10];
               int offsetY = -(stepLength * step * MathUtil.cos(heading)) >> constants[10];
               TileCoordinate point = new TileCoordinate(fromX + offsetX, fromY + offsetY, index++);
               this.layers[current].addElement(point);
               // Ends the leg at the first point within 20 of the target's distance; for a target
               // 100 away, that is the first point at 80 or more.
               if(isAtLeast(MathUtil.distance(fromX, fromY, fromX + offsetX, fromY + offsetY), MathUtil.distance(fromX, fromY, target.x, target.y) - constants[12])) {
                  break;
               }
            }
         }

         for(j = constants[1]; isLess(j, this.layers.length); ++j) {
            int count = this.layers[j].size();
            TileCoordinate tile = (TileCoordinate)tiles.elementAt(j);
            // The target is set back to kind -1 so the next generate can choose it again, and its
            // end-point copy links to the last step point and is highlighted.
            tile.direction = (byte)(this.layers[j].size() - constants[3]);
            tile.kind = (short)constants[8];
            TileCoordinate end = new TileCoordinate(tile.x, tile.y, tile.direction);
            end.kind = (short)constants[8];
            this.layers[j].addElement(end);

            // add short random branches off each point
            for(int k = constants[3]; isLess(k, count); ++k) {
               TileCoordinate point = (TileCoordinate)this.layers[j].elementAt(k);
               int branches = MathUtil.randomInt(constants[0]);

               for(int n = constants[1]; isLess(n, branches); ++n) {
                  // Each branch is a random variation on base angle 180 and base length 5, has
                  // kind 0 and links back to point k.
                  int branchAngle = constants[13] + MathUtil.randomInt(constants[13]);
                  int branchLength = constants[11] + MathUtil.randomInt(constants[10]);
                  int offsetX = branchLength * MathUtil.sin(MathUtil.normalizeDegrees(branchAngle)) >> constants[10];
                  int offsetY = -(branchLength * MathUtil.cos(MathUtil.normalizeDegrees(branchAngle))) >> constants[10];
                  TileCoordinate branch = new TileCoordinate(point.x + offsetX, point.y + offsetY, k);
                  branch.kind = (short)constants[1];
                  this.layers[j].addElement(branch);
               }
            }
         }

      }
   }

   /**
    * contract starts off and looping on, so the reveal and moving start stay off until generate
    * runs with loop set.
    */
   public Trail() {
      int[] initialColors = new int[constants[0]];
      initialColors[constants[1]] = constants[2];
      initialColors[constants[3]] = constants[4];
      this.colors = initialColors;
      this.path = new SyncVector();
      this.lastTime = 0L;
      this.contract = constants[1] != 0;
      this.looping = constants[3] != 0;
      this.ticks = constants[1];
      this.frame = constants[1];
      this.segments = constants[1];
      this.limit = constants[5];
   }

   /**
    * A null head means generate never received targets, and then the trail goes onto
    * removedObjects instead.
    */
   public final void update() {
      if(isNull(this.head)) {
         removedObjects.addElement(this);
      } else {
         try {
            if(!equal(Clock.ticks % constants[0], constants[3])) {
               return;
            }

            // Head and targets go back to kind -1, the mark generate uses to find unreached
            // targets.
            this.head.direction = (byte)constants[8];
            this.head.kind = (short)constants[8];

            int i;
            TileCoordinate tile;
            for(i = constants[1]; isLess(i, this.path.size()); ++i) {
               tile = (TileCoordinate)this.path.elementAt(i);
               tile.kind = (short)constants[8];
               tile.direction = (byte)constants[8];
            }

            // lastTime counts 10 ms units, so the start moves only after more than 30 units (300
            // ms), and at least two targets are needed so path never empties; the first target
            // becomes the head and leaves path.
            if(isNonZero(this.contract?1:0) && isNonZero(this.looping?1:0) && isGreater(this.path.size(), constants[3]) && isPositive(compareTime(System.currentTimeMillis() / 10L - this.lastTime, 30L))) {
               this.lastTime = System.currentTimeMillis() / 10L;
               this.head = (TileCoordinate)this.path.elementAt(constants[1]);
               this.path.removeElementAt(constants[1]);
            }

            this.generate(this.path, this.head, this.contract);
            // ticks counts rebuilds made here: at ticks 4, the fifth rebuild, the trail leaves
            // activeObjects.
            if(isGreater(this.ticks, constants[14])) {
               this.limit = constants[5];
               activeObjects.removeElement(this);
            }

            this.ticks += constants[3];
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Links are drawn only when both ends are on screen and direction is within the layer; frame
    * and each target's layer counter cycle from 0 to 11.
    */
   public final void render(ScaledGraphics g) {
      this.segments = constants[1];
      ++this.frame;
      if(isAtLeast(this.frame, constants[15])) {
         this.frame = constants[1];
      }

      if(isNotNull(this.layers)) {
         for(int layer = constants[1]; isLess(layer, this.layers.length); ++layer) {
            for(int n = constants[1]; isLess(n, this.layers[layer].size()); ++n) {
               TileCoordinate point;
               if(isNotNegative((point = (TileCoordinate)this.layers[layer].elementAt(n)).direction) && isLess(point.direction, this.layers[layer].size())) {
                  TileCoordinate parent = (TileCoordinate)this.layers[layer].elementAt(point.direction);
                  if(isNonZero(Clock.isOnScreen(point.x, point.y)?1:0) && isNonZero(Clock.isOnScreen(parent.x, parent.y)?1:0)) {
                     g.setColor(this.colors[constants[1]]);
                     g.drawLine(point.x, point.y, parent.x, parent.y);
                     // Kind -1 points, such as each layer's end point, get a second line one pixel
                     // to the left, and in reveal mode one to the right as well.
                     if(equal(point.kind, constants[8])) {
                        g.setColor(this.colors[constants[3]]);
                        g.drawLine(point.x - constants[3], point.y, parent.x - constants[3], parent.y);
                        if(isNonZero(this.contract?1:0) && isNonZero(this.looping?1:0)) {
                           g.drawLine(point.x + constants[3], point.y, parent.x + constants[3], parent.y);
                        }
                     }
                  }

                  // reveal the trail a few segments per frame
                  if(isNonZero(this.contract?1:0) && isNonZero(this.looping?1:0)) {
                     ++this.segments;
                     // Counting stops at limit, so successive frames draw 7, 14, 21 links;
                     // returning also skips the layer counter updates for this frame.
                     if(isAtLeast(this.segments, this.limit)) {
                        this.limit += constants[5];
                        return;
                     }
                  }
               }
            }

            TileCoordinate tile;
            ++(tile = (TileCoordinate)this.path.elementAt(layer)).layer;
            if(isAtLeast(tile.layer, constants[15])) {
               tile.layer = (byte)constants[1];
            }
         }

      }
   }

   /**
    * Removes from the caller's list every target 100 or more away in x or 50 or more away in y,
    * then chains a trail through the rest.
    */
   public static void spawn(SyncVector tiles, TileCoordinate origin, int color) {
      Trail trail;
      (trail = new Trail()).colors[constants[3]] = color;

      for(int i = constants[1]; isLess(i, tiles.size()); ++i) {
         TileCoordinate tile;
         if(isNotNull(tile = (TileCoordinate)tiles.elementAt(i))) {
            inRange: {
               if(isLess(MathUtil.absValue(tile.x - origin.x), constants[6])) {
                  if(!isAtLeast(MathUtil.absValue(tile.y - origin.y), constants[7])) {
                     break inRange;
                  }
               }

               tiles.removeElementAt(i);
               // Stepping back keeps the element that moved into slot i from being skipped.
               --i;
            }
         }
      }

      // Loop mode turns contract on, so spawned trails use the reveal and the moving start.
      trail.generate(tiles, origin, constants[3] != 0);
      activeObjects.addElement(trail);
   }

   private static void initConstants() {
      constants = new int[16];
      constants[0] = 2;
      constants[1] = 0;
      constants[2] = 0xFCFCFD;
      constants[3] = 1;
      constants[4] = 0xAAB7FC;
      constants[5] = 7;
      constants[6] = 100;
      constants[7] = 50;
      constants[8] = -1;
      constants[9] = 15;
      constants[10] = 10;
      constants[11] = 5;
      constants[12] = 20;
      constants[13] = 180;
      constants[14] = 3;
      constants[15] = 12;
   }

   private static int compareTime(long time, long epoch) {
      return time < epoch?-1:(time == epoch?0:1);
   }

   public static void clears() {
   }

   private static boolean isNonZero(int n) {
      boolean result;
      if(n != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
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

   private static boolean notEqual(int num1, int num2) {
      boolean result;
      if(num1 != num2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean equal(int num1, int num2) {
      boolean result;
      if(num1 == num2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean isGreater(int num1, int num2) {
      boolean result;
      if(num1 > num2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isPositive(int n) {
      boolean result;
      if(n > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isZero(int n) {
      boolean result;
      if(n == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNull(Object object) {
      boolean result;
      if(object == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNotNegative(int n) {
      boolean result;
      if(n >= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isLess(int num1, int num2) {
      boolean result;
      if(num1 < num2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isAtLeast(int a, int b) {
      boolean result;
      if(a >= b) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   static {
      Static.regClass(53);
      cinitclone();
   }
}
