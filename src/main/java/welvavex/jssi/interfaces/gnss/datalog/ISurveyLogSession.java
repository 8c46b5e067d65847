/*
 * Handle on one log session: it reports its type, settings and log file, creates only the
 * parameters it lists as supported, and pushes logging information to every registered
 * ILogInfoListener.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

/**
 * A running data-logging session.
 */
public interface ISurveyLogSession {
	SurveyLogSessionType getSurveyLogSessionType();
	LogSettings getCurrentLogSettings();
	IReceiverFileInfo getLogFileInfo();
	List<LogParameterType> listSupportedSessionLogParameterTypes();
	boolean isSupportedSessionLogParameterType(LogParameterType type);
	<TLogParameter extends ILogParameter> TLogParameter createSessionLogParameter(LogParameterTypeGeneric<TLogParameter> type);
	void addLogInfoListener(ILogInfoListener listener);
	void removeLogInfoListener(ILogInfoListener listener);
}
