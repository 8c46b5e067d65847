/*
 * Carries one observed Coordinates value as a GNSS observation tagged Coordinate.
 * GroundCoordinateObservation reuses this storage and getter and changes only the tag.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ICoordinateObservation;

/**
 * Coordinate observation. 
 */
public class CoordinateObservation implements ICoordinateObservation {

	/**
	 * Set once in the constructor, and with no setter it stays fixed for the object's life.
	 */
	private Coordinates coordinates;
	
	/**
	 * Constructor.
	 * @param coordinates Observed coordinates.
	 */
	public CoordinateObservation(Coordinates coordinates) {
		this.coordinates = coordinates;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Coordinate;
	}

	@Override
	public Coordinates getCoordinates() {
		return coordinates;
	}

}
