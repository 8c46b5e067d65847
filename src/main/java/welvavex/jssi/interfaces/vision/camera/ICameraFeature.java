/*
 * Each feature reports its CameraFeatureType and the CaptureParameterType values it accepts. A
 * caller checks a type with isSupported, creates a parameter object for it, sets that object up,
 * and passes it to the feature's capture calls.
 */
package welvavex.jssi.interfaces.vision.camera;

import java.util.Collection;

import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;

/**
 * A feature of a camera (image, video, ...), created with the capture parameters it supports.
 */
public interface ICameraFeature {
	CameraFeatureType getFeatureType();
	Collection<CaptureParameterType> listSupportedCaptureParameterTypes();
	boolean isSupported(CaptureParameterType type);
	ICaptureParameter createCaptureParameter(CaptureParameterType type);
}
