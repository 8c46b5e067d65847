/*
 * Runs a map screen as a Fragment: it wires a MapControl to the shared MainActivity.map and lets
 * three radio buttons choose which point-search tool handles map touches. onCreateView calls
 * InitView, which assigns the static m_MapControl, reads the total-station reference points,
 * restores the last tool and scale, and attaches the draw and refresh listeners. It then fits the
 * view to the layer extents. SetNowLocation takes a position bundle, updates the coordinate text
 * and stores the converted position in convertedLat, convertedLon and Nowlocation. The draw
 * listener and the extent-fitting methods read those fields. PointCheckTask collects visible
 * vertices into PointList in the background and hands them to a Search_AllView tool.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SearchMap_Point;
import kr.co.belteza.SmartTopo.Modules.Search_AllView;
import kr.co.belteza.SmartTopo.Modules.Search_Inflection;
import kr.co.belteza.SmartTopo.Modules.Search_point_survey;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Acts as its own click and long-click listener, so onClick dispatches on the view id for every
 * button that InitView registers.
 */
public class IPAddPointMap extends Fragment implements View.OnClickListener,View.OnLongClickListener
{
	
	public static final String TAG = "IPADDPOINTMAP";
	/**
	 * Static, so every instance and any code holding the class share one control; InitView
	 * overwrites it with the control from the newly inflated layout.
	 */
	public static MapControl m_MapControl;
	private View view;
	Context SMap;
	private RadioButton rbt_infl, rbt_Choice, rbt_SurveyPoint;
	private ImageButton imgbtn_PointManager, btn_layerList, btn_serch;
	private Button btn_Allview, btn_Exit, btn_MainLayerName;
	private LinearLayout ll_coordinate;
	private ImageButton img_MyPosition, img_Fullextend, img_ZoomIn, img_ZoomOut;
	/**
	 * Despite the names, convertedLat holds the map X value and convertedLon the map Y value after
	 * SetNowLocation; DrawNowLocation passes them to ToPixel in that order, so both stay 0 until
	 * the first non-zero fix arrives.
	 */
	private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;
	private TextView txt_scale, txt_TMX, txt_TMY, txt_TMZ;
	/**
	 * When true, SetNowLocation recenters the map whenever the current position leaves the visible
	 * extent; it is toggled by the my-position button.
	 */
	private boolean bMoveCenter = false;
	private Bundle DataBundle = null;
	
	// TotalStation
	private double MINIMUM_SCALE = 0;
	/**
	 * Guards MINIMUM_SCALE so it is computed from the first valid position only; until then
	 * MINIMUM_SCALE stays 0 and the refresh listener never clamps the scale.
	 */
	private boolean isGetMinimumScale = false;
	
	Activity mActivity;
	TextView btn_antennaheight;
	Button btn_antennaimage;
	/**
	 * Tracks the follow-position toggle in step with bMoveCenter; onClick flips both together and
	 * swaps the button icon.
	 */
	public Boolean check;
	private double MachineHeight = 0;
	
	/**
	 * Holds the last RefMP_point feature marked Usingref = 'true', with its Z raised by the height
	 * field; it stays null when no such feature exists.
	 */
	Point mTotalStationPoint = null;
	/**
	 * Holds every RefBP_point feature marked Usingref = 'true'; setNowMachinePoint rebuilds it on
	 * each InitView, so it is never null once the view exists.
	 */
	ArrayList<Point> mTotalStationBase;
	
	private LinearLayout ll_search_map_offsetdata;
	private TextView tv_search_map_offset_x, tv_search_map_offset_y,
			tv_search_map_offset_r;
	
