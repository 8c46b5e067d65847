/*
 * Logging information that reports one SurveyMotionState value, such as Static or Roving.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSurveyMotionState extends ILogInfo {
	SurveyMotionState getSurveyMotionState();
}
