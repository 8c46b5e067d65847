/*
 * Survey types reported through ILogSurveyType.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public enum SurveyType {
	ContKinematic,
	FastStatic,
	NoSurvey,
	Static
}
