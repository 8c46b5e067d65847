package welvavex.jssi.interfaces.vision.camera;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;
import welvavex.jssi.interfaces.vision.property.ImagePropertyContainer;
import welvavex.jssi.interfaces.vision.video.IVideoStreamingUpdateListener;

/**
 * ICameraFeatureVideo controls the video streaming of a camera.
 *
 */
public interface ICameraFeatureVideo extends ICameraFeature {

    /**
     * Allows to start a new video stream with configuration.
     * Calling startVideo when a video is already running shall not generate an error. Instead it stops an already existing stream before
     * creating a new one. This allows to reconfigure a running stream on the fly.
     * @param parameters List of capture parameters with corresponding value(s)
     */
    void startVideo(Collection<ICaptureParameter> parameters);

    /**
     * Starts a new video stream with configuration.
     * Calling beginStartVideo when a video is already running shall not generate an error. Instead it stops an already
     * existing stream before creating a new one. This allows to configure a running stream on the
     * fly.
     * @param parameters The capture parameters list.
     * @param callback The function called after success or failure.
     */
    void beginStartVideo(Collection<ICaptureParameter> parameters, AsyncCallback<Void> callback);

    /**
     * Changes an existing video stream configuration. This allows to reconfigure a running stream on the fly.
     *
     * @param parameters List of capture parameters with corresponding value(s)
     */
    void changeVideo(Collection<ICaptureParameter> parameters);

    /**
     * Changes an existing video stream configuration asynchronously.
     * This allows to reconfigure a running stream on the fly.
     * @param parameters The capture parameters list
     * @param callback The function called after success or failure.
     */
    void beginChangeVideo(Collection<ICaptureParameter> parameters, AsyncCallback<Void> callback);

    /**
     * Stops an existing video stream. Calling stopVideo multiple times shall not generate an error.
     */
    void stopVideo();

    /**
     * Stops an existing video stream asynchronously. Calling beginStopVideo multiple times shall not generate an error.
     * @param callback The function called after success or failure.
     */
    void beginStopVideo(AsyncCallback<Void> callback);

    /**
     * Gets actual state of the video streaming. Changes are reported to the streaming state changed listeners.
     *
     * @return Returns state of the video.
     */
    StreamingState getVideoStreamingState();

    /**
     * This function shall return the Calibration data of a picture regarding the size of it.
     * @param imageWidth Image width
     * @param imageHeight Image height
     * @return Returns an ImagePropertyContainer.
     */
    ImagePropertyContainer getImageCalibration(double imageWidth, double imageHeight);

    /**
     * Add the IVideoStreamingUpdate listener to handle the video capture info
     * @param listener Listener for the video update
     */
    void addVideoStreamingUpdateListener(IVideoStreamingUpdateListener listener);

    /**
     * Remove the IVideoStreamingUpdate listener
     * @param listener Listener for the video update
     */
    void removeVideoStreamingUpdateListener(IVideoStreamingUpdateListener listener);

    /**
     * Adds a StreamingStateChanged event handler to the current instance.
     * @param listener A callback to call when the StreamingStateChanged event has been fired. This event shall be fired when streaming state of video has changed.
     */
    void addStreamingStateChangedListener(IStreamingStateChangedListener listener);

    /**
     * Removes a StreamingStateChanged event handler from the current instance.
     * @param listener A callback to call when the StreamingStateChanged event has been fired. This event shall be fired when streaming state of video has changed.
     */
    void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);
}
