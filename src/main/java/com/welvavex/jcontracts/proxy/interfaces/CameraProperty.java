/*
 * Adapts a camera property proxy to ICameraProperty. Reads of pixel size are forwarded to the
 * wrapped proxy, while the parent class is given the proxy for the shared spatial-image part.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.ICameraProperty;
import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class CameraProperty extends SpatialImageProperty implements ICameraProperty {

	ICameraPropertyProxy cameraPropertyProxy;
	
	/**
	 * From a general spatial image proxy, derives the camera-specific proxy through the static
	 * getCameraProperty lookup. The other constructor takes that typed proxy directly and uses it
	 * for both the parent class and this field.
	 */
	public CameraProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		this.cameraPropertyProxy = ISpatialImagePropertyProxy.getCameraProperty(spatialImagePropertyProxy);
	}
	
	public CameraProperty(ICameraPropertyProxy cameraPropertyProxy) {
		super(cameraPropertyProxy);
		this.cameraPropertyProxy = cameraPropertyProxy;
	}

	@Override
	public double getPixelSize() {
		return this.cameraPropertyProxy.getPixelSize();
	}

	@Override
	public void updateFromProxy() {
		
	}

	@Override
	public void updateProxy() {
		
	}
}
