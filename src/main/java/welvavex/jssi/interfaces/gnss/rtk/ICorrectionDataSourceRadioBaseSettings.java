package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.Coordinates;

public interface ICorrectionDataSourceRadioBaseSettings
	extends ICorrectionDataSourceRadioSettings {
	
	String getCode();
	void setCode(String value);

	String getName();
	void setName(String value);

	/**
	 * The station index is a short, so it can only hold values from -32768 to 32767.
	 */
	short getStationIndex();
	void setStationIndex(short value);
	
	// available if no reference position set as fixed position on receiver
	Coordinates getCoordinates();
	void setCoordinates(Coordinates value);
	
	// available if no reference position set as fixed position on receiver
	double getAntennaHeight();
	void setAntennaHeight(double value);

}
