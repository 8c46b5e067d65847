package welvavex.jssi.interfaces.totalstation.servo;

import android.os.Parcelable;

/**
 * <p>
 *     Abstraction of a turnTo feature, identified by its {@link TurnToFeatureType}.
 * </p>
 * <p>
 *     Defines properties to conduct a turnTo.
 * </p>
 */
public interface ITurnToFeature extends Parcelable {

    /**
     * TurnToSettings rejects two features that return the same type instance.
     */
    public TurnToFeatureType getType();
}
