/**
 * Draws one map entity for a frame. It advances an idle bob offset, then draws items, the body and
 * overlays. It then draws a bar and tag when the entity is Actor.getInstance().aimTarget, or only
 * the tag otherwise, followed by flag-driven effects and a name label. The body is drawn in one of
 * three ways: as parts listed in shared SpriteData frames, as one whole image, or as a timed
 * shrinking image with effects. bodyWidth and cellSize are settled before the body is drawn and
 * position everything above it, while every index, threshold, colour and effect id is read from
 * the shared constants table.
 */
public final class SkillEffect2
        extends ItemGroup {
         /**
          * Tag selector: when positive it indexes Strings.tagLabels, and the values constants[0],
          * constants[2] and constants[13] also make the bar taller and wider.
          */
         public short anchorX;
         public boolean enabled;
         /**
          * Current bar value; the fill percent is actionType divided by the larger of height and
          * actionType.
          */
         public int actionType;
         public boolean active;
         public boolean active3;
         public boolean active2;
         public boolean autoRemove;
         public boolean alive;
         private MapMarker owner;
         public static Actor target;
         public boolean visible;
         /**
          * Phase compared with table entries to choose the timed fade, to freeze frame cycling,
          * and to suppress the bar in phase constants[0].
          */
         public int animPhase;
         /**
          * Current frame: an index into SpriteData.frames in the part-based paths, or into
          * sprite.images in the whole-image paths.
          */
         private int animIndex3;
         /**
          * Width used to size the bar and place effects; measured lazily from the first image, or
          * overwritten every frame when visible.
          */
         public int bodyWidth;
         /**
          * Height counterpart of bodyWidth; bar, tags and effects are placed this far above drawY.
          */
         public int cellSize;
         public int posX;
         public int posY;
         /**
          * Sprite type: indexes the static sprites table and is compared with table entries to
          * pick the draw path, bar placement and bobbing.
          */
         public int animIndex2;
         private byte bobIndex;
         /**
          * A positive value draws parts with the first transform and adds their x offsets to posX;
          * otherwise offsets are subtracted and the second transform is used.
          */
         public int facing = constants[0];
         private long startTime;
         /**
          * Position in getSpriteData().palette, whose entries are the frame indices played in
          * order by the newer part-based path.
          */
         private int cycleIndex;
         private int pauseTimer;
         /**
          * Shared per-type sprite data, indexed by animIndex2.
          */
         public static SpriteData[] sprites;
         private SkillEffect2 chainedEffect;
         public int height;
         /**
          * Reference time in milliseconds for the timed fade; once more than 1200 ms have passed,
          * the body is no longer drawn.
          */
         private long lastUpdateTime;
         /**
          * Position in Actor.bobOffsets; the offset is applied only while this is non-negative.
          */
         private byte animIndex;
         private static byte[][] byteTables;
         private static byte[][] extraByteTables;
         /**
          * Shared table supplying every index, threshold, colour and effect id used here; the code
          * depends on entries by position.
          */
         private static int[] constants;

         public final void paintTop(ScaledGraphics g) {
           // Drawing happens only when isOutOfBounds() returns true; otherwise the call returns
           // and no state changes.
           if (isNonZero(isOutOfBounds() ? 1 : 0)) {
             // drawY carries the bob offset; items, overlays, the older part path and whole images
             // use it, while the newer part path draws at posY.
             int drawY = this.posY;
             // Some mob types bob up and down while idle
             if (!notEqual(this.animIndex2, constants[114]) || !notEqual(this.animIndex2, constants[115])
                     || !notEqual(this.animIndex2, constants[116]) || isEqual(this.animIndex2, constants[117]))
             {
               // Advance and wrap: once the index passes bobOffsets.length - constants[0], it
               // restarts at constants[1], so the offset cycles through the table.
               this.animIndex += constants[0];
               if (isGreater(this.animIndex, Actor.bobOffsets.length - constants[0])) {
                 this.animIndex = (byte) constants[1];
               }
             }
             if (isNonNegative(this.animIndex)) {
               drawY += Actor.bobOffsets[this.animIndex];
             }
             SpriteData sprite = sprites[this.animIndex2];
             // When not visible, the dimensions are measured once from the first image and kept
             // while non-zero; when visible, both are reset every frame to the same table value.
             if (isZero(this.visible ? 1 : 0)) {
               if (isZero(this.bodyWidth)) {
                 this.bodyWidth = ScaledGraphics.getImageWidth(sprite.images[constants[1]]);
               }
               if (isZero(this.cellSize)) {
                 this.cellSize = ScaledGraphics.getImageHeight(sprite.images[constants[1]]);
               }
             } else {
               this.bodyWidth = constants[63];
               this.cellSize = constants[63];
             }
             // Items are drawn first, so the body is painted over them.
             drawItems(g, this.posX, drawY, constants[1]);
             try
             {
               // Whole-image transform from facing, except that type constants[118] always uses
               // constants[1].
               int baseTransform;
               if (isPositive(this.facing)) {
                 baseTransform = constants[1];
               } else {
                 baseTransform = constants[2];
               }
               int transform = baseTransform;
               if (isEqual(this.animIndex2, constants[118])) {
                 transform = constants[1];
               }
               // Because && binds tighter than ||, the timed fade in the else branch runs only
               // when animIndex2 is constants[14] or constants[15] and animPhase equals
               // constants[0].
               if (notEqual(this.animIndex2, constants[14]) && !isEqual(this.animIndex2, constants[15]) || !isEqual(this.animPhase, constants[0])) {
                 if (isNonZero(this.visible ? 1 : 0))
                 {
                   // With no frame table, nothing is drawn for the body, but overlays still
                   // follow.
                   if (isNotNull(getSpriteData().frames))
                   {
                     // Types below constants[113] use the older path: every part of
                     // frames[animIndex3] is drawn, with no palette cycling, no clipping and no
                     // skipped parts.
                     if (isLess(this.animIndex2, constants[113]))
                     {
                       ShortByteTables frame = getSpriteData().frames[this.animIndex3];
                       // Each part n takes its source rectangle from entries[byteTable[n]], its x
                       // offset from altShorts[n] and its y offset from shortTable[n]; altShorts
                       // sets the part count.
                       for (int n = constants[1]; isLess(n, frame.altShorts.length); n++)
                       {
                         SpriteData data = getSpriteData();
                         short entryIndex = frame.byteTable[n];
                         Bounds bounds = data.entries[entryIndex];
                         // Facing decides both the transform and the sign of the x offset, so the
                         // layout is mirrored around posX.
                         if (isPositive(this.facing)) {
                           g.drawRegion(getSpriteData().images[constants[1]], bounds.right, bounds.bottom, bounds.left, bounds.top, constants[1], this.posX + frame.altShorts[n], drawY + frame.shortTable[n] - constants[0], constants[52]);
                         } else {
                           g.drawRegion(getSpriteData().images[constants[1]], bounds.right, bounds.bottom, bounds.left, bounds.top, constants[2], this.posX - frame.altShorts[n], drawY + frame.shortTable[n] - constants[0], constants[47]);
                         }
                       }
                     }
                     else
                     {
                       try
                       {
                         // Frames advance only on ticks where frameCount % constants[2] is zero,
                         // and never in phase constants[13], which holds the current frame.
                         if (isZero(Clock.frameCount % constants[2]) && notEqual(this.animPhase, constants[13])) {
                           this.cycleIndex += constants[0];
                           // The palette maps cycle positions to frame indices, so one frame can
                           // repeat or be skipped; the position wraps at the palette end.
                           if (isGreater(this.cycleIndex, getSpriteData().palette.length - constants[0])) {
                             this.cycleIndex = constants[1];
                           }
                           this.animIndex3 = getSpriteData().palette[this.cycleIndex];
                         }
                         
                         ShortByteTables frame = getSpriteData().frames[this.animIndex3];
                         for (int n = constants[1]; isLess(n, frame.altShorts.length); n++) {
                           // Parts whose extraBytes entry is zero are skipped entirely.
                           if (isNonZero(frame.extraBytes[n]))
                           {
                             SpriteData data = getSpriteData();
                             short entryIndex = frame.byteTable[n];
                             Bounds bounds = data.entries[entryIndex];
                             int clipX = bounds.right;
                             int clipY = bounds.bottom;
                             int clipWidth = bounds.left;
                             int clipHeight = bounds.top;
                             int offsetX = frame.altShorts[n];
                             short offsetY = frame.shortTable[n];
                             // Keep the source region inside the sprite sheet
                             if (isGreater(clipX, getSpriteData().images[constants[1]].getWidth())) {
                               clipX = constants[1];
                             }
                             if (isGreater(clipY, getSpriteData().images[constants[1]].getHeight())) {
                               clipY = constants[1];
                             }
                             // Trims the size so the region ends at the sheet edge; e.g. a sheet
                             // 100 wide with clipX 90 and clipWidth 20 gives clipWidth 10.
                             if (isGreater(clipX + clipWidth, getSpriteData().images[constants[1]].getWidth())) {
                               clipWidth = getSpriteData().images[constants[1]].getWidth() - clipX;
                             }
                             if (isGreater(clipY + clipHeight, getSpriteData().images[constants[1]].getHeight())) {
                               clipHeight = getSpriteData().images[constants[1]].getHeight() - clipY;
                             }
                             int flip;
                             // An altBytes value equal to constants[0] marks a part drawn with the
                             // second transform.
                             if (isEqual(frame.altBytes[n], constants[0])) {
                               flip = constants[2];
                             } else {
                               flip = constants[1];
                             }
                             int partTransform = flip;
                             // Mirroring swaps the part transform and moves the offset to the
                             // other side of posX; e.g. offsetX 5 with clipWidth 12 becomes -17
                             // for an unflipped part, or 17 for a flipped one.
                             if (isEqual(this.facing, constants[0])) {
                               if (isEqual(partTransform, constants[2]))
                               {
                                 partTransform = constants[1];
                                 offsetX += clipWidth;
                               }
                               else
                               {
                                 partTransform = constants[2];
                                 offsetX = -(offsetX + clipWidth);
                               }
                             }
                             // Uses posY rather than drawY, so bobbing does not move these parts,
                             // and the anchor is constants[1], not the older path's.
                             g.drawRegion(getSpriteData().images[constants[1]], clipX, clipY, clipWidth, clipHeight, partTransform, this.posX + offsetX, this.posY + offsetY, constants[1]);
                           }
                         }
                       }
                       catch (Exception e)
                       {
                         // A failing part is logged with the sprite type, the parts after it are
                         // not drawn, and paintBottom still runs.
                         e.printStackTrace();
                         System.err.println("Err paintTopMobNew:" + this.animIndex2);
                       }
                       // paintBottom is called only on the newer part-based path, after the parts.
                       paintBottom(g);
                     }
                   }
                 }
                 else
                 {
                   // Non-visible entities draw the whole current image with the facing-based
                   // transform.
                   g.drawRegion(sprite.images[this.animIndex3], constants[1], constants[1], ScaledGraphics.getImageWidth(sprite.images[this.animIndex3]), ScaledGraphics.getImageHeight(sprite.images[this.animIndex3]), transform, this.posX, drawY, GraphicsAnchor.DEFAULT);
                 }
               }
               else
               {
                 long now;
                 // Timed fade: under 400 ms the image has full height, under 800 ms its height is
                 // scaled by constants[13]/constants[18], and under 1200 ms its height is divided
                 // by constants[13]; e.g. at 650 ms the second case applies.
                 if (isNegative(compareLongs((now = System.currentTimeMillis()) - this.lastUpdateTime, 400L))) {
                   g.drawRegion(sprite.images[this.animIndex3], constants[1], constants[1], ScaledGraphics.getImageWidth(sprite.images[this.animIndex3]), ScaledGraphics.getImageHeight(sprite.images[this.animIndex3]), transform, this.posX, drawY, GraphicsAnchor.DEFAULT);
                 } else if (isNegative(compareLongs(now - this.lastUpdateTime, 800L))) {
                   g.drawRegion(sprite.images[this.animIndex3], constants[1], constants[1], ScaledGraphics.getImageWidth(sprite.images[this.animIndex3]), constants[13] * ScaledGraphics.getImageHeight(sprite.images[this.animIndex3]) / constants[18], transform, this.posX, drawY, GraphicsAnchor.DEFAULT);
                 } else if (isNegative(compareLongs(now - this.lastUpdateTime, 1200L))) {
                   g.drawRegion(sprite.images[this.animIndex3], constants[1], constants[1], ScaledGraphics.getImageWidth(sprite.images[this.animIndex3]), ScaledGraphics.getImageHeight(sprite.images[this.animIndex3]) / constants[13], transform, this.posX, drawY, GraphicsAnchor.DEFAULT);
                 }
                 // An accompanying effect changes with frameCount % constants[9]: one effect per
                 // band below constants[2], constants[45] and constants[44], and none past the
                 // last band.
                 if (isLess(Clock.frameCount % constants[9], constants[2])) {
                   Renderer.drawEffect(g, constants[119], this.posX, drawY, constants[1], GraphicsAnchor.DEFAULT);
                 } else if (isLess(Clock.frameCount % constants[9], constants[45])) {
                   Renderer.drawEffect(g, constants[120], this.posX, drawY, constants[1], GraphicsAnchor.DEFAULT);
                 } else if (isLess(Clock.frameCount % constants[9], constants[44])) {
                   Renderer.drawEffect(g, constants[121], this.posX, drawY, constants[1], GraphicsAnchor.DEFAULT);
                 }
               }
               drawOverlays(g, this.posX, drawY, constants[1]);
             }
             catch (Exception e)
             {
               // An exception anywhere in the body drawing skips the rest of this block, overlays
               // included, but the bar, tags and effects below still draw.
               e.printStackTrace();
             }
             // barY starts at drawY and is raised only for aimed targets of type constants[73] or
             // constants[79]; the tag and enabled effect are placed relative to it.
             int barY = drawY;
             // Health bar and tag of the currently aimed target
             if (isNotNull(Actor.getInstance().aimTarget) && isNonZero(Actor.getInstance().aimTarget.equals(this) ? 1 : 0) && notEqual(this.animPhase, constants[0]))
             {
               // The two branches differ only in that non-visible types above constants[56] start
               // from half of bodyWidth, via division by constants[2].
               if (isNonZero(this.visible ? 1 : 0))
               {
                 int maxValue;
                 // Taking the larger value keeps percent at or below 100 for positive values, and
                 // the long multiply prevents int overflow; e.g. actionType 30 with height 120
                 // gives percent 25.
                 if (isLess(maxValue = this.height, this.actionType)) {
                   maxValue = this.actionType;
                 }
                 int percent = (int)(this.actionType * 100L / maxValue);
                 int barWidth = this.bodyWidth;
                 int barHeight = constants[45];
                 // Listed tag values, or any visible entity, get the taller bar and are widened by
                 // barWidth / constants[2] before the fixed 2-unit padding.
                 if (!notEqual(this.anchorX, constants[0]) || !notEqual(this.anchorX, constants[2]) || !notEqual(this.anchorX, constants[13]) || isNonZero(this.visible ? 1 : 0)) {
                   barHeight = constants[44];
                   barWidth += barWidth / constants[2];
                 }
                 barWidth += 2;
                 int fillWidth;
                 // The fill is barWidth * percent / constants[10] and never narrower than
                 // constants[2], so a nearly empty bar stays visible.
                 if (isLess(fillWidth = barWidth * percent / constants[10], constants[2])) {
                   fillWidth = constants[2];
                 }
                 if (!notEqual(this.animIndex2, constants[73]) || isEqual(this.animIndex2, constants[79])) {
                   barY = drawY - constants[52];
                 }
                 // Types constants[57] and constants[85] get an effect in place of the bar;
                 // otherwise a background fill, a fill in the getAnimationCode() colour, then an
                 // outline are drawn.
                 if (notEqual(this.animIndex2, constants[57]) && notEqual(this.animIndex2, constants[85])) {
                   g.setColor(constants[122]);
                   g.fillRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], barWidth, barHeight);
                   g.setColor(getAnimationCode());
                   g.fillRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], fillWidth, barHeight);
                   g.setColor(constants[1]);
                   g.drawRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], barWidth, barHeight);
                 } else {
                   Renderer.drawEffect(g, constants[123], this.posX, barY - this.cellSize, constants[1], constants[124]);
                 }
               }
               else
               {
                 int maxValue;
                 if (isLess(maxValue = this.height, this.actionType)) {
                   maxValue = this.actionType;
                 }
                 int percent = (int)(this.actionType * 100L / maxValue);
                 int barWidth = this.bodyWidth;
                 if (isGreater(this.animIndex2, constants[56])) {
                   barWidth = this.bodyWidth / constants[2];
                 }
                 int barHeight = constants[45];
                 if (!notEqual(this.anchorX, constants[0]) || !notEqual(this.anchorX, constants[2]) || !notEqual(this.anchorX, constants[13]) || isNonZero(this.visible ? 1 : 0)) {
                   barHeight = constants[44];
                   barWidth += barWidth / constants[2];
                 }
                 barWidth += 2;
                 int fillWidth;
                 if (isLess(fillWidth = barWidth * percent / constants[10], constants[2])) {
                   fillWidth = constants[2];
                 }
                 if (!notEqual(this.animIndex2, constants[73]) || isEqual(this.animIndex2, constants[79])) {
                   barY = drawY - constants[52];
                 }
                 if (notEqual(this.animIndex2, constants[57]) && notEqual(this.animIndex2, constants[85])) {
                   g.setColor(constants[122]);
                   g.fillRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], barWidth, barHeight);
                   g.setColor(getAnimationCode());
                   g.fillRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], fillWidth, barHeight);
                   g.setColor(constants[1]);
                   g.drawRect(this.posX - barWidth / constants[2] - constants[0], barY - this.cellSize - constants[54], barWidth, barHeight);
                 } else {
                   Renderer.drawEffect(g, constants[123], this.posX, barY - this.cellSize, constants[1], constants[124]);
                 }
               }
               // Labels are drawn only for the three listed values; any positive anchorX still
               // moves the enabled effect up to constants[127].
               if (isPositive(this.anchorX)) {
                 if (isEqual(this.anchorX, constants[0])) {
                   Font.tagFont.drawString(g, Strings.tagLabels[this.anchorX], this.posX, barY - this.cellSize - constants[125], constants[2], Font.tagColor);
                 } else if (isEqual(this.anchorX, constants[2])) {
                   Font.tagFont.drawString(g, Strings.tagLabels[this.anchorX], this.posX, barY - this.cellSize - constants[125], constants[2], Font.tagColor);
                 } else if (isEqual(this.anchorX, constants[13])) {
                   Font.tagFontAlt.drawString(g, Strings.tagLabels[this.anchorX], this.posX, barY - this.cellSize - constants[125], constants[2], Font.tagColor);
                 }
                 if (isNonZero(this.enabled ? 1 : 0)) {
                   Renderer.drawEffect(g, constants[126], this.posX, barY - this.cellSize - constants[127], constants[1], constants[124]);
                 }
               } else if (isNonZero(this.enabled ? 1 : 0)) {
                 Renderer.drawEffect(g, constants[126], this.posX, barY - this.cellSize - constants[53], constants[1], constants[124]);
               }
             }
             else
             {
               // Entities other than the aimed target get only the tag and enabled effect, placed
               // from drawY with their own offsets.
               if (isPositive(this.anchorX))
               {
                if (isEqual(this.anchorX, constants[0])) {
                   Font.tagFont.drawString(g, Strings.tagLabels[this.anchorX], this.posX, drawY - this.cellSize - constants[52], constants[2], Font.tagColor);
                 } else if (isEqual(this.anchorX, constants[2])) {
                   Font.tagFont.drawString(g, Strings.tagLabels[this.anchorX], this.posX, drawY - this.cellSize - constants[52], constants[2], Font.tagColor);
                 } else if (isEqual(this.anchorX, constants[13])) {
                   Font.tagFontAlt.drawString(g, Strings.tagLabels[this.anchorX], this.posX, drawY - this.cellSize - constants[52], constants[2], Font.tagColor);
                 }
                 if (isNonZero(this.enabled ? 1 : 0)) {
                   Renderer.drawEffect(g, constants[126], this.posX, drawY - this.cellSize - constants[128], constants[1], constants[124]);
                 }
               }
               else if (isNonZero(this.enabled ? 1 : 0)) {
                 Renderer.drawEffect(g, constants[126], this.posX, drawY - this.cellSize - constants[18], constants[1], constants[124]);
               }
             }
             // Each flag adds its own effect independently, so several can show at once.
             if (isNonZero(this.active ? 1 : 0))
             {
               // The two effects alternate by frameCount % constants[2] at half the body height.
               if (isZero(Clock.frameCount % constants[2])) {
                 Renderer.drawEffect(g, constants[129], this.posX, drawY - this.cellSize / constants[2], constants[1], constants[13]);
               } else {
                 Renderer.drawEffect(g, constants[130], this.posX, drawY - this.cellSize / constants[2], constants[1], constants[13]);
               }
             }
             if (isNonZero(this.active2 ? 1 : 0)) {
               Renderer.drawEffect(g, constants[131], this.posX, drawY, constants[1], constants[124]);
             }
             // Ticks 0 and constants[0] of frameCount % constants[44] show constants[134], ticks
             // constants[2] and constants[13] show constants[133], ticks constants[45] and
             // constants[18] show constants[132], and any other tick shows none.
             if (isNonZero(this.autoRemove ? 1 : 0))
             {
               int tick;
               if (isNonZero(tick = Clock.frameCount % constants[44]) && notEqual(tick, constants[0])) {
                 if (notEqual(tick, constants[2]) && notEqual(tick, constants[13])) {
                   if (!notEqual(tick, constants[45]) || isEqual(tick, constants[18])) {
                     Renderer.drawEffect(g, constants[132], this.posX, drawY - this.cellSize - constants[18], constants[1], constants[13]);
                   }
                 } else {
                   Renderer.drawEffect(g, constants[133], this.posX, drawY - this.cellSize - constants[18], constants[1], constants[13]);
                 }
               } else {
                 Renderer.drawEffect(g, constants[134], this.posX, drawY - this.cellSize - constants[18], constants[1], constants[13]);
               }
             }
             // Steps one of four effects around the body, one tick value of frameCount %
             // constants[49] per image and position; every case but the last returns, so on those
             // ticks the name label is not drawn.
             if (isNonZero(this.alive ? 1 : 0)) {
               int tick;
               if (isZero(tick = Clock.frameCount % constants[49])) {
                 Renderer.drawEffect(g, constants[135], this.posX - this.bodyWidth / constants[2], drawY - this.cellSize + this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[0])) {
                 Renderer.drawEffect(g, constants[136], this.posX - this.bodyWidth / constants[2], drawY - this.cellSize + this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[2])) {
                 Renderer.drawEffect(g, constants[137], this.posX - this.bodyWidth / constants[2], drawY - this.cellSize + this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[13])) {
                 Renderer.drawEffect(g, constants[138], this.posX - this.bodyWidth / constants[2], drawY - this.cellSize + this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[45])) {
                 Renderer.drawEffect(g, constants[135], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[18])) {
                 Renderer.drawEffect(g, constants[136], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[44])) {
                 Renderer.drawEffect(g, constants[137], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[46])) {
                 Renderer.drawEffect(g, constants[138], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[9])) {
                 Renderer.drawEffect(g, constants[135], this.posX - this.bodyWidth / constants[2], drawY, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[17])) {
                 Renderer.drawEffect(g, constants[136], this.posX - this.bodyWidth / constants[2], drawY, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[43])) {
                 Renderer.drawEffect(g, constants[137], this.posX - this.bodyWidth / constants[2], drawY, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[139])) {
                 Renderer.drawEffect(g, constants[138], this.posX - this.bodyWidth / constants[2], drawY, constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[54])) {
                 Renderer.drawEffect(g, constants[135], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[111])) {
                 Renderer.drawEffect(g, constants[136], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[140])) {
                 Renderer.drawEffect(g, constants[137], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize / constants[45], constants[1], constants[13]);
                 return;
               }
               if (isEqual(tick, constants[53])) {
                 Renderer.drawEffect(g, constants[138], this.posX + this.bodyWidth / constants[2], drawY - this.cellSize / constants[45], constants[1], constants[13]);
               }
             }
             String label;
             // The label joins the sprite name and type index, e.g. name "bat" with type 7 gives
             // "bat[7]", and it needs a non-null entry in sprites.
             if (isNotNull(sprites[this.animIndex2]) && isNotNull(label = sprites[this.animIndex2].name + "[" + this.animIndex2 + "]") && isPositive(label.length()))
             {
               Font font;
               int labelWidth = (font = Font.smallFont).stringWidth(label);
               // Placed from barY, so for aimed targets of the raised types it moves up with the
               // bar.
               font.drawString(g, label, this.posX - labelWidth / constants[2], barY - this.cellSize - constants[141], constants[1]);
             }
           }
         }
}
