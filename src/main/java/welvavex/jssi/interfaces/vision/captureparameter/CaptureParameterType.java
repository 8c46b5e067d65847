/*
 * Every kind of capture parameter; camera features list, check and create parameters by these
 * values.
 */
package welvavex.jssi.interfaces.vision.captureparameter;

public enum CaptureParameterType {
    Brightness,
    Focus,
    Frame,
    FrameRateMaximum,
    ImageFormat,
    ImageResolution,
    OpticalZoom,
    Sharpness,
    VideoDigitalZoom,
    VideoResolution,
    VideoStreamMode,
    VideoStream,
    WhiteBalance,
    TransferType
}
