/*
 * Callback interface invoked with each LogInfoUpdateEvent once registered through
 * ISurveyLogSession.addLogInfoListener.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogInfoListener {
	void onLogInfoUpdate(LogInfoUpdateEvent event);
}
