/*
 * Single-method callback that receives a TiltChangedEvent, so it can be written as a lambda.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public interface ITiltChangedListener {
    void tiltChanged(TiltChangedEvent event);
}
