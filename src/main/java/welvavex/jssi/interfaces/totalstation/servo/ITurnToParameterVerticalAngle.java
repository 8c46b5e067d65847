/*
 * Turn-to parameter holding only a vertical angle, as a settable double.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public interface ITurnToParameterVerticalAngle extends ITurnToParameter {
    public double getVerticalAngle();
    public void setVerticalAngle(double verticalAngle);
}
