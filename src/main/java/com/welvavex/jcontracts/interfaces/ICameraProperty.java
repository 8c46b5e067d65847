/*
 * A camera property that adds a read-only pixel size to the kind reported by
 * ISpatialImageProperty.
 */
package com.welvavex.jcontracts.interfaces;

public interface ICameraProperty extends ISpatialImageProperty {
	double getPixelSize();
}
