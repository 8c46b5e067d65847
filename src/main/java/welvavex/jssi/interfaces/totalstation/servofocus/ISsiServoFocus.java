/*
 * Sets the focus to a distance either with SetFocusDistance or with beginSetFocusDistance, whose
 * AsyncCallback is typed to Void because no value comes back.
 */
package welvavex.jssi.interfaces.totalstation.servofocus;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Controls the servo focus of the instrument.
 */
public interface ISsiServoFocus extends ISsiInterface {
    void SetFocusDistance(double distance);
    void beginSetFocusDistance(double distance, AsyncCallback<Void> callback);
}
