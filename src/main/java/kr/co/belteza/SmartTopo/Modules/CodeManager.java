/*
 * Builds the candidate names once when the view is created and shows them with multiple choice.
 * Both buttons collect the checked names, hand them to the host activity only when at least one is
 * checked, and then go back. The adapter reads the checked state from the list, so every tap
 * triggers a redraw to update the highlights.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.R;

/**
 * Code list editor opened from the survey-ready screen. The bundle holds the job's codes
 * ("codelist") and the method, the Add or the Delete label. Add lists the symbols in
 * CODE_DIRECTORY/symbol/ that are not yet codes, Delete lists the job's codes. The checked names
 * go back through GeoEventListener.CodeManager as "select_item", with "addNdel" true for Add.
 */
public class CodeManager extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Set in onAttach; an activity that is not a GeoEventListener fails the cast there.
	 */
	GeoEventListener mCallBack;
	View mView;
	ListView lv_CodeList;
	ArrayList<String> mItems = new ArrayList<String>();
	/**
	 * Fixed by the method label when the view is created; it picks both the candidates and the
	 * button shown.
	 */
	boolean isAdd;

	public static CodeManager newinstance(Bundle bundle) {
		CodeManager instance = new CodeManager();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.code_popup, container, false);
		ArrayList<String> codeList = getArguments().getStringArrayList("codelist");
		// The method is matched against the localized Add label, so any other value means Delete.
		isAdd = getString(R.string.Add).equals(getArguments().getString("method"));

		// mItems outlives the view, so it is cleared before a rebuilt view fills it again.
		mItems.clear();
		if (isAdd) {
			// The no-code symbols (named by the string non_point, and its numbered forms) are
			// never offered.
			File[] symbols = new File(Constants.CODE_DIRECTORY + "/" + "symbol/").listFiles();
			// A missing symbol folder gives null here and an empty Add list.
			if (symbols != null) {
				for (File f : symbols) {
					String name = f.getName();
					if (!name.endsWith(".png"))
						continue;
					// Drops the four characters of ".png": "tree.png" becomes "tree".
					name = name.substring(0, name.length() - 4);
					if (!name.startsWith(getString(R.string.non_point)) && !codeList.contains(name))
						mItems.add(name);
				}
			}
		} else {
			mItems.addAll(codeList);
		}

		lv_CodeList = (ListView) mView.findViewById(R.id.lv_CodeList);
		lv_CodeList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv_CodeList.setAdapter(new CodeAdapter());
		lv_CodeList.setOnItemClickListener(this);

		Button btn_AddCode = (Button) mView.findViewById(R.id.btn_AddCode);
		Button btn_DeleteCode = (Button) mView.findViewById(R.id.btn_DeleteCode);
		btn_AddCode.setOnClickListener(this);
		btn_DeleteCode.setOnClickListener(this);
		// Only the button that matches the method is shown; both handlers do the same thing.
		btn_AddCode.setVisibility(isAdd ? View.VISIBLE : View.GONE);
		btn_DeleteCode.setVisibility(isAdd ? View.GONE : View.VISIBLE);
		return mView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((ArrayAdapter<?>) lv_CodeList.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> select_item = new ArrayList<String>();
		// Checked positions index mItems, which does not change while the list is shown.
		SparseBooleanArray checked = lv_CodeList.getCheckedItemPositions();
		for (int i = 0; i < mItems.size(); i++) {
			if (checked.get(i))
				select_item.add(mItems.get(i));
		}
		// Nothing checked leaves the list as it was.
		if (select_item.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("addNdel", isAdd);
			bundle.putStringArrayList("select_item", select_item);
			mCallBack.CodeManager(bundle);
		}
		// Goes back whether or not anything was selected.
		getActivity().onBackPressed();
	}

	/**
	 * Rows of code_grid_styles: the code's symbol and its name, highlighted while checked.
	 */
	private class CodeAdapter extends ArrayAdapter<String> {
		public CodeAdapter() {
			super(getActivity(), R.layout.code_grid_styles, mItems);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// Recycled rows are reused; both the image and the background are set again for the
			// new position.
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(R.layout.code_grid_styles, parent, false);
			String name = mItems.get(position);
			// The symbol is loaded from disk on every bind; a missing file gives null and an empty
			// image.
			Drawable symbol = Drawable.createFromPath(Constants.CODE_DIRECTORY + "/" + "symbol/" + name + ".png");
			((ImageView) row.findViewById(R.id.flag)).setImageDrawable(symbol);
			((TextView) row.findViewById(R.id.txt)).setText(name);
			// Cyan marks a checked row and transparent clears a recycled one.
			row.setBackgroundColor(lv_CodeList.isItemChecked(position) ? Color.CYAN : Color.TRANSPARENT);
			return row;
		}
	}
}
