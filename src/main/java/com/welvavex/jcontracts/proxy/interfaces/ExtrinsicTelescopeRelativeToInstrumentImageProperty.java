/*
 * Exposes the telescope's position and rotation relative to the instrument, each on X, Y and Z, as
 * a spatial image property. Each getter and setter forwards straight to one wrapped proxy, so
 * nothing is stored or cached here. That proxy is either looked up from a generic spatial image
 * proxy or supplied already typed, and the base class receives whichever proxy the constructor was
 * given.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicTelescopeRelativeToInstrumentImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class ExtrinsicTelescopeRelativeToInstrumentImageProperty extends
		SpatialImageProperty implements
		IExtrinsicTelescopeRelativeToInstrumentImageProperty {

	/**
	 * Package-private forwarding target, assigned only in the constructors.
	 */
	IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy extrinsicTelescopeRelativeToInstrumentImagePropertyProxy;
	
	/**
	 * Hands the generic proxy to the base class and obtains the telescope-relative-to-instrument
	 * proxy from it through a static lookup on ISpatialImagePropertyProxy.
	 */
	public ExtrinsicTelescopeRelativeToInstrumentImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy = ISpatialImagePropertyProxy.getExtrinsicTelescopeRelativeToInstrumentImageProperty(spatialImagePropertyProxy);
	}
	
	/**
	 * The typed proxy serves as both the base-class proxy and the forwarding target, so no lookup
	 * runs.
	 */
	public ExtrinsicTelescopeRelativeToInstrumentImageProperty(IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy = spatialImagePropertyProxy;
	}


	/**
	 * The position accessors forward values unchanged and apply no conversion, caching or range
	 * check.
	 */
	@Override
	public double getPositionX() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionX();
	}

	@Override
	public void setPositionX(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionX(value);
	}

	@Override
	public double getPositionY() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionY();
	}

	@Override
	public void setPositionY(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionY(value);
	}

	@Override
	public double getPositionZ() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionZ();
	}

	@Override
	public void setPositionZ(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionZ(value);
	}

	/**
	 * The rotation accessors forward in the same way, so their units and axis order follow the
	 * proxy.
	 */
	@Override
	public double getRotationX() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationX();
	}

	@Override
	public void setRotationX(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationX(value);
	}

	@Override
	public double getRotationY() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationY();
	}

	@Override
	public void setRotationY(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationY(value);
	}

	@Override
	public double getRotationZ() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationZ();
	}

	@Override
	public void setRotationZ(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationZ(value);
	}

	@Override
	public void updateFromProxy() {
		
	}

	@Override
	public void updateProxy() {
		
	}

}
