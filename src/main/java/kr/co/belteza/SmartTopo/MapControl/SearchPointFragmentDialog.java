/*
 * Lets the user pick a location either by typing two coordinates or by searching a feature layer's
 * attribute values, then hands the choice as a HashMap to the host activity's
 * GeoEventListener.setSearchedPoint together with the parent tag. onCreate lists the map's feature
 * layers, and choosing a layer runs SearchField in the background to load that layer's field
 * names. The search button runs SearchPoint, which queries the chosen layer and field with a LIKE
 * filter and fills two lists that stay aligned by position. The OK button builds the result from
 * the coordinate inputs or from the selected search row, depending on which radio button is
 * checked.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

public class SearchPointFragmentDialog extends CustomDialogFragment implements View.OnClickListener {
	public static final String TAG = "SEARCHDIALOGPOPUP";

	/**
	 * Stored under the "TYPE" key of the result map. Autoboxing turns them into Byte objects, so a
	 * receiver must compare them as Byte, not as Integer.
	 */
	public static final byte SEARCH_POINT = 1;
	public static final byte SEARCH_POLYLINE = 2;
	public static final byte SEARCH_POLYGON = 3;

	/**
	 * Holds only feature layer names, in the map's layer order. A spinner position therefore
	 * indexes this list, not the map's own layer list.
	 */
	ArrayList<String> mLayerArrayList;
	ArrayAdapter<String> mLayerAdapter;
	private ArrayList<String> mFieldArrayList;
	ArrayAdapter<String> mFieldAdapter;
	/**
	 * Display names for the result ListView. Row i here describes the same feature as entry i of
	 * mSearchedItemListWithPoint, so a clicked position indexes both lists.
	 */
	private ArrayList<String> mSearchedItemList;
	private ArrayList<HashMap<String, Object>> mSearchedItemListWithPoint;
	ArrayAdapter<String> mSearchedListAdapter;

	private Button btn_OK;
	private Button btn_Cancel;
	private ImageButton btn_SearchCode;
	Spinner spn_Layer;
	Spinner spn_Field;
	EditText edt_search;
	ListView lv_searchResult;

	RadioButton rdb_point;
	RadioButton rdb_property;
	
	View mView;
	
	/**
	 * -1 means nothing is selected yet. onClick checks SelectedDataIndex against -1 before using
	 * it.
	 */
	private int SelectedLayerIndex = -1;
	private int SelectedFieldIndex = -1;
	private int SelectedDataIndex = -1;

	GeoEventListener mCallBack;
	private String mParentTAG;

	/**
	 * The parent tag travels in the arguments Bundle so that it survives the fragment being
	 * re-created. onCreate reads it back under the same "PARENTTAG" key.
	 */
	public static SearchPointFragmentDialog newInstance(String ParentTAG) {
		Bundle bundle = new Bundle();
		bundle.putString("PARENTTAG", ParentTAG);

		SearchPointFragmentDialog mFragmentDialog = new SearchPointFragmentDialog();
		mFragmentDialog.setArguments(bundle);
		return mFragmentDialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host activity that does not implement GeoEventListener makes this cast throw
		// ClassCastException when the dialog attaches.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLayerArrayList = new ArrayList<String>();
		mFieldArrayList = new ArrayList<String>();
		mSearchedItemListWithPoint = new ArrayList<HashMap<String, Object>>();
		mSearchedItemList = new ArrayList<String>();
		
		// Layers of any other type are skipped, so they can never be chosen for a search.
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				mLayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
			}
		}
		
		mParentTAG = getArguments().getString("PARENTTAG");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.search_point_popup, container, false);
		InitView();
		return mView;
	}

	private void InitView() {
		// When COORDINATE_VALUE is 12 or 13, the two inputs are labelled latitude and longitude.
		// Otherwise they are labelled X and Y. In both modes edt_DATA1 later becomes Y and
		// edt_DATA2 becomes X.
		if(Constants.COORDINATE_VALUE ==12 ||
				   Constants.COORDINATE_VALUE ==13 )
		{
			((TextView)mView.findViewById(R.id.txt_temp1)).setText(R.string.Latitude);
			((EditText)mView.findViewById(R.id.edt_DATA1)).setHint(R.string.edt_Latitude);
			((TextView)mView.findViewById(R.id.txt_temp2)).setText(R.string.Longitude);
			((EditText)mView.findViewById(R.id.edt_DATA2)).setHint(R.string.edt_Longitude);
		}
		else
		{
			((TextView)mView.findViewById(R.id.txt_temp1)).setText( "X");
			((EditText)mView.findViewById(R.id.edt_DATA1)).setHint(R.string.edt_DATA1);
			((TextView)mView.findViewById(R.id.txt_temp2)).setText( "Y");
			((EditText)mView.findViewById(R.id.edt_DATA2)).setHint(R.string.edt_DATA2);
		}
		
		btn_OK = (Button)mView.findViewById(R.id.btn_OK);
		btn_Cancel = (Button)mView.findViewById(R.id.btn_Cancel);
		btn_OK.setOnClickListener(this);
		btn_Cancel.setOnClickListener(this);

		spn_Layer = (Spinner)mView.findViewById(R.id.spn_Layer);
		spn_Layer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// This also fires for the initial selection the spinner reports after its adapter
				// is set, so the first layer's fields load without user action.
				SelectedLayerIndex = arg2;
				new SearchField().execute(mLayerArrayList.get(arg2));
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		spn_Field = (Spinner)mView.findViewById(R.id.spn_Field);
		mLayerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item, R.id.txt_listItem, mLayerArrayList);
		spn_Layer.setAdapter(mLayerAdapter);

		mFieldAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item, R.id.txt_listItem, mFieldArrayList);
		spn_Field.setAdapter(mFieldAdapter);
		spn_Field.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				SelectedFieldIndex = arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		btn_SearchCode = (ImageButton)mView.findViewById(R.id.btn_SearchCode);
		btn_SearchCode.setOnClickListener(this);
		edt_search = (EditText)mView.findViewById(R.id.edt_search);
		lv_searchResult = (ListView)mView.findViewById(R.id.lv_searchResult);
		// The adapter wraps mSearchedItemList itself. Changing that list and calling
		// notifyDataSetChanged is what refreshes the rows.
		mSearchedListAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item, R.id.txt_listItem, mSearchedItemList);

		lv_searchResult.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Only the position is stored. onClick resolves it against
				// mSearchedItemListWithPoint when OK is pressed.
				SelectedDataIndex = arg2;
			}
		});
		
		rdb_point = (RadioButton)mView.findViewById(R.id.rdb_point);
		// Each radio listener acts only on the newly checked button. It shows one input panel and
		// hides the other, and onClick decides its mode from rdb_point alone.
		rdb_point.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					((RelativeLayout)mView.findViewById(R.id.ll_point)).setVisibility(View.VISIBLE);
					((RelativeLayout)mView.findViewById(R.id.ll_property)).setVisibility(View.GONE);
				}
			}
		});
		
		rdb_property = (RadioButton)mView.findViewById(R.id.rdb_property);
		rdb_property.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					if(isChecked) {
						((RelativeLayout)mView.findViewById(R.id.ll_point)).setVisibility(View.GONE);
						((RelativeLayout)mView.findViewById(R.id.ll_property)).setVisibility(View.VISIBLE);
					}					
				}
			}
		});
		
		lv_searchResult.setAdapter(mSearchedListAdapter);
	}

	@Override
	public void onClick(View v) {
		FunctionClass.hideKeyboard(getDialog().getOwnerActivity());
	    switch(v.getId()) {
	    case R.id.btn_OK:
	    	HashMap<String, Object> mSendHashMap;
	    	// Coordinate mode. The map gets TYPE SEARCH_POINT, a fixed NAME string, and a Point
	    	// with Z forced to 0.
	    	if(rdb_point.isChecked()) {
	    		mSendHashMap = new HashMap<String, Object>();
	    		Point pt = new Point();
	    		
	    		mSendHashMap.put("TYPE", SEARCH_POINT);
	    		mSendHashMap.put("NAME", getString(R.string.SEARCH_LOCATION));
	    		
	    		// Each break below leaves the switch before setSearchedPoint and dismiss, so the
	    		// dialog stays open and the user can correct the input.
	    		if(((EditText)mView.findViewById(R.id.edt_DATA2)).getText().toString().equals("") || ((EditText)mView.findViewById(R.id.edt_DATA1)).getText().toString().equals("")) {
	    			Toast.makeText(getActivity(), R.string.COORDI_CONFIRM, Toast.LENGTH_SHORT).show();
	    			break;
	    		}
	    		else if(((EditText)mView.findViewById(R.id.edt_DATA2)).getText().toString() == null || ((EditText)mView.findViewById(R.id.edt_DATA1)).getText().toString() == null) {
	    			Toast.makeText(getActivity(), R.string.COORDI_CONFIRM, Toast.LENGTH_SHORT).show();
	    			break;
	    		}
	    		
	    		// The values are parsed once here only to validate them. Text such as "12a" throws
	    		// NumberFormatException, so the user sees the COORDI_CONFIRM_DEC message.
	    		try {
	    			Double.valueOf(((EditText)mView.findViewById(R.id.edt_DATA2)).getText().toString()).doubleValue();
	    			Double.valueOf(((EditText)mView.findViewById(R.id.edt_DATA1)).getText().toString()).doubleValue();
	    		}
	    		catch(Exception e) {
	    			Toast.makeText(getActivity(), R.string.COORDI_CONFIRM_DEC, Toast.LENGTH_SHORT).show();
	    			break;
	    		}
	    		
	    		// edt_DATA2 supplies X and edt_DATA1 supplies Y. In latitude and longitude mode,
	    		// an input of 37.5 and 127.0 gives X=127.0 and Y=37.5.
	    		pt.SetX(Double.parseDouble(((EditText)mView.findViewById(R.id.edt_DATA2)).getText().toString()));
	    		pt.SetY(Double.parseDouble(((EditText)mView.findViewById(R.id.edt_DATA1)).getText().toString()));
	    		pt.SetZ(0);
	    		mSendHashMap.put("POINT", pt);
	    	}
	    	else {
	    		if(SelectedDataIndex == -1) {
		    		Toast.makeText(getActivity(), R.string.NON_SELECTED, Toast.LENGTH_SHORT).show();
		    		break;
		    	}
	    		
	    		// The stored map is passed as it is. For a polyline or polygon, its POINT value is
	    		// an ArrayList<Point>, not a single Point.
	    		mSendHashMap = mSearchedItemListWithPoint.get(SelectedDataIndex);
	    	}
	    	// The callback runs before dismiss, so the listener receives the result while the
	    	// dialog still exists.
	    	mCallBack.setSearchedPoint(mSendHashMap, mParentTAG);
	    	dismiss();
	    	break;
	    case R.id.btn_Cancel:
	    	dismiss();
	    	break;
	    case R.id.btn_SearchCode:
	    	// Clearing the rows and resetting the selection stops an old row index from pointing
	    	// into the new result list.
	    	mSearchedItemList.clear();
	    	SelectedDataIndex = -1;
	        new SearchPoint().execute();
	        break;
	    }
	}
	
	@Override
	public void onStart() {
	    super.onStart();        
	    getDialog().setTitle(R.string.SEARCH_DLG_TITLE);
	}

	private class SearchField extends AsyncTask<String, Void, Boolean> {
		ProgressDialog pDlg;

		@Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        pDlg = ProgressDialog.show(getDialog().getContext(), "", getString(R.string.LOAD_FIELDINFO));
	        pDlg.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.SEARCHING_CANCEL),
	                new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        onCancelled(true);
	                    }
	                });
	    }

	    @Override
	    protected Boolean doInBackground(String... params) {
	    	try {
	    		mFieldArrayList.clear();
	    		
	    		// Resolves a layer name to its background-map entry by prefix. For example, layer
	    		// "base" with a list entry "base.gsf" makes params[0] "base.gsf".
	    		for (int i = 0; i < Constants.CurrentSettings.getBgMapList().size(); i++) {
	    			if (Constants.CurrentSettings.getBgMapList().get(i).startsWith(params[0])) {
	    				params[0] = Constants.CurrentSettings.getBgMapList().get(i);
	    				
	    				break;
	    			}
	    		}
	    		
	    		// A resolved background-map name is opened from MAP_DIRECTORY. Any other layer is
	    		// assumed to be a shapefile in the opened job folder, so "roads" becomes
	    		// "roads.shp".
	    		if (Constants.CurrentSettings.getBgMapList().contains(params[0])) {
	    			mFieldArrayList.addAll(getLayerField(params[0], true));
	    		} else {
	    			mFieldArrayList.addAll(getLayerField(params[0] + ".shp", false));
	    		}
	    	} catch (Exception e) {
	    		return false;
	    	}

	        return true;
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        super.onPostExecute(result);
	        if(result) {
	        	mFieldAdapter.notifyDataSetChanged();
	        }
	        pDlg.dismiss();
	    }
	    
	    private ArrayList<String> getLayerField(String LayerName, boolean isBgmap) {
	    	try {
	    		Parameters parameters;		
	    		parameters = Parameters.CreateParameters();
	    		
	    		// Only the first two dot-separated tokens are used. "roads.shp" gives the data set
	    		// name "roads" and the extension "shp". A name without a dot throws on the second
	    		// nextToken, and the catch then returns an empty list.
	    		StringTokenizer stock = new StringTokenizer(new String(LayerName), ".");
	    		String str_extension0 = stock.nextToken();
	    		String str_extension = stock.nextToken();
	    		
	    		// The extension picks the DRIVER attribute for the data source. An unlisted
	    		// extension adds no driver.
	    		if(str_extension.equalsIgnoreCase("shp")) {
	    			parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
	    		}
	    		else if(str_extension.equalsIgnoreCase("gsf")) {
	    			parameters.AddAttribute("DRIVER", new DataString("KSP"));
	    			parameters.AddAttribute("KSPEXT", new DataString("gsf"));
	    		}
	    		else if(str_extension.equalsIgnoreCase("kvr")) {
	    			parameters.AddAttribute("DRIVER", new DataString("KVR"));
	    		}
	    		else if(str_extension.equalsIgnoreCase("tif")) {
	    			parameters.AddAttribute("DRIVER", new DataString("GDAL"));
	    			parameters.AddAttribute("EXT", new DataString("TIF"));
	    		}
	    		else if(str_extension.equalsIgnoreCase("dxf")) {
	    			parameters.AddAttribute("DRIVER", new DataString("DXF"));
	    			parameters.AddAttribute("EXT", new DataString("DXF"));
	    		}
	    		
	    		if (isBgmap)
	    			parameters.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
	    		else
	    			parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
	    		
	    		DataSourceFactory df = new DataSourceFactory();
	    		DataSource datasource = df.CreateDataSource(parameters);

	    		DataSet dataset = null;
	    		
	    		// If the factory returns null, dataset stays null and GetFieldCount throws. The
	    		// catch then turns that into an empty field list.
	    		if(datasource != null)
	    			dataset = datasource.OpenDataSet(str_extension0);
	    		
	    		FeatureDataSet featuredataset = (FeatureDataSet)dataset;
	    		
	    		final ArrayList<String> temp = new ArrayList<String>();
	    		for(int i=0; i< featuredataset.GetFieldCount(); i++) {
	    			temp.add(featuredataset.GetFieldName(i));
	    		}
	    		return temp;
	    	}
	    	catch(Exception e) {
	    		// Every failure inside this method yields an empty list, so SearchField reports
	    		// success and the field spinner simply shows no entries.
	    		return new ArrayList<String>();
	    	} 
	    }
	}
	
	private class SearchPoint extends AsyncTask<String, Void, Boolean> {
		ProgressDialog pDlg;
		/**
		 * Collects the names on the worker thread. onPostExecute copies them into the adapter's
		 * list on the UI thread.
		 */
		private final ArrayList<String> mFoundNames = new ArrayList<String>();

		@Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        pDlg = new ProgressDialog(getDialog().getContext());
	        pDlg.setMessage(getString(R.string.SEARCHING));
	        pDlg.setCancelable(false);
	        pDlg.setCanceledOnTouchOutside(false);
	        pDlg.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.SEARCHING_CANCEL),
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        onCancelled(true);
	                    }
	                });
	        pDlg.show();
	    }

	    @Override
	    protected Boolean doInBackground(String... params) {
	    	try {
	        	mSearchedItemListWithPoint.clear();
	    		// If no field has been selected, SelectedFieldIndex is -1 and get throws. A null
	    		// return from getSearchedPoint makes addAll throw as well. Both cases end in
	    		// false, so the result list stays empty.
	    		mSearchedItemListWithPoint.addAll(getSearchedPoint(mFieldArrayList.get(SelectedFieldIndex)));
	        } catch (Exception e) {
	        	return false;
	        }
	    	return true;
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        super.onPostExecute(result);
	        if(result) {
	        	// Names are added only on success. Together with the clear in onClick, this keeps
	        	// the displayed rows aligned with mSearchedItemListWithPoint.
	        	mSearchedItemList.addAll(mFoundNames);
	        	mSearchedListAdapter.notifyDataSetChanged();
	        }
	        pDlg.dismiss();
	    }
	                
	    private ArrayList<HashMap<String, Object>> getSearchedPoint(String FieldName) {
	    	ArrayList<HashMap<String, Object>> mSearchedResult = new ArrayList<HashMap<String,Object>>();
	    	ArrayList<String> mSearchednameList = new ArrayList<String>(); 
	    	
	    	// The spinner position is converted back to a layer name, and the name is looked up in
	    	// the map. The spinner index is not used as a map index because non-feature layers
	    	// were filtered out.
	    	String LayerName = mLayerAdapter.getItem(SelectedLayerIndex);
	    	int index = MainActivity.map.GetLayerIndex(LayerName);
	    	
	    	FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(index);
	    	
	    	DataSet dataset1 = fLayer.GetDataSet();
	    	FeatureDataSet featuredataset1 = (FeatureDataSet)dataset1;
	    	
	    	// quotes in the search text are doubled so they stay inside the literal
	    	QueryFilter qf = QueryFilter.CreateQueryFilter(FieldName+" like '%"+edt_search.getText().toString().replace("'", "''")+"%'");
	    						
	    	FeatureCursor featureCursor = featuredataset1.Search(qf, null);
	    	
	    	if(featureCursor != null) {
	    		featureCursor.MoveFirst();
	    		Feature feature = featureCursor.MoveNext();
	    		
	    		// Each feature adds one display name and one map holding NAME, TYPE and POINT. The
	    		// NAME value is the selected field's value, read by field position.
	    		while (feature != null) {
	    			HashMap<String, Object> tempHashmap = new HashMap<String, Object>();
	    			
	    			try {
	    				ArrayList<Point> PointList = new ArrayList<Point>();
		    			mSearchednameList.add(feature.GetFieldValue(SelectedFieldIndex).GetAsString());		
		    			tempHashmap.put("NAME", feature.GetFieldValue(SelectedFieldIndex).GetAsString());
		    			
		    			if(feature.GetGeometry() instanceof Point) {
		    				tempHashmap.put("TYPE", SEARCH_POINT);
			    			
			    			Point pt = (Point)feature.GetGeometry();
			    			tempHashmap.put("POINT", pt);
		    			}
		    			else if(feature.GetGeometry() instanceof Polyline) {
		    				tempHashmap.put("TYPE", SEARCH_POLYLINE);
		    				
		    				Polyline polylinept = (Polyline)feature.GetGeometry();
		    				
		    				// Only part 0 of the geometry is copied into the point list.
		    				for(int m=0;m < polylinept.GetPointCount(0); m++)
				    		{
				    			Point pPoint = new Point();	        
				    			pPoint.SetX(polylinept.GetX(0, m));
				    			pPoint.SetY(polylinept.GetY(0, m));
				    			pPoint.SetZ(polylinept.GetZ(0, m));	
					    		PointList.add(pPoint);
				    		}
		    				tempHashmap.put("POINT", PointList);
		    			}
		    			else {
		    				// Any geometry that is neither a Point nor a Polyline is cast to
		    				// Polygon. Another type throws here and is caught below.
		    				tempHashmap.put("TYPE", SEARCH_POLYGON);
		    				
		    				Polygon mPolygon = (Polygon)feature.GetGeometry();
		    				
		    				for(int m=0;m < mPolygon.GetPointCount(0); m++)
				    		{
				    			Point pPoint = new Point();          			
				    			pPoint.SetX(mPolygon.GetX(0, m));
				    			pPoint.SetY(mPolygon.GetY(0, m));
				    			pPoint.SetZ(mPolygon.GetZ(0, m));	
					    		PointList.add(pPoint);
				    		}
		    				tempHashmap.put("POINT", PointList);
		    			}
		    			
		    			mSearchedResult.add(tempHashmap);
	    			} catch (Exception e) {
	    				// One bad feature abandons the whole search. The null return reaches
	    				// doInBackground, where it makes the task report failure.
	    				return null;
	    			}
	    			feature.Destory();
	    			
	    			feature = featureCursor.MoveNext();
		    	}
	    		
	    		// A cancelled task returns here, before its names are added to mFoundNames.
	    		if(isCancelled()) {
	    			return mSearchedResult;
	    		}
		    }
	    	// Names are published only after every feature has been read, so mFoundNames never
	    	// holds a partial list.
	    	mFoundNames.addAll(mSearchednameList);
	    	
	    	return mSearchedResult;
	    }
	}
}
