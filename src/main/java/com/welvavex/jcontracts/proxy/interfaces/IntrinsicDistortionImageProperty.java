/*
 * Presents lens distortion parameters as an IIntrinsicDistortionImageProperty, reading and writing
 * each one straight through a wrapped IIntrinsicDistortionImagePropertyProxy, while
 * SpatialImageProperty receives the proxy passed in. The lens kind is the only value translated on
 * the way: LensTypeMap.Map converts between the public LensType and the proxy's own representation
 * in both directions. Setters write at once, so a later getter returns whatever the proxy holds,
 * not a local copy.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicDistortionImageProperty;
import com.welvavex.jcontracts.interfaces.LensType;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicDistortionImageProperty extends SpatialImageProperty implements IIntrinsicDistortionImageProperty {
	IIntrinsicDistortionImagePropertyProxy intrinsicDistortionImagePropertyProxy;

	public IntrinsicDistortionImageProperty(IIntrinsicDistortionImagePropertyProxy intrinsicDistortionImagePropertyProxy) {
		super(intrinsicDistortionImagePropertyProxy);
		this.intrinsicDistortionImagePropertyProxy = intrinsicDistortionImagePropertyProxy;
	}

	/**
	 * Derives the distortion proxy from a base spatial proxy via
	 * ISpatialImagePropertyProxy.getIntrinsicDistortionImageProperty; the superclass keeps the
	 * base one.
	 */
	public IntrinsicDistortionImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		super(spatialImagePropertyProxy);
		intrinsicDistortionImagePropertyProxy = ISpatialImagePropertyProxy.getIntrinsicDistortionImageProperty(spatialImagePropertyProxy);
	}

	/**
	 * Turns the proxy's lens value back into a LensType with mapValueToKey, the reverse of the
	 * lookup that setLens uses.
	 */
	public LensType getLens() {
		return LensTypeMap.Map.mapValueToKey(intrinsicDistortionImagePropertyProxy.getLens());
	}

	/**
	 * Translates the LensType to the proxy's representation with mapKeyToValue before storing it,
	 * so getLens has to map that same value back.
	 */
	public void setLens(LensType value) {
		intrinsicDistortionImagePropertyProxy.setLens(LensTypeMap.Map.mapKeyToValue(value));
	}

	public double getAngularMagnification() {
		return intrinsicDistortionImagePropertyProxy.getAngularMagnification();
	}

	public void setAngularMagnification(double value) {
		intrinsicDistortionImagePropertyProxy.setAngularMagnification(value);
	}

	public double getSymmetric2() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric2();
	}

	public void setSymmetric2(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric2(value);
	}

	public double getSymmetric4() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric4();
	}

	public void setSymmetric4(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric4(value);
	}

	public double getSymmetric6() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric6();
	}

	public void setSymmetric6(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric6(value);
	}

	public double getSymmetric8() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric8();
	}

	public void setSymmetric8(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric8(value);
	}

	public double getAsymmetricRow() {
		return intrinsicDistortionImagePropertyProxy.getAsymmetricRow();
	}

	public void setAsymmetricRow(double value) {
		intrinsicDistortionImagePropertyProxy.setAsymmetricRow(value);
	}

	public double getAsymmetricCol() {
		return intrinsicDistortionImagePropertyProxy.getAsymmetricCol();
	}

	public void setAsymmetricCol(double value) {
		intrinsicDistortionImagePropertyProxy.setAsymmetricCol(value);
	}

	@Override
	public void updateFromProxy() {
		
		
	}

	@Override
	public void updateProxy() {
		
		
	}

}
