/*
 * Holds one on/off flag saying whether L2C signals are tracked. The constructor sets it, and
 * setTrackL2C replaces it without checks. getType always reports TrackL2C, so callers holding the
 * generic mask parameter can identify it.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackL2C;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackL2C implements ISatelliteMaskParameterTrackL2C {

    public SatelliteMaskParameterTrackL2C(boolean trackL2C) {
        this.trackL2C = trackL2C;
    }

    @Override
    public boolean getTrackL2C() {
        return this.trackL2C;
    }

    @Override
    public void setTrackL2C(boolean trackL2C) {
        this.trackL2C = trackL2C;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackL2C;
    }

    private boolean trackL2C;

}
