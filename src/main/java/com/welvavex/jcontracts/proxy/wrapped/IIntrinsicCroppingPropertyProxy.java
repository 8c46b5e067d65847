/*
 * Wraps a native cropping property object and exposes six read-only integer pixel values (full
 * image width and height, plus source column, row, width and height), each fetched by a native
 * call on the stored pointer. Construction, getCPtr and delete() follow the same ownership pattern
 * as the other spatial image property wrappers, with delete() chaining to the base.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicCroppingPropertyProxy extends ISpatialImagePropertyProxy {
	private long swigCPtr;

	public IIntrinsicCroppingPropertyProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(IIntrinsicCroppingPropertyProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Ownership is dropped before the native free, so only the first delete() frees; later calls
	 * just reach super.delete().
	 */
	public synchronized void delete() {
		if(swigCPtr != 0) {
			if(swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexContractsJNI.delete_IIntrinsicCroppingPropertyProxy(swigCPtr);
			}

			swigCPtr = 0;
		}

		super.delete();
	}

	public int getImageWidthInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getImageWidthInPixel(swigCPtr, this);
	}

	public int getImageHeightInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getImageHeightInPixel(swigCPtr, this);
	}

	public int getSourceColumnInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceColumnInPixel(swigCPtr, this);
	}

	public int getSourceRowInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceRowInPixel(swigCPtr, this);
	}

	public int getSourceWidthInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceWidthInPixel(swigCPtr, this);
	}

	public int getSourceHeightInPixel() {
		return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceHeightInPixel(swigCPtr, this);
	}

}
