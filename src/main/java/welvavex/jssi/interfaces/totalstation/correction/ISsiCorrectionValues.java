/*
 * Returns one instrument error chosen by the interface class the caller passes, already typed to
 * that class.
 */
package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiCorrectionValues extends ISsiInterface
{
  <T extends IInstrumentError> T getError (Class<T> errorType);
}
