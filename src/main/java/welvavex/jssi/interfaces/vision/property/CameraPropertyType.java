package welvavex.jssi.interfaces.vision.property;

/**
 * The CameraPropertyType enumeration contains known properties that are bound to a camera.
 *
 */
public enum CameraPropertyType {

    /**
     * The Serial number of the Camera
     */
    SerialNumber,

    /**
     * The Brand of the Camera
     */
    Brand,

    /**
     * The model of the Camera
     */
    Model,

    /**
     * The CalibrationDate of the Camera
     */
    CalibrationDate,

    /**
     * The Lens of the Camera
     */
    Lens,

    /**
     * The Orientation type of the Camera
     */
    Orientation
}
