package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Enum-like wrapper whose int values must match the native interface type enumeration; the name
 * string only feeds toString.
 */
public final class SsiInterfaceTypeProxy {
	/**
	 * Values come from declaration order. Each one-argument constructor takes swigNext and then
	 * increments it, so this constant is 0, IT_SsiServiceInfo is 1 and IT_SsiSessionInfo is 47.
	 * Inserting or reordering a constant shifts every value after it.
	 */
	public final static SsiInterfaceTypeProxy IT_SsiSensorProperties = new SsiInterfaceTypeProxy("IT_SsiSensorProperties"); //< Interface for sensor properties
	public final static SsiInterfaceTypeProxy IT_SsiServiceInfo = new SsiInterfaceTypeProxy("IT_SsiServiceInfo"); //< Interface for servce information properties
	public final static SsiInterfaceTypeProxy IT_SsiInstrumentAccuracies = new SsiInterfaceTypeProxy("IT_SsiInstrumentAccuracies"); //< Interface for instrument accuracies
	public final static SsiInterfaceTypeProxy IT_SsiPpmCorrectionParameter = new SsiInterfaceTypeProxy("IT_SsiPpmCorrectionParameter"); //< Interface for PPM correction parameters
	public final static SsiInterfaceTypeProxy IT_SsiRadioConfiguration = new SsiInterfaceTypeProxy("IT_SsiRadioConfiguration"); //< Interface for radio instrument configuration
	public final static SsiInterfaceTypeProxy IT_SsiRadioConfigurationBeta = new SsiInterfaceTypeProxy("IT_SsiRadioConfigurationBeta"); //< Interface for radio instrument configuration
	public final static SsiInterfaceTypeProxy IT_SsiWifiConfiguration = new SsiInterfaceTypeProxy("IT_SsiWifiConfiguration"); //< Interface for WiFi Configuration
	public final static SsiInterfaceTypeProxy IT_SsiStartupConfiguration = new SsiInterfaceTypeProxy("IT_SsiStartupConfiguration"); //< Interface for startup configuration
	public final static SsiInterfaceTypeProxy IT_SsiAntenna = new SsiInterfaceTypeProxy("IT_SsiAntenna"); //< Interface for antennas of the instrument
	public final static SsiInterfaceTypeProxy IT_SsiCommunicationQualityBeta = new SsiInterfaceTypeProxy("IT_SsiCommunicationQualityBeta"); //< Interface for for signal quality of different components in the instrument
	public final static SsiInterfaceTypeProxy IT_SsiDisplay = new SsiInterfaceTypeProxy("IT_SsiDisplay"); //< Interface for display
	public final static SsiInterfaceTypeProxy IT_SsiFirmwareUpdate = new SsiInterfaceTypeProxy("IT_SsiFirmwareUpdate"); //< Interface for updating firmware
	public final static SsiInterfaceTypeProxy IT_SsiPower = new SsiInterfaceTypeProxy("IT_SsiPower"); //< Interface for power of different components in the instrument
	public final static SsiInterfaceTypeProxy IT_SsiPressure = new SsiInterfaceTypeProxy("IT_SsiPressure"); //< Interface for pressure sensor in the instrument
	public final static SsiInterfaceTypeProxy IT_SsiTemperature = new SsiInterfaceTypeProxy("IT_SsiTemperature"); //< Interface for instrument temperature properties and temperature sensor configruation
	public final static SsiInterfaceTypeProxy IT_SsiOptionCode = new SsiInterfaceTypeProxy("IT_SsiOptionCode"); //< Interface for option code
	public final static SsiInterfaceTypeProxy IT_SsiSatellites = new SsiInterfaceTypeProxy("IT_SsiSatellites"); //< Interface for satellites
	public final static SsiInterfaceTypeProxy IT_SsiIdleAngles = new SsiInterfaceTypeProxy("IT_SsiIdleAngles"); //< Interface for reading angles when instrument is idle
	public final static SsiInterfaceTypeProxy IT_SsiTilt = new SsiInterfaceTypeProxy("IT_SsiTilt"); //< Interface for tilt sensor
	public final static SsiInterfaceTypeProxy IT_SsiTiltCompensator = new SsiInterfaceTypeProxy("IT_SsiTiltCompensator"); //< Interface for tilt compensator
	public final static SsiInterfaceTypeProxy IT_SsiCalibration = new SsiInterfaceTypeProxy("IT_SsiCalibration");  //< Interface for Calibration
	public final static SsiInterfaceTypeProxy IT_SsiElectronicBubble = new SsiInterfaceTypeProxy("IT_SsiElectronicBubble"); //< Interface for electronic bubble
	public final static SsiInterfaceTypeProxy IT_SsiCorrectionValues = new SsiInterfaceTypeProxy("IT_SsiCorrectionValues"); //< Interface for correction values
	public final static SsiInterfaceTypeProxy IT_SsiStatusLight = new SsiInterfaceTypeProxy("IT_SsiStatusLight");  //< Interface for status light sensor
	public final static SsiInterfaceTypeProxy IT_SsiTrackLight = new SsiInterfaceTypeProxy("IT_SsiTrackLight");  //< Interface for TrackLight
	public final static SsiInterfaceTypeProxy IT_SsiReticle = new SsiInterfaceTypeProxy("IT_SsiReticle");  //< Interface for reticle
	public final static SsiInterfaceTypeProxy IT_SsiHorizontalAngleAdjustment = new SsiInterfaceTypeProxy("IT_SsiHorizontalAngleAdjustment"); //< Interface for horizontal angle adjustment
	public final static SsiInterfaceTypeProxy IT_SsiServo = new SsiInterfaceTypeProxy("IT_SsiServo"); //< Interface for servos
	public final static SsiInterfaceTypeProxy IT_SsiServoFocus = new SsiInterfaceTypeProxy("IT_SsiServoFocus"); //< Interface for Servo Focus	
	public final static SsiInterfaceTypeProxy IT_SsiFace = new SsiInterfaceTypeProxy("IT_SsiFace"); //< Interface for instrument faces
	public final static SsiInterfaceTypeProxy IT_SsiJoystick = new SsiInterfaceTypeProxy("IT_SsiJoystick"); //< Interface for joystick
	public final static SsiInterfaceTypeProxy IT_SsiTargets = new SsiInterfaceTypeProxy("IT_SsiTargets");  //< Interface for targets 
	public final static SsiInterfaceTypeProxy IT_SsiTargetAiming = new SsiInterfaceTypeProxy("IT_SsiTargetAiming");  //< Interface for target aiming process
	public final static SsiInterfaceTypeProxy IT_SsiSearch = new SsiInterfaceTypeProxy("IT_SsiSearch");  //< Interface for search process
	public final static SsiInterfaceTypeProxy IT_SsiMultiTargetSearch = new SsiInterfaceTypeProxy("IT_SsiMultiTargetSearch");  //< Interface for multi target search process
	public final static SsiInterfaceTypeProxy IT_SsiMeasurement = new SsiInterfaceTypeProxy("IT_SsiMeasurement");  //< Interface for taking measurements 
	public final static SsiInterfaceTypeProxy IT_SsiTracking = new SsiInterfaceTypeProxy("IT_SsiTracking");  //< Interface for tracking process
	public final static SsiInterfaceTypeProxy IT_SsiRTKSurvey = new SsiInterfaceTypeProxy("IT_SsiRTKSurvey");  //< Interface for RTK survey process
	public final static SsiInterfaceTypeProxy IT_SsiRTKInitialization = new SsiInterfaceTypeProxy("IT_SsiRTKInitialization"); //< Interface to start RTK initialization process
	public final static SsiInterfaceTypeProxy IT_SsiRTXQuickStart = new SsiInterfaceTypeProxy("IT_SsiRTXQuickStart"); //< Interface to start RTX quickstart process
	public final static SsiInterfaceTypeProxy IT_SsiDataLogSurvey = new SsiInterfaceTypeProxy("IT_SsiDataLogSurvey"); //< Interface for datalog for offline measurements
	public final static SsiInterfaceTypeProxy IT_SsiReceiverFiles = new SsiInterfaceTypeProxy("IT_SsiReceiverFiles"); //< Interface for downloading files from the receiver
	public final static SsiInterfaceTypeProxy IT_SsiPositioning = new SsiInterfaceTypeProxy("IT_SsiPositioning"); //< Interface for moving the instrument with servos
	public final static SsiInterfaceTypeProxy IT_SsiTiltedMeasurement = new SsiInterfaceTypeProxy("IT_SsiTiltedMeasurement"); //< Interface for tilted measurements
	public final static SsiInterfaceTypeProxy IT_SsiVision = new SsiInterfaceTypeProxy("IT_SsiVision"); //< Interface for Vision Survey modules
	public final static SsiInterfaceTypeProxy IT_SsiNmeaOutput = new SsiInterfaceTypeProxy("IT_SsiNmeaOutput");  //< Optional interface to read NMEA data in a GPS receiver
	public final static SsiInterfaceTypeProxy IT_SsiSubscriptions = new SsiInterfaceTypeProxy("IT_SsiSubscriptions"); //< Interface for subscription
	public final static SsiInterfaceTypeProxy IT_SsiSessionInfo = new SsiInterfaceTypeProxy("IT_SsiSessionInfo");

