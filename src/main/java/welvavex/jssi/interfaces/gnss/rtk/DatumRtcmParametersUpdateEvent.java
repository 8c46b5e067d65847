/*
 * Plain holder for one DatumRtcmParameters object from the drivercommon package; it stores the
 * reference as given and, since it does not extend EventObject, carries no event source.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.drivercommon.interfaces.gnss.rtk.DatumRtcmParameters;

/**
 * Carries the datum transformation parameters of an RTCM 1021 message.
 */
public class DatumRtcmParametersUpdateEvent {
	private DatumRtcmParameters parameters;

	public DatumRtcmParametersUpdateEvent(DatumRtcmParameters parameters) {
		this.parameters = parameters;
	}

	public DatumRtcmParameters getParameters() {
		return parameters;
	}
}
