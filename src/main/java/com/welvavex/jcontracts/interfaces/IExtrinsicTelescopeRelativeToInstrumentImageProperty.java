package com.welvavex.jcontracts.interfaces;

/**
 * Read-write pose of the telescope relative to the instrument, with unprefixed position and
 * rotation accessors for the X, Y and Z axes.
 */
public interface IExtrinsicTelescopeRelativeToInstrumentImageProperty extends ISpatialImageProperty {
	double getPositionX();
	void setPositionX(double value);
	double getPositionY();
	void setPositionY(double value);
	double getPositionZ();
	void setPositionZ(double value);
	double getRotationX();
	void setRotationX(double value);
	double getRotationY();
	void setRotationY(double value);
	double getRotationZ();
	void setRotationZ(double value);
}
