/*
 * Single-method callback that receives a TiltStateChangedEvent, so it can be written as a lambda.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public interface ITiltStateChangedListener {
    void tiltStateChanged(TiltStateChangedEvent event);
}
