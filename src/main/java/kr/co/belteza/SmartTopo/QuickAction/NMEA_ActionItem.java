/*
 * A plain holder filled through two setters. NMEA_InfoAction.addActionItem reads its
 * package-private fields directly, and any text never set stays an empty string.
 */
package kr.co.belteza.SmartTopo.QuickAction;

/**
 * The texts of one NMEA_InfoAction row: position, ellipsoid height, elevation and the projected
 * X/Y that the row shows only for projected coordinate systems.
 */
public class NMEA_ActionItem {

	String lat = "";
	String lon = "";
	String elipse = "";
	String elevation = "";
	String tmX = "";
	String tmY = "";

	public void setLAT_LON(String lat, String lon, String elipse, String elevation) {
		this.lat = lat;
		this.lon = lon;
		this.elipse = elipse;
		this.elevation = elevation;
	}

	public void setTM_X_Y(String tmX, String tmY) {
		this.tmX = tmX;
		this.tmY = tmY;
	}
}
