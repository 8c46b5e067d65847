package welvavex.jssi.interfaces.vision.property;

/**
 * ICameraProperty shall provide the base for capabilities having static information connected e.g. serial number of a camera.
 * Property have read-only values.
 *
 */
public interface ICameraProperty {

    /**
     * Gets the Camera property Type.
     *
     * @return CameraPropertyType
     */
    CameraPropertyType getCameraPropertyType();
}
