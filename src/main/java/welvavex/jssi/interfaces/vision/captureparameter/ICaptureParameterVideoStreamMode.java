package welvavex.jssi.interfaces.vision.captureparameter;

import java.util.Collection;

import welvavex.jssi.interfaces.vision.video.VideoStreamMode;

/**
 * Capture parameter for choosing the video stream mode. Callers should check isSupported or
 * listSupportedVideoStreamModes first, because setVideoStreamMode needs a mode the instrument
 * supports.
 */
public interface ICaptureParameterVideoStreamMode extends IVideoCaptureParameter{
    /**
     * Querying supported video stream modes
     * @return must not return null - may throw exceptions
     */
    Collection<VideoStreamMode> listSupportedVideoStreamModes();

    /**
     * Checks if the given value is supported or not.
     * @param videoStreamMode value for testing
     * @return true, if supported
     */
    boolean isSupported(VideoStreamMode videoStreamMode);

    /**
     * Programming the videostream parameter
     * @param videoStreamMode must be one of the supported modes for instrument
     */
    void setVideoStreamMode(VideoStreamMode videoStreamMode);

    /**
     * Querying currently used parameter
     * @return videoStreamMode
     */
    VideoStreamMode getVideoStreamMode();

}
