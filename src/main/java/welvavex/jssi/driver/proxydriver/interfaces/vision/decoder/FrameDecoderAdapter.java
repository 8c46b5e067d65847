/*
 * Adapts an IFrameDecoderProxy to IFrameDecoder, tagging it with a caller-supplied decoder type;
 * decodeFrame copies data into and out of fresh arrays around the proxy call.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.decoder;

import java.util.Arrays;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IFrameDecoderProxy;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;

public class FrameDecoderAdapter implements IFrameDecoder
{
    IFrameDecoderProxy proxy;
    FrameDecoderType type;

    public FrameDecoderAdapter(IFrameDecoderProxy proxy, FrameDecoderType type)
    {
        this.proxy = proxy;
        this.type = type;
    }

    public FrameDecoderType getType()
    {
        return type;
    }

    public void initDecoder(int imageWidth, int imageHeight)
    {
        proxy.InitDecoder(imageWidth, imageHeight);
    }

    public void closeDecoder()
    {
        proxy.CloseDecoder();
    }

    public long decodeFrame(byte[] streamBuffer, int bytesUsed, byte[] imageBufferOut, int offset)
    {
        // With imageBufferOut of length 100 and offset 20, the proxy gets an 80-byte output array
        // whose whole contents are then copied back to positions 20 through 99; only the first
        // bytesUsed input bytes are passed in, zero-padded if bytesUsed exceeds the stream
        // buffer's length.
        byte[] inBuffer = Arrays.copyOf(streamBuffer, bytesUsed);
        byte[] outBuffer = Arrays.copyOfRange(imageBufferOut, offset, imageBufferOut.length);
        long result = proxy.DecodeFrame(inBuffer, outBuffer);
        System.arraycopy(outBuffer, 0, imageBufferOut, offset, outBuffer.length);
        return result;
    }
}
