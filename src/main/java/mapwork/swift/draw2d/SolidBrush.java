/*
 * Colour 0 is fully transparent, so polygons stay unfilled until SetColor is called.
 */
package mapwork.swift.draw2d;

/**
 * A fill of one ARGB colour; transparent until a colour is set.
 */
public class SolidBrush extends Brush
{
	private int mColor = 0;

	public void SetColor(int color)
	{
		mColor = color;
	}

	public int GetColor()
	{
		return mColor;
	}
}
