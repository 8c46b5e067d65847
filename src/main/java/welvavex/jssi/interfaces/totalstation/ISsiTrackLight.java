package welvavex.jssi.interfaces.totalstation;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to control track light illumination and transmitting mode.
 * The interface can be obtained via the TSInstrument.
 */
public interface ISsiTrackLight extends ISsiInterface
{

  /**
   * Begin asynchronous request for the track light status.
   * @param callback Callback object that will be notified at the completion of asynchronous read.
   */
  void beginGetTrackLightState (AsyncCallback<TrackLightState> callback);

  /**
   * Begin asynchronous setting of the track light.
   * @param trackLightState State to set.
   * @param callback Callback object that will be notified at the completion of asynchronous operation.
   */
  void beginSetTrackLightState (TrackLightState trackLightState, AsyncCallback<Void> callback);

  /**
   * Retrieves the track light status.
   * Supported states will be listed with the method listSupportedTrackLightStates().
   * @return Current track light state.
   */
  TrackLightState getTrackLightState ();

  /**
   * Check if specified track light state is supported.
   * @param trackLightState State to check for support.
   * @return TRUE if the track light state is supported, otherwise it returns FALSE.
   */
  boolean isTrackLightStateSupported (TrackLightState trackLightState);

  /**
   * List all supported track light states.
   * @return List with all supported track light states.
   * Details can be found in the \ref TrackLightState enum.
   */
  Collection<TrackLightState> listSupportedTrackLightStates ();

  /**
   * Setting the track light to a specific state.
   * Supported states will be listed with the method listSupportedTrackLightStates().
   * @param trackLightState State to set.
   */
  void setTrackLightState (TrackLightState trackLightState);

}
