/*
 * An empty support-library Fragment subclass that declares no members of its own.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.support.v4.app.Fragment;

public class TotalStationSettingStationConfig extends Fragment {




}
