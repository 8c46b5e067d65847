/*
 * NTRIP source settings extended with a Coordinates value that can be read and replaced.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.Coordinates;

public interface ICorrectionDataSourceNTRIPWithVRSPositionSettings extends ICorrectionDataSourceNTRIPSettings {
	public Coordinates getCoordinates();
	public void setCoordinates(Coordinates value);
}
