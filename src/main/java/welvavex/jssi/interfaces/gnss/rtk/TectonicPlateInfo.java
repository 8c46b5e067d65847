/*
 * Value set once in the constructor and only read afterwards; the distance is stored as given,
 * with no check that it is non-negative or that it is zero when inside is true.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.TectonicPlate;

/**
 * A tectonic plate near a position: whether the position lies inside it, and how far away it is.
 */
public class TectonicPlateInfo {
	private TectonicPlate plate;
	private boolean inside;
	private double distance;

	public TectonicPlateInfo(TectonicPlate plate, boolean inside, double distance) {
		this.plate = plate;
		this.inside = inside;
		this.distance = distance;
	}

	public TectonicPlate getTectonicPlate() {
		return plate;
	}

	public boolean getInside() {
		return inside;
	}

	public double getDistance() {
		return distance;
	}
}
