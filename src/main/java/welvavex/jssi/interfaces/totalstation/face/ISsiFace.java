package welvavex.jssi.interfaces.totalstation.face;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to control the instrument face and retrieve the current instrument
 * face.
 * The interface can be obtained via the TSInstrument.
 */
public interface ISsiFace extends ISsiInterface
{

  /**
   * Begin an asynchronous change of the TS instrument face position.
   * @param callback Callback object that will be notified at the completion of asynchronous operation.
   */
  void beginChangeFace (AsyncCallback<Void> callback);

  /**
   * Begin an asynchronous retrieval of the current TS instrument face.
   * @param callback Callback object that will be notified at the completion of asynchronous read.
   */
  void beginGetFace (AsyncCallback<InstrumentFace> callback);

  /**
   * Change the position of the TS instrument (circle left <-> circle right face change).
   */
  void changeFace ();

  /**
   * Retrieve the current TS instrument face value.
   * @return Current Instrument Face.
   */
  InstrumentFace getFace ();

  /**
   * Check if specified instrument face is supported.
   * @param instrumentFace Instrument face to check.
   * @return TRUE in case the specified instrument face is supported. Otherwise
   *         FALSE is returned.
   */
  boolean isInstrumentFaceSupported (InstrumentFace instrumentFace);

  /**
   * List supported instrument face states.
   * @return List of supported instrument faces.
   */
  Collection<InstrumentFace> listSupportedInstrumentFaces ();

}
