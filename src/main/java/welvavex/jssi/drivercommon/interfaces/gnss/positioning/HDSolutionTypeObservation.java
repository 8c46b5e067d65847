/*
 * Wraps one HDSolutionType value as a GNSS observation tagged HDSolutionType. The value passed to
 * the constructor is returned unchanged by getHDSolutionType, and since there is no setter it
 * cannot be replaced afterwards.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.HDSolutionType;
import welvavex.jssi.interfaces.gnss.positioning.IHDSolutionTypeObservation;

/**
 * Implementation of the IHDSolutionTypeObservation interface.
 */
public class HDSolutionTypeObservation implements IHDSolutionTypeObservation {

	private HDSolutionType hdSolutionType;
	
	/**
	 * Constructor
	 * @param hdSolutionType HD solution type.
	 */
	public HDSolutionTypeObservation(HDSolutionType hdSolutionType) {
		this.hdSolutionType = hdSolutionType;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.HDSolutionType;
	}

	@Override
	public HDSolutionType getHDSolutionType() {
		return hdSolutionType;
	}
}
