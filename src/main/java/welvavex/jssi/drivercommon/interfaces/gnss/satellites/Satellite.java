/*
 * Holds the values for one satellite, fixed at construction: azimuth, elevation, enabled and used
 * flags, the satellite number, the type as both an enum and a char, and four signal-to-noise
 * readings. The constructor stores each argument in its field, and the getters return them
 * unchanged. There are no setters, so a new reading needs a new Satellite object.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;

public class Satellite implements ISatellite {

    /**
     * Arguments are stored exactly as passed. Nothing here checks that satelliteTypeChar agrees
     * with satelliteType, or that azimuth, elevation or the SNR values fall in any range.
     */
    public Satellite(double azimuth, double elevation, boolean enabled, int number, SatelliteType satelliteType, boolean used, double snr1, double snr2, double snr2C, double snr5, char satelliteTypeChar) {
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.enabled = enabled;
        this.number = number;
        this.satelliteType = satelliteType;
        this.used = used;
        this.snr1 = snr1;
        this.snr2 = snr2;
        this.snr2C = snr2C;
        this.snr5 = snr5;
        this.satelliteTypeChar = satelliteTypeChar;
    }

    public double getAzimuth() {
        return azimuth;
    }

    public double getElevation() {
        return elevation;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getNumber() {
        return number;
    }

    public SatelliteType getSatelliteType() {
        return satelliteType;
    }

    public boolean getUsed() {
        return used;
    }

    public double getSNR1() {
        return snr1;
    }

    public double getSNR2() {
        return snr2;
    }

    public double getSNR2C() {
        return snr2C;
    }

    public double getSNR5() {
        return snr5;
    }

    public char getSatelliteTypeChar() {
        return satelliteTypeChar;
    }

    private double azimuth;
    private double elevation;
    private boolean enabled;
    private int number;
    private SatelliteType satelliteType;
    private boolean used;
    private double snr1;
    private double snr2;
    private double snr2C;
    private double snr5;
    private char satelliteTypeChar;
}
