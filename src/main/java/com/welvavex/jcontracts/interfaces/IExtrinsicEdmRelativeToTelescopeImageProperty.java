package com.welvavex.jcontracts.interfaces;

/**
 * Read-write pose of the EDM relative to the telescope. It is given as position and rotation on
 * the X, Y and Z axes, with one getter and setter pair per value.
 */
public interface IExtrinsicEdmRelativeToTelescopeImageProperty extends ISpatialImageProperty {
	double getEdmPositionX();
	void setEdmPositionX(double value);
	double getEdmPositionY();
	void setEdmPositionY(double value);
	double getEdmPositionZ();
	void setEdmPositionZ(double value);
	double getEdmRotationX();
	void setEdmRotationX(double value);
	double getEdmRotationY();
	void setEdmRotationY(double value);
	double getEdmRotationZ();
	void setEdmRotationZ(double value);
}
