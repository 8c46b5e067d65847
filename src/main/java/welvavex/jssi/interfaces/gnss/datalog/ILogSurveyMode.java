/*
 * Logging information that reports the survey mode: Auto, Manual, NoSurvey or Scheduled.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSurveyMode extends ILogInfo {
	SurveyMode getSurveyMode();
}
