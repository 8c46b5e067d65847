/*
 * Observation carrying a GPS time as a Date plus an int GPS-to-UTC offset.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Date;

public interface IGPSTimeObservation extends IGNSSObservation
{
	Date getGpsTime();

	int getGpsUtcOffset();
}
