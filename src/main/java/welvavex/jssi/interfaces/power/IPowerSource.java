package welvavex.jssi.interfaces.power;

import android.os.Parcelable;

/**
 * Extends Parcelable so a power source can be written into a Parcel, as PowerSourceEvent does.
 */
public interface IPowerSource extends Parcelable {
	
	/**
	 * Gets the type of the power source
	 * 
	 * @return the type of the power source
	 */
	PowerSourceType getPowerSourceType();
}
