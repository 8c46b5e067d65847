package kr.co.belteza.SmartTopo.TotalStation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import solleNor.OutDouble;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSetOOG;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Each instance is bound to one activity, which must also implement GeoEventListener because the
 * constructor casts it. The instance registers itself as the data listener of the shared total
 * station tool, so measurement callbacks arrive in the receive methods near the end of the class.
 */
public class TotalStationSurveyModule implements TotalStationDataListener{

	public static final String TAG = "SURVEYMODUL";
	
	/**
	 * Survey mode values kept in MODE_RESULT. The same byte is passed to FunctionClass.CreateLayer
	 * to choose which layer it makes, and it goes into the SurveyReadyFragment bundle as
	 * SURVEY_MODE.
	 */
	public static final byte POINT_SURVEY_MODE = 1;
	public static final byte POLYGON_SURVEY_MODE = 2;
	public static final byte POLYLINE_SURVEY_MODE = 16;
	
	/**
	 * Polyline sub-modes kept in MODE_POYLINE_RESULT. POLYLINE_BEFORE joins each new shot to the
	 * previous point. POLYLINE_BEFORE_BEFORE alternates two lines, each joining a shot to the
	 * point two shots earlier. MIX_LAYER is only passed to CreateLayer, for the shared
	 * mix_polyline layer.
	 */
	public static final byte POLYLINE_BEFORE = 19;
	public static final byte POLYLINE_BEFORE_BEFORE = 20;
	public static final byte MIX_LAYER = 21;
	
	/**
	 * Current survey mode and polyline sub-mode. SurveyReady, SetMode and SaveData set them, and
	 * every save path reads them to choose between point, line and polygon handling.
	 */
	public byte MODE_RESULT = POINT_SURVEY_MODE;
	public byte MODE_POYLINE_RESULT;
	
	/**
	 * Sound pool with five streams that plays the beep after each received measurement. sound_beep
	 * holds the id loaded in the constructor; the receive methods load the sample again into a
	 * local id every time.
	 */
	private SoundPool sound_pool;
	private int sound_beep;

	private Activity mAct;
	/**
	 * The activity cast to GeoEventListener. It is used to reset the progress bar and to call
	 * CheckMechinePoint after reference points change.
	 */
	private GeoEventListener mCallBack;
	/**
	 * Attributes of the next shot. SavePoint advances mPointName after each stored point, and the
	 * receive methods parse mAntHeight as a number when they reduce heights.
	 */
	private String mCodeName;
	private String mAntHeight;
	private String mPointName;
	private String mMemo;
	/**
	 * Tag of the calling screen, passed on to SurveyReadyFragment when measure style is 1.
	 */
	private String CallTAG;
	private TotalStationControlTool mTotalStationTool;
	/**
	 * Adjustment angle passed to GetMeasurementPoint. The constructor sets it, and the
	 * two-argument receive method replaces it from StationSetting on every call.
	 */
	private double adjustMentAngle;
	
	/**
	 * Gets each point that SavePoint stores. SavePoint calls it last inside its try block, so an
	 * absent listener only loses the notification.
	 */
	OnSurveyFinishedListener mTotalSurveyListener;

	/**
	 * Three dataset and source pairs with separate owners. Basic_LineGonSet binds the basic pair
	 * and the Basic save methods write to it. SavePoint and SetOnlySavePoint use the unnumbered
	 * pair. The Current_ methods use the "2" pair, and SetChangeUsingRef also assigns
	 * featuredatasource2, so calling it between a Current_ setup and a save changes which source
	 * that save edits.
	 */
	FeatureDataSet basicFeaturedataset , featuredataset , featuredataset2;
	FeatureDataSource basicFeaturedatasource , featuredatasource , featuredatasource2;
	/**
	 * Point dataset of the current code, assigned by Current_LineGonSet.
	 */
	public FeatureDataSet GonDataset;
	DataSet dataset;
	FeatureDataSetOOG m_oddpoint;
	/**
	 * Attribute record of the current shot. setSurveyPoint fills it, the line and polygon saves in
	 * the same call then read it, and the Init methods replace it.
	 */
	BasicVO DataVO;
	/**
	 * Provides GetMeasurementPoint, which turns a distance and two angles measured from the
	 * station point into coordinates.
	 */
	ResectionCalculator calc = new ResectionCalculator();

	/**
	 * Last point written by SavePoint or SetOnlySavePoint; mFeature is only set by SavePoint and
	 * is the value swapFeature pushes into the history.
	 */
	Feature feature;
	private Feature mFeature;
	/**
	 * Point history: mLastFeature is the newest point and mLastBeforeFeature the one before it.
	 * The constructor seeds both from the remembered layers and swapFeature shifts them;
	 * Current_LineGonSetMixLine takes its line seeds from them.
	 */
	private Feature mLastFeature;
	
	private Feature mLastBeforeFeature;

	/**
	 * State of the Current_ line builders. beforeCPT seeds single lines, beforeCPT1 and beforeCPT2
	 * seed the two alternating lines, and LineCheck1 and LineCheck2 tell whether Line1 and Line2
	 * have already been started.
	 */
	Point beforeCPT = null;
	Polyline Line = null;
	Point beforeCPT1 = null;
	Point beforeCPT2 = null;
	Boolean LineCheck1 = false;
	Boolean LineCheck2 = false;
	Polyline Line1 = null;
	Polyline Line2 = null;
	/**
	 * Parity counter for Current_SaveBeforeBeforeLine. Each save call raises it, and so does each
	 * setup that finds seed points.
	 */
	int count = 0;
	/**
	 * Static, so shared by all instances. SaveData keeps adding to one polygon while checkPolygon
	 * is true and polygoncode equals the shot's code. Polyline shots set checkPolygon to false, so
	 * the next polygon shot starts a new polygon.
	 */
	public static String polygoncode;
	public static boolean checkPolygon = false;
	public static boolean checkStartLine = false;
	/**
	 * Polygon built by Cuttent_SaveGon. SaveFeature and SetFeature hold the features last written
	 * by the Current_ line and polygon saves.
	 */
	Polygon Gon = null;
	Feature SaveFeature = null;
	Feature SetFeature;
	Feature BasicSetFeature;

	/**
	 * Written into DATA_12 and DATA_13 of each point and reset to empty after each SavePoint.
	 */
	String START_TIME = "";
	String END_TIME = "";

	/**
	 * Tells whether polylines go to the shared mix_polyline layer instead of the code's own
	 * polyline layer.
	 */
	private boolean mixPolyline = false;

	/**
	 * Start flag shared by the Basic_ and Current_ builders. When it is false, the next save
	 * starts a new line or polygon; the setup methods clear it.
	 */
	Boolean StartCheck = false;

	/**
	 * Set to true here. ReadyPolyLine_PolyGon only prepares the Current_ layer while it is true.
	 */
	private boolean CurrentMode = true; 
	/**
	 * Seeds the point history from the two layer codes remembered in settings, sets
	 * Constants.LASTCODE from the code field of the newest point, loads the beep and keeps the
	 * station point and angle used for every measurement.
	 */
	public TotalStationSurveyModule(MainActivity _mAct , String _CallTAG , Point mTSPoint , double adjustMentAngle) {
		mAct = _mAct;
		
		mCallBack = (GeoEventListener)mAct;
		
		DataVO = new BasicVO();
		mLastFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(), false);
		
		try{
			if (mLastFeature != null){
				// Field 1 of a point feature holds its code. Any failure while reading it only
				// prints the stack trace and leaves LASTCODE unchanged.
				Constants.LASTCODE = mLastFeature.GetFieldValue(1).GetAsString();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// When the two remembered codes name the same layer, the earlier point is that layer's
		// second-to-last feature rather than its last.
		mLastBeforeFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(), 
				Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()));
	
		sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);

		sound_beep = sound_pool.load(mAct, R.raw.waterdrop , 1);
		CallTAG = _CallTAG;
		
		mTotalStationTool = BlueToothModule.getTotalStationTool();
		// From here on the tool's measurement callbacks reach this instance.
		mTotalStationTool.setOnTotalStationDataListener(this);
		mMachinePoint = mTSPoint;
		
		this.adjustMentAngle = adjustMentAngle;
	}
    
    /**
     * Prepares a shot. It stores the mode and attributes, and with measure style 0 it makes sure
     * the code's layer exists and binds the basic line or polygon builder to it. With style 1
     * nothing is created here, because SaveData does that later. The RefMP and RefBP codes, used
     * by SaveMP and SaveBP, stop before any measurement is requested.
     */
    public void SurveyReady( byte MODE , byte MODE_POLYLINE , String _mCodeName , String _mPointName , String _mAntHeight , String _mMemo , boolean _mixPolyline){
    	
    	MODE_RESULT = MODE;
    	MODE_POYLINE_RESULT = MODE_POLYLINE;
    	mCodeName = _mCodeName;
    	mPointName = _mPointName;
    	mAntHeight = _mAntHeight;
    	mMemo = _mMemo;
    	mixPolyline = _mixPolyline;
    	
        switch(Constants.CurrentSettings.getMeasureStyle()){
        
        case 0:
        	switch(MODE){
            
            case POINT_SURVEY_MODE:
            	
            	// After each creation, SaveLayer rewrites the settings' layer list from the map's
            	// current layers.
            	if(!FunctionClass.isFileExist(mCodeName+"_point")){
            		FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
            		SaveLayer();
            	}
            	
                break;
                
            case POLYGON_SURVEY_MODE:
            	
            	if(!FunctionClass.isFileExist(mCodeName+"_polygon")){
            		FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
            		SaveLayer();
            	}

            	// Binds the basic builder to the polygon layer and clears its seeds and
            	// StartCheck, so each SurveyReady starts a new polygon.
            	Basic_LineGonSet(mCodeName+"_polygon");
            	
                break;
                
            case POLYLINE_SURVEY_MODE:
            	
            	// Mixed mode needs both the shared mix_polyline layer and the code's polyline
            	// layer. If either file is missing, CreateLayer is called with MIX_LAYER, and the
            	// builder is always bound to mix_polyline.
            	if(mixPolyline){
            		if(!FunctionClass.isFileExist("mix_polyline") 
                			|| !FunctionClass.isFileExist(mCodeName + "_polyline")){
                    		FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
                    		SaveLayer();
                    	}
                    	
            		Basic_LineGonSet("mix_polyline");
            	} else {
            		if(!FunctionClass.isFileExist(mCodeName+"_polyline")){
                		FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
                		SaveLayer();
                	}

                	Basic_LineGonSet(mCodeName+"_polyline");
            	}
            	
                break;
                
            default:
                break;
            }
        	
        	break;
        case 1:
        	break;
        }
        
        // Reference codes are stored from given coordinates, so no instrument request is sent for
        // them.
        if(!mCodeName.equals("RefMP") && !mCodeName.equals("RefBP")) SurveyPointProgress();
    }
    
    /**
     * Resets for the next shot: clears the progress bar, replaces DataVO and, with save style 1,
     * forgets the start point.
     */
    public void InitSurveyPointItems(){
    	mCallBack.setSurveyCountToProgrssBar(0, 0, "");
    	DataVO = new BasicVO();
    	
    	if(Constants.CurrentSettings.getSaveStyle() == 1){
    		StartPoint = null;
    		checkStartPoint = false;
    	}
    }
    
    /**
     * Same reset without the progress bar. The start point flag is cleared whatever the save
     * style, and StartPoint itself is kept.
     */
    public void InitSurveyPointItemsWithoutProgress(){
    	DataVO = new BasicVO();
    	checkStartPoint = false;
    }
    
    public void CalibrationSurveyProgress(Bundle dataBundle){
    	
    }
    
    /**
     * Start point state cleared by the Init methods; only save style 1 also sets StartPoint to
     * null.
     */
    Point StartPoint = null;
    public boolean checkStartPoint = false;
    
    /**
     * Requests a measurement. A new empty point waits for the result, and the antenna height is
     * refreshed from settings because the receive methods subtract it. Then the instrument command
     * is sent; device names 4 and 5 get a second command after the first. Finally the visible map
     * fragment under either of the two tags is told which point name is being measured.
     */
    public void SurveyPointProgress() {
        
        mTotalMeasurePoint = new Point();
        // Registering again keeps the tool's callbacks on this instance when the request goes out.
        mTotalStationTool.setOnTotalStationDataListener(this);
        
        //高を　再度入れる。
        mAntHeight = Double.toString(Constants.CurrentSettings.getAntennaHeight());
        
		if (Constants.TotalDeviceName == 5 || Constants.TotalDeviceName == 4 ) {
			MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
			MainActivity.mBlueToothModule.WriteTotalStationCommand(101);
		} else {
			MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
		}
		
        if( (TotalStationMapControl)MainActivity.findFragmentByTAG("TOTALSTATIONSURVEY") != null)
        {
        	((TotalStationMapControl)MainActivity.findFragmentByTAG("TOTALSTATIONSURVEY")).setMeasuringPoint(mPointName);
        }
        else if( (TotalStationRoadMapControl)MainActivity.findFragmentByTAG("TOTALSTATIONROADMAPCONTROL") != null )
        {
        	((TotalStationRoadMapControl)MainActivity.findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).setMeasuringPoint(mPointName);
        }
    }
    
    /**
     * Changes only MODE_RESULT. It creates no layers and does not reset the builders.
     */
    public void SetMode(byte _MODE){
    	MODE_RESULT = _MODE;
    }
    
    /**
     * Point computed from the latest measurement. SurveyPointProgress replaces it with an empty
     * point, and each receive method replaces it with the result.
     */
    private Point mTotalMeasurePoint = null;
    
    
    /**
     * Station point that measurements are taken from; SetNewMechinepoint replaces it.
     */
    private Point mMachinePoint;

    
    
    /**
     * Fills DataVO for the current shot and stores it as a point in the code's point layer. DATA_1
     * is the point name, DATA_2 the code and DATA_3 a label chosen by mode. DATA_19 to DATA_21 are
     * the last HA, VA and SD. DATA_22 and DATA_24 are the target label and value, chosen by
     * whether the target setting is "P". DATA_25 is not set here.
     */
    public void setSurveyPoint(Point Point, String _CODENAME)
    {
		DataVO.setDATA_1(mPointName);
		DataVO.setDATA_2(_CODENAME);
		// This label is replaced in every branch of the switch below; the default branch covers
		// polyline and all other modes.
		DataVO.setDATA_3(mAct.getString(R.string.dot_msg)); 
		
		switch(MODE_RESULT)
		{
            case POINT_SURVEY_MODE:
                DataVO.setDATA_3(mAct.getString(R.string.dot_msg));
                break;
                
            case POLYGON_SURVEY_MODE:
                DataVO.setDATA_3(mAct.getString(R.string.pointoffset_resultsmyeonjeom));
                break;
            default:
                DataVO.setDATA_3(mAct.getString(R.string.final_points));
                break;
		}
    
    
		DataVO.setDATA_4("");

		// DATA_5 holds the memo, and SavePoint writes mMemo to the same field again.
		DataVO.setDATA_5(mMemo);
		
		DataVO.setDATA_6(String.valueOf(mAntHeight));
		// DATA_6 and DATA_7 record the antenna height and the coordinate setting in force at the
		// time of the shot.
		DataVO.setDATA_7(String.valueOf(Constants.COORDINATE_VALUE));
		// DATA_8 to DATA_11 and DATA_14 to DATA_17 are written as "0". DATA_23 is "0" for measured
		// points, while the reference methods write "true" or "false" there.
		DataVO.setDATA_8("0");
		
		DataVO.setDATA_9("0");
		DataVO.setDATA_10(String.valueOf(0));
		DataVO.setDATA_11(String.valueOf(0));
		DataVO.setDATA_12(START_TIME);
		DataVO.setDATA_13(END_TIME);
		
		DataVO.setDATA_14("0");

		DataVO.setDATA_15("0");
		DataVO.setDATA_16("0");
		DataVO.setDATA_17("0");
		DataVO.setDATA_18("TS");
		
		DataVO.setDATA_19(String.valueOf(HA));
		DataVO.setDATA_20(String.valueOf(VA));
		DataVO.setDATA_21(String.valueOf(SD));
		
		// A target setting of "P" picks the target label and value; any other value picks the
		// non-target pair.
		DataVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));
		DataVO.setDATA_23("0");
		DataVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));

		// The layer name is the code plus "_point", the layer that SurveyReady or SaveData makes
		// sure exists.
		SavePoint(Point, _CODENAME+"_point", DataVO);
    }
    
    public BasicVO getDATAVO(){
    	return DataVO;
    }
    
    /**
     * Appends one point feature to the named layer inside an edit session, then advances the shot
     * state. Any exception is caught and dropped, so every step after the failing one is skipped,
     * including the name advance and the listener call.
     */
    public void SavePoint(Point Point, String ShpFileName, BasicVO tempVO){
		try {
			// The layer is looked up by name on every call, so it must already be on the map;
			// SurveyReady and SaveData create it beforehand.
			int LayerIndex =  MainActivity.map.GetLayerIndex(ShpFileName);
			FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(LayerIndex);
			featuredatasource = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			dataset = fLayer.GetDataSet();
			featuredataset = (FeatureDataSet) dataset;
			feature = featuredataset.NewFeature();
			
			feature.SetFieldValue(0, new DataString(tempVO.getDATA_1()));
			feature.SetFieldValue(1, new DataString(tempVO.getDATA_2()));
			feature.SetFieldValue(2, new DataString(tempVO.getDATA_3()));
			// Sequence number from the layer's current count: with 7 features the new one gets
			// "8".
			feature.SetFieldValue(3, new DataString(String.valueOf(featuredataset.GetFeatureCount() + 1))); 
			feature.SetFieldValue(4, new DataString(tempVO.getDATA_5()));
	        // The second write wins, so field 4 holds mMemo, not tempVO's DATA_5.
	        feature.SetFieldValue(4, new DataString(mMemo));
	        
	        feature.SetFieldValue(5, new DataString(tempVO.getDATA_6()));
	        feature.SetFieldValue(6, new DataString(tempVO.getDATA_7()));
	        feature.SetFieldValue(7, new DataString(tempVO.getDATA_8()));
	        feature.SetFieldValue(8, new DataString(tempVO.getDATA_9()));
	        feature.SetFieldValue(9, new DataString(tempVO.getDATA_10()));
	        feature.SetFieldValue(10, new DataString(tempVO.getDATA_11()));
	        feature.SetFieldValue(11, new DataString(tempVO.getDATA_12()));
	        feature.SetFieldValue(12, new DataString(tempVO.getDATA_13()));
	        feature.SetFieldValue(13, new DataString(tempVO.getDATA_14()));
	        feature.SetFieldValue(14, new DataString(tempVO.getDATA_15()));
	        feature.SetFieldValue(15, new DataString(tempVO.getDATA_16()));
	        feature.SetFieldValue(16, new DataString(tempVO.getDATA_17()));
            
	        // Fields 17 to 24 are written only when the layer reports more than 16 fields. Field
	        // 17 is always "TS", whatever DATA_18 holds.
	        if(featuredataset.GetFieldCount() > 16){
	        	feature.SetFieldValue(17, new DataString("TS"));
	        	feature.SetFieldValue(18, new DataString(tempVO.getDATA_19()));
	        	feature.SetFieldValue(19, new DataString(tempVO.getDATA_20()));
	        	feature.SetFieldValue(20, new DataString(tempVO.getDATA_21()));
	        	feature.SetFieldValue(21, new DataString(tempVO.getDATA_22()));
	        	feature.SetFieldValue(22, new DataString(tempVO.getDATA_23()));
	        	feature.SetFieldValue(23, new DataString(tempVO.getDATA_24()));
	        	feature.SetFieldValue(24, new DataString(tempVO.getDATA_25()));
	        }

	        feature.SetGeometry(Point);
	        // Save, StopEditOperation and StopEdit(true) close the session that StartEdit and
	        // StartEditOperation opened; every write in this class keeps that pairing.
	        feature.Save();
			
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
			
			// Kept for swapFeature, which SaveSurveyData and SaveData call after the line or
			// polygon save.
			mFeature = feature;
			
			// The RefMP point leaves the point name counter unchanged. Every other code, RefBP
			// included, records the name as last used and moves mPointName to the next one.
			if(!mCodeName.equals("RefMP")){
				setNowPoint(mPointName);
				mPointName = FunctionClass.getNextPointName(mPointName);
			}
			
			START_TIME = "";
			END_TIME = "";
			
			// Runs last, so it only happens after the feature is stored and the name advanced.
			mTotalSurveyListener.OnSurveyFinished(Point, SD, HA, VA, mCodeName);
		} catch (Exception e) {
			
		}
    }
    
    /**
     * Rebuilds the settings' layer list from the map. Layers before the start index are background
     * maps and are skipped. One more layer is skipped when the extra background map flag is set,
     * and the layer with the background map name tested below is left out even past that index.
     */
    private void SaveLayer(){
    	ArrayList<String> templayerArrayList = new ArrayList<String>();
		
		int index;
		if(Constants.CurrentSettings.getNaverMapUsed()){
			// Example: with two background maps and the flag set, listing starts at index 3.
			index = Constants.CurrentSettings.getBgMapList().size() + 1;
		}else{
			index = Constants.CurrentSettings.getBgMapList().size();
		}
		
		for(int i=index; i<MainActivity.map.GetLayerCount(); i++){
			if(!"NaverMap".equals(MainActivity.map.GetLayer(i).GetName())){
				templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
				Log.i("ADDLAYER", MainActivity.map.GetLayer(i).GetName());
			}
		}
		
		Constants.CurrentSettings.setLayers(templayerArrayList, true);
    }
    
    /**
     * Records the name of the point just stored. With save style 1 it is also written to the
     * shared preference under the opened job's key; otherwise setLastPointName is called with true
     * as its second argument.
     */
    private void setNowPoint(String _POINT_NAME){
    	Settings settings = Constants.CurrentSettings;
    	
    	if(Constants.CurrentSettings.getSaveStyle() == 1){
    		CustomShardPreference cspf = new CustomShardPreference(mAct);
    		Constants.CurrentSettings.setLastPointName(_POINT_NAME, false);
    		cspf.saveShardPreference(MainActivity.strTAGLastPointName, Constants.CurrentSettings.getOpenedJob(), _POINT_NAME);
    	}else{
    		Constants.CurrentSettings.setLastPointName(_POINT_NAME, true);
    	}
    }
    
    /**
     * Stores the current measurement. Measure style 0 saves at once: setSurveyPoint first, because
     * it fills DataVO and stores the point, then the polygon or line is extended with the same
     * DATA_1 name. Style 1 stores nothing; it opens SurveyReadyFragment with the shot's settings
     * and formatted coordinates. Outside style 1 the code history then moves one step.
     */
    public void SaveSurveyData()
    {
    	switch(Constants.CurrentSettings.getMeasureStyle())
    	{
        case 0:
        	
    		setSurveyPoint(mTotalMeasurePoint, mCodeName);
    		
    		switch(MODE_RESULT)
    		{
                case POINT_SURVEY_MODE:
                    break;
                    
                case POLYGON_SURVEY_MODE:
                	BasicSaveGon(mTotalMeasurePoint, DataVO);
                	break;
                	
                case POLYLINE_SURVEY_MODE:
                	
                	// Polyline shots use the basic builder bound in SurveyReady; the mixed flag
                	// only chose which layer it was bound to.
                	switch(MODE_POYLINE_RESULT){
                	case POLYLINE_BEFORE:
                		BasicSaveLine(mTotalMeasurePoint, DataVO);
                		break;
                	case POLYLINE_BEFORE_BEFORE:
                		BasicSaveLine2(mTotalMeasurePoint, DataVO);
                		break;
                	}
                	
                    break;
                    
    		}
    		
    		// swapFeature runs after the polygon or line save, so during that save mLastFeature is
    		// still the previous shot's point.
    		swapFeature(mFeature);
    		
    		// Save style 1 resets for a new shot. Otherwise the stake-out or road map on top of
    		// the fragment stack, looked up by its tag, is told about the stored point.
    		if(Constants.CurrentSettings.getSaveStyle() == 1){
    			InitSurveyPointItems();    			
    		}else{
        	    	if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) 
        		    {
        		    	((SurveyStakeOutMapControl)MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL")).setOnSurveyFinished(mCodeName, mTotalMeasurePoint);
        		    } 
                	else if(  MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl)
                	{
                		((RoadMapControl)MainActivity.findFragmentByTAG("ROADMAPCONTROL")).setOnSurveyFinished(mCodeName, mTotalMeasurePoint);
                	}
    		}
    		
    		break;
    			
        case 1:
        	
        	// The bundle keys match those SaveData reads, except MEMO, which is not put here.
        	Bundle bundle = new Bundle();
        	bundle.putByte("SURVEY_MODE", MODE_RESULT);
        	bundle.putString("POINTNAME", Constants.CurrentSettings.getLastPointName());
        	bundle.putString("CODENAME", Constants.CurrentSettings.getLastCodeName());
        	bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
        	bundle.putBoolean("MIXPOLYLINE", mixPolyline);
        	bundle.putByte("POLYLINETYPE", MODE_POYLINE_RESULT);
        	bundle.putString("TAG", CallTAG);
        	
        	BasicVO mLastPointInfoVO = getPointInfoBasicVO();
        	
        	bundle.putParcelable("LASTINFOVO", mLastPointInfoVO);
    		
    		MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, CallTAG), true, "SURVEYREADY", 0, 0);

        	break;
    		
    	}
    	
    	// Example: with before layer A and a shot with code B, before-before becomes A and before
    	// becomes B; a later instance's constructor reads these two to seed its history.
    	if(Constants.CurrentSettings.getMeasureStyle() != 1){
    		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
    		Constants.CurrentSettings.setBeforeLayer(mCodeName, false);
    	}
    }
    
    /**
     * Returns the newest feature of CodeName's point layer, or the second newest when
     * isEqualBeforePoint is true. In a layer of 5 features these are indices 4 and 3. Returns null
     * when the layer is not on the map.
     */
    private Feature getBeforeFeature(String CodeName, boolean isEqualBeforePoint){
    	Feature feature;
    	
    	int idx;
    	idx = MainActivity.map.GetLayerIndex(CodeName + "_point");
    	
    	if (idx == -1){
    		feature = null;
    	} else {
        	FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(idx);
        	Log.i("LAYERNAME", fLayer.GetName());
        	
        	if(isEqualBeforePoint){
        		// With the flag set, the layer needs at least two features for this index to be
        		// valid.
        		feature = ((FeatureDataSet)fLayer.GetDataSet()).GetFeature(
            			((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount() - 2);
        	}else{
        		feature = ((FeatureDataSet)fLayer.GetDataSet()).GetFeature(
            			((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount() - 1);
        	}
    	}
    	
    	return feature;
    }
    
    /**
     * Tells whether two points are at least the configured distance apart. The setting is
     * multiplied by 0.01, so a setting of 50 needs a separation of 0.5 coordinate units.
     */
    private boolean Get_Distance( Point startPoint , Point _NowPoint )
    {
	     Point2d mStartPoint , mNowPoint;
	     mStartPoint = new Point2d();
	     mNowPoint = new Point2d();
	     mStartPoint.setX( startPoint.GetX() );
	     mStartPoint.setY( startPoint.GetY());
	    		
		 mNowPoint.setX(_NowPoint.GetX());
		 mNowPoint.setY(_NowPoint.GetY());
	     
		 double x, y, z, x1, y1, z1;
		 x = y = z = x1 = y1 = z1 = 0;

		 OutDouble tx	= new OutDouble( 0.0 );
		 OutDouble ty	= new OutDouble( 0.0 );
		 OutDouble tz	= new OutDouble( 0.0 );
		 
		 OutDouble tx1	= new OutDouble( 0.0 );
         OutDouble ty1	= new OutDouble( 0.0 );
         OutDouble tz1	= new OutDouble( 0.0 );
    	    
		 // Coordinate systems 1 and 3 go through the conversion below; the others are measured as
		 // stored.
		 int coordSys = Constants.CurrentSettings.getCoordSystem();
		    
		 // geographic coordinates are converted to TM before measuring the distance
		 if( coordSys == 1 || coordSys == 3){
				
			 // Y is passed as the first angle and X as the second. Heights are 0, and the
			 // converted Z is dropped because only the plane distance is compared.
			 MainActivity.GL.WGS84LLHToTM( 
					 mStartPoint.getY(), mStartPoint.getX(),
					 0.0, 
					 tx, ty, tz);
            
			 x = tx.getValue();
			 y = ty.getValue();
				
			 mStartPoint = new Point2d(x, y);
				    	
			 MainActivity.GL.WGS84LLHToTM( 
					 mNowPoint.getY() , mNowPoint.getX() ,
					 0.0, 
					 tx1, ty1, tz1);
				 
			 x1 = tx1.getValue();
			 y1 = ty1.getValue();
				
			 mNowPoint = new Point2d(x1, y1);
		}
	    return ( mStartPoint.GetDistance(mNowPoint) >= Constants.CurrentSettings.getDistance() * 0.01 )?true:false;    
    }
    
    /**
     * Stores a shot described by a bundle with the keys SaveSurveyData writes for measure style 1,
     * plus MEMO, using the point already in mTotalMeasurePoint. It creates missing layers the way
     * SurveyReady does, stores the point, then extends the polygon or line through the Current_
     * builders.
     */
    public void SaveData(Bundle bundle){
    	mCodeName = bundle.getString("CODENAME");
    	mPointName = bundle.getString("POINTNAME");
    	mixPolyline = bundle.getBoolean("MIXPOLYLINE", false);
    	MODE_RESULT = bundle.getByte("SURVEY_MODE");
    	MODE_POYLINE_RESULT = bundle.getByte("POLYLINETYPE");
    	mMemo = bundle.getString("MEMO");
    	
    	switch(MODE_RESULT){
    	case POINT_SURVEY_MODE:
    		// Layer creation mirrors SurveyReady's handling for style 0, but no basic builder is
    		// bound here.
    		if(!FunctionClass.isFileExist(mCodeName+"_point")){
    			FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
    			SaveLayer();
    		}
    		break;
    	case POLYGON_SURVEY_MODE:
    		if(!FunctionClass.isFileExist(mCodeName+"_polygon")){
    			FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
    			SaveLayer();
    		}
    		break;
    	case POLYLINE_SURVEY_MODE:
    		if(mixPolyline){
    			if(!FunctionClass.isFileExist("mix_polyline") 
    					|| !FunctionClass.isFileExist(mCodeName + "_polyline")){
    				FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
    				SaveLayer();
    			}
    		} else {
    			if(!FunctionClass.isFileExist(mCodeName+"_polyline")){
    				FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
    				SaveLayer();
    			}
    		}
    		break;
    	}
    	
    	switch(Constants.CurrentSettings.getMeasureStyle()){
    	case 1:
    		bundle.getDouble("ANT_HEIGHT_MINUS");
    		break;
    	}
    	
    	// Storing the point first means the newest point is already in the layer when
    	// Current_LineGonSet picks seeds, which is why it reads the feature before the last one.
    	setSurveyPoint(mTotalMeasurePoint, mCodeName);
    	
    	switch(MODE_RESULT){
    	case POLYGON_SURVEY_MODE:
    		// A polygon continues only while checkPolygon is set and the code is unchanged.
    		// Otherwise setup resets the builder and clears StartCheck, and this shot begins a new
    		// polygon.
    		if(checkPolygon && polygoncode.equals(mCodeName)){
    			Cuttent_SaveGon(mTotalMeasurePoint, DataVO);
    		}else{
    			checkPolygon = true;
    			polygoncode = mCodeName;
    			Current_mainLineGonSet();
    			Cuttent_SaveGon(mTotalMeasurePoint, DataVO);
    		}
    		break;
    	case POLYLINE_SURVEY_MODE:
    		switch(MODE_POYLINE_RESULT){
    		// Each line shot runs the setup again, which rebuilds the seeds from stored points,
    		// and then saves one segment.
    		case POLYLINE_BEFORE:
    			checkPolygon = false;
    			Current_mainLineGonSet();
    			Current_SaveBeforeLine(mTotalMeasurePoint, DataVO);
    			break;
    		case POLYLINE_BEFORE_BEFORE:
    			checkPolygon = false;
    			Current_mainLineGonSet();
    			Current_SaveBeforeBeforeLine(mTotalMeasurePoint, DataVO);
    			break;
    		}
    		break;
    	}
    	
    	// The point history shifts and the shot state is reset, whatever the save style.
    	swapFeature(mFeature);
    	InitSurveyPointItems();
    }
	
    /**
     * When CurrentMode is set, binds the Current_ builder to mix_polyline or to the code's own
     * layer and resets its seeds.
     */
    public void ReadyPolyLine_PolyGon(){
        if(CurrentMode){
        	if(mixPolyline){
        		Current_LineGonSetMixLine();
        	} else {
        		Current_LineGonSet();
        	}
        }
    }
    
    /**
     * Binds the basic builder to the named layer and colours it: names containing "_polygon" get a
     * green brush, others a blue pen of width 4. It also clears the seeds, the shot counter and
     * StartCheck, so the next basic save starts fresh. The layer must already be on the map,
     * because its index is used as returned.
     */
    public void Basic_LineGonSet( String ShpName ) {
		int layerindex = MainActivity.map.GetLayerIndex(ShpName);
		basicFeaturedatasource = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = (DataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
		basicFeaturedataset = (FeatureDataSet) datasetS;
				
        if(ShpName.contains("_polygon")){
        	SetColor((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		}else{
	        SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		}
		
		basiccount = 0;
		StartCheck = false;
		
		basicbeforeCPT = null;
		basicbeforeCPT1 = null;
		basicbeforeCPT2 = null;
	}
    
    /**
     * State of the basic builders used when measure style is 0. basicbeforeCPT seeds single lines,
     * basicbeforeCPT1 and basicbeforeCPT2 seed the two alternating lines, and basiccount picks
     * which of the two a shot extends.
     */
    Point basicbeforeCPT = null;
	Polyline basicLine = null;
	Point basicbeforeCPT1 = null;
	Point basicbeforeCPT2 = null;
	Boolean basicLineCheck1 = false;
	Boolean basicLineCheck2 = false;
	Polyline basicLine1 = null;
	Polyline basicLine2 = null;
	int basiccount = 0;
	/**
	 * Vertex list of the basic polygon and the last saved basic feature. FirstDataname is the name
	 * the polygon feature is stored under, used later to find it again.
	 */
	Polygon basicGon = null;
	Feature BasicSaveFeature = null;
	public String FirstDataname = null;
	
	/**
	 * Adds one shot to a two-point line and saves each completed segment as its own feature. Each
	 * new line starts at the previous segment's end, so shots A, B and C give segments A-B and
	 * B-C. A alone makes no feature, B completes A-B and becomes the seed, and C starts B-C.
	 * Returns the last saved feature, which may come from an earlier call.
	 */
	public Feature BasicSaveLine(Point saveP, BasicVO va) {
		
		int FeatureCount = basicFeaturedataset.GetFeatureCount();

		if (StartCheck != true) {
			basicLine = new Polyline(false, true);

			if (basicbeforeCPT != null) {
				basicLine.AddPoint(0, basicbeforeCPT.GetX(), basicbeforeCPT.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1,basicbeforeCPT.GetZ());
			}

			StartCheck = true;
		}

		// Shots with an X or Y of exactly 0 are skipped and leave the line unchanged.
		if (((saveP.GetX() != 0 && saveP.GetY() != 0))) {

			// Points are only added while the line has fewer than two, so a line never holds more
			// than one segment.
			if (basicLine.GetPointCount(0) < 2) {
				basicLine.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1,saveP.GetZ());

				if (basicLine.GetPointCount(0) == 2) {
					// The end point becomes the start of the next segment.
					basicbeforeCPT = saveP;
				}
			}

			if (basicLine.GetPointCount(0) == 2) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				BasicSaveFeature = basicFeaturedataset.NewFeature(); // Feature

				BasicSaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
				BasicSaveFeature.SetFieldValue(1,new DataString(va.getDATA_2()));
				BasicSaveFeature.SetFieldValue(2,new DataString(mAct.getString(R.string.dotted_line)));
				// Sequence number from the count read before this feature was added.
				BasicSaveFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount + 1)));
				BasicSaveFeature.SetFieldValue(4,new DataString(va.getDATA_5()));
				BasicSaveFeature.SetFieldValue(5,new DataString(va.getDATA_6()));
				BasicSaveFeature.SetFieldValue(6,new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,new DataString(va.getDATA_9()));
				BasicSaveFeature.SetFieldValue(9,new DataString(va.getDATA_10()));
				BasicSaveFeature.SetFieldValue(10,new DataString(va.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11,new DataString(va.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12,new DataString(va.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13,new DataString(va.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14,new DataString(va.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15,new DataString(va.getDATA_16()));
				BasicSaveFeature.SetFieldValue(16,new DataString(va.getDATA_17()));
				
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSaveFeature.SetFieldValue(17,new DataString("TS"));
					BasicSaveFeature.SetFieldValue(18,new DataString(va.getDATA_19()));
					BasicSaveFeature.SetFieldValue(19,new DataString(va.getDATA_20()));
					BasicSaveFeature.SetFieldValue(20,new DataString(va.getDATA_21()));
					
					BasicSaveFeature.SetFieldValue(21,new DataString(va.getDATA_22()));
					BasicSaveFeature.SetFieldValue(22,new DataString(va.getDATA_23()));
					BasicSaveFeature.SetFieldValue(23,new DataString(va.getDATA_24()));
					
					BasicSaveFeature.SetFieldValue(24,new DataString( va.getDATA_25()));
				}

				BasicSaveFeature.SetGeometry(basicLine);
				BasicSaveFeature.Save();
				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				// The next call starts a new Polyline seeded with this segment's end.
				StartCheck = false;
			}
		}
		return BasicSaveFeature;
	}
	
	//*** 2LINE SURVEY
	public void BasicSaveLine2(Point saveP, BasicVO va) {

		int FeatureCount = basicFeaturedataset.GetFeatureCount();

		if (StartCheck != true) {
			// A line is rebuilt only after its own segment was saved, which clears its check flag.
			// The other line keeps its pending point.
			if (basicLineCheck1 != true) {
				basicLine1 = new Polyline(false, true);
				if (basicbeforeCPT1 != null) {
					basicLine1.AddPoint(0, basicbeforeCPT1.GetX(),basicbeforeCPT1.GetY());
					basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1,basicbeforeCPT1.GetZ());
				}
				
				basicLineCheck1 = true;
			}
			
			if (basicLineCheck2 != true) {
				basicLine2 = new Polyline(false, true);
				if (basicbeforeCPT2 != null) {
					basicLine2.AddPoint(0, basicbeforeCPT2.GetX(),basicbeforeCPT2.GetY());
					basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1,basicbeforeCPT2.GetZ());
				}
				
				basicLineCheck2 = true;
			}
		}

		// even and odd shots alternate between the two lines
		if ( basiccount % 2 == 0) {

			if (basicLine1.GetPointCount(0) < 2) {
				basicLine1.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1,saveP.GetZ());

				if (basicLine1.GetPointCount(0) == 2) {
					basicbeforeCPT1 = saveP;
				}
			}

			if (basicLine1.GetPointCount(0) == 2) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				BasicSaveFeature = basicFeaturedataset.NewFeature(); // *** Feature

				BasicSaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
				BasicSaveFeature.SetFieldValue(1,new DataString(va.getDATA_2()));
				BasicSaveFeature.SetFieldValue(2,new DataString(mAct.getString(R.string.dotted_line)));
				BasicSaveFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount + 1)));
				BasicSaveFeature.SetFieldValue(4,new DataString(va.getDATA_5()));
				BasicSaveFeature.SetFieldValue(5,new DataString(va.getDATA_6()));
				BasicSaveFeature.SetFieldValue(6,new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,new DataString(va.getDATA_9()));
				BasicSaveFeature.SetFieldValue(9,new DataString(va.getDATA_10()));
				BasicSaveFeature.SetFieldValue(10,new DataString(va.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11,new DataString(va.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12,new DataString(va.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13,new DataString(va.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14,new DataString(va.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15,new DataString(va.getDATA_16()));
				BasicSaveFeature.SetFieldValue(16,new DataString(va.getDATA_17()));
				
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSaveFeature.SetFieldValue(17,new DataString("TS"));
					BasicSaveFeature.SetFieldValue(18,new DataString(va.getDATA_19()));
					BasicSaveFeature.SetFieldValue(19,new DataString(va.getDATA_20()));
					BasicSaveFeature.SetFieldValue(20,new DataString(va.getDATA_21()));
					BasicSaveFeature.SetFieldValue(21,new DataString(va.getDATA_22()));
					BasicSaveFeature.SetFieldValue(22,new DataString(va.getDATA_23()));
					BasicSaveFeature.SetFieldValue(23,new DataString(va.getDATA_24()));
					
					BasicSaveFeature.SetFieldValue(24,new DataString( va.getDATA_25()));
					
				}

				BasicSaveFeature.SetGeometry(basicLine1);
				BasicSaveFeature.Save();
				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false;
				basicLineCheck1 = false;
			}
		} else {
			if (basicLine2.GetPointCount(0) < 2) {
				basicLine2.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1,saveP.GetZ());

				if (basicLine2.GetPointCount(0) == 2) {
					basicbeforeCPT2 = saveP;
				}
			}

			if (basicLine2.GetPointCount(0) == 2) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				BasicSaveFeature = basicFeaturedataset.NewFeature(); // *** 피쳐 생성

				BasicSaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
				BasicSaveFeature.SetFieldValue(1,new DataString(va.getDATA_2()));
				BasicSaveFeature.SetFieldValue(2,new DataString(mAct.getString(R.string.dotted_line)));
				BasicSaveFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount + 1)));
				BasicSaveFeature.SetFieldValue(4,new DataString(va.getDATA_5()));
				BasicSaveFeature.SetFieldValue(5,new DataString(va.getDATA_6()));
				BasicSaveFeature.SetFieldValue(6,new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,new DataString(va.getDATA_9()));
				BasicSaveFeature.SetFieldValue(9,new DataString(va.getDATA_10()));
				BasicSaveFeature.SetFieldValue(10,new DataString(va.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11,new DataString(va.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12,new DataString(va.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13,new DataString(va.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14,new DataString(va.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15,new DataString(va.getDATA_16()));
				BasicSaveFeature.SetFieldValue(16,new DataString(va.getDATA_17()));
				
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSaveFeature.SetFieldValue(17,new DataString("TS"));
					BasicSaveFeature.SetFieldValue(18,new DataString(va.getDATA_19()));
					BasicSaveFeature.SetFieldValue(19,new DataString(va.getDATA_20()));
					BasicSaveFeature.SetFieldValue(20,new DataString(va.getDATA_21()));
					BasicSaveFeature.SetFieldValue(21,new DataString(va.getDATA_22()));
					BasicSaveFeature.SetFieldValue(22,new DataString(va.getDATA_23()));
					BasicSaveFeature.SetFieldValue(23,new DataString(va.getDATA_24()));
					BasicSaveFeature.SetFieldValue(24,new DataString( va.getDATA_25()));
					
				}

				BasicSaveFeature.SetGeometry(basicLine2);
				BasicSaveFeature.Save();
				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false;
				basicLineCheck2 = false;
			}
		}

		// Counted for every shot, saved or not, so the parity keeps alternating.
		basiccount++;
	}

	/**
	 * Grows one polygon feature for each started polygon. The third vertex creates the feature.
	 * From the fourth vertex on, the feature is found again by FirstDataname and its geometry is
	 * replaced by the kept copy _saving_gon, which always ends by repeating the first vertex.
	 * Shots with X or Y equal to 0 are ignored. StartCheck is never cleared here, so the polygon
	 * keeps growing until Basic_LineGonSet runs again.
	 */
	public void BasicSaveGon( Point saveP , BasicVO va ) {
		
		double saveCPT_x = saveP.GetX();
		double saveCPT_y = saveP.GetY();
    	
    	int FeatureCount = basicFeaturedataset.GetFeatureCount();

		if (StartCheck != true) {
			basicGon = new Polygon(false, false);
			_saving_gon = null;
			FirstDataname = null;

			StartCheck = true;
		}
		
		if ((saveP.GetX() != 0 && saveP.GetY() != 0)) {
			basicGon.AddPoint(0, saveP.GetX(), saveP.GetY());
			basicGon.SetZ(0, basicGon.GetPointCount(0) - 1, saveP.GetZ());

			// the polygon feature is created once the third vertex is measured
			if (basicGon.GetPointCount(0) == 3) {
				// Creation and each later update use their own edit session.
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				BasicSetFeature = basicFeaturedataset.NewFeature();

				BasicSetFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_gon")));
				FirstDataname = new String((va.getDATA_1()+"_gon"));
				BasicSetFeature.SetFieldValue(1,new DataString(va.getDATA_2()));
				BasicSetFeature.SetFieldValue(2,new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));
				BasicSetFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount + 1 )));
				BasicSetFeature.SetFieldValue(4,new DataString(va.getDATA_5() ));
				BasicSetFeature.SetFieldValue(5,new DataString(va.getDATA_6()));
				BasicSetFeature.SetFieldValue(6,new DataString(va.getDATA_7()));
				BasicSetFeature.SetFieldValue(7,new DataString(va.getDATA_8()));
				BasicSetFeature.SetFieldValue(8,new DataString(va.getDATA_9()));
				BasicSetFeature.SetFieldValue(9,new DataString(va.getDATA_10()));
				BasicSetFeature.SetFieldValue(10,new DataString(va.getDATA_11()));
				BasicSetFeature.SetFieldValue(11,new DataString(va.getDATA_12()));
				BasicSetFeature.SetFieldValue(12,new DataString(va.getDATA_13()));
				BasicSetFeature.SetFieldValue(13,new DataString(va.getDATA_14()));
				BasicSetFeature.SetFieldValue(14,new DataString(va.getDATA_15()));
				BasicSetFeature.SetFieldValue(15,new DataString(va.getDATA_16()));
				BasicSetFeature.SetFieldValue(16,new DataString(va.getDATA_17()));
				
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSetFeature.SetFieldValue(17,new DataString("TS"));
					BasicSetFeature.SetFieldValue(18,new DataString(va.getDATA_19()));
					BasicSetFeature.SetFieldValue(19,new DataString(va.getDATA_20()));
					BasicSetFeature.SetFieldValue(20,new DataString(va.getDATA_21()));
					
					BasicSetFeature.SetFieldValue(21,new DataString(va.getDATA_22()));
					BasicSetFeature.SetFieldValue(22,new DataString(va.getDATA_23()));
					BasicSetFeature.SetFieldValue(23,new DataString(va.getDATA_24()));
					BasicSetFeature.SetFieldValue(24,new DataString( va.getDATA_25() ));
				}

				BasicSetFeature.SetGeometry(basicGon);
				BasicSetFeature.Save();
				// The stored three-vertex geometry stays open as A, B, C, while the copy becomes
				// A, B, C, A in the next step.
				_saving_gon = (mapwork.swift.geometry.Polygon)basicGon.Clone();
				
				// close the ring with the first vertex
				_saving_gon.AddPoint(0, (double)_saving_gon.GetX(0, 0), (double)_saving_gon.GetY(0, 0));

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

			} else if (basicGon.GetPointCount(0) > 3) {
				double X = saveCPT_x;
				double Y = saveCPT_y;

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				Feature SaveFeature = null;

				// FirstDataname is the DATA_1 of the shot that completed the third vertex, plus
				// "_gon". The first feature the cursor returns with that name is the one updated.
				QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"+ FirstDataname + "'");
				FeatureCursor featureCursor = basicFeaturedataset.Search(qf, null);

				if (featureCursor != null) {
					featureCursor.MoveFirst();

					Feature feature = featureCursor.MoveNext();
					if (feature != null) {
						SaveFeature = feature;
					}
				}

				Polygon geo = (Polygon) SaveFeature.GetGeometry();

				geo.GetPointCount(0);
				
				// replace the closing vertex with the new point, then close the ring again
				_saving_gon.Set(0, _saving_gon.GetPointCount(0) - 1, X, Y);
				_saving_gon.SetZ(0, _saving_gon.GetPointCount(0) - 1, saveP.GetZ());
				
				_saving_gon.AddPoint(0, (double)_saving_gon.GetX(0, 0), (double)_saving_gon.GetY(0, 0));

				// Trace: A, B, C, A plus D becomes A, B, C, D, then A again, and that whole ring
				// replaces the stored geometry.
				SaveFeature.SetGeometry(_saving_gon);
				SaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);
			}
		}
	}

	/**
	 * Moves the history one step: the old newest point becomes the earlier point, and nowFeature
	 * becomes the newest. Its code field sets Constants.LASTCODE; a failed read only prints the
	 * stack trace and keeps the old code.
	 */
	private void swapFeature(Feature nowFeature){
		mLastBeforeFeature = mLastFeature;
		mLastFeature = nowFeature;
		
		try{
			Constants.LASTCODE= mLastFeature.GetFieldValue(1).GetAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Formats the current measured point for SurveyReadyFragment. DATA_3 to DATA_5 get X, Y and Z
	 * with 3 decimals, or with 8, 8 and 4 decimals when COORDINATE_VALUE is 12 or 13. Other fields
	 * stay as a new BasicVO holds them, and a formatting failure leaves the remaining fields
	 * unset.
	 */
	private BasicVO getPointInfoBasicVO(){
		BasicVO mVO = new BasicVO();
		Point Points = mTotalMeasurePoint;
		
		try {
			if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
				mVO.setDATA_3(FunctionClass.getdoublePoint_0_3f(Points.GetX()));
				mVO.setDATA_4(FunctionClass.getdoublePoint_0_3f(Points.GetY()));
				mVO.setDATA_5(FunctionClass.getdoublePoint_0_3f(Points.GetZ()));
			}else{
				mVO.setDATA_3(FunctionClass.getdoublePoint_0_8f(Points.GetX()));
				mVO.setDATA_4(FunctionClass.getdoublePoint_0_8f(Points.GetY()));
				mVO.setDATA_5(FunctionClass.getdoublePoint_0_4f(Points.GetZ()));
			}
		} catch (Exception e) {
			
		}
		
		return mVO;
	}
    
    /**
     * Stores a point in the hidden deleted-point layer for CodeName; "RefBP" gives
     * RefBP_point_deleted. The layer is created and added to the map only when its .shp file is
     * absent from the job directory and FunctionClass also reports it missing. The settings' layer
     * list is then rebuilt from every layer after the background maps. The record is written like
     * SavePoint's, except that field 4 keeps DATA_5. The layer is hidden after each add, and
     * exceptions are swallowed.
     */
    public void AddTheDeletePoint(Point Point ,BasicVO tempVO, String CodeName){
		try {
			
			String shpName = CodeName+"_point_deleted";
			
			File file_layer = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/" + shpName + ".shp");
    	
			if (file_layer.exists() == false) {
					try {
						if(!FunctionClass.isFileExist(shpName+".shp")){
							FunctionClass.CreateDeletePointLayerFile(CodeName);
							FunctionClass.AddLayerByMapName(CodeName+"_point_deleted" + ".shp", false, false);
							
							ArrayList<String> templayerArrayList = new ArrayList<String>();
							
							int index;
							if(Constants.CurrentSettings.getNaverMapUsed()){
								index = Constants.CurrentSettings.getBgMapList().size() + 1;
							}else{
								index = Constants.CurrentSettings.getBgMapList().size();
							}
							
							for(int i=index; i<MainActivity.map.GetLayerCount(); i++){
								
								templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
							}
							
							Constants.CurrentSettings.setLayers(templayerArrayList, true);
						}
						
					} catch (Exception e) {
					}
			}
			
			int LayerIndex =  MainActivity.map.GetLayerIndex(shpName);
			FeatureDataSource featuredatasource = (FeatureDataSource) MainActivity.map.GetLayer(LayerIndex).GetDataSet().GetDataSource();
			
			DataSet dataset;
			FeatureDataSet featuredataset2;
			
			dataset = (DataSet) MainActivity.map.GetLayer(LayerIndex).GetDataSet();
			featuredataset2 = (FeatureDataSet) dataset;
			
			int FeatureCount = featuredataset2.GetFeatureCount();
		
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			Feature SaveFeature = featuredataset2.NewFeature();

			SaveFeature.SetFieldValue(0, new DataString(tempVO.getDATA_1()));
			SaveFeature.SetFieldValue(1, new DataString(tempVO.getDATA_2()));
			SaveFeature.SetFieldValue(2, new DataString(tempVO.getDATA_3()));
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 ))); 
			SaveFeature.SetFieldValue(4, new DataString(tempVO.getDATA_5()));
        
			SaveFeature.SetFieldValue(5, new DataString(tempVO.getDATA_6()));
			SaveFeature.SetFieldValue(6, new DataString(tempVO.getDATA_7()));
			SaveFeature.SetFieldValue(7, new DataString(tempVO.getDATA_8()));

			SaveFeature.SetFieldValue(8, new DataString(tempVO.getDATA_9()));
			SaveFeature.SetFieldValue(9, new DataString(tempVO.getDATA_10()));
			SaveFeature.SetFieldValue(10, new DataString(tempVO.getDATA_11()));

			SaveFeature.SetFieldValue(11, new DataString(tempVO.getDATA_12()));
			SaveFeature.SetFieldValue(12, new DataString(tempVO.getDATA_13()));
			SaveFeature.SetFieldValue(13, new DataString(tempVO.getDATA_14()));
			SaveFeature.SetFieldValue(14, new DataString(tempVO.getDATA_15()));
			SaveFeature.SetFieldValue(15, new DataString(tempVO.getDATA_16()));
			SaveFeature.SetFieldValue(16, new DataString(tempVO.getDATA_17()));
			if(featuredataset2.GetFieldCount() > 16){
                
				SaveFeature.SetFieldValue(17, new DataString("TS"));

				SaveFeature.SetFieldValue(18, new DataString(tempVO.getDATA_19()));
				SaveFeature.SetFieldValue(19, new DataString(tempVO.getDATA_20()));
				SaveFeature.SetFieldValue(20, new DataString(tempVO.getDATA_21()));
              
				SaveFeature.SetFieldValue(21, new DataString(tempVO.getDATA_22()));
				SaveFeature.SetFieldValue(22, new DataString(tempVO.getDATA_23()));
				SaveFeature.SetFieldValue(23, new DataString(tempVO.getDATA_24()));
				SaveFeature.SetFieldValue(24, new DataString(tempVO.getDATA_25()));
			}

			SaveFeature.SetGeometry(Point);
			SaveFeature.Save();
				
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
			
			MainActivity.map.GetLayer(LayerIndex).SetVisible(false);
		} catch (Exception e) {
			
		}
	}
    
    /**
     * Kept copy of the basic polygon with its closing vertex; BasicSaveGon rewrites it from the
     * fourth vertex on.
     */
    Polygon _saving_gon = null;
    /**
     * Last measurement: SD is the scaled raw distance, and VA and HA are angles in radians.
     * setSurveyPoint writes them into DATA_19 to DATA_21, and SavePoint passes them to the
     * listener.
     */
    double SD = 0;
    double VA = 0;
    double HA = 0;
    /**
     * Handles a measurement that comes without a device kind. SD is the raw integer times 0.0001,
     * so 123456 gives 12.3456. Each angle is split into degrees, minutes and seconds by
     * TotalStationParser and converted to radians. The point comes from GetMeasurementPoint, using
     * the station point and the constructor's adjustment angle. After the point is stored, a
     * follow-up command chosen by the target setting is sent and the beep plays.
     */
    @Override
	public void TotalStationSurveyedDataReceive(Bundle SurveyedDataBundle) {
	
		mTotalMeasurePoint = new Point(false, true);
		SD = SurveyedDataBundle.getInt("SD") * 0.0001;
		int VA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle.getInt("VA"));
		int VA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle.getInt("VA"));
		int VA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle.getInt("VA"));
		// The parsed seconds are used as they are here, while kinds 1, 3 and 5 in the other
		// receive method divide them by 10 first.
		VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));
		
		int HA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle.getInt("HA"));
		int HA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle.getInt("HA"));
		int HA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle.getInt("HA"));
		HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));
		
		Point3d mMachinePoint3d = new Point3d();
		mMachinePoint3d.setX(mMachinePoint.GetX());
		mMachinePoint3d.setY(mMachinePoint.GetY());
		mMachinePoint3d.setZ(mMachinePoint.GetZ());
		
		Point3d mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
		// The result's Y becomes the map X and its X the map Y, while the station point above is
		// passed in without a swap.
		mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
		mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
		// Example: a computed height of 105.2 with an antenna height of "1.5" is stored as 103.7.
		mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ() - Double.parseDouble(mAntHeight));
		
		SaveSurveyData();
		
		if(Constants.CurrentSettings.getTotalTarget().toString().equals("P")){
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		}else{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
		}
		
		int sound_beep = sound_pool.load(mAct, R.raw.waterdrop , 1);
		sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);
		
	}
    
	/**
	 * Callback for each point SavePoint stores, with the point, the last SD, HA and VA, and the
	 * current code name.
	 */
	public interface OnSurveyFinishedListener {
		public void OnSurveyFinished(Point Point , double sd , double ha , double va , String CodeName);
	}

	/**
	 * SavePoint calls this listener after every point it stores, including the RefMP and RefBP
	 * points written by SaveMP and SaveBP.
	 */
	public void setOnTotalStationSurveyFinished(OnSurveyFinishedListener l){
		mTotalSurveyListener = l;
	}
	
	/**
	 * Stores each backsight entry in the list according to two flags. POINTMANAGER false means the
	 * entry's coordinates are written as a new point; true means an existing feature named CODE is
	 * moved with Movethe_point. ACTIVE picks the RefBP point layer or the hidden deleted layer.
	 * Coordinates come from the INFO bundle, with DATA3 as X, DATA2 as Y and DATA4 as Z.
	 */
	public void SaveBP( ArrayList<Bundle> mBPResultList ){
		for(int i = 0; i < mBPResultList.size(); i++)
		{
			boolean isUse = mBPResultList.get(i).getBoolean("ACTIVE");
    		
    		if(!mBPResultList.get(i).getBoolean("POINTMANAGER"))
    		{	
    			// For an active entry, SurveyReady with the RefBP code first makes sure, under
    			// measure style 0, that the RefBP point layer exists. It sends no instrument
    			// request for that code.
    			if(isUse)
    			{
    				// active point: saved to the RefBP point layer
        			SurveyReady((byte)POINT_SURVEY_MODE , (byte)POINT_SURVEY_MODE , "RefBP" , mBPResultList.get(i).getString("CODE") , "0.0" , "" , false);
        			
        			Point point = new Point(false, true);
        			point.SetX(mBPResultList.get(i).getBundle("INFO").getDouble("DATA3"));
        			point.SetY(mBPResultList.get(i).getBundle("INFO").getDouble("DATA2"));
        			point.SetZ(mBPResultList.get(i).getBundle("INFO").getDouble("DATA4"));
        			
        			BasicVO tempVO = new BasicVO(); 
        			
        			tempVO.setDATA_1(mBPResultList.get(i).getString("CODE"));
        			tempVO.setDATA_2("RefBP");
        			tempVO.setDATA_3(mAct.getString(R.string.dot_msg));
        			tempVO.setDATA_4("");
        			tempVO.setDATA_5("");
        			
        			tempVO.setDATA_6(mBPResultList.get(i).getBundle("INFO").getString("DATA6"));
        		
        			tempVO.setDATA_7("0");
        			tempVO.setDATA_8("0");
        			tempVO.setDATA_9("0");
        	        
        			tempVO.setDATA_10("0");
        			tempVO.setDATA_11("0");
        			tempVO.setDATA_12("0");
        			
        			tempVO.setDATA_13("0");
        			tempVO.setDATA_14("0");
        			
        			tempVO.setDATA_15("0");
        			tempVO.setDATA_16("0");
        			tempVO.setDATA_17("0");
        			tempVO.setDATA_18("TS");
        			
        			tempVO.setDATA_19(mBPResultList.get(i).getString("HA"));
        			tempVO.setDATA_20(mBPResultList.get(i).getString("VA"));
        			tempVO.setDATA_21(String.valueOf(mBPResultList.get(i).getBundle("INFO").getDouble("SD")));
        			
        			tempVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));       			
        			// DATA_23 becomes field 22, the Usingref flag, so active entries are stored as
        			// "true".
        			tempVO.setDATA_23("true");
        			tempVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));
        			tempVO.setDATA_25("0.0");
        			
        			// SavePoint also records CODE as the last point name and advances mPointName,
        			// since only RefMP is exempt; the next lines set the last name again with
        			// false as the second argument.
        			SavePoint(point, "RefBP" + "_point", tempVO);
        			
        			String poinname = mBPResultList.get(i).getString("CODE");
        			Constants.CurrentSettings.setLastPointName(poinname, false);
    			}
    			else
    			{
    				// inactive point: saved to the deleted point layer
					BasicVO tempVO = new BasicVO();
        			Point point = new Point(false, true);
        			point.SetX(mBPResultList.get(i).getBundle("INFO").getDouble("DATA3"));
        			point.SetY(mBPResultList.get(i).getBundle("INFO").getDouble("DATA2"));
        			point.SetZ(mBPResultList.get(i).getBundle("INFO").getDouble("DATA4"));

        			tempVO.setDATA_1(mBPResultList.get(i).getString("CODE"));
        			tempVO.setDATA_2("RefBP");
        			tempVO.setDATA_3(mAct.getString(R.string.delete_point_name));
        			tempVO.setDATA_4("");
        			tempVO.setDATA_5("");
        			
        			tempVO.setDATA_6(mBPResultList.get(i).getBundle("INFO").getString("DATA6"));

        			tempVO.setDATA_7("0");
        			tempVO.setDATA_8("0");
        			tempVO.setDATA_9("0");
        	        
        			tempVO.setDATA_10("0");
        			tempVO.setDATA_11("0");
        			tempVO.setDATA_12("0");
        			
        			tempVO.setDATA_13("0");
        			tempVO.setDATA_14("0");
        			
        			tempVO.setDATA_15("0");
        			tempVO.setDATA_16("0");
        			tempVO.setDATA_17("0");
        			tempVO.setDATA_18("TS");
                
        			tempVO.setDATA_19(mBPResultList.get(i).getString("HA"));
        			tempVO.setDATA_20(mBPResultList.get(i).getString("VA"));
        			tempVO.setDATA_21(String.valueOf(mBPResultList.get(i).getBundle("INFO").getDouble("SD")));
        			
        			tempVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));       			
        			tempVO.setDATA_23("false");
        			tempVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));
        			tempVO.setDATA_25("0.0");

        			
        			String poinname = mBPResultList.get(i).getString("CODE");
        			Constants.CurrentSettings.setLastPointName(poinname, false);
					// Inactive entries skip SurveyReady, so AddTheDeletePoint creates the
					// deleted-point layer if it is needed.
					AddTheDeletePoint(point, tempVO , "RefBP");		
    			}
    		}
    		else
    		{
    			// point taken from the point manager: moved into the RefBP layers
    			if(isUse)
    			{
					BasicVO tempVO = new BasicVO();
        			Point point = new Point(false, true);
        			point.SetX(mBPResultList.get(i).getBundle("INFO").getDouble("DATA3"));
        			point.SetY(mBPResultList.get(i).getBundle("INFO").getDouble("DATA2"));
        			point.SetZ(mBPResultList.get(i).getBundle("INFO").getDouble("DATA4"));

        			tempVO.setDATA_1(mBPResultList.get(i).getString("CODE"));
        			tempVO.setDATA_2("RefBP");
        			tempVO.setDATA_3(mAct.getString(R.string.dot_msg));
        			tempVO.setDATA_4("");
        			tempVO.setDATA_5("");
        			
        			// Moved points get 0.0 as DATA_6, but Movethe_point copies field 5 from the
        			// existing feature instead.
        			tempVO.setDATA_6("0.0");

        			tempVO.setDATA_7("0");
        			tempVO.setDATA_8("0");
        			tempVO.setDATA_9("0");
        	        
        			tempVO.setDATA_10("0");
        			tempVO.setDATA_11("0");
        			tempVO.setDATA_12("0");
        			
        			tempVO.setDATA_13("0");
        			tempVO.setDATA_14("0");
        			
        			tempVO.setDATA_15("0");
        			tempVO.setDATA_16("0");
        			tempVO.setDATA_17("0");
        			tempVO.setDATA_18("TS");
                
        			tempVO.setDATA_19(mBPResultList.get(i).getString("HA"));
        			tempVO.setDATA_20(mBPResultList.get(i).getString("VA"));
        			tempVO.setDATA_21(String.valueOf(mBPResultList.get(i).getBundle("INFO").getDouble("SD")));
        			
        			tempVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));       			
        			tempVO.setDATA_23("true");
        			tempVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));
        			tempVO.setDATA_25("0.0");
        			
        			// Because isUse is true, Movethe_point puts the feature in RefBP_point and
        			// uses DATA_23 as its new Usingref value.
        			Movethe_point( mBPResultList.get(i).getString("CODE") , isUse , tempVO );

    			}
    			else
    			{
					BasicVO tempVO = new BasicVO();
					Point point = new Point(false, true);
        			point.SetX(mBPResultList.get(i).getBundle("INFO").getDouble("DATA3"));
        			point.SetY(mBPResultList.get(i).getBundle("INFO").getDouble("DATA2"));
        			point.SetZ(mBPResultList.get(i).getBundle("INFO").getDouble("DATA4"));

        			tempVO.setDATA_1(mBPResultList.get(i).getString("CODE"));
        			tempVO.setDATA_2("RefBP");
        			tempVO.setDATA_3(mAct.getString(R.string.delete_point_name));
        			tempVO.setDATA_4("");
        			tempVO.setDATA_5("");
        			
        			tempVO.setDATA_6("0.0");

        			tempVO.setDATA_7("0");
        			tempVO.setDATA_8("0");
        			tempVO.setDATA_9("0");
        	        
        			tempVO.setDATA_10("0");
        			tempVO.setDATA_11("0");
        			tempVO.setDATA_12("0");
        			
        			tempVO.setDATA_13("0");
        			tempVO.setDATA_14("0");
        			
        			tempVO.setDATA_15("0");
        			tempVO.setDATA_16("0");
        			tempVO.setDATA_17("0");
        			tempVO.setDATA_18("TS");
                
        			tempVO.setDATA_19(mBPResultList.get(i).getString("HA"));
        			tempVO.setDATA_20(mBPResultList.get(i).getString("VA"));
        			tempVO.setDATA_21(String.valueOf(mBPResultList.get(i).getBundle("INFO").getDouble("SD")));
        			
        			tempVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));       			
        			tempVO.setDATA_23("false");
        			tempVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));
        			tempVO.setDATA_25("0.0");

        			// With isUse false, the feature goes to the hidden RefBP_point_deleted layer
        			// instead.
        			Movethe_point( mBPResultList.get(i).getString("CODE") , isUse , tempVO );
    			}
    		}
			
			try{
				// Target "N" stores a target height of 0. Otherwise INFO's DATA6 string is parsed,
				// and a value that is not a number leaves the previous height in place.
				if(Constants.CurrentSettings.getTotalTarget().equals("N")){
					Constants.SaveTargetH = 0.0;
				}else{
					Constants.SaveTargetH =Double.parseDouble(mBPResultList.get(i).getBundle("INFO").getString("DATA6"));
				}
			
			}catch (Exception e) {
			}
		}
    }
	
	/**
	 * Stores the station point in the RefMP point layer. HEIGHT goes into DATA_6, and ORIANG into
	 * DATA_25, which SavePoint writes to field 24. Because the code is RefMP, SavePoint leaves the
	 * point name counter alone. Flags that are already "true" in the layer are not cleared here.
	 */
	public void SaveMP( Bundle mMachinePoint ){
		SurveyReady((byte)POINT_SURVEY_MODE , (byte)POINT_SURVEY_MODE , "RefMP" , mMachinePoint.getString("POINTNAME") , "0.0" , "" , false);
		
		Point point = new Point(false, true);
		// The bundle's X and Y are stored swapped: its Y becomes the point's X and its X the
		// point's Y.
		point.SetX(mMachinePoint.getDouble("Y"));
		point.SetY(mMachinePoint.getDouble("X"));
		point.SetZ(mMachinePoint.getDouble("Z"));
		
		BasicVO tempVO = new BasicVO();
		
		tempVO.setDATA_1(mMachinePoint.getString("POINTNAME"));
		tempVO.setDATA_2("RefMP");
		tempVO.setDATA_3(mAct.getString(R.string.dot_msg));
		tempVO.setDATA_4("");
		tempVO.setDATA_5("");
		
		tempVO.setDATA_6(mMachinePoint.getString("HEIGHT"));
		
		tempVO.setDATA_7("0");
		tempVO.setDATA_8("0");
		tempVO.setDATA_9("0");
		
		tempVO.setDATA_10("0");
		tempVO.setDATA_11("0");
		tempVO.setDATA_12("0");
		
		tempVO.setDATA_13("0");
		tempVO.setDATA_14("0");
		
		tempVO.setDATA_15("0");
		tempVO.setDATA_16("0");
		tempVO.setDATA_17("0");
		tempVO.setDATA_18("TS");
		
		tempVO.setDATA_19("0");
		tempVO.setDATA_20("0");
		tempVO.setDATA_21("0");
		
		tempVO.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? mAct.getString(R.string.txt_Target) : mAct.getString(R.string.basicmenu_nontarget));
		tempVO.setDATA_23("true");
		tempVO.setDATA_24(Constants.CurrentSettings.getTotalTarget().equals("P") ? String.valueOf(Constants.CurrentSettings.getTargetV()) : String.valueOf(Constants.CurrentSettings.getNonTargetV()));
		tempVO.setDATA_25(mMachinePoint.getString("ORIANG"));
		
		SavePoint(point, "RefMP" + "_point", tempVO);
	}
	
	/**
	 * Sets field 22 to "false" on every RefMP and RefBP point whose Usingref is "true", each
	 * feature in its own edit session. The RefBP layer is only visited when the RefMP layer
	 * exists.
	 */
	public void ChangeUsingRef(){
		
		int layerindex;
		FeatureDataSource featuredatasource2;
		
    	layerindex = MainActivity.map.GetLayerIndex( "RefMP_point" );
    	if (layerindex != -1) {
    		FeatureDataSet featuredatasetinfo = (FeatureDataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
    		FeatureCursor featureCursor;
    		
    		// The query filters on the column named Usingref, which is written through field index
    		// 22 below.
    		QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
    		featureCursor = featuredatasetinfo.Search(qf, null);
    		
    		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(
					layerindex).GetDataSet().GetDataSource();
    		
    		if (featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try {
						featuredatasource2.StartEdit();
						featuredatasource2.StartEditOperation();
						feature.SetFieldValue(22, new DataString( "false" )); //using ref check 
						feature.Save();
						featuredatasource2.StopEditOperation();
						featuredatasource2.StopEdit(true);
					} catch (Exception e) {
						
					}
					feature = featureCursor.MoveNext();
				}
			}

	    	//BP
	    	layerindex = MainActivity.map.GetLayerIndex( "RefBP_point" );
	    	// This RefBP pass sits inside the RefMP check, so the RefBP layer is left unchanged
	    	// when RefMP_point is absent.
	    	featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(
					layerindex).GetDataSet().GetDataSource();
			FeatureDataSet datasetS = (FeatureDataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
			qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			featureCursor = datasetS.Search(qf, null);
	    	if (featureCursor != null) {
	    		featureCursor.MoveFirst();
	    		Feature feature = featureCursor.MoveNext();
	    		while (feature != null) {
	    			
	    			try {
	    				featuredatasource2.StartEdit();
	    				featuredatasource2.StartEditOperation();
	    				feature.SetFieldValue(22, new DataString( "false" )); //using ref check 
	    				feature.Save();
	    				featuredatasource2.StopEditOperation();
	    				featuredatasource2.StopEdit(true);
	    			} catch (Exception e) {
	    				
	    			}
	    			
	    			feature = featureCursor.MoveNext();
	    		}
	    	}
    	}
	}
	
	/**
	 * Makes the point named pointName the backsight in use. If its code is not RefBP, it is copied
	 * into RefBP_point with code RefBP, field 5 from Vo's DATA_6, Usingref "true" and its height
	 * raised by Heights, then deleted from its own layer. A point that is already RefBP is marked
	 * "true" in place, with its height raised, after the other flags are cleared.
	 * CheckMechinePoint runs last, except after the two early returns.
	 */
	public void Movethe_point_RefBP( String pointName , BasicVO Vo , double Heights)
	{
		int layerin;
    	Feature features;
    	FeatureDataSource deldatasource;
		
		int layerindex;
		String M_MPname;
		FeatureDataSource featuredatasource2;
    	
    	Feature movefeature = null;
    	// Every feature layer is searched. A match in a later layer replaces an earlier one, and
    	// within a layer the cursor's last match wins.
    	for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
    		
    		if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
    			
    			FeatureDataSet featuredatasetinfo = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
    			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"	+ pointName + "'");
    			FeatureCursor featureCursor = featuredatasetinfo.Search(qf, null);
    			FeatureDataSource source = (FeatureDataSource) MainActivity.map.GetLayer(i).GetDataSet().GetDataSource();
    			if (featureCursor != null) {
    				featureCursor.MoveFirst();
    				Feature feature = featureCursor.MoveNext();
    				while (feature != null) {
    					movefeature = feature; // 이동하려고 하는 좌표
    					feature = featureCursor.MoveNext();
    				}
    			}
    		}
    	}

    	if(movefeature!=null){
    		M_MPname = null;
    		try{
        		M_MPname  = movefeature.GetFieldValue(1).GetAsString();
    		}catch (Exception e) {
    		}
    		if( M_MPname.equals("RefBP") == false)
    		{
    			String ShpNames = null;
    			try{
    				// The source layer name is rebuilt from the feature's code, so the delete
    				// below edits the right source only when the feature sits in its code's _point
    				// layer.
    				ShpNames = (new StringBuilder(String.valueOf(movefeature.GetFieldValue(1).GetAsString()))).append("_point").toString();
				}catch (Exception e) {
					e.printStackTrace();
				}
    			
    			
    			layerin = MainActivity.map.GetLayerIndex(ShpNames);
    			deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
    	    	
    			try{
        			ShpNames = "RefBP_point";
        			String layer_name = ShpNames;
        			File file_layer = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/" + layer_name + ".shp");

        			// If creating RefBP_point throws, the method returns before the copy and
        			// before CheckMechinePoint.
        			if (file_layer.exists() == false) {
        					try {
        					if(!FunctionClass.isFileExist(ShpNames+".shp")){ //shp file make
        						FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefBP");
        						ArrayList<String> templayerArrayList = new ArrayList<String>();
        						int index;
        						if(Constants.CurrentSettings.getNaverMapUsed()){
        							index = Constants.CurrentSettings.getBgMapList().size() + 1;
        						}else{
        							index = Constants.CurrentSettings.getBgMapList().size();
        						}
        			    		
        						for(int i = index; i < MainActivity.map.GetLayerCount(); i++){
        							
        							templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
        						}
        						Constants.CurrentSettings.setLayers(templayerArrayList, true);
        					}
        					
        				} catch (Exception e) {
        					return;
        				}
        			}
        			
        			// Clears the flag of the RefBP point currently in use before the copy is
        			// marked "true".
        			SetChangeUsingRef("true" , "RefBP");

        			layerindex = MainActivity.map.GetLayerIndex( ShpNames );
					featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
					
					DataSet dataset;
					FeatureDataSet featuredataset2;

					dataset = (DataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
					featuredataset2 = (FeatureDataSet) dataset;
                
					int FeatureCount = featuredataset2.GetFeatureCount();
	                  
					featuredatasource2.StartEdit();
					featuredatasource2.StartEditOperation();
					Feature SetNewFeature = featuredataset2.NewFeature();
	                  
	                  // Name, memo and fields 6 to 16 are copied from the original; field 3 gets a
	                  // new sequence number, and fields 18 to 24 come from Vo.
	                  SetNewFeature.SetFieldValue(0, new DataString(movefeature.GetFieldValue(0).GetAsString()   ) );
	                  SetNewFeature.SetFieldValue(1, new DataString("RefBP" ) );
	                  SetNewFeature.SetFieldValue(2, new DataString( mAct.getString(R.string.dot_msg) ) );
	                  SetNewFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )) ); 
	                  SetNewFeature.SetFieldValue(4, new DataString(movefeature.GetFieldValue(4).GetAsString()));
	                  
	                  SetNewFeature.SetFieldValue(5,new DataString(Vo.getDATA_6()));
	                  SetNewFeature.SetFieldValue(6, new DataString(movefeature.GetFieldValue(6).GetAsString()));
	                  SetNewFeature.SetFieldValue(7, new DataString(movefeature.GetFieldValue(7).GetAsString()));
	                  SetNewFeature.SetFieldValue(8, new DataString(movefeature.GetFieldValue(8).GetAsString()));

	                  SetNewFeature.SetFieldValue(9, new DataString(movefeature.GetFieldValue(9).GetAsString()));
	                  SetNewFeature.SetFieldValue(10, new DataString(movefeature.GetFieldValue(10).GetAsString()));
	                  SetNewFeature.SetFieldValue(11, new DataString(movefeature.GetFieldValue(11).GetAsString()));

	                  SetNewFeature.SetFieldValue(12, new DataString(movefeature.GetFieldValue(12).GetAsString()));
	                  SetNewFeature.SetFieldValue(13, new DataString(movefeature.GetFieldValue(13).GetAsString()));
	                  SetNewFeature.SetFieldValue(14, new DataString(movefeature.GetFieldValue(14).GetAsString()));
	                  SetNewFeature.SetFieldValue(15, new DataString(movefeature.GetFieldValue(15).GetAsString()));
	                  SetNewFeature.SetFieldValue(16, new DataString(movefeature.GetFieldValue(16).GetAsString()));
	                  
	                  SetNewFeature.SetFieldValue(17, new DataString("TS"));

	                  SetNewFeature.SetFieldValue(18, new DataString(Vo.getDATA_19()));
	                  SetNewFeature.SetFieldValue(19, new DataString(Vo.getDATA_20()));
	                  SetNewFeature.SetFieldValue(20, new DataString(Vo.getDATA_21()));
	                  
	                  SetNewFeature.SetFieldValue(21, new DataString(Vo.getDATA_22()));
	                  SetNewFeature.SetFieldValue(22, new DataString("true"));
	                  
	                  SetNewFeature.SetFieldValue(23, new DataString(Vo.getDATA_24()));
	                  SetNewFeature.SetFieldValue(24, new DataString(Vo.getDATA_25()));
	                  
	                  //Z Value add On
	                  Point Point1 = new Point(false, true);
	                  Point1 = (Point)movefeature.GetGeometry();
	                  
	                  // Example: a stored Z of 50.0 with Heights 1.5 is saved as 51.5.
	                  Point1.SetZ( Point1.GetZ() + Heights );

	                  SetNewFeature.SetGeometry(Point1);
	                  SetNewFeature.Save();
	                  
	                  featuredatasource2.StopEditOperation();
	                  featuredatasource2.StopEdit(true);
	                  
	                  // The original is deleted only after the copy is saved, through the source
	                  // of its own layer.
	                  deldatasource.StartEdit();
	                  deldatasource.StartEditOperation();
	                  features = movefeature;
	                  features.Delete();
	                  deldatasource.StopEditOperation();
	                  deldatasource.StopEdit(true);
                
	            } catch (Exception e) {
	          	  
	            }
    		}
    		else
    		{
    			try{
    				// Field 22 is read before SetChangeUsingRef clears the "true" flags, so the
    				// branch below follows the flag the point had before.
    				M_MPname  = movefeature.GetFieldValue(22).GetAsString();
    				SetChangeUsingRef("true" , "RefBP");
				}catch (Exception e) {
				}
    			// Both branches mark this point "true" and raise its height; only the "true"
    			// branch returns without calling CheckMechinePoint.
    			if(M_MPname.equals("true"))
    			{
    				String ShpNames = null;
    				try{
    					ShpNames = "RefBP_point";
    				}catch (Exception e) {
    					e.printStackTrace();
    				}
    				
    				layerin = MainActivity.map.GetLayerIndex(ShpNames);
    				deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
    				deldatasource.StartEdit();
    				deldatasource.StartEditOperation();
    				features = movefeature;
    	    		
    				features.SetFieldValue(22, new DataString( "true" ));
    	    	                  
    				Point Point1 = new Point(false, true);
    				Point1 = (Point)movefeature.GetGeometry();
    				Point1.SetZ( Point1.GetZ() + Heights );
    				
    				features.SetGeometry(Point1);
    				features.Save();
    				
    				deldatasource.StopEditOperation();
    				deldatasource.StopEdit(true);
    				return;
    			}
    			else
    			{
    				SetChangeUsingRef("true" , "RefBP");
    				String ShpNames = null;
    				try{
    					ShpNames = "RefBP_point";
    				}catch (Exception e) {
    					e.printStackTrace();
    				}
    				
    				layerin = MainActivity.map.GetLayerIndex(ShpNames);
    				deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
    				deldatasource.StartEdit();
    				deldatasource.StartEditOperation();
    				features = movefeature;
    	    		
    				features.SetFieldValue(22, new DataString( "true" ));
    	    	                  
    				Point Point1 = new Point(false, true);
    				Point1 = (Point)movefeature.GetGeometry();
    				Point1.SetZ( Point1.GetZ() + Heights );
    				
    				features.SetGeometry(Point1);
    				features.Save();
    				
    				deldatasource.StopEditOperation();
    				deldatasource.StopEdit(true);
    			}
    		}
    	}
    	
    	// Runs on every path except the two early returns, including when no point was found.
    	mCallBack.CheckMechinePoint();
	}
	
	/**
	 * Stores a reference point from a ready record and makes it the one in use. The Type point
	 * layer is created when missing, the current "true" flags of Type are cleared, and the new
	 * feature takes its Usingref from DATA_23. The file test uses ShpFileName while creation and
	 * the flag reset use Type, so they agree when ShpFileName is Type plus "_point".
	 * CheckMechinePoint runs afterwards unless layer creation threw.
	 */
	public void SetOnlySavePoint(String Type ,Point Point, String ShpFileName, BasicVO tempVO){
		try {
			File file_layer = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/" + ShpFileName + ".shp");
    	
			if (file_layer.exists() == false) {
					try {
						if(!FunctionClass.isFileExist(ShpFileName+".shp")){
							FunctionClass.CreateLayer(POINT_SURVEY_MODE, Type);
							ArrayList<String> templayerArrayList = new ArrayList<String>();
							int index;
							if(Constants.CurrentSettings.getNaverMapUsed()){
								index = Constants.CurrentSettings.getBgMapList().size() + 1;
							}else{
								index = Constants.CurrentSettings.getBgMapList().size();
							}
			    		
							for(int i=index; i<MainActivity.map.GetLayerCount(); i++){
							
								templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
							}
							Constants.CurrentSettings.setLayers(templayerArrayList, true);
						}
						
					} catch (Exception e) {
						return;
					}
			}
			
			// Clearing before the add leaves the new feature as the only "true" one when DATA_23
			// is "true".
			SetChangeUsingRef("true" , Type);
			
			int LayerIndex =  MainActivity.map.GetLayerIndex(ShpFileName);
			FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(LayerIndex);
			featuredatasource = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			dataset = fLayer.GetDataSet();
			featuredataset = (FeatureDataSet) dataset;
			
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			feature = featuredataset.NewFeature();
			
			feature.SetFieldValue(0, new DataString(tempVO.getDATA_1()));
			feature.SetFieldValue(1, new DataString(tempVO.getDATA_2()));
			feature.SetFieldValue(2, new DataString(tempVO.getDATA_3()));
			feature.SetFieldValue(3, new DataString(String.valueOf(featuredataset.GetFeatureCount() + 1))); 
			feature.SetFieldValue(4, new DataString(tempVO.getDATA_5()));
	        // Field 4 is overwritten with an empty string, so DATA_5 is not kept.
	        feature.SetFieldValue(4, new DataString(""));
	        
	        feature.SetFieldValue(5, new DataString(tempVO.getDATA_6()));
	        
	        feature.SetFieldValue(6, new DataString(tempVO.getDATA_7()));
	        feature.SetFieldValue(7, new DataString(tempVO.getDATA_8()));
	        feature.SetFieldValue(8, new DataString(tempVO.getDATA_9()));
	        feature.SetFieldValue(9, new DataString(tempVO.getDATA_10()));
	        feature.SetFieldValue(10, new DataString(tempVO.getDATA_11()));
	        feature.SetFieldValue(11, new DataString(tempVO.getDATA_12()));
	        feature.SetFieldValue(12, new DataString(tempVO.getDATA_13()));
	        feature.SetFieldValue(13, new DataString(tempVO.getDATA_14()));
	        feature.SetFieldValue(14, new DataString(tempVO.getDATA_15()));
	        
	        feature.SetFieldValue(15, new DataString(tempVO.getDATA_16()));
	        feature.SetFieldValue(16, new DataString(tempVO.getDATA_17()));
            
	        if(featuredataset.GetFieldCount() > 16){
	            
	        	feature.SetFieldValue(17, new DataString("TS"));
	        	
	        	feature.SetFieldValue(18, new DataString(tempVO.getDATA_19()));
	        	feature.SetFieldValue(19, new DataString(tempVO.getDATA_20()));
	        	feature.SetFieldValue(20, new DataString(tempVO.getDATA_21()));
                    
	        	feature.SetFieldValue(21, new DataString(tempVO.getDATA_22()));
	        	feature.SetFieldValue(22, new DataString(tempVO.getDATA_23()));
            
	        	feature.SetFieldValue(23, new DataString(tempVO.getDATA_24()));
	        	feature.SetFieldValue(24, new DataString(tempVO.getDATA_25()));
	        }

	        feature.SetGeometry(Point);
	        feature.Save();
			
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);

		} catch (Exception e) {
			
		}
		
		mCallBack.CheckMechinePoint();
	}
	
	/**
	 * Flips the Usingref field of every point in the type's point layer whose value equals Using:
	 * "false" becomes "true", and any other value becomes "false". Every call in this class passes
	 * "true", which clears the current reference before a new one is marked. It assigns the shared
	 * featuredatasource2 field that the Current_ save methods also edit through.
	 */
	public void SetChangeUsingRef(String Using , String type ){
		FeatureCursor featureCursor;
		
		int layerindex = MainActivity.map.GetLayerIndex(new StringBuilder(String.valueOf(type)).append("_point").toString());
		
		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(
				layerindex).GetDataSet().GetDataSource();
		
		FeatureDataSet datasetS = (FeatureDataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
		QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = '"+Using+"'");
		featureCursor = datasetS.Search(qf , null);
		
		if (featureCursor != null) {
			featureCursor.MoveFirst();
			Feature feature = featureCursor.MoveNext();
			while (feature != null) {
				
				try {

					featuredatasource2.StartEdit();
					featuredatasource2.StartEditOperation();
					// Example: Using "true" finds the points in use and writes "false" to each of
					// them.
					if(Using.equals("false")){
						feature.SetFieldValue(22, new DataString( "true" )); //Usingref check 
					}else{
						feature.SetFieldValue(22, new DataString( "false" )); //Usingref check 
					}
					
					feature.Save();
					featuredatasource2.StopEditOperation();
					featuredatasource2.StopEdit(true);
				} catch (Exception e) {
				}
				feature = featureCursor.MoveNext();
			}
		}
	}
	
	/**
	 * Makes the point named pointName the station point in use; it is found the same way as in
	 * Movethe_point_RefBP. A point from another code is copied into RefMP_point with its own field
	 * 5 and unchanged geometry, marked "true", and deleted from its layer. A RefMP point that is
	 * already "true" is left as it is; any other RefMP point is marked "true" after the other
	 * flags are cleared. CheckMechinePoint is not called.
	 */
	public void Movethe_point_RefMP( String pointName , BasicVO Vo )
	{
		int layerin;
	    Feature features;
	    FeatureDataSource deldatasource;
	    
		FeatureCursor featureCursor;
    	
    	Feature movefeature = null;
    	for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
    		
    		if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
    			FeatureDataSet featuredatasetinfo = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
    			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"	+ pointName + "'");
    			featureCursor = featuredatasetinfo.Search(qf, null);
    			FeatureDataSource source = (FeatureDataSource) MainActivity.map.GetLayer(i).GetDataSet().GetDataSource();
    			if (featureCursor != null) {
    				featureCursor.MoveFirst();
    				Feature feature = featureCursor.MoveNext();
    				while (feature != null) {
    					movefeature = feature; // 이동하려고 하는 좌표
    					feature = featureCursor.MoveNext();
    				}
    			}
    		}
    	}

    	
    	if(movefeature!=null){
    		String M_MPname = null;
    		try{
        		M_MPname = movefeature.GetFieldValue(1).GetAsString();
    		}catch (Exception e) {
    		}
    		if( M_MPname.equals("RefMP") == false)
    		{
    			String ShpNames = null;
    			try{
    				ShpNames = (new StringBuilder(String.valueOf(movefeature.GetFieldValue(1).GetAsString()))).append("_point").toString();
				}catch (Exception e) {
					e.printStackTrace();
				}
    			
    			
    			layerin = MainActivity.map.GetLayerIndex(ShpNames);
    			deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
    	    	
    			try{
        			ShpNames = "RefMP_point";
        			String layer_name = ShpNames;
        			File file_layer = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/" + layer_name + ".shp");

        			// Creation is attempted only when the job directory has no file and
        			// FunctionClass reports none either.
        			if (file_layer.exists() == false && !FunctionClass.isFileExist(ShpNames+".shp")) { //shp file make
        				FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefMP");
        				ArrayList<String> templayerArrayList = new ArrayList<String>();
        				int index;
        				if(Constants.CurrentSettings.getNaverMapUsed()){
        					index = Constants.CurrentSettings.getBgMapList().size() + 1;
        				}else{
        					index = Constants.CurrentSettings.getBgMapList().size();
        				}
        			    		
        				for(int i = index; i < MainActivity.map.GetLayerCount(); i++){
        							
        					templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
        				}
        				Constants.CurrentSettings.setLayers(templayerArrayList, true);
        			}
        			
        			SetChangeUsingRef("true" , "RefMP");

        			int layerindex = MainActivity.map.GetLayerIndex( ShpNames );
					FeatureDataSource featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
					
					DataSet dataset;
					FeatureDataSet featuredataset2;

					dataset = (DataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
					featuredataset2 = (FeatureDataSet) dataset;
                
					int FeatureCount = featuredataset2.GetFeatureCount();
	                  
					featuredatasource2.StartEdit();
					featuredatasource2.StartEditOperation();
					Feature SetNewFeature = featuredataset2.NewFeature();
	                  
	                  SetNewFeature.SetFieldValue(0, new DataString(movefeature.GetFieldValue(0).GetAsString()   ) );
	                  SetNewFeature.SetFieldValue(1, new DataString("RefMP" ) );
	                  SetNewFeature.SetFieldValue(2, new DataString( mAct.getString(R.string.dot_msg) ) );
	                  SetNewFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )) ); 
	                  SetNewFeature.SetFieldValue(4, new DataString(movefeature.GetFieldValue(4).GetAsString()));
	                  
	                  SetNewFeature.SetFieldValue(5,new DataString(movefeature.GetFieldValue(5).GetAsString()));
	                  SetNewFeature.SetFieldValue(6, new DataString(movefeature.GetFieldValue(6).GetAsString()));
	                  SetNewFeature.SetFieldValue(7, new DataString(movefeature.GetFieldValue(7).GetAsString()));
	                  SetNewFeature.SetFieldValue(8, new DataString(movefeature.GetFieldValue(8).GetAsString()));

	                  SetNewFeature.SetFieldValue(9, new DataString(movefeature.GetFieldValue(9).GetAsString()));
	                  SetNewFeature.SetFieldValue(10, new DataString(movefeature.GetFieldValue(10).GetAsString()));
	                  SetNewFeature.SetFieldValue(11, new DataString(movefeature.GetFieldValue(11).GetAsString()));

	                  SetNewFeature.SetFieldValue(12, new DataString(movefeature.GetFieldValue(12).GetAsString()));
	                  SetNewFeature.SetFieldValue(13, new DataString(movefeature.GetFieldValue(13).GetAsString()));
	                  SetNewFeature.SetFieldValue(14, new DataString(movefeature.GetFieldValue(14).GetAsString()));
	                  SetNewFeature.SetFieldValue(15, new DataString(movefeature.GetFieldValue(15).GetAsString()));
	                  SetNewFeature.SetFieldValue(16, new DataString(movefeature.GetFieldValue(16).GetAsString()));
	                  
	                  SetNewFeature.SetFieldValue(17, new DataString("TS"));

	                  SetNewFeature.SetFieldValue(18, new DataString(Vo.getDATA_19()));
	                  SetNewFeature.SetFieldValue(19, new DataString(Vo.getDATA_20()));
	                  SetNewFeature.SetFieldValue(20, new DataString(Vo.getDATA_21()));
	                  
	                  SetNewFeature.SetFieldValue(21, new DataString(Vo.getDATA_22()));
	                  SetNewFeature.SetFieldValue(22, new DataString("true"));
	                  
	                  SetNewFeature.SetFieldValue(23, new DataString(Vo.getDATA_24()));
	                  SetNewFeature.SetFieldValue(24, new DataString(Vo.getDATA_25()));
	                  
	                  // save
	                  
	                  SetNewFeature.SetGeometry(movefeature.GetGeometry());
	                  SetNewFeature.Save();
	                  
	                  featuredatasource2.StopEditOperation();
	                  featuredatasource2.StopEdit(true);
	                  
	                  deldatasource.StartEdit();
	                  deldatasource.StartEditOperation();
	                  features = movefeature;
	                  features.Delete();
	                  deldatasource.StopEditOperation();
	                  deldatasource.StopEdit(true);
                
	            } catch (Exception e) {
	          	  
	            }
    		}
    		else
    		{
    			try{
    				M_MPname  = movefeature.GetFieldValue(22).GetAsString();
				}catch (Exception e) {
				}
    			// A RefMP point already in use is left untouched.
    			if(M_MPname.equals("true"))
    			{
    				return;
    			}
    			else
    			{
    				SetChangeUsingRef("true" , "RefMP");
    				String ShpNames = null;
    				try{
    					ShpNames = "RefMP_point";
    				}catch (Exception e) {
    					e.printStackTrace();
    				}
    				
    				layerin = MainActivity.map.GetLayerIndex(ShpNames);
    				deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
    				deldatasource.StartEdit();
    				deldatasource.StartEditOperation();
    				features = movefeature;
    	    		
    				features.SetFieldValue(22, new DataString( "true" ));
    				features.Save();
    	                  
    				deldatasource.StopEditOperation();
    				deldatasource.StopEdit(true);
    			}
    		}
    	}
	}
	
	/**
	 * Moves a point into the RefBP layers. It is deleted from the layer named by its code after
	 * being copied to RefBP_point when checkUsing is true, or to the hidden RefBP_point_deleted
	 * otherwise. Unlike the RefBP and RefMP variants, other Usingref flags are
	 * left as they are, and the new flag comes from Vo's DATA_23.
	 */
	public void Movethe_point( String pointName , Boolean checkUsing , BasicVO Vo )
	{
		int layerin;
	    Feature features;
	    FeatureDataSource deldatasource = null;
	    
		FeatureCursor featureCursor;
    	
    	Feature movefeature = null;
    	for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
    		
    		if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
    			
    			FeatureDataSet featuredatasetinfo = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
    			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"	+ pointName + "'");
    			featureCursor = featuredatasetinfo.Search(qf, null);
    			FeatureDataSource source = (FeatureDataSource) MainActivity.map.GetLayer(i).GetDataSet().GetDataSource();
    			if (featureCursor != null) {
    				featureCursor.MoveFirst();
    				Feature feature = featureCursor.MoveNext();
    				while (feature != null) {
    					movefeature = feature; // 이동하려고 하는 좌표
    					feature = featureCursor.MoveNext();
    				}
    			}
    		}
    	}

		String ShpNames = null;
	    // A match already in RefBP_point is deleted too and added again as a new feature.
	    if(movefeature != null){
	    	try{
				ShpNames = (new StringBuilder(String.valueOf(movefeature.GetFieldValue(1).GetAsString()))).append("_point").toString();
			}catch (Exception e) {
				e.printStackTrace();
			}
		
			// deldatasource is the source of the match's own point layer. Both branches delete the
			// match through it after the copy is saved.
			layerin = MainActivity.map.GetLayerIndex(ShpNames);
			deldatasource = (FeatureDataSource) MainActivity.map.GetLayer( layerin ).GetDataSet().GetDataSource();
	    }

    	// checkUsing picks the target: RefBP_point, with Vo's DATA_23 as the flag, or the hidden
    	// RefBP_point_deleted, which is created and added to the map when it is missing.
    	if(checkUsing){
    		if(movefeature != null){
    			try{
        			ShpNames = "RefBP_point";
        			String layer_name = ShpNames;
        			File file_layer = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/" + layer_name + ".shp");

        			if (file_layer.exists() == false && !FunctionClass.isFileExist(ShpNames+".shp")) { //shp file make
        				FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefBP");
        				ArrayList<String> templayerArrayList = new ArrayList<String>();
        				int index;
        				if(Constants.CurrentSettings.getNaverMapUsed()){
        					index = Constants.CurrentSettings.getBgMapList().size() + 1;
        				}else{
        					index = Constants.CurrentSettings.getBgMapList().size();
        				}
        			    		
        				for(int i = index; i < MainActivity.map.GetLayerCount(); i++){
        							
        					templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
        				}
        				Constants.CurrentSettings.setLayers(templayerArrayList, true);
        			}

        			int layerindex = MainActivity.map.GetLayerIndex( ShpNames );
        			FeatureDataSource featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
					
        			DataSet dataset ;
        			FeatureDataSet featuredataset2;

        			dataset = (DataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
        			featuredataset2 = (FeatureDataSet) dataset;
                
        			int FeatureCount = featuredataset2.GetFeatureCount();
	                  
        			featuredatasource2.StartEdit();
        			featuredatasource2.StartEditOperation();
        			Feature SetNewFeature = featuredataset2.NewFeature();
	                  
        			SetNewFeature.SetFieldValue(0, new DataString(movefeature.GetFieldValue(0).GetAsString()   ) );
        			SetNewFeature.SetFieldValue(1, new DataString("RefBP" ) );
        			SetNewFeature.SetFieldValue(2, new DataString( mAct.getString(R.string.dot_msg) ) );
        			SetNewFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )) ); 
        			SetNewFeature.SetFieldValue(4, new DataString(movefeature.GetFieldValue(4).GetAsString()));
	                  
        			SetNewFeature.SetFieldValue(5, new DataString(movefeature.GetFieldValue(5).GetAsString()));
        			SetNewFeature.SetFieldValue(6, new DataString(movefeature.GetFieldValue(6).GetAsString()));
        			SetNewFeature.SetFieldValue(7, new DataString(movefeature.GetFieldValue(7).GetAsString()));
        			SetNewFeature.SetFieldValue(8, new DataString(movefeature.GetFieldValue(8).GetAsString()));

        			SetNewFeature.SetFieldValue(9, new DataString(movefeature.GetFieldValue(9).GetAsString()));
        			SetNewFeature.SetFieldValue(10, new DataString(movefeature.GetFieldValue(10).GetAsString()));
        			SetNewFeature.SetFieldValue(11, new DataString(movefeature.GetFieldValue(11).GetAsString()));

        			SetNewFeature.SetFieldValue(12, new DataString(movefeature.GetFieldValue(12).GetAsString()));
        			SetNewFeature.SetFieldValue(13, new DataString(movefeature.GetFieldValue(13).GetAsString()));
        			SetNewFeature.SetFieldValue(14, new DataString(movefeature.GetFieldValue(14).GetAsString()));
        			SetNewFeature.SetFieldValue(15, new DataString(movefeature.GetFieldValue(15).GetAsString()));
        			SetNewFeature.SetFieldValue(16, new DataString(movefeature.GetFieldValue(16).GetAsString()));
	                  
        			SetNewFeature.SetFieldValue(17, new DataString("TS"));

        			SetNewFeature.SetFieldValue(18, new DataString(Vo.getDATA_19()));
        			SetNewFeature.SetFieldValue(19, new DataString(Vo.getDATA_20()));
        			SetNewFeature.SetFieldValue(20, new DataString(Vo.getDATA_21()));
	                  
        			SetNewFeature.SetFieldValue(21, new DataString(Vo.getDATA_22()));
        			SetNewFeature.SetFieldValue(22, new DataString(Vo.getDATA_23()));
	                  
        			SetNewFeature.SetFieldValue(23, new DataString(Vo.getDATA_24()));
        			SetNewFeature.SetFieldValue(24, new DataString(Vo.getDATA_25()));
	                  
        			// save
	                  
        			SetNewFeature.SetGeometry(movefeature.GetGeometry());
        			SetNewFeature.Save();
	                  
        			featuredatasource2.StopEditOperation();
        			featuredatasource2.StopEdit(true);

        			deldatasource.StartEdit();
        			deldatasource.StartEditOperation();
        			features = movefeature;
        			features.Delete();
        			deldatasource.StopEditOperation();
        			deldatasource.StopEdit(true);
                
        		} catch (Exception e) {
	          	  
        		}
    		}
    	} else {
    		if (movefeature != null) {
    			try {
    				ShpNames = "RefBP_point_deleted";
    				String layer_name = ShpNames;
    				File file_layer = new File(Constants.JOB_DIRECTORY
    						+ "/" + Constants.CurrentSettings.getOpenedJob() + "/"
    						+ layer_name + ".shp");

    				if (file_layer.exists() == false) {
    						try {
    							if (!FunctionClass.isFileExist(ShpNames + ".shp")) {
    								FunctionClass.CreateDeletePointLayerFile("RefBP");
    								FunctionClass.AddLayerByMapName(
    										"RefBP" + "_point_deleted.shp",
    										false, false);

    								ArrayList<String> templayerArrayList = new ArrayList<String>();

    								int index;
    								if (Constants.CurrentSettings
    										.getNaverMapUsed()) {
    									index = Constants.CurrentSettings
    											.getBgMapList().size() + 1;
    								} else {
    									index = Constants.CurrentSettings
    											.getBgMapList().size();
    								}

    								for (int i = index; i < MainActivity.map
    										.GetLayerCount(); i++) {

    									templayerArrayList.add(MainActivity.map
    											.GetLayer(i).GetName());
    								}
    								Constants.CurrentSettings.setLayers(
    										templayerArrayList, true);
    							}

    						} catch (Exception e) {
    						}
    				}

    				int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
    				FeatureDataSource featuredatasource2 = (FeatureDataSource) MainActivity.map
    						.GetLayer(layerindex).GetDataSet().GetDataSource();

    				DataSet dataset;
    				FeatureDataSet featuredataset2;

    				dataset = (DataSet) MainActivity.map.GetLayer(
    						layerindex).GetDataSet();
    				featuredataset2 = (FeatureDataSet) dataset;

    				int FeatureCount = featuredataset2.GetFeatureCount();

    				featuredatasource2.StartEdit();
    				featuredatasource2.StartEditOperation();
    				Feature SetNewFeature = featuredataset2
    						.NewFeature();

    				SetNewFeature.SetFieldValue(0, new DataString(movefeature.GetFieldValue(0).GetAsString()));
    				SetNewFeature.SetFieldValue(1, new DataString("RefBP"));
    				// Unlike the kept case, the label is the deleted-point string instead of the
    				// point string.
    				SetNewFeature
    						.SetFieldValue(2, new DataString(mAct.getString(R.string.delete_point_name)));
    				SetNewFeature.SetFieldValue(3, new DataString(Integer
    						.toString(FeatureCount + 1)));
    				SetNewFeature.SetFieldValue(4, new DataString(movefeature.GetFieldValue(4).GetAsString()));

    				SetNewFeature.SetFieldValue(5, new DataString(movefeature.GetFieldValue(5).GetAsString()));
    				SetNewFeature.SetFieldValue(6, new DataString(movefeature.GetFieldValue(6).GetAsString()));
    				SetNewFeature.SetFieldValue(7, new DataString(movefeature.GetFieldValue(7).GetAsString()));
    				SetNewFeature.SetFieldValue(8, new DataString(movefeature.GetFieldValue(8).GetAsString()));

    				SetNewFeature.SetFieldValue(9, new DataString(movefeature.GetFieldValue(9).GetAsString()));
    				SetNewFeature.SetFieldValue(10, new DataString(movefeature.GetFieldValue(10).GetAsString()));
    				SetNewFeature.SetFieldValue(11, new DataString(movefeature.GetFieldValue(11).GetAsString()));

    				SetNewFeature.SetFieldValue(12, new DataString(movefeature.GetFieldValue(12).GetAsString()));
    				SetNewFeature.SetFieldValue(13, new DataString(movefeature.GetFieldValue(13).GetAsString()));
    				SetNewFeature.SetFieldValue(14, new DataString(movefeature.GetFieldValue(14).GetAsString()));
    				SetNewFeature.SetFieldValue(15, new DataString(movefeature.GetFieldValue(15).GetAsString()));
    				SetNewFeature.SetFieldValue(16, new DataString(movefeature.GetFieldValue(16).GetAsString()));

    				SetNewFeature.SetFieldValue(17, new DataString("TS"));

    				SetNewFeature.SetFieldValue(18, new DataString(Vo.getDATA_19()));
    				SetNewFeature.SetFieldValue(19, new DataString(Vo.getDATA_20()));
    				SetNewFeature.SetFieldValue(20, new DataString(Vo.getDATA_21()));

    				SetNewFeature.SetFieldValue(21, new DataString(Vo.getDATA_22()));
    				SetNewFeature.SetFieldValue(22, new DataString(Vo.getDATA_23()));

    				SetNewFeature.SetFieldValue(23, new DataString(Vo.getDATA_24()));
    				SetNewFeature.SetFieldValue(24, new DataString(Vo.getDATA_25()));

    				// save

    				SetNewFeature.SetGeometry(movefeature.GetGeometry());
    				SetNewFeature.Save();

    				featuredatasource2.StopEditOperation();
    				featuredatasource2.StopEdit(true);

    				deldatasource.StartEdit();
    				deldatasource.StartEditOperation();
    				features = movefeature;
    				features.Delete();
    				deldatasource.StopEditOperation();
    				deldatasource.StopEdit(true);

    				// The deleted layer is hidden after each move into it.
    				MainActivity.map.GetLayer(layerindex).SetVisible(false);
    			} catch (Exception e) {

    			}
    		}
    	}
	}

	/**
	 * Handles a measurement for device kinds 1 to 5; other kinds are ignored. Each case converts
	 * the distance and angles, computes the point with GetMeasurementPoint and the adjustment
	 * angle read fresh from StationSetting, stores it through SaveSurveyData and plays the beep.
	 * Only kinds 1 and 2 also send the follow-up command chosen by the target setting.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle SurveyedDataBundle,
			int dEVICE_KIND) {
	
		Point3d mMachinePoint3d = new Point3d();
		// Read on every call, so a changed station setting applies to the next shot without a new
		// instance.
		adjustMentAngle = StationSetting.getAdjustmentAngle();
		
		switch (dEVICE_KIND) {
		case 1:
			mTotalMeasurePoint = new Point(false, true);
			// Kinds 1 and 3 scale the distance by 0.0001, kinds 2, 4 and 5 by 0.001: a raw 12345
			// gives 1.2345 or 12.345.
			SD = SurveyedDataBundle.getInt("SD") * 0.0001;
			int VA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("VA"));
			int VA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("VA"));
			int VA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("VA"));
			// The parsed seconds are divided by 10 with integer arithmetic, so 457 becomes 45 and
			// the last digit is dropped.
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND / 10));

			int HA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("HA"));
			int HA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("HA"));
			int HA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("HA"));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND / 10));

			// Only this kind falls back to the origin when no station point has been set.
			if(mMachinePoint != null)
			{
				mMachinePoint3d.setX(mMachinePoint.GetX());
				mMachinePoint3d.setY(mMachinePoint.GetY());
				mMachinePoint3d.setZ(mMachinePoint.GetZ());
			}
			else{
				mMachinePoint3d.setX(0.0);
				mMachinePoint3d.setY(0.0);
				mMachinePoint3d.setZ(0.0);
			}
			
			Point3d mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
			mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
			mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ()
					- Double.parseDouble(mAntHeight));

			SaveSurveyData();

			if (Constants.CurrentSettings.getTotalTarget().toString().equals("P")) {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(203);
			} else {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(205);
			}

			int sound_beep = sound_pool.load(mAct, R.raw.waterdrop, 1);
			sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);

			break;

		case 2:
			mTotalMeasurePoint = new Point(false, true);
			SD = SurveyedDataBundle.getInt("SD") * 0.001;
			// The angle is read as decimal digits. Padded to eight digits, 1234567 becomes
			// "01234567", which gives degrees "012", minutes "34" and seconds "56"; the last digit
			// is not used.
			String VAngleValue = String.format("%08d", SurveyedDataBundle
					.getInt("VA"));
			VA_DEGREE = Integer.parseInt(VAngleValue.substring(0,
					VAngleValue.length() - 5));
			VA_MINUTE = Integer.parseInt(VAngleValue.substring(
					VAngleValue.length() - 5, VAngleValue.length() - 3));
			VA_SECOND = Integer.parseInt(VAngleValue.substring(
					VAngleValue.length() - 3, VAngleValue.length() - 1));

			String HAngleValue = String.format("%08d", SurveyedDataBundle
					.getInt("HA"));
			HA_DEGREE = Integer.parseInt(HAngleValue.substring(0,
					HAngleValue.length() - 5));
			HA_MINUTE = Integer.parseInt(HAngleValue.substring(
					HAngleValue.length() - 5, HAngleValue.length() - 3));
			HA_SECOND = Integer.parseInt(HAngleValue.substring(
					HAngleValue.length() - 3, HAngleValue.length() - 1));

			VA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));
			
			mMachinePoint3d.setX(mMachinePoint.GetX());
			mMachinePoint3d.setY(mMachinePoint.GetY());
			mMachinePoint3d.setZ(mMachinePoint.GetZ());
			
			 mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
			 
			mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
			mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
			mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ()
					- Double.parseDouble(mAntHeight));

			SaveSurveyData();

			if (Constants.CurrentSettings.getTotalTarget().toString().equals("P")) {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(203);
			} else {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(205);
			}

			sound_beep = sound_pool.load(mAct, R.raw.waterdrop, 1);
			sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);

			break;

		case 3:

			mTotalMeasurePoint = new Point(false, true);
			// Kind 3 parses like kind 1, with the same 0.0001 distance scale and seconds divided
			// by 10, but sends no follow-up command.
			SD = SurveyedDataBundle.getInt("SD") * 0.0001;
			VA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("VA"));
			VA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("VA"));
			VA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("VA"));
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND / 10));

			HA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("HA"));
			HA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("HA"));
			HA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("HA"));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND / 10));

			mMachinePoint3d.setX(mMachinePoint.GetX());
			mMachinePoint3d.setY(mMachinePoint.GetY());
			mMachinePoint3d.setZ(mMachinePoint.GetZ());
			
			mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
			 
			mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
			mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
			mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ()
					- Double.parseDouble(mAntHeight));

			SaveSurveyData();

			sound_beep = sound_pool.load(mAct, R.raw.waterdrop, 1);
			sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);

			break;
		case 4:

			mTotalMeasurePoint = new Point(false, true);
			// Kind 4 parses the digits like kind 2 but sends no follow-up command.
			SD = SurveyedDataBundle.getInt("SD") * 0.001;
			VAngleValue = String.format("%08d", SurveyedDataBundle
					.getInt("VA"));
			VA_DEGREE = Integer.parseInt(VAngleValue.substring(0,
					VAngleValue.length() - 5));
			VA_MINUTE = Integer.parseInt(VAngleValue.substring(
					VAngleValue.length() - 5, VAngleValue.length() - 3));
			VA_SECOND = Integer.parseInt(VAngleValue.substring(
					VAngleValue.length() - 3, VAngleValue.length() - 1));

			HAngleValue = String.format("%08d", SurveyedDataBundle
					.getInt("HA"));
			HA_DEGREE = Integer.parseInt(HAngleValue.substring(0,
					HAngleValue.length() - 5));
			HA_MINUTE = Integer.parseInt(HAngleValue.substring(
					HAngleValue.length() - 5, HAngleValue.length() - 3));
			HA_SECOND = Integer.parseInt(HAngleValue.substring(
					HAngleValue.length() - 3, HAngleValue.length() - 1));

			VA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));

			mMachinePoint3d.setX(mMachinePoint.GetX());
			mMachinePoint3d.setY(mMachinePoint.GetY());
			mMachinePoint3d.setZ(mMachinePoint.GetZ());
			
			mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
			 
			mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
			mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
			mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ()
					- Double.parseDouble(mAntHeight));

			SaveSurveyData();

			sound_beep = sound_pool.load(mAct, R.raw.waterdrop, 1);
			sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);

			break;
			
		case 5:
			mTotalMeasurePoint = new Point(false, true);
			// Kind 5 uses the parser with seconds divided by 10, like kind 1, but scales the
			// distance by 0.001 and sends no follow-up command.
			SD = SurveyedDataBundle.getInt("SD") * 0.001;
			VA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("VA"));
			VA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("VA"));
			VA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("VA"));
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND / 10));

			HA_DEGREE = TotalStationParser.getDegree(SurveyedDataBundle
					.getInt("HA"));
			HA_MINUTE = TotalStationParser.getMinute(SurveyedDataBundle
					.getInt("HA"));
			HA_SECOND = TotalStationParser.getSecond(SurveyedDataBundle
					.getInt("HA"));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator
					.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND / 10));

			mMachinePoint3d.setX(mMachinePoint.GetX());
			mMachinePoint3d.setY(mMachinePoint.GetY());
			mMachinePoint3d.setZ(mMachinePoint.GetZ());
			
			mMeasuredPoint3d = calc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
			 
			mTotalMeasurePoint.SetX(mMeasuredPoint3d.getY());
			mTotalMeasurePoint.SetY(mMeasuredPoint3d.getX());
			mTotalMeasurePoint.SetZ(mMeasuredPoint3d.getZ()
					- Double.parseDouble(mAntHeight));

			SaveSurveyData();
			
			sound_beep = sound_pool.load(mAct, R.raw.waterdrop, 1);
			sound_pool.play(sound_beep, 10f, 10f, 0, 0, 1f);
			
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces the station point used by later measurements; the reference is stored, not a copy.
	 */
	public void SetNewMechinepoint(Point Points){
		try {
			mMachinePoint = Points;
		} catch (Exception e) {
			
		}
	}
	


	public void CalibrationSurveyStop(Context context) {
		
	}
	
	
	class ConfirmDialog extends Dialog implements View.OnClickListener {
		
		public ConfirmDialog(Context context) {
			super(context);
			
		}

		@Override
		public void onClick(View v) {
			
		}
	}
	
	class CaliSurveyStopDialog extends Dialog implements View.OnClickListener {
		public CaliSurveyStopDialog(Context context) {
			super(context);
			
		}

		@Override
		public void onClick(View v) {
			
		}
	}
	
	public void ForceSaveDialog(Context context) {
		
	}

	public void ForceSaveDialog2(Context context,String mode) {
		
	}

	/**
	 * Picks the Current_ setup: polylines go to the mixed setup when mixPolyline is set, and
	 * everything else, polygons included, goes to Current_LineGonSet.
	 */
	public void Current_mainLineGonSet() {
		if (MODE_RESULT == POLYLINE_SURVEY_MODE) {
			if(mixPolyline){
				Current_LineGonSetMixLine();
			} else {
				Current_LineGonSet();
			}
		} else {
			Current_LineGonSet();
		}
	}
	
	public void Current_LineGonSetMixLine() {
		
		String LayerName;

		LayerName = "mix_polyline";
		
		int layerindex = MainActivity.map.GetLayerIndex(LayerName);
		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(
				layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = (DataSet) MainActivity.map.GetLayer(layerindex)
				.GetDataSet();
		featuredataset2 = (FeatureDataSet) datasetS;

		if (LayerName.contains("_polygon")) {
			SetColor((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		} else {
			SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		}

		// The lines are replaced here and the check flags are cleared below, so the first save
		// rebuilds them from the seeds.
		Line1 = new Polyline(false, true);
		Line2 = new Polyline(false, true);

		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;

		switch( MODE_POYLINE_RESULT )
		{
		  case POLYLINE_BEFORE: {
			  
			  if(mLastFeature != null){
				  beforeCPT = (Point)mLastFeature.GetGeometry();
			  }
			  
		  }
		  
		  break;
		  case POLYLINE_BEFORE_BEFORE: {
			
			  if(mLastFeature != null && mLastBeforeFeature != null){
				  beforeCPT1 = (Point)mLastFeature.GetGeometry();
				  count ++;
				  
				  beforeCPT2 = (Point)mLastBeforeFeature.GetGeometry();
				  
			  }

		  }
		  
		  break;
		}
		
		// Clearing these makes the next save build new lines from the seeds.
		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;
	}
	
	public void Current_LineGonSet() {
		String LayerName;
		if (MODE_RESULT == POLYGON_SURVEY_MODE) {
			LayerName = mCodeName+"_polygon";
		} else {
			LayerName = mCodeName+"_polyline";
		} 

		int layerindex = MainActivity.map.GetLayerIndex(LayerName);
		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(
				layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = (DataSet) MainActivity.map.GetLayer(layerindex)
				.GetDataSet();
		featuredataset2 = (FeatureDataSet) datasetS;

		if (LayerName.contains("_polygon")) {
			SetColor((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		} else {
			SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layerindex));
		}

		// The code's point layer must be on the map even in polygon mode, since its dataset
		// becomes GonDataset.
		int poinindex = MainActivity.map.GetLayerIndex(mCodeName + "_point");
		DataSet datasetS2 = (DataSet) MainActivity.map.GetLayer(poinindex).GetDataSet();
		FeatureDataSet pointfE = (FeatureDataSet) datasetS2;

		Line1 = new Polyline(false, true);
		Line2 = new Polyline(false, true);

		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;
		
		int FeatureCount;

		switch( MODE_POYLINE_RESULT )
		{
		  case POLYLINE_BEFORE:
			  
			  FeatureCount = pointfE.GetFeatureCount();
			  Feature ft;
			  
			  if(MODE_RESULT == POLYLINE_SURVEY_MODE && checkPointcount(pointfE)){
				  ft = pointfE.GetFeature(FeatureCount - 2 );
				  beforeCPT = (Point)ft.GetGeometry();
			  }
			  
			  break;
		  case POLYLINE_BEFORE_BEFORE:
			  
			  FeatureCount = pointfE.GetFeatureCount();
			  
			  if(MODE_RESULT == POLYLINE_SURVEY_MODE && checkPointcount(pointfE)){
				  ft = pointfE.GetFeature(FeatureCount - 2 );
				  beforeCPT1 = (Point)ft.GetGeometry();
				  count ++;
				  
				  if(FeatureCount > 2){
					  ft = pointfE.GetFeature(FeatureCount - 3 );
					  beforeCPT2 = (Point)ft.GetGeometry();
				  }
			  }
			  break;
		}
		
		GonDataset = pointfE;
		
		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;
	}

	/**
	 * Tells whether the point layer has enough features to take a seed. Both branches accept two
	 * or more features: for POLYLINE_BEFORE one or fewer fails, otherwise fewer than two fails.
	 */
	public boolean checkPointcount(FeatureDataSet data){
		boolean checkP = false;
		
		if(MODE_POYLINE_RESULT == 19){  //이전선
			if(data.GetFeatureCount() <= 1){
				checkP = false;
			} else {
				checkP = true;
			}	
		} else {
			if(data.GetFeatureCount() < 2){
				checkP = false;
			} else {
				checkP = true;
			}	
		}
			
		return checkP; 
	}
	
	/**
	 * Sets the layer's pen to width 4 and blue. The render must be a FeatureRenderSimple, or the
	 * cast throws.
	 */
	public void SetColorLine( FeatureLayer flayer) {

		FeatureRenderSimple render0 =(FeatureRenderSimple)flayer.GetRender();
		Paint paint0 = render0.GetPaint();
		paint0.GetPen().SetWidth(4);
		paint0.GetPen().SetColor(Color.BLUE);
	}

	/**
	 * Fills the layer's features green. The render's brush must be a SolidBrush, or the cast
	 * throws.
	 */
	public void SetColor(FeatureLayer flayer) {
		FeatureRenderSimple render0 = (FeatureRenderSimple) flayer.GetRender();
		Paint paint0 = render0.GetPaint();
		SolidBrush sb = (SolidBrush) paint0.GetBrush();
		sb.SetColor(Color.GREEN);
	}

	/**
	 * Saves a two-point segment from beforeCPT to the shot into the bound layer. SaveData runs the
	 * setup again before every line shot, so StartCheck is false on entry and the line always
	 * starts at the seed, giving one saved segment per shot. Without a seed, only the shot is
	 * added and nothing is saved. Shots with X or Y equal to 0 are ignored.
	 */
	public void Current_SaveBeforeLine( Point Points , BasicVO va ) {

		if (StartCheck != true) {

			Line = new Polyline(false, true);
			if (beforeCPT != null) {
				Line.AddPoint(0, beforeCPT.GetX(), beforeCPT.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, beforeCPT.GetZ());
			}

			StartCheck = true;
		}
		
		if ((Points.GetX() != 0 && Points.GetY() != 0)) {

			if (Line.GetPointCount(0) < 2) {
				Line.AddPoint(0, Points.GetX(), Points.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, Points.GetZ());

				if (Line.GetPointCount(0) == 2) {
					beforeCPT = Points;
				}
			}

			if (Line.GetPointCount(0) == 2) {
				// *** Line saving _make feature for new line
				
				int FeatureCount = featuredataset2.GetFeatureCount();
				
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				SaveFeature = featuredataset2.NewFeature();

				SaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
		        SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
		        SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line )));
		        SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )));
		        SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
				
		        SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
		        SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
		        SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
		        SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
		        SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
		        SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
		        SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
		        SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
		        SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
		        SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
		        SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
		        SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
		        
		        if(featuredataset2.GetFieldCount() > 16){
		            SaveFeature.SetFieldValue(17, new DataString("TS"));
	
		            SaveFeature.SetFieldValue(18, new DataString(va.getDATA_19()));
		            SaveFeature.SetFieldValue(19, new DataString(va.getDATA_20()));
		            SaveFeature.SetFieldValue(20, new DataString(va.getDATA_21()));
	                  
		            SaveFeature.SetFieldValue(21, new DataString(va.getDATA_22()));
		            SaveFeature.SetFieldValue(22, new DataString(va.getDATA_23()));
		            
		            SaveFeature.SetFieldValue(23, new DataString(va.getDATA_24()));
		            SaveFeature.SetFieldValue(24, new DataString(va.getDATA_25()));
		        }

				SaveFeature.SetGeometry(Line);
				SaveFeature.Save();
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
			}
		}
	}

	/**
	 * Alternates shots between Line1 and Line2 by the parity of count and saves a line once it
	 * holds two points. The setup in SaveData also raises count when it finds seeds, so a seeded
	 * shot moves the parity by two. From count 0, setup makes it 1, the shot joins the point two
	 * back to itself on Line2, and the save raises count to 2; the next seeded shot goes to Line2
	 * again.
	 */
	public void Current_SaveBeforeBeforeLine(Point Points , BasicVO va) {

		// The count is read once at the start and used for whichever line saves.
		int FeatureCount = featuredataset2.GetFeatureCount();

		if (StartCheck != true) {
			if (LineCheck1 != true) {
				Line1 = new Polyline(false, true);
				if (beforeCPT1 != null) {
					Line1.AddPoint(0, beforeCPT1.GetX(), beforeCPT1.GetY());
					Line1.SetZ(0, Line1.GetPointCount(0) - 1, beforeCPT1.GetZ());
				}

				LineCheck1 = true;
			}
			if (LineCheck2 != true) {
				Line2 = new Polyline(false, true);
				if (beforeCPT2 != null) {
					Line2.AddPoint(0, beforeCPT2.GetX(), beforeCPT2.GetY());
					Line2.SetZ(0, Line2.GetPointCount(0) - 1, beforeCPT2.GetZ());
				}

				LineCheck2 = true;
			}
		}
		if (count % 2 == 0) {

			if (Line1.GetPointCount(0) < 2) {
				Line1.AddPoint(0, Points.GetX(), Points.GetY());
				Line1.SetZ(0, Line1.GetPointCount(0) - 1, Points.GetZ());

				if (Line1.GetPointCount(0) == 2) {
					beforeCPT1 = Points;
				}
			}

			if (Line1.GetPointCount(0) == 2) {

				// *** Line saving _make feature for new line
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				SaveFeature = featuredataset2.NewFeature();

				SaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
		        SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
		        SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line )));
		        SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )));
		        SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
		        
		         SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
		         SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
		         SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
		         SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
		         SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
		         SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
		         SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
		         SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
		         SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
		         SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
		         SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
		         SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
		         
		         if(featuredataset2.GetFieldCount() > 16){
		             SaveFeature.SetFieldValue(17, new DataString("TS"));
	
		             SaveFeature.SetFieldValue(18, new DataString(va.getDATA_19()));
		             SaveFeature.SetFieldValue(19, new DataString(va.getDATA_20()));
		             SaveFeature.SetFieldValue(20, new DataString(va.getDATA_21()));
	                  
		             SaveFeature.SetFieldValue(21, new DataString(va.getDATA_22()));
		             SaveFeature.SetFieldValue(22, new DataString(va.getDATA_23()));
		             
		             SaveFeature.SetFieldValue(23, new DataString(va.getDATA_24()));
		             SaveFeature.SetFieldValue(24, new DataString(va.getDATA_25()));
		        }

				SaveFeature.SetGeometry(Line1);
				SaveFeature.Save();
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
				LineCheck1 = false;
			}
		} else {
			if (Line2.GetPointCount(0) < 2) {
				Line2.AddPoint(0, Points.GetX(), Points.GetY());
				Line2.SetZ(0, Line2.GetPointCount(0) - 1, Points.GetZ());

				if (Line2.GetPointCount(0) == 2) {
					beforeCPT2 = Points;
				}
			}

			if (Line2.GetPointCount(0) == 2) {

				// *** Line saving _make feature for new line
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				SaveFeature = featuredataset2.NewFeature();

				SaveFeature.SetFieldValue(0, new DataString((va.getDATA_1()+"_line")));
		        SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
		        SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line )));
		        SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1 )));
		        SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
		        
		        SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
		        SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
		        SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
		        SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
		        SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
		        SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
		        SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
		        SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
		        SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
		        SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
		        SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
		        SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
		        
		        if(featuredataset2.GetFieldCount() > 16){
		            SaveFeature.SetFieldValue(17, new DataString("TS"));
	
		            SaveFeature.SetFieldValue(18, new DataString(va.getDATA_19()));
		            SaveFeature.SetFieldValue(19, new DataString(va.getDATA_20()));
		            SaveFeature.SetFieldValue(20, new DataString(va.getDATA_21()));
	                  
		            SaveFeature.SetFieldValue(21, new DataString(va.getDATA_22()));
		            SaveFeature.SetFieldValue(22, new DataString(va.getDATA_23()));
		            
		            SaveFeature.SetFieldValue(23, new DataString(va.getDATA_24()));
		            SaveFeature.SetFieldValue(24, new DataString(va.getDATA_25()));
		        }

				SaveFeature.SetGeometry(Line2);
				SaveFeature.Save();
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
				LineCheck2 = false;
			}
		}

		count++;

	}
	
	/**
	 * Grows the current polygon feature. The third vertex creates it under DATA_1 plus "_gon", and
	 * later vertices are appended to the stored geometry found by that name. Unlike BasicSaveGon,
	 * no closing vertex is added, so A, B, C, D is stored as those four vertices. Attribute values
	 * come from the DataVO field, and shots with X or Y equal to 0 are ignored.
	 */
	public void Cuttent_SaveGon(Point saveP, BasicVO va) {
		
		int FeatureCount = featuredataset2.GetFeatureCount();
		
		if (StartCheck != true) {
			Gon = new Polygon(false, true);
			FirstDataname = null;
			
			StartCheck = true;
		}
		
		if ((saveP.GetX() != 0 && saveP.GetY() != 0)) {
			Gon.AddPoint(0, saveP.GetX(), saveP.GetY());
			Gon.SetZ(0, Gon.GetPointCount(0) - 1, saveP.GetZ());
			
			// the polygon feature is created once the third vertex is measured
			if (Gon.GetPointCount(0) == 3) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				SetFeature = featuredataset2.NewFeature();
				
				SetFeature.SetFieldValue(0, new DataString((DataVO.getDATA_1()+"_gon")));
				FirstDataname = new String((DataVO.getDATA_1()+"_gon"));
				SetFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));
				SetFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));
				SetFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));
				SetFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));
				SetFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));
				SetFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));
				SetFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));
				SetFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));
				SetFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));
				SetFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));
				SetFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));
				SetFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));
				SetFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));
				SetFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));
				SetFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));
				SetFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));
				
				if (featuredataset2.GetFieldCount() > 16) {
					SetFeature.SetFieldValue(17, new DataString("TS"));
					SetFeature.SetFieldValue(18, new DataString(DataVO.getDATA_19()));
					SetFeature.SetFieldValue(19, new DataString(DataVO.getDATA_20()));
					SetFeature.SetFieldValue(20, new DataString(DataVO.getDATA_21()));
					SetFeature.SetFieldValue(21, new DataString(DataVO.getDATA_22()));
					SetFeature.SetFieldValue(22, new DataString(DataVO.getDATA_23()));
					SetFeature.SetFieldValue(23, new DataString(DataVO.getDATA_24()));
					SetFeature.SetFieldValue(24, new DataString(DataVO.getDATA_25()));
				}
				
				SetFeature.SetGeometry(Gon);
				SetFeature.Save();
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
				
			} else if (Gon.GetPointCount(0) > 3) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				Feature SaveFeature = null;
				
				// FirstDataname was set when this polygon reached three vertices; the first
				// feature with that name is the one extended.
				QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + FirstDataname + "'");
				FeatureCursor featureCursor = featuredataset2.Search(qf, null);
				
				if (featureCursor != null) {
					featureCursor.MoveFirst();
					
					Feature feature = featureCursor.MoveNext();
					if (feature != null) {
						SaveFeature = feature;
					}
				}
				
				Polygon geo = (Polygon) SaveFeature.GetGeometry();
				geo.AddPoint(0, saveP.GetX(), saveP.GetY());
				geo.SetZ(0, geo.GetPointCount(0) - 1, saveP.GetZ());
				
				SaveFeature.SetGeometry(geo);
				SaveFeature.Save();
				
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
			}
		}
	}
}
