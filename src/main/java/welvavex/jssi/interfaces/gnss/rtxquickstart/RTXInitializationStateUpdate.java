/*
 * Holds one state, set by the constructor and only read afterwards; a null state is stored and
 * returned unchanged.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * Carries the new RTX initialization state.
 */
public class RTXInitializationStateUpdate
{
	private RTXInitializationState state;

	public RTXInitializationStateUpdate(RTXInitializationState state)
	{
		this.state = state;
	}

	public RTXInitializationState getState()
	{
		return state;
	}
}
