/*
 * Observation carrying the correction age as a TimeSpan.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.TimeSpan;

public interface ICorrectionAgeObservation extends IGNSSObservation
{
	TimeSpan getAge();
}
