/*
 * Moves a position through Android Parcels. The Parcel constructor reads latitude, longitude and
 * height in the same order that writeToParcel writes them, so changing one order without the other
 * swaps the values.
 */
package welvavex.jssi.interfaces.gnss;

import android.os.Parcel;

/**
 * WGS84 position: latitude and longitude in radians, ellipsoidal height in meters.
 */
public class Coordinates {
	private double latitude;
	private double longitude;
	private double height;

	public Coordinates(double latitude, double longitude, double height) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.height = height;
	}

	/**
	 * Reads exactly three doubles, so the parcel must be positioned at them.
	 */
	public Coordinates(Parcel source) {
		latitude = source.readDouble();
		longitude = source.readDouble();
		height = source.readDouble();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getHeight() {
		return height;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeDouble(height);
	}
}
