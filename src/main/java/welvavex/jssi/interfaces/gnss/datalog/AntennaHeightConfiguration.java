package welvavex.jssi.interfaces.gnss.datalog;

/**
 * A configuration of antenna height and a measurement method.
 *
 */
public class AntennaHeightConfiguration {
	private double antennaHeight;
	private MeasurementMethod measurementMethod;

	/**
	 * Gets an instance of the AntennaHeightConfiguration class.
	 *
	 * @param antennaHeight     Antenna height in meters.
	 * @param measurementMethod Antenna measurement method.
	 */
	public AntennaHeightConfiguration(double antennaHeight, MeasurementMethod measurementMethod) {
		// No validation: any height, including negative or NaN, and a null method are stored as
		// given.
		this.measurementMethod = measurementMethod;
		this.antennaHeight = antennaHeight;
	}

	/**
	 * Gets the antenna height in meters.
	 *
	 * @return The antenna height in meters.
	 */
	public double getAntennaHeight() {
		return antennaHeight;
	}

	/**
	 * Sets the antenna height in meters.
	 *
	 * @param value The antenna height in meters.
	 */
	public void setAntennaHeight(double value) {
		// Instances are mutable and shared by reference, for example by SurveyLogConfiguration, so
		// changes here are seen by every holder.
		this.antennaHeight = value;
	}

	/**
	 * Gets the measurement method.
	 *
	 * @return The measurement method.
	 */
	public MeasurementMethod getMeasurementMethod() {
		return measurementMethod;
	}

	/**
	 * Sets the antenna height measurement method.
	 *
	 * @param value The Measurement method.
	 */
	public void setMeasurementMethod(MeasurementMethod value) {
		this.measurementMethod = value;
	}
}
