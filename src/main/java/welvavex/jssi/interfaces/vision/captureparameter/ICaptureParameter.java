/*
 * Base of capture parameters; getType tells which CaptureParameterType a parameter object is.
 */
package welvavex.jssi.interfaces.vision.captureparameter;

public interface ICaptureParameter {
    CaptureParameterType getType();
}
