package welvavex.jssi.interfaces.totalstation.servo;

/**
 * <p>
 *     A {@link ITurnToFeature} with separate speeds for the horizontal and vertical axis.
 * </p>
 * <p>
 *     The user can specify the speed at which the vertical and horizontal axis of the TotalStation turn,
 *     defined by {@link ITurnToFeatureDualSpeed#getVerticalAngleSpeed()} and
 *     {@link ITurnToFeatureDualSpeed#getHorizontalAngleSpeed()}.
 * </p>
 */
public interface ITurnToFeatureDualSpeed extends ITurnToFeature {

    /**
     * The speed at which the instrument turns
     * in vertical direction.
     */
    public double getVerticalAngleSpeed();

    /**
     * Bounded above by getMaximumSpeed(), which also bounds the horizontal speed.
     */
    public void setVerticalAngleSpeed(double verticalAngleSpeed);

    /**
     * The speed at which the instrument turns
     * in horizontal direction.
     */
    public double getHorizontalAngleSpeed();

    /**
     * Bounded above by getMaximumSpeed(), which also bounds the vertical speed.
     */
    public void setHorizontalAngleSpeed(double horizontalAngleSpeed);

    /**
     * The possible maximum value for both {@link ITurnToFeatureDualSpeed#getHorizontalAngleSpeed()} and
     *  {@link ITurnToFeatureDualSpeed#getVerticalAngleSpeed()}.
     */
    public double getMaximumSpeed();
}
