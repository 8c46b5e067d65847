/*
 * Carries one StreamingState, set in the constructor and read through getStreamingState. There is
 * no setter, and null is not rejected.
 */
package welvavex.jssi.interfaces;

/**
 * This event is fired when the streaming state changes.
 */
public class StreamingStateChangedEvent {
	private StreamingState streamingState;

	public StreamingStateChangedEvent(StreamingState streamingState) {
		this.streamingState = streamingState;
	}

	public StreamingState getStreamingState() {
		return streamingState;
	}
}
