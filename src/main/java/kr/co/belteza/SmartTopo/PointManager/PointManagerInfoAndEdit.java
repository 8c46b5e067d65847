/*
 * newInstance stores the bundle as the arguments, and onCreateView fills the pointmanager_add form
 * from them, enabling only the editable boxes. onClick serves both buttons. Saving parses the
 * boxes, writes the note and geometry into the feature inside an edit operation on its layer's
 * data source, moves the stake-out point and passes the new values to the activity. Deleting asks
 * PointManager first. Failures show a toast and keep the dialog open, because only the successful
 * paths reach dismiss.
 */
package kr.co.belteza.SmartTopo.PointManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

/**
 * Shows one point of the point manager (the bundle PointManager fills: POINTNAME, X, Y, Z,
 * CODENAME, NOTE, ANTENA, where X is the northing or latitude and Y the easting or longitude, as
 * in the list). X, Y, Z and the note can be changed and saved into the point's feature in the
 * code's point layer; the name, code and antenna height are shown only. The point can also be
 * deleted the way the point manager deletes it. Either way the point manager reloads.
 */
public class PointManagerInfoAndEdit extends DialogFragment implements View.OnClickListener {
	GeoEventListener mCallBack;
	View mView;
	EditText edt_addPointName, edt_addX, edt_addY, edt_addZ, edt_addCodeName, edt_addNote, edt_antennaHeight;

	public static PointManagerInfoAndEdit newInstance(Bundle bundle) {
		PointManagerInfoAndEdit instance = new PointManagerInfoAndEdit();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener, or this cast throws
		// ClassCastException on attach.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.pointmanager_add, container, false);
		getDialog().setTitle(R.string.POINT_INFO_EDT_DEL);
		Bundle b = getArguments();
		// setField looks up views in mView, so the form must be inflated before these calls.
		edt_addPointName = setField(R.id.edt_addPointName, b.getString("POINTNAME"), false);
		edt_addX = setField(R.id.edt_addX, b.getString("X"), true);
		edt_addY = setField(R.id.edt_addY, b.getString("Y"), true);
		edt_addZ = setField(R.id.edt_addZ, b.getString("Z"), true);
		edt_addCodeName = setField(R.id.edt_addCodeName, b.getString("CODENAME"), false);
		edt_addNote = setField(R.id.edt_addNote, b.getString("NOTE"), true);
		edt_antennaHeight = setField(R.id.edt_antennaHeight, b.getString("ANTENA"), false);
		((Button) mView.findViewById(R.id.btn_edit)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_delete)).setOnClickListener(this);
		return mView;
	}

	private EditText setField(int id, String value, boolean editable) {
		EditText edt = (EditText) mView.findViewById(id);
		edt.setText(value);
		edt.setEnabled(editable);
		return edt;
	}

	@Override
	public void onClick(View v) {
		// Name and code come from disabled boxes, so they still hold the bundle's values and
		// identify the stored feature.
		String name = edt_addPointName.getText().toString();
		String code = edt_addCodeName.getText().toString();
		switch (v.getId()) {
		case R.id.btn_edit:
			Point geo = new Point(false, true);
			// All three numbers are parsed before anything is written, so an empty or non-numeric
			// box changes nothing.
			try {
				// The northing in edt_addX becomes the point's Y and the easting in edt_addY its
				// X: X 4150000 and Y 200000 give SetX(200000) and SetY(4150000).
				geo.SetX(Double.parseDouble(edt_addY.getText().toString()));
				geo.SetY(Double.parseDouble(edt_addX.getText().toString()));
				geo.SetZ(Double.parseDouble(edt_addZ.getText().toString()));
			} catch (NumberFormatException e) {
				Toast.makeText(getActivity(), R.string.Fail, Toast.LENGTH_SHORT).show();
				return;
			}
			Feature feature = FunctionClass.SearchPointAngle(name, code);
			if (feature == null) {
				Toast.makeText(getActivity(), R.string.Fail, Toast.LENGTH_SHORT).show();
				return;
			}
			// The feature's layer is named after its code plus "_point".
			FeatureDataSource source = (FeatureDataSource) ((FeatureDataSet) MainActivity.map
					.GetLayer(MainActivity.map.GetLayerIndex(code + "_point")).GetDataSet()).GetDataSource();
			// The feature is changed between StartEdit/StartEditOperation and
			// StopEditOperation/StopEdit(true), which close in reverse order.
			source.StartEdit();
			source.StartEditOperation();
			feature.SetFieldValue(4, new DataString(edt_addNote.getText().toString()));// note
			feature.SetGeometry(geo);
			feature.Save();
			source.StopEditOperation();
			source.StopEdit(true);
			// The stake-out copy of the point follows its new position.
			FunctionClass.CalStakeoutPoint(name, geo);

			// DATA_1 to DATA_7 follow the bundle's order: name, X, Y, Z, code, note, antenna
			// height. The edit path passes false with vo, and the delete path passes true with
			// null.
			BasicVO vo = new BasicVO();
			vo.setDATA_1(name);
			vo.setDATA_2(edt_addX.getText().toString());
			vo.setDATA_3(edt_addY.getText().toString());
			vo.setDATA_4(edt_addZ.getText().toString());
			vo.setDATA_5(code);
			vo.setDATA_6(edt_addNote.getText().toString());
			vo.setDATA_7(edt_antennaHeight.getText().toString());
			mCallBack.setPointManagerRefresh(false, vo);
			break;
		case R.id.btn_delete:
			// The point manager fragment is looked up by its TAG through MainActivity, so its own
			// delete check and delete are used.
			PointManager pm = (PointManager) MainActivity.findFragmentByTAG(PointManager.TAG);
			// The position comes from the bundle, not the boxes, so an unsaved edit does not
			// change which point is checked; Y and X swap as in the edit path.
			Point pt = new Point();
			pt.SetX(Double.valueOf(getArguments().getString("Y")));
			pt.SetY(Double.valueOf(getArguments().getString("X")));
			// As in the point manager's delete: a vertex of its code's line or area stays.
			if (pm.deletedCheckPoint(code, pt)) {
				Toast.makeText(getActivity(), R.string.notPointDelete, Toast.LENGTH_SHORT).show();
				return;
			}
			pm.deletePoint(name, code);
			mCallBack.setPointManagerRefresh(true, null);
			break;
		}
		// Reached only after a successful save or delete.
		dismiss();
	}
}
