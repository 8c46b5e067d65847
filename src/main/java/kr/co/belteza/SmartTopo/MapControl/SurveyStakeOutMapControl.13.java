package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener,
		SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

	private Button btn_code_survey_group;
	private AutoCompleteTextView auto_edt_CodeName;

	public ArrayList<String> mGroupList = new ArrayList<String>();
	public static String ShardPreference_CODEGROUP = "codegroup";
	public static String ShardPreference_GROUP = "group";
	private Activity mActivity;
	private StakeOutModule mStakeOutModule;
	CustomShardPreference cspf = null;
	StakeOutProgressFragment mStakeOutFragment;
	View mView = null;
	private double convertedLat = 0;
	private double convertedLon = 0;
	private Point mTargetPoint = new Point();
	private double dist = 0;

	/**
	 * After a group is removed, the first remaining group becomes current. If none are left, the
	 * button is cleared and the stored preference is left as it was.
	 */
	public void setDelteCodeGroupName() {
		ArrayList<String> list_Group = new ArrayList<String>();
		list_Group = FunctionClass.getCodeFIleList();
		if (list_Group.size() == 0) {
			btn_code_survey_group.setText("");
			SetCodeButton("");
		} else {
			btn_code_survey_group.setText(list_Group.get(0));
			SetCodeButton(list_Group.get(0));
			cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, list_Group.get(0));
		}
	}

	class CodesetDialog extends Dialog implements View.OnClickListener {
		private View mView = null;
		Button btn_codeOK;
		Button btn_codeCancel;

		EditText edt_code;
		Context mContext;
		int Types = 0;
		String codenamenow;

		public CodesetDialog(Context context, String names) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.input_new_code);
			codenamenow = names;
			// A non-empty name other than a single space opens the dialog in edit mode (Types 1),
			// which renames that code. Otherwise it adds a new code (Types 0).
			if (codenamenow != null && !codenamenow.equals("") && !codenamenow.equals(" ")) {
				Types = 1;
			} else {
				Types = 0;
			}
			InitView();
		}

		private void InitView() {
			btn_codeOK = (Button) findViewById(R.id.btn_codeOK);
			btn_codeCancel = (Button) findViewById(R.id.btn_codeCancel);
			edt_code = (EditText) findViewById(R.id.edt_code);
			edt_code.setText(codenamenow);
			btn_codeOK.setOnClickListener(this);
			btn_codeCancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_codeOK:
				String codename = edt_code.getText().toString().trim();
				ArrayList<String> codelist = new ArrayList<String>();
				// Members are read from the group whose name is currently on the group button, and
				// the add or rename is applied to that same group.
				codelist = FunctionClass.getCodeGroupMember(btn_code_survey_group.getText().toString());				
				// The name checks come before any write, so a rejected name leaves the group
				// unchanged.
				if(codename.contains(".")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.contains(",")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.equals("RefMP") || auto_edt_CodeName.getText().toString().equals("RefBP")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.equals("refmp") || auto_edt_CodeName.getText().toString().equals("refbp")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.contains(getString(R.string.STAKEOUT_POINT))){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.replace(" ", "").equals("")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (Types == 0) {
					boolean boolCheckCodeName = false;
					for (int i = 0; i < codelist.size(); i++) {
						if (codelist.get(i).toString().equals(codename)) {
							boolCheckCodeName = true;
							break;
						}
					}

					if (boolCheckCodeName) {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename),
								Toast.LENGTH_SHORT).show();

					} else {
						FunctionClass.AddCodeMember(btn_code_survey_group.getText().toString(), codename);
						String choice_group = btn_code_survey_group.getText().toString();
						SetCodeButton(choice_group);
						dismiss();
					}
				} else {
					// In edit mode the old name is still a member of the group, so saving the name
					// unchanged is reported as a duplicate.
					boolean boolCheckCodeName = false;
					for (int i = 0; i < codelist.size(); i++) {
						if (codelist.get(i).toString().equals(codename)) {
							boolCheckCodeName = true;
							break;
						}
					}
					if (boolCheckCodeName) {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename),
								Toast.LENGTH_SHORT).show();
					} else {
						FunctionClass.FixCodeMember(btn_code_survey_group.getText().toString(), codenamenow, codename);
						String choice_group = btn_code_survey_group.getText().toString();
						SetCodeButton(choice_group);
						dismiss();
					}
				}
				break;
			case R.id.btn_codeCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}

	class ConfirmDialog extends Dialog implements View.OnClickListener {
		private View mView = null;
		Button btn_rotation_OK;
		Button btn_rotation_Cancel;
		EditText edt_name;
		Context mContext;

		public ConfirmDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.input_new_group);
			InitView();
		}

		private void InitView() {
			btn_rotation_OK = (Button) findViewById(R.id.btn_groupOK);
			btn_rotation_Cancel = (Button) findViewById(R.id.btn_groupCancel);
			edt_name = (EditText) findViewById(R.id.edt_name);
			btn_rotation_OK.setOnClickListener(this);
			btn_rotation_Cancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_groupOK:
				String names = edt_name.getText().toString();
				mGroupList = FunctionClass.getCodeFIleList();
				boolean boolCheckGroupName = false;
				for (int i = 0; i < mGroupList.size(); i++) {
					if (mGroupList.get(i).toString().equals(names)) {
						boolCheckGroupName = true;
						break;
					}
				}

				// The blank check runs before the duplicate check, so an empty name shows the
				// input error and not the duplicate error. The name is not trimmed, so "A " and
				// "A" count as different groups.
				if ((names == null) || (names.equals("")) || (names.replace(" ", "").equals(""))) {
					Toast.makeText(mActivity, getString(R.string.code_survey_err_input_groupname), Toast.LENGTH_SHORT)
							.show();
				} else if (boolCheckGroupName) {
					Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_groupname),
							Toast.LENGTH_SHORT).show();
				} else {
					// The group is created before it is saved as the current group, and only then
					// shown, so the preference never names a group that does not exist.
					FunctionClass.CreateGroup(names);
					cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, names);
					btn_code_survey_group.setText(names);
					SetCodeButton(names);
					dismiss();
				}
				break;
			case R.id.btn_groupCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}

	private class GroupSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
		Dialog mDlg;
		public static final String TAG = "COORDGROUP";
		RadioGroup radioGroup;
		ArrayList<String> list_Group = new ArrayList<String>();
		RelativeLayout navigateLayout;
		String strGroup = "";

		public GroupSelectDialog(ArrayList<String> list_Group) {
			this.list_Group = list_Group;

		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mDlg.getWindow().setAttributes(params);
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.setContentView(R.layout.codegroup_select);
			radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_code);
			strGroup = btn_code_survey_group.getText().toString();
			for (int i = 0; i < list_Group.size(); i++) {
				RadioButton radio_btn = new RadioButton(getActivity());
				RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				param.topMargin = 8;
				radio_btn.setLayoutParams(param);
				// Each button's id is its position in list_Group, starting at 0.
				radio_btn.setId(i);
				radio_btn.setText(list_Group.get(i));
				radio_btn.setTextColor(Color.rgb(0, 0, 0));
				radio_btn.setButtonDrawable(R.drawable.selector_radio_button);
				radio_btn.setPadding(8, 5, 5, 5);
				radio_btn.setTextSize(17.0f);
				if (list_Group.get(i).equals(strGroup)) {
					radio_btn.setChecked(true);
				}
				radioGroup.addView(radio_btn);
			}
			// The listener is attached only after the current group's button has been pre-checked,
			// so building the dialog does not save the group again or dismiss itself.
			radioGroup.setOnCheckedChangeListener(this);
			return mDlg;
		}

		@Override
		public void show(FragmentManager manager, String tag) {
			// The tag passed in is ignored, and the dialog is always registered under TAG.
			super.show(manager, TAG);
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reads the label of the checked button instead of using the list index, so the shown
			// text is what gets saved.
			RadioButton checkedRB = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			btn_code_survey_group.setText(checkedRB.getText().toString());
			String choice_group = btn_code_survey_group.getText().toString();
			SetCodeButton(choice_group);
			cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, choice_group);
			mDlg.dismiss();
		}
	}

	/************************************************************************
	 * <pre>
	 * Method 명 : LayerShowDialog
	 * 설명 : 레이어를 켜고 끌 수 있는 다이얼로그
	 * </pre>
	 ***********************************************************************/
	private class LayerShowDialog extends Dialog {
		Context mContext;
		ListView lv_layers;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();

		public LayerShowDialog(Context context) {
			super(context);
			mContext = context;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			setContentView(R.layout.layer_popup);
			
			// 현재 레이어의 갯수만큼 Adapter의 아이템을 설정한다.
			for (int i = MainActivity.map.GetLayerCount() - 1; i > -1; i--) {
				LayerVisibleClass temp = new LayerVisibleClass(true, MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			setCanceledOnTouchOutside(true);
			InitView();
		}

		private void InitView() {

			lv_layers = (ListView) findViewById(R.id.lv_layers);
			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Rows are listed in reverse layer order, so a row maps back to a layer by
					// mirroring. With 4 layers, row 0 selects layer 3 and row 3 selects layer 0.
					setSelectedLayer(MainActivity.map.GetLayer((mLayerArrayList.size()-1) - arg2));
					dismiss();
				}
			});
		}

		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context, ArrayList<LayerVisibleClass> items) {
				mItems = items;
			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public Object getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder Holder;
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(R.layout.layer_popup_detail, parent, false);
					Holder = new ViewHolder();
					Holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);

					Holder.chk_visible.setFocusable(false);
					Holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							String LayerName = mItems.get(position).getLayerName();
							// Finds the layer by name rather than by row position, so the change
							// reaches the layer at its current index.
							int idx = MainActivity.map.GetLayerIndex(LayerName);
							MainActivity.map.GetLayer(idx).SetVisible(isChecked);
						}
					});
					convertView.setTag(Holder);
				} else {
					Holder = (ViewHolder) convertView.getTag();
				}
				
				Holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView) parent).isItemChecked(position));
				if (Holder.chk_visible.isChecked()) {
					mView.setBackgroundColor(Color.CYAN);
				} else {
					mView.setBackgroundColor(Color.TRANSPARENT);
				}
				return convertView;
			}

			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
		}

		/***********************************************************************
		 * Method 명 : LayerVisibleClass 설명 : 레이어의
		 * 이름과 보이는지 여부를 표기 하는 클래스
		 ***********************************************************************/
		private class LayerVisibleClass {

			private boolean isVisible = false;
			private String LayerName = "";

			public LayerVisibleClass(boolean _isVisible, String _LayerName) {
				isVisible = _isVisible;
				LayerName = _LayerName;
			}

			public boolean getIsVisible() {
				return isVisible;
			}

			public void setIsVisible(boolean _isVisible) {
				isVisible = _isVisible;
			}

			public String getLayerName() {
				return LayerName;
			}
		}
	}

	public class ProgressTask extends AsyncTask<String, String, String> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/************************************************************************
	 * <pre>
	 * Method 명 : SearchNearestPoint
	 * 설명 : mStakeOutModule의 포인트 중 현재 위치(convertedLat, convertedLon)와 가장 가까운 포인트를 찾는다.
	 * </pre>
	 ***********************************************************************/
	private class SearchNearestPoint extends AsyncTask<String, String, String> {

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0;
		double conv_lon = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			// Copies the converted position on the UI thread, so the whole search uses one fixed
			// position even if the fields change while it runs.
			tempArr = new ArrayList<BasicVO>();
			conv_lat = convertedLat;
			conv_lon = convertedLon;
		}

		@Override
		protected String doInBackground(String... params) {
			for (BasicVO temp : mStakeOutModule.getPointArrayList()) {
				double dist;
				// Both branches add the same two squared differences, so both give the same planar
				// distance. With DATA_2 = 103, DATA_3 = 204 and a position of lon 100, lat 200,
				// this is sqrt(9 + 16) = 5. Non-numeric DATA_2 or DATA_3 makes parseDouble throw.
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					dist = Math.sqrt((Double.parseDouble(temp.getDATA_2()) - conv_lon)
							* (Double.parseDouble(temp.getDATA_2()) - conv_lon)
							+ (Double.parseDouble(temp.getDATA_3()) - conv_lat)
							* (Double.parseDouble(temp.getDATA_3()) - conv_lat));
				else
					dist = Math.sqrt((Double.parseDouble(temp.getDATA_3()) - conv_lat)
							* (Double.parseDouble(temp.getDATA_3()) - conv_lat)
							+ (Double.parseDouble(temp.getDATA_2()) - conv_lon)
							* (Double.parseDouble(temp.getDATA_2()) - conv_lon));
				temp.setDATA_7(String.valueOf(dist));
				// Records each point's index in the module list before sorting, so after the sort
				// the nearest entry still knows which module position to select. The module's own
				// objects are changed, since tempArr holds the same references.
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The module must hold at least one point, because the nearest one is read from index
			// 0.
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Constants.Last_Point = Integer.parseInt(tempArr.get(0).getDATA_8());
			Point point = new Point();
			// X takes DATA_3 and Y takes DATA_2, the same pairing the search used for latitude and
			// longitude.
			point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
			mTargetPoint = point;

			mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_"
					+ getString(R.string.StakeOut) + "1";
			// Steps the stake-out name forward until it no longer matches an existing point, so a
			// new stake-out never reuses a stored name.
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			// The progress dialog is closed only after the target point and stake-out name are
			// set.
			pDlg.dismiss();
			pDlg = null;
		}

		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {

				// Sorts ascending by distance, with ties returning 0; Collections.sort is stable,
				// so of equally near points the one earlier in the module list stays first. A NaN
				// distance compares as equal to everything.
				return Double.parseDouble(lhs.getDATA_7()) < Double.parseDouble(rhs.getDATA_7()) ? -1 : Double
						.parseDouble(lhs.getDATA_7()) > Double.parseDouble(rhs.getDATA_7()) ? 1 : 0;
			}

		}
	}
}
