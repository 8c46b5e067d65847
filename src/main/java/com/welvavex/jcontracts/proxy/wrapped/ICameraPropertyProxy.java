/*
 * Wraps a native camera property object and exposes its pixel size. The constructor hands an
 * upcast pointer to the spatial base wrapper and keeps the original pointer for its own calls.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class ICameraPropertyProxy extends ISpatialImagePropertyProxy {
	private long swigCPtr;

	public ICameraPropertyProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexContractsJNI.ICameraPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICameraPropertyProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if(swigCPtr != 0) {
			if(swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexContractsJNI.delete_ICameraPropertyProxy(swigCPtr);
			}

			swigCPtr = 0;
		}

		super.delete();
	}

	public double getPixelSize() {
		return WelvavexContractsJNI.ICameraPropertyProxy_getPixelSize(swigCPtr, this);
	}

}
