package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.InvalidParameterException;

/** 
 * Settings to be used for a measurement.
 */
public class MeasurementSettings {
    /** 
     * The MeasurementType to be used for a measurement.
     */
    private MeasurementType measurementType;
    /** 
     * The IMeasurementParameters to be used for a measurement.
     */
    private Collection<IMeasurementParameter> parameters = new ArrayList<IMeasurementParameter>();

    
    /** 
     * Constructor
     * @param measurementType					MeasurementType for measurement
     */
    public MeasurementSettings(MeasurementType measurementType) {
        // Null is rejected with code -1, so every settings object has a measurement type.
        if (measurementType == null)
            throw new InvalidParameterException("measurementType must not be null", -1);
        this.measurementType = measurementType;
    }

    /** 
     * Constructor
     * @param measurementType					MeasurementType for measurement
     * @param parameters						IMeasurementParameters for measurement, must be distinct per IMeasurementParameterType e.g. only 1 accuracy etc.
     */
    public MeasurementSettings(MeasurementType measurementType, Collection<IMeasurementParameter> parameters) {
        this(measurementType);
        if (parameters == null)
            throw new InvalidParameterException("parameters must not be null", -1);
        // Each parameter is also counted against itself, so a count above 1 means a duplicate.
        // Types are compared by reference, so two distinct type objects with equal names pass. An
        // empty collection is accepted.
        for (IMeasurementParameter p : parameters) {
            // count parameters sharing the same parameter type as p
            int query = 0;
            for(IMeasurementParameter p2 : parameters) {
                if (p.getMeasurementParameterType() == p2.getMeasurementParameterType())
                    ++query;
            }
            if (1 < query)
                throw new InvalidParameterException("parameters must be disinct per IMeasurementParameterType", -1);
        }
        // The caller's collection is kept by reference, not copied, so later changes to it show
        // through getMeasurementParameters.
        this.parameters = parameters;
    }
  

    /** 
     * Gets the MeasurementType for a measurement. 
     * @return		The MeasurementType
     */
    public MeasurementType getMeasurementType() {
        return this.measurementType;
    }

    /** 
     * Gets the IMeasurementParameters for a measurement.
     * @return		Collection of IMeasurementParameters
     */
    public Collection<IMeasurementParameter> getMeasurementParameters() {
        return this.parameters;
    }
}
