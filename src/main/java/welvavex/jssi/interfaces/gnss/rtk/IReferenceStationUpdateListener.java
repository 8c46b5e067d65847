/*
 * Callback interface invoked with each ReferenceStationUpdateEvent.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IReferenceStationUpdateListener {
	public void onReferenceStationUpdate(ReferenceStationUpdateEvent event);
}
