/*
 * A mutable holder for one backsight: callers set the readings and coordinates, and StationSetting
 * writes the D-prefixed differences back into it.
 */
package kr.co.belteza.SmartTopo.TotalStation;

public class StationSettingElement {
    public double DHAngle;
    public double DVAngle;
    public double DSDistance;
    public double DHDistance;
    public double DVDistance;
    public double DN;
    public double DE;
    public double DElevation;


    public double SlopeDistance;
    public double VerticalAngle;
    public double HorizontalAngle;

    public double x;
    public double y;
    public double z;
}
