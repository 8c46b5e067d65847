/*
 * Reuses CoordinateObservation's storage and getter for ground coordinates and differs only in the
 * tag it reports, so consumers tell the two apart through getType.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IGroundCoordinateObservation;

/**
 * Implementation of the IGroundCoordinateObservation interface.
 */
public class GroundCoordinateObservation extends CoordinateObservation implements
		IGroundCoordinateObservation {

	/**
	 * Constructor.
	 * @param coordinates Observed coordinates.
	 */
	public GroundCoordinateObservation(Coordinates coordinates) {
		super(coordinates);
	}
	
	/**
	 * Replaces the parent's Coordinate tag; without this override the object would report
	 * Coordinate.
	 */
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.GroundCoordinate;
	}
}
