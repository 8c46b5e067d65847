/*
 * Set up with initDecoder for an image size, fed frames with decodeFrame, and released with
 * closeDecoder.
 */
package welvavex.jssi.interfaces.vision.decoder;

/**
 * Decodes the frames of a video stream into images.
 */
public interface IFrameDecoder {
    FrameDecoderType getType();
    void initDecoder(int imageWidth, int imageHeight);
    void closeDecoder();
    long decodeFrame(byte[] streamBuffer, int bytesUsed, byte[] imageBufferOut, int offset);
}
