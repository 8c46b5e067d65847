package kr.co.belteza.SmartTopo.Road.StationOffset;

import Managed.GeoRoadLib;
import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CRoadMath;
import Unmanaged.CStationInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SpinnerAdapter;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

/**
 * A single onClick handles the station button, the method picker image, and the start and end
 * buttons, switching on the view id.
 */
public class StationOffsetSetting extends Fragment implements View.OnClickListener {

    /**
     * Passed to CustomDialog as the calling screen's tag when a benchmark must be set.
     */
    public static String TAG = "STATIONOFFSET";
    View view;
    TextView txt_roadName;
    Button btn_st, btn_end, btn_StationName, btn_stakeout_select;

    /**
     * Holds the road's ordered point list and the current position; -1 means no station is
     * selected, and SetStation reads DATA_1 as the station name and DATA_4 as its height.
     */
    private StakeOutModule mRoadStakeOutModule;
    String selectedStation = "";
    String selectedElevation = "";
    /**
     * StakeoutMethod holds the localized label of the chosen method; onClick compares it with the
     * station-and-offset string to pick the stakeout branch.
     */
    private String StakeoutPntHeight, StakeoutMethod = "";
    /**
     * Static so the index survives fragment recreation; set by SetStationList, sent as
     * "SelectIndex", and reset to -1 by the end button.
     */
    public static int selectedIndexFromStationInfo = -1;
    /**
     * When true, the end button opens the station list instead of going back, and the flag is
     * cleared on that path.
     */
    public static boolean CheckFromMapControl = false;
    private String offset;
    /**
     * Defaults only; onCreate replaces these with the argument values, which are null for keys the
     * bundle lacks.
     */
    public String RoadName, StationName = "", OffsetValue = "0", ElevationValue = "0", strAddStationGap = "";
    private ViewGroup mViewgroup;

    EditText edt_offset_value, edt_an_height, edt_add_station_value;
    GeoRoadLib mGeoRoad;
    String startstation;
    Context mCtx;
    Spinner spn_method, spn_Offset;
    ImageView btn_Offset_select;
    SpinnerAdapter arr_method, arr_Offset;
    //For Add Station
    ArrayList<StationInfo> m_StnInfo_List = new ArrayList<StationInfo>();
    String ips_StationInterval;
    ArrayList<BasicVO> mDataS_HAlignment;
    ArrayList<BasicVO> mDataS_Logitudinal;
    /**
     * Rows of the add-station file in file order; GetAddStationInfo loads it when empty, and a
     * zero gap on start clears it so the file is read again next time.
     */
    ArrayList<AddStationInfoData> File_StnInfo_List = new ArrayList<AddStationInfoData>();

    /**
     * Static localized label of the offset spinner selection; onClick compares it with the left
     * and right strings to sign the offset.
     */
    public static String OffsetDirection = "";
    LinearLayout ll_Disappear;
    /**
     * True after start was pressed with a nonzero gap; onCreateView then reselects
     * nBeforStationIndex and onResume refills the gap field from doubleBeforStationGap.
     */
    boolean boolCheckAddStation = false;
    int nBeforStationIndex = -1;
    double doubleBeforStationGap = 0;
    /**
     * Set by SetStationInfoFtagment and consumed once by SetAddStationGap, which clears it.
     */
    boolean boolFragmentTAG = false;
    /**
     * Name of the station inserted by SetStakeOutModulePointList, taken from the first field of
     * the add-station string.
     */
    String strRightLeftAddStationName = "";
    GeoEventListener gEventForStakeoutInRoad;
    /**
     * True when a left-right stakeout inserted a point; onCreateView compares the position with
     * nAddStationRightLeft to skip that inserted point, then clears the flag.
     */
    boolean boolAddStationRightLeft = false;
    int nAddStationRightLeft = 0;
    /**
     * Static snapshot of the point list taken when the first view is created, or whenever it is
     * empty; DeleteAddStationInfo restores a clone of it to undo inserted stations.
     */
    public static ArrayList<BasicVO> FristStakeoutList = new ArrayList<BasicVO>();
    boolean boolFristStakeoutList = true;
    EditText edt_elevation;
    /**
     * Last elevation accepted by the station-and-offset start; SetStation shows it when a point's
     * stored height is zero or empty.
     */
    public static double Elevation_Set = 0;
    /**
     * Checked by SetAddStationGap on the return from the station info screen; when false the gap
     * resets to "0" and the flag is set back to true.
     */
    boolean boolCheckAddStationMap = true;

    /**
     * Copies only the five known keys from the caller's bundle into new arguments; onCreate reads
     * four of them, and FragmentTAG is carried but not read here.
     */
    public static StationOffsetSetting newInstance(Bundle tmpbundle) {
        Bundle args = new Bundle();
        args.putString("RoadName", tmpbundle.getString("RoadName"));
        args.putString("StationName", tmpbundle.getString("StationName"));
        args.putString("OffsetValue", tmpbundle.getString("OffsetValue"));
        args.putString("ElevationValue", tmpbundle.getString("ElevationValue"));
        args.putString("FragmentTAG", tmpbundle.getString("FragmentTAG"));
        StationOffsetSetting fragment = new StationOffsetSetting();
        fragment.setArguments(args);
        return fragment;
    }

    public void SetRoadName(String _RoadName) {
        this.RoadName = _RoadName;
    }

    /**
     * Needs the views from InitView, because it writes to edt_elevation and btn_StationName; it
     * also needs a valid index into the module list.
     */
    public void SetStation(int selectedIndex) {
        this.selectedStation = mRoadStakeOutModule.getPointArrayList().get(selectedIndex).getDATA_1();
        this.selectedElevation = mRoadStakeOutModule.getPointArrayList().get(selectedIndex).getDATA_4();
        this.StakeoutPntHeight = mRoadStakeOutModule.getPointArrayList().get(selectedIndex).getDATA_4();
        Log.i("STATION", String.valueOf(selectedIndex));
        Log.i("STATION", this.selectedStation);
        if (!"".equalsIgnoreCase(this.selectedStation)) {
            // Treats the textual forms of zero and empty as "no stored height"; for example DATA_4
            // "0.00" with Elevation_Set 12.5 shows "12.5", while "0.5" is shown as is.
            if (this.selectedElevation.equals("0.0") || this.selectedElevation.equals("0") || this.selectedElevation.equals("") || this.selectedElevation.equals("0.00") || this.selectedElevation.equals("0.000") || this.selectedElevation.equals("0.0000")) {
                this.ElevationValue = String.valueOf(Elevation_Set);
                edt_elevation.setText(this.ElevationValue);
                btn_StationName.setText(this.selectedStation);
            } else {
                this.ElevationValue = this.selectedElevation;
                edt_elevation.setText(this.selectedElevation);
                btn_StationName.setText(this.selectedStation);
            }
        }

        // The module position is updated even when the station name is empty and the fields were
        // left unchanged.
        mRoadStakeOutModule.setPosition(selectedIndex);

    }

