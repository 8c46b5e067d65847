/*
 * Callback interface invoked through onPostitionObservation with each PositioningObservationEvent.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IPositionListener
{
	void onPostitionObservation(PositioningObservationEvent event);
}
