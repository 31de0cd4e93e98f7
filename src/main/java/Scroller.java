/**
 * Turns Clock's pointer input into kinetic scrolling and cell selection for a list or grid along
 * one axis, vertical or horizontal. configure sets the viewport and the scroll limit. Each call to
 * advance counts as one frame: it drags the content, detects taps and long holds, starts flings
 * and returns a ScrollFrame with the picked cell. update then runs any fling and eases the drawn
 * offset posH/posV toward the clamped target trackH/trackV. applyOffset and applyOffsetBase set up
 * a ScaledGraphics so content can be drawn in scrolled coordinates, and every tuning number comes
 * from the constants table built when the class initialises.
 */
public final class Scroller {
    /**
     * Tuning table filled by buildConstants: index 0 is the history length, 2 is zero, 3 means no
     * cell, 5 is the no-position marker, 7 is the tap tolerance and 10 is the fling scale.
     */
    private static int[] constants;

    public Scroller() {
        // Holds three past pointer positions, newest first; the fling velocity reads all three.
        history = new int[constants[0]];
        vertical = constants[1] != 0;
    }

    static {
        Static.regClass(11);
        // Must run before any constructor, because the constructor sizes history from the table.
        Scroller.cinitclone();
    }

    public static void clears() {}

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Only trackV or trackH changes here; update then eases posV or posH to it. Example: extentY
     * 200, cellSize 40 and position 400 give 400 - 80 = 320, which is then clamped to 0..limitV.
     */
    public final void setPosition(int position) {
        // Centres the given position inside the visible extent, clamped to the scroll range
        if (isNonZero(vertical ? 1 : 0)) {
            trackV = position - (extentY - cellSize) / constants[6];
            if (isNegative(trackV)) {
                trackV = constants[2];
            }
            if (isGreater(trackV, limitV)) {
                trackV = limitV;
            }
        } else {
            trackH = position - (extentX - cellSize) / constants[6];
            if (isNegative(trackH)) {
                trackH = constants[2];
            }
            if (isGreater(trackH, limitH)) {
                trackH = limitH;
            }
        }
    }

