/*
 * Lists the road alignments saved in the opened job's folder, lets the user pick one, then
 * rebuilds the map's layers around that road and opens StationOffsetSetting for it. onCreateView
 * inflates the layout and calls InitView, which wires the buttons and calls RoadFileCheck.
 * RoadFileCheck scans the folder and fills mRoadInformationDataArrayList, a list the adapter
 * shares. A row click stores the road name in choiceLine, which Confirm reads. Confirm clears
 * every map layer and adds back the base map, the background maps, the chosen road's existing
 * files and the saved layers before replacing this fragment. The static
 * CheckFromStationOffsetSetting flag decides what Exit does.
 */
package kr.co.belteza.SmartTopo.Road.StationOffset;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.system.Layer;
import mapwork.swift.system.WebMapDataSource;

import static kr.co.belteza.SmartTopo.Common.Constants.COORDINATE_VALUE;
import static kr.co.belteza.SmartTopo.Common.Constants.CurrentSettings;
import static kr.co.belteza.SmartTopo.Common.FunctionClass.AddLayerByMapName;
import static kr.co.belteza.SmartTopo.Common.FunctionClass.AddNaverMap;
import static kr.co.belteza.SmartTopo.MainActivity.map;

public class StationListFragment extends Fragment implements OnClickListener {
    private View view;
    WebMapDataSource webMapDataSource;
    public static String TAG = "STATIONLIST";
    /**
     * One entry per road: DATA_1 is the file-name prefix, DATA_2 the combined size text and DATA_3
     * the point file's date. The same list object is handed to RoadDefAdapter, and row clicks
     * index into it by position.
     */
    private ArrayList<BasicVO> mRoadInformationDataArrayList = null;

    /**
     * Static, so the value outlives any one instance. Only the one-argument newInstance sets it,
     * and only Exit clears it, when it is true; the no-argument newInstance leaves any earlier
     * value in place.
     */
    public static boolean CheckFromStationOffsetSetting = false;

    ListView lv_station_and_offset;
    Button btn_Confirm, btn_Exit;
    RoadDefAdapter _RoadDefAdapter;
    /**
     * Stays empty until a row is clicked; Confirm shows a toast instead of continuing while it is
     * empty.
     */
    private String choiceLine = "";


    public static StationListFragment newInstance(Boolean _CheckFromStationOffsetSetting) {
        CheckFromStationOffsetSetting = _CheckFromStationOffsetSetting;
        return new StationListFragment();
    }

    public static StationListFragment newInstance() {
        return new StationListFragment();
    }

