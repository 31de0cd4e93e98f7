/*
 * Builds and animates a jagged path of short line segments from a start point through a list of
 * target points, kept as one node list per target where each node's depth indexes its parent.
 * spawn keeps targets near the start, builds the path and adds the plotter to Screen.entities. On
 * odd ticks update resets the node markers, may move the start onto the first target and rebuilds
 * with new random offsets, then removes itself after a few rebuilds. draw links each node to its
 * parent with a base line and offset highlight lines, revealing closed paths gradually.
 */
package game2;

public final class TilePlotter extends Screen {

    /**
     * stepLimit is how many segments draw may count on a closed path before stopping; age counts
     * rebuilds done by update.
     */
    private int stepLimit, age, frame, step;
    private long lastTime;
    /**
     * Index 0 holds the base line color and index 1 the highlight color, which spawn replaces.
     */
    private int[] colors = new int[2];
    private ItemList[] layers;
    private ItemList points;
    private TileData seed;
    /**
     * closed is copied from the loop argument of buildPath; mirrored is set true here and adds the
     * right-hand highlight line.
     */
    private boolean closed, mirrored;

    public TilePlotter() {
        this.points = new ItemList();
        this.lastTime = 0;

        this.closed = (false);
        this.mirrored = (true);
        this.age = (constants[1]);

        this.frame = (constants[1]);
        this.step = (constants[1]);
        this.stepLimit = (constants[5]);

        this.colors[0] = (constants[2]);
        this.colors[constants[3]] = (constants[4]);
    }

