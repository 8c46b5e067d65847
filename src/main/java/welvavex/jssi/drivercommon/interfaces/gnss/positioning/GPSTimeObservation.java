package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.Date;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IGPSTimeObservation;

/**
 * Implementation of the IGPSTimeObservation interface.
 */
public class GPSTimeObservation implements IGPSTimeObservation {

	private Date gpsTime;
	
	/**
	 * Kept as a plain int with no unit conversion; the Date is held by reference, so later changes
	 * to it show through getGpsTime.
	 */
	private int gpsUtcOffset;
	
	/**
	 * Constructor.
	 * @param gpsTime GPS time of observation.
	 * @param gpsUtcOffset GPS to UTC time offset.
	 */
	public GPSTimeObservation(Date gpsTime, int gpsUtcOffset) {
		this.gpsTime = gpsTime;
		this.gpsUtcOffset = gpsUtcOffset;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.GPSTime;
	}

	@Override
	public Date getGpsTime() {
		return gpsTime;
	}


	@Override
	public int getGpsUtcOffset() {
		return gpsUtcOffset;
	}
}
