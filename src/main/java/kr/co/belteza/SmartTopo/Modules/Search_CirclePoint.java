/*
 * Lets the user measure an angle on the map by tapping. The first two point features tapped become
 * a circle's center and a point on its edge. The circle is built as a polyline and saved to a
 * CircleLine_delete shapefile layer. It is then intersected with nearby line and polygon features,
 * and the crossings are drawn as crosshairs. A third tap picks the crossing nearest the touch and
 * computes the angle at the center from the edge point to that crossing. ConfirmDialog lets the
 * user edit the angle and its direction and sends it through GeoEventListener. Progress is tracked
 * by checkPoint and by the size of ViewFeatures, which the tap and draw handlers both read.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;

/**
 * Works as a MapControl tool. Taps arrive in onSingleTapUp and drawing in onMapControlDraw, and
 * both hand over to BaseTool at the end so its default handling still runs.
 */
public class Search_CirclePoint extends BaseTool {
	MapControl m_mapcontrol;
	/**
	 * Receives text-state codes through SetTextChange, the final angle through SetAngleValue, and
	 * resets through SetReset.
	 */
	GeoEventListener mCallBack;
	/**
	 * Crossing picked by the third tap. It stays null until SearchChoicePoint runs, and while it
	 * is null in phase 1 every redraw sends code 5.
	 */
	public Point choiceP;
	public String Ciclefile;
	/**
	 * Static, so every instance shares the last context passed in. SearchPoint casts it to
	 * Activity, so it must be one.
	 */
	static Context Podel;
	Point Points;
	/**
	 * Candidates found by the latest SearchPoint. A new list is made on each search, then cleared
	 * or cut down to the one chosen feature.
	 */
	ArrayList<Feature>Features1;
	/**
	 * Geometries of the picked features, kept in the same order as ViewFeatures; the draw code
	 * reads indexes 0 and 1.
	 */
	ArrayList<Point> PointList;
	/**
	 * Crossings of the saved circle with nearby lines, rebuilt by getCircleAngle and drawn as
	 * crosshairs while checkPoint is not 0.
	 */
	ArrayList<Point> PointsResult;
	/**
	 * Picked features in tap order: index 0 is the circle's center and index 1 sets the radius.
	 */
	ArrayList<Feature> ViewFeatures;
	android.graphics.Point gPoint;
	/**
	 * Phase: 0 while points are being picked, 1 once crossings exist and a choice is awaited, 2
	 * after the angle dialog has been opened.
	 */
	int checkPoint = 0;
	Point LastFeature;
	
	public Search_CirclePoint(Context mains, MapControl m_MapControl) 
	{
		 m_mapcontrol = m_MapControl;
		 m_mapcontrol.RefreshMapWhenFree();
		 Podel = mains;
		 Points =null;
		 // The cast throws ClassCastException if the context does not implement GeoEventListener.
		 mCallBack = (GeoEventListener) mains;
		 Features1 = new ArrayList<Feature>();
		 PointList = new ArrayList<Point>();
		 ViewFeatures = new ArrayList<Feature>();
		 PointsResult = new ArrayList<Point>();
		 gPoint = null;
		 LastFeature = null;
		 checkPoint = 0;
	}
	public void onMapControlDraw(Canvas canvas)
	{
		Paint paint = new Paint();
		// icon_circle marks picked points and the chosen crossing, and redcrosshair marks each
		// crossing. Both bitmaps are decoded again on every draw.
		Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
		Bitmap gps_location2 = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.redcrosshair);
		
