/*
 * Turn-to feature with a readable and settable slope distance as a double.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public interface ITurnToFeatureServoFocus extends ITurnToFeature {
    public double getSlopeDistance();
    public void setSlopeDistance(double slopeDistance);
}
