package kr.co.belteza.SmartTopo.MapControl;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import solleNor.OutDouble;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

public class RoadMapControl extends Fragment implements SurveyModule.onSurveyFinishedListener,View.OnTouchListener,
        View.OnLongClickListener, View.OnClickListener{

    private MapControl m_MapControl;
    private StakeOutModule mStakeOutModule;
    private GeoEventListener mCallBack;
    private Button btn_MainLayerName;
    private String StationName;
    private String StakeoutPntHeightForRoad;
    private double RoadOffset;

    StakeOutProgressFragment mStakeOutFragment;

    private double startX, startY,startZ,endX, endY, startAzimuth=0;

    private Point mTargetPoint = new Point();

    private DistanceOfRoad DistanceObject = new DistanceOfRoad();

    public boolean CheckHC=false;
    BasicVO BasicVO_AddStationInfo=new BasicVO();
    boolean boolSetAddStation=false;

    /**
     * Returns one feature for type 0 or 1 and two for any other type. Type 0 always takes feature
     * 1. Type 1 takes the index parsed from field 0. Other types take the features at that index
     * minus 1 and plus 1. A failed lookup adds whatever fet already held, which may be null or the
     * earlier neighbour.
     */
    public ArrayList<Feature> GetFeature(String LoadSHPName,int type,Feature _featrue)
    {

        getFeatureFromString(_featrue.GetFieldValue(0));

        // Shape files are opened from the opened job's folder under JOB_DIRECTORY.
        String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
        Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSourceFactory df = new DataSourceFactory();
        DataSource datasource = df.CreateDataSource(parameters);
        DataSet dataset = null;

        Feature fet=null;

        if (datasource != null) {
            dataset = datasource.OpenDataSet(LoadSHPName);
        }

        ArrayList<Feature> featureA=new ArrayList<Feature>();
        if(type==0){
            fet=((FeatureDataSet)dataset).GetFeature( 1);
            featureA.add(fet);}
        else if(type==1){
            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx));
            }catch(Exception ex){}
            featureA.add(fet);
        }
        else {

            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);

            try {
                String getIndex=getFeatureFromString(_featrue.GetFieldValue(0));
                int index=Integer.valueOf(getIndex);
                fet=featuredataset.GetFeature(index-1);
            }catch(Exception ex){}

            featureA.add(fet);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx)+1);
            }catch(Exception ex){}

            featureA.add(fet);
        }
        return featureA;
    }

    /**
     * Same steps and results as GetFeature.
     */
    public ArrayList<Feature> GetFeature_backup(String LoadSHPName,int type,Feature _featrue)
    {

        getFeatureFromString(_featrue.GetFieldValue(0));

        String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
        Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSourceFactory df = new DataSourceFactory();
        DataSource datasource = df.CreateDataSource(parameters);
        DataSet dataset = null;

        Feature fet=null;

        if (datasource != null) {
            dataset = datasource.OpenDataSet(LoadSHPName);
        }

        ArrayList<Feature> featureA=new ArrayList<Feature>();
        if(type==0){
            fet=((FeatureDataSet)dataset).GetFeature( 1);
            featureA.add(fet);}
        else if(type==1){
            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx));
            }catch(Exception ex){}
            featureA.add(fet);
        }
        else {

            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);

            try {
                String getIndex=getFeatureFromString(_featrue.GetFieldValue(0));
                int index=Integer.valueOf(getIndex);
                fet=featuredataset.GetFeature(index-1);
            }catch(Exception ex){}

            featureA.add(fet);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx)+1);
            }catch(Exception ex){}

            featureA.add(fet);
        }
        return featureA;
    }

    public String getNowStationName(){
        return this.StationName;
    }

    public Double getHorizontalOffset(){
        return DistanceObject.GetDistanceOfRoad();
    }

    /**
     * When an added station is set, its name is used instead of the selected point's.
     */
    public String getTargetStationName(){
        if(boolSetAddStation)
             return BasicVO_AddStationInfo.getDATA_1();
        else
            return mStakeOutModule.getSelectedVO().getDATA_1();

    }

    public Double getTargetStationOffset(){
        return RoadOffset;
    }

    public void ReceiveLayerName(String _LayerName) {
        // The map is refreshed even when the name is empty. An empty name only leaves the button
        // text as it was.
        m_MapControl.RefreshMapWhenFree();
        if(!"".equals(_LayerName))
            btn_MainLayerName.setText(_LayerName);
    }

   public double ExtendsPoint(Point BasicTargetPoint,double value)
    {
        double LEFT = 0,RIGHT=0;

        // The value is added to and taken from X, and the width is split into 320 parts. For
        // example, with X = 100 and value = 10, LEFT is 90, RIGHT is 110 and the result is 20 /
        // 320 = 0.0625.
        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            LEFT = BasicTargetPoint.GetX() - value;
            RIGHT = BasicTargetPoint.GetX() + value;
        }
        else
        {
            if(Constants.COORDINATE_VALUE==12) {
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if(Constants.COORDINATE_VALUE==13) {
                MainActivity.GL.SetCoordNumbers(9);
            }

            OutDouble TMX=new OutDouble(0);
            OutDouble TMY=new OutDouble(0);
            OutDouble TMZ=new OutDouble(0);

            OutDouble LAT_LEFT=new OutDouble(0);
            OutDouble LAT_RIGHT=new OutDouble(0);

            OutDouble LON=new OutDouble(0);
            OutDouble ALT=new OutDouble(0);


            if(Constants.COORDINATE_VALUE==12) {
                // The point is passed as Y, X, Z, so Y is the first input. With value 12 it is
                // converted straight to TM.
                MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(),BasicTargetPoint.GetX(),BasicTargetPoint.GetZ(),TMX, TMY, TMZ);
            }
            else if(Constants.COORDINATE_VALUE==13)
            {
                // With value 13 it goes through WGS84 first. TMX, TMY and TMZ then hold WGS84
                // values and are used as both input and output on the next line.
                MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),BasicTargetPoint.GetX(),BasicTargetPoint.GetZ(),TMX, TMY, TMZ);
                MainActivity.GL.WGS84LLHToTM(TMX.getValue(),TMY.getValue(),TMZ.getValue(),TMX, TMY, TMZ);
            }

            // The offset is applied to the TM X and converted back. LON and ALT are overwritten by
            // the second call, and only the two first outputs are kept.
            MainActivity.GL.TMToWGS84LLH(TMX.getValue()-value,TMY.getValue(),TMZ.getValue(),LAT_LEFT, LON, ALT);
            MainActivity.GL.TMToWGS84LLH(TMX.getValue()+value,TMY.getValue(),TMZ.getValue(),LAT_RIGHT, LON, ALT);

            // With value 13 both results are converted back, so the span is measured in the
            // input's own system.
            if(Constants.COORDINATE_VALUE==13)
            {
                MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),LON.getValue(),ALT.getValue(),LAT_LEFT, LON, ALT);
                MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),LON.getValue(),ALT.getValue(),LAT_RIGHT, LON, ALT);
            }
            LEFT = LAT_LEFT.getValue();
            RIGHT = LAT_RIGHT.getValue();
        }

        return (RIGHT - LEFT) / 320;
    }

    /**
     * Recurses to the next index while the layer name contains "deleted". The index keeps rising
     * until a name without it is found.
     */
    private String getNonDeletedLayerName(int idx){
        String Layername;
        if(MainActivity.map.GetLayer(idx).GetName().contains("deleted")){
            Layername= getNonDeletedLayerName(idx+1);
        }else{
            Layername = MainActivity.map.GetLayer(idx).GetName();
        }

        return Layername;
    }

    /**
     * Only X and Y are averaged, and Z stays unset. An empty list divides 0 by 0, so both values
     * become NaN.
     */
    private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr) {
        double resultx=0;
        double resulty=0;

        for(int i=0; i<mSearchPointArr.size(); i++){
            resultx += mSearchPointArr.get(i).GetX();
            resulty += mSearchPointArr.get(i).GetY();
        }
        Point pt=new Point();
        pt.SetX(resultx/ mSearchPointArr.size());
        pt.SetY(resulty/ mSearchPointArr.size());
        return pt;
    }

    public void setMapControlAntennaHeight(){
        String strAntennaHeight;
        if(Constants.CurrentSettings.getAntennaHeight()!= 0){
            strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        }else{
            strAntennaHeight ="0.0";
        }
        btn_antennaheight.setText(strAntennaHeight);
    }

    TextView btn_antennaheight;

    public boolean FinishStake=false;
    public int CheckRL = 0;

    public int checkcountAF = 0;
    public int checkcountBE = 0;
    public int CountStakeOut = 0;



    public void SetRightLeftStakeOutOffsetRoadAfter_Creare()  {
        // A pending advance flagged by checkcountBE is applied once and then cleared, before the
        // position is sent to the module.
        if(checkcountBE == 1){
            CountStakeOut++;
            checkcountBE = 0;
        }

        mStakeOutModule.setPosition(CountStakeOut);
        // The last point has no point after it, so the previous point is used as the end. This
        // needs at least two points, or index CountStakeOut-1 is out of range.
        if(CountStakeOut ==mStakeOutModule.getPointArrayList().size() -1){
            // X comes from DATA_3, Y from DATA_2 and the azimuth from DATA_6, and all are parsed
            // as doubles. A null or non-numeric value throws here.
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            // The height is the same for every station. A null StakeoutPntHeightForRoad throws
            // NullPointerException in parseDouble.
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());

        }else {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());

            // If the next point has the same X and Y as this one, the points after it are tried
            // until one differs. This needs a distinct point later in the list, or get() runs past
            // the end and throws IndexOutOfBoundsException.
            if(startX==endX&&startY==endY){
                int count=2;

                while(startX==endX&&startY==endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+count).getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+count).getDATA_2());
                    count++;
                }
            }
        }

        Point2d startPnt2 = new Point2d();
        startPnt2.setX(startX);
        startPnt2.setY(startY);
        startPnt2.setZ(startZ);

        Point2d endPnt2 = new Point2d();

        endPnt2.setX(endX);
        endPnt2.setY(endY);

        // Sets which side this pass stakes. When CheckHC is true, even stations stake the negative
        // side first; when it is false, odd stations do. The other stations stake the positive
        // side first, and CheckRL 1 flips whichever sign applies. For example, with CheckHC false,
        // station 3 gets a negative offset when CheckRL is 0 and a positive one when CheckRL is 1.
        if((CheckHC && CountStakeOut % 2 == 0) || (!CheckHC && CountStakeOut % 2 != 0)){
            if (CheckRL == 0) {
                RoadOffset=-Math.abs(RoadOffset);
            }else{
                RoadOffset=Math.abs(RoadOffset);
            }
        }else{
            if(CheckRL == 0){
                RoadOffset=Math.abs(RoadOffset);
            }else {
                RoadOffset=-Math.abs(RoadOffset);
            }
        }

        // Every station takes two calls. The call with CheckRL 0 stakes the first side, sets
        // CheckRL to 1 and sets FinishStake to true. The next call stakes the other side, resets
        // CheckRL to 0 and advances CountStakeOut. All four branches compute the target the same
        // way, so the side comes only from the sign of RoadOffset set above.
        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            }
            // If the offset point comes back with Z equal to 0, the stored stakeout height is used
            // instead.
            if(mTargetPoint.GetZ()==0&&(StakeoutPntHeightForRoad!=null||StakeoutPntHeightForRoad!="")){
                double zz=(double) Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        } else{
            if (CountStakeOut % 2 != 0) {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            }
            if(mTargetPoint.GetZ()==0&&(StakeoutPntHeightForRoad!=null||StakeoutPntHeightForRoad!="")){
                double zz=(double) Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        checkcountAF = 1;
        // This runs after CountStakeOut may already have advanced, so the index passed on is the
        // next station's on the second call.
        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        }else{
            mCallBack.SetCheckAddStation(false);
        }
    }

}
