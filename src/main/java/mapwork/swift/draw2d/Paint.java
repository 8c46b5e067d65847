/*
 * Every part is created with a default and there are no setters, so the getters never return null.
 * The getters hand out the held objects, so changes made through them alter this symbology.
 */
package mapwork.swift.draw2d;

/**
 * The symbology of a feature layer: the pen of lines and outlines, the brush of polygon fills,
 * the font of labels and the symbols of points.
 */
public class Paint
{
	private Pen mPen = new Pen();
	private Brush mBrush = new SolidBrush();
	private Font mFont = new Font();
	private PointStyle mPointStyle = new PointStyle();

	public Pen GetPen()
	{
		return mPen;
	}

	public Brush GetBrush()
	{
		return mBrush;
	}

	public Font GetFont()
	{
		return mFont;
	}

	public PointStyle GetPointStyle()
	{
		return mPointStyle;
	}
}
