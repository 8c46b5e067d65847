package welvavex.jssi.interfaces.totalstation.correction;

/**
 * An instrument error, as read through ISsiCorrectionValues.
 */
public interface IInstrumentError
{
}
