/*
 * Lists the survey points of one road, read from that road's point shapefile, and can switch to a
 * map preview of the road. Each time the fragment starts, a background task empties the shared
 * point list, reads the shapefile for the road named through newInstance, and binds the rows to a
 * list adapter. The Map button empties MainActivity.map and adds its layers again in order: the
 * optional web map with its coordinate offset, then background maps other than road or offset
 * ones, then whichever of this road's shapefiles exist, then the configured layers. It then opens
 * the road map control fragment. State is shared through the static ChoiceLoad and mDataS fields,
 * MainActivity.map and Constants.CurrentSettings.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;

public class RoadViewFragment extends Fragment implements OnClickListener {
	public static String TAG = "ROADVIEW";
	private View view;
	StationInfoListAdapter adapter;
	Button btn_map, btn_Exit;
	TextView tv_H;
	ListView lv_Item_list;
	/**
	 * Static, so every instance shares one list. init creates it, ShpFileReader swaps in a fresh
	 * list, and the load task clears it before each read.
	 */
	static ArrayList<BasicVO> mDataS = null;
	/**
	 * Road name set by newInstance before the fragment exists; it is the prefix of every shapefile
	 * name used here, and the last newInstance call wins for all instances.
	 */
	public static String ChoiceLoad;
	Context cp;
	Bundle bundle;
	WebMapDataSource webMapDataSource;

	/**
	 * Orders items by their DATA_1 text with the default locale's Collator, so the comparison
	 * follows locale rules rather than raw character codes.
	 */
	private static final Comparator<BasicVO> myComparator = new Comparator<BasicVO>() {
		private final Collator collator = Collator.getInstance();

		@Override
		public int compare(BasicVO object1, BasicVO object2) {
			return collator.compare(object1.getDATA_1(), object2.getDATA_1());
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back from the map preview reloads the list; onCreateView
		// has already run init, so mDataS is not null when the task begins.
		new RoadViewInitTask().execute();
	}

	public static RoadViewFragment newInstance(String tmpChoiveLoad) {
		ChoiceLoad = tmpChoiveLoad;
		return new RoadViewFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.station_and_offset_station_info,
				container, false);
		init();
		return view;
	}

	public void init() {
		btn_map = (Button) view.findViewById(R.id.btn_Map);
		btn_map.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_map, 0,
				0, 0);
		btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
		tv_H = (TextView) view.findViewById(R.id.offsetInfo);
		btn_map.setText(R.string.ROAD_PREVIEW_MAP);
		tv_H.setText("Z(H)");

		btn_map.setOnClickListener(this);
		btn_Exit.setOnClickListener(this);

		cp = getActivity();
		lv_Item_list = (ListView) view.findViewById(R.id.lv_stationInfo);
		lv_Item_list.setSelected(true);
		// Must be created here because the load task's onPreExecute calls mDataS.size() before any
		// read has run.
		mDataS = new ArrayList<BasicVO>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Map:
			String tmpfilename;

			ArrayList<String> temp = new ArrayList<String>();
			temp.add(ChoiceLoad + "_Road_point");//0
			temp.add(ChoiceLoad + "_Road_polyline");//1
			temp.add(ChoiceLoad + "_Offset_polyline");//2
			temp.add(ChoiceLoad + "_Elevation_polyline");//3
			temp.add(ChoiceLoad + "_Road_Add_point");//4
			temp.add(ChoiceLoad + "_Road_All_point");//5
			temp.add(ChoiceLoad + "_Road_All_polyline");//6
			// This local bundle, not the field of the same name, is what the map control fragment
			// receives.
			Bundle bundle = new Bundle();
			bundle.putString("TYPE", "preview");
			bundle.putString("RoadName", ChoiceLoad);
			try {
				ArrayList<String> bgmap = new ArrayList<>();
				String JobName = Constants.CurrentSettings.getOpenedJob();
				// The count is read once, before the loop, and index 0 is removed that many times;
				// each removal shifts the rest down, so for 3 layers three RemoveLayer(0) calls
				// empty the map.
				int layercnt = MainActivity.map.GetLayerCount();
				for (int i = 0; i < layercnt; i++) {
					MainActivity.map.RemoveLayer(0);
				}

				// The web map is added before any other layer. Coordinate system 0 uses the G
				// offsets and 2 uses the B offsets; any other value leaves the web map without an
				// offset.
				if (Constants.CurrentSettings.getNaverMapUsed()) { // 네이버맵 먼저
					FunctionClass.AddNaverMap(
							Constants.CurrentSettings.getNaverMapStyle(),
							webMapDataSource, MainActivity.map,
							Constants.COORDINATE_VALUE);
					if (Constants.CurrentSettings.getCoordSystem() == 0) {
						InitOffsetMap(Constants.CurrentSettings
								.getNaverMapOffset().getGMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset()
										.getGMapOffsetY(), "NaverMap");
					} else if (Constants.CurrentSettings.getCoordSystem() == 2) {
						InitOffsetMap(Constants.CurrentSettings
								.getNaverMapOffset().getBMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset()
										.getBMapOffsetY(), "NaverMap");
					}
				}

				// Rebuilds the background list and leaves out names containing "Road" or "Offset",
				// so the previous road's layers are not carried over. Each kept name is cut to its
				// first two dot-separated tokens ("a.b.shp" becomes "a.b"); a name with no dot
				// makes the second nextToken throw, which jumps to the catch and skips the rest of
				// the setup.
				for (int i = 0; i < Constants.CurrentSettings.getBgMapList()
						.size(); i++) {
					if (!Constants.CurrentSettings.getBgMapList().get(i)
							.contains("Road")
							&& !Constants.CurrentSettings.getBgMapList().get(i)
									.contains("Offset")) {
						FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getBgMapList()
								.get(i), true, false);
						StringTokenizer stock = new StringTokenizer(Constants.CurrentSettings.getBgMapList()
								.get(i), ".");
						String str_extension0 = stock.nextToken();
						String str_extension1 = stock.nextToken();
						bgmap.add(str_extension0 + "." + str_extension1);
					}
				}

				// Each of this road's shapefiles is added and recorded only if it exists in the
				// job folder: offset, elevation and the two polylines first, then the point
				// layers.
				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Offset_polyline.shp";
				File file = new File(tmpfilename);
				if (file.exists()) {
					bgmap.add(ChoiceLoad + "_Offset_polyline.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Offset_polyline.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Elevation_polyline.shp";
				File file1 = new File(tmpfilename);
				if (file1.exists()) {
					bgmap.add(ChoiceLoad + "_Elevation_polyline.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Elevation_polyline.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Road_All_polyline.shp";
				File file2 = new File(tmpfilename);
				if (file2.exists()) {
					bgmap.add(ChoiceLoad + "_Road_All_polyline.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Road_All_polyline.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Road_polyline.shp";
				File file3 = new File(tmpfilename);
				if (file3.exists()) {
					bgmap.add(ChoiceLoad + "_Road_polyline.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Road_polyline.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Road_All_point.shp";
				File file4 = new File(tmpfilename);
				if (file4.exists()) {
					bgmap.add(ChoiceLoad + "_Road_All_point.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Road_All_point.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Road_point.shp";
				File file5 = new File(tmpfilename);
				if (file5.exists()) {
					bgmap.add(ChoiceLoad + "_Road_point.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Road_point.shp", true, true);
				}

				tmpfilename = Constants.JOB_DIRECTORY + "/" + JobName + "/"
						+ ChoiceLoad + "_Road_Add_point.shp";
				File file6 = new File(tmpfilename);
				if (file6.exists()) {
					bgmap.add(ChoiceLoad + "_Road_Add_point.shp");
					FunctionClass.AddLayerByMapName(ChoiceLoad
							+ "_Road_Add_point.shp", true, true);
				}

				// Saves the rebuilt list, now including this road's layers, back into the
				// settings.
				Constants.CurrentSettings.setBgMapList(bgmap, true);

				// Configured layers are stored without an extension, so ".shp" is appended before
				// adding each one.
				for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++) {
					String MapName = Constants.CurrentSettings.getLayers().get(
							i);
					FunctionClass.AddLayerByMapName(MapName + ".shp", false, false);
				}
				Log.i("MAPS","3");
				// Both controls get the same bundle, with TYPE "preview" and the road name; only
				// the total station mode flag picks which one opens.
				if(Constants.isTotalStation){
					MainActivity.ReplaceFragment(
							TotalStationRoadMapControl.newInstance(bundle), true,
							"TOTALSTATIONROADMAPCONTROL", 0, 0);
				}else{
					MainActivity.ReplaceFragment(
					RoadMapControl.newInstance(bundle), true,
					"ROADMAPCONTROL", 0, 0);
				}
			} catch (Exception e) {
				// On any exception the trace is printed and no fragment is opened, so the map
				// keeps whatever layers were added up to that point.
				e.printStackTrace();
			}
			break;

		case R.id.btn_Exit:
			getActivity().onBackPressed();
			break;
		}
	}

	/**
	 * Runs on the background thread and replaces mDataS with a new list. It prefers the road's
	 * "_Road_All_point" shapefile and falls back to "_Road_point" when that file is missing.
	 */
	public void ShpFileReader(String ShpfileName) {
		mDataS = new ArrayList<BasicVO>();

		String Dir = Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob();
		File fileRoad = new File(Dir + "/" + ShpfileName
				+ "_Road_All_point.shp");
		String strPointShpFileName;

		if (fileRoad.exists()) {
			strPointShpFileName = ShpfileName + "_Road_All_point.shp";
		} else {
			strPointShpFileName = ShpfileName + "_Road_point.shp";
		}
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset = null;

		if (datasource != null) {
			dataset = datasource.OpenDataSet(strPointShpFileName);
		}

		// If no data source was created, dataset stays null and Search throws; doInBackground
		// catches that and reports "fail".
		FeatureDataSet featuredataset = (FeatureDataSet) dataset;
		FeatureCursor featureCursor = featuredataset.Search(null, null);

		if (featureCursor != null) {
			featureCursor.MoveFirst();

			Feature feature = featureCursor.MoveNext();
			while (feature != null) {
				try {
					BasicVO line = new BasicVO();

					// Field 1 becomes DATA_1, fields 2 and 3 become three-decimal text, field 4 is
					// rounded and field 6 becomes DATA_5; field 5 is only checked for emptiness.
					line.setDATA_1(feature.GetFieldValue(1).GetAsString());
					String integer;
					String decimal;
					// Field 2 is normalised to three decimals as text rather than by rounding. One
					// or two digits are right-padded with zeros ("7.5" becomes "7.500"), three are
					// kept, and longer fractions lose their last digit ("7.1234" becomes "7.123").
					if (feature.GetFieldValue(2).GetAsString().contains(".")) {
						integer = feature.GetFieldValue(2).GetAsString()
								.split("\\.")[0];
						decimal = feature.GetFieldValue(2).GetAsString()
								.split("\\.")[1];
						if (decimal.length() == 1) {
							decimal = decimal.substring(0, 1);
							decimal = decimal + "00";
						} else if (decimal.length() == 2) {
							decimal = decimal.substring(0, 2);
							decimal = decimal + "0";
						} else if (decimal.length() > 3) {
							decimal = decimal.substring(0,
									decimal.length() - 1);
						}
						line.setDATA_2(integer + "." + decimal);

					} else {
						integer = feature.GetFieldValue(2).GetAsString();
						line.setDATA_2(integer + ".000");
					}
					// A value ending in a dot, such as "12.", splits into one element, so index 1
					// throws and the catch below skips the feature.
					if (feature.GetFieldValue(3).GetAsString().contains(".")) {
						integer = feature.GetFieldValue(3).GetAsString()
								.split("\\.")[0];
						decimal = feature.GetFieldValue(3).GetAsString()
								.split("\\.")[1];

						if (decimal.length() == 1) {
							decimal = decimal.substring(0, 1);
							decimal = decimal + "00";
						} else if (decimal.length() == 2) {
							decimal = decimal.substring(0, 2);
							decimal = decimal + "0";
						} else if (decimal.length() > 3) {
							decimal = decimal.substring(0,
									decimal.length() - 1);
						}
						line.setDATA_3(integer + "." + decimal);
					} else {
						integer = feature.GetFieldValue(3).GetAsString();
						line.setDATA_3(integer + ".000");
					}
					if (!feature.GetFieldValue(4).GetAsString().equals("")) {
						// Rounds to thousandths, e.g. 12.34567 * 1000 = 12345.67, rounded to
						// 12346, times 0.001 formats as "12.346"; String.format uses the default
						// locale's decimal separator.
						line.setDATA_4(String.format("%.3f", (Math.round(Double
								.parseDouble(feature.GetFieldValue(4)
										.GetAsString()) * 1000) * 0.001)));
					} else {
						// An empty field 4 gives ".000", but such a record is always dropped by
						// the checks below.
						integer = feature.GetFieldValue(4).GetAsString();
						line.setDATA_4(integer + ".000");
					}
					line.setDATA_5(feature.GetFieldValue(6).GetAsString());

					// false makes getView paint the row white.
					line.setBOOl_1(false);

					// A record is kept only when fields 1 to 6 are all non-empty; a null in fields
					// 2 or 3 would already have thrown above and been caught.
					if (!(feature.GetFieldValue(1).GetAsString() == null)
							&& !feature.GetFieldValue(1).GetAsString()
									.equals("")) {
						if (!(feature.GetFieldValue(2).GetAsString() == null)
								&& !feature.GetFieldValue(2).GetAsString()
										.equals("")) {
							if (!(feature.GetFieldValue(3).GetAsString() == null)
									&& !feature.GetFieldValue(3).GetAsString()
											.equals("")) {
								if (!(feature.GetFieldValue(4).GetAsString() == null)
										&& !feature.GetFieldValue(4)
												.GetAsString().equals("")) {
									if (!(feature.GetFieldValue(5)
											.GetAsString() == null)
											&& !feature.GetFieldValue(5)
													.GetAsString().equals("")) {
										if (!(feature.GetFieldValue(6)
												.GetAsString() == null)
												&& !feature.GetFieldValue(6)
														.GetAsString()
														.equals("")) {
											mDataS.add(line);
										}
									}
								}
							}
						}
					}
				} catch (Exception et) {
					// A failure on one feature is only logged; the loop still moves on to the next
					// feature.
					et.printStackTrace();
				}

				feature = featureCursor.MoveNext();
			}
		}
	}

	/**
	 * Loads the list off the UI thread, showing a progress dialog that cannot be cancelled until
	 * the rows are bound.
	 */
	private class RoadViewInitTask extends AsyncTask<String, String, String> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The existing adapter still holds this same list object, so clearing it and notifying
			// empties the screen while loading.
			if (mDataS.size() > 0)
				mDataS.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();

			pDlg = ProgressDialog
					.show(getActivity(), "", getString(R.string.Reviewing));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Any exception from the reader leaves "fail", which onPostExecute shows as a toast.
			String s = "fail";

			try {
				ShpFileReader(ChoiceLoad);
				s = "ok";
			} catch (Exception e) {
			}
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if ("ok".equals(result)) {
					// A new adapter is needed because ShpFileReader replaced mDataS, and the old
					// adapter still points at the cleared list.
					adapter = new StationInfoListAdapter(getActivity(), mDataS);
					lv_Item_list.setAdapter(adapter);
					adapter.notifyDataSetChanged();

				} else {
					Toast.makeText(getActivity(), R.string.Workfailed,
							Toast.LENGTH_SHORT).show();

				}

			} catch (Exception ex) {
				Toast.makeText(getActivity(), ex.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			// Outside the try, so the dialog closes on success, failure and exceptions alike.
			pDlg.dismiss();
		}
	}

	private class StationInfoListAdapter extends BaseAdapter {
		Context mContext;
		ArrayList<BasicVO> mItems;

		public StationInfoListAdapter(Context context, ArrayList<BasicVO> items) {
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
			// Rows have no own key, so the position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder Holder;
			View view = convertView;

			// Row views are inflated only when there is none to recycle; the holder stored in the
			// tag saves repeated findViewById calls.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.station_and_offset_station_info_list, parent,
						false);
				Holder = new ViewHolder();

				Holder.txt1 = (TextView) view.findViewById(R.id.txt1);
				Holder.txt2 = (TextView) view.findViewById(R.id.txt2);
				Holder.txt3 = (TextView) view.findViewById(R.id.txt3);
				Holder.txt4 = (TextView) view.findViewById(R.id.txt4);
				Holder.txt5 = (TextView) view.findViewById(R.id.txt5);
				Holder.ll_station_and_offset_info_list = (LinearLayout) view
						.findViewById(R.id.ll_station_and_offset_info_list);

				view.setTag(Holder);
			} else {
				Holder = (ViewHolder) view.getTag();
			}
			Holder.txt1.setText(mItems.get(position).getDATA_1());
			// DATA_2 and DATA_3 hold the normalised text from ShpFileReader; they are parsed back
			// and formatted through FunctionClass, while DATA_4 and DATA_5 are shown as stored.
			double PP = Double.valueOf(mItems.get(position).getDATA_2());
			Holder.txt2.setText(FunctionClass.getdoublePoint_0_3f(PP));
			PP = Double.valueOf(mItems.get(position).getDATA_3());
			Holder.txt3.setText(FunctionClass.getdoublePoint_0_3f(PP));
			Holder.txt4.setText(mItems.get(position).getDATA_4());
			Holder.txt5.setText(mItems.get(position).getDATA_5());

			Holder.ll_station_and_offset_info_list = (LinearLayout) view
					.findViewById(R.id.ll_station_and_offset_info_list);
			// Only a false flag sets the colour; a true flag leaves whatever background the
			// recycled row view already had.
			if (!mItems.get(position).getBOOL_1()) {
				Holder.ll_station_and_offset_info_list
						.setBackgroundColor(Color.WHITE);
			}

			return view;
		}

		private class ViewHolder {
			TextView txt1, txt2, txt3, txt4, txt5;
			LinearLayout ll_station_and_offset_info_list;
		}
	}

	// Applies the given offset to the data set of the named layer
	private void InitOffsetMap(double x, double y, String LayerName) {
		// Looks the layer up by the name it was added under, such as "NaverMap", and sets the
		// offset on its data set rather than on the layer itself.
		int Layerindex = MainActivity.map.GetLayerIndex(LayerName);
		Layer layer = MainActivity.map
				.GetLayer(Layerindex);
		layer.GetDataSet().SetOffset(x, y);
	}
}
