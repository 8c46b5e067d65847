/*
 * Two transport modes for a video stream: UDP or RTP.
 */
package welvavex.jssi.interfaces.vision.video;

public enum VideoStreamMode {
    VSM_UDP,
    VSM_RTP
}
