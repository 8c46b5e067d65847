/*
 * Callback interface invoked with each SatelliteUpdateEvent.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteUpdateListener
{
	void onSatelliteUpdate(SatelliteUpdateEvent event);
}
