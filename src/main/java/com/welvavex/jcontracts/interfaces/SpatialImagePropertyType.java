package com.welvavex.jcontracts.interfaces;

/**
 * One constant for each property kind, plus Unknown; SpatialImageProperty's table pairs each one
 * with a native type value.
 */
public enum SpatialImagePropertyType {
	Unknown,
	Intrinsic,
	IntrinsicCropping,
	IntrinsicDistortion,
	ExtrinsicCameraRelativeToTelescope,
	ExtrinsicEdmRelativeToTelescope,
	ExtrinsicTelescopeRelativeToInstrument,
	Camera
}
