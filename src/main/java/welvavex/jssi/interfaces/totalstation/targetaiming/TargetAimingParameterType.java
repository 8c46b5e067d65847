/*
 * Names a kind of target aiming parameter as a Parcelable value. Its identity rests only on the
 * name string, which drives equals, hashCode, toString and the parcel round trip.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetAimingParameterType implements Parcelable {
	/**
	 * Shared constant for the lost-target follow time parameter; its type argument ties it to the
	 * matching parameter interface.
	 */
	public static TargetAimingParameterTypeGeneric<ITargetAimingParameterLostTargetFollowTime> LostTargetFollowTime = new TargetAimingParameterTypeGeneric<ITargetAimingParameterLostTargetFollowTime>("LostTargetFollowTime");
	
	private String name;
	
	protected TargetAimingParameterType(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null name hashes to 31, otherwise the hash is 31 plus name.hashCode(), which keeps it
		// consistent with equals.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		TargetAimingParameterType other = (TargetAimingParameterType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return name;
	}

    /**
     * Rebuilds a plain TargetAimingParameterType from the name alone, so the result equals any
     * type with the same name.
     */
    public static final Parcelable.Creator<TargetAimingParameterType> CREATOR = new Parcelable.Creator<TargetAimingParameterType>() {
        @Override
		public TargetAimingParameterType createFromParcel(Parcel in) {
            return new TargetAimingParameterType(in);
        }

        @Override
		public TargetAimingParameterType[] newArray(int size) {
            return new TargetAimingParameterType[size];
        }
    }; 

    
    protected TargetAimingParameterType(Parcel in) {
        name = in.readString();
    }
    
	@Override
	public void writeToParcel(Parcel out, int flags) {
        // Writes only the name, the one field the Parcel constructor reads back.
        out.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
