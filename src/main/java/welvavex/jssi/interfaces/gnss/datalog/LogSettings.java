package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Settings for log.
 *
 */
public class LogSettings {
	/**
	 * GNSS survey log configuration parameters.
	 */
	private final HashMap<LogParameterType, ILogParameter> params = new HashMap<LogParameterType, ILogParameter>();

	/**
	 * The log session type.
	 */
	private SurveyLogSessionType logSessionType;

	public SurveyLogSessionType getLogSessionType() {
		return logSessionType;
	}

	public void setLogSessionType(SurveyLogSessionType logSessionType) {
		this.logSessionType = logSessionType;
	}

	/**
	 * Starts with no parameters and a null session type.
	 */
	public LogSettings() {

	}

	/**
	 * Creates a new instance of LogSettings.
	 *
	 * @param configParams The GNSS survey log configuration parameters.
	 */
	public LogSettings(List<ILogParameter> configParams) {
		// One entry per parameter type: a later parameter of the same type replaces an earlier
		// one.
		for (ILogParameter p : configParams) {
			params.put(p.getLogParameterType(), p);
		}
	}

	/**
	 * Gets a log parameter of give type.
	 *
	 * @param type The log parameter type.
	 * @param <TLogParameter> An instance of a LogParameter.
	 * @return An instance of a LogParameters of give type.
	 */
	@SuppressWarnings("unchecked")
	public <TLogParameter extends ILogParameter> TLogParameter getLogParameter(LogParameterTypeGeneric<TLogParameter> type) {
		// Absent types yield null; the unchecked cast assumes each parameter's type constant
		// matches its interface.
		if (params.containsKey(type))
			return (TLogParameter) params.get(type);

		return null;
	}

	/**
	 * True if a log parameter is present.
	 *
	 * @param type The log parameter type.
	 * @param <TLogParameter> An instance of a LogParameter.
	 * @return True if the SettingParameters of give type is in the list.
	 */

	public <TLogParameter extends ILogParameter> boolean hasLogParameter(LogParameterTypeGeneric<TLogParameter> type) {
		return params.containsKey(type);
	}

	/**
	 * Adds a log parameter to the LogSettings.
	 *
	 * @param logParameter The log parameter to add set up for log settings.
	 */
	public void add(ILogParameter logParameter) {
		// Replaces any parameter already stored under the same type; a null parameter throws
		// NullPointerException.
		params.put(logParameter.getLogParameterType(), logParameter);
	}

	/**
	 * Gets the GNSS survey log configuration parameters as a Collection.
	 *
	 * @return The GNSS survey log configuration parameters.
	 */
	public Collection<ILogParameter> getLogParameters() {
		// A live view of the map values in HashMap order, not insertion order; later adds show up
		// in it.
		return params.values();
	}
}