    private Activity mAct;
    private Context mCtx;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created before onCreateView, because RoadFileCheck, reached through InitView, clears and
        // fills this list.
        mRoadInformationDataArrayList = new ArrayList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.station_and_offset, container, false);
        InitView();
        return view;
    }

    private void InitView() {
        mAct = getActivity();
        mCtx = getActivity();

        btn_Confirm = (Button) view.findViewById(R.id.btn_Confirm);
        btn_Confirm.setOnClickListener(this);

        btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
        btn_Exit.setOnClickListener(this);

        lv_station_and_offset = (ListView) view.findViewById(R.id.lv_station_and_offset);
        // Must run after lv_station_and_offset is found, since RoadFileCheck sets its adapter on
        // that ListView.
        RoadFileCheck(CurrentSettings.getOpenedJob());


        lv_station_and_offset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position maps straight to the list index because the adapter shows the same
                // list in the same order.
                choiceLine = mRoadInformationDataArrayList.get(position).getDATA_1();
                // Unchecks the old row before checking the new one, then notifies the adapter so
                // getView redraws the radio state and highlight of every visible row.
                lv_station_and_offset.setItemChecked(lv_station_and_offset.getCheckedItemPosition(), false);
                lv_station_and_offset.setItemChecked(position, true);
                _RoadDefAdapter.notifyDataSetChanged();
            }
        });

        // Single choice makes getCheckedItemPosition and isItemChecked track one row. It is set
        // while the view is built, so it is already in effect before any click can arrive.
        lv_station_and_offset.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Exit:
                WhenFragmentFinished();
                break;

            case R.id.btn_Confirm:
                if (!"".equalsIgnoreCase(choiceLine)) {
                    Bundle bundle = new Bundle();
                    // The new screen starts with no station name and zero offset and elevation;
                    // only the road name comes from the selection.
                    bundle.putString("RoadName", choiceLine);
                    bundle.putString("StationName", "");
                    bundle.putString("OffsetValue", "0");
                    bundle.putString("ElevationValue", "0");

                    ArrayList<String> bgmap = new ArrayList();
                    String JobName = CurrentSettings.getOpenedJob();
                    // The count is read once, and index 0 is removed that many times, because each
                    // removal shifts the remaining layers down.
                    int layercnt = map.GetLayerCount();
                    for (int i = 0; i < layercnt; i++)
                        map.RemoveLayer(0);

                    if (CurrentSettings.getNaverMapUsed()) {
                        // For coordinate systems 0 and 2, the "NaverMap" layer just added gets an
                        // X/Y offset taken from a different settings pair. Any other coordinate
                        // system leaves it without an offset.
                        AddNaverMap(CurrentSettings.getNaverMapStyle(), webMapDataSource, map, COORDINATE_VALUE);
                        if (CurrentSettings.getCoordSystem() == 0)
                            InitOffsetMap(CurrentSettings.getNaverMapOffset().getGMapOffsetX(), CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
                        else if (CurrentSettings.getCoordSystem() == 2)
                            InitOffsetMap(CurrentSettings.getNaverMapOffset().getBMapOffsetX(), CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
                    }

                    // Background entries with "Road", "Offset" or "_Elevation_polyline" in their name are left out, so
                    // layers from an earlier road are not carried over. Only the chosen road's
                    // files are added back below.
                    for (int i = 0; i < CurrentSettings.getBgMapList().size(); i++) {
                        if (CurrentSettings.getBgMapList().get(i).contains("Road") || CurrentSettings.getBgMapList().get(i).contains("Offset") || CurrentSettings.getBgMapList().get(i).contains("_Elevation_polyline"))
                            continue;
                        AddLayerByMapName(CurrentSettings.getBgMapList().get(i), true, false);

                        // Splits on "." and keeps the first two tokens, so "base.shp" stays
                        // "base.shp" but "a.b.shp" becomes "a.b". A name with no dot throws
                        // NoSuchElementException on the second nextToken.
                        StringTokenizer stock = new StringTokenizer(new String(CurrentSettings.getBgMapList().get(i)), ".");
                        String str_extension0 = stock.nextToken();
                        String str_extension1 = stock.nextToken();
                        bgmap.add(str_extension0 + "." + str_extension1);
                    }
                    // Each of the chosen road's five files is added to both the map and bgmap only
                    // if it exists on disk. They are added in the order road line, offset line,
                    // elevation line, road points, added points.
                    String tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/" + choiceLine + "_Road_polyline.shp";
                    File file = new File(tmpfilename);
                    if (file.exists()) {
                        bgmap.add(choiceLine + "_Road_polyline.shp");
                        AddLayerByMapName(choiceLine + "_Road_polyline.shp", true, true);
                    }
                    tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/" + choiceLine + "_Offset_polyline.shp";
                    File file1 = new File(tmpfilename);
                    if (file1.exists()) {
                        bgmap.add(choiceLine + "_Offset_polyline.shp");
                        AddLayerByMapName(choiceLine + "_Offset_polyline.shp", true, true);
                    }
                    tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/" + choiceLine + "_Elevation_polyline.shp";
                    File file2 = new File(tmpfilename);
                    if (file2.exists()) {
                        bgmap.add(choiceLine + "_Elevation_polyline.shp");
                        AddLayerByMapName(choiceLine + "_Elevation_polyline.shp", true, true);
                    }
                    tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/" + choiceLine + "_Road_point.shp";
                    File file3 = new File(tmpfilename);
                    if (file3.exists()) {
                        bgmap.add(choiceLine + "_Road_point.shp");
                        AddLayerByMapName(choiceLine + "_Road_point.shp", true, true);
                    }
                    tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/" + choiceLine + "_Road_Add_point.shp";
                    File file4 = new File(tmpfilename);
                    if (file4.exists()) {
                        bgmap.add(choiceLine + "_Road_Add_point.shp");
                        AddLayerByMapName(choiceLine + "_Road_Add_point.shp", true, true);
                    }

                    // bgmap now holds the kept background entries plus the chosen road's files,
                    // and it replaces the stored background list.
                    CurrentSettings.setBgMapList(bgmap, true);
                    // Saved layer names are stored without an extension, so ".shp" is appended
                    // before each is added.
                    for (int i = 0; i < CurrentSettings.getLayers().size(); i++) {
                        String MapName = CurrentSettings.getLayers().get(i);
                        AddLayerByMapName(MapName + ".shp", false, false);
                    }
                    // Resets the shared elevation value so the next StationOffsetSetting screen
                    // does not start with a value left from an earlier road.
                    StationOffsetSetting.Elevation_Set = 0.0;
                    MainActivity.ReplaceFragment(StationOffsetSetting.newInstance(bundle), true, StationOffsetSetting.TAG, 0, 0);
                } else {
                    Toast t = Toast.makeText(mCtx, R.string.sel_roads, Toast.LENGTH_SHORT);
                    t.show();
                }
                break;
        }
    }

    /**
     * Finds the layer by name and sets an offset on its data set. It is called only right after
     * AddNaverMap, when the "NaverMap" layer is expected to exist.
     */
    private void InitOffsetMap(double x, double y, String LayerName) {
        int Layerindex = map.GetLayerIndex(LayerName);
        Layer layer = map.GetLayer(Layerindex);
        layer.GetDataSet().SetOffset(x, y);
    }

    /**
     * Rebuilds the road list from the job folder and attaches a fresh adapter to the ListView.
     * Each file containing "_Road_point.shp" counts as one road.
     */
    public void RoadFileCheck(String JobName) {
        if (mRoadInformationDataArrayList.size() > 0)
            mRoadInformationDataArrayList.clear();

        String PROJECT_NAME = Constants.JOB_DIRECTORY + "/" + JobName + "/";
        File fileslist = new File(PROJECT_NAME);
        // File.list returns null when the path is not a readable directory, so the loop below
        // needs the job folder to exist.
        String[] FileNames = fileslist.list();


        for (int i = 0; i < FileNames.length; i++) {

            BasicVO fileInfo = new BasicVO();
            // "_Road_Add_point.shp" does not contain "_Road_point.shp", so added-point files never
            // create a second entry. Splitting "A1_Road_point.shp" on "_Road_point" gives the
            // prefix "A1".
            if (FileNames[i].contains("_Road_point.shp")) {
                String fname[] = FileNames[i].split("_Road_point");
                File f = new File(PROJECT_NAME + FileNames[i]);
                long size = f.length();
                File f2 = new File(PROJECT_NAME + fname[0] + "_Road_polyline.shp");
                // File.length returns 0 for a missing file, so a missing polyline adds nothing to
                // the total. The three optional files are added only when they exist.
                long size2 = f2.length();
                File f3 = new File(PROJECT_NAME + fname[0] + "_Elevation_polyline.shp");
                if (f3.exists()) {
                    size += f3.length();
                }
                File f4 = new File(PROJECT_NAME + fname[0] + "_Offset_polyline.shp");
                if (f4.exists()) {
                    size += f4.length();
                }
                File f5 = new File(PROJECT_NAME + fname[0] + "_Road_Add_point.shp");
                if (f5.exists()) {
                    size += f5.length();
                }
                size += size2;

                fileInfo.setDATA_1(fname[0]);

                // Uses integer KB: 5000 bytes shows "4 KB", while exactly 1024 bytes still shows
                // "1024 Bytes".
                if (size > 1024) {
                    size /= 1024;
                    fileInfo.setDATA_2(String.format("%d KB", size));
                } else
                    fileInfo.setDATA_2(String.format("%d Bytes", size));

                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.KOREA);
                // The displayed date comes only from the point file, not from the road's other
                // files.
                Date lastModified = new Date(f.lastModified());
                fileInfo.setDATA_3(df.format(lastModified));
                mRoadInformationDataArrayList.add(fileInfo);
            }
        }
        // A new adapter is built on every call but shares the same list, so clearing and refilling
        // the list is what changes the rows.
        _RoadDefAdapter = new RoadDefAdapter(getActivity(), mRoadInformationDataArrayList);
        _RoadDefAdapter.notifyDataSetChanged();
        lv_station_and_offset.setAdapter(_RoadDefAdapter);
    }

    private class RoadDefAdapter extends BaseAdapter {
        Context mContext = null;
        ArrayList<BasicVO> mItems = null;

        public RoadDefAdapter(Context context, ArrayList<BasicVO> items) {
            mContext = context;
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
            // The row position doubles as the id; the list has no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its cached ViewHolder when one is given, and inflates a
            // new row only otherwise.
            View view = convertView;
            ViewHolder Holder = null;

            if (view == null) {
                LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
                view = mLayoutInflater.inflate(R.layout.road_def_detail_item, parent, false);
                Holder = new ViewHolder();

                Holder.radio = (RadioButton) view.findViewById(R.id.radio);
                // The radio cannot take clicks or focus, so a tap on it reaches the ListView's
                // item click handler.
                Holder.radio.setClickable(false);
                Holder.radio.setFocusable(false);
                Holder.txt1 = (TextView) view.findViewById(R.id.txt_1);
                Holder.txt2 = (TextView) view.findViewById(R.id.txt_2);
                Holder.txt3 = (TextView) view.findViewById(R.id.txt_3);
                view.setTag(Holder);

            } else {
                Holder = (ViewHolder) view.getTag();
            }
            Holder.txt1.setText(mItems.get(position).getDATA_1());
            Holder.txt2.setText(mItems.get(position).getDATA_2());
            Holder.txt3.setText(mItems.get(position).getDATA_3());
            // Checked state comes from the ListView, not from the items, so it stays correct when
            // rows are recycled. The cast requires that the parent is a ListView.
            Holder.radio.setChecked(((ListView) parent).isItemChecked(position));

            if (Holder.radio.isChecked() == true) {
                // The checked row is highlighted in cyan; the background must be reset on every
                // other row, since recycled views keep their old color.
                view.setBackgroundColor(Color.CYAN);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }

            return view;
        }

        private class ViewHolder {
            TextView txt1, txt2, txt3;
            RadioButton radio;
        }
    }

    /**
     * When opened from StationOffsetSetting with the flag true, Exit only clears the flag and the
     * screen stays. Otherwise it acts as a back press.
     */
    private void WhenFragmentFinished() {
        if (!CheckFromStationOffsetSetting)
            getActivity().onBackPressed();
        else {
            CheckFromStationOffsetSetting = false;
        }

    }
}
