/*
 * Callback interface invoked with each SurveyStateChangedEvent.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ISurveyStateListener {
	public void onSurveyStateChanged(SurveyStateChangedEvent event);
}
