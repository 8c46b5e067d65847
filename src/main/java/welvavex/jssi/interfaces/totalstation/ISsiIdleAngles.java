package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Interface to retrieve the idle angle of the TS instrument.
 * The interface can be obtained via the TSInstrument.
 * There are multiple ways for reading the angles:
 * - Do a single read by directly calling the synchronous getIdleAngles method.
 * - Start streaming angles and do streaming reads.
 */
public interface ISsiIdleAngles extends ISsiInterface
{

  /**
   * Registers an event listener for reading idle angles values.
   * @param listener Listener to add.
   * If idle angles streaming is active the listener will be notified with new idle angles value.
   */
  void addIdleAnglesChangedListener (IIdleAnglesChangedListener listener);

  /**
   * Begin to read the idle angles asynchronously.
   * Idle angles streaming has to be active for successful reading.
   * If streaming is not active then an \ref InvalidOperationException is invoked.
   * @param callback The callback object that will be notified at the completion of asynchronous read. idle angles value is delivered as result object.
   */
  void beginGetIdleAngles (AsyncCallback<SphericalAngles> callback);

  /**
   * Begin to start idle angles streaming asynchronously.
   * After the operation was completed successfully streaming is active and idle angles notification and reading should be triggered.
   * @param callback The callback object that will be notified at the completion of asynchronous read.
   */
  void beginStartStreamingIdleAngles (AsyncCallback<Void> callback);

  /**
   * Begin to stop idle angles streaming asynchronously.
   * After the operation was completed successfully streaming is inactive and idle angles notification and reading should not be available.
   * @param callback The callback object that will be notified at the completion of asynchronous read.
   */
  void beginStopStreamingIdleAngles (AsyncCallback<Void> callback);

  /**
   * Read idle angles.
   * Idle angles streaming has to be active for successful reading.
   * If streaming is not active then an \ref InvalidOperationException is invoked.
   * @return current observed idle angles value
   */
  SphericalAngles getIdleAngles ();

  /**
   * Unregisters the given event listener.
   * @param listener Listener to remove.
   */
  void removeIdleAnglesChangedListener (IIdleAnglesChangedListener listener);

  /**
   * Start idle angles streaming.
   * After successful method call streaming is active and idle angles notification and reading should be triggered.
   */
  void startStreamingIdleAngles ();

  /**
   * Stop idle angles streaming.
   * After successful method call streaming is inactive and idle angles notification and reading should not be available.
   */
  void stopStreamingIdleAngles ();

}
