/*
 * Callback invoked with a StreamingStateChangedEvent that carries the new StreamingState.
 */
package welvavex.jssi.interfaces;

public interface IStreamingStateChangedListener {

	void streamigStateChanged(StreamingStateChangedEvent event);
}
