/*
 * Holds one vertical intersection point: its station, its elevation and L, the length of the
 * vertical curve that the curve methods centre on it, spanning Station ± L/2.
 */
package Managed;

public class VerticalIP {
    public int No = 0;
    public double Station;
    public double Elevation;
    public double L;
    public double SlopeIn;
    public double SlopeOut;
    public double StationDistance;

    public double RightWidth;
    public double LeftWidth;

    public double RightSlopeRate;
    public double LeftSlopeRate;

    public VerticalIP(double station, double elevation, double transCurvLength){
        Station = station;
        Elevation = elevation;
        L = transCurvLength;
        SlopeIn = 0.0;
        SlopeOut = 0.0;
    }
}
