/*
 * Shows a dialog where the user keys in one survey point, either as plane X/Y/Z or as
 * latitude/longitude in degrees-minutes-seconds plus a height, and saves it as a point feature in
 * the map layer named after its code. onCreateView builds the form; InitView picks the input
 * layout from Constants.COORDINATE_VALUE and pre-fills the next point name. Pressing OK validates
 * the form, converts the values into the shared staticBV and opens ConfirmDialog. Confirming
 * checks the name with PointDuplicateCheck, writes the point with FindLayerPointAddKeyInput, then
 * passes the mode and point name to the host's GeoEventListener and closes both dialogs.
 */
package kr.co.belteza.SmartTopo.Calibration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.data.DataString;

public class CalibrationAddPointActivity extends CustomDialogFragment implements
		View.OnClickListener {
	public static String TAG = "CALIBARTIONADDPOINT";

	/**
	 * Static, so one value is shared by every instance. It is reset to 0 on each OK press and set
	 * to 1 only when the entered latitude/longitude goes through the WGS84LLHToTM branch.
	 */
	static int type = 0;

	Button btn_cancel;
	Button btn_add;

	EditText edt_pointName;
	EditText edt_x;
	EditText edt_y;
	EditText edt_z;
	EditText edt_codeName;
	EditText edt_Note;

	TextView tv_Note;
	RadioButton rdb_XY;
	RadioButton rdb_latitude;

	TextView tv_x;
	TextView tv_y;
	TextView tv_z;

	// Degree Minute Secound
	private LinearLayout linear_x;
	private LinearLayout linear_y;
	private EditText edt_LAT_D;
	private EditText edt_LAT_M;
	private EditText edt_LAT_S;
	private EditText edt_LON_D;
	private EditText edt_LON_M;
	private EditText edt_LON_S;

	Fragment fmctx = null;

	/**
	 * Built only after a successful save, holding "mode" and "pointname" for
	 * mCallback.onGetKeyInPoint.
	 */
	public Bundle passbundle = null;

	GeoEventListener mCallback;

	private View view;
	/**
	 * Read from the fragment arguments and returned unchanged in the result bundle, so the caller
	 * can tell which screen asked for the point.
	 */
	String mode = "";

	private String mPointName;

	/**
	 * Lets the inner ConfirmDialog dismiss this fragment after it has saved the point.
	 */
	CalibrationAddPointActivity cactivity = null;

	String strLATvlaue = ""; // 위도
	String strLONvlaue = ""; // 경도

	/**
	 * Holds the converted coordinates from the OK press until the confirm dialog saves them.
	 * DATA_2/3/4 feed the geometry; DATA_7/8/9 keep the raw latitude, longitude and entered
	 * height.
	 */
	BasicVO staticBV = new BasicVO();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails with ClassCastException unless the host activity implements
		// GeoEventListener.
		mCallback = (GeoEventListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cactivity = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.stakeout_keyinput_popup, container,
				false);
		InitView();
		Bundle args = getArguments();
		// getArguments() must be non-null here, so whoever creates this fragment has to set a
		// bundle, normally with a "mode" string.
		mode = args.getString("mode");
		fmctx = this;
		return view;
	}

	/* init View */
	private void InitView() {
		// 버튼들은
		btn_cancel = (Button) view.findViewById(R.id.btn_Cancel);
		btn_cancel.setOnClickListener(this);
		btn_add = (Button) view.findViewById(R.id.btn_OK);
		btn_add.setOnClickListener(this);
		// 에디터텍스트는
		edt_pointName = (EditText) view.findViewById(R.id.edt_DATA1);
		edt_x = (EditText) view.findViewById(R.id.edt_DATA2);
		edt_y = (EditText) view.findViewById(R.id.edt_DATA3);
		edt_z = (EditText) view.findViewById(R.id.edt_DATA4);
		edt_codeName = (EditText) view.findViewById(R.id.edt_DATA5);
		rdb_XY = (RadioButton) view.findViewById(R.id.rdb_xy);
		rdb_XY.setOnClickListener(this);
		rdb_latitude = (RadioButton) view.findViewById(R.id.rdb_lati);
		rdb_latitude.setOnClickListener(this);
		linear_x = (LinearLayout) view.findViewById(R.id.linear_x);
		linear_y = (LinearLayout) view.findViewById(R.id.linear_y);

		// The next-focus chain runs through latitude D, M and S, then longitude D, M and S, so the
		// keyboard's next action walks the DMS fields in order.
		edt_LAT_D = (EditText) view.findViewById(R.id.edt_LAT_D);
		edt_LAT_D.setNextFocusDownId(R.id.edt_LAT_M);
		edt_LAT_M = (EditText) view.findViewById(R.id.edt_LAT_M);
		edt_LAT_M.setNextFocusDownId(R.id.edt_LAT_S);
		edt_LAT_S = (EditText) view.findViewById(R.id.edt_LAT_S);
		edt_LAT_S.setNextFocusDownId(R.id.edt_LON_D);

		edt_LON_D = (EditText) view.findViewById(R.id.edt_LON_D);
		edt_LON_D.setNextFocusDownId(R.id.edt_LON_M);
		edt_LON_M = (EditText) view.findViewById(R.id.edt_LON_M);
		edt_LON_M.setNextFocusDownId(R.id.edt_LON_S);
		edt_LON_S = (EditText) view.findViewById(R.id.edt_LON_S);

		// Text
		tv_x = (TextView) view.findViewById(R.id.txt_temp2);
		tv_y = (TextView) view.findViewById(R.id.txt_temp3);
		tv_z = (TextView) view.findViewById(R.id.txt_temp4);
		// checkBtn AttachTo EditView
		if (Constants.COORDINATE_VALUE == 12
				|| Constants.COORDINATE_VALUE == 13) {
			// Coordinate settings 12 and 13 open the form in latitude/longitude mode, with the DMS
			// rows shown in place of the plain X and Y boxes. Any other setting opens it in plane
			// X/Y mode.
			rdb_latitude.setChecked(true);
			tv_x.setText(getString(R.string.Latitude) + " : ");
			tv_y.setText(getString(R.string.Longitude) + " : ");
			tv_z.setText(getString(R.string.Height) + " : ");
			edt_z.setHint(R.string.height);
			edt_x.setVisibility(View.GONE);
			edt_y.setVisibility(View.GONE);
			linear_x.setVisibility(View.VISIBLE);
			linear_y.setVisibility(View.VISIBLE);
		} else {
			rdb_XY.setChecked(true);
			edt_z.setHint(R.string.edtData4);
			edt_x.setVisibility(View.VISIBLE);
			edt_y.setVisibility(View.VISIBLE);
			linear_x.setVisibility(View.GONE);
			linear_y.setVisibility(View.GONE);
		}

		// PointName Increase
		if (Constants.CurrentSettings.getLastPointName().equals("")
				|| Constants.CurrentSettings.getLastPointName().equals(null)) {
			// With no stored last point name, numbering starts at "0". Otherwise getNextPointName
			// derives the following name from the one saved by the last successful key-in.
			mPointName = "0";
			edt_pointName.setText(mPointName);
		}

		else {
			mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings
					.getLastPointName());
			edt_pointName.setText(mPointName);
		}

	}

	/**
	 * Handles both the buttons and the two radio buttons. The radios only swap labels and which
	 * input rows are visible; they do not clear what has been typed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Cancel:
			this.dismiss();
			break;

		case R.id.btn_OK:
			// A fresh BasicVO on every OK press, so a failed check never leaves values from an
			// earlier attempt for the confirm dialog.
			staticBV = new BasicVO();
			type = 0;
			// 코드명에는 '.' 을 쓸 수 없음
			if (edt_codeName.getText().toString().contains(".")) {
				// The code name becomes part of the layer name and the shapefile name in
				// FindLayerPointAddKeyInput. It is checked before the empty-field test and is the
				// only field that is not required.
				Toast.makeText(getActivity(),
						getString(R.string.modify_code_name_msg),
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (!checkEditText()) {
				Toast editCheckToast = Toast.makeText(getActivity(),
						getString(R.string.msg_need_allvalue_input),
						Toast.LENGTH_LONG);
				editCheckToast.show();
				break;
			}

			// In XY mode the typed text is stored as is: X(N) in DATA_2, Y(E) in DATA_3, Z in
			// DATA_4, with no conversion or range check.
			if (rdb_XY.isChecked()) {
				staticBV.setDATA_2(edt_x.getText().toString());
				staticBV.setDATA_3(edt_y.getText().toString());
				staticBV.setDATA_4(edt_z.getText().toString());
			} else {
				// Degrees, minutes and seconds are checked in that order. The first failing check
				// shows its own message and stops, so at most one error appears per press.
				if (!editTextDgreeCheck()) {
					Toast.makeText(getActivity(), getString(R.string.Do_Error),
							Toast.LENGTH_LONG).show();
					break;
				}
				if (!editTextmineCheck()) {
					Toast.makeText(getActivity(), getString(R.string.Mi_Error),
							Toast.LENGTH_LONG).show();
					break;
				}
				if (!editTextsecCheck()) {
					Toast.makeText(getActivity(), getString(R.string.Se_Error),
							Toast.LENGTH_LONG).show();
					break;
				}

				OutDouble x = new OutDouble(0);
				OutDouble y = new OutDouble(0);
				OutDouble z = new OutDouble(0);
				// Each DMS triple is parsed (degrees and minutes as integers, seconds as a double)
				// and turned into one decimal-degree value by the GL helper.
				double LAtvlaue = MainActivity.GL.DMSToDegree(Integer
						.valueOf(edt_LAT_D.getText().toString()), Integer
						.valueOf(edt_LAT_M.getText().toString()), Double
						.valueOf(edt_LAT_S.getText().toString()));
				double LONvlaue = MainActivity.GL.DMSToDegree(Integer
						.valueOf(edt_LON_D.getText().toString()), Integer
						.valueOf(edt_LON_M.getText().toString()), Double
						.valueOf(edt_LON_S.getText().toString()));
				double ALTvlaue = Double.valueOf(edt_z.getText().toString());

				// Conversion depends on the global coordinate setting: 13 goes through
				// WGS84LLHToBesselLLH, 12 keeps the decimal degrees, and any other value goes
				// through WGS84LLHToTM.
				if (Constants.COORDINATE_VALUE == 13) {
					// x, y
					OutDouble GEOID = new OutDouble(0);

					// The geoid value is looked up from the selected geoid model at the entered
					// position.
					MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue,
							GEOID, Constants.SelectedGeoidModel);

					// The height stored as DATA_4 is the entered height minus the geoid value. For
					// example, 50.0 entered with GEOID 25.3 gives 24.7, while DATA_9 keeps 50.0.
					// The converter's own z output is not stored.
					double Z = ALTvlaue - GEOID.getValue();
					MainActivity.GL.WGS84LLHToBesselLLH(LAtvlaue, LONvlaue, Z,
							x, y, z);

					// The converter's y output goes into DATA_2 and its x output into DATA_3, the
					// reverse of the TM branch below.
					staticBV.setDATA_2(String.valueOf(y.getValue()));
					staticBV.setDATA_3(String.valueOf(x.getValue()));
					staticBV.setDATA_4(String.valueOf(Z));
					staticBV.setDATA_6(" ");
					staticBV.setDATA_7(String.valueOf(LAtvlaue));
					staticBV.setDATA_8(String.valueOf(LONvlaue));
					staticBV.setDATA_9(String.valueOf(ALTvlaue));

				} else if (Constants.COORDINATE_VALUE == 12) {
					OutDouble GEOID = new OutDouble(0);

					MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue,
							GEOID, Constants.SelectedGeoidModel);

					// Here z only carries the geoid-adjusted height, and latitude and longitude go
					// into DATA_2 and DATA_3 unconverted.
					z.setValue(ALTvlaue - GEOID.getValue());

					staticBV.setDATA_2(String.valueOf(LAtvlaue));
					staticBV.setDATA_3(String.valueOf(LONvlaue));
					staticBV.setDATA_4(String.valueOf(z.getValue()));
					staticBV.setDATA_6(" ");
					staticBV.setDATA_7(String.valueOf(LAtvlaue));
					staticBV.setDATA_8(String.valueOf(LONvlaue));
					staticBV.setDATA_9(String.valueOf(ALTvlaue));

				} else {
					// x, y
					OutDouble GEOID = new OutDouble(0);

					MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue,
							GEOID, Constants.SelectedGeoidModel);

					double Z = ALTvlaue - GEOID.getValue();
					MainActivity.GL.WGS84LLHToTM(LAtvlaue, LONvlaue, Z, x, y,
							z);

					// The TM outputs keep their order: x into DATA_2 and y into DATA_3.
					staticBV.setDATA_2(String.valueOf(x.getValue()));
					staticBV.setDATA_3(String.valueOf(y.getValue()));
					staticBV.setDATA_4(String.valueOf(Z));
					staticBV.setDATA_6(" ");
					staticBV.setDATA_7(String.valueOf(LAtvlaue));
					staticBV.setDATA_8(String.valueOf(LONvlaue));
					staticBV.setDATA_9(String.valueOf(ALTvlaue));

					type = 1;

				}

			}
			// Nothing is written yet. The point is saved only when the user confirms in
			// ConfirmDialog, which reads staticBV and the form fields.
			Dialog ocdialog = new ConfirmDialog(getActivity(),
					getString(R.string.confrim_add),
					getString(R.string.msg_isadd_input_content));
			ocdialog.show();
			break;

		// Switching to XY only changes labels, the Z hint and visibility. Values typed in the
		// hidden rows stay in place but are ignored while this mode is checked.
		case R.id.rdb_xy:
			tv_x.setText("X(N) : ");
			tv_y.setText("Y(E) : ");
			tv_z.setText("Z : ");
			edt_z.setHint(R.string.edtData4);
			edt_x.setVisibility(View.VISIBLE);
			edt_y.setVisibility(View.VISIBLE);
			linear_x.setVisibility(View.GONE);
			linear_y.setVisibility(View.GONE);
			break;

		case R.id.rdb_lati:
			tv_x.setText(getString(R.string.Latitude) + " : ");
			tv_y.setText(getString(R.string.Longitude) + " : ");
			tv_z.setText(getString(R.string.Height) + " : ");
			edt_z.setHint(R.string.edtData4);
			edt_x.setVisibility(View.GONE);
			edt_y.setVisibility(View.GONE);
			linear_x.setVisibility(View.VISIBLE);
			linear_y.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Returns true as soon as any point feature has a first field equal to PointName, ignoring
	 * case. Only feature layers whose name contains "_point" are searched, and layers containing
	 * "_point_deleted" are skipped, so deleted points do not block a name.
	 */
	public static boolean PointDuplicateCheck(Map swiftmap, String PointName) {
		Layer layer;
		int layercnt = swiftmap.GetLayerCount();

		for (int i = 0; i < layercnt; i++) {
			layer = swiftmap.GetLayer(i);

			if (layer.GetType() == Layer.LayerType.LTFeature) {
				FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(i);

				String layerName = fLayer.GetName();
				// The "_point_deleted" test must come first, because those names also contain
				// "_point" and would otherwise pass the next test.
				if (layerName.contains("_point_deleted"))
					continue;

				if (!layerName.contains("_point"))
					continue;

				DataSet dataset = fLayer.GetDataSet();
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				// Search with two null arguments is used here to walk every feature of the layer.
				// A null cursor just skips the layer.
				FeatureCursor featureCursor = featuredataset.Search(null, null);

				if (featureCursor != null) {
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					while (feature != null) {
						GeometryDefine geoDef = feature.GetGeometry()
								.GetGeometryDefine();

						// Only point geometries are compared; other geometry types in the same
						// layer are passed over.
						if (geoDef.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

							try {
								String name = feature.GetFieldValue(0)
										.GetAsString();
								if (name.equalsIgnoreCase(PointName)) {
									return true;
								}
							} catch (Exception ex) {
								// A feature whose name field cannot be read is logged and skipped,
								// so one bad record does not stop the search.
								ex.printStackTrace();
							}
						}
						feature = featureCursor.MoveNext();
					}
				}
			}
		}
		return false;
	}

	/**
	 * 레이어 포인트에 새로만들기
	 */
	public static boolean FindLayerPointAddKeyInput(Map swiftmap, String Code,
			String PointName, String Coord, BasicVO Bv) {
		// Saves staticBV as a new point in the layer named Code + "_point". The Coord argument is
		// not used here. Returns false if the layer is not in the map or any write step throws.
		String layername;
		// An empty code is replaced by the localized non_point string, used for both the layer
		// name and the code field written to the feature.
		if (Code.equals("")) {
			layername = MainActivity.mainActivity.getString(R.string.non_point)
					+ "_point";
			Code = MainActivity.mainActivity.getString(R.string.non_point);
		} else
			layername = Code + "_point";

		Settings s = Constants.CurrentSettings;
		String jobPath = s.getOpenedJobPath();

		// The layer's shapefile is looked for under the opened job path. If the file is missing,
		// CreateLayer(1, Code) is called before the map lookup below.
		File CheckFile = new File(jobPath + "/" + Code + "_point" + ".shp");
		// 레이어가 없을 때 생성해줌
		if (!CheckFile.exists()) {
			FunctionClass.CreateLayer(1, Code);
		}

		// Index -1 means the map still has no layer by that name, even after any creation above,
		// and the method returns false without writing.
		int layerindex = swiftmap.GetLayerIndex(layername);

		if (layerindex == -1) {
			return false;
		} else {
			FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(layerindex);
			DataSet dataset = fLayer.GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			FeatureDataSource featuredatasource = null;

			try {

				featuredatasource = (FeatureDataSource) fLayer.GetDataSet()
						.GetDataSource();
				// The edit session is opened before NewFeature, and the finally block always stops
				// the operation and the edit with true.
				featuredatasource.StartEdit();
				featuredatasource.StartEditOperation();

				Feature newFeature = featuredataset.NewFeature();

				// Field positions are fixed: 0 point name, 1 code, 2 type text, 4 empty note, 5
				// "0", 9 and 10 latitude and longitude, 16 entered height.
				newFeature.SetFieldValue(0, new DataString(PointName));// PntNum
				newFeature.SetFieldValue(1, new DataString(Code));// PntCode
				newFeature.SetFieldValue(2, new DataString(
						MainActivity.mainActivity.getString(R.string.dot_msg)));// Type 점
				newFeature.SetFieldValue(4, new DataString(""));// 비고

				newFeature.SetFieldValue(5, new DataString("0"));
				newFeature.SetFieldValue(9, new DataString(Bv.getDATA_7()));
				newFeature.SetFieldValue(10, new DataString(Bv.getDATA_8()));
				newFeature.SetFieldValue(16, new DataString(Bv.getDATA_9()));

				// The geometry's X gets DATA_3 and its Y gets DATA_2. In XY mode that puts Y(E) on
				// the X axis and X(N) on the Y axis.
				Point geo = new Point(false, true);
				double X, Y, Z;
				X = Double.parseDouble(Bv.getDATA_2());
				Y = Double.parseDouble(Bv.getDATA_3());
				Z = Double.parseDouble(Bv.getDATA_4());

				geo.SetX(Y);
				geo.SetY(X);
				geo.SetZ(Z);
				newFeature.SetGeometry(geo);

				newFeature.Save();

				// The layer name is appended to the settings' layer list without checking whether
				// the list already holds it, and the list is saved.
				ArrayList<String> layerlist = new ArrayList<String>();
				layerlist = Constants.CurrentSettings.getLayers();
				layerlist.add(layername);
				Constants.CurrentSettings.setLayers(layerlist, true);
				// Storing the name here lets the next opening of this dialog pre-fill the
				// following point name.
				Constants.CurrentSettings.setLastPointName(PointName, false);

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				// If the data source cast or lookup throws before featuredatasource is set, these
				// calls run on null.
				featuredatasource.StopEditOperation();
				featuredatasource.StopEdit(true);
			}
		}
		return true;
	}

	/**
	 * 레이어 포인트에 새로만들기
	 */
	public static boolean FindLayerPointAdd(Map swiftmap, String Code,
			String PointName, String x, String y, String z, String Coord) {
		// Same path as FindLayerPointAddKeyInput, but the coordinates come as separate strings,
		// the Coord text picks the extra fields, and the last point name is not updated.
		String layername;
		if (Code.equals("")) {
			layername = MainActivity.mainActivity.getString(R.string.non_point)
					+ "_point";
			Code = MainActivity.mainActivity.getString(R.string.non_point);
		} else
			layername = Code + "_point";

		Settings s = Constants.CurrentSettings;
		String jobPath = s.getOpenedJobPath();

		File CheckFile = new File(jobPath + "/" + Code + "_point" + ".shp");
		// 레이어가 없을 때 생성해줌
		if (!CheckFile.exists()) {
			FunctionClass.CreateLayer(1, Code);
		}

		int layerindex = swiftmap.GetLayerIndex(layername);

		if (layerindex == -1) {
			return false;
		} else {
			FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(layerindex);
			DataSet dataset = fLayer.GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			FeatureDataSource featuredatasource = null;

			try {

				featuredatasource = (FeatureDataSource) fLayer.GetDataSet()
						.GetDataSource();
				featuredatasource.StartEdit();
				featuredatasource.StartEditOperation();

				Feature newFeature = featuredataset.NewFeature();

				newFeature.SetFieldValue(0, new DataString(PointName));// PntNum
				newFeature.SetFieldValue(1, new DataString(Code));// PntCode
				newFeature.SetFieldValue(2, new DataString(
						MainActivity.mainActivity.getString(R.string.dot_msg)));// Type
																				// 점

				if (Coord
						.equalsIgnoreCase(MainActivity.mainActivity
								.getString(R.string.pseudepigrapha))) {
					// Only when Coord matches the pseudepigrapha string are the raw y and x texts
					// kept in fields 9 and 10.
					newFeature.SetFieldValue(9, new DataString(y));
					newFeature.SetFieldValue(10, new DataString(x));
				}

				Point geo = new Point(false, true);
				double X, Y, Z;
				X = Double.parseDouble(x);
				Y = Double.parseDouble(y);
				Z = Double.parseDouble(z);

				// Field 6 records the input kind: "13" for the pseudepigrapha coordinate text, "0"
				// otherwise. Both branches set the geometry the same way, with X from y and Y from
				// x.
				if (Coord.equals(MainActivity.mainActivity
						.getString(R.string.pseudepigrapha))) {
					// 지리학적 위도경도
					newFeature.SetFieldValue(6, new DataString("13"));
					geo.SetX(Y);
					geo.SetY(X);
					geo.SetZ(Z);
				} else {
					newFeature.SetFieldValue(6, new DataString("0"));
					// 투영좌표
					geo.SetX(Y);
					geo.SetY(X);
					geo.SetZ(Z);
				}

				newFeature.SetGeometry(geo);

				newFeature.Save();

				ArrayList<String> layerlist = new ArrayList<String>();
				layerlist = Constants.CurrentSettings.getLayers();
				// As in the key-in path, the layer name is appended whether or not it is already
				// listed.
				layerlist.add(layername);
				Constants.CurrentSettings.setLayers(layerlist, true);

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				featuredatasource.StopEditOperation();
				featuredatasource.StopEdit(true);
			}
		}
		return true;
	}

	/**
	 * edittext 초기 체크
	 */
	public boolean checkEditText() {
		// Only emptiness is checked, for the fields that the selected mode uses. The point name
		// and Z are required in both modes; numeric format and ranges are checked later.
		if (rdb_XY.isChecked()) {
			if (edt_pointName.getText().toString().equals(null)
					|| edt_pointName.getText().toString().equals(""))
				return false;

			if (edt_x.getText().toString().equals(null)
					|| edt_x.getText().toString().equals(""))
				return false;

			if (edt_y.getText().toString().equals(null)
					|| edt_y.getText().toString().equals(""))
				return false;

			if (edt_z.getText().toString().equals(null)
					|| edt_z.getText().toString().equals(""))
				return false;
		} else {
			if (edt_pointName.getText().toString().equals(null)
					|| edt_pointName.getText().toString().equals(""))
				return false;

			if (edt_LAT_D.getText().toString().equals(null)
					|| edt_LAT_D.getText().toString().equals(""))
				return false;

			if (edt_LAT_M.getText().toString().equals(null)
					|| edt_LAT_M.getText().toString().equals(""))
				return false;

			if (edt_LAT_S.getText().toString().equals(null)
					|| edt_LAT_S.getText().toString().equals(""))
				return false;

			if (edt_LON_D.getText().toString().equals(null)
					|| edt_LON_D.getText().toString().equals(""))
				return false;

			if (edt_LON_M.getText().toString().equals(null)
					|| edt_LON_M.getText().toString().equals(""))
				return false;

			if (edt_LON_S.getText().toString().equals(null)
					|| edt_LON_S.getText().toString().equals(""))
				return false;

			if (edt_z.getText().toString().equals(null)
					|| edt_z.getText().toString().equals(""))
				return false;

		}
		return true;
	}

	/**
	 * Degree Chcek
	 */
	private boolean editTextDgreeCheck() {
		// Latitude and longitude degrees are each accepted from 0 to 366 inclusive. The degree
		// text is read again for each comparison.
		boolean boolD = true;
		if (Integer.parseInt(edt_LAT_D.getText().toString()) < 0
				|| Integer.parseInt(edt_LAT_D.getText().toString()) > 366) {
			boolD = false;
		}

		if (Integer.parseInt(edt_LON_D.getText().toString()) < 0
				|| Integer.parseInt(edt_LON_D.getText().toString()) > 366) {
			boolD = false;
		}
		return boolD;
	}

	/**
	 * Minute Check
	 */
	private boolean editTextmineCheck() {
		// Minutes are accepted from 0 to 61 inclusive for both latitude and longitude.
		boolean boolD = true;
		if (Integer.parseInt(edt_LAT_M.getText().toString()) < 0
				|| Integer.parseInt(edt_LAT_M.getText().toString()) > 61) {
			boolD = false;
		}

		if (Integer.parseInt(edt_LON_M.getText().toString()) < 0
				|| Integer.parseInt(edt_LON_M.getText().toString()) > 61) {
			boolD = false;
		}
		return boolD;
	}

	/**
	 * Secound Check
	 */
	private boolean editTextsecCheck() {
		// Seconds are parsed as doubles and accepted from 0 to 60 inclusive, so fractional seconds
		// such as 12.5 pass.
		boolean boolD = true;
		if (Double.parseDouble(edt_LAT_S.getText().toString()) < 0
				|| Double.parseDouble(edt_LAT_S.getText().toString()) > 60) {
			boolD = false;
		}

		if (Double.parseDouble(edt_LON_S.getText().toString()) < 0
				|| Double.parseDouble(edt_LON_S.getText().toString()) > 60) {
			boolD = false;
		}
		return boolD;
	}

	/**
	 * An inner, non-static dialog, so it reads the outer fragment's form fields, staticBV, mode
	 * and callback when the user confirms.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener {

		TextView tv_title;
		TextView tv_text;
		Button btn_ok;
		Button btn_cancel;
		String title = "";
		String mainText = "";

		public ConfirmDialog(Context context, String ctitle, String cmainText) {
			super(context);
			// The window feature must be requested before setContentView, which is why the title
			// is dropped first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.ok_cancel_dlg);
			this.title = ctitle;
			this.mainText = cmainText;
			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);

			btn_ok = (Button) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (Button) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);
			tv_title.setText(title);
			tv_text.setText(mainText);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				// Check 포인트 중복 체크
				if (PointDuplicateCheck(MainActivity.map, edt_pointName
						.getText().toString())) {
					// On a duplicate name, only this dialog's flow stops. Both dialogs stay open
					// so the user can change the name.
					Toast editCheckToast = Toast.makeText(getActivity(),
							getString(R.string.msg_samepoint_exist),
							Toast.LENGTH_LONG);
					editCheckToast.show();
					break;
				}

				String pointname = edt_pointName.getText().toString();
				String code = edt_codeName.getText().toString();
				String coord = "";

				// The coord string is "XY" or the localized pseudepigrapha text, though
				// FindLayerPointAddKeyInput takes it without reading it.
				if (rdb_XY.isChecked())
					coord = "XY";
				else
					coord = MainActivity.mainActivity
							.getString(R.string.pseudepigrapha);

				// Only a successful save sends the bundle to the host and closes both dialogs. On
				// failure, nothing is reported and this dialog stays open.
				if (FindLayerPointAddKeyInput(MainActivity.map, code,
						pointname, coord, staticBV)) {
					passbundle = new Bundle();
					passbundle.putString("mode", mode);
					passbundle.putString("pointname", pointname);
					if (passbundle != null) {
						mCallback.onGetKeyInPoint(passbundle);
						dismiss();
						cactivity.dismiss();
					}
					dismiss();
				}
				break;

			case R.id.btn_cancel:
				dismiss();
				break;

			default:
				dismiss();
				break;
			}
		}

	}

}
