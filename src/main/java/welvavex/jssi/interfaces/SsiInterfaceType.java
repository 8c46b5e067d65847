package welvavex.jssi.interfaces;

/**
 * Types of valid SSI interfaces
 *
 */
public enum SsiInterfaceType {
	/**
	 * Barometric pressure sensor.
	 */
	SsiPressure,

	/**
	 * Temperature sensor.
	 */
	SsiTemperature,

	/**
	 * Tilt sensor that provides pitch, roll and compass values.
	 */
	SsiTilt,

	/**
	 * Reflector target management.
	 */
	SsiTargets,

	/**
	 * Instrument sensor properties.
	 */
	SsiSensorProperties,

	/**
	 * Configuration of startup behaviour.
	 */
	SsiStartupConfiguration,

	/**
     *  Idle angles configuration.
	 */
	SsiIdleAngles,

	/**
	 * Configuration of a part per million correction parameter.
	 */
	SsiPpmCorrectionParameter,

	/**
	 * Correction value configuration.
	 */
	SsiCorrectionValues,

	/**
	 * Call of light tracking test.
	 */
	SsiTrackLight,

	/**
	 * Enable/disable tilt compensator.
	 */
	SsiTiltCompensator,

	/**
	 * Controlling measurement issuing and measurement delivery.
	 */
	SsiMeasurement,

	/**
	 * Controlling the instruments power saving modes.
	 */
	SsiPower,

	/**
     * Controling the instruments joystick behavior.
	 */
	SsiJoystick,

	/**
     * Controling the servo.
	 */
	SsiServo,

	/**
	 * Externally available service version informations.
	 */
	SsiServiceInfo,

	/**
	 * Selecting the instruments objective lens(e).
	 */
	SsiFace,

	/**
     * Controlling the reticle lighting conditions.
	 */
	SsiReticle,

	/**
	 * Controling the tracking process and its required parameters.
	 */
	SsiTracking,

	/**
     * Controling the target aiming process (based on SsiTracking).
	 */
	SsiTargetAiming,

	/**
	 * Direct multiple target control.
	 */
	SsiMultiTargetSearch,

	/**
     * Early access interface. No support.
	 */
	SsiSearch,

	/**
     * Controlls the calibration process, including errors.
	 */
	SsiCalibration,

	/**
     * Controlls the vision service and retrieves basic information.
	 */
	SsiVision,

	/**
     * Downloading camera pictures (JPEG)
	 */
	SsiVisionDownload,

	/**
	 * Getter and setter for the positioning mode of the instrument.
	 */
	SsiPositioning,

	/**
	 * Controlling RTK GNSS survey process and parameters.
	 */
	SsiRTKSurvey,

	/**
	 * Getter for sky view.
	 */
	SsiSatellites,

	/**
	 * Getter and setter for the antenna type, measurement method, orientation and value.
	 */
	SsiAntenna,

	/**
	 * Controlling a RTX GNSS quick start.
	 */
	SsiRTXQuickStart,

	/**
	 * Controlling a GNSS data log survey.
	 */
	SsiDataLogSurvey,

	/**
	 * Accessing the logged data.
	 */
	SsiReceiverFiles,

	/**
	 * Wi-Fi configuration.
	 */
	SsiWifiConfiguration,

	/**
	 * Adjust the horizontal angle (Z).
	 */
	SsiHorizontalAngleAdjustment,

	/**
	 * Measure or set bubble values.
	 */
	SsiElectronicBubble,

	/**
	 * Performing a measurement controlled by tilt information from tilt sensor.
	 */
	SsiTiltedMeasurement,

	/**
	 * Status lights manager.
	 */
	SsiStatusLight,

	/**
	 * Controlling NMEA output behaviour.
	 */
	SsiNmeaOutput,

	/**
	 * Provides information about the option codes installed on the instrument.
	 */
	SsiOptionCode,

	/**
	 * Access to instruments communication quality values and history.
	 */
	SsiCommunicationQuality,

	/**
	 * Provides information about the status of the event subscriptions.
	 */
	SsiSubscriptions,

	/**
	 * SsiSessionInfo SsiSessionInfo provides methods to query the state and description of the currently active session.
	 */
	SsiSessionInfo,

	/**
	 * SsiServoFocus SsiServoFocus controls the functionality of the servo-focus feature of the instrument.
	 */
	SsiServoFocus,

	/**
	 * SsiFirmwareUpdate - Access to Firmware Update Service.
	 */
	SsiFirmwareUpdate,

	/**
	 * SsiRadioConfiguration - Read the radio configuration.
	 * This Interface is in BETA state and may change in the future without prior notification.
	 */
	SsiRadioConfigurationBeta,

}
