package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to control the reticle illumination and reading the values.
 * The interface can be obtained via the TSInstrument.
 */
public interface ISsiReticle extends ISsiInterface
{

  /**
   * Begin an asynchronous request for the reticle illumination.
   * @param callback Callback object that will be notified at the completion of asynchronous read.
   */
  void beginGetReticleBrightness (AsyncCallback<Integer> callback);

  /**
   * Sets the reticle illumination.
   * @param reticleBrightness Brightness to be set.
   * @param callback Callback object that will be notified at the completion of asynchronous operation.
   */
  void beginSetReticleBrightnesss (int reticleBrightness, AsyncCallback<Void> callback);

  /**
   * Retrieves the reticle illumination.
   * @return Reticle brightness value.
   */
  int getReticleBrightness ();

  /**
   * Sets the reticle illumination.
   * @param reticleBrightness Brightness to be set.
   */
  void setReticleBrightness (int reticleBrightness);

}
