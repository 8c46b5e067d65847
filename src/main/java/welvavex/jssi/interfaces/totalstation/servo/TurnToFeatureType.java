package welvavex.jssi.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 *     Abstraction of a turnTo feature type.
 * </p>
 * <p>
 *     The supported feature types for a {@link TurnToParameterType} are listed by
 *     {@link ISsiServo#listSupportedTurnToFeatureTypes(TurnToParameterType)}, and the feature itself is
 *     obtained via {@link ISsiServo#getTurnToFeature(TurnToFeatureType)}.
 * </p>
 */
public class TurnToFeatureType implements Parcelable {

    /**
     * Specifies the speed at which the Total Station turns.
     */
    public static TurnToFeatureTypeGeneric<ITurnToFeatureSpeed> Speed = new TurnToFeatureTypeGeneric<ITurnToFeatureSpeed>("Speed");

    /**
     * Separately specifies the speed in horizontal and vertical direction at which the Total Station turns.
     */
    public static TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed> DualSpeed = new TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed>(" Dual Speed");

    /**
     * Servo focusing on turning.
     */
    public static TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus> ServoFocus = new TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus>("Servo Focus");

    /**
     * The name is the type's whole identity: equals, hashCode and parceling use nothing else, so
     * constants need distinct names.
     */
    private String name;
    
    protected TurnToFeatureType(String name)
    {
    	this.name = name;
    }

	/**
	 * Derived from the name alone, to agree with equals. A null name gives 31 * 1 + 0 = 31.
	 */
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        TurnToFeatureType other = (TurnToFeatureType) obj;
        if (name == null) {
            if (other.name != null) return false;
        } else if (!name.equals(other.name)) return false;
        return true;
    }

    @Override
    public String toString() {
        // May return null when the name is null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<TurnToFeatureType> CREATOR = new Creator<TurnToFeatureType>() {
        @Override
        public TurnToFeatureType createFromParcel(Parcel in) {
            return new TurnToFeatureType(in);
        }

        @Override
        public TurnToFeatureType[] newArray(int size) {
            return new TurnToFeatureType[size];
        }
    };

    /**
     * This restores only the name. The result equals() the constant with that name but is a
     * different instance, so == against the constants fails.
     */
    protected TurnToFeatureType(Parcel in) {
        name = in.readString();
    }

}
