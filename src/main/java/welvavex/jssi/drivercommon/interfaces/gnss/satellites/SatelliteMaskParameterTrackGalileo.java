/*
 * Holds one on/off flag saying whether Galileo satellites are tracked. The constructor sets it,
 * and setTrackGalileo replaces it without checks. getType always reports TrackGalileo, so a caller
 * holding the generic mask parameter can find this kind.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGalileo;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackGalileo implements ISatelliteMaskParameterTrackGalileo {

    public SatelliteMaskParameterTrackGalileo(boolean trackGalileo) {
        this.trackGalileo = trackGalileo;
    }

    @Override
    public boolean getTrackGalileo() {
        return this.trackGalileo;
    }

    @Override
    public void setTrackGalileo(boolean trackGalileo) {
        this.trackGalileo = trackGalileo;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackGalileo;
    }

    private boolean trackGalileo;

}