	/**
	 * This int is what native calls receive.
	 */
	public final int swigValue() {
		return this.swigValue; }

	public String toString() {
		return this.swigName; }

	/**
	 * Maps a native int back to its constant. The fast path works while the array index equals the
	 * value, so 3 returns IT_SsiPpmCorrectionParameter directly. Otherwise a linear scan runs.
	 * Values with no constant, including negatives, throw IllegalArgumentException.
	 */
	public static SsiInterfaceTypeProxy swigToEnum(int swigValue) {
		if (swigValue < SsiInterfaceTypeProxy.swigValues.length && swigValue >= 0 && SsiInterfaceTypeProxy.swigValues[swigValue].swigValue == swigValue)
			return SsiInterfaceTypeProxy.swigValues[swigValue]; else {
				for (int i = 0; i < SsiInterfaceTypeProxy.swigValues.length; i++)
					if (SsiInterfaceTypeProxy.swigValues[i].swigValue == swigValue)
						return SsiInterfaceTypeProxy.swigValues[i];
		}
		throw new IllegalArgumentException("No enum " + SsiInterfaceTypeProxy.class + " with value " + swigValue);
	}

	private SsiInterfaceTypeProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	/**
	 * Sets an explicit value. Following implicit constants continue from swigValue + 1, so gaps in
	 * the native enum can be reproduced.
	 */
	private SsiInterfaceTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Creates an alias that shares another constant's value, and the next implicit constant
	 * follows it. For a shared value, swigToEnum returns only one of the two.
	 */
	private SsiInterfaceTypeProxy(String swigName, SsiInterfaceTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private final String swigName;
	private final int swigValue;
	/**
	 * Lookup table for swigToEnum. Keep it in declaration order so each constant sits at the index
	 * equal to its value. Static initializers run in textual order, so the constants already exist
	 * when this array is built.
	 */
	private static SsiInterfaceTypeProxy[] swigValues =
	{
		IT_SsiSensorProperties,
		IT_SsiServiceInfo,
		IT_SsiInstrumentAccuracies,
		IT_SsiPpmCorrectionParameter,
		IT_SsiRadioConfiguration,
		IT_SsiRadioConfigurationBeta,
		IT_SsiWifiConfiguration,
		IT_SsiStartupConfiguration,
		IT_SsiAntenna,
		IT_SsiCommunicationQualityBeta,
		IT_SsiDisplay,
		IT_SsiFirmwareUpdate,
		IT_SsiPower,
		IT_SsiPressure,
		IT_SsiTemperature,
		IT_SsiOptionCode,
		IT_SsiSatellites,
		IT_SsiIdleAngles,
		IT_SsiTilt,
		IT_SsiTiltCompensator,
		IT_SsiCalibration,
		IT_SsiElectronicBubble,
		IT_SsiCorrectionValues,
		IT_SsiStatusLight,
		IT_SsiTrackLight,
		IT_SsiReticle,
		IT_SsiHorizontalAngleAdjustment,
		IT_SsiServo,
		IT_SsiServoFocus,
		IT_SsiFace,
		IT_SsiJoystick,
		IT_SsiTargets,
		IT_SsiTargetAiming,
		IT_SsiSearch,
		IT_SsiMultiTargetSearch,
		IT_SsiMeasurement,
		IT_SsiTracking,
		IT_SsiRTKSurvey,
		IT_SsiRTKInitialization,
		IT_SsiRTXQuickStart,
		IT_SsiDataLogSurvey,
		IT_SsiReceiverFiles,
		IT_SsiPositioning,
		IT_SsiTiltedMeasurement,
		IT_SsiVision,
		IT_SsiNmeaOutput,
		IT_SsiSubscriptions,
		IT_SsiSessionInfo
	};
	
	/**
	 * This runs after all constants are built, and they already read the default 0 from this
	 * field, so the reset changes no value. A constant declared below this line would restart
	 * numbering at 0.
	 */
	private static int swigNext = 0;
}
