/*
 * Holds one image capture, set when the event is built and only read afterwards.
 */
package welvavex.jssi.interfaces.vision.video;

import welvavex.jssi.interfaces.vision.image.IImageCapture;

/**
 * Carries the image of the latest video frame.
 */
public class VideoStreamingUpdateEvent {
    /**
     * Not final, but only the constructor assigns it and no setter exists; a null capture is
     * stored as given.
     */
    private IImageCapture capture;

    public VideoStreamingUpdateEvent(IImageCapture capture) {
        this.capture = capture;
    }

    public IImageCapture getCapture() {
        return capture;
    }
}
