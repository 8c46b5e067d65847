/*
 * Defaults to black and 1 pixel; MapControl also takes its point-dot and label colour from this
 * pen.
 */
package mapwork.swift.draw2d;

import android.graphics.Color;

/**
 * Colour and width in pixels of lines, outlines and point dots.
 */
public class Pen
{
	private int mColor = Color.BLACK;
	private int mWidth = 1;

	public void SetColor(int color)
	{
		mColor = color;
	}

	public int GetColor()
	{
		return mColor;
	}

	public void SetWidth(int width)
	{
		mWidth = width;
	}

	public int GetWidth()
	{
		return mWidth;
	}
}
