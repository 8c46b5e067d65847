/*
 * Holds a single trunnion axis error angle, stored as given with no range check and returned by
 * getAngle.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.ITrunnionAxisError;

public class TrunnionAxisError implements ITrunnionAxisError {
    private double angle;

    public TrunnionAxisError(double angle){
        this.angle = angle;
    }

    @Override
    public double getAngle(){
        return angle;
    }
}