    /**
     * With add-station active, the previous gap is restored; otherwise the field resets to "0",
     * except on the return from the station info screen, where it resets only if
     * boolCheckAddStationMap was false.
     */
    public void SetAddStationGap(boolean checkAddStation) {
        if (checkAddStation) {
            edt_add_station_value.setText(String.valueOf(doubleBeforStationGap));
        } else {
            if (boolFragmentTAG) {
                boolFragmentTAG = false;
                if (!boolCheckAddStationMap) {
                    boolCheckAddStationMap = true;
                    edt_add_station_value.setText("0");
                }
            } else {
                edt_add_station_value.setText("0");
            }

        }

    }


    /**
     * Stores the picked index in the static field and the name in StationName; the button text is
     * set from StationName only when the view is first inflated.
     */
    public void SetStationList(ArrayList<BasicVO> stationList, int selectedIndex) {
        selectedIndexFromStationInfo = selectedIndex;
        StationName = stationList.get(selectedIndex).getDATA_1();
    }

    /**
     * The host activity must implement GeoEventListener; the cast throws ClassCastException
     * otherwise.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mGeoRoad = new GeoRoadLib();
        gEventForStakeoutInRoad = (GeoEventListener) activity;
    }

    /**
     * Expects arguments built by newInstance, and sets boolFristStakeoutList so the next
     * onCreateView takes a fresh snapshot of the point list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolFristStakeoutList = true;
        mRoadStakeOutModule = new StakeOutModule();
        this.RoadName = getArguments().getString("RoadName");
        this.StationName = getArguments().getString("StationName");
        this.OffsetValue = getArguments().getString("OffsetValue");
        this.ElevationValue = getArguments().getString("ElevationValue");

    }

    /**
     * The inflated view is kept in a field and returned again on later calls, so InitView and the
     * initial field texts run only once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The snapshot is taken on the first view creation of this instance, or again if the
        // shared list is empty.
        if (boolFristStakeoutList || FristStakeoutList.size() == 0) {
            FristStakeoutList = mRoadStakeOutModule.getPointArrayList();
            boolFristStakeoutList = false;
        }
        if (view == null) {
            mViewgroup = container;
            view = inflater.inflate(R.layout.station_and_offset_definition, container, false);
            InitView();
            btn_StationName.setText(this.StationName);
            edt_offset_value.setText(this.OffsetValue);
            edt_elevation.setText(this.ElevationValue);
            // On API level 16 and lower the header gets a fixed background colour.
            if (Build.VERSION.SDK_INT <= 16) {
                RelativeLayout rll_defHeader = (RelativeLayout) view.findViewById(R.id.ll_defHeader);
                rll_defHeader.setBackgroundColor(Color.parseColor("#CBEEEEFF"));
            }

        }

        // Reselects a station only when the module already has a position; the three cases restore
        // the pre-add-station row, step over an inserted left-right point, or keep the current
        // position.
        if (mRoadStakeOutModule.getPosition() != -1) {
            if (boolCheckAddStation) {
                SetStation(nBeforStationIndex);
            } else if (boolAddStationRightLeft) {
                // An inserted point shifts later rows up by one, so for example
                // nAddStationRightLeft 3 with position 5 selects row 4.
                if (nAddStationRightLeft == mRoadStakeOutModule.getPosition()) {
                    SetStation(nAddStationRightLeft);

                } else if (mRoadStakeOutModule.getPosition() > nAddStationRightLeft) {
                    SetStation(mRoadStakeOutModule.getPosition() - 1);
                } else {
                    SetStation(mRoadStakeOutModule.getPosition());
                }
                boolAddStationRightLeft = false;
            } else {
                SetStation(mRoadStakeOutModule.getPosition());
            }
        }

        return view;
    }

    /**
     * Refreshes the elevation and the global antenna height each time the screen shows; failures
     * while setting these texts are ignored.
     */
    @Override
    public void onResume() {

        try {
            edt_elevation.setText(ElevationValue);
        } catch (Exception e) {
        }

        try {
            edt_an_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        } catch (Exception e) {
        }

        SetAddStationGap(boolCheckAddStation);

        super.onResume();

    }

    /**
     * Binds views first, because SpinnerSetting needs spn_method, spn_Offset and ll_Disappear to
     * exist, then sets the listeners and the default method and direction labels.
     */
    private void InitView() {
        mCtx = getActivity();
        txt_roadName = (TextView) view.findViewById(R.id.txt_roadName);

        spn_method = (Spinner) view.findViewById(R.id.spn_method);
        edt_an_height = (EditText) view.findViewById(R.id.edt_an_height);


        btn_StationName = (Button) view.findViewById(R.id.btn_StationName);
        edt_add_station_value = (EditText) view.findViewById(R.id.edt_add_station_value);
        spn_Offset = (Spinner) view.findViewById(R.id.spn_Offset);
        btn_Offset_select = (ImageView) view.findViewById(R.id.btn_Offset_select);

        edt_offset_value = (EditText) view.findViewById(R.id.edt_offset_value);
        edt_elevation = (EditText) view.findViewById(R.id.edt_elevation);
        btn_st = (Button) view.findViewById(R.id.btn_st);
        btn_end = (Button) view.findViewById(R.id.btn_end);
        ll_Disappear = (LinearLayout) view.findViewById(R.id.ll_Disappear);
        SpinnerSetting();

        txt_roadName.setText(this.RoadName);
        btn_StationName.setOnClickListener(this);
        btn_Offset_select.setOnClickListener(this);
        btn_st.setOnClickListener(this);
        btn_end.setOnClickListener(this);
        edt_an_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        // These defaults hold until the spinner selection listeners replace them with the label of
        // the selected row.
        StakeoutMethod = getString(R.string.load_map_station_and_offset);
        OffsetDirection = getString(R.string.LEFT);
    }

