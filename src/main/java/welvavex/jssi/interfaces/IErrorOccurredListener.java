package welvavex.jssi.interfaces;

/**
 * Listener registered on a sensor for errors outside of a call.
 */
public interface IErrorOccurredListener {

}
