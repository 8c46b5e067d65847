/*
 * Decodes the file on the first GetBitmap and keeps the result, so later changes to the file are
 * not seen.
 */
package mapwork.swift.draw2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A point symbol read from an image file (PNG), read once when first drawn.
 */
public class PointSymbolBitmapFile extends PointSymbolBitmap
{
	private String mPath;
	private Bitmap mBitmap = null;
	private boolean mRead = false;

	/**
	 * @param path the image file
	 * @param index the image within the file; a PNG holds one, 0
	 */
	public PointSymbolBitmapFile(String path, int index)
	{
		// index is not stored; only the path is used.
		mPath = path;
	}

	@Override
	public Bitmap GetBitmap()
	{
		// A missing or unreadable file gives null once and is not read again.
		if (!mRead)
		{
			mBitmap = BitmapFactory.decodeFile(mPath);
			mRead = true;
		}
		return mBitmap;
	}
}
