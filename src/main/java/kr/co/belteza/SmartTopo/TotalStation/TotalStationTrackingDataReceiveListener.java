/*
 * Callback for handing total-station tracking data to a receiver as a Bundle.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.os.Bundle;

public interface TotalStationTrackingDataReceiveListener {
	public void onTotalStationTrackingDataReceive(Bundle mTotalStationBundle);
}
