/*
 * Turn-to parameter holding only a horizontal angle, as a settable double.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public interface ITurnToParameterHorizontalAngle extends ITurnToParameter {
    public double getHorizontalAngle();
    public void setHorizontalAngle(double horizontalAngle);
}
