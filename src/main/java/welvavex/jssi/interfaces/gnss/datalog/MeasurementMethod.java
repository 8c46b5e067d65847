package welvavex.jssi.interfaces.gnss.datalog;

/**
 * A measurement method is used to determine the vertical antenna offset. This value is used to compute the position relative to the reference mark.
 *
 */
public enum MeasurementMethod {
	/**
	 * Antenna phase center.
	 */
	AntennaPhaseCenter,

	/**
	 * The measurement method 0.
	 */
	MeasurementMethod0,

	/**
	 * The measurement method 1.
	 */
	MeasurementMethod1,

	/**
	 * The measurement method 2.
	 */
	MeasurementMethod2,

	/**
	 * The measurement method 3.
	 */
	MeasurementMethod3,

	/**
	 * The measurement method 4.
	 */
	MeasurementMethod4,

	/**
	 * The measurement method 5.
	 */
	MeasurementMethod5,

	/**
	 * The measurement method 6.
	 */
	MeasurementMethod6,

	/**
	 * The measurement method 7.
	 */
	MeasurementMethod7,

	/**
	 * The measurement method 8.
	 */
	MeasurementMethod8,

	/**
	 * The measurement method 9.
	 */
	MeasurementMethod9,
}
