/*
 * Read-only pair of tilt offsets, trunnion and sighting, stored as given and returned unchanged,
 * with no observation type and no parceling.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.ITiltOffset;

public class TiltOffset implements ITiltOffset {
    private double trunnion;
    private double sighting;

    public TiltOffset(double trunnion, double sighting){
        this.trunnion = trunnion;
        this.sighting = sighting;
    }

    @Override
    public double getTrunnion(){
        return  trunnion;
    }

    @Override
    public double getSighting(){
        return  sighting;
    }
}
