package welvavex.jssi.interfaces.vision.captureparameter;

import welvavex.jssi.interfaces.vision.video.FrameRateMaximum;
import welvavex.jssi.interfaces.vision.video.VideoStreamMode;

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
