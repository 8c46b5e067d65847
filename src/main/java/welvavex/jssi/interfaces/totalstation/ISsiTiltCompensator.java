package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to enable/disable the tilt compensator of the TS and retrieve their
 * value. The interface can be obtained via the TSInstrument.
 */
public interface ISsiTiltCompensator extends ISsiInterface
{

  /**
   * Begin the retrieval of the status if the tilt compensator is enabled.
   * @param callback Callback object that will be notified at the completion of asynchronous operation.
   */
  void beginGetEnabled (AsyncCallback<Boolean> callback);

  /**
   * Begins enabling/disabling of the tilt compensator.
   * @param isEnabled Pass TRUE to enable the tilt compensator, otherwise FALSE.
   * @param callback Callback object that will be notified at the completion of asynchronous operation.
   */
  void beginSetEnabled (boolean isEnabled, AsyncCallback<Void> callback);

  /**
   * Retrieve the status of the tilt compensator.
   * @return TRUE if the tilt compensator is enabled, otherwise FALSE.
   */
  boolean getEnabled ();

  /**
   * Enable or disable the tilt compensator.
   * @param isEnabled Pass TRUE to enable the tilt compensator, otherwise FALSE.
   */
  void setEnabled (boolean isEnabled);

}
