/*
 * Reads the instrument's tilt once, either directly or through an AsyncCallback that carries a
 * LevelTilt, or streams tilt values to the tilt listeners between a start call and a stop call. A
 * separate listener list reports TiltState changes, and callers can check beforehand which states
 * the instrument supports.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiTilt extends ISsiInterface {
    Collection<TiltState> listSupportedTiltStates();
    boolean isTiltStateSupported(TiltState tiltState);
    LevelTilt getTilt();
    void beginGetTilt(AsyncCallback<LevelTilt> callback);
    void startStreamingTiltValues();
    void beginStartStreamingTiltValues(AsyncCallback<Void> callback);
    void stopStreamingTiltValues();
    void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
    void addTiltChangedListener(ITiltChangedListener listener);
    void removeTiltChangedListener(ITiltChangedListener listener);
    void addTiltStateChangedListener(ITiltStateChangedListener listener);
    void removeTiltStateChangedListener(ITiltStateChangedListener listener);
}
