package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;

/*
 * Stake-out survey screen: code and memo lists, survey line setup, the
 * code-group slide menu and its buttons, and the dialogs for code sets and
 * code groups.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener
{
	private GeoEventListener				mCallBack;

	private Activity						mActivity;
	private MapControl						m_MapControl;
	private String							mPointName = "0";	//측량을 요청한 PointName
	private String							mCodeName = "";	//측량을 요청한 CodeName
	private String							mMemo = "";//측량을 요청한 Memo
	private boolean							mPolylineMix = false;	//같은 폴리라인 여러가지 참가 허용할 경우 사용됨. True일때
	private byte							mPolylineType = 0;		//측량을 요청한 Polyline Type
	private byte							mSurveyType;		//측량을 요청한 Survey mode

	boolean 	bool_dist_one 	= false;		// 거리 진동/음성 출력 상태 확인
	boolean 	bool_dist_two 	= false;		// 거리 진동/음성 출력 상태 확인
	boolean 	bool_dist_three = false;		// 거리 진동/음성 출력 상태 확인
	boolean 	boolStartingVirtualLocationText = false;	//Virtual Location용 메시지 출력 여부 확인
	public boolean		SurveyStopLine = false;
	public Point NextLinePoint;
	TextView tv_virtual_location;
	LinearLayout ll_virtual_location;


	private Button btn_code_survey_one, btn_code_survey_two, btn_code_survey_three;
	private Button btn_code_survey_four, btn_code_survey_five, btn_code_survey_six;
	private Button btn_code_survey_seven, btn_code_survey_eight, btn_code_survey_nine;
	private ImageButton imgbtn_code_survey;
	private RelativeLayout ll_code_survey;
	MediaPlayer 					mPlayer			= null;
	private AutoCompleteTextView 	auto_edt_CodeName;
	private AutoCompleteTextView 	auto_edt_memo;


	boolean boolCodeSurveyDisplay = false;
	public static String ShardPreference_CODEGROUP = "codegroup";
	public static String ShardPreference_GROUP = "group";
	private Button btn_code_survey_group;

	SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	ArrayList<String> 	alCodelist;

	SurveyMemoAutoCompletatextAdapter sMemoAdapter;
	ArrayList<String> 	alMemolist;
	public ArrayList<String> mGroupList = new ArrayList<String>();

	String strCodeGroupName = "";

	CustomShardPreference cspf = null;


	// 거리 진동/음성 출력 중지
	public void stop_LG_SoundPlay()
	{

		bool_dist_one 	= false;
		bool_dist_two 	= false;
		bool_dist_three = false;

		// The player is nulled after release so later calls do not stop or release it twice; the
		// flags are cleared so distance alerts can fire again.
		if(mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * Rebuilds the layer order as: every layer that is neither point nor polyline, then polylines,
	 * then points, then all "_deleted" layers last. Returns false if the outer block throws; in
	 * that case MainActivity.map may already be replaced without SetMap being called.
	 */
	public boolean deleteLayerSet()
	{
		boolean blRet = false;
		try{

			Map _tempMap = new Map();
			Map _delMap = new Map();

			Map _pointmap = new Map();
			Map _Polylinemap = new Map();
			Map _Polygonmap = new Map();

			ArrayList<String> plylineArr = new ArrayList<String>();

			for(int i=0; i<m_MapControl.GetMap().GetLayerCount(); i++){

				//  레이어 매칭
				try{
					// "_deleted" is tested first, so a deleted point or polyline layer goes to the
					// deleted group, not to its type group.
					if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_deleted")){
						_delMap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
					}
					else{

						// "_point" wins over "_polyline" when a name contains both; anything
						// matching neither falls into the polygon group.
						if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point"))
						{
							_pointmap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}
						else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
						{
							_Polylinemap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}

						else
						{
							_Polygonmap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}


						_tempMap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
					}
				}
				catch(Exception E){
				}



			}
			Map _tempMapswap = new Map();

			for(int j=0; j<_Polygonmap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_Polygonmap.GetLayer(j)));
			}

			for(int j=0; j<_Polylinemap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_Polylinemap.GetLayer(j)));
			}


			for(int j=0; j<_pointmap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_pointmap.GetLayer(j)));
			}

			MainActivity.map = _tempMapswap;

			for(int j=0; j<_delMap.GetLayerCount(); j++)
			{
				MainActivity.map.AddLayer((_delMap.GetLayer(j)));
			}

			m_MapControl.SetMap(MainActivity.map);

		}
		catch(Exception e)
		{
			return blRet;
		}

		blRet = true;
		return blRet;
	}


	/**
	 * 입력한 코드와 메모를 최근 목록에 반영
	 */
	public void setCodeAndMemoList()
	{

		String strCodeName = auto_edt_CodeName.getText().toString();
		String strMemo = auto_edt_memo.getText().toString();


		// remove(Object) drops only the first match; the loop below drops one more duplicate, so
		// the new entry ends up once at the end.
		alCodelist.remove(strCodeName);
		alMemolist.remove(strMemo);

		for(int i = 0 ; i < alCodelist.size(); i++)
		{
			if(alCodelist.get(i).toString().equals(strCodeName))
			{
				alCodelist.remove(i);
				break;
			}
		}

		// Keeps the three most recent entries when the list starts with at most three. Example:
		// [A,B,C] + D gives [B,C,D]; [A,B,C] + B gives [A,C,B]. The code name is added even when
		// empty.
		if(alCodelist.size() >= 3)
		{
			alCodelist.remove(0);
			alCodelist.add(2,strCodeName);
		}
		else
		{
			alCodelist.add(strCodeName);
		}

		// An empty memo is never added, though any existing empty entry was already removed above.
		if(!strMemo.equals(""))
		{
			for(int i = 0 ; i < alMemolist.size(); i++)
			{
				if(alMemolist.get(i).toString().equals(strMemo))
				{
					alMemolist.remove(i);
					break;
				}
			}

			if(alMemolist.size() >= 3)
			{
				alMemolist.remove(0);
				alMemolist.add(2,strMemo);
			}
			else
			{
				alMemolist.add(strMemo);
			}
		}


		sCodeAdapter.notifyDataSetChanged();
		sMemoAdapter.notifyDataSetChanged();


	}


	/**
	 * checkAddLine 0 and 1 both use survey mode 16 with polyline type 19 or 20; any other value
	 * uses mode 1 with polyline type 0. The values go to both these fields and the shared
	 * Constants settings.
	 */
	public void SurveyLineSetSave(int checkAddLine, String Codename, String Memo, String mPointname) {

		Bundle bundle = new Bundle();
		byte mPolylineTemp = 0;

		byte mSurveyModeTemp = 1;
		switch (checkAddLine) {

		case 0:
			mSurveyModeTemp = 16;


			mPolylineTemp = 19;

			break;
		case 1:
			mSurveyModeTemp = 16;


			mPolylineTemp = 20;

			break;


		default:
			mSurveyModeTemp = 1;


			break;
		}

		mPointName = mPointname;
		mCodeName = Codename;
		mMemo = Memo;
		mPolylineType = mPolylineTemp;
		mSurveyType = mSurveyModeTemp;

		Constants.setCodename = mCodeName;
		Constants.setPolylineStyle = mPolylineType;
		Constants.setMemo = mMemo;
		Constants.setSurveyType = mSurveyType;



		Constants.CurrentSettings.setLastCodeName(Codename, false);




	}

	/**
	 * checktype 0 needs one earlier point; any other value needs two. A blank code name is always
	 * false. Call this before getLinePoint with the same type, because getLinePoint indexes the
	 * last or second-to-last feature without checking the count.
	 */
	public boolean checkPointAddLine(int checktype) {
		boolean checkg = false;

		if(!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null))
		{
			if(mPolylineMix)
			{
				// With mPolylineMix, only the recorded previous layer names are checked, not their
				// point counts.
				if(checktype == 0 )
					if(!Constants.CurrentSettings.getBeforeLayer().equals(null) && !Constants.CurrentSettings.getBeforeLayer().equals(""))
					{
						checkg = true;
					}
					else
					{
						checkg = false;
					}

				else
					if((!Constants.CurrentSettings.getBeforeBeforeLayer().equals(null) && !Constants.CurrentSettings.getBeforeBeforeLayer().equals("")))
					{
						checkg = true;
					}
					else
					{
						checkg = false;
					}


					
				
			}
			else
			{
					// 현재 입력된 코드명의 point 레이어가 존재하는지와 점 개수로 판단함.

					String Codes = auto_edt_CodeName.getText().toString();
					// The layer named after the current code plus "_point" must exist; if it does
					// not, the result is false.
					int poinindex = MainActivity.map.GetLayerIndex(Codes + "_point");
					if(poinindex == -1)
					{
						checkg = false;
						return checkg;
					}

					DataSet datasetS2 = MainActivity.map.GetLayer(poinindex).GetDataSet();
					FeatureDataSet pointfE = (FeatureDataSet) datasetS2;
					int FeatureCount = pointfE.GetFeatureCount();

					if(checktype == 0 )
					{
						if(FeatureCount > 0)
							checkg = true;
						else
							checkg = false;
					}
					else
					{
						if(FeatureCount > 1)
							checkg = true;
						else
							checkg = false;

					}

					

			}
			

			
		}
		else{
			checkg = false;
		}

		return checkg;
	}

	/**
	 * Returns null when the layer is missing, or when the feature is null or its geometry is not a
	 * Point; both are caught below. Linetype 0 takes the last point, other values take the
	 * second-to-last.
	 */
	public Point getLinePoint(int Linetype, String Codename) {

		Point LinePoint = new Point();
		String LayerName ;

		if(mPolylineMix)
		{
			if(Linetype == 0)
			{
				LayerName = Constants.CurrentSettings.getBeforeLayer() + "_point";
			}
			else
			{
				LayerName = Constants.CurrentSettings.getBeforeBeforeLayer() + "_point";
			}
		}
		else
		{
			LayerName = Codename + "_point";
		}



		int poinindex = MainActivity.map.GetLayerIndex(LayerName);


		if(poinindex == -1)
		{
			LinePoint = null;
		}
		else
		{
			DataSet datasetS2 = MainActivity.map.GetLayer(poinindex).GetDataSet();
			FeatureDataSet pointfE = (FeatureDataSet) datasetS2;
			int FeatureCount = pointfE.GetFeatureCount();
			Feature LineFeaturePoint;
			if(mPolylineMix)
			{
				if(Linetype == 0)
				{
					LineFeaturePoint = getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(),false);

				}
				else
				{
					// When the two previous layers are the same layer, its last point is the
					// type-0 point, so the second-to-last one is taken instead.
					LineFeaturePoint = getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()));
				}
			}
			else
			{
				if(Linetype == 0)
				{


					LineFeaturePoint = pointfE.GetFeature((FeatureCount-1));

				}
				else
				{
					LineFeaturePoint = pointfE.GetFeature(FeatureCount-2);
				}
			}


			try{
				LinePoint = (Point) LineFeaturePoint.GetGeometry();
			}
			catch(Exception E)
			{
				LinePoint = null;
			}

		}


		return LinePoint;
	}

	/**
	 * Returns null when the layer is missing. The caller must ensure the layer holds two points
	 * when isEqualBeforePoint is true, or one point otherwise.
	 */
	private Feature getBeforeFeature(String CodeName, boolean isEqualBeforePoint) {

		Feature feature;
		int idx = MainActivity.map.GetLayerIndex(CodeName + "_point");

		if(idx == -1)
		{
			feature = null;
		}
		else
		{
			FeatureLayer fLayer =(FeatureLayer)MainActivity.map.GetLayer(idx);
			Log.i("LAYERNAME", fLayer.GetName());

			if(isEqualBeforePoint)
			{
				feature =(Feature) ((FeatureDataSet)fLayer.GetDataSet()).GetFeature((((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount()-2));
			}
			else
			{
				feature =(Feature) ((FeatureDataSet)fLayer.GetDataSet()).GetFeature((((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount()-1));
			}

		}

		return feature;
	}

	public void SetViewLine(int LineType, String Codename) {

		// Only survey types 1 and 2 clear SurveyStopLine; mode 16 from SurveyLineSetSave sets it.
		if(mSurveyType == 1 || mSurveyType == 2 )
		{
			SurveyStopLine = false;
		}
		else
		{
			SurveyStopLine = true;
		}

		NextLinePoint = getLinePoint(LineType, Codename);	

	}

	public void setTextVirtualMesssage(){

		//Virtual Location 메시지 표시
		if(Constants.boolVirtualLocationMode && !Constants.checkVirtualDevice)
		{

			// The flag makes repeated calls keep the running blink instead of restarting it; it is
			// reset only in the else branch.
			if(!boolStartingVirtualLocationText)
			{
				boolStartingVirtualLocationText = true;
				tv_virtual_location.setAnimation(null);
				ll_virtual_location.setVisibility(View.VISIBLE);

				// Fades 0 to 1 over 100 ms after a 20 ms offset, then reverses forever, so one
				// on-off blink takes about 200 ms.
				Animation anim = new AlphaAnimation(0.0f, 1.0f);		        	
				anim.setDuration(100); //You can manage the blinking time with this parameter
				anim.setStartOffset(20);
				anim.setRepeatMode(Animation.REVERSE);
				anim.setRepeatCount(Animation.INFINITE);
				tv_virtual_location.setAnimation(anim);
			}			

		}
		else
		{
			tv_virtual_location.setAnimation(null);
			ll_virtual_location.setVisibility(View.GONE);
			boolStartingVirtualLocationText=false;
		}
	}

	public void showCodeSurveySlideMenu()
	{

		//code group 새롭게 파일을 불러와서 리스트에 추가

		Constants.strLastCodeGroupName = cspf.getShardPreferenceToString(ShardPreference_CODEGROUP, ShardPreference_GROUP);

		// Each call toggles the menu. Opening reloads the group list and the saved group name;
		// closing keeps the shown group name in strCodeGroupName.
		if(!boolCodeSurveyDisplay)
		{

			int i = 0;


			mGroupList.clear();
			mGroupList = FunctionClass.getCodeFIleList();

			// A blank or all-space saved name falls back to the first group file; with no group
			// files it stays blank.
			if(Constants.strLastCodeGroupName == null || Constants.strLastCodeGroupName.equals("") || Constants.strLastCodeGroupName.replace(" ","").equals(""))
			{
				if(mGroupList.size() > 0)
				{
					Constants.strLastCodeGroupName = mGroupList.get(0).toString();
				}
			}




			Animation animation_slide;

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			boolean boolCodeGroupName = false;

			for(i = 0;i < mGroupList.size();i++)
			{
				if(mGroupList.get(i).equals(Constants.strLastCodeGroupName))
				{
					boolCodeGroupName = true;
					break;
				}
			}

			// A saved name that is not among the group files shows as blank text, but
			// SetCodeButton below still loads that name.
			if(boolCodeGroupName)
			{
				btn_code_survey_group.setText(Constants.strLastCodeGroupName);
			}
			else
			{
				btn_code_survey_group.setText("");
			}

			SetCodeButton(Constants.strLastCodeGroupName);


			boolCodeSurveyDisplay = true;

			animation_slide = AnimationUtils.loadAnimation(mActivity, R.anim.right_slide);
			ll_code_survey.setAnimation(animation_slide);
			imgbtn_code_survey.setAnimation(animation_slide);
			ll_code_survey.setVisibility(View.VISIBLE);

			//slide menu 상태나타내는 image 변경.
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_off));
			imgbtn_code_survey.invalidate();

		}
		else
		{

			boolCodeSurveyDisplay = false;


			Animation animation_slide;


			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			animation_slide = AnimationUtils.loadAnimation(mActivity, R.anim.left_slide);
			ll_code_survey.setAnimation(animation_slide);
			imgbtn_code_survey.setAnimation(animation_slide);
			ll_code_survey.setVisibility(View.GONE);



			strCodeGroupName = btn_code_survey_group.getText().toString();


			//slide menu 상태나타내는 image 변경.
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_on));
			imgbtn_code_survey.invalidate();

		}



	}



	/**
	 * Clears all nine buttons first, so a group with fewer members leaves the rest blank. A null,
	 * empty or single-space name gives an empty list.
	 */
	public void SetCodeButton(String groupname) {

		ArrayList<String> codelist = new ArrayList<String>();

		if(groupname == null || groupname.equals("") || groupname.equals(" "))
		{

		}
		else
		{
			codelist = FunctionClass.getCodeGroupMember(groupname);	
		}


		int count = codelist.size();

		btn_code_survey_one.setText("");
		btn_code_survey_two.setText("");
		btn_code_survey_three.setText("");
		btn_code_survey_four.setText("");
		btn_code_survey_five.setText("");
		btn_code_survey_six.setText("");
		btn_code_survey_seven.setText("");
		btn_code_survey_eight.setText("");
		btn_code_survey_nine.setText("");


		// Only counts 1 to 9 have a branch; any other count leaves every button blank.
		if(count == 1)
		{
			btn_code_survey_one.setText(codelist.get(0));
		}
		else if(count == 2)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
		}
		else if(count == 3)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
		}
		else if(count == 4)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
		}
		else if(count == 5)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
		}
		else if(count == 6)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
		}
		else if(count == 7)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
		}
		else if(count == 8)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
			btn_code_survey_eight.setText(codelist.get(7));
		}
		else if(count == 9)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
			btn_code_survey_eight.setText(codelist.get(7));
			btn_code_survey_nine.setText(codelist.get(8));
		}




	}


	/**
	 * @param strCodeName
	 * @remarks 코드 그룹 이름 보여주는 dialog
	 */
	public void ShowCodeSetName(String strCodeName)
	{
		Dialog apd = new CodesetDialog(getActivity(),strCodeName);
		// The dialog can only close through its own controls, not by back or an outside touch.
		apd.setCancelable(false);
		apd.setCanceledOnTouchOutside(false);
		apd.show();
	}

	/**
	 * @remarks 코드 서베이 데이터 전송
	 */
	public void sendCodeSurveyData(String strPointName, String strCodeName)
	{
		Bundle bundle = new Bundle();

		{

			bundle.putString("POINTNAME", strPointName);
			bundle.putString("CODENAME", strCodeName);
			// Fixed values for code survey: mode 1, polyline type 19, empty memo and no polyline
			// mix, whatever the line setup fields hold.
			bundle.putByte("SURVEY_MODE", (byte) 1);
			bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			bundle.putString("MEMO", "");
			bundle.putByte("POLYLINETYPE", (byte) 19);

			bundle.putBoolean("MIXPOLYLINE", false);


			mCallBack.setReadyForSurveyData(bundle,"DEFAULTMAPCONTROL");

			Constants.CurrentSettings.setLastCodeName( strCodeName, false);


		}

	}


	/**
	 * @remarks 코드 그룹 파일 삭제시 띄워주는 dialog(최종 선택)
	 */
	public void ShowDialogDeleteCodeGroup(final String strGroupName)
	{
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());



		dialogbuilder
		.setCancelable(false)
		.setMessage(getString(R.string.code_survey_group) + " " + "'" + strGroupName + "' " + getString(R.string.code_survey_delete_code_group1))
		.setPositiveButton(getActivity().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
			}

		})
		.setNegativeButton(getActivity().getString(R.string.Ok), new DialogInterface.OnClickListener() {


			@Override
			public void onClick(DialogInterface dialog, int which)
			{

				boolean booldeleteFile = FunctionClass.DeleteCodeGroupFile(strGroupName);

				// The group name is reset and the toast shown only when the file delete succeeds;
				// the dialog closes either way.
				if(booldeleteFile)
				{

					setDelteCodeGroupName();
					Toast.makeText(getActivity(), getString(R.string.code_survey_delete_code_group2), Toast.LENGTH_SHORT).show();


				}
				dialog.dismiss();


			}
		});

		AlertDialog al_dialog = dialogbuilder.create();
		al_dialog.show();



	}

}
