/*
 * Image formats for a capture, from Bmp and Jpeg to raw pixels and H264.
 */
package welvavex.jssi.interfaces.vision.image;

public enum ImageFormatType {
    Bmp,
    Jpeg,
    Raw,
    RGB_Tiff,
    RgbaPixels32NoHeader,
    H264
}
