package kr.co.belteza.SmartTopo.Modules;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

/**
 * Every implementing class must supply all of these methods, since none has a default body, so
 * adding a method here forces a change in each implementer.
 */
public interface GeoEventListener{
	//일단 test용 웹용 savePoint
	public void setSavePoint(Bundle extras, String projectstring);
	//Map Control Refresh 및 Main Refresh하기
	public void SetMapControlRefresh();
	//ActivitySurveyMap에서 offset 받아옴.
	public void SetOffsetValueForMapManagerDialogFragment(ArrayList<MapOffset> MapOffsetList, MapOffset CurrentSelectedMapOffsetValue);
	/**
	 * The two int parameters, layerHeightSelect and layerCount, share a type, so swapping them
	 * compiles without error.
	 */
	public void SetValueForJobConfig(ArrayList<MapOffset> MapOffsetList, ArrayList<String> layerNamelist,
			boolean SelectedItem, int layerHeightSelect, MapOffset CurrentSelectedMapOffset,
			int layerCount);
	//레이어 방향정보
	public void SetNotifySelectedLayerFromLayerDialog(String ComeData, String ID);
	//NMEA parsing
	public void sendNMEADatas(Bundle extras);	
	//로그인 상태 전송
	public void LeftMenuLoginCheckAuthorizationState();	
	public void SetVersionForNotLogined();
	//pointmanager에서 정보 받아오기
	public void setStakeOutPointToPointManager(BasicVO mBasicVO);	
	//Road에서 선택한 point 정보 pointManager에서 받아오기
	public void setStakeOutPointToStakeOutManager(BasicVO mBasicVO, byte intex);
	public void setPointManagerRefresh(boolean refresh, BasicVO mBasicVO);
	public void setFileAddPointmanager();
	public void setFileSPointToPointManager(ArrayList<BasicVO> pointList);
	public void setFileStakeManagerData(ArrayList<BasicVO> stakeList);
	
	//Stakeout 설정 리셋 1.stakeout  상태, pointmanager에서 node 받아올때, web에서 point 받아올때 등 사용
	public void StakeoutCommendreset();
	
	public void ReflashmBasePointListAndPagelist();

	public void setPointName(String pointname); 
	
	public void setReadyForSurveyData(Bundle extras, String savemode);
	
	public void SetNewJob();
	
	public void SetReset();
	//리스트 동기화 맞추는 역할에 사용
	public void RefreshStakeOutList();
	//컨티뉴 적용 하는곳 1곳
	public void ContinueSurvey(String geoid);
	//포인트 강제저장 적용되는곳 1곳(선속모드)
	public void ForcePointSave(final String fileName);
	public void setStopSurvey();
	//calibration measure 강제 저장
	public void onCalibrationForceSave(final String fileName);
	//calibration measure 측량 상태 전달
	public void onCalibrationMeasureProgress(final String fileName, final int type);
	//측량시작 알림
	public void setReadyCalibrationMeasure(final Bundle extras);
	//calibration에 pointname 셋팅
	public void setCalibrationPointnameWithList(final String name, final String type);
	//calibration curvepoint에 데이터 전달
	public void onEditCalibrationPoint(final Bundle extras);
	public void onCreateRoadInfo();
	public void CheckVrsView();
	public void CheckVrsViewGood();
	
