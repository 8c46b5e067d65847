/*
 * Single-method callback that receives a TurnToStateChangedEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public interface ITurnToStateChangedListener {
    void turnToStateChanged(TurnToStateChangedEvent event);
}
