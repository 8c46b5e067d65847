package welvavex.jssi.interfaces.power;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Power queries come as a synchronous call and a begin* asynchronous pair. Sources are returned as
 * IPowerSource, and getPowerSourceType gives their kind. A listener passed to
 * addCurrentPowerSourceChangedListener is taken off again by passing the same instance to
 * removeCurrentPowerSourceChangedListener.
 */
public interface ISsiPower extends ISsiInterface {
	
	/**
	 * Add an listener when the power source changes.
	 * 
	 *@param listener
	 *            The listener
	 *            
	 */
	void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);
	
	/**
	 * Gets a list of available power sources.
	 * 
	 * @return the collection of all power sources
	 */
	Collection<IPowerSource> getPowerSources();
	
	/**
	 * Gets a list of available power sources asynchronously.
	 * 
	 * @param callback
	 * 				The callback to indicate completion and return the 
	 * 				collection of power sources.
	 * 
	 * 
	 */
	void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> callback);
	
	/**
	 * Gets the current power source.
	 * 
	 * @return the current power source
	 * 
	 */
	IPowerSource getCurrentPowerSource();
	
	/**
	 * Gets the current power source asynchronously.
	 * 
	 * @param callback
	 * 				The callback to indicate completion and return the 
	 * 				current power source.
	 * 
	 * 
	 */
	void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> callback);
	
	/**
	 * Remove an listener when the power source changes.
	 * 
	 *@param listener
	 *            The listener
	 *            
	 */
	void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);
}
