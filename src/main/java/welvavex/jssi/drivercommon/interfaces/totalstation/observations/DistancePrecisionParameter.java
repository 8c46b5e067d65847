/*
 * Holds a distance-precision measurement parameter: a standard deviation and the lower and upper
 * bounds it may be set to, reported under the DistancePrecision parameter type. The constructor
 * stores all three values without checking them. Only later calls to setStandardDeviation enforce
 * the range.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementParameterDistancePrecision;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterType;

public class DistancePrecisionParameter implements IMeasurementParameterDistancePrecision {

    /**
     * These fields have package access, so code in the same package can assign them directly and
     * skip the range check in setStandardDeviation.
     */
    double standardDeviation;
    double standardDeviationMinLimit;
    double standardDeviationMaxLimit;

    public DistancePrecisionParameter(double standardDeviation, double standardDeviationMinLimit, double standardDeviationMaxLimit) {
        this.standardDeviation = standardDeviation;
        this.standardDeviationMinLimit = standardDeviationMinLimit;
        this.standardDeviationMaxLimit = standardDeviationMaxLimit;
    }

    @Override
    public MeasurementParameterType getMeasurementParameterType() {
        return MeasurementParameterType.DistancePrecision;
    }

    @Override
    public void setStandardDeviation(double standardDeviation) {
        // Both bounds are inclusive. With limits 0.5 and 5.0, a value of 5.0 is stored, while 5.01
        // throws and leaves the previous value unchanged.
        if((standardDeviation > this.standardDeviationMaxLimit) || (standardDeviation < this.standardDeviationMinLimit)) {
            // The exception carries error code -1, which SsiException.getMessage appends in
            // parentheses after the text.
            throw new SsiException("standardDeviation must >=" + standardDeviationMinLimit +"and <=" + standardDeviationMaxLimit, -1);
        } else {
            this.standardDeviation = standardDeviation;
        }
    }

    @Override
    public double getStandardDeviation() {
        return this.standardDeviation;
    }

    @Override
    public double getStandardDeviationMinLimit() {
        return this.standardDeviationMinLimit;
    }

    @Override
    public double getStandardDeviationMaxLimit() {
        return this.standardDeviationMaxLimit;
    }
}
