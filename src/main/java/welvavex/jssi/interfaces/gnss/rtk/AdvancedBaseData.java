/*
 * Parcelable pair of a code string and an antenna ID, where the Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvancedBaseData implements Parcelable {
	private String code;
	private int antennaID;

	public AdvancedBaseData(String cod, int antID) {
		code = cod;
		antennaID = antID;
	}
	
	/**
	 * Reads the string, then the int, matching writeToParcel; changing the order on only one side
	 * misaligns every later read from the parcel.
	 */
	public AdvancedBaseData(Parcel source) {
		code = source.readString();
		antennaID = source.readInt();
	}
	public String getCode() {
		return code;
	}
	public int getAntennaId() {
		return antennaID;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeInt(antennaID);
		
	}
}
