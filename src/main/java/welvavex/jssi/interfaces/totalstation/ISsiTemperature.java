package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to access the temperature of the TS device.
 * The interface can be obtained via the TSInstrument.
 */
public interface ISsiTemperature extends ISsiInterface
{

  /**
   * Begin an asynchronous retrieval of the temperature fact.
   * @param callback Callback object that will be notified at the completion of asynchronous read.
   */
  void beginGetTemperature (AsyncCallback<Double> callback);

  /**
   * Retrieve temperature fact.
   * @return Temperature fact in degree Celsius.
   */
  double getTemperature ();

}
