/*
 * Two frame decoder kinds, one for H.264 frames and one for JPEG frames.
 */
package welvavex.jssi.interfaces.vision.decoder;

public enum FrameDecoderType {
    FDT_H264,
    FDT_JPEG
}
