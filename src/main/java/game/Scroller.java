/*
 * Implements a touch-drag scroll area along one axis, optionally laid out as a grid of cells.
 * start sets the geometry and scroll bound. step is called each frame to follow the pointer state
 * in Clock and to report taps or long presses as a cell index in a StepResult. update eases the
 * drawn position toward the target and carries fling momentum, and draw or drawAt clip and
 * translate the graphics by that position. Vertical mode uses the X-named position, target and
 * pointer fields with maxPos; the other mode uses the Y-named ones with minPos.
 */
package game;

public final class Scroller
{
  public int endX;
  public int endPos;
  public int originX;
  public int startX;
  public int stride;
  private int velX;
  private int velXAcc;
  private int velY;
  private int velocityAcc;
  /**
   * maxPos is the upper scroll bound in vertical mode and minPos the one in the other mode; zero
   * is the lower bound in both.
   */
  private int maxPos;
  private int minPos;
  /**
   * Fling momentum set on release and decayed by update; zero means no fling is running.
   */
  private int pendingMove;
  public int posX;
  public int posY;
  private int targetX;
  private int targetY;
  private boolean active;
  /**
   * Pointer coordinate at the press; replaced by constants[5] once a long press has produced an
   * index.
   */
  private int phase;
  private int frameCount;
  /**
   * Recent pointer coordinates along the scroll axis, newest at index 0; the fling code reads
   * indices 0 to 2, so the length taken from constants[0] must stay at least three.
   */
  private int[] history;
  /**
   * Index picked by a tap or long press in the current gesture, or -1 (constants[3]) for none.
   */
  private int resultIndex;
  private boolean vertical;
  /**
   * True when the current press began while a fling was still running, so that press only stops
   * the fling and never selects an index.
   */
  private boolean wasSet;
  private int columns;
  public static Scroller current;
  
  private static int[] constants;
  
  static {
    // The constructor and every method read constants, so cinitclone must complete in this block
    // before any instance exists.
    Static.regClass(11);
    
    cinitclone();
  }
  
  public Scroller()
  {
    this.history = new int[constants[0]];
    

    // Starts in vertical mode until start sets the axis.
    this.vertical = (constants[1] != 0);
  }
  
  /**
   * Centres the given coordinate in the visible span by subtracting half of the visible length
   * minus one stride, then clamps the result to zero and the mode's bound. Example: target 300,
   * endPos 200 and stride 40 give 300 - 80 = 220 before clamping.
   */
  public final void setTarget(int target) {
    if (this.vertical)
    {
      this.targetX = 
      
        (target - (this.endPos - this.stride) / constants[6]);
      if (this.targetX < constants[2])
        this.targetX = constants[2];
      if (this.targetX > this.maxPos)
        this.targetX = this.maxPos;
    }
    else
    {
      this.targetY = 
      
        (target - (this.endX - this.stride) / constants[6]);
      if (this.targetY < constants[2])
        this.targetY = constants[2];
      if (this.targetY > this.minPos) {
        this.targetY = this.minPos;
      }
    }
  }
  




  // Applies the remaining fling momentum, then eases the drawn position toward the target
  // using a fixed-point accumulator.
  public final void update()
  {
    // A fling runs only while no drag is active; during a drag the method returns here and leaves
    // both positions alone.
    if (this.pendingMove != constants[2])
    {
      if (this.active)
        return;
      if (this.vertical)
      {
        // Inside the bounds the drawn position jumps straight to the moved target; at a bound only
        // the target is clamped, and the easing below brings the position there.
        this.targetX += this.pendingMove / constants[10];
        if (this.targetX < constants[2])
        {
          this.targetX = constants[2];
        }
        else if (this.targetX > this.maxPos)
        {
          this.targetX = this.maxPos;
        }
        else
        {
          this.posX = this.targetX;
        }
      }
      else
      {
        this.targetY += this.pendingMove / constants[10];
        if (this.targetY < constants[2])
        {
          this.targetY = constants[2];
        }
        else if (this.targetY > this.minPos)
        {
          this.targetY = this.minPos;
        }
        else
        {
          this.posY = this.targetY;
        }
      }
      // Scales the momentum by constants[11]/constants[8] each frame and zeroes it once it lies
      // strictly between constants[12] and constants[10], which ends the fling.
      this.pendingMove = (this.pendingMove * constants[11] / constants[8]);
      if ((this.pendingMove < constants[10]) && (this.pendingMove > constants[12]))
        this.pendingMove = constants[2];
    }
    if ((this.posY != this.targetY) && (!this.active))
    {
      // Subtraction binds tighter than the shift, so this is the remaining gap shifted by
      // constants[6]. Adding it to the accumulator and shifting out constants[13] bits moves the
      // position by part of the gap each frame, and the mask trims what stays in the accumulator.
      this.velY = (this.targetY - this.posY << constants[6]);
      this.velocityAcc += this.velY;
      this.posY += (this.velocityAcc >> constants[13]);
      this.velocityAcc &= constants[14];
    }
    if ((this.posX != this.targetX) && (!this.active))
    {
      this.velX = (this.targetX - this.posX << constants[6]);
      this.velXAcc += this.velX;
      this.posX += (this.velXAcc >> constants[13]);
      this.velXAcc &= constants[14];
    }
  }
  
