package welvavex.jssi.interfaces.totalstation.servo;

/**
 * <p>
 *     A {@link ITurnToFeature} defining a single turning speed.
 * </p>
 * <p>
 *     The user can specify the speed at which the TotalStation turns,
 *     defined by {@link #getSpeed()}.
 * </p>
 */
public interface ITurnToFeatureSpeed extends ITurnToFeature {

    /**
     * The speed used for turning the Total Station according to the defined {@link ITurnToParameter}.
     *
     * @return  The speed used for turning the Total Station
     */
    public double getSpeed();

    /**
     * Sets the speed used for turning the Total Station according to the defined {@link ITurnToParameter}.
     *
     * @param degreesPerSecond the speed
     */
    public void setSpeed(double degreesPerSecond);

    /**
     * The possible maximum value for {@link #setSpeed(double)} and {@link #getSpeed()}.
     */
    public double getMaximumSpeed();
}
