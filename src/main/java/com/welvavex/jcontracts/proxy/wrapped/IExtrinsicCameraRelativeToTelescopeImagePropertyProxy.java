/*
 * Wraps a native object that holds a camera's position and rotation on three axes relative to the
 * telescope; each value is read and written by a native call keyed by the stored pointer. The
 * pointer is passed upcast to ISpatialImagePropertyProxy, so the base and the subclass each hold
 * their own address of the same object. Release happens in delete(), called directly or from
 * finalize(), and moves from this subclass up to the base.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicCameraRelativeToTelescopeImagePropertyProxy extends ISpatialImagePropertyProxy {
	/**
	 * Native address of the object as this subclass type; zero once deleted.
	 */
	private long swigCPtr;

	public IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Returns the raw address for passing to native calls, or zero for a null wrapper.
	 */
	public static long getCPtr(IExtrinsicCameraRelativeToTelescopeImagePropertyProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears ownership before freeing, so a repeat call, including one from finalize(), cannot
	 * free twice; a non-owning wrapper only forgets its pointer. Synchronized so that two
	 * concurrent deletes cannot both pass the check.
	 */
	public synchronized void delete() {
		if(swigCPtr != 0) {
			if(swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexContractsJNI.delete_IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(swigCPtr);
			}

			swigCPtr = 0;
		}

		super.delete();
	}

	public double getCameraPositionX() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionX(swigCPtr, this);
	}

	public void setCameraPositionX(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionX(swigCPtr, this, value);
	}

	public double getCameraPositionY() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionY(swigCPtr, this);
	}

	public void setCameraPositionY(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionY(swigCPtr, this, value);
	}

	public double getCameraPositionZ() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionZ(swigCPtr, this);
	}

	public void setCameraPositionZ(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionZ(swigCPtr, this, value);
	}

	public double getCameraRotationX() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationX(swigCPtr, this);
	}

	public void setCameraRotationX(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationX(swigCPtr, this, value);
	}

	public double getCameraRotationY() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationY(swigCPtr, this);
	}

	public void setCameraRotationY(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationY(swigCPtr, this, value);
	}

	public double getCameraRotationZ() {
		return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationZ(swigCPtr, this);
	}

	public void setCameraRotationZ(double value) {
		WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationZ(swigCPtr, this, value);
	}

}
