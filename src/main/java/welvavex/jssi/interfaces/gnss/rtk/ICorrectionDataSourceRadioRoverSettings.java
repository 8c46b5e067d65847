/*
 * Radio settings adding a base station index held as a short.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataSourceRadioRoverSettings extends ICorrectionDataSourceRadioSettings {
	short getBaseStationIndex();
	void setBaseStationIndex(short value);
}
