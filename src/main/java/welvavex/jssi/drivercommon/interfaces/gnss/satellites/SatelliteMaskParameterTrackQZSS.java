/*
 * Holds one on/off flag saying whether QZSS satellites are tracked. The constructor sets it, and
 * setTrackQZSS replaces it without checks. getType always reports TrackQZSS, so callers holding
 * the generic mask parameter can identify it.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackQZSS;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackQZSS implements ISatelliteMaskParameterTrackQZSS {

    public SatelliteMaskParameterTrackQZSS(boolean trackQZSS) {
        this.trackQZSS = trackQZSS;
    }

    @Override
    public boolean getTrackQZSS() {
        return this.trackQZSS;
    }

    @Override
    public void setTrackQZSS(boolean trackQZSS) {
        this.trackQZSS = trackQZSS;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackQZSS;
    }

    private boolean trackQZSS;

}
