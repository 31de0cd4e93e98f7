/*
 * Wraps an LCDUI Graphics so callers can draw in logical units. Each coordinate, size and clip
 * value is multiplied by the shared static scale before it reaches the device. The offset and
 * image-size getters divide by scale to convert back. Scale is set once at class load, and the
 * wrapped graphics must be assigned before any drawing call.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//按scale缩放逻辑坐标的Graphics封装
public final class ScaledGraphics
{
	public Graphics graphics;

	public static int scale;

	private static int[] constants;

	static
	{
		Static.regClass(137);
		cinitclone();
	}

	public final void drawArc(int i, int j, int k, int l)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		// The start and arc angles come from the constants table, so every call draws the same
		// angular span inside the scaled bounding box.
		graphics.drawArc(i, j, k, l, constants[0], constants[1]);
	}

	/**
	 * Integer division truncates: with scale 2, an image 41 pixels wide reports 20 logical units.
	 */
	public static int getImageWidth(Image image)
	{
		return image.getWidth() / scale;
	}

	public final void drawImage(Image image, int i, int j, int k)
	{
		// Only the position is scaled and the image keeps its own pixel size, which is why the
		// image-size getters divide by scale.
		i *= scale;
		j *= scale;
		graphics.drawImage(image, i, j, k);
	}

	/**
	 * With scale 2 and a device translation of 10, this returns 5. A translation that is not a
	 * multiple of scale loses its remainder here.
	 */
	public final int getOffsetX()
	{
		return graphics.getTranslateX() / scale;
	}

	public final void drawRect(int i, int j, int k, int l)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		graphics.drawRect(i, j, k, l);
	}

	public final void fillRoundRect(int i, int j, int k, int l, int arcWidth, int arcHeight)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		graphics.fillRoundRect(i, j, k, l, arcWidth, arcHeight);
	}

	public static void cinitclone()
	{
		initConstants();
		// Scale is the length of a one-character string, so logical and device units match until
		// the public field is changed.
		scale = constants[2];
	}

	public final void drawRoundRect(int i, int j, int k, int l, int arcWidth, int arcHeight)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		graphics.drawRoundRect(i, j, k, l, arcWidth, arcHeight);
	}

	public final void translate(int i, int j)
	{
		i *= (scale);
		j *= (scale);
		graphics.translate(i, j);
	}

	public ScaledGraphics()
	{
	}

	public final void setClip(int i, int j, int k, int l)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		graphics.setClip(i, j, k, l);
	}

	public final void fillRect(int i, int j, int k, int l)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		graphics.fillRect(i, j, k, l);
	}

	public static int getImageHeight(Image image)
	{
		return image.getHeight() / scale;
	}

	public final void drawLine(int i, int j, int k, int l)
	{
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		graphics.drawLine(i, j, k, l);
	}

	//只缩放源区域和目标坐标，transform与anchor原样传递
	public final void drawRegion(Image image, int i, int j, int k, int l, int transform, int x, int y, int anchor)
	{
		x *= scale;
		y *= scale;
		i *= scale;
		j *= scale;
		k *= scale;
		l *= scale;
		graphics.drawRegion(image, i, j, k, l, transform, x, y, anchor);
	}

	public final void setColor(int i)
	{
		graphics.setColor(i);
	}

	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = (146 + 148 - 224 + 90 ^ 39 + 89 - 67 + 96) & (0x2e ^ 9 ^ (0x11 ^ 0xb) ^ -" ".length());
		constants[1] = -(~0x5420 & 0x74a4) & (~0x4414 & 0x65ff);
		constants[2] = " ".length();
	}

	public final int getOffsetY()
	{
		return graphics.getTranslateY() / scale;
	}

	public ScaledGraphics(Graphics graphics)
	{
		this.graphics = graphics;
	}

	public static void clears()
	{
	}
}
