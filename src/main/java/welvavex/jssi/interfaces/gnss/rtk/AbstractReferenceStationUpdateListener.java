/*
 * Base for reference station update listeners that holds the survey passed in and removes itself
 * from that survey's reference station listeners when finalized.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public abstract class AbstractReferenceStationUpdateListener implements IReferenceStationUpdateListener {
	private ISsiRTKSurvey ssiRTKSurvey;
	
	public AbstractReferenceStationUpdateListener(ISsiRTKSurvey ssiRTKSurvey) {
		this.ssiRTKSurvey = ssiRTKSurvey;
	}
	
	@Override
	protected void finalize() throws Throwable {
		ssiRTKSurvey.removeReferenceStationUpdateListener(this);
	}
}
