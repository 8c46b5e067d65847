package welvavex.jssi.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 *     Abstraction of a turnTo parameter type. The supported parameters are listed by
 *     {@link ISsiServo#listSupportedTurnToParameters()}.
 * </p>
 * <p>
 *     A turnTo operation can be run on
 *     <ul>
 *         <li>
 *             <p>
 *                 the horizontal angle, defined as {@link #HorizontalAngle},
 *             </p>
 *         </li>
 *         <li>
 *             <p>
 *                 the vertical angle, defined as {@link #VerticalAngle},
 *             </p>
 *         </li>
 *         <li>
 *             <p>
 *                 horizontal and vertical angles combined, defined as {@link #Angle}.
 *             </p>
 *         </li>
 *     </ul>
 * </p>
 */
public class TurnToParameterType implements Parcelable {
    
    /**
     * Types compare by name, so two constants sharing a name would be equal.
     */
    public static TurnToParameterTypeGeneric<ITurnToParameterHorizontalAngle> HorizontalAngle = new TurnToParameterTypeGeneric<ITurnToParameterHorizontalAngle>("Horizontal Angle");
    public static TurnToParameterTypeGeneric<ITurnToParameterVerticalAngle> VerticalAngle = new TurnToParameterTypeGeneric<ITurnToParameterVerticalAngle>("Vertical Angle");
    public static TurnToParameterTypeGeneric<ITurnToParameterAngle> Angle = new TurnToParameterTypeGeneric<ITurnToParameterAngle>("Angle");

    /**
     * The name is the type's whole identity: equals, hashCode and parceling use nothing else.
     */
    private String name;
    
    protected TurnToParameterType(String name)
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
        TurnToParameterType other = (TurnToParameterType) obj;
        if (name == null) {
            if (other.name != null) return false;
        } else if (!name.equals(other.name)) return false;
        return true;
    }

    @Override
    public String toString() {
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

    public static final Creator<TurnToParameterType> CREATOR = new Creator<TurnToParameterType>() {
        @Override
        public TurnToParameterType createFromParcel(Parcel in) {
            return new TurnToParameterType(in);
        }

        @Override
        public TurnToParameterType[] newArray(int size) {
            return new TurnToParameterType[size];
        }
    };

    /**
     * This restores only the name. The result equals() the constant with that name but is a
     * different instance.
     */
    protected TurnToParameterType(Parcel in) {
        name = in.readString();
    }

}
