/*
 * Measurement parameter with a settable standard deviation and the minimum and maximum limits
 * reported for that value.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IMeasurementParameterDistancePrecision extends IMeasurementParameter {
	double getStandardDeviation();
	void setStandardDeviation(double standardDeviation);
	double getStandardDeviationMinLimit();
	double getStandardDeviationMaxLimit();
}
