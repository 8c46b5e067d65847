/*
 * Receiver service for data-log surveys: a caller checks support per session type and parameter
 * type, builds typed parameters for LogSettings, then starts and later ends a survey. Blocking
 * calls have begin-prefixed twins that report through an AsyncCallback, and the remaining getters
 * expose the state of the running survey.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiDataLogSurvey extends ISsiInterface {
	boolean isSupported(SurveyLogSessionType type);
	boolean isSupported(SurveyLogSessionType type, LogParameterType parameterType);
	<TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> parameterType);
	ISurveyLogSession startSurvey(LogSettings settings);
	void beginStartSurvey(LogSettings settings, AsyncCallback<ISurveyLogSession> callback);
	void endSurvey();
	void beginEndSurvey(AsyncCallback<Void> callback);
	ISurveyLogSession getRunningSurveyLogSession();
	LogSettings getCurrentLogSettings();
	double getLogInterval();
	boolean isLoggingActive();
	SurveyMotionState getCurrentSurveyMotionState();
}
