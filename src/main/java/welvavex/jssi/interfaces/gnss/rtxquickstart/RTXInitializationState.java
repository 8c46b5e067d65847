/*
 * RTX initialization states, carried by RTXInitializationStateUpdate.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

public enum RTXInitializationState
{
	Initializable,
	Initialized,
	Initializing,
	NotInitializable
}
