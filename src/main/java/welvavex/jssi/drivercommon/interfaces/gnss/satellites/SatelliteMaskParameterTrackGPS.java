/*
 * Holds one on/off flag saying whether GPS satellites are tracked. The constructor sets it, and
 * setTrackGPS replaces it without checks. getType always reports TrackGPS, so callers holding the
 * generic mask parameter can identify it.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGPS;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackGPS implements ISatelliteMaskParameterTrackGPS {

    public SatelliteMaskParameterTrackGPS(boolean trackGPS) {
        this.trackGPS = trackGPS;
    }

    @Override
    public boolean getTrackGPS() {
        return this.trackGPS;
    }

    @Override
    public void setTrackGPS(boolean trackGPS) {
        this.trackGPS = trackGPS;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackGPS;
    }

    private boolean trackGPS;

}
