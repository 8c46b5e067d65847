package welvavex.jssi.interfaces.vision.camera;

/**
 * The CameraInformation enumeration contains known camera information.
 *
 */
public enum CameraInformation {
    /**
     * Default camera
     */
    Default,

    /**
     * Camera for special tele channel
     */
    Tele,

    /**
     * Camera for measuring
     */
    Measure,

    /**
     * Camera for workload observation
     */
    Overview,

    /**
     * Camera for shooting a panorama image
     */
    Panorama,

    /**
     * Camera for installation
     */
    Plummet,

    /**
     * Camera for panorama shooting 0 degree row
     */
    UpperRow0Degree,

    /**
     * Camera for panorama shooting 51 degree row
     */
    UpperRow51Degree,

    /**
     * Camera for panorama shooting 103 degree row
     */
    UpperRow103Degree,

    /**
     * Camera for panorama shooting 154 degree row
     */
    UpperRow154Degree,

    /**
     * Camera for panorama shooting 205 degree row
     */
    UpperRow205Degree,

    /**
     * Camera for panorama shooting 257 degree row
     */
    UpperRow257Degree,

    /**
     * Camera for panorama shooting 309 degree row
     */
    UpperRow309Degree,

    /**
     * Camera for panorama shooting 270 degree row
     */
    LowerRow270Degree,

    /**
     * Camera for panorama shooting 315 degree row
     */
    LowerRow315Degree,

    /**
     * Camera for panorama shooting 0 degree row
     */
    LowerRow0Degree,

    /**
     * Camera for panorama shooting 45 degree row
     */
    LowerRow45Degree,

    /**
     * Camera for panorama shooting 90 degree row
     */
    LowerRow90Degree
}
