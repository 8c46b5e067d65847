/*
 * Observation stamped with a UTC time, held as a java.util.Date.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Date;

public interface ITimeObservation extends ITSObservation {
	Date getTimeUtc();
}
