/*
 * Label size, 20 until SetSize; MapControl applies it as the text size.
 */
package mapwork.swift.draw2d;

/**
 * The font of labels: its size in pixels.
 */
public class Font
{
	private int mSize = 20;

	public void SetSize(int size)
	{
		mSize = size;
	}

	public int GetSize()
	{
		return mSize;
	}
}
