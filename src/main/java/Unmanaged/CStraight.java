/*
 * Models a straight road segment that is keyed in by azimuth and length, so its start and end
 * azimuths are the same.
 */
package Unmanaged;

public class CStraight extends CRoadEntity {
	public CStraight() {
		_keyinMethod = "AzimuthAndLength";
		_length = 0.0;
	}

	public CStraight(double azimuth_Rad, double length) {
		_keyinMethod = "AzimuthAndLength";
		SetStartAzimuthRad(azimuth_Rad);

		_length = length;
		SetEndAzimuthRad(azimuth_Rad);
	}
}
