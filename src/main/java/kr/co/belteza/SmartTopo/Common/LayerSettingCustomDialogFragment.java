/*
 * Edits how map feature layers are drawn: label field, label size and on/off, point symbol, line
 * width and colour, and polygon fill colour and transparency. The boolean "Types" argument picks
 * the mode. Quick mode applies one label and symbol setting to every qualifying point layer.
 * Per-layer mode edits the single layer named by "layername". Saved values arrive as a BasicVO
 * from FunctionClass and are copied into the string fields and widgets. The switch and colour
 * pickers update those fields. OK pushes them into the layer's render and writes them back with
 * FunctionClass.WriteSettingFile. In per-layer mode, SearchField fills the label spinner with the
 * layer's attribute names in the background.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.StringTokenizer;

import kr.co.belteza.ColorPickerDialog.ColorPickerDialogDash;
import kr.co.belteza.ColorPickerDialog.Utils;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.PointSymbolBitmap;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;

/**
 * The fragment is its own click and checked-change listener; initview registers it on the four
 * buttons and the label switch, and onClick and onCheckedChanged dispatch on the view id.
 */
public class LayerSettingCustomDialogFragment extends CustomDialogFragment implements
		android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	
	public static final String TAG = "LAYERSETTINGCUSTOMDIALOGFRAGMENT";

	Button btn_layersetting_gonecolor, btn_layersetting_linecolor, btn_layersetting_ok,
	btn_layersetting_no;
	ImageView imageview_layersetting_five, imageview_layersetting_four, imageview_layersetting_three, imageview_layersetting_two,imageview_layersetting_one;
	TextView textview_layersetting_alpha,textview_layersetting_gon,textview_layersetting_line;
	LinearLayout linearlayout_layersetting_gone, linear_layersetting_pointfield, 
			linearlayout_layersetting_point, linearlayout_layersetting_point_text, 
			lainearLayout_layersetting_line, linear_layersetting_pointimage, linear_layersetting_pointimagesize , linearLayout_layersetting_label; 	
	EditText edt_layerstting_linesize , edt_layersetting_labelsize;
	Spinner spinner_layersetting_labelfield,spinner_layersetting_pointfield;
	Switch switch_layersetting_labelonoff;
	MainActivity mActivity;
	ArrayList<String> mFieldArrayList; 
	ArrayAdapter<String> mFieldAdapter,mPointFieldAdapter;	
	TextView field_view;
	
	//RGB Color 연산
	int[] mColor;
    /**
     * Passed to the colour picker as its selected index; nothing in this class changes it from 0.
     */
    int mSelectedColorCal = 0;
    /**
     * Geometry mode: 0 point, 1 polyline, 2 anything else. getPointLineGonBasicVo sets it and
     * onClick and initPointLineGonBasicView branch on it. Quick mode never sets it, so it stays 0
     * there.
     */
    int nCheckMode;
    
    /**
     * Set in onAttach from the host activity; SettingAll_Layer calls SetRefreshMap(null) on it so
     * the map redraws after the bulk change.
     */
    private GeoEventListener mCallBack;
	
    /**
     * Choices for the point symbol spinner. The selected entry becomes strpointS, which is
     * appended to the symbol file name, e.g. "3" gives ".../symbol/없음3.png".
     */
    String[] strPointField = {"0", "1", "2", "3", "4", "5"};
	
    /**
     * Settings kept as strings because they go verbatim to FunctionClass.WriteSettingFile; "-1"
     * marks a value this dialog has not set. Colours hold the decimal form of an Android colour
     * int, so "-1" parses to 0xFFFFFFFF and Color.red/green/blue yield 255, i.e. white.
     */
    private String strViewscale="0";
    private String strgonRGB="-1";
    private String strlingRGB="-1";
    private String strline="-1";
    private String strlabel="-1";
    private String strlabelsize="-1";
    private String strlabelS="0";
    private String strpointS="";
    private String strgonTrans="-1";
    private String strlabeluse = "n";
    /**
     * The layer being edited, read from the arguments in onCreate; in quick mode it is only
     * carried along.
     */
    String strLayername;
    /**
     * nAlpha is the polygon transparency as the picker's percent value (-1 until known); nColor is
     * the current fill colour. Both are handed to the picker so it opens on the present values.
     */
    private int nAlpha = -1 ,nColor = 0;
    /**
     * Set to true by getPointLineGonBasicVo when a background map name contains the layer name;
     * passed to every settings read and write. Nothing here resets it to false.
     */
    private boolean checkBG = false;
    /**
     * Result of FunctionClass.Symbolcheck for a point layer. When true, the symbol comes from
     * "<layer prefix>.png" instead of the numbered symbol. changeLayerSet reads the value left by
     * initPointLineGonBasicView.
     */
    boolean checkCode; 

    /**
     * One-shot flag set when a saved label field is loaded; itemselectlistener clears it after
     * moving the spinner to that field once.
     */
    private boolean boollabelname = false;
    /**
     * True selects quick mode, which applies to all point layers; false edits one layer. It is
     * read from the "Types" argument.
     */
    public boolean CheckSettingType = false;
	
	/**
	 * Arguments go into a Bundle so they survive re-creation. onCreate reads them back, so the
	 * fragment must be built through this method. A null Types fails when putBoolean unboxes it.
	 */
	public static LayerSettingCustomDialogFragment newInstance(String layername , Boolean Types) {	
		LayerSettingCustomDialogFragment layersetting = new LayerSettingCustomDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("layername" , layername);
		bundle.putBoolean("Types" , Types);
		layersetting.setArguments(bundle);
		return layersetting;
	}
	
	
	/**
	 * The host must implement GeoEventListener and be a MainActivity; either cast throws
	 * ClassCastException otherwise.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
		mActivity = (MainActivity)activity;
	}
	
	/**
	 * The field list is created here, before onCreateView, because both the label adapter and
	 * SearchField work on this same list object.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFieldArrayList = new ArrayList<String>();
		strLayername = getArguments().getString("layername");
		CheckSettingType = getArguments().getBoolean("Types");
		
	}

	/**
	 * Builds the view and loads saved settings for the chosen mode.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layer_setting_view, container, false);
		
		if(CheckSettingType)
		{				
			// Quick mode offers three fixed label choices (point name, code, memo);
			// SettingAll_Layer maps the picked text back to the keys Pointname, Pointcode or
			// Pointmemo.
			mFieldArrayList.add(getActivity().getString(R.string.setpn));
			mFieldArrayList.add(getActivity().getString(R.string.setcode));
			mFieldArrayList.add(getActivity().getString(R.string.setmemo));		
			initview(v);
			BasicVO Bv = FunctionClass.ReadSettingpoint_all();
			initPointAllView(Bv);
			field_view.setText(getActivity().getString(R.string.Layer_fields));
		}
		else
		{
			// SearchField starts before initview, but its onPostExecute is posted to the main
			// thread. It therefore cannot run before this method returns and initview has created
			// mFieldAdapter.
			new SearchField().execute(strLayername);
			initview(v);	
			// getPointLineGonBasicVo sets nCheckMode and checkBG as side effects. That is why it
			// must run before initPointLineGonBasicView, which branches on nCheckMode.
			int fromIdx1 = MainActivity.map.GetLayerIndex(strLayername);
			FeatureLayer flayer = (FeatureLayer)MainActivity.map.GetLayer(fromIdx1);
			BasicVO Bv = getPointLineGonBasicVo(flayer);		
			initPointLineGonBasicView(Bv);	
			field_view.setText(getActivity().getString(R.string.FIELD));
		}
		
		
		
		// On API level 16 or lower, the point, line, polygon and label sections get an explicit
		// background colour set in code.
		if(Build.VERSION.SDK_INT<=16)
		{
			((LinearLayout)v.findViewById(R.id.linearlayout_layersetting_point)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((LinearLayout)v.findViewById(R.id.linearLayout_layersetting_line)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((LinearLayout)v.findViewById(R.id.linearlayout_layersetting_gone)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((LinearLayout)v.findViewById(R.id.linearLayout_layersetting_label)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
		}
		return v;		
	}
	
	/**
	 * The title follows the mode, and touching outside the dialog does not close it, so edits end
	 * only through OK or cancel.
	 */
	@Override
	public void onStart()
	{		
		super.onStart();
		if(CheckSettingType)
		{
			getDialog().setTitle(R.string.quick_layerset);			
		}
		else
		{
			getDialog().setTitle(R.string.layerseting_title);
		}
		getDialog().setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Asks for confirmation before changing every point layer; only Yes runs SettingAll_Layer. The
	 * alert belongs to the activity, so it stays up after onClick dismisses this fragment, and
	 * SettingAll_Layer then reads the widget fields kept from the fragment's view.
	 */
	public void DialogShowSet ()
	{
		AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(mActivity);			
		alert_pointgiveup.setMessage(mActivity.getResources().getString(R.string.SetLayermessage))
		        .setCancelable(false)
		        .setPositiveButton(mActivity.getResources().getString(R.string.Yes),new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SettingAll_Layer();
					}
				})				
				.setNegativeButton(mActivity.getResources().getString(R.string.No), new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});					
		AlertDialog alert = alert_pointgiveup.create();    
		alert.show();		
	}
	
	/**
	 * Applies the quick settings to every qualifying point layer, saves each one, saves the shared
	 * quick setting, and refreshes the map. The label field and size are taken in both switch
	 * states, so they are saved even when labels are off.
	 */
	public void SettingAll_Layer()
	{
		boolean labelView;
		
		if(switch_layersetting_labelonoff.isChecked())
		{
			labelView = true;
			// The localised spinner text is turned into a stored key by substring match:
			// point-name text gives "Pointname", code text gives "Pointcode", and any other text
			// gives "Pointmemo".
			strlabel = mFieldAdapter.getItem(spinner_layersetting_labelfield.getSelectedItemPosition()).toString();
		
			if(strlabel.contains(mActivity.getResources().getString(R.string.setpn)))
			{
		    	strlabel = "Pointname";
		    }
		    else if(strlabel.contains(mActivity.getResources().getString(R.string.setcode)))
		    {
		    	strlabel = "Pointcode";
		    }
		    else
		    {
		    	strlabel = "Pointmemo";
		    }
				    	
		   // An empty size box falls back to "40"; the value is not range-checked here because
		   // onClick already rejected numbers above 100.
		   if(edt_layersetting_labelsize.getText().toString().equals("")){
		    		strlabelsize = "40";
		   }
		   else{
		    		strlabelsize = edt_layersetting_labelsize.getText().toString();
		   }
		}
		else
		{
			strlabel = mFieldAdapter.getItem(spinner_layersetting_labelfield.getSelectedItemPosition()).toString();
			
			if(strlabel.contains(mActivity.getResources().getString(R.string.setpn)))
			{
		    	strlabel = "Pointname";
		    }
		    else if(strlabel.contains(mActivity.getResources().getString(R.string.setcode)))
		    {
		    	strlabel = "Pointcode";
		    }
		    else
		    {
		    	strlabel = "Pointmemo";
		    }
			
		    
		    if(edt_layersetting_labelsize.getText().toString().equals("")){
		    		strlabelsize = "40";
		    }
		    else{
		    		strlabelsize = edt_layersetting_labelsize.getText().toString();
		    }
		    
		    labelView = false;
		}		
	 	// Any failure reading the symbol spinner sets "-1", which makes the loop below use each
	 	// layer's own "<prefix>.png" symbol.
	 	try
	    {
	    	strpointS = mPointFieldAdapter.getItem(spinner_layersetting_pointfield.getSelectedItemPosition());
	    }
	    catch(Exception e)
	    {
	    	strpointS="-1";
	    }
	 		    
	    // Each layer has its own try block. A layer that is not a FeatureLayer, or a size that
	    // does not parse, skips the rest of that layer, and the loop goes on with the next.
	    for(int i = 0; i<MainActivity.map.GetLayerCount(); i++)
	    {
	    	try
	    	{
	    		FeatureLayer flayer = (FeatureLayer)MainActivity.map.GetLayer(i);
	    		if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint)
	    		{
	    			String Layername;
	    				    			    		
	    			// Only point layers whose name contains "_point" and none of "_Road",
	    			// "_Offset" or "_delete" are changed. For example "A12_point" qualifies,
	    			// "A12_Road_point" does not.
	    			if((flayer.GetName().contains("_point")) && !(flayer.GetName().contains("_Road")) && !(flayer.GetName().contains("_Offset")) && !(flayer.GetName().contains("_delete")))
	    			{
	    				Layername = flayer.GetName();
	    				flayer.SetLabelExpression(strlabel);
	    				flayer.GetSimpleRender().GetPaint().GetFont().SetSize(Integer.valueOf(strlabelsize));
	    				String SymbolPath = null;
	    				// The result is kept in the checkCode field, so after the loop it holds
	    				// the value for the last qualifying layer.
	    				checkCode = FunctionClass.Symbolcheck(Layername);
	    				if(checkCode || strpointS.equals("-1"))
	    				{
	    					try
	    					{
								// Everything before "_point" names the symbol file, e.g.
								// "A12_point" gives CODE_DIRECTORY + "/symbol/A12.png".
								String[] spsymbol = Layername.split("_point");
		    					SymbolPath = Constants.CODE_DIRECTORY + "/symbol/"+spsymbol[0]+".png";
							}
							catch (Exception e)
							{
							}
	    				}
	    				else
	    				{
	    					SymbolPath = Constants.CODE_DIRECTORY +"/symbol/"+"없음"+strpointS+".png";
	    				}
	    				
	    				PointSymbolBitmap pointSymbolBitmap = new PointSymbolBitmapFile(SymbolPath,0);
	    				// The point style is cleared before adding, so each layer ends with
	    				// exactly one symbol instead of piling up symbols on repeated applies.
	    				flayer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
	    				flayer.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(pointSymbolBitmap);
	    				
	    				// The expression was set above only so the font size could be configured;
	    				// with labels off it is blanked here, while strlabel is still saved below.
	    				if(!labelView)	flayer.SetLabelExpression("");
	    				
	    				FunctionClass.WriteSettingFile(Layername, strViewscale, strgonRGB, strlingRGB, strline, 
	    						strlabel, strlabelsize, strlabelS, strpointS, strgonTrans, strlabeluse, checkBG);
	    			}
	    		}
	    	}
	    	catch(Exception e){}
	    }
	    // Sets the shared flag Constants.key to true; the per-layer OK path in onClick sets it to
	    // false instead.
	    Constants.key=true;
	    // Saves the four shared values: label, size, symbol and on/off. SettingAll_Layer_Auto
	    // reads the same four back, in this order, as DATA_1 to DATA_4 of ReadSettingpoint_all.
	    FunctionClass.WriteSettingFile_all(strlabel, strlabelsize, strpointS, strlabeluse);
		mCallBack.SetRefreshMap(null);
	}
	
	/**
	 * Dispatches the colour buttons, OK and cancel. The number given to startColorPicker (0 line,
	 * 1 polygon) also picks which listener receives the colour.
	 */
	@Override
	public void onClick(View v)
	{
		int nChecktype;
		switch(v.getId())
		{
			case R.id.btn_layersetting_linecolor:
				nChecktype=0;
				startColorPicker(nChecktype);
				break;
			case R.id.btn_layersetting_gonecolor:
				nChecktype=1;
				startColorPicker(nChecktype);
				break;
			// On OK, both modes reject a label size above 100 with a toast. The break leaves the
			// switch before dismiss(), so the dialog stays open for correction.
			case R.id.btn_layersetting_ok:
				if(CheckSettingType)
				{
					if(switch_layersetting_labelonoff.isChecked()){
						try
						{
							// In quick mode a non-numeric size is ignored here; SettingAll_Layer's
							// per-layer try block then skips each layer whose size fails to parse.
							strlabelsize = edt_layersetting_labelsize.getText().toString();
							if(Integer.valueOf(strlabelsize)>100)
							{								
								Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.label_size_message), Toast.LENGTH_LONG).show();	
								break;
							}
						}
						catch (Exception e)
						{
						}	
					}					
					// dismiss() below runs right away, while the activity-owned confirmation alert
					// stays on screen.
					DialogShowSet();
				}
				else
				{
					// Per-layer mode stores the raw attribute field name as the label expression,
					// not a Pointname/Pointcode/Pointmemo key. With the switch off, strlabel and
					// strlabelsize keep the values loaded from the settings.
					boolean labelView;
					if(switch_layersetting_labelonoff.isChecked())
					{
						labelView = true;
					    int nLabelPos = spinner_layersetting_labelfield.getSelectedItemPosition();
					    // A position of -1 (nothing selected, e.g. an empty field list) gives an
					    // empty label expression instead of an out-of-range getItem.
					    strlabel = nLabelPos >= 0 ? mFieldAdapter.getItem(nLabelPos).toString() : "";
					    if(edt_layersetting_labelsize.getText().toString().equals("")){
					    	strlabelsize = "40";
					    }else{
					    	strlabelsize = edt_layersetting_labelsize.getText().toString();					
					    	// Worked cases: "150" shows the toast and keeps the dialog open; "abc"
					    	// fails to parse and falls back to "40"; "" is already "40" from the
					    	// branch above.
					    	try
							{
								if(Integer.valueOf(strlabelsize)>100)
								{
									Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.label_size_message), Toast.LENGTH_LONG).show();	
									break;
								}
							}
							catch (Exception e)
							{
								strlabelsize = "40";	
							}	
					    }
									
					}
					else
					{
						labelView = false;
					}
					
					switch(nCheckMode)
					{
						// For points only the symbol spinner is read; failure gives "-1", which
						// changeLayerSet treats like a layer-specific symbol.
						case 0: //포인트
						{
							try
						    {
						    	strpointS = mPointFieldAdapter.getItem(spinner_layersetting_pointfield.getSelectedItemPosition());
						    }
						    catch(Exception e)
						    {
						    	strpointS="-1";
						    }
							changeLayerSet(strLayername, labelView);		
						    
						    FunctionClass.WriteSettingFile(strLayername, strViewscale, strgonRGB, strlingRGB, strline, 
						    		strlabel, strlabelsize, strlabelS, strpointS, strgonTrans, strlabeluse, checkBG);
							break;
						}
						case 1: //라인
						{
						    // Line and polygon modes default an empty width box to "4" before
						    // applying, so Integer.valueOf in changeLayerSet gets a number.
						    if(edt_layerstting_linesize.getText().toString().equals("")){
						    	strline = "4";
						    }
						    else{
						    	strline = edt_layerstting_linesize.getText().toString();
						    }
						    changeLayerSet(strLayername, labelView);
						    FunctionClass.WriteSettingFile(strLayername, strViewscale, strgonRGB, strlingRGB, strline, 
						    		strlabel, strlabelsize, strlabelS, strpointS, strgonTrans, strlabeluse, checkBG);		  			
							break;
						}
						case 2: //폴리곤
						{
							 if(edt_layerstting_linesize.getText().toString().equals("")){
							    	strline = "4";
							    }
							    else{
							    	strline = edt_layerstting_linesize.getText().toString();
							    }
							 changeLayerSet(strLayername,  labelView);
							 FunctionClass.WriteSettingFile(strLayername, strViewscale, strgonRGB, strlingRGB, strline, 
							    		strlabel, strlabelsize, strlabelS, strpointS, strgonTrans, strlabeluse, checkBG); 							 		
							 break;
						}					
					}				   		    
					 // Per-layer edits set Constants.key to false, the opposite of the bulk path
					 // in SettingAll_Layer.
					 Constants.key=false;			 		    
				}	
				// Reached in both modes unless a size check broke out earlier.
				dismiss();
				break;
			case R.id.btn_layersetting_no:
				dismiss();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Pushes the shared string fields into the named layer's render, choosing by geometry type. It
	 * parses strline, strlingRGB, strgonRGB, strgonTrans and the label size, so they must hold
	 * numbers by now. A non-numeric value throws NumberFormatException to the caller.
	 */
	public void changeLayerSet(String Layername, boolean checklabelView)
	{
		int fromIdx1 = MainActivity.map.GetLayerIndex(Layername);
		FeatureLayer flayer = (FeatureLayer)MainActivity.map.GetLayer(fromIdx1);
		int size;
		if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint)
		{		  			
				// Same symbol rule as the bulk loop, but checkCode here is the value
				// initPointLineGonBasicView computed for this layer.
				flayer.SetLabelExpression(strlabel);
				flayer.GetSimpleRender().GetPaint().GetFont().SetSize(Integer.valueOf(strlabelsize));
				String SymbolPath = null;
				if(checkCode || strpointS.equals("-1"))
				{
					try
					{
						String[] spsymbol = Layername.split("_point");
						SymbolPath = Constants.CODE_DIRECTORY + "/symbol/"+spsymbol[0]+".png";
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					SymbolPath = Constants.CODE_DIRECTORY +"/symbol/"+"없음"+strpointS+".png";
				}
				PointSymbolBitmap pointSymbolBitmap = new PointSymbolBitmapFile(SymbolPath,0);
				flayer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
				flayer.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(pointSymbolBitmap);
				
				if(!checklabelView)
				{
					flayer.SetLabelExpression("");
				}
		}//line		
		else if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPolyline)
		{
			FeatureRenderSimple render0 =(FeatureRenderSimple)flayer.GetRender();
			Paint paint0 = render0.GetPaint();
			SolidBrush solidbrush0 = (SolidBrush)paint0.GetBrush();
			
			// The line colour is rebuilt from its RGB parts with Color.rgb, so any alpha in
			// strlingRGB is dropped. For example "-16776961" (0xFF0000FF) gives r=0, g=0, b=255,
			// drawn opaque blue.
			paint0.GetPen().SetWidth(Integer.valueOf(strline));
			int nlingRGB = Integer.parseInt(strlingRGB);
			int nred = Color.red(nlingRGB);
	        int ngreen = Color.green(nlingRGB);
	        int nblue = Color.blue(nlingRGB);
			paint0.GetPen().SetColor(Color.rgb(nred, ngreen, nblue));
			
		   if(checklabelView){
				flayer.SetLabelExpression(strlabel);
				size = Integer.valueOf(strlabelsize);
				flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
		    }
		    else{
		    	flayer.SetLabelExpression("");
		    }
		}//polygon
		else if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPolygon)
		{
			FeatureRenderSimple render0 =(FeatureRenderSimple)flayer.GetRender();
			Paint paint0 = render0.GetPaint();
			SolidBrush solidbrush0 = (SolidBrush)paint0.GetBrush();
			int nlingRGB = Integer.parseInt(strgonRGB);
			int nred = Color.red(nlingRGB);
	        int ngreen = Color.green(nlingRGB);
	        int nblue = Color.blue(nlingRGB);	        
	        // strgonTrans holds alpha as 0-255, already converted from the picker's percent in
	        // gonecolordashListner, so it goes straight into Color.argb.
	        int alp = Integer.parseInt(strgonTrans);
			solidbrush0.SetColor(Color.argb(alp, nred, ngreen, nblue));
			
			paint0.GetPen().SetWidth(Integer.valueOf(strline));
			
			// The local variable is reused for the outline, which is opaque like the polyline pen.
			nlingRGB = Integer.parseInt(strlingRGB);
		    nred = Color.red(nlingRGB);
		    ngreen = Color.green(nlingRGB);
		    nblue = Color.blue(nlingRGB);
			paint0.GetPen().SetColor(Color.rgb(nred, ngreen, nblue));
			
		    if(checklabelView){
		    	flayer.SetLabelExpression(strlabel);
		    	size = Integer.valueOf(strlabelsize);
		    	flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
		    }
		    else{
		    	flayer.SetLabelExpression("");
		    }
		}
		else
		{
			// Any other geometry type is styled like a polygon, but its label is always set, and
			// its font size comes from strlabelS, which this class leaves at "0".
			FeatureRenderSimple render0 =(FeatureRenderSimple)flayer.GetRender();
			Paint paint0 = render0.GetPaint();
			SolidBrush solidbrush0 = (SolidBrush)paint0.GetBrush();
			int nlingRGB = Integer.parseInt(strgonRGB);
			int nred = Color.red(nlingRGB);
	        int ngreen = Color.green(nlingRGB);
	        int nblue = Color.blue(nlingRGB);
	        int alp = Integer.parseInt(strgonTrans);
			solidbrush0.SetColor(Color.argb(alp, nred, ngreen, nblue));
			
			paint0.GetPen().SetWidth(Integer.valueOf(strline));
			
			nlingRGB = Integer.parseInt(strlingRGB);
		    nred = Color.red(nlingRGB);
		    ngreen = Color.green(nlingRGB);
		    nblue = Color.blue(nlingRGB);
			paint0.GetPen().SetColor(Color.rgb(nred, ngreen, nblue));
			
			flayer.SetLabelExpression(strlabel);
	    	size = Integer.valueOf(strlabelS);
	    	flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
		}
	}
	
	/**
	 * 콤포넌트를 초기화한다.
	 * */
	public void initview(View v)
	{
		// Binds every widget field and registers the listeners. It must run before
		// initPointAllView, initPointLineGonBasicView and SearchField.onPostExecute, which all use
		// these fields.
		linearLayout_layersetting_label = (LinearLayout)v.findViewById(R.id.linearLayout_layersetting_label);
		switch_layersetting_labelonoff = (Switch) v.findViewById(R.id.switch_layersetting_labelonoff);
		// The listener is registered before the init*View methods call setChecked, so loading a
		// saved "y" goes through onCheckedChanged and updates strlabeluse.
		switch_layersetting_labelonoff.setOnCheckedChangeListener(this);
		spinner_layersetting_labelfield = (Spinner) v.findViewById(R.id.spinner_layersetting_labelfield);  
		edt_layersetting_labelsize = (EditText) v.findViewById(R.id.edt_layersetting_labelsize);  
		
		lainearLayout_layersetting_line = (LinearLayout)v.findViewById(R.id.linearLayout_layersetting_line);
		textview_layersetting_line = (TextView)v.findViewById(R.id.textview_layersetting_line);
		btn_layersetting_linecolor  = (Button)v.findViewById(R.id.btn_layersetting_linecolor);
		btn_layersetting_linecolor.setOnClickListener(this);
		edt_layerstting_linesize = (EditText)v.findViewById(R.id.edt_layerstting_linesize);
		
		linearlayout_layersetting_gone = (LinearLayout)v.findViewById(R.id.linearlayout_layersetting_gone);
		textview_layersetting_gon = (TextView)v.findViewById(R.id.textview_layersetting_gon);
		btn_layersetting_gonecolor  = (Button)v.findViewById(R.id.btn_layersetting_gonecolor);
		btn_layersetting_gonecolor.setOnClickListener(this);
		textview_layersetting_alpha = (TextView)v.findViewById(R.id.textview_layersetting_alpha);		
		
		linearlayout_layersetting_point = (LinearLayout)v.findViewById(R.id.linearlayout_layersetting_point);
		linear_layersetting_pointfield = (LinearLayout)v.findViewById(R.id.linear_layersetting_pointfield);		
		spinner_layersetting_pointfield = (Spinner) v.findViewById(R.id.spinner_layersetting_pointfield);  
		linear_layersetting_pointimage = (LinearLayout)v.findViewById(R.id.linear_layersetting_pointimage);
		linear_layersetting_pointimagesize = (LinearLayout)v.findViewById(R.id.linear_layersetting_pointimagesize);
		linearlayout_layersetting_point_text = (LinearLayout)v.findViewById(R.id.linearlayout_layersetting_point_text);
		imageview_layersetting_one = (ImageView)v.findViewById(R.id.imageview_layersetting_one);
		imageview_layersetting_two = (ImageView)v.findViewById(R.id.imageview_layersetting_two);
		imageview_layersetting_three = (ImageView)v.findViewById(R.id.imageview_layersetting_three);
		imageview_layersetting_four = (ImageView)v.findViewById(R.id.imageview_layersetting_four);
		imageview_layersetting_five = (ImageView)v.findViewById(R.id.imageview_layersetting_five);
		
		//레이어 셋팅 버튼 
		btn_layersetting_no = (Button) v.findViewById(R.id.btn_layersetting_no);
		btn_layersetting_no.setOnClickListener(this);
		btn_layersetting_ok = (Button) v.findViewById(R.id.btn_layersetting_ok);
		btn_layersetting_ok.setOnClickListener(this);
		
		//Label Field Spinner.
		 mFieldAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_dropdown_item, R.id.txt_listItem, mFieldArrayList);
	     // The adapter wraps mFieldArrayList itself, so fields SearchField adds later appear once
	     // it calls notifyDataSetChanged.
	     spinner_layersetting_labelfield.setAdapter(mFieldAdapter);
	     spinner_layersetting_labelfield.setOnItemSelectedListener(itemselectlistener);
	     mFieldAdapter.notifyDataSetChanged();
		//Point Spinner
		mPointFieldAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item, strPointField);
	    // Lists "0" to "5" from strPointField; the position chosen in the init*View methods comes
	    // from the saved symbol value.
	    spinner_layersetting_pointfield.setAdapter(mPointFieldAdapter);
	    mPointFieldAdapter.notifyDataSetChanged();
	    
	    // The header text is filled in by onCreateView according to the mode.
	    field_view  = (TextView)v.findViewById(R.id.field_view);
	}
	
	//color Choice Dialog
	public void startColorPicker(int checktype) {
        //Get list of available colors
        mColor = Utils.ColorUtils.colorChoice(mActivity);
        // Both colour types open with the polygon's nAlpha and nColor as the starting values, and
        // mSelectedColorCal as the selected index.
        ColorPickerDialogDash colordashfragment; 
        //Create color dialog
        colordashfragment = ColorPickerDialogDash.newInstance(R.string.color_picker_default_title,
                mColor,mSelectedColorCal, 6, checktype , nAlpha, nColor);
        //Set onColorSelectedListener for line or polygon color
        switch(checktype){
	        // Type 0 routes the result to the line listener and type 1 to the polygon listener;
	        // any other type opens a picker whose choice goes nowhere.
	        case 0:
	        	colordashfragment.setOnColorSelectedListener(linecolordashListner);
	        	break;
	        case 1:
	        	colordashfragment.setOnColorSelectedListener(gonecolordashListner);
	        	break;
	        default:
	        	break;
		}
        // The picker is shown through the activity's fragment manager and cannot be cancelled, so
        // a colour must be confirmed or the picker closed by its own controls.
        colordashfragment.setCancelable(false);
        colordashfragment.show(mActivity.getFragmentManager(), "dash");
    }
	
	/**
	 * Stores the whole colour int as a decimal string; the alpha argument is ignored because line
	 * colours are applied as opaque RGB.
	 */
	ColorPickerDialogDash.OnColorSelectedListener linecolordashListner = new ColorPickerDialogDash.OnColorSelectedListener() {
		
		@Override
		public void onColorSelected(int color, int alpha) {
			btn_layersetting_linecolor.setBackgroundColor(color);
			strlingRGB = String.valueOf(color);
		}
	};
	
	/**
	 * Keeps the picker's alpha as a percent in nAlpha for display and next opening, and stores
	 * 0-255 in strgonTrans. For example alpha 50 gives round(127.5) = 128.
	 */
	ColorPickerDialogDash.OnColorSelectedListener gonecolordashListner = new ColorPickerDialogDash.OnColorSelectedListener() {
		
		@Override
		public void onColorSelected(int color, int alpha) {
			btn_layersetting_gonecolor.setBackgroundColor(color);
			textview_layersetting_alpha.setText(String.valueOf(alpha));
			nColor = color;
			nAlpha = alpha;
			strgonRGB = String.valueOf(color);
			strgonTrans = String.valueOf((int)Math.round(alpha*2.55));
		}
	};
	
	/**
	 * Moves the label spinner to the saved field once. Calling setSelection raises this callback
	 * again, and clearing boollabelname first stops it from re-selecting.
	 */
	AdapterView.OnItemSelectedListener itemselectlistener = new AdapterView.OnItemSelectedListener(){
		
		@Override
		public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
				int paramInt, long paramLong) {
			
			// In quick mode the saved key is turned back into its localised text before matching,
			// e.g. "Pointcode" becomes the code string, so strlabel then holds display text.
			if(CheckSettingType){
				if(strlabel.equals("Pointname")){
			    	strlabel = getActivity().getString(R.string.setpn);
			    }
				else if(strlabel.equals("Pointcode"))
			    {
				    strlabel = getActivity().getString(R.string.setcode);
			    }
				else if(strlabel.equals("Pointmemo"))
			    {
					strlabel = getActivity().getString(R.string.setmemo);
			    }
				for (int i = 0; i < mFieldArrayList.size(); i++) {
					if (mFieldArrayList.get(i).toString().equals(strlabel)) {
						if(boollabelname){
							boollabelname = false;
							spinner_layersetting_labelfield.setSelection(i);
							break;
						}
					}			
				}
			}
			else{
				// In per-layer mode the saved field name must equal a list entry exactly. If
				// SearchField has not filled the list yet, the flag stays armed, so a later
				// callback can still apply it.
				for (int i = 0; i < mFieldArrayList.size(); i++) {					
					if (mFieldArrayList.get(i).toString().equals(strlabel)) {
						if(boollabelname){
							boollabelname = false;
							spinner_layersetting_labelfield.setSelection(i);
							break;
						}
					}			
				}				
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> paramAdapterView) {
		}		
	};

	/**
	 * Keeps strlabeluse in step with the switch ("y"/"n") and enables or disables the label
	 * spinner and size box. setChecked only calls this when the state actually changes.
	 */
	@Override
	public void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		switch(paramCompoundButton.getId())
        {
        	case R.id.switch_layersetting_labelonoff:
	        	if(paramBoolean){
	        		strlabeluse = "y";
	        		spinner_layersetting_labelfield.setEnabled(true);
	        	    edt_layersetting_labelsize.setFocusable(true);
	        	    edt_layersetting_labelsize.setEnabled(true);
	        	    edt_layersetting_labelsize.setFocusableInTouchMode(true);
        		}
        		else{
        			strlabeluse = "n";
        			spinner_layersetting_labelfield.setEnabled(false);                
        			edt_layersetting_labelsize.setFocusable(false);
        			edt_layersetting_labelsize.setEnabled(false);
        			edt_layersetting_labelsize.setFocusableInTouchMode(false);
        		}
        		break;
        	default:
        		break;
        }
	}
	
	/**
	 * Finds the layer's saved settings and records its geometry mode. The background check is a
	 * substring test: any background map name that contains the layer name sets checkBG.
	 */
	private BasicVO getPointLineGonBasicVo(FeatureLayer flayer)
	{
		BasicVO Bv = new BasicVO();
		for(int i = 0; i<Constants.CurrentSettings.getBgMapList().size(); i++)
    	{
			String MapName = Constants.CurrentSettings.getBgMapList().get(i);
			if(MapName.contains(flayer.GetName()))
			{
				checkBG =true;
			}
    	}
		if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint)
		{
			nCheckMode= 0;
			Bv =FunctionClass.ReadSettingpoint(flayer, checkBG);
		}
		else if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPolyline)
		{
			nCheckMode= 1;
			Bv =FunctionClass.ReadSettingpolyline(flayer, checkBG);
		}
		else
		{
			nCheckMode= 2;
			Bv =FunctionClass.ReadSettingpolygon(flayer, checkBG);
		}
		return Bv;
	}
	
	/**
	 * Quick-mode loader. DATA_1 is the label key, DATA_2 the size, DATA_3 the symbol index and
	 * DATA_4 the on/off flag "y"/"n", the same layout SettingAll_Layer_Auto reads.
	 */
	public void initPointAllView(BasicVO bv)
	{
		strlabel = bv.getDATA_1();
		if(!strlabel.equals(""))
		{
			// Only a non-empty saved label arms the one-time spinner selection in
			// itemselectlistener.
			boollabelname = true;
		}
		
		if(bv.getDATA_4().equals("y")){			
       	 	switch_layersetting_labelonoff.setChecked(true);
       	 	spinner_layersetting_labelfield.setEnabled(true);
       	 	edt_layersetting_labelsize.setFocusable(true);
       	 	edt_layersetting_labelsize.setEnabled(true);
       	 	edt_layersetting_labelsize.setFocusableInTouchMode(true);
       	 	edt_layersetting_labelsize.setText(bv.getDATA_2());
		}
		else{
       	 	switch_layersetting_labelonoff.setChecked(false);
       	 	spinner_layersetting_labelfield.setEnabled(false);
       	 	edt_layersetting_labelsize.setFocusable(false);
       	 	edt_layersetting_labelsize.setEnabled(false);
       	 	edt_layersetting_labelsize.setFocusableInTouchMode(false);
       	 	edt_layersetting_labelsize.setText(bv.getDATA_2());
		}
		
        // Quick mode shows only the point section; the line and polygon sections are hidden.
        linearlayout_layersetting_point.setVisibility(View.VISIBLE);
        lainearLayout_layersetting_line.setVisibility(View.GONE);
        linearlayout_layersetting_gone.setVisibility(View.GONE);
        		
        //Setting point Symbol spinner
        spinner_layersetting_pointfield.setSelection(Integer.parseInt(bv.getDATA_3()));
        clearImageView();	              
        String strModifyDataPath = Constants.CurrentSettings.getOpenedJobPath() + "/"+Constants.CurrentSettings.getOpenedJob()+"_setting.csv";
        String strCodeName = getString(R.string.non_point);
        
  	  	linearlayout_layersetting_point.setVisibility(View.VISIBLE);
  	  	
  	  	// Preview files are named from the non_point string plus 1 to 5. All five must decode; if
  	  	// any is missing, a toast is shown and the views stay empty after clearImageView.
  	  	Bitmap bitmap1 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "1.png");  
		Bitmap bitmap2 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" +  strCodeName + "2.png");
		Bitmap bitmap3 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "3.png");
		Bitmap bitmap4 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" +  strCodeName + "4.png");
		Bitmap bitmap5 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "5.png");
		
		//화면 속 이미지 뷰에 비트맵을 보여준다.
		if (bitmap1 != null && bitmap2 != null && bitmap3 != null && bitmap4 != null && bitmap5 != null) {
			imageview_layersetting_one.setImageBitmap(bitmap1);
			imageview_layersetting_two.setImageBitmap(bitmap2);
			imageview_layersetting_three.setImageBitmap(bitmap3);
			imageview_layersetting_four.setImageBitmap(bitmap4);
			imageview_layersetting_five.setImageBitmap(bitmap5);
		} 
		else 
		{			
			Toast.makeText(getActivity(), "Symbol image None", Toast.LENGTH_LONG).show();
		}
	}
	
	//Point, line, polygon view
	private void initPointLineGonBasicView(BasicVO bv)
	{
		// BasicVO slots mean different things per geometry. Point: DATA_1 label, DATA_3 symbol.
		// Line: DATA_1-3 RGB, DATA_4 width, DATA_5 label. Polygon: DATA_1-3 fill RGB, DATA_4-6
		// outline RGB, DATA_7 width, DATA_8 label, DATA_9 alpha 0-255. All three use DATA_14 for
		// on/off and DATA_15 for size.
		switch(nCheckMode)
		{
			case 0://포인트
			{
				strlabeluse = bv.getDATA_14();
				strlabelsize=bv.getDATA_15();
				strlabel=bv.getDATA_1();
				strpointS = bv.getDATA_3();
				
				if(!strlabel.equals(""))
				{
					boollabelname = true;
				}
				
				if(bv.getDATA_14().equals("y")){			
	            	 	switch_layersetting_labelonoff.setChecked(true);
	            	 	spinner_layersetting_labelfield.setEnabled(true);
	            	 	edt_layersetting_labelsize.setFocusable(true);
	            	 	edt_layersetting_labelsize.setEnabled(true);
	            	 	edt_layersetting_labelsize.setFocusableInTouchMode(true);
	            	 	edt_layersetting_labelsize.setText(bv.getDATA_15());
    			}
    			else{
	            	 	switch_layersetting_labelonoff.setChecked(false);
	            	 	spinner_layersetting_labelfield.setEnabled(false);
	            	 	edt_layersetting_labelsize.setFocusable(false);
	            	 	edt_layersetting_labelsize.setEnabled(false);
	            	 	edt_layersetting_labelsize.setFocusableInTouchMode(false);
	            	 	edt_layersetting_labelsize.setText(bv.getDATA_15());
    			}
				
                linearlayout_layersetting_point.setVisibility(View.VISIBLE);
                lainearLayout_layersetting_line.setVisibility(View.GONE);
                linearlayout_layersetting_gone.setVisibility(View.GONE);
                		
                //Setting point Symbol spinner
                spinner_layersetting_pointfield.setSelection(Integer.parseInt(bv.getDATA_3()));
                clearImageView();	              
                String strModifyDataPath = Constants.CurrentSettings.getOpenedJobPath() + "/"+Constants.CurrentSettings.getOpenedJob()+"_setting.csv";
                // The value computed here is the one changeLayerSet later uses to pick the symbol
                // file for this layer.
                checkCode = FunctionClass.Symbolcheck(strLayername);
                String strCodeName = getString(R.string.non_point);
                
                int fromIdx1 = MainActivity.map.GetLayerIndex(strLayername);
                FeatureLayer flayer = (FeatureLayer)MainActivity.map.GetLayer(fromIdx1);

              	// The point section set visible above is hidden again when the layer has its own
              	// code symbol, since the numbered symbol choice does not apply then.
              	if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint && !(checkCode)){
           	  	linearlayout_layersetting_point.setVisibility(View.VISIBLE);
              	}
              	else{
               		linearlayout_layersetting_point.setVisibility(View.GONE);
              	}
              	
              	Bitmap bitmap1 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "1.png");  
				Bitmap bitmap2 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" +  strCodeName + "2.png");
				Bitmap bitmap3 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "3.png");
				Bitmap bitmap4 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" +  strCodeName + "4.png");
				Bitmap bitmap5 = BitmapFactory.decodeFile(Constants.CODE_DIRECTORY + "/" + "symbol/" + strCodeName + "5.png");
				
				//화면 속 이미지 뷰에 비트맵을 보여준다.
				if (bitmap1 != null && bitmap2 != null && bitmap3 != null && bitmap4 != null && bitmap5 != null) {
					imageview_layersetting_one.setImageBitmap(bitmap1);
					imageview_layersetting_two.setImageBitmap(bitmap2);
					imageview_layersetting_three.setImageBitmap(bitmap3);
					imageview_layersetting_four.setImageBitmap(bitmap4);
					imageview_layersetting_five.setImageBitmap(bitmap5);
				} 
				else 
				{			
					Toast.makeText(getActivity(), "Symbol image None", Toast.LENGTH_LONG).show();
				}
				break;
			}
			case 1: //라인
			{
				strlabeluse = bv.getDATA_14();
				strlabelsize=bv.getDATA_15();
				strlabel=bv.getDATA_5();
				strpointS = bv.getDATA_3();
				strline=bv.getDATA_4();			
				if(!strlabel.equals(""))
				{
					boollabelname = true;
				}
				
				if(bv.getDATA_14().equals("y")){
        			switch_layersetting_labelonoff.setChecked(true);
        			spinner_layersetting_labelfield.setEnabled(true);
        			edt_layersetting_labelsize.setFocusable(true);
        			edt_layersetting_labelsize.setEnabled(true);
        			edt_layersetting_labelsize.setFocusableInTouchMode(true);
        			edt_layersetting_labelsize.setText(bv.getDATA_15());
    			}
    			else{
        			switch_layersetting_labelonoff.setChecked(false);
        			spinner_layersetting_labelfield.setEnabled(false);
        			edt_layersetting_labelsize.setFocusable(false);
        			edt_layersetting_labelsize.setEnabled(false);
        			edt_layersetting_labelsize.setFocusableInTouchMode(false);
        			edt_layersetting_labelsize.setText(bv.getDATA_15());
    			}                		
                linearlayout_layersetting_point.setVisibility(View.GONE);
               	lainearLayout_layersetting_line.setVisibility(View.VISIBLE);
               	linearlayout_layersetting_gone.setVisibility(View.GONE);
               	
               	// RGB parts are packed into one colour int and kept as a string, e.g. (255, 0, 0)
               	// gives -65536, stored as "-65536" in strlingRGB.
               	int color = 0;
               	int nred = Integer.parseInt(bv.getDATA_1());
        		int ngreen = Integer.parseInt(bv.getDATA_2());
        		int nblue = Integer.parseInt(bv.getDATA_3());
        		color = Color.rgb(nred, ngreen, nblue);        		
        		strlingRGB = String.valueOf(color);
       			btn_layersetting_linecolor.setBackgroundColor(Color.rgb(nred, ngreen, nblue));

            	edt_layerstting_linesize.setText(bv.getDATA_4());
        	    break;
			}
			case 2: //폴리곤
			{
				strlabeluse = bv.getDATA_14();
				strlabelsize=bv.getDATA_15();
				strlabel=bv.getDATA_8();

				strline=bv.getDATA_7();
				
				if(!strlabel.equals(""))
				{
					boollabelname = true;
				}
				
				if(bv.getDATA_14().equals("y")){
        			switch_layersetting_labelonoff.setChecked(true);
        			spinner_layersetting_labelfield.setEnabled(true);
        			edt_layersetting_labelsize.setFocusable(true);
        			edt_layersetting_labelsize.setEnabled(true);
        			edt_layersetting_labelsize.setFocusableInTouchMode(true);
        			edt_layersetting_labelsize.setText(bv.getDATA_15());
    			}
        		else{
        			switch_layersetting_labelonoff.setChecked(false);
        			spinner_layersetting_labelfield.setEnabled(false);
        			edt_layersetting_labelsize.setFocusable(false);
        			edt_layersetting_labelsize.setEnabled(false);
        			edt_layersetting_labelsize.setFocusableInTouchMode(false);
        			edt_layersetting_labelsize.setText(bv.getDATA_15());
        		}
        		
        		linearlayout_layersetting_point.setVisibility(View.GONE);
        	  	lainearLayout_layersetting_line.setVisibility(View.VISIBLE);
        	  	linearlayout_layersetting_gone.setVisibility(View.VISIBLE);
        	  	// The stored 0-255 alpha is turned into the picker's percent, e.g. "128" gives
        	  	// round(50.196) = 50. strgonTrans keeps "128", so reapplying without editing does
        	  	// not change it.
        	  	nAlpha = 0;
           		int red = Integer.parseInt(bv.getDATA_1());
                int green = Integer.parseInt(bv.getDATA_2());
                int blue = Integer.parseInt(bv.getDATA_3());
                nAlpha = (int)Math.round(Integer.parseInt(bv.getDATA_9()) / 2.55);
                
                strgonTrans = bv.getDATA_9();
                strgonRGB = String.valueOf(Color.rgb(red, green, blue));
                
                
                nColor = Color.rgb(red, green, blue);
                btn_layersetting_gonecolor.setBackgroundColor(Color.rgb(red, green, blue));
                textview_layersetting_alpha.setText(String.valueOf(nAlpha));
                
                // The local variables are reused for the outline colour in DATA_4 to DATA_6.
                red = Integer.parseInt(bv.getDATA_4());
                green = Integer.parseInt(bv.getDATA_5());
                blue = Integer.parseInt(bv.getDATA_6());
               
                strlingRGB = String.valueOf(Color.rgb(red, green, blue));
                btn_layersetting_linecolor.setBackgroundColor(Color.rgb(red, green, blue));
                edt_layerstting_linesize.setText(bv.getDATA_7());
				break;
			}
		}
	}
	
	/**
	 * 심볼 이미지를 지운다.
	 * */
	private void clearImageView() 
	{
		// Clearing first means that if the new images fail to decode, no earlier symbol images
		// remain in the views.
		imageview_layersetting_one.setImageBitmap(null);
		imageview_layersetting_one.destroyDrawingCache();
		imageview_layersetting_two.setImageBitmap(null);
		imageview_layersetting_two.destroyDrawingCache();
		imageview_layersetting_three.setImageBitmap(null);
		imageview_layersetting_three.destroyDrawingCache();
		imageview_layersetting_four.setImageBitmap(null);
		imageview_layersetting_four.destroyDrawingCache();
		imageview_layersetting_five.setImageBitmap(null);
		imageview_layersetting_five.destroyDrawingCache();

	} 
	
	
	/**
	 * Public entry that applies the saved quick settings without showing the dialog.
	 */
	public void quick()
	{
		SettingAll_Layer_Auto();		
	}
	
	/**
	 * Like SettingAll_Layer, but reads its values from ReadSettingpoint_all instead of the
	 * widgets. It touches no view, so it works on an instance whose view was never created. Unlike
	 * SettingAll_Layer, it neither sets Constants.key nor refreshes the map.
	 */
	public void SettingAll_Layer_Auto()
	{
		BasicVO Bv = FunctionClass.ReadSettingpoint_all();
		strlabel = Bv.getDATA_1();
		strlabelsize = Bv.getDATA_2();
		strpointS = Bv.getDATA_3();
		String labelView = Bv.getDATA_4();
		
		// Only "y" or "n" changes strlabeluse. Any other value leaves the field as it was, and
		// since only "n" blanks labels below, labels then stay shown.
		if(labelView.equals("y"))
		{
			strlabeluse = "y";
		}
		else if(labelView.equals("n"))
		{
			strlabeluse = "n";
		}
		for(int i = 0; i<MainActivity.map.GetLayerCount(); i++)
	    {
	    	try
	    	{
	    		FeatureLayer flayer = (FeatureLayer)MainActivity.map.GetLayer(i);
	    		if(flayer.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint)
	    		{
	    			String Layername;
	    				    			    		
	    			// Same layer filter, symbol rule and per-layer error skipping as
	    			// SettingAll_Layer.
	    			if((flayer.GetName().contains("_point")) && !(flayer.GetName().contains("_Road")) && !(flayer.GetName().contains("_Offset")) && !(flayer.GetName().contains("_delete")))
	    			{
	    				Layername = flayer.GetName();
	    				flayer.SetLabelExpression(strlabel);
	    				flayer.GetSimpleRender().GetPaint().GetFont().SetSize(Integer.valueOf(strlabelsize));
	    				String SymbolPath = null;
	    				checkCode = FunctionClass.Symbolcheck(Layername);
	    				if(checkCode || strpointS.equals("-1"))
	    				{
	    					try
	    					{
								String[] spsymbol = Layername.split("_point");
		    					SymbolPath = Constants.CODE_DIRECTORY + "/symbol/"+spsymbol[0]+".png";
							}
							catch (Exception e)
							{
							}
	    				}
	    				else
	    				{
	    					SymbolPath = Constants.CODE_DIRECTORY +"/symbol/"+"없음"+strpointS+".png";
	    				}
	    				
	    				PointSymbolBitmap pointSymbolBitmap = new PointSymbolBitmapFile(SymbolPath,0);
	    				flayer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
	    				flayer.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(pointSymbolBitmap);
	    				
	    				if(labelView.equals("n"))	flayer.SetLabelExpression("");
	    				
	    				FunctionClass.WriteSettingFile(Layername, strViewscale, strgonRGB, strlingRGB, strline, 
	    						strlabel, strlabelsize, strlabelS, strpointS, strgonTrans, strlabeluse, checkBG);
	    			}
	    		}
	    	}
	    	catch(Exception e){}
	    }
		FunctionClass.WriteSettingFile_all(strlabel, strlabelsize, strpointS, strlabeluse);
	}
	
	/**
	 * Loads the attribute field names of the layer being edited into mFieldArrayList for the label
	 * spinner.
	 */
	private class SearchField extends AsyncTask<String, Void, Boolean> {

		ProgressDialog pDlg;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			// params = {filename}

			try {
				// The shared list is emptied before any lookup, so a failed load leaves it empty
				// or only partly filled.
				mFieldArrayList.clear();
					
				// The first background map whose name starts with the layer name ends the search.
				// Unless that map is a "_Road_" or "_Offset_polyline" map, its full name replaces
				// the layer name, which is then looked up as a background map.
				for(int i = 0; i<Constants.CurrentSettings.getBgMapList().size(); i++)
				{
					if(Constants.CurrentSettings.getBgMapList().get(i).startsWith(params[0]))
					{
						if(!Constants.CurrentSettings.getBgMapList().get(i).contains("_Road_")
							&& !Constants.CurrentSettings.getBgMapList().get(i).contains("_Offset_polyline"))
							params[0] = Constants.CurrentSettings.getBgMapList().get(i);
						break;
					}
				}
				
				// Picks the file to read. A "-CAD" name reads "<name>.gsf". A name found in the
				// background list is read as is, from the map directory. Otherwise "<name>.shp" is
				// read from the open job, e.g. layer "A" reads "A.shp".
				if(params[0].contains("-CAD"))
				{
					mFieldArrayList.addAll(getLayerField(params[0]+".gsf", false));
				}
				else
				{
					if(Constants.CurrentSettings.getBgMapList().contains(params[0]))
					{
						mFieldArrayList.addAll(getLayerField(params[0], true));
					}
					else
					{
						mFieldArrayList.addAll(getLayerField(params[0]+".shp", false));
					}
				}
				
		
				return true;
			} catch (Exception ex) {
				return false;
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// Only a successful load refreshes the spinner; on failure the adapter is not told
			// about whatever the list now holds.
			if (result) {
				mFieldAdapter.notifyDataSetChanged();
				
			}

		}

		/**
		 * 지정한 레이어의 필드 리스트 가져옴.
		 * */
		private ArrayList<String> getLayerField(String LayerName, boolean isBgmap) {
			// Returns the field names of one data file. Any failure gives an empty list instead of
			// an exception.
			ArrayList<String> temp;
			try {
				Parameters parameters = Parameters.CreateParameters();
				// Only the first two dot-separated tokens are used, e.g. "A.shp" gives base "A"
				// and extension "shp". A name with no dot throws NoSuchElementException, which is
				// caught and gives an empty list.
				StringTokenizer stock = new StringTokenizer(new String(LayerName), ".");
				String str_extension0 = stock.nextToken();
				String str_extension = stock.nextToken();

				// The extension picks the data driver; an extension not listed here adds no DRIVER
				// attribute.
				if (str_extension.equalsIgnoreCase("shp")) {
					parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
				} else if (str_extension.equalsIgnoreCase("gsf")) {
					parameters.AddAttribute("DRIVER", new DataString("KSP"));
					parameters.AddAttribute("KSPEXT", new DataString("gsf"));
				} else if (str_extension.equalsIgnoreCase("kvr")) {
					parameters.AddAttribute("DRIVER", new DataString("KVR"));
				} else if (str_extension.equalsIgnoreCase("tif")) {
					parameters.AddAttribute("DRIVER", new DataString("GDAL"));
					parameters.AddAttribute("EXT", new DataString("TIF"));
				} else if(str_extension.equalsIgnoreCase("dxf")){
					parameters.AddAttribute("DRIVER", new DataString("DXF"));
					parameters.AddAttribute("EXT", new DataString("DXF"));
				}

				// Background maps and CAD files are read from MAP_DIRECTORY, while other layers
				// are read from the open job's folder.
				if(isBgmap || LayerName.contains("-CAD"))
				{
					parameters.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
				}
				else
				{
					parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
				}
				
				DataSourceFactory df = new DataSourceFactory();
				DataSource datasource = df.CreateDataSource(parameters);
				DataSet dataset = null;
				if (datasource != null) {
					// The dataset is opened by base name without the extension. A null data source
					// leaves dataset null, so the field loop below throws and the catch returns an
					// empty list.
					dataset = datasource.OpenDataSet(str_extension0);
				}

				// Note : Feature List
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				temp = new ArrayList<String>();
				for (int i = 0; i < featuredataset.GetFieldCount(); i++) {
					temp.add(featuredataset.GetFieldName(i));
				}
				return temp;
			} catch (Exception ex) {
				temp = new ArrayList<String>();
			}

			return temp;
		}
	}
	
	
}
