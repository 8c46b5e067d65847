/*
 * Holds one on/off flag saying whether BeiDou satellites are tracked. The constructor sets it, and
 * setTrackBeiDou replaces it without checks. getType always reports TrackBeiDou, so a caller
 * holding the generic mask parameter can find this kind.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackBeiDou;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterTrackBeiDou implements ISatelliteMaskParameterTrackBeiDou {

    public SatelliteMaskParameterTrackBeiDou(boolean trackBeiDou) {
        this.trackBeiDou = trackBeiDou;
    }

    @Override
    public boolean getTrackBeiDou() {
        return this.trackBeiDou;
    }

    @Override
    public void setTrackBeiDou(boolean trackBeiDou) {
        this.trackBeiDou = trackBeiDou;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.TrackBeiDou;
    }

    private boolean trackBeiDou;
}
