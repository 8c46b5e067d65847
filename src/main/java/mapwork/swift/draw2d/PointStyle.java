/*
 * GetPointSymbols returns the held list itself, so edits to that list change the style; symbols
 * are drawn in the order added.
 */
package mapwork.swift.draw2d;

import java.util.ArrayList;
import java.util.List;

/**
 * The symbols a point is drawn with, one over the other; a point with none is drawn as a dot.
 */
public class PointStyle
{
	private List<PointSymbolBitmap> mSymbols = new ArrayList<PointSymbolBitmap>();

	public void AddPointSymbol(PointSymbolBitmap symbol)
	{
		mSymbols.add(symbol);
	}

	public void Clear()
	{
		mSymbols.clear();
	}

	public List<PointSymbolBitmap> GetPointSymbols()
	{
		return mSymbols;
	}
}
