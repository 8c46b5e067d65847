/*
 * Popup activity for typing in a stake-out point, either new or as an edit of an existing one,
 * chosen by the MODE extra. onCreate reads MODE and COORDINATE, binds the views for that mode and
 * preselects plane or latitude/longitude entry, which relabels the coordinate fields. Pressing OK
 * starts ProgressTask, which packs the fields into a BasicVO, appends it through
 * FunctionClass.WriteCSV and, on success, returns the record to the caller and closes; otherwise
 * it shows a warning toast and the popup stays open.
 */
package kr.co.belteza.SmartTopo.StakeOut;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.R;

public class StakeOutPointKeyInput extends Activity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public static final byte MODE_NEW_POINT = 1;
	public static final byte MODE_EDIT_POINT = 2;

	/**
	 * Both start at -1 and are replaced from the intent in onCreate before any view is set up.
	 */
	private byte MODE = -1;
	private int COORDINATE = -1;
	private String mPointName;
	private String mCodeName;
	private String mX;
	private String mY;
	private String mZ;
	private String mMemo;

	private EditText edt_DATA1;
	private EditText edt_DATA2;
	private EditText edt_DATA3;
	private EditText edt_DATA4;
	private EditText edt_DATA5;
	private EditText edt_DATA6;
	private TextView txt_temp2;
	private TextView txt_temp3;
	private TextView txt_temp4;
	private RadioButton rdb_xy;
	private RadioButton rdb_lati;
	private Button btn_OK;
	private Button btn_Cancel;
	private RelativeLayout ll_6;
	private RelativeLayout ll_7;
	
	private BasicVO mSelectedData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
		// Touches outside the popup reach the windows behind it, and the popup is told about them.
		layoutParam.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParam.dimAmount = 0.7f;
		getWindow().setAttributes(layoutParam);

		this.setContentView(R.layout.stakeout_keyinput_popup);

		// A missing MODE extra means a new point; COORDINATE falls back to
		// Constants.COORDINATE_VALUE.
		this.MODE = getIntent().getByteExtra("MODE", MODE_NEW_POINT);
		this.COORDINATE = getIntent().getIntExtra("COORDINATE",
				Constants.COORDINATE_VALUE);
		// COORDINATE must already be set here because InitCommonItems uses it to choose the
		// default radio button.
		if (this.MODE == MODE_NEW_POINT) {
			InitViewForNewInputMode();
		} else { // 포인트 수정 팝업창일 때..
			InitViewForModifyMode();
			// The record being edited arrives as a Parcelable under SELECTEDDATA.
			mSelectedData = (BasicVO) getIntent().getParcelableExtra(
					"SELECTEDDATA");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The task reads every field itself, so the string passed to execute is not what it saves.
		case R.id.btn_OK:
			new ProgressTask().execute(new String[] { edt_DATA1.getText()
					.toString() });

			break;
		}

	}

	private void InitViewForNewInputMode() { // ActivityView 새로운 포인트 추가 입력창
												// 초기화
		InitCommonItems();
	}

	/**
	 * Shows the two extra rows and binds DATA5 and DATA6; in new-point mode these editors stay
	 * null, so nothing may read them unless MODE is MODE_EDIT_POINT.
	 */
	private void InitViewForModifyMode() { // ActivityView 포인트 수정 입력창 초기화
		InitCommonItems();
		this.ll_6 = (RelativeLayout) findViewById(R.id.ll_6);
		this.ll_7 = (RelativeLayout) findViewById(R.id.ll_7);
		this.ll_6.setVisibility(View.VISIBLE);
		this.ll_7.setVisibility(View.VISIBLE);

		this.edt_DATA5 = (EditText) findViewById(R.id.edt_DATA5);
		this.edt_DATA6 = (EditText) findViewById(R.id.edt_DATA6);

	}

	private void InitCommonItems() { // ActivityView 포인트 수정, 새로운 포인트 추가 시 공통적으로 초기화 함수
		this.edt_DATA1 = (EditText) findViewById(R.id.edt_DATA1);
		this.edt_DATA2 = (EditText) findViewById(R.id.edt_DATA2);
		this.edt_DATA3 = (EditText) findViewById(R.id.edt_DATA3);
		this.edt_DATA4 = (EditText) findViewById(R.id.edt_DATA4);
		this.txt_temp2 = (TextView) findViewById(R.id.txt_temp2);
		this.txt_temp3 = (TextView) findViewById(R.id.txt_temp3);
		this.txt_temp4 = (TextView) findViewById(R.id.txt_temp4);
		this.rdb_xy = (RadioButton) findViewById(R.id.rdb_xy);
		this.rdb_lati = (RadioButton) findViewById(R.id.rdb_lati);

		// Listeners are attached before setChecked below, so the initial check already fires
		// onCheckedChanged and sets the field labels.
		this.rdb_xy.setOnCheckedChangeListener(this);
		this.rdb_lati.setOnCheckedChangeListener(this);

		// 좌표계 12, 13은 위경도 입력
		if (this.COORDINATE == 12
				|| this.COORDINATE == 13) {
			// Coordinate systems 12 and 13 take latitude, longitude and elevation; every other
			// value takes X(N), Y(E), Z.
			this.rdb_lati.setChecked(true);
		} else {
			this.rdb_xy.setChecked(true);
		}

		this.btn_OK = (Button) findViewById(R.id.btn_OK);
		this.btn_OK.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The event for a button being unchecked is ignored, so the labels always follow the
		// checked button.
		if (!isChecked) return;

		switch (buttonView.getId()) {
		case R.id.rdb_xy:
			this.txt_temp2.setText("X(N)");
			this.txt_temp3.setText("Y(E)");
			this.txt_temp4.setText("Z");
			break;
		case R.id.rdb_lati:
			this.txt_temp2.setText(getString(R.string.Latitude));
			this.txt_temp3.setText(getString(R.string.Longitude));
			this.txt_temp4.setText(getString(R.string.Elevation));
			break;
		}

	}

	/**
	 * Result codes passed from doInBackground to onPostExecute; doInBackground returns only
	 * MSG_SUCCESSFUL or MSG_WRITE_CSV_FAILED.
	 */
	private class ProgressTask extends AsyncTask<String, Void, Integer> {
		private final static int MSG_DUPLICATED_POINT = 0;
		private final static int MSG_SUCCESSFUL = 1;
		private final static int MSG_FAILED = 2;
		private final static int MSG_WRITE_CSV_FAILED = 3;

		/**
		 * Filled in doInBackground and read in onPostExecute, which AsyncTask runs only after the
		 * background step has finished.
		 */
		BasicVO sendVO = new BasicVO();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Integer doInBackground(String... params) {
			sendVO.setDATA_1(edt_DATA1.getText().toString());
			sendVO.setDATA_2(edt_DATA2.getText().toString());
			sendVO.setDATA_3(edt_DATA3.getText().toString());
			sendVO.setDATA_4(edt_DATA4.getText().toString());
			// A new point carries a single space in DATA_5 and DATA_6; edit mode overwrites both
			// with the typed values.
			sendVO.setDATA_5(" ");
			sendVO.setDATA_6(" ");
			
			if (MODE == MODE_EDIT_POINT) {
				sendVO.setDATA_5(edt_DATA5.getText().toString());
				sendVO.setDATA_6(edt_DATA6.getText().toString());
			}

			// The record is appended with the flag set to true; a false return leaves the popup
			// open with a warning.
			if (FunctionClass.WriteCSV(sendVO, true)) {
				return MSG_SUCCESSFUL;
			} else {
				return MSG_WRITE_CSV_FAILED;
			}

		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Each failure code only shows a toast and keeps the popup open; success alone returns
			// data and finishes.
			switch (result) {
			case MSG_DUPLICATED_POINT:
				Toast.makeText(
						getBaseContext(),
						getBaseContext().getString(
								R.string.WARN_DUPLICATED_POINT),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_SUCCESSFUL:
				Intent sendIntent = new Intent();
				// Both modes attach the record under SENDVO; only the result code differs, 19 for
				// a new point and 18 for an edit.
				if (MODE == MODE_NEW_POINT) {
					sendIntent.putExtra("SENDVO", sendVO);
					setResult(19,
							sendIntent);
				} else {
					sendIntent.putExtra("SENDVO", sendVO);
					setResult(18,
							sendIntent);
				}
				finish();
				break;
			case MSG_WRITE_CSV_FAILED:
				Toast.makeText(
						getBaseContext(),
						getBaseContext().getString(R.string.WARN_FAILED_CSV_WRITE),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAILED:
				Toast.makeText(
						getBaseContext(),
						getBaseContext().getString(
								R.string.WARN_FAILED_POINT_APPLY),
						Toast.LENGTH_SHORT).show();
				break;
			}

		}
	}

}
