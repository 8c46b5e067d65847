package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

/**
 * ISsiPositioning is the interface for retrieving the actual position information.
 */
public interface ISsiPositioning extends ISsiInterface
{
	/**
	 * Adds a positioning listener to get position updates.
	 * @param listener the listener for the position updates. 
	 */
    void addPositionListener(IPositionListener listener);

    /**
	 * Removes a positioning listener.
	 * @param listener the listener which should be removed 
	 */
    void removePositionListener(IPositionListener listener);
    
    /**
     * Adds a listener, which is notified about streaming state updates.
     * @param handler the listener which is added.
     */
    void addStreamingStateChangedListener(IStreamingStateChangedListener handler);
 
    /**
     * Removes the listener from streaming state updates.
     * @param handler the listener which is removed.
     */
    void removeStreamingStateChangedListener(IStreamingStateChangedListener handler);

    /**
     * Tells the calling listener if the positioning is started or not.
     * @return StreamingState.
     */
    StreamingState getStreamingState();
    
    /**
     * Start the positioning.
     * May throw a SsiException if the settings contain wrong values.
     * @param settings the information how to set the positioning (Difference and RTK correction settings). 
     */
    void startPositioning(PositioningSettings settings);
    
    /**
     * Stop the positioning.
     */
    void stopPositioning();
    
    /**
     * Asynchronous method to start positioning. The callback is called when the start is finished.
     * @param settings the information how to set the positioning (Difference and RTK correction settings).
     * @param callback the callback function which is called after success or failure of the operation.
     */
    void beginStartPositioning(PositioningSettings settings, AsyncCallback<Void> callback);
	
	/**
     * Asynchronous method to stop positioning. The callback is called when the stop is finished. 
	 * @param callback the callback function which is called after success or failure of the operation.
	 */
    void beginStopPositioning(AsyncCallback<Void> callback);
    
    /**
     * Returns a list of all supported positioning parameters.
     * @return the list of parameters.
     */
    Collection<PositioningParameterType> listSupportedPositioningParameterTypes();
    
    /**
     * Retrieves a selected positioning parameter.
     * @param type The parameter type to return.
     * @return the positioning parameter.
     */
    IPositioningParameter createPositioningParameter(PositioningParameterType type);
    
    /**
     * Checks if a positioning parameter is supported. 
     * @param type The parameter type to check.
     * @return true if the parameter is supported, false is not supported.
     */
    boolean isSupported(PositioningParameterType type);
    
}
