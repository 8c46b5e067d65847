/*
 * Exposes a camera's position and rotation relative to the telescope, each on X, Y and Z, as a
 * spatial image property. No values are held here; every getter and setter forwards straight to
 * one wrapped proxy. Depending on the constructor, that proxy is either derived from a generic
 * spatial image proxy or supplied already typed, and the parent class always receives the proxy
 * that was passed in.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicCameraRelativeToTelescopeImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class ExtrinsicCameraRelativeToTelescopeImageProperty extends
		SpatialImageProperty implements
		IExtrinsicCameraRelativeToTelescopeImageProperty {

	/**
	 * Target of every forwarded read and write; it is package-private and assigned only in the
	 * constructors.
	 */
	IExtrinsicCameraRelativeToTelescopeImagePropertyProxy extrinsicCameraRelativeToTelescopeImagePropertyProxy;
	
	/**
	 * Passes the generic proxy to the base class and derives the camera-relative-to-telescope
	 * proxy from it through a static lookup on ISpatialImagePropertyProxy.
	 */
	public ExtrinsicCameraRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		extrinsicCameraRelativeToTelescopeImagePropertyProxy = ISpatialImagePropertyProxy.getExtrinsicCameraRelativeToTelescopeImageProperty(spatialImagePropertyProxy);
	}
	
	/**
	 * Uses the one typed proxy both for the base class and for the forwarding field, so no lookup
	 * is needed.
	 */
	public ExtrinsicCameraRelativeToTelescopeImageProperty(IExtrinsicCameraRelativeToTelescopeImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		extrinsicCameraRelativeToTelescopeImagePropertyProxy = spatialImagePropertyProxy;
	}

	/**
	 * The position accessors pass values through unchanged, with no conversion, caching or range
	 * check on either side.
	 */
	@Override
	public double getCameraPositionX() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionX();
	}

	@Override
	public void setCameraPositionX(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionX(value);
	}

	@Override
	public double getCameraPositionY() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionY();
	}

	@Override
	public void setCameraPositionY(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionY(value);
	}

	@Override
	public double getCameraPositionZ() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionZ();
	}

	@Override
	public void setCameraPositionZ(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionZ(value);
	}

	/**
	 * The rotation accessors likewise forward as-is, so the units and axis conventions are
	 * whatever the proxy uses.
	 */
	@Override
	public double getCameraRotationX() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationX();
	}

	@Override
	public void setCameraRotationX(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationX(value);
	}

	@Override
	public double getCameraRotationY() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationY();
	}

	@Override
	public void setCameraRotationY(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationY(value);
	}

	@Override
	public double getCameraRotationZ() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationZ();
	}

	@Override
	public void setCameraRotationZ(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationZ(value);
	}

	@Override
	public void updateFromProxy() {
		
	}

	@Override
	public void updateProxy() {
		
	}

}
