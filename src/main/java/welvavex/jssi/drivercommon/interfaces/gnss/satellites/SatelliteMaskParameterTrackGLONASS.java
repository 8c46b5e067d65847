/*
 * Holds one on/off flag saying whether GLONASS satellites are tracked. The constructor sets it,
 * and setTrackGLONASS replaces it without checks. getType always reports TrackGLONASS, so a caller
 * holding the generic mask parameter can find this kind.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGLONASS;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackGLONASS implements ISatelliteMaskParameterTrackGLONASS {

    public SatelliteMaskParameterTrackGLONASS(boolean trackGLONASS) {
        this.trackGLONASS = trackGLONASS;
    }

    @Override
    public boolean getTrackGLONASS() {
        return this.trackGLONASS;
    }

    @Override
    public void setTrackGLONASS(boolean trackGLONASS) {
        this.trackGLONASS = trackGLONASS;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackGLONASS;
    }

    private boolean trackGLONASS;

}
