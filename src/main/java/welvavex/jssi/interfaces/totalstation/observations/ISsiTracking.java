/*
 * Starts and stops target tracking, either directly or through an AsyncCallback typed to Void, and
 * reports to listeners. Before starting, callers can check which TrackingMode values and ITarget
 * kinds are supported, each alone or the two together. The overloads without a mode leave that
 * choice to the implementation. Tracked observations and state changes go to two separate listener
 * lists, each with its own add and remove method.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

public interface ISsiTracking extends ISsiInterface {
	Collection<TrackingMode> listSupportedTrackingModes();
	boolean isTrackingModeSupported(TrackingMode trackingMode);
	boolean isTargetSupported(ITarget target);
	boolean isTargetSupported(ITarget target, TrackingMode trackingMode);
	void startTracking();
	void startTracking(TrackingMode trackingMode);
	void stopTracking();
	void beginStartTracking(AsyncCallback<Void> callback);
	void beginStartTracking(TrackingMode trackingMode, AsyncCallback<Void> callback);
	void beginStopTracking(AsyncCallback<Void> callback);
	TrackingState getTrackingState();
	void addTrackingObservationsListener(ITrackingObservationsListener listener);
	void removeTrackingObservationsListener(ITrackingObservationsListener listener);
	void addTrackingStateChangedListener(ITrackingStateChangedListener listener);
	void removeTrackingStateChangedListener(ITrackingStateChangedListener listener);
}
