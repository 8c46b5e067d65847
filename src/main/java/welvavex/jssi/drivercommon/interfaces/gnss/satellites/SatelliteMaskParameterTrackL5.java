/*
 * Holds one on/off flag saying whether L5 signals are tracked. The constructor sets it, and
 * setTrackL5 replaces it without checks. getType always reports TrackL5, so callers holding the
 * generic mask parameter can identify it.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackL5;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackL5 implements ISatelliteMaskParameterTrackL5 {

    public SatelliteMaskParameterTrackL5(boolean trackL5) {
        this.trackL5 = trackL5;
    }

    @Override
    public boolean getTrackL5() {
        return this.trackL5;
    }

    @Override
    public void setTrackL5(boolean trackL5) {
        this.trackL5 = trackL5;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackL5;
    }

    private boolean trackL5;

}
