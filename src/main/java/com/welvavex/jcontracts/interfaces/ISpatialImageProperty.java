/*
 * Every property contract extends this interface, so any instance can report its kind through
 * getType.
 */
package com.welvavex.jcontracts.interfaces;

/**
 * A spatial property of an image (camera calibration contract).
 */
public interface ISpatialImageProperty {
	SpatialImagePropertyType getType();
}
