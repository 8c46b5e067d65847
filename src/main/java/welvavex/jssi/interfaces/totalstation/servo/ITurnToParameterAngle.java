/*
 * Turn-to parameter holding both angles together as one SphericalAngles value, which can be read
 * and set.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import welvavex.jssi.interfaces.SphericalAngles;

public interface ITurnToParameterAngle extends ITurnToParameter {
    public SphericalAngles getAngles();
    public void setAngles(SphericalAngles angles);
}
