/*
 * Single-method callback that receives VideoStreamingUpdateEvent objects, so it can be written as
 * a lambda.
 */
package welvavex.jssi.interfaces.vision.video;

public interface IVideoStreamingUpdateListener {
    void videoStreamigUpdate(VideoStreamingUpdateEvent event);
}
