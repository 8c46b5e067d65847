/*
 * Builds the popup from the popup layout with both arrows hidden, and adds one nmea_info_item row
 * to its tracks container for each addActionItem. It keeps the rows so that SetData can rewrite
 * all of them at once. window and anchor come from CustomPopupWindow. The static isShow is set
 * after showAsDropDown and cleared by the dismiss listener, so it tells the whole app whether a
 * popup is up.
 */
package kr.co.belteza.SmartTopo.QuickAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomPopupWindow;
import kr.co.belteza.SmartTopo.R;

/**
 * GNSS position popup under the action bar's GPS button. While it is open (isShow) each new fix
 * reaches SetData through CustomActionBar.SetGpsStatus. The projected X/Y rows are shown only
 * when showTM is true, that is for coordinate systems other than latitude/longitude.
 */
public class NMEA_InfoAction extends CustomPopupWindow {

	public static boolean isShow = false;

	private final boolean showTM;
	private final ViewGroup mTrack;
	/**
	 * Every row added stays here for the popup's life, and SetData writes the same values into
	 * each one.
	 */
	private final ArrayList<View> rows = new ArrayList<View>();

	public NMEA_InfoAction(ImageButton anchor, boolean showTM) {
		super(anchor);
		this.showTM = showTM;
		ViewGroup root = (ViewGroup) LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup, null);
		root.findViewById(R.id.arrow_up).setVisibility(View.INVISIBLE);
		root.findViewById(R.id.arrow_down).setVisibility(View.INVISIBLE);
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		setContentView(root);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isShow = false;
			}
		});
	}

	public void addActionItem(NMEA_ActionItem item) {
		// Inflated against mTrack for its layout parameters but not attached; it is added
		// explicitly once it is recorded in rows.
		View row = LayoutInflater.from(anchor.getContext()).inflate(R.layout.nmea_info_item, mTrack, false);
		((TextView) row.findViewById(R.id.txt_device_name)).setText(Constants.DEVICE_NAME);
		// showTM is fixed at construction, so all rows hide or show the X/Y lines alike, and
		// hidden lines still receive their texts.
		row.findViewById(R.id.ll_tmx).setVisibility(showTM ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.ll_tmy).setVisibility(showTM ? View.VISIBLE : View.GONE);
		rows.add(row);
		mTrack.addView(row);
		setTexts(row, item.lat, item.lon, item.elipse, item.elevation);
		setTM(row, item.tmX, item.tmY);
	}

	public void show() {
		preShow();
		window.showAsDropDown(anchor);
		isShow = true;
	}

	/**
	 * Leaves the X/Y texts as they were last set.
	 */
	public void SetData(String lat, String lon, String elipse, String elevation) {
		for (View row : rows) {
			setTexts(row, lat, lon, elipse, elevation);
		}
	}

	public void SetData(String lat, String lon, String elipse, String elevation, String tmX, String tmY) {
		for (View row : rows) {
			setTexts(row, lat, lon, elipse, elevation);
			setTM(row, tmX, tmY);
		}
	}

	private static void setTexts(View row, String lat, String lon, String elipse, String elevation) {
		((TextView) row.findViewById(R.id.txt_action_lat)).setText(lat);
		((TextView) row.findViewById(R.id.txt_action_lon)).setText(lon);
		((TextView) row.findViewById(R.id.txt_action_elipse)).setText(elipse);
		((TextView) row.findViewById(R.id.txt_action_elevation)).setText(elevation);
	}

	private static void setTM(View row, String tmX, String tmY) {
		((TextView) row.findViewById(R.id.txt_action_tmx)).setText(tmX);
		((TextView) row.findViewById(R.id.txt_action_tmy)).setText(tmY);
	}
}
