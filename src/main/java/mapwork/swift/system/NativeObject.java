/*
 * Holds the native handle field that engine classes inherit. Nothing here sets it, so it stays 0
 * and finalize has nothing to free.
 */
package mapwork.swift.system;

/**
 * Base of the engine objects whose state the native engine held: mNative is the handle that
 * subclasses pass to their native methods. No native library is loaded here: classes written in
 * Java (data sources, data sets, layers) keep their state in fields and leave the handle 0.
 */
public class NativeObject
{
	protected int mNative;

	/**
	 * Nothing to release: no native state is held here.
	 */
	@Override
	protected void finalize()
	{
	}
}
