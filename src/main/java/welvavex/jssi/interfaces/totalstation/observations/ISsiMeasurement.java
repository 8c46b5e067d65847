package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/** 
 * interface definition for interface ISsiMeasurement<br> defined by total station device described<br> Interface supports observations acquired from a ISsiMeasurement device. 
 */
public interface ISsiMeasurement extends ISsiInterface{    
    /**
     * Retrieves the current MeasurementState.	
     * @return				The MeasurementState.
     */
    MeasurementState GetMeasurementState();

    /**
     * Add a listener for changes of the MeasurementState.
     * @param listener		The listener for events for change of the MeasurementState.
     */
    void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener);

    /**
     * Remove a listener for changes of the MeasurementState.
     * @param listener	The listener for events for change of the MeasurementState.
     */
    void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener);

    /**
     * Asynchronously cancels the running or queued Measure operation, if supported by the device.<br>
     * Note: some devices might not support canceling of an measurement due to hardware limitation.
     * @param callback					The callback with an AsyncState object.
     */
    void beginCancelMeasure(AsyncCallback<Void> callback);

    /**
     * Asynchronously performs a measurement, e.g. generates an ITSObservationContainer.
     * @param settings					The settings.
     * @param callback					The callback with an AsyncState object.
     */
    void beginMeasure(MeasurementSettings settings,AsyncCallback<TSObservationContainer> callback);

    /**
     * Cancels the running measurement, if supported by the device.<br>
     * Note: some devices might not support canceling of an measurement due to hardware limitation.
     */
    void cancelMeasure();

    /**
     * Get an IMeasurementParameter for requested IMeasurementParameter.
     * @param parameterType				The IMeasurementParameter type to be queried.
     * @return							A parameter instance.
     */
    IMeasurementParameter getMeasurementParameter(MeasurementParameterType parameterType);

    /**
     * Gets a value indicating whether the requested IMeasurementParameter is supported for a given IMeasurementType.
     * @param measurementType			The IMeasurementType to check support for.
     * @param parameterType				The IMeasurementParameter type to be queried.
     * @return							True if the IMeasurementParameter is supported, false otherwise.
     */
    boolean isMeasurementParameterSupported(MeasurementType measurementType,MeasurementParameterType parameterType);

    /**
     * Gets a value indicating whether a given IMeasurementType is supported.
     * @param measurementType			The IMeasurementType to check for.
     * @return			True if the IMeasurementType is supported, false otherwise.
     */
    boolean isMeasurementTypeSupported(MeasurementType measurementType);
    
    /**
     * Lists the IMeasurementParameters that get supported for a given IMeasurementType.
     * @param measurementType			The IMeasurementType to list supported IMeasurementParameters for.
     * @return 							List of IMeasurementParameters that get supported for a given IMeasurementType.
     */
    Collection<IMeasurementParameter> listSupportedMeasurementParameters(MeasurementType measurementType);

    /**
     * Gets the list of supported MeasurementType for this measurement.
     * @return			List of MeasurementType  for this measurement.
     */
    Collection<MeasurementType> listSupportedMeasurementTypes();
    
    /**
     * Synchronously performs a measurement, e.g. generates an ITSObservationContainer.<br>
     * @param settings					The settings.
     * @return									The generated ITSObservationContainer.
     */
    TSObservationContainer measure(MeasurementSettings settings);
}
