/*
 * Wraps one SolutionType as a GNSS observation tagged SolutionType. getType lets a consumer pick
 * it out among other observations, and getSolutionType returns the value set by the constructor.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ISolutionTypeObservation;
import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/**
 * Implementation of the SSI ISolutionTypeObservation.
 */
public class SolutionTypeObservation implements ISolutionTypeObservation {

	/**
	 * There is no setter, so the value cannot change after construction.
	 */
	private SolutionType solutionType;
	
	/**
	 * Constructor.
	 * @param solutionType Solution type.
	 */
	public SolutionTypeObservation(SolutionType solutionType) {
		this.solutionType = solutionType;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.SolutionType;
	}

	@Override
	public SolutionType getSolutionType() {
		return solutionType;
	}

}
