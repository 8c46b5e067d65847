/*
 * Frame rate caps from 5 to 25 frames per second, in steps of five.
 */
package welvavex.jssi.interfaces.vision.video;

public enum FrameRateMaximum {
    Fps05,
    Fps10,
    Fps15,
    Fps20,
    Fps25
}
