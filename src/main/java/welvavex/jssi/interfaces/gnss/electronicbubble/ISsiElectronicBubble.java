package welvavex.jssi.interfaces.gnss.electronicbubble;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The ISsiElectronicBubble provides programmatic access to the electronic bubble hardware.
 */
public interface ISsiElectronicBubble extends ISsiInterface 
{		
	/**
	 * Establishes a handler to receive synchronous or asynchronous (the call returned immediately) notifications when an electronic bubble state has changed.
	 * @param handler
	 *            an event handler that will be called once the electronic bubble state has changed
	 */    
	void addElectronicBubbleStateListener(IElectronicBubbleStateListener handler);

	/**
	 * Removes an handler that was receiving synchronous or asynchronous (the call returned immediately) notifications when the electronic bubble has changed.
	 * @param handler 
	 *            a previously added event handler
	 */
	void removeElectronicBubbleStateListener(IElectronicBubbleStateListener handler);
	
	/**
	 * Gets the actual state of the electronic bubble.
	 * @return 
	 *   Returns the actual state of the electronic bubble. 
	 * @throws SsiException
	 */
	ElectronicBubbleState getElectronicBubbleState();
	
	/**
	 * Establishes a handler to receive synchronous or asynchronous (the call returned immediately) notifications when there are new tilt values available.
	 * @param handler 
	 *            an event handler that will be called once there are new tilt values
	 */    
	void addTiltValuesListener(ITiltValuesListener handler);

	/**
	 * Removes an handler that was receiving synchronous or asynchronous (the call returned immediately) notifications when there are new tilt values available.
	 * @param handler 
	 *            a previously added event handler
	 */    
	void removeTiltValuesListener(ITiltValuesListener handler);

	/**
	 * Gets the actual tilt values.
	 * @return 
	 *   Returns the actual tilt values.
	 * @throws SsiException
	 */
	TiltValues getTiltValues();

	/**
	 * Begins an asynchronous operation to request the actual tilt values. 
	 * @param callback 
	 *   The Callback object that is invoked when the operation completes. The callback method is run on the UI thread. 
	 */
	void beginGetTiltValues(AsyncCallback<TiltValues> callback);
	
	/**
	 * Starts streaming tilt values.
	 * @throws SsiException  Can fail with an SsiException with the messages:  
				{@link ErrorConstants.SERVER_RETRY}
				{@link ErrorConstants.SERVER_CLIENT_COMMUNICATION}
				{@link ErrorConstants.SERVER_TIMEOUT}
				{@link ErrorConstants.SERVER_BUSY}
				{@link ErrorConstants.SERVER_GNSS_WAIT}
	 */
    void startStreamingTiltValues();
     
    /**
  	 * Stops streaming tilt values.
  	 */
  	void stopStreamingTiltValues();
    
    /**
     * Begins an asynchronous operation to start streaming tilt values.
     * @param callback 
     *   The Callback object that is invoked when the operation completes. The callback method is run on the UI thread. 
     */ 
    void beginStartStreamingTiltValues(AsyncCallback<Void> callback);
    
    /**
     * Begins an asynchronous operation to stop streaming tilt values.
     * @param callback 
     *   The Callback object that is invoked when the operation completes. The callback method is run on the UI thread. 
     */
    void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
    
    /**
     * Determines the date of the last calibration and if the regular have been performed in time.
     * @return The information about regular calibration {@link CalibrationAgeInformation}. 
     */
    CalibrationAgeInformation getCalibrationAgeInformation();
    
    /**
     * This method starts the asynchronous operation to get the date of last calibration and get the information whether the regular calibration was performed in time.
     * @param callback the callback which is called after success or failure of the operation.
     */
    void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback);
    
    /**
     * Sets a limit when the electronic bubble should be recalibrated
     * @param recalibrationAgeLimitInDays The recalibration age limit in days.
     */
    void setCalibrationAgeLimit(int recalibrationAgeLimitInDays);

    /**
     * Sets a limit when the electronic bubble should be recalibrated
     * @param recalibrationAgeLimitInDays The recalibration age limit in days.
     * @param callback the callback which is called after success or failure of the operation.
     */
    void beginSetCalibrationAgeLimit(int recalibrationAgeLimitInDays, AsyncCallback<Void> callback);
    
}
