/*
 * Logging information that reports the survey type as one of the four SurveyType constants.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSurveyType extends ILogInfo {
	SurveyType getSurveyType();
}
