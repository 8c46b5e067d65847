/*
 * Starting and Stopping sit as transitional states between NotStreaming and Streaming.
 */
package welvavex.jssi.interfaces;

public enum StreamingState {
	NotStreaming,
	Starting,
	Stopping,
	Streaming
}
