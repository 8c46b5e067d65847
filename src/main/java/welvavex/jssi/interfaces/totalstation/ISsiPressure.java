package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to access the pressure of the TS device.
 * The interface can be obtained via the TSInstrument.
 */
public interface ISsiPressure extends ISsiInterface
{

  /**
   * Begin an asynchronous request for the measured pressure fact.
   * @param callback Callback object that will be notified at the completion of asynchronous read.
   */
  void beginGetPressure (AsyncCallback<Double> callback);

  /**
   * Retrieve pressure fact.
   * @return Pressure fact in hPa.
   */
  double getPressure ();

}
