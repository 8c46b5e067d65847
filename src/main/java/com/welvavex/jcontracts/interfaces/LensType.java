package com.welvavex.jcontracts.interfaces;

/**
 * The two lens kinds a distortion property can hold; LensTypeMap pairs each one with a native
 * value.
 */
public enum LensType {
	RectilinearLens,
	FThetaLens
}
