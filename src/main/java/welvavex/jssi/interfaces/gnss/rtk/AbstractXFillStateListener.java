/*
 * Base for XFill state listeners that keeps its survey and deregisters itself from that survey's
 * XFill listeners when finalized.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public abstract class AbstractXFillStateListener implements IXFillStateListener {
	private ISsiRTKSurvey ssiRTKSurvey;
	
	public AbstractXFillStateListener(ISsiRTKSurvey ssiRTKSurvey) {
		this.ssiRTKSurvey = ssiRTKSurvey;
	}
	@Override
	protected void finalize() throws Throwable {
		ssiRTKSurvey.removeXFillStateListener(this);
	}
}
