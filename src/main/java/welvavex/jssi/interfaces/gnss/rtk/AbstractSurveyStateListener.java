/*
 * Base for survey state listeners that keeps its survey and deregisters itself from that survey's
 * state listeners when finalized.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public abstract class AbstractSurveyStateListener implements ISurveyStateListener {
	private ISsiRTKSurvey ssiRTKSurvey;
	
	public AbstractSurveyStateListener(ISsiRTKSurvey ssiRTKSurvey) {
		this.ssiRTKSurvey = ssiRTKSurvey;
	}
	
	@Override
	protected void finalize() throws Throwable {
		ssiRTKSurvey.removeSurveyStateListener(this);
	}
}