    /**
     * The list order sets the positions the listeners test: method 0 is station-and-offset and 1
     * is position-on-road; offset 0 is right, 1 is left and 2 is left-right.
     */
    private void SpinnerSetting() {

        ArrayList<String> StakeoutMethodlist = new ArrayList<String>();
        StakeoutMethodlist.add(getResources().getString(R.string.load_map_station_and_offset));
        StakeoutMethodlist.add(getResources().getString(R.string.load_map_position_on_road));

        ArrayList<String> OffsetDirectionlist = new ArrayList<String>();
        OffsetDirectionlist.add(getResources().getString(R.string.load_map_right));
        OffsetDirectionlist.add(getResources().getString(R.string.load_map_left));
        OffsetDirectionlist.add(getResources().getString(R.string.load_map_left_right));


        arr_method = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, StakeoutMethodlist, 3);
        arr_method.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        arr_Offset = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, OffsetDirectionlist, 2);
        arr_Offset.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spn_method.setAdapter(arr_method);
        spn_Offset.setAdapter(arr_Offset);

        spn_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Position-on-road hides ll_Disappear; onClick then skips the offset, elevation
                // and station checks for that method.
                if (position == 1) {
                    ll_Disappear.setVisibility(View.GONE);
                    StakeoutMethod = getResources().getString(R.string.load_map_position_on_road);
                } else {
                    ll_Disappear.setVisibility(View.VISIBLE);
                    StakeoutMethod = getResources().getString(R.string.load_map_station_and_offset);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }

        });
        spn_Offset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {

                // Any position other than 1 or 2 falls back to the right label.
                if (position == 1) {

                    OffsetDirection = getResources().getString(R.string.load_map_left);
                } else if (position == 2) {
                    OffsetDirection = getResources().getString(R.string.load_map_left_right);

                } else {

                    OffsetDirection = getResources().getString(R.string.load_map_right);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Returns true only when the map has a layer named "RefMP_point"; total-station stakeout needs
     * it and shows the benchmark dialog when it is absent.
     */
    public boolean CheckMPBPLayer() {
        boolean CheckLayer = false;

        if ((MainActivity.map.GetLayerIndex("RefMP_point")) != -1) {
            CheckLayer = true;
        }
        return CheckLayer;
    }

    /**
     * Every failed check shows a toast and breaks out of the switch, so no later step or fragment
     * change runs.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        Toast t;
        switch (v.getId()) {
            case R.id.btn_StationName:
                MoveToStationInfoActivity();
                break;
            case R.id.btn_Offset_select:
                // The image next to the method opens the method spinner's dropdown.
                spn_method.performClick();
                break;
            case R.id.btn_st:

                String Types = "";
                Constants.CheckRoadType = false;
                String strAddStationInfo = "";

                // The antenna height is saved to the global settings before any other step; text
                // that does not parse aborts the start.
                try {
                    Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_an_height.getText().toString()), true);
                } catch (Exception e) {
                    t = Toast.makeText(mCtx, R.string.antennacorrect, Toast.LENGTH_SHORT);
                    t.show();
                    break;
                }

                // Left prefixes a minus sign to the typed text, so "2.5" becomes "-2.5"; right
                // keeps it; left-right keeps it unsigned and marks Types as "+-".
                if (getResources().getString(R.string.load_map_left).equalsIgnoreCase(OffsetDirection)) {
                    offset = "-" + edt_offset_value.getText().toString();
                } else if (getResources().getString(R.string.load_map_right).equalsIgnoreCase(OffsetDirection)) {
                    offset = edt_offset_value.getText().toString();
                } else {
                    offset = edt_offset_value.getText().toString();
                    Types = "+-";
                }

                String strTmpAddStationGap = edt_add_station_value.getText().toString();
                // Zero is detected by removing dots before parsing, so "0.00" becomes "000" and
                // counts as zero, while "0.5" becomes "05" and does not.
                if (strTmpAddStationGap.equals("") || strTmpAddStationGap.equals("0") || Double.parseDouble(strTmpAddStationGap.replace(".", "")) == 0) {
                    // A zero gap switches add-station mode off and clears the loaded file rows.
                    if (File_StnInfo_List != null)
                        File_StnInfo_List.clear();

                    boolCheckAddStation = false;
                    doubleBeforStationGap = 0;
                    boolAddStationRightLeft = false;
                } else {
                    // The current position is kept so onCreateView can return to it, because
                    // GetAddStationInfo moves the module position to the matched row.
                    boolCheckAddStation = true;
                    doubleBeforStationGap = Double.parseDouble(strTmpAddStationGap);
                    nBeforStationIndex = mRoadStakeOutModule.getPosition();
                    strAddStationInfo = GetAddStationInfo();

                    // Only a left-right stakeout with a computed station inserts it into the point
                    // list; "end" or an empty result leaves the list unchanged.
                    if (Types.equals("+-") && !strAddStationInfo.equals("end") && !strAddStationInfo.equals("")) {
                        boolAddStationRightLeft = true;
                        SetStakeOutModulePointList(strAddStationInfo);
                    } else {
                        boolAddStationRightLeft = false;
                    }

                }
                // "end" means the station plus the gap reaches the end of the alignment, so
                // stakeout does not start.
                if (strAddStationInfo.equals("end")) {
                    t = Toast.makeText(mCtx, getString(R.string.line_stakeout_add_station_end_err_msg), Toast.LENGTH_SHORT);
                    t.show();
                    break;
                }
                // An empty offset is sent as "0.0".
                if ("".equals(offset)) {
                    offset = "0.0";
                }

                StakeoutPntHeight = edt_elevation.getText().toString();

                // The station-and-offset branch limits antenna height and offset to 1000 and
                // elevation to 10000; text that does not parse gets the same message as a value
                // over the limit.
                if (getResources().getString(R.string.load_map_station_and_offset).equalsIgnoreCase(StakeoutMethod)) {
                    try {
                        if (Double.valueOf(edt_an_height.getText().toString()) > 1000) {
                            t = Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT);
                            t.show();
                            break;
                        }
                    } catch (Exception e) {
                        t = Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT);
                        t.show();
                        break;
                    }

                    try {
                        if (Double.valueOf(edt_offset_value.getText().toString()) > 1000) {
                            t = Toast.makeText(mCtx, R.string.Road_Station_offset_message, Toast.LENGTH_SHORT);
                            t.show();
                            break;
                        }
                    } catch (Exception e) {
                        t = Toast.makeText(mCtx, R.string.Road_Station_offset_message, Toast.LENGTH_SHORT);
                        t.show();
                        break;
                    }

                    try {
                        if (Double.valueOf(edt_elevation.getText().toString()) > 10000) {
                            t = Toast.makeText(mCtx, R.string.Road_Station_hig_message, Toast.LENGTH_SHORT);
                            t.show();
                            break;
                        }
                    } catch (Exception e) {
                        t = Toast.makeText(mCtx, R.string.Road_Station_hig_message, Toast.LENGTH_SHORT);
                        t.show();
                        break;
                    }

                    // The elevation is stored statically before the empty checks, so later points
                    // with no height show this value.
                    Elevation_Set = Double.valueOf(StakeoutPntHeight);

                    // The station name and the offset text must not be empty, and then the
                    // elevation must not be empty, before the map fragment is opened.
                    if ("".equalsIgnoreCase(btn_StationName.getText().toString()) || "".equalsIgnoreCase(edt_offset_value.getText().toString())) {
                        t = Toast.makeText(mCtx, R.string.stnNoffsetVal, Toast.LENGTH_SHORT);
                        t.show();

                    } else if ("".equalsIgnoreCase(edt_elevation.getText().toString())) {
                        t = Toast.makeText(mCtx, R.string.designedHeight, Toast.LENGTH_SHORT);
                        t.show();
                    } else {
                        // The map fragment receives the module itself plus the signed offset,
                        // height, add-station string and Types.
                        bundle = new Bundle();
                        bundle.putString("TYPE", "stakeout");
                        bundle.putString("selectTYPE", "stnNoffset");
                        bundle.putSerializable("StakeOutModule", mRoadStakeOutModule);
                        bundle.putInt("SelectIndex", selectedIndexFromStationInfo);
                        bundle.putString("RoadName", RoadName);
                        bundle.putString("Offset", offset);
                        bundle.putString("StakeoutPntHeight", StakeoutPntHeight);
                        //AddStation관련추가 start
                        bundle.putString("AddStationInfo", strAddStationInfo);
                        bundle.putString("Types", Types);
                        //AddStation관련추가 end
                        if (Constants.isTotalStation) {
                            if (CheckMPBPLayer()) {
                                MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(bundle), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
                            } else {
                                Toast.makeText(getActivity(), R.string.NEED_benchmark, Toast.LENGTH_SHORT).show();
                                CustomDialog cd = new CustomDialog(mCtx, R.style.cust_dialog, 31, getResources().getString(R.string.BenchMark_Set), TAG);
                                cd.show();
                            }
                        } else {
                            MainActivity.ReplaceFragment(RoadMapControl.newInstance(bundle), true, "ROADMAPCONTROL", 0, 0);
                        }
                    }
                } else {
                    // The position-on-road branch checks only the antenna height, ignores the
                    // elevation, and sets CheckRoadType before loading the road line.
                    try {
                        if (Double.valueOf(edt_an_height.getText().toString()) > 1000) {
                            t = Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT);
                            t.show();
                            break;
                        }
                    } catch (Exception e) {
                        t = Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT);
                        t.show();
                        break;
                    }

                    bundle = new Bundle();
                    bundle.putString("TYPE", "stakeout");
                    bundle.putString("selectTYPE", "onroad");
                    bundle.putSerializable("StakeOutModule", mRoadStakeOutModule);
                    bundle.putString("RoadName", RoadName);
                    bundle.putString("Offset", offset);
                    Constants.CheckRoadType = true;
                    FunctionClass.getLineRoad(RoadName);
                    if (Constants.isTotalStation) {
                        if (CheckMPBPLayer()) {
                            MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(bundle), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
                        } else {
                            Toast.makeText(getActivity(), R.string.NEED_benchmark, Toast.LENGTH_SHORT).show();
                            CustomDialog cd = new CustomDialog(mCtx, R.style.cust_dialog, 31, getResources().getString(R.string.BenchMark_Set), TAG);
                            cd.show();
                        }
                    } else {
                        MainActivity.ReplaceFragment(RoadMapControl.newInstance(bundle), true, "ROADMAPCONTROL", 0, 0);
                    }
                }

                break;
            // Saves the field texts, leaves the screen, then clears the station name and the
            // static index so the next screen starts unselected.
            case R.id.btn_end:
                WhenFragmentFinished();
                StationName = "";
                selectedIndexFromStationInfo = -1;
                break;

        }
    }

    /**
     * The kept view must leave its parent here, because a view still attached to one parent cannot
     * be returned again by onCreateView and added to another.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewgroup.removeView((View) view.getParent());
        ((ViewGroup) view.getParent()).removeView(view);
    }


    /**
     * Saves the field texts so they are shown again on return. An empty offset is sent as zero;
     * other text must parse as a number, or parseDouble throws.
     */
    private void MoveToStationInfoActivity() {
        StationName = btn_StationName.getText().toString();
        OffsetValue = edt_offset_value.getText().toString();
        ElevationValue = edt_elevation.getText().toString();

        Bundle tmpbundle = new Bundle();
        tmpbundle.putDouble("SetOffset", "".equals(OffsetValue) ? 0 : Double.parseDouble(OffsetValue));
        tmpbundle.putString("SetHeight", ElevationValue);
        // CallType "StnSelect" and SetLeftRight false are sent with the module to the station info
        // screen.
        tmpbundle.putString("CallType", "StnSelect");
        tmpbundle.putString("RoadName", RoadName);
        tmpbundle.putSerializable("MODULE", mRoadStakeOutModule);
        tmpbundle.putBoolean("SetLeftRight", false);

        MainActivity.ReplaceFragment(StationInfoFragment.newInstance(tmpbundle), true, StationInfoFragment.TAG, 0, 0);

    }// end of MoveToStationInfoActivity() method

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Saves the field texts so a later view shows them; CheckFromMapControl decides between going
     * back and opening the station list.
     */
    private void WhenFragmentFinished() {
        StationName = btn_StationName.getText().toString();
        OffsetValue = edt_offset_value.getText().toString();
        ElevationValue = edt_elevation.getText().toString();

        if (!CheckFromMapControl) {
            getActivity().onBackPressed();
        } else {
            CheckFromMapControl = false;
            MainActivity.ReplaceFragment(StationListFragment.newInstance(true), true, StationListFragment.TAG, 0, 0);
        }
    }//end of WhenFragmentFinished() method

    //------------Add Station 관련 Start-----------------------------------------

    public String GetAddStationInfo() {
        // Target is the selected station with "+" removed plus the gap, for example "1+250" and 20
        // giving 1250 + 20 = 1270; any exception is caught and an empty result is returned.
        String strResult = "";
        try {
            if (File_StnInfo_List.size() <= 0) {
                FileReaderAddStationInfo();
            }
            double addStn = Double.valueOf(selectedStation.replace("+", "")) + Double.valueOf(edt_add_station_value.getText().toString());

            CStationInfo csi = null;

            // The scan starts at the current module position, so it assumes file rows and point
            // list rows share indexes.
            for (int i = mRoadStakeOutModule.getPosition(); i < File_StnInfo_List.size(); i++) {
                csi = null;
                // Reaching or passing the last row's station on an "End" row marks the result
                // "end" and yields no coordinate.
                if (addStn >= File_StnInfo_List.get(File_StnInfo_List.size() - 1).getStation() && File_StnInfo_List.get(i).getType().equalsIgnoreCase("End")) {
                    strResult = "end";
                } else {
                    // A target strictly inside row i's span, or equal to its station, is computed
                    // from row i; StationInfoType returns null for unknown row types, so the scan
                    // goes on.
                    if (addStn > File_StnInfo_List.get(i).getStation() && addStn < File_StnInfo_List.get(i + 1).getStation()) {
                        csi = StationInfoType(i, addStn, 0, 0);
                    } else if (addStn == File_StnInfo_List.get(i).getStation()) {
                        csi = StationInfoType(i, addStn, 0, 0);
                    }
                }

                if (csi != null) {
                    StationInfo si = new StationInfo(csi);

                    String strAddStationName = GetStationName(si.Station);
                    String strAddStation_X = String.valueOf(si.Position.N);
                    String strAddStation_Y = String.valueOf(si.Position.E);
                    String strAddStation_Z = String.valueOf(si.Position.Z);

                    // Fields are joined with "_" as name, N, E, Z, row index, azimuth and road
                    // width; SetStakeOutModulePointList splits them in that order.
                    strResult = strAddStationName + "_" + strAddStation_X + "_" + strAddStation_Y + "_" + strAddStation_Z + "_" + i + "_" + si.Azimuth + "_" + File_StnInfo_List.get(i).getRoadWidth();
                    mRoadStakeOutModule.setPosition(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }// end of GetAddStationInfo() method

    //선형별 추가 측점 정보 취득
    public CStationInfo StationInfoType(int addindex, double addStn, double addOffset, double addHeight) {
        // GetRoadType reads DATA_7 of the point list at the same index to choose the circle-based
        // form (1) or the parabola form (any other value).
        CStationInfo returnVal = null;
        AddStationInfoData preStn = File_StnInfo_List.get(addindex);
        AddStationInfoData nextStn = File_StnInfo_List.get(addindex + 1);
        int nRoadType = GetRoadType(addindex);

        String strCalType = "";

        // The calculation type comes from the row types: equal types map directly, BC, BTC and EC
        // rows use the previous row, ETC uses the next row, and pairs such as Curve followed by EC
        // are named explicitly; unmatched pairs leave it empty and the method returns null.
        if (preStn.getType().equals(nextStn.getType())) {
            strCalType = getAddStationCalType(preStn.getType());
        } else if (preStn.getType().equalsIgnoreCase("BC") || preStn.getType().equalsIgnoreCase("BTC")) {
            preStn = File_StnInfo_List.get(addindex - 1);
            strCalType = getAddStationCalType(preStn.getType());
        } else if (preStn.getType().equalsIgnoreCase("EC")) {
            preStn = File_StnInfo_List.get(addindex - 1);
            strCalType = getAddStationCalType(preStn.getType());
        } else if (preStn.getType().equalsIgnoreCase("ETC")) {
            strCalType = getAddStationCalType(File_StnInfo_List.get(addindex + 1).getType());
        } else if (preStn.getType().equalsIgnoreCase("start")) {
            strCalType = "Line";
        } else if (preStn.getType().equalsIgnoreCase("Line") && nextStn.getType().equalsIgnoreCase("End")) {
            strCalType = "Line";
        } else if (preStn.getType().equalsIgnoreCase("Curve") && nextStn.getType().equalsIgnoreCase("EC")) {
            strCalType = "Curve";
        } else if (preStn.getType().equalsIgnoreCase("Curve") && nextStn.getType().equalsIgnoreCase("ETC")) {
            strCalType = "Curve";
        } else if (preStn.getType().equalsIgnoreCase("Out_Clo") && nextStn.getType().equalsIgnoreCase("ETC")) {
            strCalType = "Line";
        } else if (preStn.getType().equalsIgnoreCase("In_Clo") && nextStn.getType().equalsIgnoreCase("BC")) {
            strCalType = "In_Clo";
        }

        double dist = 0;
        if (strCalType.equalsIgnoreCase("start") || strCalType.equalsIgnoreCase("BTC") || strCalType.equalsIgnoreCase("BC") || strCalType.equalsIgnoreCase("EC") || strCalType.equalsIgnoreCase("ETC")) {
            // Line distance is the target minus the row's station, for example 1270 - 1200 = 70.
            dist = addStn - preStn.getStation();
        } else if (strCalType.equalsIgnoreCase("Line")) {
            dist = addStn - preStn.getStation();
        } else if (strCalType.equalsIgnoreCase("Out_Clo")) {
            double addGap = Double.parseDouble(edt_add_station_value.getText().toString());
            double tmppreStnPara3 = preStn.getPara_3();
            // Out_Clo distance is counted back from para_3, for example para_3 60, row station
            // 1250 and target 1270 give 60 - 20 = 40.
            dist = tmppreStnPara3 - (addStn - preStn.getStation());
        } else {
            // Curve, In_Clo and unmatched types measure the distance from para_3 rather than from
            // the row's station.
            dist = addStn - preStn.getPara_3();
        }

        if (strCalType.equalsIgnoreCase("Line")) {
            CCoordinate tmpPre = new CCoordinate(preStn.getPosition_N(), preStn.getPosition_E(), preStn.getPosition_Z());
            CCoordinate tmpNext = new CCoordinate(nextStn.getPosition_N(), nextStn.getPosition_E(), nextStn.getPosition_Z());
            returnVal = GetStationsLine(tmpPre, tmpNext, dist, addStn);

        } else if (strCalType.equalsIgnoreCase("Curve")) {
            // Non-1 road types use the parabola-curve routine with radius, curve length, angle,
            // tangent and starting azimuth from para_1, para_2, para_4, para_5 and para_6; type 1
            // uses the circle centre.
            if (nRoadType != 1) {
                CCoordinate tmpBC = new CCoordinate(preStn.getNextposition_N(), preStn.getNextposition_E(), preStn.getNextposition_Z());
                double R = preStn.getPara_1();
                double CL = preStn.getPara_2();
                double Ia = preStn.getPara_4();
                double T = preStn.getPara_5();
                double Azimuth = preStn.getPara_6();

                int Direction = (int) preStn.getDirection();
                double Interval = Double.parseDouble(edt_add_station_value.getText().toString());

                returnVal = GetStationsParabolaCurve(tmpBC, Interval, R, CL, Ia, Azimuth, T, Direction, dist, addStn);

            } else {
                CCoordinate tmpPre = new CCoordinate(preStn.getNextposition_N(), preStn.getNextposition_E(), preStn.getNextposition_Z());
                CCoordinate tmpNext = new CCoordinate(preStn.getCirclecenter_N(), preStn.getCirclecenter_E(), preStn.getCirclecenter_Z());
                double R = preStn.getPara_1();
                double CL = preStn.getPara_2();
                double Direction = preStn.getDirection();

                returnVal = GetStationsCurve(tmpPre, tmpNext, R, CL, (int) Direction, dist, addStn);

            }
        } else if (strCalType.equalsIgnoreCase("In_Clo")) {
            // In_Clo with type 1 starts from the circle centre toward the next position; other
            // types use the parabola transition with para_1 as length and para_2 as radius.
            if (nRoadType != 1) {

                CCoordinate tmpBC = new CCoordinate(preStn.getNextposition_N(), preStn.getNextposition_E(), preStn.getNextposition_Z());
                double L = preStn.getPara_1();
                double R = preStn.getPara_2();
                double X1 = preStn.getPara_4();
                double Azimuth = preStn.getPara_6();

                int Direction = (int) preStn.getDirection();
                double Interval = Double.parseDouble(edt_add_station_value.getText().toString());

                returnVal = GetStationsParabola_In(tmpBC, Interval, L, R, X1, Azimuth, Direction, dist, addStn);
            } else {
                CCoordinate tmpPre = new CCoordinate(preStn.getCirclecenter_N(), preStn.getCirclecenter_E(), preStn.getCirclecenter_Z());
                CCoordinate tmpNext = new CCoordinate(preStn.getNextposition_N(), preStn.getNextposition_E(), preStn.getNextposition_Z());
                double L1 = preStn.getPara_1();
                double A1 = preStn.getPara_2();
                double Direction = preStn.getDirection();

                returnVal = GetStationsClothoid_In(tmpPre, tmpNext, L1, A1, (int) Direction, dist, addStn);
            }

        } else if (strCalType.equalsIgnoreCase("Out_Clo")) {
            // Out_Clo with type 1 measures from the row's circle centre toward the next row's next
            // position.
            if (nRoadType != 1) {
                CCoordinate tmpETC = new CCoordinate(preStn.getNextposition_N(), preStn.getNextposition_E(), preStn.getNextposition_Z());
                double L = preStn.getPara_1();
                double R = preStn.getPara_2();
                double X1 = preStn.getPara_4();
                double Azimuth = preStn.getPara_6();

                int Direction = (int) preStn.getDirection();
                double Interval = Double.parseDouble(edt_add_station_value.getText().toString());

                returnVal = GetStationsParabola_Out(tmpETC, Interval, L, R, X1, Azimuth, Direction, dist, addStn);
            } else {
                CCoordinate tmpPre = new CCoordinate(preStn.getCirclecenter_N(), preStn.getCirclecenter_E(), preStn.getCirclecenter_Z());
                CCoordinate tmpNext = new CCoordinate(nextStn.getNextposition_N(), nextStn.getNextposition_E(), nextStn.getNextposition_Z());
                double L1 = preStn.getPara_1();
                double A1 = preStn.getPara_2();
                double Direction = preStn.getDirection();

                returnVal = GetStationsClothoid_Out(tmpPre, tmpNext, L1, A1, (int) Direction, dist, addStn);
            }
        }

        // The offset step runs only for a positive offset; GetAddStationInfo passes zero, so its
        // stations stay on the centre line.
        if (addOffset > 0) {
            Point2d startPnt = new Point2d(returnVal.GetPosition().GetN(), returnVal.GetPosition().GetE());
            double startAzimuth = returnVal.GetAzimuth();
            Point2d endPnt = new Point2d(nextStn.getPosition_N(), nextStn.getPosition_E());
            Point2d finalPnt = GetRoadOffsetAzimuth(startPnt, startAzimuth, addOffset);
            CCoordinate tmp = new CCoordinate(finalPnt.x, finalPnt.y, addHeight);
            returnVal.SetPosition(tmp);
        }
        return returnVal;
    }//end of StationInfoType() method

    /**
     * Builds the path as job directory / opened job / road name plus the add-station file name and
     * ".txt", and replaces the list contents with the rows read.
     */
    public void FileReaderAddStationInfo() {
        BufferedReader fileReader = null;
        AddStationInfoData addFileStationInfo = null;
        String line = "";
        String[] arrayFileStationInfo = null;
        if (File_StnInfo_List != null && File_StnInfo_List.size() > 0)
            File_StnInfo_List.clear();
        else
            File_StnInfo_List = new ArrayList<AddStationInfoData>();

        String txtPath = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + RoadName + Constants.AddStationInfoFileName + ".txt";
        try {
            fileReader = new BufferedReader(new FileReader(txtPath));
            line = fileReader.readLine();
            while (line != null) {
                addFileStationInfo = new AddStationInfoData();
                // Lines without a comma are skipped; each kept line needs 22 fields: station,
                // position N E Z, circle centre N E Z, next position N E Z, para_1 to para_6,
                // direction, azimuth, vertical slope, road width, station name and type.
                if (line.contains(",")) {
                    arrayFileStationInfo = line.split(",");
                    addFileStationInfo.setStation(Double.parseDouble(arrayFileStationInfo[0]));
                    addFileStationInfo.setPosition_N(Double.parseDouble(arrayFileStationInfo[1]));
                    addFileStationInfo.setPosition_E(Double.parseDouble(arrayFileStationInfo[2]));
                    addFileStationInfo.setPosition_Z(Double.parseDouble(arrayFileStationInfo[3]));
                    addFileStationInfo.setCirclecenter_N(Double.parseDouble(arrayFileStationInfo[4]));
                    addFileStationInfo.setCirclecenter_E(Double.parseDouble(arrayFileStationInfo[5]));
                    addFileStationInfo.setCirclecenter_Z(Double.parseDouble(arrayFileStationInfo[6]));
                    addFileStationInfo.setNextposition_N(Double.parseDouble(arrayFileStationInfo[7]));
                    addFileStationInfo.setNextposition_E(Double.parseDouble(arrayFileStationInfo[8]));
                    addFileStationInfo.setNextposition_Z(Double.parseDouble(arrayFileStationInfo[9]));
                    addFileStationInfo.setPara_1(Double.parseDouble(arrayFileStationInfo[10]));
                    addFileStationInfo.setPara_2(Double.parseDouble(arrayFileStationInfo[11]));
                    addFileStationInfo.setPara_3(Double.parseDouble(arrayFileStationInfo[12]));
                    addFileStationInfo.setPara_4(Double.parseDouble(arrayFileStationInfo[13]));
                    addFileStationInfo.setPara_5(Double.parseDouble(arrayFileStationInfo[14]));
                    addFileStationInfo.setPara_6(Double.parseDouble(arrayFileStationInfo[15]));
                    addFileStationInfo.setDirection(Double.parseDouble(arrayFileStationInfo[16]));
                    addFileStationInfo.setAzimuth(Double.parseDouble(arrayFileStationInfo[17]));
                    addFileStationInfo.setVerticalSlope(Double.parseDouble(arrayFileStationInfo[18]));
                    addFileStationInfo.setRoadWidth(Double.parseDouble(arrayFileStationInfo[19]));
                    addFileStationInfo.setStationName(arrayFileStationInfo[20]);
                    addFileStationInfo.setType(arrayFileStationInfo[21]);
                    File_StnInfo_List.add(addFileStationInfo);
                }
                line = fileReader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }// end of FileReaderAddStationInfo() method

    /**
     * Accepts only the four segment names, ignoring case, and returns their canonical spelling;
     * any other name, such as "BC", gives an empty string.
     */
    public String getAddStationCalType(String TypeName) {
        String strResult = "";
        if (TypeName.equalsIgnoreCase("Line")) {
            strResult = "Line";
        } else if (TypeName.equalsIgnoreCase("Curve")) {
            strResult = "Curve";
        } else if (TypeName.equalsIgnoreCase("In_Clo")) {
            strResult = "In_Clo";
        } else if (TypeName.equalsIgnoreCase("Out_Clo")) {
            strResult = "Out_Clo";
        }
        return strResult;
    }

    /**
     * Moves length along the unit vector from start to end, then offset along a perpendicular;
     * coincident points or a zero x component return a NaN point, because the perpendicular
     * formula divides by the x component.
     */
    public Point2d GetRoadOffsetCoordinate(Point2d startPnt, Point2d endPnt, double length, double offset) {
        Vector2d v1 = startPnt.ToVector(endPnt);
        if (v1.x == 0 && v1.y == 0) {
            return new Point2d(Double.NaN, Double.NaN);
        } else if (v1.x == 0) {
            Vector2d v2 = new Vector2d(1, 0);
            return new Point2d(Double.NaN, Double.NaN);
        } else {

            double l1 = v1.GetLength();
            Vector2d v11 = new Vector2d(v1.x / l1, v1.y / l1);
            Point2d Target = new Point2d(startPnt.x + v11.x * length, startPnt.y + v11.y * length);

            double x = 1 / (Math.sqrt(1 + Math.pow(v11.y / v11.x, 2)));
            double y = -x * v11.y / v11.x;
            Vector2d PerpenVector = new Vector2d(y, x);
            // The perpendicular is flipped when its cross product with the direction is negative,
            // so positive offsets always fall on the same side of the line.
            if (PerpenVector.crossProduct(v11) < 0) {
                PerpenVector = new Vector2d(-y, -x);
            }
            return new Point2d(Target.x + PerpenVector.x * offset, Target.y + PerpenVector.y * offset);
        }
    }

    /**
     * v1 is a unit vector perpendicular to v2, since their dot product cos·sin - sin·cos is zero;
     * its sign is chosen so that negative and positive offsets land on opposite sides, and the
     * point moves by the absolute offset.
     */
    public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth, double offset) {
        Point2d target = new Point2d();
        Vector2d v1 = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));
        double angle = Math.PI / 2 - azimuth;
        Vector2d v2 = new Vector2d(Math.cos(angle), Math.sin(angle));

        if (offset < 0) {
            if (v2.crossProduct(v1) < 0) {
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        } else {
            if (v2.crossProduct(v1) > 0) {
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        }
        target.x = startPnt.x + v1.x * Math.abs(offset);
        target.y = startPnt.y + v1.y * Math.abs(offset);
        return target;
    }

    /**
     * Rounds to the nearest integer and adds back the signed remainder, so 1270.25 gives
     * "1+270.25" and 1270.75 rounds to 1271 with -0.25, also giving "1+270.75"; "000.###" pads
     * three integer digits, so 1005 gives "1+005".
     */
    public static String GetStationName(double dStnNo) {
        int nStnNo = Integer.parseInt(String.valueOf(Math.round(dStnNo)));
        double dDecimal = dStnNo - nStnNo;
        int nPre = nStnNo / 1000;
        int nPost = nStnNo % 1000;

        String pattern = "000.###";
        DecimalFormat dformat = new DecimalFormat(pattern);

        return Integer.toString(nPre) + "+" + dformat.format((Math.abs(nPost + dDecimal)));
    }

    /**
     * Evaluates the clothoid coordinate series truncated after the sixth-power terms and writes x
     * and y into the OutDouble holders.
     */
    private void ComputeDisplacement(double l, double r, OutDouble x, OutDouble y) {
        x.setValue((1 - Math.pow(l, 2) / (40 * Math.pow(r, 2)) + Math.pow(l, 4) / (3456 * Math.pow(r, 4)) - Math.pow(l, 6) / (599040 * Math.pow(r, 6))) * l);
        y.setValue(((Math.pow(l, 2) / (6 * r)) * (1 - (Math.pow(l, 2) / (56 * Math.pow(r, 2))) + (Math.pow(l, 4) / (7040 * Math.pow(r, 4))) - ((Math.pow(l, 6) / (1612800 * Math.pow(r, 6)))))));
    }

    /*The CStationInfo.Line Function is used to determine the coordinate on the road a specified distance
	from the starting point in the first object, in the direction of the ending point in the second object.
	The distance needs to be negative if the point is behind the start point.
	For example, if you wanted to find a point half way between start and end it the distance would equal
	GetDistance(startCoord, endCoord)/2.
	Alternatively if you wanted 5 meters back from the startpoint, dist would be set to -5. */
    public CStationInfo GetStationsLine(CCoordinate startPnt, CCoordinate endPnt, double dist, double Stn) {
        double length = CRoadMath.GetDistance(startPnt, endPnt);
        double azimuth = CRoadMath.GetAzimuth(startPnt, endPnt);
        CCoordinate position = CRoadMath.GetCoordinate(startPnt, azimuth, dist);

        CStationInfo stnInfo = new CStationInfo(position, Stn, azimuth, UserObject.Constants.StationType.Line);

        return stnInfo;

    }

    /**
     * Works on a unit clothoid: l is the distance, rounded to four decimals, divided by A1, and r
     * = 1/l; the series result is scaled back by A1, for example distance 20 and A1 40 give l 0.5,
     * r 2 and tangent angle t 0.125 rad.
     */
    public CStationInfo GetStationsClothoid_In(CCoordinate BTC, CCoordinate IP2, double L1, double A1, int direction, double dist, double Stn) {

        double V_BTCip2 = CRoadMath.GetAzimuth(BTC, IP2);

        double l = Double.parseDouble(String.format("%.4f", dist)) / A1;
        double r = 1 / l;

        OutDouble x = new OutDouble(0.0);
        OutDouble y = new OutDouble(0.0);

        ComputeDisplacement(l, r, x, y);
        double X = x.getValue() * A1;
        double Y = y.getValue() * A1;

        // X is laid along the BTC-to-IP2 tangent, then Y is laid at a right angle whose side is
        // chosen by direction (+1 or -1).
        CCoordinate T = CRoadMath.GetCoordinate(BTC, V_BTCip2, X);
        CCoordinate U = CRoadMath.GetCoordinate(T, direction * (Math.PI / 2) + V_BTCip2, Y);

        double t = l / (2 * r);

        double azimuth = V_BTCip2 + direction * t;

        CStationInfo stnInfo = new CStationInfo(U, Stn, azimuth, UserObject.Constants.StationType.In_Clo, BTC, IP2, L1, A1, A1, direction);

        return stnInfo;

    }

    /**
     * Mirrors the entry clothoid from the ETC end: the right angle turns the other way, and the
     * azimuth is taken from IP2 toward ETC minus the tangent angle, then wrapped into 0 to 2π if
     * negative.
     */
    public CStationInfo GetStationsClothoid_Out(CCoordinate ETC, CCoordinate IP2, double L2, double A2, int direction, double dist, double Stn) {
        double V_ETCip2 = CRoadMath.GetAzimuth(ETC, IP2);
        double V_ip2ETC = CRoadMath.GetAzimuth(IP2, ETC);

        double reverseDist = dist;

        double l = Double.parseDouble(String.format("%.4f", reverseDist)) / A2;
        double r = 1 / l;

        OutDouble x = new OutDouble(0.0);
        OutDouble y = new OutDouble(0.0);

        ComputeDisplacement(l, r, x, y);

        double X = x.getValue() * A2;
        double Y = y.getValue() * A2;

        CCoordinate T = CRoadMath.GetCoordinate(ETC, V_ETCip2, X);
        CCoordinate U = CRoadMath.GetCoordinate(T, (V_ETCip2 - ((direction * Math.PI) / 2)), Y);

        double t = l / (2 * r);

        double azimuth = V_ip2ETC - direction * t;

        if (azimuth < 0)
            azimuth = azimuth + (Math.PI * 2);

        CStationInfo stnInfo = new CStationInfo(U, Stn, azimuth, UserObject.Constants.StationType.Out_Clo, ETC, IP2, L2, A2, A2, direction);

        return stnInfo;

    }

    /**
     * Turns the radius from centre to BC by the arc angle dist/R, for example R 200 and distance
     * 50 give 0.25 rad, and places the point at radius R; the returned azimuth is that radial
     * turned a quarter turn toward direction.
     */
    public CStationInfo GetStationsCurve(CCoordinate BC, CCoordinate O, double R, double CL, int direction, double dist, double Stn) {

        double d = CRoadMath.GetAzimuth(O, BC) + (direction * Math.PI) / 2;
        double V_oBC = CRoadMath.GetAzimuth(O, BC);

        double dA = Double.parseDouble(String.format("%.4f", dist)) / R;
        double V_op = V_oBC + direction * dA;

        CCoordinate P = CRoadMath.GetCoordinate(O, V_op, R);

        double azimuth = CRoadMath.GetAzimuth(V_op + direction * Math.PI / 2);
        CStationInfo stnInfo = new CStationInfo(P, Stn, azimuth, UserObject.Constants.StationType.Curve, O, BC, R, CL, CL, direction);

        return stnInfo;

    }

    /**
     * Places the point along a chord of length 2R·sin(dist/CL·ia/2) from BC at azimuth1 +
     * direction·(T + Q), with Q = dist/(2R); the returned azimuth adds 2Q instead, for example R
     * 100 and distance 20 give Q 0.1 rad.
     */
    public CStationInfo GetStationsParabolaCurve(CCoordinate BC, double interval, double R, double CL, double ia, double azimuth1, double T, int direction, double dist, double Stn) {
        double startStn = Stn;
        double S = 2 * R * Math.sin(dist / CL * ia / 2);
        double Q = dist / R / 2;
        double TA = direction * (T) + azimuth1 + direction * 2 * Q;
        double azimuth = azimuth1 + direction * (T + Q);

        CCoordinate position = CRoadMath.GetCoordinate(BC, azimuth, S);
        CStationInfo stnInfo = new CStationInfo(position, startStn, TA, UserObject.Constants.StationType.Curve);
        return stnInfo;

    }

    /**
     * X and Y are parabola offsets from BTC; the point lies on the chord of length sqrt(X² + Y²)
     * at angle atan(X²/(6·R·X1)) from azimuth1, and that chord bearing is also the returned
     * azimuth.
     */
    public CStationInfo GetStationsParabola_In(CCoordinate BTC, double interval, double L, double R, double X1, double azimuth1, int direction, double dist, double Stn) {
        double startStn = Stn;
        double X = dist - (Math.pow(dist, 5) / (40 * R * R * L * L));
        double Y = (X * X * X) / (6 * R * X1);
        double S = Math.sqrt(X * X + Y * Y);
        double Q = Math.atan((X * X) / (6 * R * X1));
        double d = dist * dist / (6 * R * L) * 3;
        double azimuth = azimuth1 + direction * Q;
        CCoordinate position = CRoadMath.GetCoordinate(BTC, azimuth, S);
        CStationInfo stnInfo = new CStationInfo(position, startStn, azimuth, UserObject.Constants.StationType.In_Clo);
        return stnInfo;
    }

    /**
     * Reflects the starting azimuth as 2π - azimuth1 and subtracts the east component from ETC;
     * the result tangent is π + d + direction·dist²/(2RL), reduced below 2π, then mirrored as 2π
     * minus that value.
     */
    public CStationInfo GetStationsParabola_Out(CCoordinate ETC, double interval, double L, double R, double X1, double azimuth1, int direction, double dist, double Stn) {
        double startStn = Stn;
        double reverseDist = dist;
        double d = Math.PI * 2 - azimuth1;
        double X = reverseDist - (Math.pow(reverseDist, 5) / (40 * R * R * L * L));
        double Y = (X * X * X) / (6 * R * X1);
        double S = Math.sqrt(X * X + Y * Y);
        double Q = Math.atan((X * X) / (6 * R * X1));
        double tanAng = ((reverseDist * reverseDist) / (6 * R * L) * 3);
        double azimuth = d + direction * Q;
        double N = S * Math.cos(azimuth);
        double E = S * Math.sin(azimuth);
        double stnX = ETC.GetN() + N;
        double stnY = ETC.GetE() - E;
        azimuth = Math.PI + d + direction * tanAng;
        while (azimuth > Math.PI * 2) {
            azimuth = azimuth - (Math.PI * 2);
        }
        azimuth = Math.PI * 2 - azimuth;

        // Only N and E are given here, so this station carries no height from ETC.
        CCoordinate position = new CCoordinate(stnX, stnY);
        CStationInfo stnInfo = new CStationInfo(position, startStn, azimuth, UserObject.Constants.StationType.Out_Clo);
        return stnInfo;
    }

    /**
     * Sets the flag that onCreateView and onResume use to restore the pre-add-station row and the
     * gap.
     */
    public void SetCheckAddStation(boolean chekcAddStation) {
        boolCheckAddStation = chekcAddStation;
    }

    /**
     * Marks the next SetAddStationGap call as the return from the station info screen.
     */
    public void SetStationInfoFtagment(boolean StationInfoFtagment) {
        boolFragmentTAG = StationInfoFtagment;
    }

    /**
     * Splits the "_" string from GetAddStationInfo into DATA_1 to DATA_7 of a new point and
     * inserts it after its row index; for example index 3 in a 10-point list gives 11 points with
     * the new one at 4, which becomes the module position.
     */
    public void SetStakeOutModulePointList(String AddStationInfo) {
        ArrayList<BasicVO> list_Result = new ArrayList<BasicVO>();
        ArrayList<BasicVO> list_Defult = new ArrayList<BasicVO>();
        BasicVO vo_AddStation = new BasicVO();
        String[] array_AddStation = AddStationInfo.split("_");

        // Kept for later use as the name of the inserted station.
        strRightLeftAddStationName = array_AddStation[0];

        vo_AddStation.setDATA_1(array_AddStation[0]);
        vo_AddStation.setDATA_2(array_AddStation[1]);
        vo_AddStation.setDATA_3(array_AddStation[2]);
        vo_AddStation.setDATA_4(array_AddStation[3]);
        vo_AddStation.setDATA_5(array_AddStation[4]);
        vo_AddStation.setDATA_6(array_AddStation[5]);
        vo_AddStation.setDATA_7(array_AddStation[6]);
        list_Defult = mRoadStakeOutModule.getPointArrayList();
        int nAddStationIndex = Integer.parseInt(array_AddStation[4]);

        for (int i = 0; i < nAddStationIndex + 1; i++) {
            BasicVO DefultVo = new BasicVO();
            DefultVo = list_Defult.get(i);
            list_Result.add(DefultVo);
        }

        list_Result.add(vo_AddStation);
        int nlistAddStationIndex = list_Result.size() - 1;

        for (int j = nAddStationIndex + 1; j < list_Defult.size(); j++) {
            BasicVO DefultVo = new BasicVO();
            DefultVo = list_Defult.get(j);
            list_Result.add(DefultVo);
        }

        mRoadStakeOutModule.setPointArrayList(list_Result);
        mRoadStakeOutModule.setPosition(nlistAddStationIndex);
    }//end of SetStakeOutModulePointList() method

    public void DeleteAddStationInfo() {
        ArrayList<BasicVO> list_Result = new ArrayList<BasicVO>();
        ArrayList<BasicVO> list_Defult = new ArrayList<BasicVO>();
        // Undoes inserted stations by giving the module a shallow clone of the first snapshot, so
        // the snapshot list itself stays unchanged.
        list_Result = (ArrayList<BasicVO>) FristStakeoutList.clone();
        mRoadStakeOutModule.setPointArrayList(list_Result);
    }

    /**
     * Type 1 stores the index as given, type 2 stores it minus one, and other types leave
     * nAddStationRightLeft unchanged.
     */
    public void SetRightLeftAddStationIndex(int Type, int Index) {
        switch (Type) {
            case 1:
                nAddStationRightLeft = Index;
                break;
            case 2:
                nAddStationRightLeft = Index - 1;
                break;
            default:
                break;
        }
    }//end of SetRightLeftAddStationIndex() method

    /**
     * Reads DATA_7 of the point at the index; "1" and any failure, such as an index out of range
     * or non-integer text, give 1, while "2" gives 2.
     */
    public int GetRoadType(int nRoadPointIndex) {
        int nResult;
        ArrayList<BasicVO> list_DefultPointlist = new ArrayList<BasicVO>();
        try {
            list_DefultPointlist = (ArrayList<BasicVO>) mRoadStakeOutModule.getPointArrayList().clone();
            if (list_DefultPointlist.get(nRoadPointIndex).getDATA_7().equals(("1"))) {
                nResult = 1;
            } else {
                nResult = Integer.parseInt(list_DefultPointlist.get(nRoadPointIndex).getDATA_7());
            }

        } catch (Exception e) {
            e.printStackTrace();
            nResult = 1;
        }
        return nResult;

    }//end of GetRoadType() method
    //------------Add Station 관련 end-----------------------------------------

    public void SetCheckAddStationMap(boolean CheckAddStation) {
        this.boolCheckAddStationMap = CheckAddStation;
    }

}
