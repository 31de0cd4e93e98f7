/*
 * Generates and draws jagged line paths from an origin tile to a list of point tiles. spawn
 * filters out far points, builds a first chained path and queues the builder; on odd clock ticks
 * update resets the points and calls buildPath again, then leaves the pending list after a few
 * rebuilds. buildPath fills one column of tiles per point, and render draws, for each tile, a line
 * to the tile whose index its level names in the same column. The points vector is the caller's
 * own, changed in place by spawn, buildPath and update.
 */
package game;

public final class PathBuilder extends Scene {

    /**
     * Origin of the path; chained rebuilds can replace it with the next point, and while it is
     * null update registers the builder in Scene.activeList instead of building.
     */
    private Tile current;
    private SyncVector points;
    /**
     * Rebuilt with one vector per point by each non-empty build, so render can read the point at
     * each column index.
     */
    private SyncVector[] buckets;
    /**
     * True for chained builds, where points are joined one after another in list order instead of
     * each being reached from the origin.
     */
    private boolean mirrored;
    /**
     * Set true here and not changed in this class; together with mirrored it enables the right
     * edge line, the progressive reveal and the origin stepping.
     */
    private boolean doubleSided;
    private int[] colors;

    private int stepCount;
    private int counter;

    /**
     * Links render may count before returning early; raised by 7 at each early return.
     */
    private int limit;
    private int phase;
    /**
     * Time of the last origin step in units of 10 ms; starting at 0 lets the first step happen at
     * once.
     */
    private long lastTime;

    public PathBuilder()
    {
        colors = new int[] {0xFCFCFD, 0xAAB7FC};
        points = new SyncVector();
        lastTime = 0L;
        mirrored = false;
        doubleSided = true;
        stepCount = 0;
        phase = 0;
        counter = 0;
        limit = 7;
    }

