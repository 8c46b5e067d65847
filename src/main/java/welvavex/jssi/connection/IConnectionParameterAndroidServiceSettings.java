package welvavex.jssi.connection;

/**
 * Settings for a device reached through an Android service.
 */
public interface IConnectionParameterAndroidServiceSettings extends IConnectionParameter
{

	void setPackageName(String packageName);

	String getPackageName();

	/**
	 * The context is typed as Object, so no type check happens here.
	 */
	void setContext(Object context);

	Object getContext();

	void setSimulatedMode(boolean simulated);

	boolean isSimulatedMode();

	void setSimulatorFile(String file);

	String getSimulatorFile();

	void setP32LoggingEnabled(boolean enabled);

	boolean isP32LoggingEnabled();

	/**
	 * If RTK and RTX should write to a log (must be supported)
	 * @return if debug logging is enabled
	 */
	boolean isRtkRtxLoggingEnabled();

	/**
	 * If RTK and RTX should write to a log (must be supported)
	 * @param enabled if debug logging is enabled
	 */
	void setRtkRtxLoggingEnabled(boolean enabled);

	/**
	 * If RAW data should be written to log (must be supported)
	 * @return if debug logging is enabled
	 */
	boolean isRawLoggingEnabled();

	/**
	 * If RAW data should be written to log (must be supported)
	 * @param enabled if debug logging is enabled
	 */
	void setRawLoggingEnabled(boolean enabled);

}
