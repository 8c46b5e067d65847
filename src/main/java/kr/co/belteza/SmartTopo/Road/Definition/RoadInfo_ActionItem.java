/*
 * Holds one station's name and x, y and z coordinates as strings, each starting empty, plus a
 * click listener that stays null until setOnClickListener is called.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import android.view.View;

public class RoadInfo_ActionItem {

	// Station Name, x, y, z변수와 Get/SetData

	private String STATION_NAME = "";
	private String STATION_X = "";
	private String STATION_Y = "";
	private String STATION_Z = "";

	/**
	 * Sets all four values at once; there are no setters for single fields.
	 */
	public void setDATA (String _STATION_NAME, String _STATION_X, String _STATION_Y, String _STATION_Z) {

		STATION_NAME = _STATION_NAME ;
		STATION_X = _STATION_X ;
		STATION_Y = _STATION_Y ;
		STATION_Z = _STATION_Z ;
	}

	public String getStation_Name() {
		return STATION_NAME ;
	}
	public String getStation_X() {
		return STATION_X ;
	}
	public String getStation_Y() {
		return STATION_Y ;
	}
	public String getStation_Z() {
		return STATION_Z ;
	}

	// 클릭 리스너 변수와 Set/Get
	private View.OnClickListener listener;

	public void setOnClickListener (View.OnClickListener listener) {
		this.listener = listener;
	}

	public View.OnClickListener getListener() {
		return listener;
	}


}
