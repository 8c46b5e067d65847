/*
 * Exposes intrinsic image geometry (size, principal distance and principal point, all in pixels)
 * as a read-only IIntrinsicImageProperty by forwarding each getter to a wrapped
 * IIntrinsicImagePropertyProxy. SpatialImageProperty receives the proxy given to the constructor,
 * and no value is cached here.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicImageProperty extends SpatialImageProperty implements IIntrinsicImageProperty {
	IIntrinsicImagePropertyProxy intrinsicImagePropertyProxy;

	public IntrinsicImageProperty(IIntrinsicImagePropertyProxy intrinsicImagePropertyProxy) {
		super(intrinsicImagePropertyProxy);
		this.intrinsicImagePropertyProxy = intrinsicImagePropertyProxy;
	}

	/**
	 * Used when only a base spatial proxy is at hand: the intrinsic proxy is derived from it by
	 * ISpatialImagePropertyProxy.getIntrinsicImageProperty.
	 */
	public IntrinsicImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		intrinsicImagePropertyProxy = ISpatialImagePropertyProxy.getIntrinsicImageProperty(spatialImagePropertyProxy);
	}

	public int getWidthInPixel() {
		return intrinsicImagePropertyProxy.getWidthInPixel();
	}

	public int getHeightInPixel() {
		return intrinsicImagePropertyProxy.getHeightInPixel();
	}

	/**
	 * Principal distance and point are doubles, unlike the integer image size above.
	 */
	public double getPrincipalDistanceInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalDistanceInPixel();
	}

	public double getPrincipalPointColumnInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalPointColumnInPixel();
	}

	public double getPrincipalPointRowInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalPointRowInPixel();
	}

	@Override
	public void updateFromProxy() {
		
		
	}

	@Override
	public void updateProxy() {
		
		
	}

}
