/*
 * Describes one profile segment between a start and an end station: either a straight grade or a
 * vertical curve with incoming and outgoing grades in percent.
 */
package Managed;

public class VerticalVarPos {
    public enum CurveLineType {
        Line, Curve
    }

    public CurveLineType Type;
    public double StartStation;
    public double StartElevation;
    public double EndStation;
    public double EndElevation;
    public double GradeIn;
    public double GradeOut;

    public VerticalVarPos(CurveLineType type, double startStn, double startElv, double endStn, double endElv, double gIn, double gOut) {
        // Type stays null unless the end lies past the start.
        if (endStn > startStn) {
            Type = type;
        }
        StartStation = startStn;
        StartElevation = startElv;
        EndStation = endStn;
        EndElevation = endElv;
        GradeIn = gIn;
        GradeOut = gOut;
    }
}
