/*
 * Base of capture results; getCaptureType tells which CaptureType a result holds.
 */
package welvavex.jssi.interfaces.vision.image;

public interface ICapture {
    CaptureType getCaptureType();
}
