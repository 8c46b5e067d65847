package welvavex.jssi.interfaces.power;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity is the name alone. equals and hashCode compare only name, so a type read back from a
 * Parcel equals the static constant with the same name.
 */
public class PowerSourceType implements Parcelable {
	private String name;

	/**
	 * Power is provided through an internal battery.
	 */
	public static PowerSourceTypeGeneric<IInternalBattery> InternalBattery = new PowerSourceTypeGeneric<IInternalBattery>("Internal Battery");
	
	/**
	 * Power is being provided through a battery connected through a radio.
	 */
	public static PowerSourceTypeGeneric<IRadioBattery> RadioBattery = new PowerSourceTypeGeneric<IRadioBattery>("Radio Battery");
	
	/**
	 * Power is being provided through mains or another external source
	 */
	public static PowerSourceTypeGeneric<IExternalPower> ExternalPower = new PowerSourceTypeGeneric<IExternalPower>("External Power");
	
	/**
	 * Protected, so new types are declared only by subclasses or from this package.
	 */
	protected PowerSourceType(String name){
		this.name = name;
	}
	
	/**
	 * Gets the name of the power source
	 * 
	 * @return the name of the power source
	 */
	public String toString(){
		return this.name;
	}
	
	
	@Override
	public int hashCode(){
		final int prime = 31;
		int result = 1;
		// A null name hashes as 0, so a null-named type still gets a stable hash of 31 (31 * 1 +
		// 0).
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		PowerSourceType other = (PowerSourceType) obj;
		// Two null names are equal. A null name and a non-null name are not.
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}

		return true;
	}

	protected PowerSourceType(Parcel in) {
        // Reads only the name, in the same order writeToParcel writes it. createFromParcel always
        // builds a plain PowerSourceType, never a subclass.
        name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PowerSourceType> CREATOR = new Parcelable.Creator<PowerSourceType>() {
		@Override
		public PowerSourceType createFromParcel(Parcel in) {
			return new PowerSourceType(in);
		}

		@Override
		public PowerSourceType[] newArray(int size) {
			return new PowerSourceType[size];
		}
	};

}