    /**
     * Rebuilds the columns from scratch; an empty path leaves the previous columns, points and
     * origin untouched.
     */
    private void buildPath(SyncVector path, Tile anchor, boolean mirror)
    {
        if (path.size() != 0)
        {
            mirrored = mirror;

            if (!mirror)
            {
                bubbleSort(path);
            }

            points = path;
            current = anchor;
            //one column of tiles per point
            buckets = new SyncVector[path.size()];
            for (int i = 0; i < buckets.length; i++)
            {
                buckets[i] = new SyncVector();
            }

            //the anchor starts the first column
            anchor.level = (byte)-1;
            buckets[0].addElement(anchor);

            int centerIndex = -1;
            int pathIndex = 0;
            while (pathIndex < path.size())
            {
                int originX = anchor.x;
                int originY = anchor.y;

                // In chained mode the first segment starts at the anchor and each later one at the
                // previous point, giving anchor, point 0, point 1 and so on; otherwise every
                // segment starts at the anchor.
                if (mirror && centerIndex != -1)
                {
                    //continue from the previously chosen point
                    Tile centerTile = (Tile) path.elementAt(centerIndex);
                    originX = centerTile.x;
                    originY = centerTile.y;
                }

                //pick the target point of this segment
                if (!mirror)
                {
                    int count = 0;
                    SyncVector currentPaths = path;

                    for (int i = 0; i < currentPaths.size(); i++)
                    {
                        Tile temp = (Tile)currentPaths.elementAt(i);
                        //count the points not taken yet
                        if (temp.flags == -1)
                            count++;
                    }

                    if (count != 0)
                    {
                        // A random rank among the untaken points; the scan counts only flags of -1
                        // and marks the hit with 0 so later passes skip it. Example: flags -1, 0,
                        // -1 with rank 1 select index 2.
                        count = MathUtil.nextRandom(count);
                        centerIndex = -1;
                        int seen = 0;
                        int offset;
                        offset = 0;
                        //find the (count)th point not taken yet
                        while (offset < currentPaths.size())
                        {
                            Tile temp = (Tile) currentPaths.elementAt(offset);
                            if (temp.flags == -1)
                            {
                                if (count == seen)
                                {
                                    temp.flags = 0;
                                    centerIndex = offset;
                                    break;
                                }
                                seen++;
                            }
                            offset++;
                        }
                    }
                    else
                        centerIndex = -1;
                }
                else
                    centerIndex++;

                // Starting at the column's last index gives each new tile the index of the tile
                // added just before it: in column 0 the first new tile links to the anchor at
                // index 0, while in an empty column the first tile gets -1 and starts the chain.
                int heightIndex = buckets[centerIndex].size() - 1;
                Tile center = (Tile) path.elementAt(centerIndex);
                int angle = MathUtil.atan2(center.x - originX, -(center.y - originY));

                int length = 0;
                int magnitude = MathUtil.nextRandom(15) + 10;
                while (true)
                {
                    // The first step keeps mod 0 and length 0, so its tile sits on the origin;
                    // later steps add MathUtil.nextRandom(10) to angle - 5 to jitter the heading.
                    int mod = 0;
                    if (length != 0)
                    {
                        mod = angle - 5 + MathUtil.nextRandom(10);
                    }
                    //facing angle
                    mod = MathUtil.normalizeDegrees(mod);

                    // The tile lies magnitude*length units out along mod, the trig product shifted
                    // right by 10 (divided by 1024), with y negated as in the atan2 call.
                    int cx = originX + ((magnitude * length * MathUtil.cos(mod)) >> 10);
                    int cy = originY + ((-(magnitude * length * MathUtil.sin(mod))) >> 10);

                    Tile tile = new Tile(cx, cy, (heightIndex++));
                    buckets[centerIndex].addElement(tile);

                    //stop once the segment has almost reached the target point
                    int len1 = MathUtil.distance(originX, originY, cx, cy);
                    // A target 200 away ends the loop at the first tile at least 180 from the
                    // origin; the last stretch is covered by the closing tile added below.
                    int len2 = MathUtil.distance(originX, originY, center.x, center.y) - 20;
                    if (len1 >= len2) break;

                    length++;
                }
                pathIndex++;
            }

            for (int j = 0; j < buckets.length; j++)
            {
                //add vertical variation
                int size = buckets[j].size();
                Tile tile =  (Tile) path.elementAt(j);
                // The point's level is the column's last index, and flags -1 makes it untaken
                // again for the next unchained build.
                tile.level = (byte)(buckets[j].size() - 1);

                tile.flags = (short)-1;

                //add a second tile at the point itself
                tile = new Tile(tile.x, tile.y, tile.level);
                tile.flags = (short)-1;
                buckets[j].addElement(tile);

                int pivotIndex = 1;
                // size was read before the closing tile was added, and the loop starts at 1, so
                // neither the column's first tile nor the closing tile gets branches.
                for (int i = pivotIndex; i < size; i++)
                {
                    //add random branches next to each tile
                    tile = (Tile)buckets[j].elementAt(i);
                    int numVars = MathUtil.nextRandom(2);
                    for (int k = 0; k < numVars; k++)
                    {
                        // Each branch heads at 180 plus a random amount, reaches 5 plus a random
                        // amount, links back to tile i and has flags 0, so it is drawn in the
                        // plain colour only.
                        int vertVar = 180 + MathUtil.nextRandom(180);
                        int horzVar = 5 + MathUtil.nextRandom(10);
                        int halfVertX = horzVar;
                        int halfVertY = horzVar;
                        int varX = halfVertX * MathUtil.cos(MathUtil.normalizeDegrees(vertVar)) >> 10;
                        int varY = -(halfVertY * MathUtil.sin(MathUtil.normalizeDegrees(vertVar))) >> 10;

                        Tile newTile = new Tile(tile.x + varX, tile.y + varY, i);
                        newTile.flags = 0;
                        buckets[j].addElement(newTile);
                    }
                }
            }
        }

    }

    private static int compareLong(long l_1, long l_2)
    {
        if (l_1 < l_2)
            return  -1;
        if (l_1 == l_2)
            return  0;
        else
            return  1;
    }


    public final void update()
    {
        if (current == null)
        {
            Scene.activeList.addElement(this);
            return;
        }

        try
        {
            // Rebuilds only on odd ticks; every point is first reset to flags -1 and level -1, so
            // an unchained build sees all of them as untaken.
            if (Clock.tick % 2 == 1)
            {
                current.level = (byte)-1;
                current.flags = (short)-1;

                //reset the existing points
                for (int i = 0; i <  points.size(); i++)
                {
                    Tile temp = (Tile) points.elementAt(i);
                    temp.flags = (short)-1;
                    temp.level = (byte)-1;
                }

                //move the origin to the next point
                if (mirrored && doubleSided && points.size() > 1)
                {
                    // Steps at most once per 30 units of 10 ms, that is 300 ms: the first point
                    // becomes the origin and leaves the shared vector, so the chain shortens by
                    // one.
                    if (compareLong(System.currentTimeMillis() / 10L - lastTime, 30L) > 0)
                    {
                        lastTime = (System.currentTimeMillis() / 10L);

                        current = (Tile) points.elementAt(0);
                        points.removeElementAt(0);
                    }
                }

                buildPath(points, current, mirrored);

                // stepCount is checked before it grows, so rebuilds at 0 to 3 stay queued, and the
                // one at 4 resets limit to 7 and leaves Scene.pendingList.
                if (stepCount > 3)
                {
                    limit = 7;
                    Scene.pendingList.removeElement(this);
                }
                stepCount += 1;
            }
        }
        catch (Exception e2_1) {
            e2_1.printStackTrace();
        }

    }

