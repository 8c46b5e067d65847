/*
 * Marker subtype of ISurveyLogSession with no methods of its own.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface IStaticSingleSurveyLogSession extends ISurveyLogSession {
}
