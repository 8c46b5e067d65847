package welvavex.jssi.interfaces.vision.camera;

import welvavex.jssi.interfaces.vision.property.CameraPropertyType;
import welvavex.jssi.interfaces.vision.property.ICameraProperty;

/**
 * ICamera shall provide the base capabilities of a camera. There are 2
 * concepts, : objects supporting property objects and objects supporting
 * feature objects. Property are read-only data and they reference the
 * supporter(ICamera). Feature are capabilities and they have no mention on the
 * supporter itself.
 *
 */
public interface ICamera {
	/**
	 * The CameraInformation.
	 *
	 * @return CameraInformation
	 */
	CameraInformation getCameraInfo();

	/**
	 * Get feature from camera.
	 * If HasFeature(CameraFeatureType) returns true, then InterfaceCapability here shall be non-null object.
	 *
	 * @param type
	 *            Interface capability type.
	 * @return Type based on value.
	 */
	ICameraFeature getFeature(CameraFeatureType type);

	/**
	 * This function shall return a property object depending on the CameraPropertyType type.
	 * @param type The type of the property must match with the requested type.
	 * @return Returns a property / null.
	 */
	ICameraProperty getProperty(CameraPropertyType type);

	/**
	 * This function shall return true if the specified property exists.
	 * @param type Type in question.
	 * @return True if the property exists.
	 */
	boolean hasProperty(CameraPropertyType type);

	/**
	 * This function shall return true if the specified feature is supported.
	 * @return True if the feature is supported.
	 *
	 * @param type
	 *            Type in question.
	 */
	boolean hasFeature(CameraFeatureType type);
}
