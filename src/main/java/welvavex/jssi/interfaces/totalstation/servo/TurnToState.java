/*
 * Two-valued flag telling whether a turn-to move is running.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public enum TurnToState {
    NotTurning,
    Turning
}