  public final void reset()
  {
    // Zeroes positions, targets, easing accumulators, extents and bounds; pendingMove, the drag
    // state, history and columns keep their values.
    this.targetX = (this.targetY = this.posX = this.posY = this.velX = this.velY = this.velXAcc = this.velocityAcc = this.endX = this.endPos = this.minPos = this.maxPos = constants[2]);
  }
  






  /**
   * Stores the area geometry and sets the bound as the content length (startIndex items of stride
   * each) minus the visible length, clamped at zero. Example: 10 items of stride 40 with endPos
   * 200 give maxPos 200, while 4 items give -40, clamped to 0. Only the current mode's bound is
   * recomputed.
   */
  public final void start(int startIndex, int stride, int originX, int startX, int endX, int endPos, boolean vertical, int columns)
  {
    this.startX = startX;
    this.originX = originX;
    this.endX = endX;
    this.endPos = endPos;
    this.stride = stride;
    this.vertical = vertical;
    this.columns = columns;
    if (vertical)
      this.maxPos = (startIndex * stride - endPos); else
      this.minPos = (startIndex * stride - endX);
    if (this.maxPos < constants[2])
      this.maxPos = constants[2];
    if (this.minPos < constants[2]) {
      this.minPos = constants[2];
    }
  }
  


  // Follows a drag gesture inside the area; on release either reports the tapped index
  // or starts a fling.
  public final StepResult step()
  {
    int deltaX;
    
    int clicked;

    StepResult result;
    

    // Vertical mode tracks pointerX and moves posX and targetX; the code after this branch mirrors
    // it with pointerY, posY, targetY and minPos, without the grid case.
    if (this.vertical)
    {
      int startX = this.startX;
      int originX = this.originX;
      

      int endX = this.endX;
      
      int endY = this.endPos;
      if (Clock.pointerDown)
      {
        // A press counts only when it starts inside the area; filling the history with the press
        // coordinate makes the first frame's delta zero.
        if ((!this.active) && (Clock.isPointerIn(originX, startX, endX, endY)))
        {
          for (int i = constants[2]; i < this.history.length; i++)
          {
            this.history[i] = Clock.pointerX;
          }
          
          this.phase = Clock.pointerX;
          
          this.active = (constants[1] != 0);
          this.resultIndex = constants[3];
          // Pressing during a fling stops it (pendingMove is cleared next) and flags the press so
          // it cannot select anything.
          this.wasSet = ((this.pendingMove != constants[2] ? constants[1] : constants[2]) & 0x1) != 0;
          this.pendingMove = constants[2];
        }
        else if (this.active)
        {
          this.frameCount += constants[1];
          // Long press: if the pointer is held for more than constants[4] frames without leaving
          // the press coordinate, the item under it is picked from the scroll position plus the
          // pointer offset, divided by stride.
          if ((this.frameCount > constants[4]) && (this.phase == Clock.pointerX))
          {


            if (!this.wasSet)
            {
              this.phase = constants[5];
              if (this.columns > constants[1])
              {
                // Grid index is row times columns plus column. Example: columns 4, stride 50,
                // posX 100 and pointer 30 past startX give nx 2, index 8 + ny.
                int nx = (this.posX + Clock.pointerX - startX) / this.stride;
                int ny = (this.posY + Clock.pointerY - originX) / this.stride;
                

                this.resultIndex = (nx * this.columns + ny);
              }
              else
              {
                this.resultIndex = ((this.posX + Clock.pointerX - startX) / this.stride);
              }
            }
          }
          // Delta against the previous frame's sample; any movement cancels a long-press
          // selection.
          if ((deltaX = Clock.pointerX - this.history[constants[2]]) != constants[2])
          {



            if (this.resultIndex != constants[3])
              this.resultIndex = constants[3];
          }
          // Shifts each sample one slot older and stores the current one at index 0.
          for (int j = this.history.length - constants[1]; j > 0; j--)
            this.history[j] = this.history[(j - constants[1])];
          this.history[constants[2]] = Clock.pointerX;
          
          // Dragging moves the content against the pointer. The target is clamped but posX is not,
          // and while posX is past a bound the step is halved, so the content lags the finger.
          // Example: delta 10 with posX -5 moves posX by only 5.
          this.targetX -= deltaX;
          if (this.targetX < constants[2])
            this.targetX = constants[2];
          if (this.targetX > this.maxPos)
            this.targetX = this.maxPos;
          if ((this.posX < constants[2]) || (this.posX > this.maxPos))
            deltaX /= constants[6];
          this.posX -= deltaX;
        }
      }
      
      clicked = constants[2];
      
      if ((Clock.pointerReleased) && (this.active))
      {
        deltaX = Clock.pointerX - this.history[constants[2]];
        
        // Consumes the release so it is handled only once.
        Clock.pointerReleased = (constants[2] != 0);
        
        // Tap: little movement both in the last frame and since the press (each under
        // constants[7]), on a press that did not stop a fling. The fling is cancelled, the target
        // is pinned to the current position and the index is taken at the release point.
        if ((MathUtil.absValue(deltaX) < constants[7]) && (MathUtil.absValue(Clock.pointerX - this.phase) < constants[7]) && (!this.wasSet))
        {

          this.pendingMove = constants[2];
          this.targetX = this.posX;
          this.phase = constants[5];
          if (this.columns > constants[1])
          {
            int _nx = (this.targetX + Clock.pointerX - startX) / this.stride;
            int _ny = (this.targetY + Clock.pointerY - originX) / this.stride;
            

            this.resultIndex = (_nx * this.columns + _ny);
          }
          else
          {
            this.resultIndex = ((this.targetX + Clock.pointerX - startX) / this.stride);
          }
          this.frameCount = constants[2];
          clicked = constants[1];
        }
        else if ((this.resultIndex != constants[3]) && (this.frameCount > constants[4]))
        {
          this.frameCount = constants[2];
          clicked = constants[1];
        }
        else if ((this.resultIndex == constants[3]) && (!this.wasSet))
        {
          if (this.posX < constants[2])
          {
            this.targetX = constants[2];
          }
          else if (this.posX > this.maxPos)
          {
            this.targetX = this.maxPos;
          }
          else
          {
            // The three terms telescope to the pointer minus history[2]. Example: pointer 100 with
            // history 110, 115, 120 gives -10 - 5 - 5 = -20.
            deltaX = Clock.pointerX - this.history[constants[2]];
            deltaX += this.history[constants[2]] - this.history[constants[1]];
            deltaX += this.history[constants[1]] - this.history[constants[6]];
            
            // Yields constants[8] above that value, constants[9] below the other and 0 in between,
            // which starts no fling; the momentum is set against the pointer movement, as dragging
            // is.
            int sign = deltaX > constants[8] ? constants[8] : deltaX < constants[9] ? constants[9] : constants[2];
            
            this.pendingMove = (-sign * constants[10]);
          }
        }
        
        // Ends the gesture whichever branch ran.
        this.active = (constants[2] != 0);
        this.frameCount = constants[2];
        Clock.pointerReleased = (constants[2] != 0);
      }
      result = new StepResult();
      
      result.stepValue = this.resultIndex;
      // flagB reports a click in this call and flagA that a drag is still in progress; stepValue
      // is the index or -1.
      result.flagB = ((clicked & 0x1) == constants[1]);
      result.flagA = this.active;
      
      return result;
    }
    


    int startX = this.startX;
    

    int originX = this.originX;
    int endX = this.endX;
    int endY = this.endPos;
    if (Clock.pointerDown)
    {
      if ((!this.active) && (Clock.isPointerIn(originX, startX, endX, endY)))
      {
        for (int i = constants[2]; i < this.history.length; i++)
        {
          this.history[i] = Clock.pointerY;
        }
        
        this.phase = Clock.pointerY;
        
        this.active = (constants[1] != 0);
        this.resultIndex = constants[3];
        this.wasSet = ((this.pendingMove != constants[2] ? constants[1] : constants[2]) & 0x1) != 0;
        this.pendingMove = constants[2];
      }
      else if (this.active)
      {
        this.frameCount += constants[1];
        if ((this.frameCount > constants[4]) && (this.phase == Clock.pointerY))
        {


          if (!this.wasSet)
          {
            this.phase = constants[5];
            // Single-row index along the Y-named axis, using the same long-press rule as vertical
            // mode.
            this.resultIndex = ((this.posY + Clock.pointerY - originX) / this.stride);
          }
        }
        if ((deltaX = Clock.pointerY - this.history[constants[2]]) != constants[2])
        {



          if (this.resultIndex != constants[3])
            this.resultIndex = constants[3];
        }
        for (int j = this.history.length - constants[1]; j > 0; j--)
          this.history[j] = this.history[(j - constants[1])];
        this.history[constants[2]] = Clock.pointerY;
        
        this.targetY -= deltaX;
        if (this.targetY < constants[2])
          this.targetY = constants[2];
        if (this.targetY > this.minPos)
          this.targetY = this.minPos;
        // Same half-rate overscroll as in vertical mode.
        if ((this.posY < constants[2]) || (this.posY > this.minPos))
          deltaX /= constants[6];
        this.posY -= deltaX;
      }
    }
    
    clicked = constants[2];
    
    if ((Clock.pointerReleased) && (this.active))
    {
      deltaX = Clock.pointerY - this.history[constants[2]];
      
      Clock.pointerReleased = (constants[2] != 0);
      
      if ((MathUtil.absValue(deltaX) < constants[7]) && (MathUtil.absValue(Clock.pointerY - this.phase) < constants[7]) && (!this.wasSet))
      {

        this.pendingMove = constants[2];
        this.targetY = this.posY;
        this.phase = constants[5];
        // The index comes from the target just pinned to posY, so it matches what is drawn.
        this.resultIndex = ((this.targetY + Clock.pointerY - originX) / this.stride);
        

        this.frameCount = constants[2];
        clicked = constants[1];
      }
      else if ((this.resultIndex != constants[3]) && (this.frameCount > constants[4]))
      {
        this.frameCount = constants[2];
        clicked = constants[1];
      }
      else if ((this.resultIndex == constants[3]) && (!this.wasSet))
      {
        if (this.posY < constants[2])
        {
          this.targetY = constants[2];
        }
        else if (this.posY > this.minPos)
        {
          this.targetY = this.minPos;
        }
        else
        {
          deltaX = Clock.pointerY - this.history[constants[2]];
          deltaX += this.history[constants[2]] - this.history[constants[1]];
          deltaX += this.history[constants[1]] - this.history[constants[6]];
          
          int sign = deltaX > constants[8] ? constants[8] : deltaX < constants[9] ? constants[9] : constants[2];
          
          this.pendingMove = (-sign * constants[10]);
        }
      }
      
      this.active = (constants[2] != 0);
      this.frameCount = constants[2];
      Clock.pointerReleased = (constants[2] != 0);
    }
    result = new StepResult();
    
    result.stepValue = this.resultIndex;
    result.flagB = ((clicked & 0x1) == constants[1]);
    result.flagA = this.active;
    
    return result;
  }
  
