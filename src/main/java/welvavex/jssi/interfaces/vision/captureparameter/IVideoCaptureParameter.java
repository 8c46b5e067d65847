/*
 * Empty subtype of ICaptureParameter that marks parameters as video parameters.
 */
package welvavex.jssi.interfaces.vision.captureparameter;

public interface IVideoCaptureParameter extends ICaptureParameter {
}
