/*
 * Survey modes reported through ILogSurveyMode.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public enum SurveyMode {
	Auto,
	Manual,
	NoSurvey,
	Scheduled
}
