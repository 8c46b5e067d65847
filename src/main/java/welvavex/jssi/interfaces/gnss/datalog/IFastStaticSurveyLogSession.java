/*
 * Each measurement operation comes in two forms: a direct form, and a begin form that reports
 * completion through an AsyncCallback<Void>. Both forms take the same LogSettings.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.AsyncCallback;

public interface IFastStaticSurveyLogSession extends ISurveyLogSession {
	void startMeasurement(LogSettings settings);
	void beginStartMeasurement(LogSettings settings, AsyncCallback<Void> callback);
	void cancelMeasurement(LogSettings settings);
	void beginCancelMeasurement(LogSettings settings, AsyncCallback<Void> callback);
	void storeMeasurement(LogSettings settings);
	void beginStoreMeasurement(LogSettings settings, AsyncCallback<Void> callback);
}
