/*
 * A map tool that lets the user join surveyed point features two at a time into line features,
 * then writes those lines into shapefile layers. Each tap searches the visible point layers near
 * the tap. A single hit is taken at once, and several hits are offered in a popup list; the chosen
 * point is added to the path being drawn and to a pending pair. Whenever the pair reaches two
 * points, SaveArrayList records it with a flag saying whether the two points differ in field 1,
 * and the pair restarts from its second point so taps chain into segments. Saving later runs off
 * the UI thread: CreateLinsListSave walks every recorded pair, makes sure a target layer exists,
 * writes a two-vertex polyline, and ChangeInfo rewrites field 2 of the endpoints.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.Common.SaveDataArray;
import kr.co.belteza.SmartTopo.Common.SaveLineGonData;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.FullViewCommand;

/**
 * Keeps the picking state for one path slot at a time; arrayindex selects the slot in the shared
 * lists sdarrayList, linelistAll and booleanList, and settingcount must be called to start a fresh
 * slot.
 */
public class CreateLine extends BaseTool {
    /**
     * Set true once a point is taken and set back to false after its pair has been recorded.
     */
    Boolean CheckPoint;
    Point gPoint = null;
    /**
     * Last picked point in map coordinates; while it is null, onMapControlDraw draws nothing at
     * all.
     */
    mapwork.swift.geometry.Point BasegPoint = null;
    /**
     * False until the first SaveArrayList call for the current slot inserts its entries; after
     * that, later calls overwrite those entries, and settingcount resets it to false.
     */
    public boolean checkfirst = false;
    /**
     * Points picked for the current path, in tap order; this same list object is stored into
     * linelistAll, so points added later show up in the drawing too.
     */
    ArrayList<mapwork.swift.geometry.Point> lineList;
    /**
     * One point list per path slot, at the slot's arrayindex; onMapControlDraw draws each of these
     * lists as connected segments.
     */
    ArrayList<ArrayList<mapwork.swift.geometry.Point>> linelistAll;
    /**
     * One flag per recorded pair of the current slot, in the same order as the pairs in SDArray;
     * true marks a pair whose two points differ in field 1.
     */
    ArrayList<Boolean> checkTheMixList;
    /**
     * Flag lists for each slot; CreateLinsListSave reads booleanList.get(h) together with
     * sdarrayList.get(h), so the two lists must stay in the same order.
     */
    ArrayList<ArrayList<Boolean>> booleanList;
    /**
     * Candidate features found by the latest tap search; once a candidate is accepted, it is left
     * holding only the chosen feature at index 0.
     */
    ArrayList<Feature> Features1;
    /**
     * Pending pair of features. After a pair of two is recorded, only the second one stays, so
     * taps A, B, C yield the pairs (A,B) and (B,C).
     */
    ArrayList<Feature> list;
    /**
     * List passed in by the caller, holding one SaveDataArray per slot; it is filled by
     * SaveArrayList and read back by CreateLinsListSave.
     */
    ArrayList<SaveDataArray> sdarrayList;
    MapControl m_map;
    /**
     * Static, so each new instance replaces the context for all instances; it is used for
     * resources and toasts, and it is cast to Activity for the popup and for runOnUiThread.
     */
    static Context Podel ;
    SaveDataArray SDArray;
    /**
     * True when the last completed pair has different field-1 values; it is recorded per pair and
     * later sends that pair to the mix_polyline layer.
     */
    public boolean checkTheMix;
    int arrayindex;
    private int ItemIdx =0;

