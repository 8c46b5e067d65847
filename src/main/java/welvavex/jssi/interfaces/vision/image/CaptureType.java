/*
 * Only one capture kind, Image, which ICapture.getCaptureType reports.
 */
package welvavex.jssi.interfaces.vision.image;

public enum CaptureType {
    Image
}
