/*
 * Wraps one ReferenceSystem as a GNSS observation tagged ReferenceSystem, so a consumer that sees
 * this tag can read the system through getReferenceSystem. The value is set once in the
 * constructor and never changed.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IReferenceSystemObservation;
import welvavex.jssi.interfaces.gnss.positioning.ReferenceSystem;

/**
 * Implementation of the IReferenceSystemObservation interface. 
 */
public class ReferenceSystemObservation implements IReferenceSystemObservation {

	private ReferenceSystem referenceSystem;
	
	/**
	 * Constructor.
	 * @param referenceSystem Reference system.
	 */
	public ReferenceSystemObservation(ReferenceSystem referenceSystem) {
		this.referenceSystem = referenceSystem;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.ReferenceSystem;
	}

	@Override
	public ReferenceSystem getReferenceSystem() {
		return referenceSystem;
	}

}