    /**
     * Sorts in place by ascending x, swapping into position i any later tile whose x is below the
     * one held there. Example: x values 30, 10, 20 become 10, 30, 20 after i = 0 and 10, 20, 30
     * after i = 1.
     */
    private void bubbleSort(SyncVector currentPaths)
    {
        int size = currentPaths.size();

        int i;
        int j;

        // One by one move boundary of unsorted subarray
        for (i = 0; i < size-1; i++)
        {
            // Find the minimum element in unsorted array
            Tile minTile = (Tile)currentPaths.elementAt(i);
            for (j = i+1; j < size; j++)
            {
                Tile jTile = (Tile) currentPaths.elementAt(j);

                if (minTile.x > jTile.x)
                {
                    currentPaths.setElementAt(minTile, j);
                    currentPaths.setElementAt(jTile, i);
                    minTile = jTile;
                }
            }
        }
    }

    public final void render(ScaledGraphics g)
    {

        counter = 0;
        phase += 1;
        if (phase >= 12)
        {
            phase = 0;
        }

        if (buckets != null) {
            for (int i = 0; i < buckets.length; i++)
            {
                for (int j = 0; j < buckets[i].size(); j++)
                {
                    //each tile links to the tile at index level of its column
                    Tile tile = (Tile)buckets[i].elementAt(j);
                    // Level -1, as on a column's first tile, or an index past the column's end
                    // draws no link.
                    if (tile.level >= 0 && tile.level < buckets[i].size())
                    {
                        Tile pointAbove = (Tile) buckets[i].elementAt(tile.level);

                        //draw the link
                        if (Clock.isOnScreen(tile.x, tile.y) && Clock.isOnScreen(pointAbove.x, pointAbove.y))
                        {
                            g.setColor(colors[0]);
                            g.drawLine(tile.x, tile.y, pointAbove.x, pointAbove.y);

                            if (tile.flags == -1)
                            {
                                //draw the outer edge lines
                                g.setColor(colors[1]);
                                g.drawLine(tile.x - 1, tile.y, pointAbove.x - 1, pointAbove.y);

                                if (mirrored && doubleSided)
                                    g.drawLine (tile.x + 1, tile.y, pointAbove.x + 1, pointAbove.y);
                            }
                        }

                        //reveal the path a few links per frame
                        if (mirrored && doubleSided)
                        {
                            counter += 1;
                            if (counter >= limit) {
                                limit += 7;
                                return;
                            }

                        }
                    }
                }

                //advance the point's animation counter
                Tile current = (Tile) points.elementAt(i);
                current.kind =(byte)(current.kind +  1);
                if (current.kind >= 12) current.kind = 0;
            }
        }
    }

    /**
     * color replaces only this builder's edge colour, since each instance gets its own colors
     * array.
     */
    public static void spawn(SyncVector points, Tile current, int color)
    {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.colors[1] = color;

        //drop the points that are too far from the origin
        for (int index = 0; index < points.size(); index++)
        {
            Tile tile = (Tile)points.elementAt(index);

            if (tile != null)
            {
                int diffX = MathUtil.abs(tile.x - current.x);
                int diffY = MathUtil.abs(tile.y - current.y);

                // Points 100 or more away in x, or 50 or more in y, are removed from the caller's
                // vector, and index steps back so the element shifted into the gap is checked
                // next. Example: with origin (0, 0), (120, 10) goes and (60, 49) stays.
                if (diffX >= 100 || diffY >= 50)
                {
                    points.removeElementAt(index);
                    index--;
                }
            }
        }

        pathBuilder.buildPath(points, current, true);

        Scene.pendingList.addElement(pathBuilder);
    }

    public static void cinitclone() {}

    public static void clears() {}

    static {
        Static.regClass(53);
        cinitclone();
    }
}
