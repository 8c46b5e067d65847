/*
 * Exposes the EDM's position and rotation relative to the telescope, each on X, Y and Z, as a
 * spatial image property. Every getter and setter forwards directly to a single typed proxy and
 * keeps no copy of the values. The only constructor takes that typed proxy and passes the same
 * object to the base class.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicEdmRelativeToTelescopeImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy;

public class ExtrinsicEdmRelativeToTelescopeImageProperty extends
		SpatialImageProperty implements
		IExtrinsicEdmRelativeToTelescopeImageProperty {

	/**
	 * Private target of every forwarded call; it is set once by the constructor and never
	 * reassigned.
	 */
	private IExtrinsicEdmRelativeToTelescopeImagePropertyProxy extrinsicEdmRelativeToTelescopeImagePropertyProxy;

	/**
	 * Unlike the camera and telescope variants, there is no constructor that takes a generic
	 * spatial image proxy, so callers must already hold the typed proxy.
	 */
	public  ExtrinsicEdmRelativeToTelescopeImageProperty(IExtrinsicEdmRelativeToTelescopeImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		this.extrinsicEdmRelativeToTelescopeImagePropertyProxy = spatialImagePropertyProxy;
	}

	/**
	 * The position accessors pass values through unchanged, with no conversion or range check.
	 */
	@Override
	public double getEdmPositionX() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionX();
	}

	@Override
	public void setEdmPositionX(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionX(value);
	}

	@Override
	public double getEdmPositionY() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionY();
	}

	@Override
	public void setEdmPositionY(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionY(value);
	}

	@Override
	public double getEdmPositionZ() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionZ();
	}

	@Override
	public void setEdmPositionZ(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionZ(value);
	}

	/**
	 * The rotation accessors forward as-is, so their units are those of the proxy.
	 */
	@Override
	public double getEdmRotationX() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationX();
	}

	@Override
	public void setEdmRotationX(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationX(value);
	}

	@Override
	public double getEdmRotationY() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationY();
	}

	@Override
	public void setEdmRotationY(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationY(value);
	}

	@Override
	public double getEdmRotationZ() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationZ();
	}

	@Override
	public void setEdmRotationZ(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationZ(value);
	}

	@Override
	public void updateFromProxy() {
		
	}

	@Override
	public void updateProxy() {
		
	}

}
