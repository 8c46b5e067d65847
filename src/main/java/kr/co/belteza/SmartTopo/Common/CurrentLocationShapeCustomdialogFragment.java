/*
 * On open, the dialog reads the stored marker choice into its radio group and size field; on
 * commit, it checks the size and writes both values back through CustomShardPreference under the
 * keys declared here.
 */
package kr.co.belteza.SmartTopo.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.R;

/**
 * Picks the current-location marker: one of three shapes and a size from 1 to 5. Both are saved
 * in the shared preferences named TAG, where FunctionClass.getCurrentLocationShape reads them on
 * the next map draw.
 */
public class CurrentLocationShapeCustomdialogFragment extends CustomDialogFragment implements View.OnClickListener {

	public static final String TAG = "CURRENTLOCATIONSHAPE";
	public static final String TYPE_TAG = "TYPE";
	public static final String SIZE_TAG = "SIZE";

	private RadioGroup radiogroup_shape;
	private EditText edt_size;

	public static CurrentLocationShapeCustomdialogFragment newInstance() {
		return new CurrentLocationShapeCustomdialogFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.currentlocationshape_seting, container, false);
		getDialog().setTitle(R.string.currentlocationshape_dialog_title);
		radiogroup_shape = (RadioGroup) view.findViewById(R.id.radiogroup_currentlocationshape_selectgroup);
		edt_size = (EditText) view.findViewById(R.id.edt_currentlocationshape_size);
		view.findViewById(R.id.btn_currentlocationshape_commit).setOnClickListener(this);
		view.findViewById(R.id.btn_currentlocationshape_cancel).setOnClickListener(this);

		// A stored choice is shown again; with none, the first shape is checked and the size is empty.
		CustomShardPreference pref = new CustomShardPreference(getActivity());
		int type = pref.getShardPreferenceToInteger(TAG, TYPE_TAG);
		// -1 is treated as meaning no stored size, and in that case the field is left empty.
		int size = pref.getShardPreferenceToInteger(TAG, SIZE_TAG);
		// Any stored type other than 2 or 3, including an unset one, checks the first shape.
		radiogroup_shape.check(type == 2 ? R.id.radiobtn_currentlocationshape_two_shape
				: type == 3 ? R.id.radiobtn_currentlocationshape_three_shape
				: R.id.radiobtn_currentlocationshape_one_shape);
		if (size != -1) {
			edt_size.setText(String.valueOf(size));
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_currentlocationshape_commit) {
			int size;
			try {
				// Text such as " 3 " trims to 3; empty or non-numeric text becomes 0, which the
				// range check then rejects.
				size = Integer.parseInt(edt_size.getText().toString().trim());
			} catch (NumberFormatException e) {
				size = 0;
			}
			if (size < 1 || size > 5) {
				Toast.makeText(getActivity(), R.string.currentlocationshape_err_sizemsg, Toast.LENGTH_SHORT).show();
				// Returning here keeps the dialog open so the user can correct the size, and
				// nothing is saved.
				return;
			}
			int checked = radiogroup_shape.getCheckedRadioButtonId();
			// Uses the same mapping as on open: if no button is checked, the id is -1, and that
			// also saves type 1.
			int type = checked == R.id.radiobtn_currentlocationshape_two_shape ? 2
					: checked == R.id.radiobtn_currentlocationshape_three_shape ? 3 : 1;
			CustomShardPreference pref = new CustomShardPreference(getActivity());
			// Both values are written only after the size check has passed, so this dialog never
			// stores a size outside 1 to 5.
			pref.saveShardPreferenceToInteger(TAG, TYPE_TAG, type);
			pref.saveShardPreferenceToInteger(TAG, SIZE_TAG, size);
		}
		// Cancel reaches only this line and closes the dialog without saving.
		dismiss();
	}
}
