package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;

import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * Data structure for reference station information
 *
 */
public class ReferenceStation {
	/**
	 * Parcel layout, in order: coordinates, name, ID, antenna height, a flag byte, and
	 * AdvancedBaseData only when the flag is set.
	 */
	private Coordinates coordinates;
	private String name;
	private int ID;	
	private double antennaHeight;
	boolean hasAdvancedBaseData;
	
	private AdvancedBaseData advancedBaseData;
	

	/**
	 * @param coord Coordinates of the reference station
	 * @param nam Name of the reference station
	 * @param id id of the reference station
	 * @param antHeight antenna height of the reference station
	 * @param advBaseData instance of AdvancedBaseData
	 */
	public ReferenceStation (Coordinates coord, String nam, int id, double antHeight, AdvancedBaseData advBaseData) {
		coordinates = coord;
		name = nam;
		ID = id;
		antennaHeight = antHeight;
		// The flag mirrors whether advBaseData was non-null; writeToParcel relies on it to decide
		// whether to write the extra block.
		if(advBaseData != null) {
			advancedBaseData = advBaseData;
			hasAdvancedBaseData = true;
		}
		else {
			hasAdvancedBaseData = false;
		}
	}
	/**
	 * Reads must follow the same order as writeToParcel, or every later field shifts.
	 */
	public ReferenceStation(Parcel source) {
		coordinates = new Coordinates(source);
		name = source.readString();
		ID = source.readInt();
		antennaHeight = source.readDouble();
		// Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
		hasAdvancedBaseData = (source.readByte() != 0);
		if(hasAdvancedBaseData) {
			advancedBaseData = new AdvancedBaseData(source);
		}
	}
    /**
     * get Coordinates of the reference Station
     */
	public Coordinates getCoordinates() {
		return coordinates;
	}
    /**
     * get name of the reference Station
     */
	public String getName() {
		return name;
	}
    /**
     * get id of the reference Station
     */
	public int getID() {
		return ID;
	}
    /**
     * get antenna height
     */
	public double getAntennaHeight() {
		return antennaHeight;
	}
	
    /**
     * get AdvancedBaseData object
     */
	public AdvancedBaseData getAdvancedBaseData() {
		return advancedBaseData;
	}
	
	/**
     * returns true if AdvancedBaseData object exists
     * @return boolean hasAdvancedBaseData
     */
	public boolean hasAdvancedBaseData() {
		return hasAdvancedBaseData;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The coordinates must be non-null before writing.
		coordinates.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeInt(ID);
		dest.writeDouble(antennaHeight);
		dest.writeByte((byte)(hasAdvancedBaseData ? 1 : 0));
		// When the flag is false, nothing follows the flag byte, matching the conditional read.
		if(hasAdvancedBaseData) {
			advancedBaseData.writeToParcel(dest, flags);
		}
	}
}