    /**
     * Sd becomes the pair store of the current slot, and on the first SaveArrayList call it is
     * inserted into SdArray at position index.
     */
    public CreateLine(Context mains, String ProjectName, MapControl mapcontrol, SaveDataArray Sd , ArrayList<SaveDataArray> SdArray, int index){
        m_map = mapcontrol;
        this.Podel = mains;
        CheckPoint=false;
        gPoint = new Point();
        BasegPoint = null;
        Features1 = new ArrayList<Feature>();
        list = new ArrayList<Feature>();
        lineList = new ArrayList<mapwork.swift.geometry.Point>();
        linelistAll =  new  ArrayList<ArrayList<mapwork.swift.geometry.Point>>();
        booleanList = new ArrayList<ArrayList<Boolean>>();;
        checkTheMixList = new ArrayList<Boolean>();
        SDArray = Sd;
        sdarrayList = SdArray;
        arrayindex = index;

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
        // Screen pixel coordinates of the tap; SetTouchLineCreate converts them to map
        // coordinates.
        double X = event.getX();
        double Y = event.getY();
        SetTouchLineCreate(X,Y);
        // Forces a redraw so that the new marker and segments appear right away.
        m_map.invalidate();
        return super.onSingleTapUp(event, mapcontrol);
    }
    @Override
    public void onMapControlDraw(Canvas arg0)
    {
        Paint paintOfLine;
        if(BasegPoint !=null){
            paintOfLine = new Paint();
            paintOfLine.setColor(Color.BLUE);
            paintOfLine.setStrokeWidth(5);
            ArrayList<mapwork.swift.geometry.Point> DrawLines =new ArrayList<mapwork.swift.geometry.Point>();
            int PointArrSize = 0;
            for(int j = 0 ; j < linelistAll.size(); j++){
                DrawLines =linelistAll.get(j);
                PointArrSize = DrawLines.size();
                // Starts at 1 so each segment joins point i-1 to point i; a path of n points gives
                // n-1 segments, and a single point gives none.
                for(int i=1;i<PointArrSize;i++){
                    Point first = m_map.ToPixel(DrawLines.get(i-1).GetX(),DrawLines.get(i-1).GetY());
                    Point Second = m_map.ToPixel(DrawLines.get(i).GetX(),DrawLines.get(i).GetY());
                    arg0.drawLine((float)first.x,(float)first.y, (float)Second.x, (float)Second.y,paintOfLine);
                }
            }

            // The marker goes only on the last picked point of the current path, not on the points
            // of other slots.
            PointArrSize= lineList.size();
            if(PointArrSize!=0){
                Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
                Paint paint  = new Paint();
                paint.setColor(Color.BLUE);
                Point ptlocation = m_map.ToPixel(lineList.get(PointArrSize-1).GetX(),lineList.get(PointArrSize-1).GetY());
                // Centres the bitmap on the point by subtracting half its size; for example, a
                // 40-pixel icon at pixel (200,300) is drawn from (180,280).
                arg0.drawBitmap(gps_location, (float) ptlocation.x - gps_location.getWidth()/2, (float) ptlocation.y - gps_location.getHeight()/2 , paint);
            }
        }
    }
    /**
     * Finds point features near the tap and takes one of them as the next path point. The search
     * distance is 30 multiplied by GetScale(), so a scale of 0.5 gives a distance of 15. When a
     * second point completes a pair, the pair is recorded through SaveArrayList.
     */
    public void SetTouchLineCreate(final double x, final double y){
        // Reset on every tap; only the branch for differing codes below sets it to true.
        checkTheMix = false;
        double dist;
        double searchRPixel=30.0;
        Feature feature ;
        int i;
        int countfeature=0;
        mapwork.swift.geometry.Point pt = m_map.FromPixel((int)x, (int)y);
        // Cleared so that only the hits from this tap become candidates.
        Features1.clear();
        double scale = m_map.GetScale();
        dist = searchRPixel * scale;
        FeatureCursor featureCursor;
        SpatialFilter sf ;
        // collect nearby features from visible point layers only
        for(i=0;i<m_map.GetMap().GetLayerCount();i++)
        {
            // A layer is searched only if its name contains "_point", none of "_deleted", "_Road_"
            // or "_Offset_", and the layer is visible.
            if (m_map.GetMap().GetLayer(i).GetName().toString().contains("_point")){
                if(!( m_map.GetMap().GetLayer(i).GetName().toString().contains("_deleted"))){
                    if(!( m_map.GetMap().GetLayer(i).GetName().toString().contains("_Road_"))){
                        if(!( m_map.GetMap().GetLayer(i).GetName().toString().contains("_Offset_"))){
                            if(!( m_map.GetMap().GetLayer(i).GetVisible()))continue;

                            FeatureDataSet featuredataset;
                            String layername ="";

                            layername = m_map.GetMap().GetLayer(i).GetName();
                            featuredataset = (FeatureDataSet ) (m_map.GetMap().GetLayer(i).GetDataSet());
                            // Hits from every matching layer are added to the same candidate list,
                            // so one tap can offer points from several layers.
                            sf = new SpatialFilterNear(pt, dist);
                            featureCursor = featuredataset.Search(null, sf);
                            if (featureCursor != null)
                            {
                                // After MoveFirst, each MoveNext returns the next feature; the
                                // loop stops when it returns null.
                                featureCursor.MoveFirst();
                                feature = featureCursor.MoveNext();
                                while (feature != null) {
                                    countfeature++;
                                    Features1.add(feature);
                                    feature = featureCursor.MoveNext();
                                }
                            }
                        }
                    }
                }
            }
        }


        // countfeature always equals Features1.size() here, since both grow together in the search
        // loop.
        if(countfeature>0)
        {

            gPoint = new Point();
            // With several hits the user picks one from a popup; with exactly one hit, that hit is
            // taken directly in the else branch.
            if(Features1.size()>1){
                // The popup anchor is placed at the pixel position of the first candidate; the
                // cast assumes point geometry.
                mapwork.swift.geometry.Point tempPoint = (mapwork.swift.geometry.Point)Features1.get(0).GetGeometry();
                Point tempGPoint = m_map.ToPixel(tempPoint.GetX(), tempPoint.GetY());
                final Activity activity = (Activity) Podel;
                // The map control's parent must be a RelativeLayout for this cast and for addView
                // to work.
                RelativeLayout pRelativeLayout = (RelativeLayout) m_map.getParent();
                // invisible anchor for the selection popup
                final Button button1 = new Button(Podel);
                button1.setWidth(100);
                button1.setHeight(100);
                button1.setX(tempGPoint.x);
                button1.setY(tempGPoint.y);
                button1.setVisibility(View.INVISIBLE);
                // The anchor is only attached while the popup is being shown; it is removed right
                // after show().
                pRelativeLayout.addView(button1);
                final QuickAction qa = new QuickAction(button1);
                ActionItem[] DeletePointList;
                // One popup item per candidate. Each item's title is field 0 of the candidate, and
                // its index is the candidate's 1-based position.
                DeletePointList = new ActionItem[Features1.size()];
                for(i=0;i<Features1.size();i++){
                    DeletePointList[i] = new ActionItem();
                    try {
                        String PointName = Features1.get(i).GetFieldValue(0).GetAsString();
                        DeletePointList[i].setTitle(PointName);
                        // Stored 1-based and turned back into a list position in onClick; for
                        // example, the third item carries "3" and selects Features1.get(2).
                        DeletePointList[i].setIndex(String.valueOf(i+1));
                        DeletePointList[i].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try{
                                    LinearLayout va = (LinearLayout)v;
                                    TextView TXT_CODE = (TextView) va.findViewById(R.id.title);
                                    TextView TXT_INDEX = (TextView) va.findViewById(R.id.txt_ListIdx);
                                    String CODENAME = TXT_CODE.getText().toString();
                                    String StrIndex =TXT_INDEX.getText().toString();
                                    String INDEX = StrIndex;
                                    Toast.makeText(Podel, CODENAME+Podel.getString(R.string.SELECTION), Toast.LENGTH_SHORT).show();

                                    qa.dismiss();
                                    int ChoiceFeature =Integer.valueOf(INDEX)-1;
                                    Feature featur = Features1.get(ChoiceFeature);
                                    try{
                                        // A candidate whose field 2 equals either of the two
                                        // string resources is refused: a toast is shown, the map
                                        // is refreshed, the candidates are cleared, and nothing is
                                        // added. If reading field 2 throws, the candidate is
                                        // accepted.
                                        String Info = featur.GetFieldValue(2).GetAsString();
                                        if(Podel.getString(R.string.pointoffset_resultsmyeonjeom).equals(Info) || Podel.getString(R.string.pointoffset_jeommyeon).equals(Info)){
                                            Toast.makeText(Podel, Podel.getString(R.string.select_not_gon), 300).show();
                                            m_map.RefreshMapWhenFree();
                                            Features1.clear();
                                            return ;
                                        }
                                    }catch(Exception e){
                                    }
                                    // Features1 is cut down to the chosen feature because
                                    // CreateLineToAll reads Features1.get(0).
                                    lineList.add((mapwork.swift.geometry.Point)featur.GetGeometry());
                                    Features1.clear();
                                    Features1.add(featur);
                                    list.add(Features1.get(0));
                                    // The popup returns before any choice is made, so a choice
                                    // from the popup finishes the pair step through
                                    // CreateLineToAll.
                                    CreateLineToAll();
                                    qa.clearActionItem();
                                }catch(Exception ee){
                                    ee.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    qa.addActionItem(DeletePointList[i]);
                }
                qa.show();
                pRelativeLayout.removeView(button1);
            }
            else{
                try{
                    // Same field-2 refusal as in the popup path; any exception while reading it
                    // skips adding the point, because the adds come after the check.
                    String Info = Features1.get(0).GetFieldValue(2).GetAsString();
                    if(Podel.getString(R.string.pointoffset_resultsmyeonjeom).equals(Info) || Podel.getString(R.string.pointoffset_jeommyeon).equals(Info)){
                        Toast.makeText(Podel, Podel.getString(R.string.select_not_gon), 300).show();
                        m_map.RefreshMapWhenFree();
                        return ;
                    }
                    list.add(Features1.get(0));
                    lineList.add((mapwork.swift.geometry.Point)Features1.get(0).GetGeometry());
                }catch(Exception e){

                }
            }
            CheckPoint=true;
            // Records the picked point for drawing: BasegPoint becomes non-null, which turns on
            // onMapControlDraw.
            mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point)Features1.get(0).GetGeometry();
            gPoint = m_map.ToPixel(Points.GetX(), Points.GetY());
            BasegPoint = Points;
            // A completed pair is recorded, and then only its second feature is kept as the first
            // point of the next pair.
            if(list.size() == 2){
                Features1.clear();
                Features1 = new ArrayList<Feature>();
                try {
                    String firstMCF_CODE =list.get(0).GetFieldValue(1).GetAsString();
                    String SecondM_CODE =list.get(1).GetFieldValue(1).GetAsString();
                    // Equal field-1 codes leave checkTheMix false, so the pair is later written to
                    // a layer named after that code.
                    if(firstMCF_CODE.equals(SecondM_CODE)){

                        if(checkTheMix==false){
                            checkTheMix = false;
                            SaveArrayList();
                            Feature feat = list.get(1);
                            list.clear();
                            list = new ArrayList<Feature>();
                            list.add(feat);
                            CheckPoint=false;
                            m_map.RefreshMapWhenFree();
                        }
                        else{
                            SaveArrayList();
                            Feature feat = list.get(1);
                            list.clear();
                            list = new ArrayList<Feature>();
                            list.add(feat);
                            CheckPoint=false;
                            m_map.RefreshMapWhenFree();
                        }
                    }
                    else{
                        // Different codes mark the pair as mixed; CreateLinsListSave then sends it
                        // to mix_polyline.
                        checkTheMix = true;
                        SaveArrayList();
                        Feature feat = list.get(1);
                        list.clear();
                        list = new ArrayList<Feature>();
                        list.add(feat);
                        CheckPoint=false;
                        m_map.RefreshMapWhenFree();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            // Shown when no visible point layer has a feature within the search distance.
            Toast.makeText(Podel, Podel.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
        }

    }

    /**
     * Finishes a pick made from the popup, in the same way as the end of SetTouchLineCreate. It
     * requires Features1 to hold the chosen feature at index 0, and it leaves Features1 as a new
     * empty list.
     */
    public void CreateLineToAll(){
        CheckPoint=true;
        mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point)Features1.get(0).GetGeometry();
        gPoint = m_map.ToPixel(Points.GetX(), Points.GetY());
        BasegPoint = Points;
        Features1.clear();
        Features1 = new ArrayList<Feature>();
        // With a size of 1, only the first point of a pair exists, so nothing is recorded yet.
        int size =list.size();
        try{
            if(size == 2){
                try {
                    String firstMCF_CODE =list.get(0).GetFieldValue(1).GetAsString();
                    String SecondM_CODE =list.get(1).GetFieldValue(1).GetAsString();
                    if(firstMCF_CODE.equals(SecondM_CODE)){
                        // Both inner branches do the same work; a mixed flag is only ever set in
                        // the else branch below.
                        if(checkTheMix==false){
                            checkTheMix = false;
                            SaveArrayList();
                            Feature feat = list.get(1);
                            list.clear();
                            list = new ArrayList<Feature>();
                            list.add(feat);
                            CheckPoint=false;
                            m_map.RefreshMapWhenFree();
                        }
                        else{
                            SaveArrayList();
                            Feature feat = list.get(1);
                            list.clear();
                            list = new ArrayList<Feature>();
                            list.add(feat);
                            CheckPoint=false;
                            m_map.RefreshMapWhenFree();
                        }
                    }
                    else{
                        checkTheMix = true;
                        SaveArrayList();
                        Feature feat = list.get(1);
                        list.clear();
                        list = new ArrayList<Feature>();
                        list.add(feat);
                        CheckPoint=false;
                        m_map.RefreshMapWhenFree();
                    }
                } catch (Exception e) {
                }
            }
        }catch(Exception e){

        }

    }
    /**
     * Wraps the pending pair in a SaveLineGonData, appends it to SDArray, and appends the matching
     * flag. The first call for a slot inserts the slot's entries; later calls overwrite the
     * entries at arrayindex.
     */
    public void SaveArrayList(){
        SaveLineGonData  Sd = new SaveLineGonData();
        Sd.SetSaveData(list);
        SDArray.Add(Sd);
        checkTheMixList.add(checkTheMix);
        if(checkfirst == false){
            // Inserting at arrayindex shifts any later entries up one place, and it needs
            // arrayindex to be no larger than the current size.
            sdarrayList.add(arrayindex,SDArray);
            linelistAll.add(arrayindex,lineList);
            booleanList.add(checkTheMixList);
            checkfirst = true;
        }
        else{
            sdarrayList.set(arrayindex, SDArray);
            linelistAll.set(arrayindex,lineList);
            booleanList.set(arrayindex,checkTheMixList);
        }
    }
    /**
     * Writes a polyline feature for every recorded pair of every slot. It returns 1 when nothing
     * is recorded, 0 on success, and -1 on the first exception; features saved before that
     * exception stay written. It runs from LineListSaveSync.doInBackground, and it reuses the
     * fields SDArray and list as loop variables.
     */
    public int CreateLinsListSave(){
        try{
            ArrayList<SaveLineGonData> SaveGonArray =  new ArrayList<SaveLineGonData>();
            ArrayList<Boolean> checkb;
            if(sdarrayList.size()>0){
                for(int h = 0 ;h<sdarrayList.size();h++){
                    SDArray = sdarrayList.get(h);
                    // Flags are read by the same index h as the slot, and by i1 as the pair within
                    // the slot.
                    checkb = booleanList.get(h);
                    for(int i1 = 0 ; i1< SDArray.Size();i1++){
                        ClearLine();
                        list.clear();
                        SaveLineGonData Sd = SDArray.getSaveData(i1);
                        list = Sd.getSaveData();
                        String shpName;
                        // A mixed pair goes to "mix_polyline"; any other pair goes to "<field 1 of
                        // its first point>_polyline".
                        if(checkb.get(i1)==true){

                            shpName="mix_polyline";
                            String PathLayerName = Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/"+shpName+".shp";
                            File TempFile = new File(PathLayerName);

                            // The layer is created only when neither the file in the job folder
                            // nor FunctionClass.isFileExist finds it. Afterwards, the list of
                            // layer names is rebuilt from index onward and saved with setLayers.
                            if(!TempFile.exists() &&  !FunctionClass.isFileExist(shpName +".shp")){
                                FunctionClass.CreateLayer(127, "mix");
                                ArrayList<String> templayerArrayList = new ArrayList<String>();
                                int index =0;
                                // Skips the background map layers, plus one more when this setting
                                // flag is on; for example, 2 background maps with the flag on
                                // start the loop at 3.
                                if(Constants.CurrentSettings.getNaverMapUsed())
                                    index =Constants.CurrentSettings.getBgMapList().size()+1;
                                else
                                    index =Constants.CurrentSettings.getBgMapList().size();
                                for (int m = index; m < MainActivity.map.GetLayerCount(); m++) {
                                    templayerArrayList.add(MainActivity.map.GetLayer(m).GetName());
                                }
                                Constants.CurrentSettings.setLayers(templayerArrayList, true);
                            }
                        }
                        else{
                            shpName = list.get(0).GetFieldValue(1).GetAsString()+"_polyline";
                            String PathLayerName = Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/"+shpName+".shp";
                            File TempFile = new File(PathLayerName);

                            if(!TempFile.exists() &&  !FunctionClass.isFileExist(shpName+".shp")){
                                FunctionClass.CreateLayer(16, list.get(0).GetFieldValue(1).GetAsString());
                                ArrayList<String> templayerArrayList = new ArrayList<String>();
                                int index =0;
                                if(Constants.CurrentSettings.getNaverMapUsed())
                                    index =Constants.CurrentSettings.getBgMapList().size()+1;
                                else
                                    index =Constants.CurrentSettings.getBgMapList().size();
                                for (int m = index; m < MainActivity.map.GetLayerCount(); m++) {
                                    templayerArrayList.add(MainActivity.map.GetLayer(m).GetName());
                                }
                                Constants.CurrentSettings.setLayers(templayerArrayList, true);
                            }
                        }
                        // Assumes the target layer is loaded in the map under the name shpName.
                        int layerindex = m_map.GetMap().GetLayerIndex(shpName);
                        FeatureDataSource featuredatasource = (FeatureDataSource)m_map.GetMap().GetLayer(layerindex).GetDataSet().GetDataSource();
                        DataSet dataset = m_map.GetMap().GetLayer(layerindex).GetDataSet();
                        FeatureDataSet featuredataset = (FeatureDataSet)dataset;
                        // Read before NewFeature, so the new idx is the old count plus one; for
                        // example, 7 existing features give "8".
                        int FeatureCount = featuredataset.GetFeatureCount();
                        // Each start call is matched by a stop call after Save. If anything in
                        // between throws, the method returns -1 before the stop calls run.
                        featuredatasource.StartEdit();
                        featuredatasource.StartEditOperation();
                        Feature SaveFeature = featuredataset.NewFeature();
                        SaveFeature.SetFieldValue(0, new DataString(list.get(0).GetFieldValue(0).GetAsString()+"_line")); // 라인의 name;
                        SaveFeature.SetFieldValue(1, new DataString(list.get(0).GetFieldValue(1).GetAsString()));// it's m_code
                        // Field 2 gets the dotted_line resource, and field 3 gets the new idx; the
                        // other fields up to 16 are copied from the first point.
                        SaveFeature.SetFieldValue(2,new DataString(Podel.getString(R.string.dotted_line)));//feature_ty
                        SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount+1)));//it's idx
                        SaveFeature.SetFieldValue(4, new DataString(list.get(0).GetFieldValue(4).GetAsString()));
                        SaveFeature.SetFieldValue(5, new DataString(list.get(0).GetFieldValue(5).GetAsString()));

                        SaveFeature.SetFieldValue(6, new DataString(list.get(0).GetFieldValue(6).GetAsString()));
                        SaveFeature.SetFieldValue(7, new DataString(list.get(0).GetFieldValue(7).GetAsString()));
                        SaveFeature.SetFieldValue(8, new DataString(list.get(0).GetFieldValue(8).GetAsString()));
                        SaveFeature.SetFieldValue(9, new DataString(list.get(0).GetFieldValue(9).GetAsString()));//x
                        SaveFeature.SetFieldValue(10, new DataString(list.get(0).GetFieldValue(10).GetAsString()));//y
                        SaveFeature.SetFieldValue(11, new DataString(list.get(0).GetFieldValue(11).GetAsString()));
                        SaveFeature.SetFieldValue(12, new DataString(list.get(0).GetFieldValue(12).GetAsString()));
                        SaveFeature.SetFieldValue(13, new DataString(list.get(0).GetFieldValue(13).GetAsString()));
                        SaveFeature.SetFieldValue(14, new DataString(list.get(0).GetFieldValue(14).GetAsString()));
                        SaveFeature.SetFieldValue(15, new DataString(list.get(0).GetFieldValue(15).GetAsString()));
                        SaveFeature.SetFieldValue(16, new DataString(list.get(0).GetFieldValue(16).GetAsString()));

                        // Fields 17 to 24 are copied only when the target has more than 16 fields.
                        // If reading any of them from the first point throws, all eight are set to
                        // empty strings instead.
                        if(featuredataset.GetFieldCount() > 16){
                            try{
                                SaveFeature.SetFieldValue(17, new DataString(list.get(0).GetFieldValue(17).GetAsString()));
                                SaveFeature.SetFieldValue(18, new DataString(list.get(0).GetFieldValue(18).GetAsString()));
                                SaveFeature.SetFieldValue(19, new DataString(list.get(0).GetFieldValue(19).GetAsString()));
                                SaveFeature.SetFieldValue(20, new DataString(list.get(0).GetFieldValue(20).GetAsString()));
                                SaveFeature.SetFieldValue(21, new DataString(list.get(0).GetFieldValue(21).GetAsString()));
                                SaveFeature.SetFieldValue(22, new DataString(list.get(0).GetFieldValue(22).GetAsString()));
                                SaveFeature.SetFieldValue(23, new DataString(list.get(0).GetFieldValue(23).GetAsString()));
                                SaveFeature.SetFieldValue(24, new DataString(list.get(0).GetFieldValue(24).GetAsString()));
                            }catch(Exception e){
                                SaveFeature.SetFieldValue(17, new DataString(""));
                                SaveFeature.SetFieldValue(18, new DataString(""));
                                SaveFeature.SetFieldValue(19, new DataString(""));
                                SaveFeature.SetFieldValue(20, new DataString(""));
                                SaveFeature.SetFieldValue(21, new DataString(""));
                                SaveFeature.SetFieldValue(22, new DataString(""));
                                SaveFeature.SetFieldValue(23, new DataString(""));
                                SaveFeature.SetFieldValue(24, new DataString(""));
                            }
                        }
                        // Only wider targets get the head and tail coordinates, taken from fields
                        // 9 and 10 of each point, and field 16 of each point.
                        if(featuredataset.GetFieldCount() > 25){
                            SaveFeature.SetFieldValue(25, new DataString(list.get(0).GetFieldValue(9).GetAsString()));//head_pt_x
                            SaveFeature.SetFieldValue(26, new DataString(list.get(0).GetFieldValue(10).GetAsString()));//head_pt_y
                            SaveFeature.SetFieldValue(27, new DataString(list.get(1).GetFieldValue(9).GetAsString()));//tail_pt_x
                            SaveFeature.SetFieldValue(28, new DataString(list.get(1).GetFieldValue(10).GetAsString()));//tail_pt_y

                            SaveFeature.SetFieldValue(29, new DataString(list.get(0).GetFieldValue(16).GetAsString()));
                            SaveFeature.SetFieldValue(30, new DataString(list.get(1).GetFieldValue(16).GetAsString()));
                        }
                        Polyline geo = new Polyline(false,true);
                        mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) list.get(0).GetGeometry();
                        // The first point is vertex 0 of part 0 and the second point is vertex 1,
                        // so the line runs from the pair's first point to its second.
                        geo.AddPoint(0, Points.GetX(),Points.GetY() );
                        // GetPointCount(0)-1 is the vertex just added, so each point's Z lands on
                        // its own vertex.
                        geo.SetZ(0,geo.GetPointCount(0)-1, Points.GetZ());

                        Points = (mapwork.swift.geometry.Point) list.get(1).GetGeometry();
                        geo.AddPoint(0, Points.GetX(),Points.GetY() );
                        geo.SetZ(0,geo.GetPointCount(0)-1, Points.GetZ());

                        SaveFeature.SetGeometry(geo);
                        SaveFeature.Save();
                        featuredatasource.StopEditOperation();
                        featuredatasource.StopEdit(true);
                        // Runs once per written line, while list still holds that line's two
                        // endpoints.
                        ChangeInfo();
                    }
                }
            }else{
                return 1;
            }
        }catch(Exception e){
            return -1;
        }
        return 0;
    }
    /**
     * Sets field 2 of each feature in list to the final_points resource. Every iteration edits
     * through the "<field 1 of the first feature>_point" layer. It runs on the background thread,
     * so an error toast is posted with runOnUiThread, and an exception stops the loop.
     */
    public void ChangeInfo(){
        try{
            for(int a=0;a<list.size();a++){
                String shpName = list.get(0).GetFieldValue(1).GetAsString()+"_point";
                int layerindex = m_map.GetMap().GetLayerIndex(shpName);
                FeatureDataSource featuredatasource = (FeatureDataSource)m_map.GetMap().GetLayer(layerindex).GetDataSet().GetDataSource();
                DataSet dataset = m_map.GetMap().GetLayer(layerindex).GetDataSet();
                FeatureDataSet featuredataset = (FeatureDataSet)dataset;
                featuredatasource.StartEdit();
                featuredatasource.StartEditOperation();
                Feature SaveFeature = list.get(a);
                SaveFeature.SetFieldValue(2,new DataString(Podel.getString(R.string.final_points)));
                SaveFeature.Save();
                featuredatasource.StopEditOperation();
                featuredatasource.StopEdit(true);
            }
        }catch(Exception e){
            ((Activity) Podel).runOnUiThread(() -> Toast.makeText(Podel, Podel.getString(R.string.change_attributeinfo_err_msg), 300).show());
        }
    }
    /**
     * Shows a progress dialog on the UI thread, runs CreateLinsListSave in the background, and
     * then reports the outcome and refreshes the map.
     */
    public class LineListSaveSync extends AsyncTask<String,Void,Integer>{
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(Podel, "", Podel.getString(R.string.save_storage));
        }
        @Override
        protected Integer doInBackground(String... params) {
            int result = CreateLinsListSave();
            return result;

        }
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // A result of 1 (nothing recorded) shows no toast, but the map is still refreshed and
            // the dialog is closed.
            if(result==-1){
                Toast.makeText(Podel,  Podel.getString(R.string.create_line_err_msg), 300).show();

            }else if(result==0){
                Toast.makeText(Podel,  Podel.getString(R.string.complete_wiring), 300).show();
            }
            m_map.RefreshMapWhenFree();
            pDlg.dismiss();
        }
    }
    /**
     * Copies the file to save_file in chunks of 1024 bytes; it returns false when file is null or
     * does not exist.
     */
    private boolean copyFile(File file , String save_file){
        boolean result;
        if(file!=null&&file.exists()){
            try {
                FileInputStream fis = new FileInputStream(file);
                FileOutputStream newfos = new FileOutputStream(save_file);
                int readcount=0;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the file; only readcount bytes are written, so a
                // short final chunk is copied exactly.
                while((readcount = fis.read(buffer,0,1024))!=-1){
                    newfos.write(buffer,0,readcount);
                }
                newfos.close();
                fis.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = true;
            }
        }else{
            result = false;
        }
        return result;
    }
    /**
     * Starts a new slot at index in, so the next SaveArrayList inserts entries instead of
     * overwriting. linelistAll is not cleared, so earlier paths keep being drawn.
     */
    public void settingcount(int in){
        arrayindex = in;
        checkfirst = false;
        SDArray = new SaveDataArray();
        list = new ArrayList<Feature>();
        lineList = new ArrayList<mapwork.swift.geometry.Point>();
        checkTheMixList = new ArrayList<Boolean>();
    }
    public void StartLineSync(){
        // AsyncTask.execute must be called from the UI thread, because onPreExecute opens a dialog
        // there.
        new LineListSaveSync().execute();
    }
    public void ClearLine(){
        // Replaces the list instead of clearing it, so a list already stored in linelistAll stays
        // intact.
        lineList = new ArrayList<mapwork.swift.geometry.Point>();
    }
    /**
     * Number of slots recorded so far; CreateLinsListSave returns 1 when this is zero.
     */
    public int getSDArrayList(){
        return sdarrayList.size();
    }
    private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener()
    {
        @Override
        public void onAfterAdd(Layer lyrAdded) {
            // When the added layer is the only layer in the map, the view zooms to its full
            // extent; otherwise the map is just refreshed.
            if ( m_map.GetMap().GetLayerCount() == 1){
                FullViewCommand fullviewCommand = new FullViewCommand();
                fullviewCommand.onCreate(m_map);
                fullviewCommand.excute();
            }else{
                m_map.RefreshMapWhenFree();
            }
        }
    };
}
