package kr.co.belteza.SmartTopo.MapControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

/**
 * Fragment that shows live total-station position on the road map, with coordinate readouts,
 * chainage and road offset, and forwards each fix to the survey module while a survey runs.
 */
public class TotalStationRoadMapControl extends Fragment implements
        View.OnClickListener, SurveyModule.onSurveyFinishedListener ,
        View.OnTouchListener, View.OnLongClickListener ,
        TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener
{

    Point Nowlocation ;
    private String StationName;
    public boolean isSurveyStart = false;

    SurveyModule mSurveyClass;
    View mView = null;

    private Button btn_MainLayerName;
    private MapControl m_MapControl ;
    private RelativeLayout ll_tmLayout;
    private RelativeLayout ll_statusLayout;
    private Bundle DataBundle = null;
    private double convertedLat = 0;
    private double convertedLon = 0;
    private double convertedAlt = 0;
    /**
     * When true, the map recenters on a new fix only when that fix falls outside the visible
     * extent.
     */
    private boolean bMoveCenter = true;
    private boolean initview = false;
    /**
     * Reused for every fix; it is passed to GetStationName and its distance is read back when the
     * status text is set.
     */
    private DistanceOfRoad DistanceObject = new DistanceOfRoad();
    private double MINIMUM_SCALE = 0;
    private boolean isGetMinimumScale = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // With no layers, the name button is cleared instead of calling getNonDeletedLayerName(0).
        if( MainActivity.map.GetLayerCount() > 0 )
            btn_MainLayerName.setText( getNonDeletedLayerName(0) );
        else
            btn_MainLayerName.setText( "" );
        // The map control is built only once and kept across resumes; mView must already be
        // inflated here.
        if( m_MapControl == null )
        {
            android.widget.RelativeLayout.LayoutParams lParam = new android.widget.RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT );
            m_MapControl = new MapControl( getActivity() );
            m_MapControl.SetMap( MainActivity.map );

            m_MapControl.addDrawListener(mMCtlOnDraw);
            m_MapControl.addRefreshMapListener(mMapRefreshListener);
            m_MapControl.SetCurTool(new BaseTool());
            m_MapControl.setFocusableInTouchMode(true);
            m_MapControl.requestFocusFromTouch();
            m_MapControl.setFocusable(true);
            m_MapControl.setClickable(true);
            m_MapControl.requestFocus();
            m_MapControl.SetScale(MainActivity.MAPSCALE);
            ((RelativeLayout)mView.findViewById( R.id.ll_mapBody )).addView( m_MapControl, 0, lParam );

            m_MapControl.RefreshMapWhenFree();
        }
    }

    public void SetNowLocation( Bundle bundle )
    {
        // The bundle is stored before the readiness check, so the last fix is kept even when the
        // view or map control is not ready.
        DataBundle = bundle;

        if( DataBundle == null || initview == false || m_MapControl== null ) return;

        double LAT = DataBundle.getDouble("LAT") ;
        double LON = DataBundle.getDouble("LON") ;
        double ALT = DataBundle.getDouble("ALT");
        double ELE = DataBundle.getDouble("ELE");

        String DATA1 = DataBundle.getString("DATA1") ;
        String DATA2 = DataBundle.getString("DATA2") ;
        String DATA3 = DataBundle.getString("DATA3") ;

            // 12 and 13 are geographic coordinate systems; all others are plane coordinates
            if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){

                String DatasX = "" ;
                String DatasY = "" ;

                try
                {
                    // Any parse failure of offsets or coordinates falls back to the raw strings in
                    // the catch below.
                    if( Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
                            && Constants.CurrentSettings.getmPointOffset_Use().equals("y")){

                        String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
                        String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

                        double offsetX = Double.valueOf(strOffset_x);
                        double offsetY = Double.valueOf(strOffset_y);

                        double DataX = Double.valueOf(DATA1);
                        double DataY = Double.valueOf(DATA2);

                        // Here the Y offset is added to DATA1 and the X offset to DATA2, matching
                        // the pairing used for the map point further down; change both places
                        // together.
                        DatasX = FunctionClass.getdoublePoint_0_3f(DataX+offsetY)  ;
                        DatasY = FunctionClass.getdoublePoint_0_3f(DataY+offsetX) ;
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DatasX);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DatasY);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);


                    }else{
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
                    }


                }catch (Exception e)
                {
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
                }

            } else {
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.Latitude) +" " + DATA2 );
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(getString(R.string.Longitude)+" " + DATA1);
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(getString(R.string.Elevation)+" " + DATA3);
            }

        // A zero latitude or longitude is treated as no fix, so the map and status are left
        // unchanged.
        if( LAT != 0 && LON != 0 )
        {

            OutDouble outX = new OutDouble(0);
            OutDouble outY = new OutDouble(0);
            OutDouble outZ = new OutDouble(0);

            // From here on LAT and LON are in degrees, and those are the values passed to
            // SurveyPointProgress.
            LAT = MainActivity.GL.ToDegree(LAT);
            LON = MainActivity.GL.ToDegree(LON);

            // In both geographic modes convertedLat receives the longitude (the X value) and
            // convertedLon the latitude, because convertedLat becomes the point X.
            if(Constants.COORDINATE_VALUE == 12){
                convertedLat = LON;
                convertedLon = LAT;
                convertedAlt = ALT;
            }else if(Constants.COORDINATE_VALUE == 13){

                MainActivity.GL.WGS84LLHToBesselLLH( LAT, LON, ALT, outX, outY, outZ );
                convertedLat = outY.getValue();
                convertedLon = outX.getValue();
                convertedAlt = ALT;
            }else{
                MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);

                if( Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
                        && Constants.CurrentSettings.getmPointOffset_Use().equals("y")){

                    String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
                    String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

                    double offsetX = Double.valueOf(strOffset_x);
                    double offsetY = Double.valueOf(strOffset_y);

                    convertedLat = outY.getValue() + offsetX;
                    convertedLon = outX.getValue() + offsetY;
                    convertedAlt = ALT;
                }else{
                    convertedLat = outY.getValue();
                    convertedLon = outX.getValue();
                    convertedAlt = ALT;
                }

            }
            // Calibration runs after any point offset, so it acts on offset coordinates.
            if( MainActivity.calibrationApply )
            {
                Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
                convertedLat = p3d.x;
                convertedLon = p3d.y;
                convertedAlt = p3d.z;
            }
            Point ptlocation = new Point(false, true);
            ptlocation.SetX( convertedLat );
            ptlocation.SetY( convertedLon );
            ptlocation.SetZ( convertedAlt );
            Nowlocation = ptlocation ;
            // The minimum scale is taken once, from the first valid fix only.
            if( isGetMinimumScale == false )
            {
                MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
                isGetMinimumScale = true;
            }

            if( bMoveCenter == true )
            {

                // Recentering only when the point leaves the extent avoids a map refresh on every
                // fix.
                Rectangle rect = m_MapControl.GetExtent();
                if( !rect.IsContain(ptlocation) )
                {
                    m_MapControl.CenterAt(ptlocation);
                    m_MapControl.RefreshMapWhenFree();
                }
            }
            // Redraws on every fix so the position marker follows even when the map is not
            // recentered.
            m_MapControl.invalidate();



            if(isSurveyStart)
                mSurveyClass.SurveyPointProgress(LAT,LON,ELE, DataBundle, Nowlocation);

            // This call must come before DistanceObject is read for the offset text.
            StationName = GetStationName(Nowlocation, DistanceObject);

            // "inNotRoad" means the position is outside every road, so the offset line is hidden.
            if ("inNotRoad".equals(StationName)) {
                ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.OUT_OF_RANGE));

                ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
            } else {
                if ((((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility()) == View.GONE) {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
                }

                if (StationName != null && StationName != "") {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(StationName + "m");
                } else {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText("0 m");
                }

                // 200000 marks that no road distance was found
                if( DistanceObject.GetDistanceOfRoad() == 200000 )
                {

                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0 m");
                }else {
                    // A negative distance is shown as left of the road; zero or positive as right.
                    if (DistanceObject.GetDistanceOfRoad() < 0) {

                        ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.LEFT) + ")");
                    } else {
                        ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.RIGHT) + ")");
                    }
                }
            }
        }
    }


}