  /**
   * Clips to the area with endPos reduced by one as the last argument, cancels any existing
   * offset, then shifts by the scroll position: posY moves the first axis and posX the second.
   */
  public final void draw(ScaledGraphics scaled2)
  {
    scaled2.setClip(this.originX, this.startX, this.endX, this.endPos - constants[1]);
    


    // Clears the offset reported by getOffsetX/Y so the scroll is applied from zero.
    scaled2.translate(-scaled2.getOffsetX(), -scaled2.getOffsetY());
    scaled2.translate(-this.posY, -this.posX);
  }
  



  /**
   * Same clip and translation as draw, but for a rectangle supplied by the caller.
   */
  public final void drawAt(ScaledGraphics scaled2, int left, int top, int width, int height)
  {
    scaled2.setClip(left, top, width, height - constants[1]);
    scaled2.translate(-scaled2.getOffsetX(), -scaled2.getOffsetY());
    scaled2.translate(-this.posY, -this.posX);
  }
  
  public static void clears() {}
  
  /**
   * Builds the table read throughout the class; called from the static block.
   */
  public static void cinitclone() { buildConstants(); }
  
  private static void buildConstants()
  {
    // Values used as indices, bounds and thresholds; slots 0, 1, 2, 3 and 6 hold 3, 1, 0, -1 and
    // 2.
    constants = new int[15];
    
    constants[0] = 3;
    constants[1] = 1;
    constants[2] = 0;
    constants[3] = -1;
    constants[4] = 94 + 17 - 96 + 148 ^ 57 + 93 - 29 + 45;
    constants[5] = -(-(~0x14C & 0x714E) & (~0x810 & 0x7BF9));
    
    constants[6] = 2;
    constants[7] = (0xBC ^ 0xA8);
    
    constants[8] = (0x27 ^ 0x4A ^ 0x1A ^ 0x7D);
    
    constants[9] = (-(0xB9 ^ 0xB3));
    
    constants[10] = (0x5C ^ 0x65 ^ 0xF7 ^ 0xAA);
    
    constants[11] = (0x95 ^ 0x9E ^ 0x2);
    
    constants[12] = (-(0x6E ^ 0x69 ^ 0x1A ^ 0x79));
    
    constants[13] = (0xA7 ^ 0xA3);
    
    constants[14] = (0 ^ 0x66 ^ 0x27 ^ 0x4E);
  }
}
