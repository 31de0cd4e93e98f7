/*
 * Loads a skill's binary effect description, either from EffectCache or by asking the network for
 * it, and animates it. parseData turns the bytes into sprite rectangles (renderers), per-step
 * point lists split into a bottom and a top layer (steps), and a step order (sequence). Paint
 * calls go through checkReady, which keeps retrying the load until parseData sets ready. After
 * that, advance() moves currentStep through sequence according to state, and the paint methods
 * draw a step's points from the cached image.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class SkillEffect
{
  public short skillId;
  /**
   * Step numbers into steps, visited by advance(); with hasDetail it also carries -1 separated
   * sections that parseData copies into the buffers.
   */
  public byte[] sequence;
  public int delayMs;
  /**
   * In state 2 this holds an absolute deadline in milliseconds, because the timed constructor adds
   * the current time to it.
   */
  public long duration;
  public long endTime;
  public byte frameCount;
  /**
   * Set by advance() when the sequence wraps in states 0 and 1, or when the deadline has passed in
   * state 2; nothing here clears it.
   */
  public boolean finished;
  /**
   * Becomes true partway through parseData, after the three tables are read, and from then on
   * checkReady stops reloading.
   */
  public boolean ready;
  public boolean repeat;
  /**
   * One EmPair per step: first holds points whose flags are 0, second holds every other point.
   */
  public SyncVector steps = new SyncVector();
  /**
   * Indexed by Point3.z to find the source rectangle in the cached image.
   */
  private Renderer[] renderers;
  /**
   * Time in milliseconds after which a paused effect resumes.
   */
  private long nextTick;
  private byte currentStep;
  /**
   * Position in sequence; it is a byte, so comparisons mask it with 0xFF to read it as 0 to 255.
   */
  private byte stepIndex;
  private boolean paused;
  /**
   * 0 is the default, 1 comes from duration 0, 2 from a positive duration (timed), and 3 from
   * duration -1 (loops, pausing between loops).
   */
  private byte state;
  /**
   * Only when true does parseData split the sequence into sections and fill the buffers and frame
   * values.
   */
  private boolean hasDetail;
  /**
   * listB to listH collect the entries of sequence sections 2 to 8 as decimal strings, and are
   * emptied after conversion.
   */
  private SyncVector listB;
  private SyncVector listC;
  private SyncVector listD;
  private SyncVector listE;
  private SyncVector listF;
  private SyncVector listG;
  private SyncVector listH;
  public byte valueB;
  public byte valueC;
  public byte[] bufferE;
  public byte[] bufferB;
  public byte[] bufferF;
  public byte[] bufferC;
  public byte[] bufferH;
  public byte[] bufferG;
  public byte[] data;
  /**
   * parseData fills slots 0, 1 and 3.
   */
  private byte[][] tables;
  private byte[] offsets;
  
  static { Static.regClass(80); cinitclone(); }

   private static boolean isZero(int i) { return i == 0; }
   private static boolean isPositive(int i) { return i > 0; }
   private static boolean isLess(int a, int b) { return a < b; }
   private static boolean isGreater(int a, int b) { return a > b; }
   private static boolean isEqual(int a, int b) { return a == b; }
   private static boolean isNotEqual(int a, int b) { return a != b; }
   private static boolean isNotNull(Object o) { return o != null; }
   private static boolean isNull(Object o) { return o == null; }
   private static boolean isNonZero(int i) { return i != 0; }
   private static boolean isNegative(int i) { return i < 0; }

   /**
    * These three return -1, 0 or 1 in the manner of Long.compare; callers test the sign only.
    */
   private static int compareValues(long a, long b) { return a < b ? -1 : a == b ? 0 : 1; }
   private static int compareLongValues(long a, long b) { return a < b ? -1 : a == b ? 0 : 1; }
   private static int compareTimes(long a, long b) { return a < b ? -1 : a == b ? 0 : 1; }
   /**
    * Parses back the strings that parseData stored with sequence[idx] + ""; an empty list gives a
    * zero-length array.
    */
   private static byte[] toByteArray(SyncVector list)
  {
    byte[] bytes = new byte[list.size()];
    for (int i = 0; isLess(i, bytes.length); i++)
    {
      bytes[i] = Byte.parseByte((String)list.elementAt(i));
    }
    return bytes;
  }
  
  /**
   * Reads, in order: a frame count byte and five unsigned bytes per frame; a step count short and,
   * per step, a point count followed by x, y (shorts) and z, kind, flags (bytes); a sequence
   * length byte with one short per entry; one skipped byte; three length-prefixed byte tables; and
   * three offset bytes. Null data does nothing. Any exception ends parsing silently, so a stream
   * cut short before the tables leaves ready false.
   */
  private void parseData(byte[] data)
  {
    if (isNotNull(data))
    {
      DataInputStream dis = null;
      try
      {
        // Clears the previous parse so that a retry from checkReady does not append steps twice.
        steps.removeAllElements();
        renderers = null;
        dis = new DataInputStream(new ByteArrayInputStream(data));
        byte len = dis.readByte();
        renderers = new Renderer[len];
        for (int len_inc = 0; isLess(len_inc, len); len_inc++)
        {
          // the first byte of each frame record is skipped
          dis.readUnsignedByte();
          renderers[len_inc] = new Renderer(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());
        }
        short len2 = dis.readShort();
        for (int stepIdx = 0; isLess(stepIdx, len2); stepIdx++)
        {
          byte loho = dis.readByte();
          SyncVector fr = new SyncVector();
          SyncVector su = new SyncVector();
          
          for (int pointIdx = 0; isLess(pointIdx, loho); pointIdx++)
          {
            Point3 point3 = new Point3(dis.readShort(), dis.readShort(), dis.readByte());
            point3.kind = dis.readByte();
            point3.flags = dis.readByte();
            // Flags 0 go to the bottom list, drawn by paintBottomEffect and paintEffectGroup.
            // Anything else goes to the top list, drawn by paintTopEffect and paintEffect.
            if (isZero(point3.flags))
            {
              fr.addElement(point3);
            }
            else
            {
              su.addElement(point3);
            }
          }
          steps.addElement(new EmPair(fr, su));
        }
        short len2_b = (short)dis.readUnsignedByte();
        sequence = new byte[len2_b];
        // sections of the sequence are separated by -1 entries
        int temp = 0;
        // temp counts the -1 separators seen so far, so entries before the first -1 are section 0.
        // For 5,-1,9,-1,1,2,-1, section 2 gives listB the values 1 and 2. A separator is never
        // stored, because temp is incremented only after the checks.
        for (int idx = 0; isLess(idx, len2_b); idx++)
        {
          // The cast keeps the low 8 bits, so a short -1 stays -1 and 300 becomes 44.
          sequence[idx] = (byte)dis.readShort();
          if (hasDetail)
          {
            if ((isEqual(temp, 2)) && (isNotEqual(sequence[idx], -1)))
            {
              listB.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 3)) && (isNotEqual(sequence[idx], -1)))
            {
              listC.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 4)) && (isNotEqual(sequence[idx], -1)))
            {
              listD.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 5)) && (isNotEqual(sequence[idx], -1)))
            {
              listE.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 6)) && (isNotEqual(sequence[idx], -1)))
            {
              listF.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 7)) && (isNotEqual(sequence[idx], -1)))
            {
              listG.addElement(sequence[idx] + "");
            }
            if ((isEqual(temp, 8)) && (isNotEqual(sequence[idx], -1)))
            {
              listH.addElement(sequence[idx] + "");
            }
            if (isEqual(sequence[idx], -1)) {
              ++temp;
            }
          }
        }
        if (hasDetail)
        {
          // These read fixed positions of the raw sequence, not sections, so a sequence shorter
          // than 4 throws here and leaves ready false.
          frameCount = sequence[0];
          
          valueB = sequence[2];
          

          valueC = sequence[3];
          

          bufferF = toByteArray(listB);
          

          bufferB = toByteArray(listC);
          

          bufferC = toByteArray(listD);
          

          this.data = toByteArray(listE);
          

          bufferE = toByteArray(listF);
          

          bufferG = toByteArray(listG);
          // An empty section falls back to a zero-filled array frameCount long; a negative
          // frameCount throws and is caught by the outer handler.
          if ((!isNotNull(bufferG)) || (isZero(bufferG.length))) {
            bufferG = new byte[frameCount];
          }
          bufferH = toByteArray(listH);
          if ((!isNotNull(bufferH)) || (isZero(bufferH.length))) {
            bufferH = new byte[frameCount];
          }
          // Emptied so that the next parse starts its sections from nothing.
          listB.removeAllElements();
          listC.removeAllElements();
          listD.removeAllElements();
          listE.removeAllElements();
          listF.removeAllElements();
          listG.removeAllElements();
          listH.removeAllElements();
        }
        // One byte of the stream is read and discarded.
        dis.readByte();
        
        byte bytesHuman = dis.readByte();
        tables[0] = new byte[bytesHuman];
        for (int i2 = 0; isLess(i2, bytesHuman); i2++) {
          tables[0][i2] = dis.readByte();
        }
        bytesHuman = dis.readByte();
        tables[1] = new byte[bytesHuman];
        for (int i3 = 0; isLess(i3, bytesHuman); i3++) {
          tables[1][i3] = dis.readByte();
        }
        bytesHuman = dis.readByte();
        tables[3] = new byte[bytesHuman];
        for (int i4 = 0; isLess(i4, bytesHuman); i4++) {
          tables[3][i4] = dis.readByte();
        }
        // Set before the offsets are read, so a stream that ends inside the offset bytes still
        // counts as ready.
        ready = true;
        try
        {
          // Fills the offsets from the table lengths minus 7; the reads below replace them
          // whenever the stream supplies the bytes.
          offsets[0] = ((byte)(tables[0].length - 7));
          offsets[1] = ((byte)(tables[1].length - 7));
          offsets[2] = ((byte)(tables[3].length - 7));
          offsets[3] = ((byte)(tables[3].length - 7));
        }
        catch (Exception ignored) {}
        offsets[0] = dis.readByte();
        offsets[1] = dis.readByte();
        offsets[2] = dis.readByte();
        // The fourth offset is not in the stream; it copies the third.
        offsets[3] = offsets[2];
      }
      catch (Exception ex) {}finally
      {
        try
        {
          dis.close();
        }
        catch (Exception ex2) {}
      }
    }
  }
  
  /**
   * If the cache holds bytes for skillId, they replace the argument. The first call for a skillId
   * puts in an empty DataBlock and sends one network request; later calls find that entry and do
   * not ask again. Parsing happens only once non-empty bytes are at hand, which may be on a later
   * checkReady.
   */
  private void loadFromCache(byte[] data)
  {
    try
    {
      DataBlock datastore = (DataBlock)EffectCache.imageCache.get(skillId + "");
      if ((isNotNull(datastore)) && (isNotNull(datastore.data))) {
        data = datastore.data;
      }
      if (isNull(datastore))
      {
        DataBlock datas = new DataBlock();
        EffectCache.imageCache.put(skillId + "", datas);
        NetworkManager.getInstance().requestEffectData(skillId);
        System.currentTimeMillis();
      }
      if (!isNotNull(data)) {
        return;
      }
      if (!isPositive(data.length)) {
        return;
      }
      parseData(data);
    }
    catch (Exception ex) {}
  }
  
  /**
   * Leaves skillId 0 and state 0 and loads nothing until the first checkReady.
   */
  public SkillEffect()
  {
    listB = new SyncVector();
    listC = new SyncVector();
    listD = new SyncVector();
    listE = new SyncVector();
    listF = new SyncVector();
    listG = new SyncVector();
    listH = new SyncVector();
    new SyncVector();
    new SyncVector();
    new SyncVector();
    tables = new byte[4][];
    offsets = new byte[4];
    skillId = 0;
    repeat = false;
    state = 0;
  }
  
  /**
   * A duration of -1 selects looping (state 3) and 0 selects a single play (state 1). Any other
   * value becomes a deadline: 2000 at time T gives duration T+2000 and state 2. A negative value
   * other than -1 gives a deadline already in the past, which finishes on the first advance.
   */
  public SkillEffect(short skillId, long duration, int delayMs, boolean repeat)
  {
    listB = new SyncVector();
    listC = new SyncVector();
    listD = new SyncVector();
    listE = new SyncVector();
    listF = new SyncVector();
    listG = new SyncVector();
    listH = new SyncVector();
    new SyncVector();
    new SyncVector();
    new SyncVector();
    tables = new byte[4][];
    offsets = new byte[4];
    this.skillId = 0;
    this.repeat = false;
    state = 0;
    this.skillId = skillId;
    this.duration = duration;
    this.delayMs = delayMs;
    this.repeat = repeat;
    loadFromCache(null);
    if (isZero(compareTimes(duration, -1L)))
    {
      state = 3;
    }
    else if (isZero(compareTimes(duration, 0L)))
    {
      state = 1;
    }
    else
    {
      this.duration += System.currentTimeMillis();
      state = 2;
    }
  }
  
  /**
   * hasDetail is stored before loadFromCache because parseData reads it while parsing.
   */
  public SkillEffect(short skillId, boolean hasDetail)
  {
    listB = new SyncVector();
    listC = new SyncVector();
    listD = new SyncVector();
    listE = new SyncVector();
    listF = new SyncVector();
    listG = new SyncVector();
    listH = new SyncVector();
    new SyncVector();
    new SyncVector();
    new SyncVector();
    tables = new byte[4][];
    offsets = new byte[4];
    this.skillId = 0;
    repeat = false;
    state = 0;
    this.skillId = skillId;
    this.hasDetail = hasDetail;
    loadFromCache(null);
  }
  
  /**
   * Returns true once parsed; otherwise it tries loading again and returns false, so the caller
   * skips this frame.
   */
  private boolean checkReady()
  {
    if (isNonZero(ready ? 1 : 0))
    {
      return true;
    }
    loadFromCache(null);
    return false;
  }
  
  /**
   * Changes only state; unlike the timed constructor it does not turn dur into a deadline, and
   * duration keeps its old value.
   */
  public final void updateState(long dur)
  {
    if (isZero(compareLongValues(dur, -1L)))
    {
      state = 3;
    }
    else
    {
      if (isZero(compareLongValues(dur, 0L)))
      {
        state = 1;
        return;
      }
      state = 2;
    }
  }
  
  /**
   * Pausing takes effect only when delayMs is positive, and it records the resume time. With
   * delayMs 0 or less the effect is never paused, so state 3 loops without a gap.
   */
  private void setPaused(boolean value)
  {
    if (isPositive(delayMs))
    {
      paused = value;
      if (isNonZero(paused ? 1 : 0))
      {
        nextTick = (System.currentTimeMillis() + delayMs);
      }
    }
    else
    {
      paused = false;
    }
  }
  
  /**
   * Call once per tick. It does nothing until steps exist. While paused it only watches nextTick,
   * and once that time has passed it resumes without moving a step. The index is incremented
   * before it is read, so with a sequence of length 3 the steps go 1, 2, then wrap to 0.
   */
  public final void advance()
  {
    if (isPositive(steps.size())) {
      try
      {
        if (isZero(paused ? 1 : 0))
        {
          switch (state)
          {
          case 0: 
            ++stepIndex;
            // Masking lets a sequence of up to 255 entries, the most its unsigned length byte
            // allows, index correctly.
            if (!isLess(stepIndex & 0xFF, sequence.length))
            {
              finished = true;
              stepIndex = 0;
            }
            currentStep = sequence[stepIndex & 0xFF];
            break;
          case 1: 
            ++stepIndex;
            if (!isLess(stepIndex & 0xFF, sequence.length))
            {
              stepIndex = 0;
              finished = true;
            }
            currentStep = sequence[stepIndex & 0xFF];
            break;
          case 2: 
            ++stepIndex;
            // A timed effect is marked finished once its deadline passes but keeps cycling through
            // the sequence.
            if (isNegative(compareValues(duration - System.currentTimeMillis(), 0L))) {
              finished = true;
            }
            if (!isLess(stepIndex & 0xFF, sequence.length)) {
              stepIndex = 0;
            }
            currentStep = sequence[stepIndex & 0xFF];
            break;
          case 3: 
            ++stepIndex;
            if (!isLess(stepIndex & 0xFF, sequence.length))
            {
              stepIndex = 0;
              // Each completed loop pauses for delayMs, and the paint methods draw nothing while
              // paused.
              setPaused(true);
            }
            currentStep = sequence[stepIndex & 0xFF];
          }
          
        }
        else if (isNegative(compareValues(nextTick - System.currentTimeMillis(), 0L)))
        {
          setPaused(false);
          
        }
      }
      catch (Exception ex) {}
    }
  }
  
  /**
   * Draws the bottom layer of currentStep at x plus point.x and y plus point.y, with no direction
   * mirroring; it returns early while unloaded or paused.
   */
  public final void paintBottomEffect(ScaledGraphics g, int x, int y)
  {
    try
    {
      if (isZero(checkReady() ? 1 : 0)) {
        return;
      }
      if (isNonZero(paused ? 1 : 0)) {
        return;
      }
      // currentStep is a signed byte, so only the upper bound is tested here.
      if (!isLess(currentStep, steps.size())) {
        return;
      }
      SyncVector parts = ((EmPair)steps.elementAt(currentStep)).first;
      for (int idx = 0; isLess(idx, parts.size()); idx++)
      {
        Point3 point = (Point3)parts.elementAt(idx);
        Renderer renderer = renderers[point.z];
        CacheEntry entry = EffectCache.getEffect(skillId);
        if ((isNotNull(entry)) && (isNotNull(entry.image)))
        {
          int xx = point.x;
          int width = renderer.width;
          int height = renderer.height;
          int srcX = renderer.srcX;
          int srcY = renderer.srcY;
          // Clamps the source rectangle to the image: an origin past the edge resets to 0, then
          // the size is cut to fit. For image width 100, srcX 80 and width 40, width becomes 20.
          if (isGreater(srcX, entry.image.getWidth())) {
            srcX = 0;
          }
          if (isGreater(srcY, entry.image.getHeight())) {
            srcY = 0;
          }
          if (isGreater(srcX + width, entry.image.getWidth())) {
            width = entry.image.getWidth() - srcX;
          }
          if (isGreater(srcY + height, entry.image.getHeight())) {
            height = entry.image.getHeight() - srcY;
          }
          int trans = 0;
          // Kind 1 selects transform 2, the same value that the direction flip in the other paint
          // methods toggles.
          if (isEqual(point.kind, 1)) {
            trans = 2;
          } else {
            trans = 0;
          }
          g.drawRegion(entry.image, srcX, srcY, width, height, trans, x + xx, y + point.y, 0);
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      System.err.println("Err DataSkillEff  paintBottomEff:" + skillId);
    }
  }
  
  /**
   * Draws the bottom layer of any requested step, not only currentStep, and ignores pause; an
   * index past the step count draws nothing.
   */
  public final void paintEffectGroup(ScaledGraphics s, int x, int y, int index, int dir)
  {
    if (isNonZero(checkReady() ? 1 : 0)) {
      if (isLess(index, steps.size()))
      {
        EmPair pair = (EmPair)steps.elementAt(index);
        try
        {
          SyncVector points = pair.first;
          for (int idx = 0; isLess(idx, points.size()); idx++)
          {
            Point3 point = (Point3)points.elementAt(idx);
            Renderer renderer = renderers[point.z];
            CacheEntry cacheentry = EffectCache.getEffect(skillId);
            if ((isNotNull(cacheentry)) && (isNotNull(cacheentry.image)))
            {
              int posX = point.x;
              int width = renderer.width;
              int height = renderer.height;
              int srcX = renderer.srcX;
              int srcY = renderer.srcY;
              int imgWidth = cacheentry.image.getWidth();
              int imgHeight = cacheentry.image.getHeight();
              if (isGreater(srcX, imgWidth)) {
                srcX = 0;
              }
              if (isGreater(srcY, imgHeight)) {
                srcY = 0;
              }
              if (isGreater(srcX + width, imgWidth)) {
                width = imgWidth - srcX;
              }
              if (isGreater(srcY + height, imgHeight)) {
                height = imgHeight - srcY;
              }
              int trans = 0;
              if (isEqual(point.kind, 1)) {
                trans = 2;
              } else {
                trans = 0;
              }
              // directions 2 and 6 draw the effect mirrored
              if ((isEqual(dir, 2)) || (isEqual(dir, 6)))
              {
                if (isEqual(trans, 2)) {
                  trans = 0;
                } else {
                  trans = 2;
                }
                // Reflects the region about x. For point.x 10 and width 20, posX becomes -30, so
                // the region covers -30 to -10 instead of 10 to 30.
                posX = -(posX + width);
              }
              s.drawRegion(cacheentry.image, srcX, srcY, width, height, trans, x + posX, y + point.y, 0);
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Same as paintEffectGroup but for the top layer (second list) of the given step.
   */
  public final void paintEffect(ScaledGraphics s, int x, int y, int index, int dir)
  {
    if (isNonZero(checkReady() ? 1 : 0))
    {
      if (isLess(index, steps.size()))
      {
        EmPair pair = (EmPair)steps.elementAt(index);
        try
        {
          SyncVector points = pair.second;
          for (int idx = 0; isLess(idx, points.size()); idx++)
          {
            Point3 point = (Point3)points.elementAt(idx);
            Renderer renderer = renderers[point.z];
            CacheEntry cacheentry = EffectCache.getEffect(skillId);
            if ((isNotNull(cacheentry)) && (isNotNull(cacheentry.image)))
            {
              int posX = point.x;
              int width = renderer.width;
              int height = renderer.height;
              int srcX = renderer.srcX;
              int srcY = renderer.srcY;
              int imgWidth = cacheentry.image.getWidth();
              int imgHeight = cacheentry.image.getHeight();
              if (isGreater(srcX, imgWidth)) {
                srcX = 0;
              }
              if (isGreater(srcY, imgHeight)) {
                srcY = 0;
              }
              if (isGreater(srcX + width, imgWidth)) {
                width = imgWidth - srcX;
              }
              if (isGreater(srcY + height, imgHeight)) {
                height = imgHeight - srcY;
              }
              int trans = 0;
              if (isEqual(point.kind, 1)) {
                trans = 2;
              } else {
                trans = 0;
              }
              // directions 2 and 6 draw the effect mirrored
              if ((isEqual(dir, 2)) || (isEqual(dir, 6)))
              {
                if (isEqual(trans, 2)) {
                  trans = 0;
                } else {
                  trans = 2;
                }
                posX = -(posX + width);
              }
              s.drawRegion(cacheentry.image, srcX, srcY, width, height, trans, x + posX, y + point.y, 0);
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Top-layer counterpart of paintBottomEffect: the second list of currentStep, unmirrored,
   * skipped while unloaded or paused.
   */
  public final void paintTopEffect(ScaledGraphics graphics, int baseX, int baseY)
  {
    try
    {
      if (isZero(checkReady() ? 1 : 0)) {
        return;
      }
      if (isNonZero(paused ? 1 : 0)) {
        return;
      }
      if (!isLess(currentStep, steps.size())) {
        return;
      }
      SyncVector parts = ((EmPair)steps.elementAt(currentStep)).second;
      
      for (int idx = 0; isLess(idx, parts.size()); idx++)
      {
        Point3 point = (Point3)parts.elementAt(idx);
        Renderer renderer = renderers[point.z];
        CacheEntry entry = EffectCache.getEffect(skillId);
        if ((isNotNull(entry)) && (isNotNull(entry.image)))
        {
          int xx = point.x;
          int width = renderer.width;
          int height = renderer.height;
          int srcX = renderer.srcX;
          int srcY = renderer.srcY;
          if (isGreater(srcX, entry.image.getWidth())) {
            srcX = 0;
          }
          if (isGreater(srcY, entry.image.getHeight())) {
            srcY = 0;
          }
          if (isGreater(srcX + width, entry.image.getWidth())) {
            width = entry.image.getWidth() - srcX;
          }
          if (isGreater(srcY + height, entry.image.getHeight())) {
            height = entry.image.getHeight() - srcY;
          }
          int trans = 0;
          if (isEqual(point.kind, 1)) {
            trans = 2;
          } else {
            trans = 0;
          }
          graphics.drawRegion(entry.image, srcX, srcY, width, height, trans, baseX + xx, baseY + point.y, 0);
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      System.err.println("Err DataSkillEff  paintBottomEff:" + skillId);
    }
  }
  
  public static void clears() {}
  
  public static void cinitclone() { new SyncHashtable(); }
}
