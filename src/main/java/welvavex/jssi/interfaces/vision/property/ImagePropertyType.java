package welvavex.jssi.interfaces.vision.property;

/**
 * The ImagePropertyType enumeration contains known properties that are bound to a image capture.
 *
 */
public enum ImagePropertyType {
    /**
     * The Serial number of the Image
     */
    SerialNumber,

    /**
     * The Brand of the Image
     */
    Brand,

    /**
     * The model of the Image
     */
    Model,

    /**
     * The Orientation type of the Image
     */
    Orientation,

    /**
     * The CalibrationDate of the Image
     */
    CalibrationDate,

    /**
     * The Lens of the Image
     */
    Lens,

    /**
     * The JpegSettings of the Image
     */
    JpegSettings,

    /**
     * The Aperture of the Image
     */
    Aperture,

    /**
     * The Exposure of the Image
     */
    Exposure,

    /**
     * The WhiteBalance of the Image
     */
    WhiteBalance,

    /**
     * The ExposureCompensation of the Image
     */
    ExposureCompensation,

    /**
     * The Intrinsic of the Image
     */
    Intrinsic,

    /**
     * The Distortion of the Image
     */
    Distortion,

    /**
     * The IntrinsicImage of the Image
     */
    IntrinsicImage,

    /**
     * The CameraSpecs of the Image
     */
    CameraSpecs,

    /**
     * The CameraRelativeToTelescope of the Image
     */
    CameraRelativeToTelescope,

    /**
     * The TelescopeRelativeToInstrument of the Image
     */
    TelescopeRelativeToInstrument,

    /**
     * The IsoSensitivity of the Image
     */
    IsoSensitivity
}
