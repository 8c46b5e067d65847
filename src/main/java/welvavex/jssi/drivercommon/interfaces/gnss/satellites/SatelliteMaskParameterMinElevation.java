/*
 * Holds a minimum-elevation mask value that has to lie within an inclusive range. The constructor
 * sets the range bounds once, and they cannot change afterwards. Both the constructor and
 * setMinElevation reject any value below the minimum or above the maximum with an SsiException
 * carrying code -1. A rejected setMinElevation call leaves the stored value unchanged.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterMinElevation;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;

public class SatelliteMaskParameterMinElevation implements ISatelliteMaskParameterMinElevation {
    private double minElevationMinimum;
    private double minElevationMaximum;
    private double minElevation;

    protected SatelliteMaskParameterMinElevation() throws SsiException {
        // With both bounds at 0.0, only an elevation of exactly 0.0 passes, so setMinElevation on
        // such an instance accepts nothing else.
        this(0.0, 0.0, 0.0);
    }

    public SatelliteMaskParameterMinElevation(double minElevationMinimum, double minElevationMaximum, double minElevation) throws SsiException {
        this.minElevationMinimum = minElevationMinimum;
        this.minElevationMaximum = minElevationMaximum;

        // Bounds are inclusive: with range 5.0 to 15.0, both 5.0 and 15.0 pass while 4.9 throws.
        // If the minimum exceeds the maximum, every ordinary value fails. NaN fails both
        // comparisons and is accepted.
        if (minElevation < this.minElevationMinimum || minElevation > this.minElevationMaximum) {
            throw new SsiException("SatelliteMaskParameterMinElevation: minElevation out of range", -1);
        }

        this.minElevation = minElevation;
    }

    @Override
    public double getMinElevationMinimum() {
        return this.minElevationMinimum;
    }

    @Override
    public double getMinElevationMaximum() {
        return this.minElevationMaximum;
    }

    @Override
    public double getMinElevation() {
        return this.minElevation;
    }

    @Override
    public void setMinElevation(double minElevation) throws SsiException {
        if (minElevation < this.minElevationMinimum || minElevation > this.minElevationMaximum) {
            throw new SsiException("SatelliteMaskParameterMinElevation: minElevation out of range", -1);
        }

        this.minElevation = minElevation;
    }

    @Override
    public SatelliteMaskParameterType getType() {
        return SatelliteMaskParameterType.MinElevation;
    }
}
