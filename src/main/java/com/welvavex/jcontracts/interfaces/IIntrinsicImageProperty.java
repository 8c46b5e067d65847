package com.welvavex.jcontracts.interfaces;

/**
 * Read-only image size in whole pixels, plus the principal distance and the principal point column
 * and row as fractional pixel values.
 */
public interface IIntrinsicImageProperty extends ISpatialImageProperty {
	int getWidthInPixel();
	int getHeightInPixel();
	double getPrincipalDistanceInPixel();
	double getPrincipalPointColumnInPixel();
	double getPrincipalPointRowInPixel();
}