    public static void cinitclone() {
        buildConstants();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    /**
     * Clips to the given rectangle less one unit of height, undoes any existing translation by
     * translating back by the current offsets, then shifts by the negative scroll offset so
     * content can be drawn in unscrolled coordinates.
     */
    public final void applyOffset(final ScaledGraphics graphics, final int x, final int y, final int width, final int height) {
        graphics.setClip(x, y, width, height - constants[1]);
        graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
        graphics.translate(-posH, -posV);
    }

    /**
     * Same steps as applyOffset, but takes the viewport from fields, passing originY as the clip x
     * and originX as the clip y.
     */
    public final void applyOffsetBase(final ScaledGraphics graphics) {
        graphics.setClip(originY, originX, extentX, extentY - constants[1]);
        graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
        graphics.translate(-posH, -posV);
    }

    /**
     * Stores the viewport and recomputes only the chosen axis's limit as content length minus
     * viewport length; the other axis keeps its previous limit. Example: 10 items of 40 in a
     * 200-high view give limitV 200, while 3 items give -80, which is clamped to 0, so short
     * content cannot scroll.
     */
    public final void configure(final int itemCount, final int cellSize, final int originY, final int originX, final int extentX, final int extentY, final boolean vertical, final int columns) {
        this.originY = originY;
        this.originX = originX;
        this.cellSize = cellSize;
        this.extentX = extentX;
        this.extentY = extentY;
        this.vertical = vertical;
        this.columns = columns;
        if (isNonZero(vertical ? 1 : 0)) {
            limitV = itemCount * cellSize - extentY;
        }
        else {
            limitH = itemCount * cellSize - extentX;
        }
        if (isNegative(limitV)) {
            limitV = constants[2];
        }
        if (isNegative(limitH)) {
            limitH = constants[2];
        }
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Runs one frame of the touch state machine for the chosen axis. A press inside the viewport
     * starts a drag, later pressed frames move the content and may pick a cell after a hold, and a
     * release ends in a tap selection, a hold confirmation, an overscroll bounce-back or a fling.
     * The two axis branches mirror each other, except that only the vertical one maps into a grid.
     * Each call returns a new ScrollFrame.
     */
    public final ScrollFrame advance() {
        if (isNonZero(vertical ? 1 : 0)) {
            // Becomes 1 only when the release confirms a selection; it is copied into the result's
            // flipped.
            int flipped = constants[2];
            final Scroller self = this;
            final int originY = this.originY;
            final int originX = self.originX;
            final int extentX = self.extentX;
            final int extentY = self.extentY;
            if (isNonZero(Clock.pointerPressed ? 1 : 0)) {
                if (isZero(self.active ? 1 : 0) && isNonZero(Clock.isPointerInside(originY, originX, extentX, extentY) ? 1 : 0)) {
                    // A drag starts: seed the pointer history with the current position
                    int index = constants[2];
                    while (isLess(index, self.history.length)) {
                        self.history[index] = Clock.pointerY;
                        ++index;
                    }
                    self.phase = Clock.pointerY;
                    self.active = constants[1] != 0;
                    self.segment = constants[3];
                    int wasFlinging;
                    // A touch that lands while a fling is still running only stops it: flagB then
                    // blocks hold and tap selection for the rest of this drag.
                    if (isNonZero(self.pendingTurn)) {
                        wasFlinging = constants[1];
                    }
                    else {
                        wasFlinging = constants[2];
                    }
                    self.flagB = ((wasFlinging & 0x1) != 0x0);
                    self.pendingTurn = constants[2];
                }
                else if (isNonZero(self.active ? 1 : 0)) {
                    // Counts pressed frames since the drag began; it is reset on release.
                    self.frameCount += constants[1];
                    // Pointer held still long enough: pick the cell under it
                    if (isGreater(self.frameCount, constants[4]) && isEqual(self.phase, Clock.pointerY) && isZero(self.flagB ? 1 : 0)) {
                        // Setting phase to the -1000 marker stops the hold from firing again on
                        // later frames while the pointer stays still.
                        self.phase = constants[5];
                        if (isGreater(self.columns, constants[1])) {
                            // In grid mode the row comes from the vertical scroll plus pointer Y,
                            // and the column from the horizontal scroll plus pointer X. Example:
                            // trackV 120, pointerY 150, originX 50 and cellSize 40 give row
                            // (120+150-50)/40 = 5, so with 4 columns and column 2 the index is 22.
                            final int row = (self.trackV + Clock.pointerY - originX) / self.cellSize;
                            final int column = (self.trackH + Clock.pointerX - originY) / self.cellSize;
                            self.segment = row * self.columns + column;
                        }
                        else {
                            self.segment = (self.trackV + Clock.pointerY - originX) / self.cellSize;
                        }
                    }
                    // Movement since the previous frame; any movement cancels a cell picked by
                    // holding.
                    final int delta = Clock.pointerY - self.history[constants[2]];
                    if (isNonZero(delta) && isNotEqual(self.segment, constants[3])) {
                        self.segment = constants[3];
                    }
                    // Shifts history one slot older, dropping the oldest entry, before the current
                    // position is stored at index 0.
                    int index = self.history.length - constants[1];
                    while (isPositive(index)) {
                        self.history[index] = self.history[index - constants[1]];
                        --index;
                    }
                    self.history[constants[2]] = Clock.pointerY;
                    // trackV stays within 0..limitV, while posV below follows the finger and may
                    // overshoot; after release, update eases posV back to trackV.
                    self.trackV -= delta;
                    if (isNegative(self.trackV)) {
                        self.trackV = constants[2];
                    }
                    if (isGreater(self.trackV, self.limitV)) {
                        self.trackV = self.limitV;
                    }
                    int step = delta;
                    // Dragging beyond the scroll range moves at half speed
                    if (!isNonNegative(self.posV) || isGreater(self.posV, self.limitV)) {
                        // Example: delta 10 while posV is already -30 moves posV by 5 instead of
                        // 10.
                        step /= constants[6];
                    }
                    final Scroller scroller = self;
                    scroller.posV -= step;
                }
            }
            // Handles the release at most once per drag; Clock.pointerReleased is cleared so the
            // same release is not handled again.
            if (isNonZero(Clock.pointerReleased ? 1 : 0) && isNonZero(self.active ? 1 : 0)) {
                final int drift = Clock.pointerY - self.history[constants[2]];
                Clock.pointerReleased = (constants[2] != 0);
                // A tap needs the last frame's move and the total move from the press point both
                // under 20. The scroll then freezes where it is shown (trackV = posV) and the cell
                // under the pointer is picked.
                if (isLess(TrigLookup.abs(drift), constants[7]) && isLess(TrigLookup.abs(Clock.pointerY - self.phase), constants[7]) && isZero(self.flagB ? 1 : 0)) {
                    self.pendingTurn = constants[2];
                    self.trackV = self.posV;
                    self.phase = constants[5];
                    if (isGreater(self.columns, constants[1])) {
                        final int row = (self.trackV + Clock.pointerY - originX) / self.cellSize;
                        final int column = (self.trackH + Clock.pointerX - originY) / self.cellSize;
                        self.segment = row * self.columns + column;
                    }
                    else {
                        self.segment = (self.trackV + Clock.pointerY - originX) / self.cellSize;
                    }
                    self.frameCount = constants[2];
                    flipped = constants[1];
                }
                else if (isNotEqual(self.segment, constants[3]) && isGreater(self.frameCount, constants[4])) {
                    self.frameCount = constants[2];
                    flipped = constants[1];
                }
                else if (isEqual(self.segment, constants[3]) && isZero(self.flagB ? 1 : 0)) {
                    if (isNegative(self.posV)) {
                        self.trackV = constants[2];
                    }
                    else if (isGreater(self.posV, self.limitV)) {
                        self.trackV = self.limitV;
                    }
                    else {
                        // Fling from the movement over the last frames
                        final int recent = Clock.pointerY - self.history[constants[2]];
                        final int previous = self.history[constants[2]] - self.history[constants[1]];
                        final int older = self.history[constants[1]] - self.history[constants[6]];
                        final int velocity = recent + previous + older;
                        // A fling starts only when the summed movement goes beyond ±10, and it is
                        // then fixed at that bound. Example: velocity 14 gives clamped 10 and
                        // pendingTurn -1000, which update turns into -10 per frame on trackV.
                        final int clamped = isGreater(velocity, constants[8]) ? constants[8] : (isLess(velocity, constants[9]) ? constants[9] : constants[2]);
                        self.pendingTurn = -clamped * constants[10];
                    }
                }
                // Once active is false, update resumes easing and fling.
                self.active = (constants[2] != 0);
                self.frameCount = constants[2];
                Clock.pointerReleased = (constants[2] != 0);
            }
            final ScrollFrame frame = new ScrollFrame();
            frame.segment = self.segment;
            // flipped is only ever assigned 0 or 1, so its low bit carries the whole value.
            frame.flipped = ((flipped & 0x1) != 0x0);
            frame.active = self.active;
            return frame;
        }
        // Horizontal branch: the same states as above, using pointerX, trackH, posH and limitH,
        // with no grid mapping, so columns is ignored.
        int flipped = constants[2];
        final Scroller self = this;
        final int originY = this.originY;
        final int originX = self.originX;
        final int extentX = self.extentX;
        final int extentY = self.extentY;
        if (isNonZero(Clock.pointerPressed ? 1 : 0)) {
            if (isZero(self.active ? 1 : 0) && isNonZero(Clock.isPointerInside(originY, originX, extentX, extentY) ? 1 : 0)) {
                // A drag starts: seed the pointer history with the current position
                int index = constants[2];
                while (isLess(index, self.history.length)) {
                    self.history[index] = Clock.pointerX;
                    ++index;
                }
                self.phase = Clock.pointerX;
                self.active = (constants[1] != 0);
                self.segment = constants[3];
                int wasFlinging;
                if (isNonZero(self.pendingTurn)) {
                    wasFlinging = constants[1];
                }
                else {
                    wasFlinging = constants[2];
                }
                self.flagB = ((wasFlinging & 0x1) != 0x0);
                self.pendingTurn = constants[2];
            }
            else if (isNonZero(self.active ? 1 : 0)) {
                self.frameCount += constants[1];
                // Pointer held still long enough: pick the cell under it
                if (isGreater(self.frameCount, constants[4]) && isEqual(self.phase, Clock.pointerX) && isZero(self.flagB ? 1 : 0)) {
                    self.phase = constants[5];
                    // Example: trackH 80, pointerX 100, originY 20 and cellSize 40 give cell
                    // (80+100-20)/40 = 4.
                    self.segment = (self.trackH + Clock.pointerX - originY) / self.cellSize;
                }
                final int delta = Clock.pointerX - self.history[constants[2]];
                if (isNonZero(delta) && isNotEqual(self.segment, constants[3])) {
                    self.segment = constants[3];
                }
                int index = self.history.length - constants[1];
                while (isPositive(index)) {
                    self.history[index] = self.history[index - constants[1]];
                    --index;
                }
                self.history[constants[2]] = Clock.pointerX;
                self.trackH -= delta;
                if (isNegative(self.trackH)) {
                    self.trackH = constants[2];
                }
                if (isGreater(self.trackH, self.limitH)) {
                    self.trackH = self.limitH;
                }
                int step = delta;
                // Dragging beyond the scroll range moves at half speed
                if (!isNonNegative(self.posH) || isGreater(self.posH, self.limitH)) {
                    step /= constants[6];
                }
                final Scroller scroller = self;
                scroller.posH -= step;
            }
        }
        if (isNonZero(Clock.pointerReleased ? 1 : 0) && isNonZero(self.active ? 1 : 0)) {
            final int drift = Clock.pointerX - self.history[constants[2]];
            Clock.pointerReleased = (constants[2] != 0);
            // A horizontal tap freezes trackH at the shown offset and picks the cell under
            // pointerX.
            if (isLess(TrigLookup.abs(drift), constants[7]) && isLess(TrigLookup.abs(Clock.pointerX - self.phase), constants[7]) && isZero(self.flagB ? 1 : 0)) {
                self.pendingTurn = constants[2];
                self.trackH = self.posH;
                self.phase = constants[5];
                self.segment = (self.trackH + Clock.pointerX - originY) / self.cellSize;
                self.frameCount = constants[2];
                flipped = constants[1];
            }
            else if (isNotEqual(self.segment, constants[3]) && isGreater(self.frameCount, constants[4])) {
                self.frameCount = constants[2];
                flipped = constants[1];
            }
            else if (isEqual(self.segment, constants[3]) && isZero(self.flagB ? 1 : 0)) {
                if (isNegative(self.posH)) {
                    self.trackH = constants[2];
                }
                else if (isGreater(self.posH, self.limitH)) {
                    self.trackH = self.limitH;
                }
                else {
                    // Fling from the movement over the last frames
                    final int recent = Clock.pointerX - self.history[constants[2]];
                    final int previous = self.history[constants[2]] - self.history[constants[1]];
                    final int older = self.history[constants[1]] - self.history[constants[6]];
                    final int velocity = recent + previous + older;
                    final int clamped = isGreater(velocity, constants[8]) ? constants[8] : (isLess(velocity, constants[9]) ? constants[9] : constants[2]);
                    self.pendingTurn = -clamped * constants[10];
                }
            }
            self.active = (constants[2] != 0);
            self.frameCount = constants[2];
            Clock.pointerReleased = (constants[2] != 0);
        }
        final ScrollFrame scrollFrame = new ScrollFrame();
        scrollFrame.segment = self.segment;
        scrollFrame.flipped = ((flipped & 0x1) != 0x0);
        scrollFrame.active = self.active;
        return scrollFrame;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }

    /**
     * Zeroes offsets, targets, easing remainders, limits and extents; pendingTurn, selection, drag
     * state, history and cellSize keep their values. With both limits zero, every target clamps to
     * 0 until configure sets the limits again.
     */
    public final void reset() {
        trackH = constants[2];
        trackV = constants[2];
        posH = constants[2];
        posV = constants[2];
        deltaH = constants[2];
        deltaV = constants[2];
        fracH = constants[2];
        fracV = constants[2];
        limitH = constants[2];
        limitV = constants[2];
        extentX = constants[2];
        extentY = constants[2];
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }

    private static void buildConstants() {
        (Scroller.constants = new int[15])[0] = 3;
        Scroller.constants[1] = 1;
        // Evaluates to zero, which serves as the reset value and lower bound throughout.
        Scroller.constants[2] = (0x21 ^ 0x35 ^ (0x2A ^ 0x3E) ^ 0x0);
        // -1 means no cell is selected.
        Scroller.constants[3] = -1;
        // Number of pressed frames before a still pointer counts as a hold.
        Scroller.constants[4] = 5;
        // Marker for "no pointer position recorded"
        Scroller.constants[5] = -1000;
        // Halving divisor, also used as the left shift in easing.
        Scroller.constants[6] = 2;
        // Tap tolerance, in pointer units.
        Scroller.constants[7] = 20;
        Scroller.constants[8] = 10;
        Scroller.constants[9] = -10;
        // Fling scale: pendingTurn / 100 is added to the target each frame, and a pendingTurn
        // strictly between -100 and 100 stops the fling.
        Scroller.constants[10] = 100;
        // Decay numerator over constants[8], so pendingTurn keeps 9/10 of its value each frame.
        Scroller.constants[11] = 9;
        Scroller.constants[12] = -100;
        // Shift and mask for the 4-bit fractional remainder in update's easing.
        Scroller.constants[13] = 4;
        Scroller.constants[14] = 15;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    /**
     * Advances a fling, then eases the drawn offsets; both steps are skipped while a drag is
     * active, so they never fight the finger.
     */
    public final void update() {
        if (isNonZero(this.pendingTurn) && isZero(this.active ? 1 : 0)) {
            if (isNonZero(this.vertical ? 1 : 0)) {
                // Example: pendingTurn -1000 moves trackV by -10. Inside the range posV jumps with
                // it; once trackV is clamped at a bound, posV is left to ease there.
                this.trackV += this.pendingTurn / constants[10];
                if (isNegative(this.trackV)) {
                    this.trackV = constants[2];
                }
                else if (isGreater(this.trackV, this.limitV)) {
                    this.trackV = this.limitV;
                }
                else {
                    this.posV = this.trackV;
                }
            }
            else {
                this.trackH += this.pendingTurn / constants[10];
                if (isNegative(this.trackH)) {
                    this.trackH = constants[2];
                }
                else if (isGreater(this.trackH, this.limitH)) {
                    this.trackH = this.limitH;
                }
                else {
                    this.posH = this.trackH;
                }
            }
            // Fling decays each frame until it is too small to move
            this.pendingTurn = this.pendingTurn * constants[11] / constants[8];
            // Example: -1000 becomes -900, -810, -729 and so on, until it lies strictly between
            // -100 and 100, where it is cleared.
            if (isLess(this.pendingTurn, constants[10]) && isGreater(this.pendingTurn, constants[12])) {
                this.pendingTurn = constants[2];
            }
        }
        // Ease the shown position towards the target using 4-bit fixed point
        if (isNotEqual(this.posH, this.trackH) && isZero(this.active ? 1 : 0)) {
            // The left shift by 2 and the right shift by 4 move the offset about a quarter of the
            // gap per frame, with the low 4 bits carried in fracH. Example: trackH 100 and posH 0
            // give deltaH 400, posH 25 and fracH 0.
            this.deltaH = (this.trackH - this.posH) << constants[6];
            this.fracH += this.deltaH;
            this.posH += this.fracH >> constants[13];
            this.fracH &= constants[14];
        }
        if (isNotEqual(this.posV, this.trackV) && isZero(this.active ? 1 : 0)) {
            this.deltaV = (this.trackV - this.posV) << constants[6];
            this.fracV += this.deltaV;
            this.posV += this.fracV >> constants[13];
            this.fracV &= constants[14];
        }
    }

    public static Scroller shared;
    /**
     * Chooses which axis advance, setPosition and update work on; configure sets it.
     */
    private boolean vertical;
    public int originY;
    public int originX;
    public int extentX;
    public int extentY;
    public int cellSize;
    /**
     * Drawn scroll offset read by applyOffset; it may overshoot the limits during a drag.
     */
    public int posH;
    public int posV;
    /**
     * Clamped target offset that posH eases toward.
     */
    private int trackH;
    private int trackV;
    private int deltaH;
    private int deltaV;
    /**
     * Fixed-point remainder, in 0..15 after each easing step.
     */
    private int fracH;
    private int fracV;
    /**
     * Largest allowed target offset, set only by configure and reset, where it is never left
     * negative.
     */
    private int limitH;
    private int limitV;
    /**
     * Picked cell index, or -1.
     */
    private int segment;
    /**
     * Pointer coordinate where the drag pressed, or -1000 after a hold or tap has picked a cell.
     */
    private int phase;
    private int frameCount;
    /**
     * Set when the drag began during a fling; blocks selection for that drag.
     */
    private boolean flagB;
    private boolean active;
    /**
     * Fling speed scaled by 100, opposite in sign to the finger's motion; a non-zero value means a
     * fling is running.
     */
    private int pendingTurn;
    /**
     * Cells per row; a value above 1 switches vertical selection to grid indexing.
     */
    private int columns;
    private int[] history;
}
