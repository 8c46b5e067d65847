/*
 * Callback interface invoked with each RTXInitializationStateUpdate.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

public interface IRTXInitializationStateListener
{
	void onRTXInitializationStateUpdate(RTXInitializationStateUpdate update);
}
