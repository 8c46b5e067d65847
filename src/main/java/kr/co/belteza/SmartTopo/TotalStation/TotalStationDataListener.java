/*
 * A callback for surveyed data delivered as an Android Bundle, optionally with an int key.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.os.Bundle;

public interface TotalStationDataListener {

	public void TotalStationSurveyedDataReceive(Bundle args);
	public void TotalStationSurveyedDataReceive(Bundle args, int keyId);
}