	public void ClearcalData();
	/**
	 * Takes a value and returns nothing, despite the get prefix.
	 */
	public void getTarget(double target);
	/**
	 * Returns a boxed Double that an implementation may set to null, and unboxing a null into a
	 * double throws NullPointerException.
	 */
	public Double getTargetOffset();
	/**
	 * Returns a boxed Double like getTargetOffset, so the same null unboxing rule applies to
	 * callers.
	 */
	public Double getHorizontalOffset();
	public String getStationName();
	public String getTargetStationName();
	public void StakeOutLineChange(int LineIndex, BasicVO mBasicVo);
	public void StartSaveData();
	public void selectStation(int kind);
	public void road_selectStation(int kind);
	public void sendDistanceToMapControl(double slopDistance, double horizontalAngle);
	public void sendDistanceToMapControlRoad(double roadOffset, double stationName);
	public void sendPointOffsetData(Bundle extras);
	public void changeGuideText(int textRurring, boolean RaUMi_compass);	
	public void changeModeButtonText();
	public void sendBatteryData(String myBatteryVol);
	public void onGetKeyInPoint(Bundle extras);
	public void SetSendToData(String mVlue);
	public void SetTextChange(int signal);
	//스테이크 시작시 맵좌표를 알려주는곳.
	public void SetvlaueXY(String x, String y);
	public void SDKListUP(Collection<String> notifyString);
	public void SendChangeSetGPS(int gpsType);
	public void setSearchedPoint(HashMap<String, Object> selectedMap, String group);
	public void setDefaultWarningErrorYN(int type, String name);
	public void setPreviewSaveYN(boolean mualsaveyn, final int type, final String msg);
	public void TargetHChange(String target);
	//맵컨트롤러에서 띄우는 롱터치에 따른 정보
	public void SetCheckAddStation(boolean isLeft);
	public void SetCheckAddStationMap(boolean isLeft);
	public void RoadAddMapStation(Point CurrentMapPoint);
	public void RoadStationResultProgress(String Station, int left, Point CurrentMapPoint);
	public void StackOutChange(BasicVO mBasicVO);
	public void TotalPointAdd(BasicVO mBasicVO);
	public void SetStakeOutPoint();
	public void SetShpStakeOut(String selecteditem);
	public void SetTotalStationSurveyEvent();
	public void SetRefreshMap(String CurrentProj);
	public void SetRightLeftAddStationIndex(int rightstation, int leftstation);
	public void SetOnLongpressedRoadFeature(Feature feature, boolean isLeft);
	public void setSurveyCountToProgrssBar(int step, int limit, final String geohash);
	public void getSelectedPoint(ArrayList<BasicVO> listOfSelectedBasicVO);
	public void ResettingStakeout();
	public void SetViewLine(int lineint, String pointname);
	public void TotalStackOutChange(BasicVO mBasicVO);
	public void SetAngleValue(double d, Feature targetFeature, int Index);
	public void CodeManager(Bundle bundle);
	public void TotalPentaxTracking(Point mPoint);
	public void CloseVirtual();
	public void TotalStakeoutHeight();
	public void CheckMechinePoint();
	public void setTotalinfo();
	public void setMapControlAntennaHeight();
	public void quicklayer();
	/**
	 * The ten numeric parameters are matched only by position, and an int argument widens silently
	 * to a double parameter, so a misordered call can still compile.
	 */
	public void setNMEADataAction(int nDgps, int agelnt, double hAcc, int temp, int temp2, double type, double temp3, double sosnt, double pHeight, double temp4);
	/**
	 * road::LeftMenu << 에서 stakeout 클릭시 지정된 point쪽으로 도로 3D 화면에 렌더링 
	 * @param sCalMethod : center line 기준 left 인지 right 인지 여부를 구함.
	 * @param iOCode : 도로 번호
	 * @param iDbSta : 스테이션
	 * @param dOffset : 옵셋 거리
	 */
	void stakeoutForRoad( StakeOutModule mStakeOutModule, int sCalMethod, String iOCode, String iDbSta, String dOffset );
	/**
	 * Interface members are implicitly public, so leaving out the modifier here and on
	 * stakeoutForRoad and GiveUpPoint changes nothing.
	 */
	void stakeoutForLocationInRoad( String sSavePathName, String GEOID );
	void GiveUpPoint(String string);
	//포인트 스테이크 기능 관련 이벤트.
	public void MapControlStakeout();
	public void BackStackOutMapcontrol(); 
	public void BackStackOutPosition(int Lineindex);
	
}
