/*
 * Exposes intrinsic cropping values as an IIntrinsicCroppingProperty by sending every getter to a
 * wrapped IIntrinsicCroppingPropertyProxy, while SpatialImageProperty receives the proxy given to
 * the constructor. Nothing is cached: each read goes to the proxy, and this class has no setters.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicCroppingProperty;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicCroppingPropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicCroppingProperty extends SpatialImageProperty implements IIntrinsicCroppingProperty {
	/**
	 * Target of all getters; set by either constructor and never reassigned in this class.
	 */
	IIntrinsicCroppingPropertyProxy intrinsicCroppingPropertyProxy;

	public IntrinsicCroppingProperty(IIntrinsicCroppingPropertyProxy intrinsicCroppingPropertyProxy) {
		super(intrinsicCroppingPropertyProxy);
		this.intrinsicCroppingPropertyProxy = intrinsicCroppingPropertyProxy;
	}

	/**
	 * Takes a base spatial proxy and gets the cropping-specific proxy from it through
	 * ISpatialImagePropertyProxy.getIntrinsicCroppingProperty, while the superclass keeps the base
	 * proxy itself.
	 */
	public IntrinsicCroppingProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		intrinsicCroppingPropertyProxy = ISpatialImagePropertyProxy.getIntrinsicCroppingProperty(spatialImagePropertyProxy);
	}

	public int getImageWidthInPixel() {
		return intrinsicCroppingPropertyProxy.getImageWidthInPixel();
	}

	public int getImageHeightInPixel() {
		return intrinsicCroppingPropertyProxy.getImageHeightInPixel();
	}

	public int getSourceColumnInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceColumnInPixel();
	}

	public int getSourceRowInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceRowInPixel();
	}

	public int getSourceWidthInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceWidthInPixel();
	}

	public int getSourceHeightInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceHeightInPixel();
	}

	@Override
	public void updateFromProxy() {
		
		
	}

	@Override
	public void updateProxy() {
		
		
	}

}
