package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.TimeSpan;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ICorrectionAgeObservation;

/**
 * Implementation of the interface indicating age of correction state of the receiver
 */
public class CorrectionAgeObservation implements ICorrectionAgeObservation {

	private TimeSpan age;
	
	/**
	 * Constructor.
	 * @param age correction age time span
	 */
	public CorrectionAgeObservation(TimeSpan age) {
		// The TimeSpan is kept by reference as given; a null age is accepted and is returned
		// unchanged by getAge.
		this.age = age;
	}
	
	@Override
	public TimeSpan getAge() {
		return age;
	}

	@Override
	public GNSSObservationType getType() {		
		return GNSSObservationType.CorrectionAge;
	}

}