    /**
     * Regenerates the path; when no start has been set yet, the plotter is added to Screen.walls
     * instead.
     */
    public final void update() {
        try {
            if (seed == null) {
                Screen.walls.addElement(this);
            } else if (constants[3] != Clock.ticks % constants[0]) {
                // Reached when Clock.ticks % 2 is not 1, so rebuilding happens only on odd ticks.
                return;
            } else {

                // Depth and flags of -1 mark every target as not yet chosen and clear old parent
                // links before buildPath reuses these objects.
                seed.depth = (byte) constants[8];
                seed.flags = (short) constants[8];
                for (int i = constants[1]; i < points.size(); i++) {
                    TileData point = (TileData) points.elementAt(i);

                    point.flags = (short) constants[8];
                    point.depth = (byte) constants[8];

                }

                if (closed && mirrored && (points.size()) > constants[3]) {
                    // Dividing milliseconds by 10 gives hundredths of a second, so the start moves
                    // on at most once every 300 ms and only while at least two targets remain; the
                    // first target becomes the new start and leaves the list.
                    long time = (System.currentTimeMillis() / 10);

                    if (((time - lastTime) > 30)) {
                        lastTime = time;

                        seed = (TileData) points.elementAt(constants[1]);
                        points.removeElementAt(constants[1]);
                    }
                }

                buildPath(points, seed, closed);

                // age starts at 0 and grows after each rebuild, so this first passes on the fifth
                // rebuild, when age is 4; stepLimit returns to its starting 7.
                if (age > constants[14]) {
                    stepLimit = constants[5];
                    Screen.entities.removeElement(this);
                }

                age += constants[3];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws every node that has an in-range parent index as a line to that parent in the base
     * color, plus highlight lines for nodes flagged -1; frame counts 0 to 11 and wraps.
     */
    public final void draw(ScaledGraphics g) {
        step = (constants[1]);
        frame++;

        if (frame >= constants[15]) {
            frame = (constants[1]);
        }

        if (layers != (null)) {
            for (int j = constants[1]; j < layers.length; j++) {
                for (int i = constants[1]; i < layers[j].size(); i++) {
                    TileData pointA = (TileData) layers[j].elementAt(i);

                    // Nodes whose depth is -1, such as the start and the first node of each later
                    // layer, are roots and draw nothing.
                    if ((pointA.depth >= 0) && (pointA.depth < layers[j].size())) {
                        TileData pointB = (TileData) layers[j].elementAt(pointA.depth);
                        // Both ends must satisfy Clock.isOpen; the second end is checked only when
                        // the first passes.
                        boolean connectedA = (Clock.isOpen(pointA.column, pointA.row)),
                                connectedB = (connectedA && Clock.isOpen(pointB.column, pointB.row));

                        if (connectedA && connectedB) {
                            g.setColor(colors[constants[1]]);
                            g.drawLine(pointA.column, pointA.row, pointB.column, pointB.row);

                            // The highlight is drawn one pixel left of the base line and, on
                            // mirrored closed paths, one pixel right as well.
                            if (pointA.flags == constants[8]) {
                                g.setColor(colors[constants[3]]);
                                g.drawLine(pointA.column - constants[3], pointA.row, pointB.column - constants[3], pointB.row);

                                if (closed && mirrored) {
                                    g.drawLine(pointA.column + constants[3], pointA.row, pointB.column + constants[3], pointB.row);
                                }
                            }
                        }

                        // closed paths are revealed a few more segments per frame
                        if (closed && mirrored && (++step) >= stepLimit) {
                            // Example: a frame with limit 7 stops after 7 counted segments and
                            // raises the limit to 14, the next stops at 14, and so on; layers
                            // after the stop point also miss their kind update that frame.
                            stepLimit += constants[5];
                            return;
                        }
                    }
                }

                // Layer j belongs to target j, so that target's kind advances by one per drawn
                // layer and wraps from 12 back to 0.
                TileData point = (TileData) points.elementAt(j);
                point.kind += (constants[3]);

                if (point.kind >= constants[15]) {
                    point.kind = (constants[1]);
                }
            }
        }
    }

    /**
     * Replaces points, seed and layers. Each target gets a chain of steps walked from the previous
     * origin toward it, then its own copy as the chain's end, then short side branches hanging off
     * the chain's nodes. An empty list leaves all state unchanged.
     */
    private void buildPath(ItemList pointList, TileData start, boolean loop) {
        if (pointList.size() != 0) {
            this.closed = loop;
            // open paths: sort the points by column, left to right
            if (!loop) {
                // Exchange sort by column so open paths run left to right; workingA is updated
                // after a swap so later comparisons use the smaller column.
                for (int i = constants[1], mx = pointList.size() - constants[3]; i < mx; ++i) {
                    TileData workingA = (TileData) pointList.elementAt(i);

                    for (int j = i + constants[3]; j < pointList.size(); ++j) {
                        TileData workingB = (TileData) pointList.elementAt(j);

                        if (workingA.column > workingB.column) {
                            pointList.setElementAt(workingA, j);
                            pointList.setElementAt(workingB, i);
                            workingA = workingB;
                        }
                    }
                }
            }

            points = pointList;

            seed = start;
            // One layer per target; layer 0 also holds the start node as its root.
            layers = new ItemList[pointList.size()];
            for (int i = constants[1]; i < layers.length; i++) {
                layers[i] = new ItemList();
            }

            start.depth = (byte) (constants[8]);
            layers[constants[1]].addElement(start);

            // previous is -1 until the first target is chosen, which makes the start the origin of
            // the first chain.
            int previous = (constants[8]), active = constants[1];
            for (; active < pointList.size(); ++active) {
                int ax = start.column,
                        ay = start.row;

                if (loop && previous != constants[8]) {
                    TileData a = (TileData) pointList.elementAt(previous);

                    ax = a.column;
                    ay = a.row;
                }

                if (loop) {
                    // Closed paths visit targets in list order, so chain k runs from target k-1,
                    // or from the start when k is 0, to target k.
                    previous++;
                } else {
                    // pick a random point that has not been taken yet
                    int count = constants[1];

                    // Open paths pick uniformly among targets still flagged -1 by counting them,
                    // drawing a random position among them and marking the chosen one with flag 0.
                    for (int j = 0; j < pointList.size(); ++j) {
                        if (((TileData) pointList.elementAt(j)).flags == constants[8]) {
                            ++count;
                        }
                    }

                    int output = constants[8];

                    if (count != 0) {
                        int choice = FixedMath.random(count), current = constants[1];

                        for (int i = 0; i < pointList.size(); ++i) {
                            TileData p2 = (TileData) pointList.elementAt(i);

                            if (p2.flags == constants[8]) {
                                if (choice == current) {
                                    p2.flags = (short) constants[1];
                                    output = i;
                                    break;
                                }

                                ++current;
                            }
                        }
                    }

                    previous = output;
                }

                // New steps link backward through index: the first step's parent is the layer's
                // last node, which is the start in layer 0, and -1, meaning a root, in an empty
                // layer.
                int index = layers[previous].size() - constants[3];
                TileData p2 = (TileData) pointList.elementAt(previous);
                // The row difference is negated because screen rows grow downward while the angle
                // expects y upward.
                int theta = FixedMath.angle((p2.column - ax),
                        -(p2.row - ay));

                // limit is the step length shared by the whole chain, FixedMath.random(15) added
                // to 10.
                final int limit = FixedMath.random(constants[9]) + constants[10];
                for (int count = constants[1]; true; ++count) {
                    int a = constants[1];

                    if (count != 0) {
                        // The first step uses angle 0 but has magnitude 0, so it sits on the
                        // origin; later steps aim at theta shifted by -5 plus
                        // FixedMath.random(10).
                        a = theta - constants[11] + FixedMath.random(constants[10]);
                    }

                    final int beta = FixedMath.wrapAngle(a);

                    // The right shift by 10 divides by 1024, the scale of the fixed-point cos and
                    // sin values. Example: limit 20, count 3 and a cos of 1024 give dx = 60 * 1024
                    // >> 10 = 60.
                    int magnitude = limit * count,
                            dx = (magnitude * FixedMath.cos(beta)) >> constants[10],
                            dy = -(magnitude * FixedMath.sin(beta)) >> constants[10];

                    TileData p = new TileData(ax + dx, ay + dy, index++);

                    layers[previous].addElement(p);

                    // Steps continue until one lies no more than 20 units short of the target's
                    // distance from the origin; the step that gets there is still added, so every
                    // chain has at least one node.
                    if (FixedMath.distance(ax, ay, ax + dx, ay + dy) < FixedMath.distance(ax, ay, p2.column, p2.row) - constants[12]) {
                        continue;
                    }

                    break;
                }
            }

            // output holds the layer size before the target copy and branches are added, so
            // branches grow only from chain nodes.
            for (int i = constants[1]; i < layers.length; i++) {
                int output = layers[i].size();

                TileData p2 = (TileData) pointList.elementAt(i);

                // The target links to the chain's last node and is marked -1, which draw treats as
                // highlighted.
                p2.depth = (byte) (layers[i].size() - constants[3]);
                p2.flags = (short) (constants[8]);

                // The copy appended to the layer carries the same parent link, so the segment into
                // the target is drawn from inside the layer.
                TileData core = new TileData(p2.column, p2.row, p2.depth);

                core.flags = (short) (constants[8]);

                layers[i].addElement(core);

                for (int j = constants[3]; j < output; j++) {
                    TileData anchor = (TileData) layers[i].elementAt(j);

                    // Each chain node from index 1 gets FixedMath.random(2) side branches of
                    // length 5 plus random(10), at angle 180 plus random(180); branch nodes have
                    // flag 0 and so get no highlight.
                    int limit = FixedMath.random(constants[0]);

                    for (int count = constants[1]; count < limit; ++count) {
                        int a = constants[13] + FixedMath.random(constants[13]);

                        int magnitude = constants[11] + FixedMath.random(constants[10]),
                                dx = (magnitude * FixedMath.cos(FixedMath.wrapAngle(a))) >> constants[10],
                                dy = -(magnitude * FixedMath.sin(FixedMath.wrapAngle(a))) >> constants[10];

                        TileData p = new TileData(anchor.column + dx, anchor.row + dy, j);
                        p.flags = (short) (constants[1]);

                        layers[i].addElement(p);
                    }
                }
            }
        }
    }

    /**
     * Removes from pointList, in place, every target not within 100 columns and 50 rows of start,
     * then builds a closed path and adds the plotter to Screen.entities; null entries are left in
     * the list.
     */
    public static void spawn(ItemList pointList, TileData start, int color) {

        TilePlotter plotter = new TilePlotter();

        plotter.colors[constants[3]] = (color);

        for (int i = constants[1]; i < pointList.size(); ++i) {
            TileData p2 = (TileData) pointList.elementAt(i);

            if (p2 == null) {
                continue;
            }

            // Example: with start at (200, 100), a target at (290, 140) is kept, while one at
            // (310, 100) is removed because its column gap of 110 is not below 100.
            if (FixedMath.abs(p2.column - start.column)
                    < constants[6]
                    && FixedMath.abs(p2.row - start.row)
                    < constants[7]) {
                continue;
            }

            pointList.removeElementAt(i);
            // Stepping i back compensates for the shift after removal so the next element is not
            // skipped.
            --i;
        }

        plotter.buildPath(pointList, start, true);
        Screen.entities.addElement(plotter);

    }

    public static void clears() {
    }
    private static int[] constants = null;

    private static void initTable() {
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

    public static void initStatics() {
        initTable();
    }

    static {
        Static.regClass(53);
        initStatics();
    }
}
