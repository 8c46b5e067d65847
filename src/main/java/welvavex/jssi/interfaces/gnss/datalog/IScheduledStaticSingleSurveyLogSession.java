/*
 * Marker subtype of ISurveyLogSession with no methods of its own; only its type sets it apart.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface IScheduledStaticSingleSurveyLogSession extends ISurveyLogSession {
}