		// In phase 1 or 2 the crossings are drawn and the picked points are not; phase 0 draws
		// only the picked points.
		if(checkPoint!=0)
		{ 
			paint.setColor(Color.BLUE);
			for(int i=0; i<PointsResult.size(); i++)
			{
				gPoint = m_mapcontrol.ToPixel(PointsResult.get(i).GetX(), PointsResult.get(i).GetY());
				// Each bitmap is centered on its pixel: a 40x40 icon at pixel (200,300) is drawn
				// with its top-left corner at (180,280).
				canvas.drawBitmap(gps_location2,   (int) (gPoint.x )- gps_location2.getWidth()/2,
				                                       (int) (gPoint.y) - gps_location2.getHeight() / 2, paint);
			}
			if(choiceP!=null)
			{
				gPoint = m_mapcontrol.ToPixel(choiceP.GetX(), choiceP.GetY());
				canvas.drawBitmap(gps_location,   (int) (gPoint.x )- gps_location.getWidth()/2,
				                                       (int) (gPoint.y) - gps_location.getHeight() / 2, paint);
			}
			else
				 mCallBack.SetTextChange(5);
		}
		else if(ViewFeatures.size()==1){
			gPoint = m_mapcontrol.ToPixel(PointList.get(0).GetX(), PointList.get(0).GetY());
			paint.setColor(Color.BLUE);
			canvas.drawBitmap(gps_location,   (int) (gPoint.x )- gps_location.getWidth()/2,
			                                       (int) (gPoint.y) - gps_location.getHeight() / 2, paint);
			mCallBack.SetTextChange(2);
			}
		else if(ViewFeatures.size()==2){
			gPoint = m_mapcontrol.ToPixel(PointList.get(0).GetX(), PointList.get(0).GetY());
				paint.setColor(Color.BLUE);
				canvas.drawBitmap(gps_location,   (int) (gPoint.x )- gps_location.getWidth()/2,
				                                       (int) (gPoint.y) - gps_location.getHeight() / 2, paint);
			
				gPoint = m_mapcontrol.ToPixel(PointList.get(1).GetX(), PointList.get(1).GetY());
				paint = new Paint();
					paint.setColor(Color.BLUE);
					canvas.drawBitmap(gps_location,   (int) (gPoint.x )- gps_location.getWidth()/2,
					                                       (int) (gPoint.y) - gps_location.getHeight() / 2, paint);
					
		}
		super.onMapControlDraw(canvas);
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl mapctrl) 
	{
		// Raw screen pixel position of the tap. It is converted to map coordinates inside the
		// search methods.
		double X = e.getX();
		double Y = e.getY();
		
		// Invalidates first, so any state changed by this tap shows on the next draw.
		m_mapcontrol.invalidate();
		// With two points picked and the phase still at 0, taps do nothing here.
		if(ViewFeatures.size()==2 && checkPoint ==0)
			return super.onSingleTapUp(e,mapctrl);
		
		// In phase 1 a tap chooses a crossing, but only if there is at least one; with none the
		// tap is ignored.
		if(checkPoint==1)
		{
			if(PointsResult.size() > 0)
			{
				LastFeature = new Point();
				SearchChoicePoint(X,Y);
			}
		}
		else if (checkPoint ==2)
		return super.onSingleTapUp(e,mapctrl);
		else{									// Circle 선택할 Point 선정 //
			// Phase 0: any previous choice is dropped before searching for a point feature near
			// the tap.
			choiceP=null;
			SearchPoint(X,Y);
		}
		return super.onSingleTapUp(e,mapctrl); 
	}
	
	public void SearchPoint(double X, double Y)
	{
		Log.d("INFO","search");
		// The search radius is 30 pixels times the map scale. For example, a scale of 0.5 gives a
		// SpatialFilterNear distance of 15 map units.
		int pixelR = 30;
		int countfeature=0;
		Point pt = m_mapcontrol.FromPixel((int)X, (int)Y);
		double scale = m_mapcontrol.GetScale();
		Features1 = new ArrayList<Feature>();
		double dist = pixelR * scale;
		
		
		for (int layerIndex = 0; layerIndex < m_mapcontrol.GetMap().GetLayerCount(); layerIndex++) 
		{
			// Only visible layers whose name contains "_point" are searched, and names containing
			// "_deleted", "_Road_" or "_Offset_" are skipped.
			if( !(m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_point")) || m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_deleted")|| m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_Road_")|| m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_Offset_") || !(m_mapcontrol.GetMap().GetLayer(layerIndex).GetVisible()))
			{
				continue;
			}
			String d = m_mapcontrol.GetMap().GetLayer(layerIndex).GetName();
			DataSet dataset = m_mapcontrol.GetMap().GetLayer(layerIndex).GetDataSet();
			// Assumes every layer that passes the name filter holds a FeatureDataSet; any other
			// kind would throw here.
			FeatureDataSet serchdataset = (FeatureDataSet) dataset;
			SpatialFilter sf = new SpatialFilterNear(pt, dist);
			FeatureCursor featureCursor = serchdataset.Search(null, sf);						
			
			if (featureCursor != null)
			{
				Feature feature;
				// Moves the cursor to the start, then collects every feature within the distance
				// until MoveNext returns null.
				featureCursor.MoveFirst();
				feature = featureCursor.MoveNext();
				while(feature!=null)
				{
					countfeature++;
					Features1.add(feature);
					feature = featureCursor.MoveNext();
				}
			}
		}
		// If no feature is near the tap, nothing is picked and the state does not change.
		if(countfeature>0)
		{
			gPoint = new android.graphics.Point();
			// With several candidates, the user chooses from a QuickAction menu. The menu is
			// anchored to an invisible 100x100 button placed at the first candidate's screen
			// position.
			if(Features1.size() > 1)
			{
				Point p = (Point)Features1.get(0).GetGeometry();
				android.graphics.Point pTemp = m_mapcontrol.ToPixel(p.GetX(), p.GetY());
				Activity mainactive = (Activity) Podel;
				// The map control's parent must be a RelativeLayout, because the anchor button is
				// added to it.
				RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();
				Button btnControl = new Button(Podel);
				btnControl.setWidth(100);
				btnControl.setHeight(100);
				btnControl.setX(pTemp.x);
				btnControl.setY(pTemp.y);
				btnControl.setVisibility(View.INVISIBLE);
				pRelativeLayout.addView(btnControl);
				final QuickAction qa = new QuickAction(btnControl);
				// One menu item per candidate. Its title is field 0 as text, and its index is the
				// 1-based position in Features1.
				ActionItem[] DeletePointList = new ActionItem[Features1.size()];
									
				for(int i=0 ; i< Features1.size() ; i++)
				{
					DeletePointList[i] = new ActionItem();
					try
					{
						String PointName = Features1.get(i).GetFieldValue(0).GetAsString();
						DeletePointList[i].setTitle(PointName);
						DeletePointList[i].setIndex(String.valueOf(i + 1));
						DeletePointList[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try
								{
								    
									// The clicked row is read as a LinearLayout holding the title
									// and txt_ListIdx views, so the index comes from the row text
									// and not from the loop variable.
									LinearLayout va = (LinearLayout) v;
									TextView TXT_CODE = (TextView) va.findViewById(R.id.title);
									TextView TXT_INDEX = (TextView) va.findViewById(R.id.txt_ListIdx);
									String CODENAME = TXT_CODE.getText().toString();
									
									String StrIndex = TXT_INDEX.getText().toString();
									String INDEX = StrIndex; 
									Toast.makeText(Podel, CODENAME  +  Podel.getString(R.string.Sel), Toast.LENGTH_SHORT).show();
										qa.dismiss();
									
									// A row labelled "3" selects Features1.get(2). This depends on
									// Features1 still holding the candidates that were listed when
									// the row is clicked.
									int ChoiceFeature = Integer.valueOf(INDEX)-1;
									Feature featur = Features1.get(ChoiceFeature);
									// Choosing the same feature as the center again, matched by
									// field 0, is ignored.
									if(ViewFeatures.size()>0)
									{
										try {
											if(ViewFeatures.get(0).GetFieldValue(0).GetAsString().equals(featur.GetFieldValue(0).GetAsString()))
												return;
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									
									// If the choice matches any feature already picked, the
									// candidates are discarded and nothing is added.
									if(getCheckSamePoint(featur))
									{
										Features1.clear();
									}
									else
									{
										// Otherwise the chosen feature becomes the only candidate
										// and is added to both ViewFeatures and PointList.
										// getCircleAngle only acts once two features are picked.
										Features1.clear();
										Features1.add(featur);
										ViewFeatures.add(featur);
										Points = (Point) Features1.get(0).GetGeometry();
										PointList.add(Points);
										getCircleAngle();
										CODENAME = Features1.get(0).GetFieldValue(0).GetAsString();
										qa.clearActionItem();  
										
									}
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
						}});
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					qa.addActionItem(DeletePointList[i]);
				}
				// The anchor button is removed right after show, so it only serves to position the
				// menu.
				qa.show();
				pRelativeLayout.removeView(btnControl);
			}
			else
			{
				// With a single candidate, the same duplicate checks run without a menu, and that
				// candidate is picked directly.
				if(ViewFeatures.size()>0)
				{
					try {
						if(ViewFeatures.get(0).GetFieldValue(0).GetAsString().equals(Features1.get(0).GetFieldValue(0).GetAsString()))
							return;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				

				if(getCheckSamePoint(Features1.get(0)))
				{
					Features1.clear();
				}
				else
				{
					
					ViewFeatures.add(Features1.get(0));
					Points = (Point) Features1.get(0).GetGeometry();
					PointList.add(Points);
					getCircleAngle();
				}
			}
		}
	}
	
	
	/**
	 * Returns true if any picked feature has the same field-0 text as fe. If reading a field
	 * throws, that pair counts as no match and the loop goes on.
	 */
	public boolean getCheckSamePoint(Feature fe)
	{
		boolean checkFea = false;		
		for(int i = 0; i < ViewFeatures.size(); i++)
		{
			Feature feature = ViewFeatures.get(i);
			try
			{
				if(feature.GetFieldValue(0).GetAsString().equals(fe.GetFieldValue(0).GetAsString()))
				{
					checkFea = true;
				}
			}
			catch(Exception e)
			{
				// 값이 Null Exception발생. try/catch문이 없는 경우 예외처리 추가할것
			}
		}
		return checkFea;
	}
	/**
	 * Makes sure CircleLine_delete.shp exists in the opened job folder. If the .shp is already
	 * there it returns true without checking the other files.
	 */
	public boolean CreatePointLayerFile()
	{
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		File fn = new File(OpenJobPath + "/CircleLine_delete" + ".shp");
		boolean CreateLayer = true;
		if(fn.exists()){
			return CreateLayer;
		} else{
			// Copies the empty_polyline .shp, .dbf and .shx templates in that order. It stops at
			// the first failed copy and returns false.
			if(!FunctionClass.copyFile(new File(Default_layerPath + "/empty_polyline" + ".shp"), OpenJobPath + "/CircleLine_delete" + ".shp")){
				CreateLayer = false;
			}
			else if(!FunctionClass.copyFile(new File(Default_layerPath + "/empty_polyline" + ".dbf"), OpenJobPath + "/CircleLine_delete" + ".dbf")){
				CreateLayer = false;
			}
			else if(!FunctionClass.copyFile(new File(Default_layerPath + "/empty_polyline" + ".shx"), OpenJobPath + "/CircleLine_delete" + ".shx")){
				CreateLayer = false;
			}
		}
		return CreateLayer;
	}
	/**
	 * Splits the name at the dots: the first part names the dataset and the second picks the
	 * driver. "CircleLine_delete.shp" opens dataset "CircleLine_delete" with the SHAPE driver.
	 */
	public Layer AddCicleLayer(String LayerName)
	{
		Layer layer = null;
		try {
			Parameters parameters = Parameters.CreateParameters();
			StringTokenizer stock = new StringTokenizer(new String(LayerName), ".");
			String str_extension0 = stock.nextToken();
			// A name without a dot throws NoSuchElementException here. The catch below turns it
			// into a null return.
			String str_extension = stock.nextToken();
			// An extension matching none of these branches adds no DRIVER attribute.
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
			} else if (str_extension.equalsIgnoreCase("dxf")) {
				parameters.AddAttribute("DRIVER", new DataString("DXF"));
				parameters.AddAttribute("EXT", new DataString("DXF"));
			}
	
			// Every dataset is opened from the currently opened job folder.
			parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
			DataSourceFactory dsfactory = new DataSourceFactory();
			DataSource datasource = dsfactory.CreateDataSource(parameters);
			DataSet dataset = datasource.OpenDataSet(str_extension0);
			layer = dataset.CreateLayer(null);
		}
		catch(Exception e){
			
		}
		// Null if any step threw, and callers check for null before adding the layer.
		return layer;
	}		
	public void SaveCicleLine(Polyline ci_point)
	{
		// Writes the circle polyline as a new feature of the CircleLine_delete layer. The layer is
		// opened and added first if the map does not have it yet.
		String SelectedLayer="CircleLine_delete";
		if(CreatePointLayerFile())
		{
			Layer mLayer = null;
			if(MainActivity.map.GetLayerIndex(SelectedLayer) == -1)
				mLayer = AddCicleLayer(SelectedLayer  + ".shp");
			if(mLayer != null)
			{
				// The layer is added to the map only when no layer of that name is on it yet, and
				// the lookup by name below takes whatever index GetLayerIndex returns.
				MainActivity.map.AddLayer(mLayer);
				m_mapcontrol.SetMap(MainActivity.map);
			}
			 // The index is looked up again after the add, so it covers both a new and an existing
			 // layer.
			 int layerindex = MainActivity.map.GetLayerIndex(SelectedLayer);
			 if(layerindex!=-1)
			 {
				 FeatureDataSource basicFeaturedatasource = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
				 DataSet datasetS = MainActivity.map.GetLayer(layerindex).GetDataSet();
				 FeatureDataSet basicFeaturedataset = (FeatureDataSet) datasetS;
				 // The write sits inside an edit session and an edit operation, and both are
				 // closed in reverse order after Save.
				 basicFeaturedatasource.StartEdit();
				 basicFeaturedatasource.StartEditOperation();
				 Feature BasicSaveFeature = basicFeaturedataset.NewFeature();
				 // Field 0 is set to "1" and fields 1 to 17 are blanked. DeleteCircle later
				 // searches this layer for Pointname = '1'.
				 BasicSaveFeature.SetFieldValue(0, new DataString("1"));
				 BasicSaveFeature.SetFieldValue(1, new DataString(""));
				 BasicSaveFeature.SetFieldValue(2, new DataString(""));
				 BasicSaveFeature.SetFieldValue(3, new DataString(""));
				 BasicSaveFeature.SetFieldValue(4, new DataString(""));
				 BasicSaveFeature.SetFieldValue(5, new DataString(""));
				 BasicSaveFeature.SetFieldValue(6, new DataString(""));
				 BasicSaveFeature.SetFieldValue(7, new DataString(""));
				 BasicSaveFeature.SetFieldValue(8, new DataString(""));
				 BasicSaveFeature.SetFieldValue(9, new DataString(""));
				 BasicSaveFeature.SetFieldValue(10, new DataString(""));
				 BasicSaveFeature.SetFieldValue(11, new DataString(""));
				 BasicSaveFeature.SetFieldValue(12, new DataString(""));
				 BasicSaveFeature.SetFieldValue(13, new DataString(""));
				 BasicSaveFeature.SetFieldValue(14, new DataString(""));
				 BasicSaveFeature.SetFieldValue(15, new DataString(""));
				 BasicSaveFeature.SetFieldValue(16, new DataString(""));
				 BasicSaveFeature.SetFieldValue(17, new DataString(""));
				 // Fields 25 to 30 are only blanked when the dataset has more than 25 fields;
				 // fields 18 to 24 are never written.
				 if(basicFeaturedataset.GetFieldCount() > 25)
				 {
					 BasicSaveFeature.SetFieldValue(25, new DataString(""));
					 BasicSaveFeature.SetFieldValue(26, new DataString(""));
					 BasicSaveFeature.SetFieldValue(27, new DataString(""));
					 BasicSaveFeature.SetFieldValue(28, new DataString(""));
					 BasicSaveFeature.SetFieldValue(29, new DataString(""));
					 BasicSaveFeature.SetFieldValue(30, new DataString(""));

				 }
				 BasicSaveFeature.SetGeometry(ci_point);
				 BasicSaveFeature.Save();
				 basicFeaturedatasource.StopEditOperation();
				 basicFeaturedatasource.StopEdit(true);
				 FeatureLayer flayer = (FeatureLayer) MainActivity.map.GetLayer(layerindex);
				// Gives the layer a red pen 4 wide. This assumes its renderer is a
				// FeatureRenderSimple.
				FeatureRenderSimple render0 = (FeatureRenderSimple) flayer.GetRender();
				mapwork.swift.draw2d.Paint paint0 = render0.GetPaint();
				SolidBrush brush = (SolidBrush) paint0.GetBrush();
				paint0.GetPen().SetWidth(4);
				paint0.GetPen().SetColor(Color.rgb(255, 0 , 0));
				m_mapcontrol.RefreshMapWhenFree();
				 
			 }
		}
	}
	/**
	 * Builds a closed 21-point ring. It has 20 vertices at angles j*dx for j from 0 to 19, and the
	 * first one is repeated at the end. For center (100,200) and radius 10, j=0 gives (110,200).
	 * All points go into part 0.
	 */
	public Polyline makePolylineByCircle(Point outpoint, Point cp, double radius) 
	{
		double dx = 0.31415926;
		
		Polyline polyline = new Polyline();
		for (int j = 0; j < 20; j++) 
		{
			polyline.AddPoint(0, cp.GetX() + radius* Math.cos(j*dx), cp.GetY() + radius*Math.sin(j*dx));
		}
		// Repeating the first vertex closes the ring, so the segment from the last vertex back to
		// the first is also tested in the intersection step.
		polyline.AddPoint(0, polyline.GetX(0,0), polyline.GetY(0,0));
		return polyline;
	}
	
	/**
	 * Collects lines from layers near a point, to be intersected with the circle.
	 */
	public ArrayList<Polyline> searchNearPolylines(double cx, double cy, double r) 
	{
		Log.d("INFO", "searchNearPolylines begin");
		ArrayList<Polyline> polylines = new ArrayList<Polyline>();
		for (int layerIndex = 0; layerIndex < m_mapcontrol.GetMap().GetLayerCount(); layerIndex++) 
		{
			// Point, polyline and polygon named layers are skipped, as are the deleted, Road,
			// Offset and web map layers. CircleLine_delete is skipped too, so the circle never
			// intersects itself.
			if((m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_deleted")|| m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_Road_")|| m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_Offset_")|| m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("CircleLine_delete")) || m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_point") || m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_polyline") || m_mapcontrol.GetMap().GetLayer(layerIndex).GetName().toString().contains("_polygon") || m_mapcontrol.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTWebMap)
			{
				continue;
			}
			String d = m_mapcontrol.GetMap().GetLayer(layerIndex).GetName();
			DataSet dataset = m_mapcontrol.GetMap().GetLayer(layerIndex).GetDataSet();
			FeatureDataSet serchdataset = (FeatureDataSet) dataset;
			// Searches within r of the center, so features that reach near the circle's area are
			// included.
			SpatialFilter sf = new SpatialFilterNear(new Point(cx, cy), r);
			FeatureCursor featureCursor = serchdataset.Search(null, sf);						
			if (featureCursor != null ) 
			{
				Feature feature;
				feature = featureCursor.MoveNext();
				
				while(feature != null) 
				{
					Geometry geom = feature.GetGeometry();
					// Polylines are kept as they are, polygons are split into their rings, and
					// features of any other geometry type are dropped.
					if (geom.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)
					{
						polylines.add((Polyline) geom);
					} 
					else if (geom.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) 
					{
						ArrayList<Polyline> polygon_polylines = polygon2polylines((Polygon)geom);
						for (int j = 0; j < polygon_polylines.size(); j++) 
						{
							polylines.add(polygon_polylines.get(j));
						}
					}
					// Destory is called once the geometry has been taken, before moving to the
					// next feature.
					feature.Destory();
					feature = featureCursor.MoveNext();
				}
			}
		}
		Log.d("INFO", "searchNearPolylines ok");
		return polylines;
	}
	/**
	 * Turns each polygon part into one polyline for its outer ring, followed by one for each of
	 * its inner rings. Part 0's outer ring comes first, then part 0's inner rings, then part 1,
	 * and so on.
	 */
	public ArrayList<Polyline> polygon2polylines( Polygon polygon ) 
	{	
		int i, j, ii;
		ArrayList<Polyline> polylines = new ArrayList<Polyline>();
		for( i=0; i< polygon.GetSegmentCount(); i++) {
			Polyline polyline = new Polyline();
			for ( j=0; j< polygon.GetPointCount(i); j++) {
				polyline.AddPoint(0, polygon.GetX(i, j), polygon.GetY(i, j));
			}
			polylines.add(polyline);
			for ( ii=0; ii< polygon.GetInteriorCount(i); ii++ ) {
				Polyline polyline1 = new Polyline();
				for ( j=0; j< polygon.GetInteriorPointCount(i, ii); j++) {
					polyline1.AddPoint( 0, polygon.GetInteriorX(i, ii, j), polygon.GetInteriorY(i, ii, j));
				}
				polylines.add(polyline1);
			}
		}
		return polylines;
	}
	
	//get Intersection point cross line and polylines in screen
	public ArrayList<Point> CrosslinegetPoint(Polyline circle, ArrayList<Polyline> polylinesInScreen) 
	{
		
		Log.d("INFO", "CrosslinegetPoint be");
		
		ArrayList<Point> intersections = new ArrayList<Point>();
		GeometryCollection geomCollection;
		
		m_mapcontrol.GetExtent();
		
		for( int i = 0; i < polylinesInScreen.size(); i++ ) 
		{
			// Each line is intersected with the circle in turn. Only Point and MultiPoint parts of
			// the result are kept, so overlapping line pieces add nothing.
			geomCollection = Geometry.Intersection((Geometry)polylinesInScreen.get(i), circle);
			if ( geomCollection != null )
			{
				for (int n = 0; n < geomCollection.GetGeometryCount(); n++) 
				{
					if(geomCollection.GetGeometry(n).GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) 
					{
						Point intersection_pointPoint = (Point) geomCollection.GetGeometry(n);
							intersections.add(intersection_pointPoint);
						
					} 
					else if (geomCollection.GetGeometry(n).GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTMultiPoint) 
					{
						MultiPoint intersection_multiPoint  = (MultiPoint) geomCollection.GetGeometry(n);
						for(int m = 0; m < intersection_multiPoint.GetPointCount(); m ++)
						{
							// Each MultiPoint member is copied into a new Point. Duplicates are
							// kept, so the same spot crossed by two lines appears twice.
							intersections.add(new Point(intersection_multiPoint.GetX(m), intersection_multiPoint.GetY(m)));
						}
					}
				}
			}
		}
		
		Log.d("INFO", "CrosslinegetPoint ok");
		return intersections;
	}

	/**
	 * Runs only once two points have been picked. ViewFeatures[0] is the center, and the radius is
	 * its distance to ViewFeatures[1]. The circle is saved to the CircleLine_delete layer, and the
	 * same polyline that was saved is what gets intersected.
	 */
	public void getCircleAngle()
	{
		 if(ViewFeatures.size()>1)
		 {
			 // Previous crossings are dropped before a new circle is computed.
			 PointsResult = new ArrayList<Point>();
			Point ptcenter = (Point) ViewFeatures.get(0).GetGeometry();
			Point ptout = (Point) ViewFeatures.get(1).GetGeometry();
			// For example, a center at (0,0) and an edge point at (3,4) give a radius of 5.
			double R_Circle = GetDistance(ptcenter,ptout);
			Polyline circle = makePolylineByCircle(ptout, ptcenter, R_Circle);
			SaveCicleLine(circle);
			ArrayList<Polyline> lines = searchNearPolylines(ptcenter.GetX(),ptcenter.GetY(), R_Circle); 
			
			// Assumes SaveCicleLine has left the CircleLine_delete layer on the map.
			int layerindex = MainActivity.map.GetLayerIndex("CircleLine_delete");
			 DataSet datasetS = MainActivity.map.GetLayer(layerindex).GetDataSet();
			 FeatureDataSet basicFeaturedataset = (FeatureDataSet) datasetS;

			 Feature sf = basicFeaturedataset.GetFeature(0);
			 PointsResult = CrosslinegetPoint(circle, lines);
			 // Phase 1 starts even when there are no crossings; in that case onSingleTapUp ignores
			 // every tap until a reset.
			 checkPoint = 1;
			 int sizeContain = PointsResult.size();
		 }
	}
	/**
	 * Copies both points into Point2d and returns Point2d.GetDistance; the OutDouble values are
	 * never read.
	 */
	public double GetDistance(Point p1s,Point p2s)
	{
		double distance=0;
		Point2d p1 = new Point2d();
		Point2d p2 = new Point2d();
		p1.setX(p1s.GetX());p1.setY(p1s.GetY());
		p2.setX(p2s.GetX());p2.setY(p2s.GetY());
		OutDouble xx = new OutDouble(0);
        OutDouble yy = new OutDouble(0);
        
        OutDouble x = new OutDouble(0);
        OutDouble y = new OutDouble(0);
		OutDouble h = new OutDouble(0);
		OutDouble z = new OutDouble(0);
		distance += p1.GetDistance(p2);
		return distance;
	}	
	/**
	 * Deletes the last feature matching Pointname = '1' in an edit session, then removes the
	 * CircleLine_delete layer from the map and refreshes. It returns false if any step throws.
	 */
	public boolean DeleteCircle()
	{
		boolean result = true;
	   try
	   {
		   int layerindex = MainActivity.map.GetLayerIndex("CircleLine_delete");
			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
			Feature Savefeature = null ;
			FeatureDataSet serchdataset = (FeatureDataSet) dataset;
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '1'");
			FeatureCursor featureCursor = serchdataset.Search(qf, null);						
			if (featureCursor != null)
			{
				Feature feature;
				featureCursor.MoveFirst();
				feature = featureCursor.MoveNext();
				// The loop keeps overwriting Savefeature, so only the last matching feature is
				// deleted.
				while( feature!=null)
				{
					Savefeature = feature;
					feature = featureCursor.MoveNext();
				}
			}
			FeatureDataSource featuredatasource = (FeatureDataSource)serchdataset.GetDataSource();
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			// If nothing matched, Savefeature is still null, and the exception is caught before
			// the layer is removed.
			Savefeature.Delete();
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
			if(layerindex != -1) {
				MainActivity.map.RemoveLayer(layerindex);
				m_mapcontrol.SetMap(MainActivity.map);
				m_mapcontrol.RefreshMapWhenFree();
			}
			
	   }
	   catch(Exception e)
	   {
		   
		   result = false;
	   }
		return result;
	}
	/**
	 * Scans the list for the point closest to pt, keeping the first one on ties because the test
	 * is a strict less-than. The list must not be empty. With distances 5, 3 and 3, index 1 is
	 * returned.
	 */
	public Point getNearPoint(ArrayList<Point>arrayPointSet,Point pt)
	{
	    int nearest_idx = 0;
	    double temp_dist;
	    double nearest_dist = pt.GetDist(arrayPointSet.get(0));
	 
	    for (int a = 1; a<arrayPointSet.size(); a++) {
	        temp_dist = pt.GetDist(arrayPointSet.get(a));
	        if (temp_dist < nearest_dist) {
	            nearest_idx = a;
	            nearest_dist = temp_dist;
	        }
	    }
	    return arrayPointSet.get(nearest_idx);
	
	}
	public void SearchChoicePoint(double X, double Y)
	{
		
		Point pt =null;
		pt = m_mapcontrol.FromPixel((int)X, (int)Y);
		// Snaps the tap to the nearest crossing, so the tap does not have to land exactly on a
		// crosshair.
		choiceP = getNearPoint(PointsResult,pt);
		
		
		Points = choiceP;
		// The three points are ordered edge point, center, chosen crossing, so GetAngle measures
		// the turn at the center.
		ArrayList<Point2d> AngP = new ArrayList<Point2d>();
		Point2d An1 = new Point2d();
		Point pointf = (Point) ViewFeatures.get(1).GetGeometry();
		An1.x = pointf.GetX();An1.y = pointf.GetY();
		AngP.add(An1);
		
		Point2d An2 = new Point2d();
		pointf = (Point) ViewFeatures.get(0).GetGeometry();
		An2.x = pointf.GetX();An2.y = pointf.GetY();
		AngP.add(An2);
		
		Point2d An3 = new Point2d();
		pointf = Points;
		An3.x = pointf.GetX();An3.y = pointf.GetY();
		AngP.add(An3);
		
		double angle = GetAngle(AngP);
		boolean boolDirection;
		// Angles above 180 are folded and flagged. For example, 270 becomes 90 with the direction
		// flag true, while 100 stays 100 with the flag false.
		if(angle > 180)
		{
			angle = 360 - angle;
			boolDirection = true;
		}else{
			boolDirection = false;
		}
		
		// The angle is passed as text with three decimals, such as "90.000". The dialog can only
		// be closed through its own buttons.
		Dialog apd = new ConfirmDialog(Podel, String.format("%.3f", angle), ViewFeatures.get(0), boolDirection);
		
		apd.setCancelable(false);
		apd.setCanceledOnTouchOutside(false);
		apd.show();
		// Phase 2: taps are ignored while the dialog is handled.
		checkPoint = 2;
		
	}
	
	/**
	 * Needs exactly three points, with the vertex in the middle; any other count returns 0.
	 */
	public double GetAngle( ArrayList<Point2d> AreaP)
	{
		double Anglevlaue = 0;
		if(AreaP.size()==3)
		{
			Point3d p1 = new Point3d();
			Point3d p2 = new Point3d(); 
			Point3d p3 = new Point3d();
			double x,y;
			OutDouble tx1 = new OutDouble(0);
			OutDouble ty1= new OutDouble(0);
			OutDouble tz1= new OutDouble(0);
			

			// For two COORDINATE_VALUE settings, each point is converted with WGS84LLHToTM before
			// azimuths are taken, passing y before x. Otherwise the raw coordinates are used.
			if(Constants.COORDINATE_VALUE == 12)
			{
				MainActivity.GL.SetCoordNumbers(3);
				Point2d pointTM = new Point2d();
				MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0,tx1, ty1,tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p1.setX(x); p1.setY(y);
				
				// New OutDouble holders are made before each conversion, so one result cannot leak
				// into the next.
				tx1 = new OutDouble(0);
				ty1 = new OutDouble(0);
				tz1 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0, tx1, ty1, tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p2.setX(x); p2.setY(y);
				
				tx1 = new OutDouble(0);
				ty1 = new OutDouble(0);
				tz1 = new OutDouble(0);
				
				MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0, tx1, ty1, tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p3.setX(x); p3.setY(y);
			}
			else if(Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
				Point2d pointBesel = new Point2d();
				MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0,tx1, ty1,tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p1.setX(x); p1.setY(y);
				
				tx1 = new OutDouble(0);
				ty1 = new OutDouble(0);
				tz1 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0, tx1, ty1, tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p2.setX(x); p2.setY(y);
				
				tx1 = new OutDouble(0);
				ty1 = new OutDouble(0);
				tz1 = new OutDouble(0);
				
				MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0, tx1, ty1, tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p3.setX(x); p3.setY(y);
				
				
			}
			else 
			{
				
				p1.setX(AreaP.get(0).x); p1.setY(AreaP.get(0).y);
				p2.setX(AreaP.get(1).x); p2.setY(AreaP.get(1).y);
				p3.setX(AreaP.get(2).x); p3.setY(AreaP.get(2).y);
			}
			double getangle = p2.getAzimuth(p3) - p2.getAzimuth(p1) ; // azimuth difference, normalized to 0..360 degrees
			// For example, azimuths of 30 to p3 and 300 to p1 give -270, which becomes 90.
			if(getangle <0 )
				getangle = 360+getangle;
			Anglevlaue = getangle;
			
		}
		return Anglevlaue;
		
	}
	/**
	 * Returns to phase 0 and clears the choice and the crossings. Picked features and the saved
	 * circle are left as they are.
	 */
	public void resetvalue()
	{
		try
		{
			choiceP = null;
			checkPoint = 0;
			PointsResult = new ArrayList<Point>(); 
			
			
		}
		catch(Exception e)
		{
			
		}
	}
	/**
	 * Shows the angle for editing, with a button whose label holds the direction. OK sends the
	 * result through the callback, and Cancel undoes the whole session.
	 */
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
		   public Feature centers;
		   
		   private View mView = null;
		   Button btn_direction_set;
		   EditText edt_pointoffset_rotation;
		   Button btn_pointoffset_rotation_OK;
		   Button btn_pointoffset_rotation_Cancel;
		   ArrayList<String> list_Direction;
		   boolean booldirectioncheck;
		   public String AngleText;
		   Context mContext = null;
		   public ConfirmDialog(Context context, String Angle, Feature centerF, boolean booldirection) {     
		      super(context);
		      requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		      setContentView(R.layout.pointoffset_rotation_dilog);
		      mContext = context;
		      booldirectioncheck = booldirection;
		      AngleText = Angle;
		      centers =centerF;  
		      // InitView must run after setContentView, because it looks up views in that layout.
		      InitView(); 

		   }
		   private void InitView(){
			   
			   list_Direction = new ArrayList<String>();
			   list_Direction.add(mContext.getString(R.string.pointoffset_angle_sight));
			   list_Direction.add(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
			   btn_direction_set = (Button)findViewById(R.id.btn_direction_set);
			   edt_pointoffset_rotation = (EditText)findViewById(R.id.edt_pointoffset_rotation) ;
			   edt_pointoffset_rotation.setText(AngleText);
			   btn_pointoffset_rotation_OK = (Button)findViewById(R.id.btn_pointoffset_rotation_OK);
			   btn_pointoffset_rotation_Cancel = (Button)findViewById(R.id.btn_pointoffset_rotation_Cancel);
			   // The flag set by SearchChoicePoint picks the starting direction label.
			   if(booldirectioncheck)
				   btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
			   else
				   btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));
			   btn_direction_set.setOnClickListener(this);
			   btn_pointoffset_rotation_OK.setOnClickListener(this);
			   btn_pointoffset_rotation_Cancel.setOnClickListener(this); 
			   
		   }
		   
		   @Override
		   public void onClick(View v) { 
		      switch(v.getId()){ 
		      
		      case R.id.btn_direction_set:
		    	  // The direction dialog is given the current label, so the matching radio button
		    	  // can be checked.
		    	  new showDirectionDialog(mContext, 0, btn_direction_set.getText().toString()).show();
		    	  break;
		      
		      case R.id.btn_pointoffset_rotation_OK:
		    	  // An empty field shows a toast and leaves the dialog open.
		    	  if(edt_pointoffset_rotation.getText().toString().equals("") || edt_pointoffset_rotation.getText().toString().equals(null)){
			    	  Toast.makeText(Podel,R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
			    	  break;
			      }
		    	  try {
		    		  // Only numbers from 0 to 180 are accepted: "45.5" passes, while "200" or
		    		  // text that is not a number shows a toast and leaves the dialog open.
		    		  double an1 = Double.valueOf(edt_pointoffset_rotation.getText().toString()).doubleValue();
		    		  if(an1 > 180. || an1 < 0.){
		    			  Toast.makeText(Podel,R.string.pointoffset_msg_anglevalue_Error, Toast.LENGTH_SHORT).show();
		    			  break;
		    		  }
		    	  } catch (Exception e) {
		    		  Toast.makeText(Podel,R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
		    		  break;
		    	  }
		    	  
		    	  double an = Double.valueOf(edt_pointoffset_rotation.getText().toString()).doubleValue();
		    	  int type = 0;
		    	  // The direction is read from the button label. For example, 90 with the
		    	  // anticlockwise label is sent as 270 with type 1.
		    	  if(btn_direction_set.getText().toString().equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))){
		    		an = 360. - an;  
		    		type = 1;
		    	  }
		    	  mCallBack.SetAngleValue(an, centers , type);
		    	  // The picks are cleared, but checkPoint stays 2 and the crossings and choice are
		    	  // kept. Taps stay ignored and the crossings stay drawn until resetvalue runs.
		    	  gPoint = null;
					Features1 = new ArrayList<Feature>();
					ViewFeatures = new ArrayList<Feature>();
					PointList = new ArrayList<Point>();
					mCallBack.SetTextChange(4);
					dismiss();
		    	  break;
		    	  
		      case R.id.btn_pointoffset_rotation_Cancel:
		    	  // Clears all local state, including phase, crossings and picks, then deletes the
		    	  // saved circle layer, so the next tap starts over.
		    	  mCallBack.SetReset();
		    	  m_mapcontrol.RefreshMapWhenFree();
					Points = null;
					gPoint = null;
					Features1 = new ArrayList<Feature>();
					choiceP=null;
					checkPoint = 0;
					PointsResult = new ArrayList<Point>();
					ViewFeatures = new ArrayList<Feature>();
					PointList = new ArrayList<Point>();
					DeleteCircle();
					mCallBack.SetTextChange(1);
		    	  dismiss();
		    	  break;
		    	  
		      default: 
		         dismiss(); 
		         break; 
		      } 
		   } 
		   /**
		    * Small radio dialog whose only effect is to rewrite the direction label on the
		    * enclosing ConfirmDialog.
		    */
		   class showDirectionDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {
			   
				RadioGroup rbt_group_direction;
				RadioButton rbt_sight;
				RadioButton rbt_anticlockwise;
				String strSelectDirection = "";
				Context mContext;

				public showDirectionDialog(Context context, int theme, String strDirection) {
					super(context, R.style.cust_dialog);
					this.mContext = context;
					strSelectDirection = strDirection;
					setContentView(R.layout.pointoffset_rotation_direction_dialog);
					setCanceledOnTouchOutside(false);
					setTitle(mContext.getString(R.string.pointoffset_angle_direction_title));

					initView();
				}

				/**
				 * initialize view
				 */
				public void initView() {
					rbt_group_direction = (RadioGroup) findViewById(R.id.rbt_group_direction);
					rbt_group_direction.setOnCheckedChangeListener(this);

					RadioButton rbt_sight = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_sight);
					RadioButton rbt_anticlockwise = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_anticlockwise);

					// Checks the radio button matching the current label. If the label matches
					// neither string, none is checked.
					if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_sight))) {
						rbt_sight.setChecked(true);
					} else if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))) {
						rbt_anticlockwise.setChecked(true);
					}
				}

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Only changes from rbt_group_direction are handled. Picking either direction
					// writes its label back through ConfirmDialog.this and closes this dialog.
					switch (group.getId()) {

					case R.id.rbt_group_direction: {

						switch (checkedId) {

						case R.id.rbt_sight:
								ConfirmDialog.this.btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));
								dismiss();
							break;

						case R.id.rbt_anticlockwise:
								ConfirmDialog.this.btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
								dismiss();
							break;

						}
					}
					break;
					}
				}

			}
		   
		}

}