	/**
	 * Creates the fragment with no arguments bundle; all setup happens later in onCreateView and
	 * InitView.
	 */
	public static IPAddPointMap newInstance()
	{
		IPAddPointMap ipaddpointmap = new IPAddPointMap();
		return ipaddpointmap;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.search_ip_pointmap, container, false);
		// InitView has to run before the layer loop below, because it is what assigns m_MapControl
		// from the inflated layout.
		InitView();
		boolean checkExtend = false;
		// Fits the first view only when the map has layers. The presence of any layer whose name
		// contains "_point" selects FullExtendStart, which frames the measurement layers;
		// otherwise FullExtendBgMapCenter frames the background layers.
		if (m_MapControl.GetMap().GetLayerCount() > 0)
		{
			for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point"))
				{
					checkExtend = true;
				}
			}
			if (!checkExtend)
			{
				FullExtendBgMapCenter();
			}
			else
			{
				FullExtendStart();
			}
		}
		return view;
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		// Kept so DrawNowLocation can pass the host activity to
		// FunctionClass.getCurrentLocationShape.
		mActivity = activity;
		super.onAttach(activity);
	}
	
	public void InitView()
	{
		SMap = getActivity();
		check = false;
		// Reads the total-station points from MainActivity.map directly, so it does not depend on
		// the MapControl that is wired just after it.
		setNowMachinePoint();
		
		// 고정 기능
		m_MapControl = (MapControl) view.findViewById(R.id.mapcontrol);
		// Binds the shared map model to this screen's control and adds the draw listener, which
		// redraws the position marker and PointList on every paint.
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.SetCurTool(new BaseTool());
		m_MapControl.addDrawListener(mMCtlOnDraw);
		
		rbt_infl = (RadioButton) view.findViewById(R.id.rbt_infl);
		rbt_Choice = (RadioButton) view.findViewById(R.id.rbt_Choice);
		rbt_SurveyPoint = (RadioButton) view.findViewById(R.id.rbt_SurveyPoint);
		
		btn_Allview = (Button) view.findViewById(R.id.btn_Allview);
		btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
		
		btn_Allview.setOnClickListener(this);
		btn_Exit.setOnClickListener(this);
		
		imgbtn_PointManager = (ImageButton) view
				.findViewById(R.id.imgbtn_PointManager);
		btn_layerList = (ImageButton) view.findViewById(R.id.btn_layerList);
		btn_serch = (ImageButton) view.findViewById(R.id.btn_serch);
		btn_MainLayerName = (Button) view.findViewById(R.id.btn_MainLayerName);
		
		imgbtn_PointManager.setOnClickListener(this);
		btn_layerList.setOnClickListener(this);
		btn_serch.setOnClickListener(this);
		btn_MainLayerName.setOnClickListener(this);
		
		btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
		if (Constants.isTotalStation)
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		}
		else
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}
		
		// TotalStation
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		
		// Restores the tool last chosen, as kept in the static Constants.checkType_Stak: -1 or 0
		// gives the inflection tool (with -1 stored back as 0), 1 gives SearchMap_Point and any
		// other value gives Search_point_survey (stored as 2). The radio button is checked before
		// its listener is attached below, so each branch has to set the tool itself. Each branch
		// also gives PointList a fresh list before it requests a refresh.
		if (Constants.checkType_Stak == -1)
		{
			rbt_infl.setChecked(true);
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			Search_Inflection CalulationsG = new Search_Inflection(2, SMap,
					m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();
			Constants.checkType_Stak = 0;
			btn_Allview.setEnabled(true);
		}
		else if (Constants.checkType_Stak == 0)
		{
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			Search_Inflection CalulationsG = new Search_Inflection(2, SMap,
					m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();
			Constants.checkType_Stak = 0;
			btn_Allview.setEnabled(true);
		}
		else if (Constants.checkType_Stak == 1)
		{
			rbt_Choice.setChecked(true);
			PointList = new ArrayList<Point>();
			
			SearchMap_Point SearchPoint = new SearchMap_Point(2, SMap,
					m_MapControl);
			m_MapControl.SetCurTool(SearchPoint);
			m_MapControl.RefreshMapWhenFree();
			Constants.checkType_Stak = 1;
			btn_Allview.setEnabled(false);
		}
		else
		{
			rbt_SurveyPoint.setChecked(true);
			PointList = new ArrayList<Point>();
			
			Search_point_survey SearchPoint = new Search_point_survey(SMap,
					m_MapControl, 2);
			m_MapControl.SetCurTool(SearchPoint);
			m_MapControl.RefreshMapWhenFree();
			Constants.checkType_Stak = 2;
			btn_Allview.setEnabled(false);
		}
		
		// A radio button also fires this listener when it is unchecked by a sibling, so each
		// listener acts only on isChecked. Each one resets PointList, installs its tool and
		// records its choice in Constants.checkType_Stak; only the inflection tool enables the
		// all-view button.
		rbt_infl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				if (isChecked)
				{
					PointList = new ArrayList<Point>();
					Search_Inflection CalulationsG = new Search_Inflection(2,
							SMap, m_MapControl);
					m_MapControl.SetCurTool(CalulationsG);
					m_MapControl.RefreshMapWhenFree();
					Constants.checkType_Stak = 0;
					btn_Allview.setEnabled(true);
				}
			}
		});
		
		rbt_Choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				if (isChecked)
				{
					PointList = new ArrayList<Point>();
					SearchMap_Point SearchPoint = new SearchMap_Point(2, SMap,
							m_MapControl);
					m_MapControl.SetCurTool(SearchPoint);
					m_MapControl.RefreshMapWhenFree();
					Constants.checkType_Stak = 1;
					btn_Allview.setEnabled(false);
				}
			}
		});
		
		rbt_SurveyPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				if (isChecked)
				{
					PointList = new ArrayList<Point>();
					Search_point_survey SearchPoint = new Search_point_survey(
							SMap, m_MapControl, 2);
					m_MapControl.SetCurTool(SearchPoint);
					m_MapControl.RefreshMapWhenFree();
					Constants.checkType_Stak = 2;
					btn_Allview.setEnabled(false);
				}
			}
		});
		
		// 하단 layout
		ll_coordinate = (LinearLayout) view.findViewById(R.id.ll_coordinate);
		img_MyPosition = (ImageButton) view.findViewById(R.id.img_MyPosition);
		img_Fullextend = (ImageButton) view.findViewById(R.id.img_FullExtend);
		img_ZoomIn = (ImageButton) view.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) view.findViewById(R.id.img_ZoomOut);
		txt_scale = (TextView) view.findViewById(R.id.txt_scale);
		
		txt_TMX = (TextView) view.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView) view.findViewById(R.id.txt_TMY);
		txt_TMZ = (TextView) view.findViewById(R.id.txt_TMZ);
		
		img_MyPosition.setOnClickListener(this);
		img_Fullextend.setOnClickListener(this);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		
		// 초기 이동 포지션
		check = true;
		
		// In GNSS mode the screen starts following the position and shows the coordinate panel; in
		// total-station mode the panel is hidden and the map is centered on the station point
		// further down.
		if (!Constants.isTotalStation)
		{
			img_MyPosition.setImageResource(R.drawable.myposition_pressed);
			bMoveCenter = true;
			ll_coordinate.setVisibility(View.VISIBLE);
		}
		else
		{
			ll_coordinate.setVisibility(View.GONE);
		}
		
		// 포인트 리스트 초기 생성
		PointList = new ArrayList<Point>();
		
		// 지도 스케일 조정
		if (Constants.COORDINATE_VALUE == 12
				|| Constants.COORDINATE_VALUE == 13)
		{
			// MainActivity.MAPSCALE is 0 until a refresh listener stores a scale, so a screen
			// opened for the first time divides the current scale by 440000 in coordinate modes 12
			// and 13 (treated as latitude/longitude here) and by 12 in the other modes. Later
			// openings reuse the stored scale.
			m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl
					.GetScale() / 440000) : MainActivity.MAPSCALE);
		}
		else
		{
			m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl
					.GetScale() / 12) : MainActivity.MAPSCALE);
		}
		
		// TotalStation
		if (Constants.isTotalStation)
		{
			// Centering is skipped when no reference machine point was found; any failure from the
			// control is ignored, and the map keeps its current center.
			if (mTotalStationPoint != null)
			{
				try
				{
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				}
				catch (Exception e)
				{
				}
			}
		}
		
		btn_antennaheight = (TextView) view.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the antenna height from the current settings as text, with no formatting.
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings
				.getAntennaHeight()));
		
		btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
		if (Constants.isTotalStation)
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		}
		else
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}
		m_MapControl.RefreshMapWhenFree();
	}
	
	// AutoLayer 존에따라서 setextent
	public void FullExtendBgMapCenter()
	{
		new Point();
		int coun = 0;
		Rectangle env = null;
		
		// Collects the upper-right and lower-left corners of every usable background extent:
		// feature layers whose names contain none of "_point", "_polyline", "_polygon" or
		// "delete", plus raster layers. Web map layers are not read here.
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++)
		{
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				
				{
					if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline") ||
							m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
						continue;
					env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a)).GetEnvelope();
					// Skips inverted envelopes and the all-zero envelope, so an empty layer cannot
					// pull the box toward the origin.
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || env.GetLeft() == 0
							&& env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0)
					{
						continue;
					}
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
				
			}
			else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster)
			{
				env = ((RasterLayer) m_MapControl.GetMap().GetLayer(a)).GetEnvelope();
				if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || env.GetLeft() == 0
						&& env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0)
				{
					continue;
				}
				Point Pi = new Point(env.GetRight(), env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point(env.GetLeft(), env.GetBottom());
				MinIP.add(Pis);
			}
		}
		
		// With no usable extent the view is left as it is, and only the scale label is refreshed.
		// env is non-null inside this block, because at least one envelope was read to fill MaxIP.
		if (MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			
			// Takes the largest corner over all layers. For example, extents (0,0)-(10,5) and
			// (4,-2)-(12,3) give max (12,5) here and min (0,-2) in the next loop.
			for (coun++; coun < MaxIP.size(); coun++)
			{
				if (maxX < MaxIP.get(coun).GetX())
				{
					maxX = MaxIP.get(coun).GetX();
				}
				if (maxY < MaxIP.get(coun).GetY())
				{
					maxY = MaxIP.get(coun).GetY();
				}
			}
			
			for (coun = 1; coun < MinIP.size(); coun++)
			{
				if (minX > MinIP.get(coun).GetX())
				{
					minX = MinIP.get(coun).GetX();
				}
				if (minY > MinIP.get(coun).GetY())
				{
					minY = MinIP.get(coun).GetY();
				}
			}
			
			double MaxNowX, MaxNowY;
			double MinNowX, MinNowY;
			
			// With no position the bounds are compared with themselves and stay unchanged. Once a
			// position exists it widens the box; for example, a position at (20,1) with the box
			// above gives max X 20.
			if (Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			
			// A box that collapsed to a single point cannot define an extent, so the map is
			// centered there at the fixed scale 0.0384.
			if (minX == maxX && minY == maxY)
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				// Reuses the last envelope object read in the loop, setting it to the combined
				// bounds passed as minX, maxY, maxX, minY. The scale is then fixed at 0.30.
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(0.30);
			}
		}
		// Updates the scale label right away instead of waiting for the next draw.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	
	public void FullExtendStart()
	{
		new Point();
		
		int coun = 0;
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++)
		{
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature)
			{
				// Cast before the name checks; only LTFeature layers reach this branch, so the
				// cast matches the type test above.
				FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
				
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				
				boolean IsBgMap = false;
				// 배경지도 목록의 첫 항목만 비교
				Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
				if (iterator.hasNext())
				{
					String BgMap = iterator.next();
					IsBgMap = BgMap.startsWith(getlayer.GetName());
					
					if (getlayer.GetName().contains("CAD"))
					{
						IsBgMap = true;
					}
				}
				if (IsBgMap == false)
				{
					// Only measurement layers (names containing "_point", "_polyline" or
					// "_polygon") add extents here; other non-background feature layers are
					// skipped. Either result of the split-length test takes the same envelope
					// path.
					if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
							|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline"))
					{
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if (str.length > 1)
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
					else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
					{
						{
							String layername = getlayer.GetName();
							String[] str = layername.split("_");
							if (str.length > 1)
							{
								env = getlayer.GetEnvelope();
								if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()
										&& (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0
										|| env.GetTop() != 0))
								{
									Point Pi = new Point(env.GetRight(), env.GetTop());
									MaxIP.add(Pi);
									Point Pis = new Point(env.GetLeft(), env.GetBottom());
									MinIP.add(Pis);
								}
							}
							else
							{
								env = getlayer.GetEnvelope();
								if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()
										&& (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0
										|| env.GetTop() != 0))
								{
									Point Pi = new Point(env.GetRight(), env.GetTop());
									MaxIP.add(Pi);
									Point Pis = new Point(env.GetLeft(), env.GetBottom());
									MinIP.add(Pis);
								}
							}
						}
					}
					else
						continue;
					
				}
			}
			else
				continue;
		}
		
		// Combines the corners and the current position in the same way as FullExtendBgMapCenter.
		if (MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			
			for (coun++; coun < MaxIP.size(); coun++)
			{
				if (maxX < MaxIP.get(coun).GetX())
				{
					maxX = MaxIP.get(coun).GetX();
				}
				if (maxY < MaxIP.get(coun).GetY())
				{
					maxY = MaxIP.get(coun).GetY();
				}
			}
			
			for (coun = 1; coun < MinIP.size(); coun++)
			{
				if (minX > MinIP.get(coun).GetX())
				{
					minX = MinIP.get(coun).GetX();
				}
				if (minY > MinIP.get(coun).GetY())
				{
					minY = MinIP.get(coun).GetY();
				}
			}
			
			double MaxNowX, MaxNowY;
			double MinNowX, MinNowY;
			
			if (Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			
			if (minX == maxX && minY == maxY)
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// After fitting the extent, the scale is divided by 200, a much larger factor than
				// the one FullExtend uses when the same layers are framed later.
				m_MapControl.SetScale(m_MapControl.GetScale() / 200);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	
	/**
	 * Vertices to mark with the red orb bitmap; it is replaced with a new list on every tool
	 * change and before each all-view run, which PointCheckTask then fills.
	 */
	ArrayList<Point> PointList;
	
	// 포인트 선택시 마킹
	public void OnMapDrawPoint(Canvas arg0)
	{
		// Each point's map coordinates are converted to screen pixels, and the bitmap is drawn so
		// that its center sits on that pixel. Nothing is drawn for an empty list.
		Bitmap gps_location = BitmapFactory.decodeResource(
				SMap.getResources(), R.drawable.btn_red_orb);
		
		if (PointList.size() > 0)
		{
			for (int i = 0; i < PointList.size(); i++)
			{
				android.graphics.Point gPoint = m_MapControl.ToPixel(
						PointList.get(i).GetX(), PointList.get(i).GetY());
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				arg0.drawBitmap(gps_location, gPoint.x - gps_location.getWidth() / 2,
						gPoint.y - gps_location.getHeight() / 2, paint);
			}
		}
	}
	
	// MapDraw Listener
	OnDrawListener mMCtlOnDraw = new OnDrawListener()
	{
		@Override
		public void onMapDraw(Canvas arg0)
		{
			// Draws the position marker first, so the PointList markers painted afterwards sit on
			// top of it.
			DrawNowLocation(arg0);
			// 현재 scale 표시
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
			
			// Point 마킹
			OnMapDrawPoint(arg0);
		}
	};
	
	// TotalStation
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener()
	{
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0)
		{
			if (m_MapControl == null)
				return;
			
			// Keeps the zoom from going below MINIMUM_SCALE, and otherwise saves the current scale
			// to MainActivity.MAPSCALE so the next InitView can restore it. The same check runs
			// before and after each refresh.
			if (MINIMUM_SCALE > m_MapControl.GetScale())
			{
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			}
			else
			{
				MainActivity.MAPSCALE = m_MapControl.GetScale();
			}
		}
		
		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0)
		{
			if (m_MapControl == null)
				return;
			
			if (MINIMUM_SCALE > m_MapControl.GetScale())
			{
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			}
			else
			{
				MainActivity.MAPSCALE = m_MapControl.GetScale();
			}
		}
	};
	
	// DrawNowLoCation
	private void DrawNowLocation(Canvas canvas)
	{
		// GNSS mode draws the location shape at the converted position; before the first fix that
		// is map point (0,0). The two coordinate-mode branches draw the same way.
		if (!Constants.isTotalStation)
		{
			Paint paint = new Paint();
			
			Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
			
			// 좌표 변환 -> 위경도 일때
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13)
			{
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
				canvas.drawBitmap(gps_location,
						ptlocation.x - gps_location.getWidth() / 2,
						ptlocation.y - gps_location.getHeight() / 2, paint);
			}
			else
			{
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
				canvas.drawBitmap(gps_location,
						ptlocation.x - gps_location.getWidth() / 2,
						ptlocation.y - gps_location.getHeight() / 2, paint);
			}
		}
		else
		{
			try
			{
				// Total-station markers are drawn only while a RefMP_point layer exists. The
				// machine point appears when Constants.CheckLayerMP is set and the base points
				// when CheckLayerBP is set. Any exception, for example a null mTotalStationPoint,
				// is swallowed, so the rest of the map still draws.
				int mIndex = MainActivity.map.GetLayerIndex("RefMP_point");
				if (mIndex != -1)
				{
					Paint paint = new Paint();
					
					Bitmap gps_location = BitmapFactory.decodeResource(
							getResources(), R.drawable.now_point);
					
					// 좌표 변환 -> 위경도 일때
					if (Constants.COORDINATE_VALUE == 12
							|| Constants.COORDINATE_VALUE == 13)
					{
						paint.setColor(Color.BLUE);
						android.graphics.Point ptlocation = m_MapControl
								.ToPixel(mTotalStationPoint.GetX(),
										mTotalStationPoint.GetY());
						if (Constants.CheckLayerMP)
						{
							canvas.drawBitmap(gps_location,
									ptlocation.x - gps_location.getWidth() / 2,
									ptlocation.y - gps_location.getHeight() / 2,
									paint);
						}
					}
					else
					{
						paint.setColor(Color.BLUE);
						android.graphics.Point ptlocation = m_MapControl
								.ToPixel(mTotalStationPoint.GetX(),
										mTotalStationPoint.GetY());
						
						if (Constants.CheckLayerMP)
						{
							canvas.drawBitmap(gps_location,
									ptlocation.x - gps_location.getWidth() / 2,
									ptlocation.y - gps_location.getHeight() / 2,
									paint);
						}
					}
					
					if (Constants.CheckLayerBP)
					{
						gps_location = BitmapFactory.decodeResource(
								getResources(), R.drawable.basepoint);
						
						for (int i = 0; i < mTotalStationBase.size(); i++)
						{
							// 좌표 변환 -> 위경도 일때
							if (Constants.COORDINATE_VALUE == 12
									|| Constants.COORDINATE_VALUE == 13)
							{
								paint.setColor(Color.BLUE);
								android.graphics.Point ptlocations = m_MapControl
										.ToPixel(mTotalStationBase.get(i).GetX(),
												mTotalStationBase.get(i).GetY());
								canvas.drawBitmap(gps_location,
										ptlocations.x - gps_location.getWidth()
												/ 2, ptlocations.y
												- gps_location.getHeight() / 2,
										paint);
							}
							else
							{
								paint.setColor(Color.BLUE);
								android.graphics.Point ptlocations = m_MapControl
										.ToPixel(mTotalStationBase.get(i).GetX(),
												mTotalStationBase.get(i).GetY());
								canvas.drawBitmap(gps_location,
										ptlocations.x - gps_location.getWidth()
												/ 2, ptlocations.y
												- gps_location.getHeight() / 2,
										paint);
							}
						}
					}
				}
			}
			catch (Exception e)
			{
			}
		}
	}
	
	// 멀버포인트, 베이스포인트 위치 찾기
	private void setNowMachinePoint()
	{
		// Rebuilt from scratch on each call, so base points from an earlier InitView do not pile
		// up.
		mTotalStationBase = new ArrayList<Point>();
		
		int idx = 0;
		idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if (idx != -1)
		{
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map
					.GetLayer(idx).GetDataSet();
			// Only reference features whose Usingref attribute equals 'true' are read. The cursor
			// is reset with MoveFirst, and the first MoveNext returns the first match.
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			
			if (featureCursor != null)
			{
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				
				while (feature != null)
				{
					try
					{
						// Each match overwrites the point, so the last feature returned wins. The
						// point is assigned before the height is parsed, so a bad field 5 keeps
						// the point without the height added.
						mTotalStationPoint = (Point) feature.GetGeometry();
						// The text of field index 5 is parsed as the machine height and added to
						// the point's Z. For example, Z 12.0 and a field value of 1.5 give Z 13.5.
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					}
					catch (Exception e)
					{
					}
					feature = featureCursor.MoveNext();
				}
			}
		}
		
		idx = MainActivity.map.GetLayerIndex("RefBP_point");
		if (idx != -1)
		{
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map
					.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			
			if (featureCursor != null)
			{
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null)
				{
					try
					{
						// A geometry that is not a Point fails the cast and is skipped; every
						// other matching base point is kept.
						mTotalStationBase.add((Point) feature.GetGeometry());
					}
					catch (Exception e)
					{
					}
					feature = featureCursor.MoveNext();
				}
			}
		}
	}
	
	/**
	 * Last converted position in map coordinates, or null before any non-zero fix; the full-extent
	 * methods add it to the framed box.
	 */
	Point Nowlocation;
	
	public void SetNowLocation(Bundle bundle)
	{
		// Expects LAT, LON, ALT and ELE as doubles and DATA1 to DATA3 as display strings. The text
		// fields are updated first, so they change even when the map position is not.
		DataBundle = bundle;
		try
		{
			double LAT = DataBundle.getDouble("LAT");
			double LON = DataBundle.getDouble("LON");
			double ALT = DataBundle.getDouble("ALT");
			double ele = DataBundle.getDouble("ELE");
			String DATA1 = DataBundle.getString("DATA1");
			String DATA2 = DataBundle.getString("DATA2");
			String DATA3 = DataBundle.getString("DATA3");
			
			// In modes 12 and 13, DATA2 is shown as latitude and DATA1 as longitude.
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13)
			{
				txt_TMX.setText("LAT : " + DATA2);
				txt_TMY.setText("LON : " + DATA1);
				txt_TMZ.setText("ELE : " + DATA3);
			}
			else
			{
				// The offset correction applies only when the offset setting is exactly "y". A
				// parse failure anywhere in this block falls back to the raw strings in the catch
				// below.
				try
				{
					// 좌표옵셋보정
					if (!Constants.CurrentSettings.getmPointOffset_Use().equals("")
							&&
							Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
					{
						double DataX = Double.valueOf(DATA1);
						double DataY = Double.valueOf(DATA2);
						double Dataz = Double.valueOf(DATA3);
						
						String strOffset_x = Constants.CurrentSettings
								.getmPointOffset_X();
						String strOffset_y = Constants.CurrentSettings
								.getmPointOffset_Y();
						
						double offsetX = Double.valueOf(strOffset_x);
						double offsetY = Double.valueOf(strOffset_y);
						
						// The displayed X is DATA1 + offsetY and the displayed Y is DATA2 +
						// offsetX, rotated below when an angle is set, following the same axis
						// crossing as the map position. A parse
						// failure in any field falls back to the raw strings in the catch.
						String DatasX = FunctionClass.getdoublePoint_0_3f(DataX + offsetY);
						String DatasY = FunctionClass.getdoublePoint_0_3f(DataY + offsetX);
						
						// The rotation runs only for a non-empty angle other than "0.0". X and Y
						// are swapped into the point before the rotation about Constants.CenterF
						// and swapped back afterwards, matching the map-position path further
						// down.
						if (!Constants.CurrentSettings.getPointAngle().equals(null))
						{
							if (!Constants.CurrentSettings.getPointAngle().equals("") &&
									!Constants.CurrentSettings.getPointAngle().equals("0.0"))
							{
								String angle = Constants.CurrentSettings
										.getPointAngle();
								double angled = Double.valueOf(angle);
								Point Points = new Point(false, false);
								Points.SetX(DataY + offsetX);
								Points.SetY(DataX + offsetY);
								Points.SetZ(Dataz);
								Point centerPoints = (Point) Constants.CenterF
										.GetGeometry();
								Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
								
								DatasX = FunctionClass.getdoublePoint_0_3f(geo.GetY());
								DatasY = FunctionClass.getdoublePoint_0_3f(geo.GetX());
							}
						}
						
						// The offset-corrected labels omit the colon used by the plain labels
						// below.
						txt_TMX.setText("X(N) " + DatasX);
						txt_TMY.setText("Y(E) " + DatasY);
						txt_TMZ.setText("Z(H) " + DATA3);
					}
					else
					{
						txt_TMX.setText("X(N) : " + DATA1);
						txt_TMY.setText("Y(E) : " + DATA2);
						txt_TMZ.setText("Z(H) : " + DATA3);
					}
				}
				catch (Exception e)
				{
					txt_TMX.setText("X(N) : " + DATA1);
					txt_TMY.setText("Y(E) : " + DATA2);
					txt_TMZ.setText("Z(H) : " + DATA3);
				}
			}
			
			// 위경도 값이 0 일경우 에러처리
			if (LAT == 0 || LON == 0)
				return;
			
			//output 변수 선언
			OutDouble outX = new OutDouble(0);
			// Reached only when both LAT and LON are non-zero; a zero in either leaves the map
			// position, Nowlocation and the marker unchanged.
			OutDouble outY = new OutDouble(0);
			OutDouble outZ = new OutDouble(0);
			
			//옵션에 따라 좌표계 변환
			if (!Constants.TP_SDK_use)
			{
				// 위경도(도 단위)로 변환
				LAT = MainActivity.GL.ToDegree(LAT);
				// When TP_SDK_use is off, the raw values are converted to degrees by the shared GL
				// converter before any datum or projection step.
				LON = MainActivity.GL.ToDegree(LON);
			}
			
			// Each mode produces map X into convertedLat and map Y into convertedLon. Mode 12
			// keeps the WGS84 degrees with longitude as X. Mode 13 converts to Bessel and takes
			// outY as X. Every other mode projects to TM and again takes outY as X.
			if (Constants.COORDINATE_VALUE == 12)
			{
				convertedLat = LON;
				convertedLon = LAT;
				convertedAlt = ALT;
			}
			else if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY, outZ);
				convertedLat = outY.getValue();
				convertedLon = outX.getValue();
				convertedAlt = ALT;
			}
			else
			//직각좌표 값 구할때
			{
				MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);
				// 좌표옵셋보정
				if (!Constants.CurrentSettings.getmPointOffset_Use().equals("")
						&& Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					// The same crossed offset as the display text: X gets offsetX and Y gets
					// offsetY. For example, TM X 500 and Y 300 with offsets X 1 and Y 2 give X 501
					// and Y 302 before any rotation.
					double outxs = outX.getValue();
					double outys = outY.getValue();
					
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					
					double offsetX = Double.valueOf(strOffset_x);
					double offsetY = Double.valueOf(strOffset_y);

					outys = outys + offsetX;
					outxs = outxs + offsetY;
					
					if (!Constants.CurrentSettings.getPointAngle().equals(null))
					{
						if (!Constants.CurrentSettings.getPointAngle().equals("") &&
								!Constants.CurrentSettings.getPointAngle().equals("0.0"))
						{
							String angle = Constants.CurrentSettings.getPointAngle();
							double angled = Double.valueOf(angle);
							// The point is rotated about Constants.CenterF with X and Y swapped in
							// and swapped back on the way out, so the text and the marker follow
							// the same rotation.
							Point Points = new Point(false,false);
							Points.SetX(outys);
							Points.SetY(outxs);
							Points.SetZ(ALT);
							Point centerPoints = (Point) Constants.CenterF.GetGeometry();
							Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
							
							outxs = geo.GetY();
							outys = geo.GetX();
						}
					}
					
					convertedLat = outys;
					convertedLon = outxs;
					convertedAlt = ALT;
				}
				else
				{
					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;
				}
			}
			
			if (MainActivity.calibrationApply)
			{
				// Calibration is applied last, after the offset and rotation, and replaces all
				// three coordinates.
				Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
				convertedLat = p3d.x;
				convertedLon = p3d.y;
				convertedAlt = p3d.z;
			}
			
			// minimum_Scale 구함
			Point ptlocation = new Point(false,true);
			ptlocation.SetX(convertedLat);
			ptlocation.SetY(convertedLon);
			ptlocation.SetZ(convertedAlt);
			// Nowlocation is replaced on each accepted fix, and the full-extent methods use it to
			// widen their box.
			Nowlocation = ptlocation;
			
			if (!isGetMinimumScale)
			{
				// Computed once, from the first accepted position, with a half-width of 0.0075;
				// see ExtendsPoint for the arithmetic.
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
				isGetMinimumScale = true;
			}
			
			if (bMoveCenter)
			{
				// Following recenters only when the position has left the visible extent, so small
				// moves do not shift the map.
				Rectangle rect = m_MapControl.GetExtent();
				if (!rect.IsContain(ptlocation))
				{
					m_MapControl.CenterAt(ptlocation);
					m_MapControl.RefreshMapWhenFree();
				}
			}
			
			// Requests a redraw so onMapDraw moves the marker, even when the map was not
			// recentered. Any exception in this method ends the update silently, and fields set
			// before it keep their new values.
			m_MapControl.invalidate();
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Returns the width of a window of plus and minus value around the point, measured in map
	 * units and divided by 320. In projected modes this is 2*value/320; for example, 0.0075 gives
	 * 0.015/320 = 0.000046875.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, double value)
	{
		double LEFT = 0, RIGHT = 0;
		
		if (Constants.COORDINATE_VALUE == 12
				|| Constants.COORDINATE_VALUE == 13)
		{
			// Changes the coordinate system of the shared MainActivity.GL converter as a side
			// effect, which other users of MainActivity.GL will see.
			if (Constants.COORDINATE_VALUE == 12)
			{
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
			}

			//output 변수 설정
			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			
			// LatLon -> 직각좌표로 변경
			if (Constants.COORDINATE_VALUE == 12)
			{
				// The point holds longitude in X and latitude in Y, so Y is passed first, in the
				// same latitude-then-longitude order SetNowLocation uses.
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(),
						BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX,
						TMY, TMZ);
			}
			else if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),
						BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX,
						TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(),
						TMZ.getValue(), TMX, TMY, TMZ);
			}
			
			// value 값을 이용하여 지도중심점 extend
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value, TMY.getValue(),
					TMZ.getValue(), LAT_LEFT, LON, ALT);
			// TM X is shifted by minus and plus value and converted back, so the result is the
			// difference between the first output coordinates of the two points. Mode 13 then maps
			// both back to Bessel.
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value, TMY.getValue(),
					TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		}
		else
		{
			// In projected modes the half-width is applied directly to X, so the window width is
			// exactly 2*value.
			LEFT = BasicTargetPoint.GetX() - value;
			RIGHT = BasicTargetPoint.GetX() + value;
		}
		// Geographic modes divide the converted width by the same 320.
		return (RIGHT - LEFT) / (320);
	}
	
	@Override
	public void onResume()
	{
		// The offset panel views are looked up here, not in InitView, so they are refreshed from
		// the settings on every resume.
		ll_search_map_offsetdata = (LinearLayout) view.findViewById(R.id.ll_search_map_offsetdata);
		tv_search_map_offset_x = (TextView) view.findViewById(R.id.tv_search_map_offset_x);
		tv_search_map_offset_y = (TextView) view.findViewById(R.id.tv_search_map_offset_y);
		tv_search_map_offset_r = (TextView) view.findViewById(R.id.tv_search_map_offset_r);
		
		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
		
		double doubPointOffset_x = 0.0f, doubPointOffset_y = 0.0f;
		// Both offsets are parsed only when both strings are present; otherwise both stay 0. A
		// string that is present but not a number throws from this method.
		if (strOffset_x != null && !strOffset_x.equals("") && strOffset_y != null && !strOffset_y.equals(""))
		{
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		}
		
		// The two branches differ only in whether the panel is visible; the same values are filled
		// in either way.
		if (!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y"))
		{
			ll_search_map_offsetdata.setVisibility(View.VISIBLE);
			// X shows the Y offset and Y shows the X offset, the same crossing that SetNowLocation
			// applies to the coordinates.
			tv_search_map_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_search_map_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0
					: Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			// Angles above 180 are shown as 360 minus the angle, so 270 is displayed as 90˚. An
			// empty setting shows 0.
			if (double_Angle>180) {
				double_Angle = 360 - double_Angle;
			}
			tv_search_map_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"˚");
			if (Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				// Sets Constants.CenterF, the rotation center that SetNowLocation reads, by
				// looking it up from the configured center point and code names.
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		}
		else
		{
			ll_search_map_offsetdata.setVisibility(View.GONE);
			tv_search_map_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_search_map_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0
					: Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (double_Angle>180) {
				double_Angle = 360 - double_Angle;
			}
			tv_search_map_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"˚");
			if (Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		}
		
		super.onResume();
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		// Returning false marks the long press as not handled.
		return false;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// The main-layer, point-manager, layer-list and search buttons only show the
			// Map_Add_not_useMessage toast on this screen.
			case R.id.btn_MainLayerName :
				Toast.makeText(getActivity(), getString
						(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			
			case R.id.imgbtn_PointManager :
				Toast.makeText(getActivity(), getString
						(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			
			case R.id.img_MyPosition :
				// In total-station mode with a known station point, this button only recenters the
				// map. In every other case it toggles following and its icon.
				if (Constants.isTotalStation && mTotalStationPoint != null)
				{
					try
					{
						m_MapControl.CenterAt(mTotalStationPoint);
						m_MapControl.RefreshMapWhenFree();
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					if (check == false)
					{
						check = true;
						
						img_MyPosition
								.setImageResource(R.drawable.myposition_pressed);
						bMoveCenter = true;
					}
					else
					{
						check = false;
						img_MyPosition
								.setImageResource(R.drawable.myposition_nonpressed);
						bMoveCenter = false;
					}
				}
				break;
			
			case R.id.img_FullExtend :
				// Chooses which layers to frame from their kinds and visibility; see
				// checkMapFullExtend.
				checkMapFullExtend();
				break;
			
			case R.id.img_ZoomIn :
				// Zoom in gets MINIMUM_SCALE as its lower bound, while zoom out has none. The
				// refresh listener clamps the scale as well.
				ICommand tool_zoomouts = new CommandZommIn(2, m_MapControl,
						MINIMUM_SCALE);
				tool_zoomouts.onCreate(m_MapControl);
				tool_zoomouts.excute();
				m_MapControl.RefreshMapWhenFree();
				break;
			
			case R.id.img_ZoomOut :
				ICommand tool_zoomout = new CommandZommOut(2, m_MapControl);
				tool_zoomout.onCreate(m_MapControl);
				tool_zoomout.excute();
				m_MapControl.RefreshMapWhenFree();
				break;
			
			case R.id.btn_layerList :
				Toast.makeText(getActivity(), getString
						(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			
			case R.id.btn_serch :
				Toast.makeText(getActivity(), getString
						(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			
			case R.id.btn_Allview :
				// Asks for confirmation because the all-view run replaces the current tool and the
				// collected points.
				AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(
						SMap);
				alert_pointgiveup
						.setMessage(R.string.AllViewMessage)
						.setCancelable(false)
						
						.setPositiveButton(R.string.Yes,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										// Checking the inflection button fires its listener when
										// it was not already checked, which installs
										// Search_Inflection. PointList is then reset again just
										// before the task starts, so the task always fills an
										// empty list.
										rbt_infl.setChecked(true);
										rbt_Choice.setChecked(false);
										PointList = new ArrayList<Point>();
										
										new PointCheckTask().execute();
									}
								})
						
						.setNegativeButton(R.string.No,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										
									}
								});
				
				AlertDialog alert = alert_pointgiveup.create();
				alert.show();
				break;
			
		}
	}
	
	public void DialogDismiss()
	{
		// getActivity returns null once the fragment is detached, so this is meant for use while
		// it is attached.
		getActivity().onBackPressed();
	}
	
	// 여기부터 CheckMapFullExtend /////
	public void checkMapFullExtend()
	{
		// Sorts layers into measurement layers (checkmg) and background layers (Checkbg) and
		// records whether any of each is visible. Feature layers named with "delete" are ignored,
		// and web map and raster layers count as background.
		boolean Checkbg = false;
		boolean checkmg = false;
		boolean checkmgOnOff = false;
		boolean checkbgOnOff = false;
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++)
		{
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline"))
				{
					checkmg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
					{
						checkmgOnOff = true;
					}
				}
				else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
				{
					checkmg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
					{
						checkmgOnOff = true;
					}
				}
				else
				{
					Checkbg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
					{
						checkbgOnOff = true;
					}
				}
			}
			else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster)
			{
				Checkbg = true;
				if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
				{
					checkbgOnOff = true;
				}
			}
		}
		
		// With both kinds present, the measurement layers are framed unless only the background is
		// visible: both visible gives FullExtend, a hidden background gives FullExtend, and a
		// visible background with hidden measurement layers gives FullExtendBgMap. With neither
		// kind present, nothing happens.
		if (checkmg && Checkbg)
		{
			if (checkmgOnOff && checkbgOnOff || !checkbgOnOff)
			{
				FullExtend();
			}
			else
			{
				FullExtendBgMap();
			}
		}
		else if (checkmg && !Checkbg)
		{
			FullExtend();
		}
		else if (Checkbg && !checkmg)
		{
			FullExtendBgMap();
		}
	}
	
	/**
	 * Frames the measurement layers using the same layer selection as FullExtendStart; the only
	 * difference is the scale step after SetExtent.
	 */
	public void FullExtend()
	{
		new Point();
		int coun = 0;
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++)
		{
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature)
			{
				FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
				
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				
				boolean IsBgMap = false;
				// 배경지도 목록의 첫 항목만 비교
				Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
				if (iterator.hasNext())
				{
					String BgMap = iterator.next();
					IsBgMap = BgMap.startsWith(getlayer.GetName());
					
					if (getlayer.GetName().contains("CAD"))
					{
						IsBgMap = true;
					}
				}
				if (IsBgMap == false)
				{
					if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
							|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline"))
					{
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if (str.length > 1)
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
					else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
					{
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if (str.length > 1)
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
									!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Point Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
					else
						continue;
				}
			}
			else
				continue;
		}
		// Combines the corners with the current position exactly as the other extent methods do.
		if (MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			
			for (coun++; coun < MaxIP.size(); coun++)
			{
				if (maxX < MaxIP.get(coun).GetX())
				{
					maxX = MaxIP.get(coun).GetX();
				}
				if (maxY < MaxIP.get(coun).GetY())
				{
					maxY = MaxIP.get(coun).GetY();
				}
			}
			
			for (coun = 1; coun < MinIP.size(); coun++)
			{
				if (minX > MinIP.get(coun).GetX())
				{
					minX = MinIP.get(coun).GetX();
				}
				if (minY > MinIP.get(coun).GetY())
				{
					minY = MinIP.get(coun).GetY();
				}
			}
			
			double MaxNowX, MaxNowY;
			double MinNowX, MinNowY;
			
			if (Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			
			if (minX == maxX && minY == maxY)
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// Dividing by 0.50 doubles the scale value that SetExtent produced.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.50);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	
	/**
	 * Frames the background. Non-measurement feature layers are used first; a raster or web map
	 * layer is framed only when no such feature layer exists.
	 */
	public void FullExtendBgMap()
	{
		new Point();
		int coun = 0;
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		boolean CheckBaseMap = false;
		boolean BgMapnotWeb = false;
		// Each raster or web map layer overwrites indexweb, so only the last one in layer order
		// can be framed.
		int indexweb = -1;
		
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++)
		{
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
					continue;
				
				// Set for any qualifying background feature layer, even one whose envelope is then
				// rejected. Such a layer still blocks the raster and web map fallback.
				BgMapnotWeb = true;
				
				env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a)).GetEnvelope();
				if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
						!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
			else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster)
			{
				CheckBaseMap = true;
				indexweb = a;
			}
		}
		
		// The cast below follows the layer type: LTRaster uses RasterLayer, and the only other
		// type stored in indexweb is LTWebMap.
		if (CheckBaseMap && !BgMapnotWeb)
		{
			if (m_MapControl.GetMap().GetLayer(indexweb).GetType() == Layer.LayerType.LTRaster)
			{
				RasterLayer getlayer = (RasterLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env = getlayer.GetEnvelope();
				if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
						!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
			else
			{
				WebMapLayer getlayer = (WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env = getlayer.GetEnvelope();
				if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft()
						!= 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
		}
		
		if (MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			
			for (coun++; coun < MaxIP.size(); coun++)
			{
				if (maxX < MaxIP.get(coun).GetX())
				{
					maxX = MaxIP.get(coun).GetX();
				}
				if (maxY < MaxIP.get(coun).GetY())
				{
					maxY = MaxIP.get(coun).GetY();
				}
			}
			
			for (coun = 1; coun < MinIP.size(); coun++)
			{
				if (minX > MinIP.get(coun).GetX())
				{
					minX = MinIP.get(coun).GetX();
				}
				if (minY > MinIP.get(coun).GetY())
				{
					minY = MinIP.get(coun).GetY();
				}
			}
			
			double MaxNowX, MaxNowY;
			double MinNowX, MinNowY;
			
			if (Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			
			if (minX == maxX && minY == maxY)
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// Uses the same doubling of the scale value as FullExtend after the extent is set.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.50);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	
	public void Backmapcontrol()
	{
		// Same effect as DialogDismiss: both hand the back action to the host activity.
		getActivity().onBackPressed();
	}
	
	/**
	 * Runs on the background thread of PointCheckTask. It reads every feature that intersects the
	 * current view extent and appends its vertices to PointList.
	 */
	public void all_Point_check()
	{
		Rectangle mapRectangle = m_MapControl.GetExtent();
		
		ArrayList<Feature> lastfeature = new ArrayList<Feature>();
		
		FeatureLayer flayer;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			try
			{
				// A layer that is not a FeatureLayer fails the cast and is skipped.
				flayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
			}
			catch (Exception e)
			{
				continue;
			}
			
			// Skips layers with point geometry, measurement polyline and polygon layers, and
			// hidden layers, so only visible background line and area features are collected.
			if (flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint
					|| flayer.GetName().toString().contains("_polyline")
					|| flayer.GetName().toString().contains("_polygon")
					|| flayer.GetName().toString().contains("_Road_polyline"))
				continue;
			if (m_MapControl.GetMap().GetLayer(i).GetVisible() == false)
				continue;
			
			m_MapControl.GetMap().GetLayer(i).GetName();
			
			FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl
					.GetMap().GetLayer(i).GetDataSet();
			// Filters by intersection with the extent captured at the start of the method, so
			// features crossing the edge of the view are included whole.
			SpatialFilter sf = new SpatialFilterIntersect(mapRectangle);
			FeatureCursor featureCursor = featuredataset.Search(null, sf);
			
			if (featureCursor != null)
			{
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null)
				{
					lastfeature.add(feature);
					feature = featureCursor.MoveNext();
				}
			}
		}
		Feature lastfeature2;
		int a = 0;
		// Only part 0 of each polyline or polygon is read; vertices in any later part are not
		// added. Geometries of other types add nothing.
		for (a = 0; a < lastfeature.size(); a++)
		{
			GeometryDefine get = lastfeature.get(a).GetGeometry()
					.GetGeometryDefine();
			lastfeature2 = lastfeature.get(a);
			if (get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)
			{
				Polyline mPolyline = (Polyline) lastfeature2.GetGeometry();
				for (int m = 0; m < mPolyline.GetPointCount(0); m++)
				{
					Point pPoint = new Point();
					pPoint.SetX(mPolyline.GetX(0, m));
					pPoint.SetY(mPolyline.GetY(0, m));
					pPoint.SetZ(mPolyline.GetZ(0, m));
					PointList.add(pPoint);
				}
			}
			else if (get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon)
			{
				Polygon mPolygon = (Polygon) lastfeature2.GetGeometry();
				for (int m = 0; m < mPolygon.GetPointCount(0); m++)
				{
					Point pPoint = new Point();
					pPoint.SetX(mPolygon.GetX(0, m));
					pPoint.SetY(mPolygon.GetY(0, m));
					pPoint.SetZ(mPolygon.GetZ(0, m));
					PointList.add(pPoint);
				}
			}
		}
	}
	
	/**
	 * Runs all_Point_check off the UI thread, with a progress dialog shown in the meantime.
	 */
	private class PointCheckTask extends AsyncTask<Void, Void, Boolean>
	{
		ProgressDialog pDlg;
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog
					.show(getActivity(),
							"",
							getString
									(R.string.inflectionpoint_roading_msg));
		}
		
		@Override
		protected Boolean doInBackground(Void... params)
		{
			try
			{
				// Any exception during collection gives false, and the vertices added before the
				// failure stay in PointList.
				all_Point_check();
				return true;
			}
			catch (Exception e)
			{
				return false;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			if (result)
			{
				Toast.makeText(getActivity(), getString
						(R.string.Inflection_Message), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(getActivity(), getString
						(R.string.Inflection_Fail), Toast.LENGTH_SHORT).show();
			}
			// The all-view tool is installed only when at least one vertex was found; otherwise
			// the inflection tool chosen in the confirmation dialog stays active.
			if (PointList.size() > 0)
			{
				Search_AllView SearchAll = new Search_AllView(2, SMap, m_MapControl, PointList);
				m_MapControl.SetCurTool(SearchAll);
				m_MapControl.RefreshMapWhenFree();
			}
			// The dialog is dismissed last, after the toast and the tool change.
			pDlg.dismiss();
		}
		
	}
}
