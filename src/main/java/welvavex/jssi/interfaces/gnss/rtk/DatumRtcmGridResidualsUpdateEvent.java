/*
 * Plain holder for one IDatumRtcmGridResiduals object; unlike FileImportProgressEvent it does not
 * extend EventObject, so it carries no event source.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Carries the datum grid residuals of an RTCM 1023/1024 message.
 */
public class DatumRtcmGridResidualsUpdateEvent {
	private IDatumRtcmGridResiduals gridResiduals;

	public DatumRtcmGridResidualsUpdateEvent(IDatumRtcmGridResiduals gridResiduals) {
		this.gridResiduals = gridResiduals;
	}

	public IDatumRtcmGridResiduals getGridResiduals() {
		return gridResiduals;
	}
}
