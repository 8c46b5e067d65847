package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

/**
 * Interface for tilted measurements. It mirrors the listener, streaming-state and start and stop
 * methods of ISsiPositioning, but starts from a publishing interval instead of
 * PositioningSettings, and it adds the tilt sensor calibration state. Updates arrive through the
 * same IPositionListener type, so one listener can be added to both. AbstractPositionListener
 * removes itself only from an ISsiPositioning, never from this interface.
 */
public interface ISsiTiltedMeasurement extends ISsiInterface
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
	 * Tells the calling listener if the tilted measurement is started or not.
	 * @return StreamingState.
	 */
	StreamingState getStreamingState();
	
	/**
	 * Start the tilted measurement.
	 * @param interval the interval with which the results should be published 
	 */
	void startPositioning(double interval);
	
	/**
	 * Stop the tilted measurement.
	 */
	void stopPositioning();
	   
	/**
	 * Asynchronous method to start the tilted measurement. The callback is called when the start is finished.
	 * @param callback the callback function which is called after success or failure of the operation.
	 * @param interval the interval with which the results should be published 
	 */
    void beginStartPositioning(double interval, AsyncCallback<Void> callback);

    /**
     * Asynchronous method to stop the tilted measurement. The callback is called when the stop is finished. 
	 * @param callback the callback function which is called after success or failure of the operation.
	 */
	void beginStopPositioning(AsyncCallback<Void> callback);
    
    /**
     * Retrieves the calibration state of the tilt sensor.
     * @return the calibration state of the tilt sensor.
     */
    TiltSensorCalibrationState getTiltSensorCalibrationState();
    
    /**
	 * Asynchronous method to retrieve the calibration state of the tilt sensor.
	 * @param callback the callback function which is called after success or failure of the operation. 
	 */
    void beginGetCalibrationState(AsyncCallback<TiltSensorCalibrationState> callback);
}
