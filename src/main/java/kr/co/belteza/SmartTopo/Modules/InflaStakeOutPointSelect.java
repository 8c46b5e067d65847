/*
 * Implements a map tool that, on a single tap, finds polygon features within 30 screen pixels in
 * visible, non-point layers, highlights their outlines and vertices, and offers them in a
 * QuickAction popup. SearchPoint fills shared lists: list_ResultGonPointAll holds the rings that
 * onMapControlDraw outlines, PointList holds the vertex markers, and PointList3 holds the vertices
 * waiting to be saved. Choosing a popup entry does one of two things. When the static Type is 0,
 * it runs SaveInflaStakeOutTask, which uses InflavertexSetStake and isStakenextName to save every
 * pending vertex as a named stake-out point list; otherwise it opens a key-input dialog for one
 * coordinate. The Context passed in must be an Activity that implements GeoEventListener, and the
 * map control's parent must be a RelativeLayout.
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
import android.graphics.Path;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutPointKeyInputDialog;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class InflaStakeOutPointSelect  extends BaseTool
{
	/**
	 * Geometry definition of the last feature checked by CheckFeatrue; onMapControlDraw resets it
	 * to null after each draw.
	 */
	GeometryDefine Gdf=null;
	MapControl m_mapcontrol;
	Context mCtx;
	PointNearMath PointNearM;
	/**
	 * Map points drawn as red orb markers; SearchPoint replaces this list on every tap.
	 */
	ArrayList<Point> PointList;
	/**
	 * Working vertex list: SearchPoint seeds it with a nearest point so the size check passes,
	 * then replaces it with SearchVertex results.
	 */
	ArrayList<Point> PointList2;
	/**
	 * Vertices waiting to be saved by InflavertexSetStake, which empties it after building its
	 * list.
	 */
	ArrayList<Point> PointList3;
	ArrayList<Point3d> list_ResultGonPoint2;
	ArrayList<Point3d> list_ResultGonPoint;
	/**
	 * One ring of map coordinates per highlighted polygon; onMapControlDraw turns each ring into a
	 * pixel path.
	 */
	ArrayList<ArrayList<Point3d>> list_ResultGonPointAll;
	ArrayList<Feature> lasts;
	ArrayList<Point> PointList4;
	/**
	 * Static, so it is shared by every instance; the latest constructor call sets it, and the
	 * value 0 selects saving instead of the key-input dialog.
	 */
	public static int Type=-1;
	/**
	 * Pixel buffers rebuilt on every draw from list_ResultGonPointAll, because pixel positions
	 * change when the map pans or zooms.
	 */
	ArrayList<android.graphics.Point> gpolygon;
	ArrayList<ArrayList<android.graphics.Point>> gpolygon2;
	GeoEventListener mGeoEvent;
	/**
	 * Name of the feature's second attribute field and that field's value, taken from the last
	 * polygon SearchVertex read; they decide how saved points are named.
	 */
	String chk_jibun="";
	String jibun_value="";
	int count = 0;
	
	/**
	 * Casting the context to GeoEventListener fails at construction if the context does not
	 * implement it, before the save task could need it.
	 */
	public InflaStakeOutPointSelect(int Types,Context mains,MapControl m_MapControl)
	{
		m_mapcontrol=m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		mCtx=mains;
		mGeoEvent=(GeoEventListener)mains;
		Type=Types;
		PointList = new ArrayList<Point>();
		PointList2 =new ArrayList<Point>();
		PointList3 =new ArrayList<Point>();
		list_ResultGonPoint = new ArrayList<Point3d>();
		list_ResultGonPointAll= new ArrayList<ArrayList<Point3d>>();
		lasts = new ArrayList<Feature>();
		PointList4 =new ArrayList<Point>();
		gpolygon =new ArrayList<android.graphics.Point>();
		gpolygon2 =new ArrayList<ArrayList<android.graphics.Point>>();
	}

	/**
	 * Runs on every map redraw and projects the stored map coordinates to pixels, so the outlines
	 * follow pans and zooms.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas)
	{
		// The icon is decoded from resources on each redraw and is drawn centered on each vertex.
		Bitmap gps_location  = BitmapFactory.decodeResource(mCtx.getResources(),R.drawable.btn_red_orb);  //선택된 꼭짓점 표시 아이콘
		// Each ring in list_ResultGonPointAll becomes its own pixel list in gpolygon2, so
		// overlapping polygons are drawn as separate paths.
		for(int c=0;c<list_ResultGonPointAll.size();c++)
		{
			for(int i=0;i<list_ResultGonPointAll.get(c).size();i++)
			{
				double x2=list_ResultGonPointAll.get(c).get(i).x;
				double y2=list_ResultGonPointAll.get(c).get(i).y;
				android.graphics.Point Pointd =m_mapcontrol.ToPixel(x2, y2);
				 gpolygon.add(Pointd);
			}
			ArrayList<android.graphics.Point> chk = new ArrayList<android.graphics.Point>();
			chk.addAll(gpolygon); 
			gpolygon.clear();
			gpolygon = new ArrayList<android.graphics.Point>();
			gpolygon2.add(chk);
		}
		
		// Vertex markers are drawn only inside this branch, so they appear only while at least one
		// outline exists.
		if(gpolygon2.size()!=0)
		{
			Paint paint =new Paint();
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			
			
			int i;
			for(int c=0;c<gpolygon2.size();c++)
			{
				Path p = new Path();
				// The first vertex starts the path with moveTo and each later vertex adds a
				// segment with lineTo; no close call is made.
				for(i=0;i<gpolygon2.get(c).size();i++)
				{
					if(i==0)
					{
						p.moveTo(gpolygon2.get(c).get(i).x,gpolygon2.get(c).get(i).y);
					}
					else 
					{
						p.lineTo(gpolygon2.get(c).get(i).x,gpolygon2.get(c).get(i).y);
					}
				}
				canvas.drawPath(p, paint);
			}
			if(PointList.size()>0)
			{
				for(i=0;i<PointList.size();i++)
				{
					android.graphics.Point gPoint=m_mapcontrol.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());
					Paint  paint3 = new Paint();
					paint3.setColor(Color.BLUE);
					canvas.drawBitmap(gps_location, (float) gPoint.x - (gps_location.getWidth()/2), (float) gPoint.y - (gps_location.getHeight()/2), paint3);
				}
			}
			// The pixel lists are emptied after drawing so the next redraw does not add the same
			// rings again.
			gpolygon.clear();
			Gdf=null;
			gpolygon2.clear();
		}
	}
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) 
	{
		double X = event.getX();
	    double Y = event.getY();
		m_mapcontrol.invalidate();
		
		// The screen coordinates are passed on unchanged; SearchPoint converts them to map
		// coordinates itself.
		SearchPoint(X,Y);
		
		return super.onSingleTapUp(event, mapcontrol);
	}
	
	
	/**
	 * Collects the features near the tap from all layers into a local list. With two or more hits
	 * it offers a choice of feature; with exactly one it offers a single enrollment action; with
	 * none it shows a toast.
	 */
	public void SearchPoint(double x,double y)
	{
		 PointNearM =new PointNearMath();
		 PointList = new ArrayList<Point>();
		boolean checkLayer = false;
		Feature lastfeature = null;
		 ArrayList<Feature> lasts = new  ArrayList<Feature>();

		Point pt = m_mapcontrol.FromPixel((int) x, (int) y);
		double scale = m_mapcontrol.GetScale();
		// The search radius is fixed in screen pixels and multiplied by the map scale, so it
		// covers the same screen distance at any zoom. For example, at scale 0.5 it is 15 map
		// units.
		double searchRPixel = 30;
		double dist = searchRPixel  * scale;
		for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) 
		{
			FeatureLayer flayer;
			try 
			{
				// Layers that are not FeatureLayers fail this cast and are skipped.
				flayer = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(i);
			} 
			catch (Exception e){ continue; }
			// Point layers and layers whose names contain "_polyline", "_Point" or
			// "_Road_polyline" cannot be hit, so only the remaining feature layers are searched.
			if (!m_mapcontrol.GetMap().GetLayer(i).GetVisible()||flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint||flayer.GetName().toString().contains("_polyline")||flayer.GetName().toString().contains("_Point")||flayer.GetName().toString().contains("_Road_polyline"))
			{
				continue;
			}
			m_mapcontrol.GetMap().GetLayer(i).GetName();
			FeatureDataSet featuredataset = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
			SpatialFilter sf = new SpatialFilterNear(pt, dist);
			FeatureCursor featureCursor = featuredataset.Search(null, sf);
			if (featureCursor == null) {
				continue;
			}
			
			// The highlight and pending-vertex state is reset for each layer that returns a
			// cursor, but hits are collected in the local lasts list across all layers.
			PointList3.clear();
			PointList3 = new ArrayList<Point>();
			list_ResultGonPoint.clear();
			list_ResultGonPoint = new ArrayList<Point3d>();
			list_ResultGonPointAll.clear(); //행사위치 다선택시 좌표를 저장하고 있고  Feature 담고있는 변수들을 초기화 
			list_ResultGonPointAll= new ArrayList<ArrayList<Point3d>>();
			
			gpolygon.clear();  // 그리기 위한 pixel들을 담고 있는 변수
			gpolygon = new ArrayList<android.graphics.Point>();
			gpolygon2.clear();
			gpolygon2 =new ArrayList<ArrayList<android.graphics.Point>>();
			// Every hit is kept in lasts, and lastfeature ends as the last hit from the last layer
			// searched.
			Feature feature = featureCursor.MoveNext();
			while (feature != null) 
			{
				lastfeature = feature;
				checkLayer = true;
				lasts.add(lastfeature);
				feature = featureCursor.MoveNext();
			}
		}
		

		
		
		//겹치는 것이있다면 
		if(lasts.size()>1)
		{
			//그리기전 임시 포인트  1개를 필요
			for(int j=0;j<lasts.size();j++) CheckFeatrue(lasts.get(j)); // 클릭 Point 에서 선택한것이 겹치는것이 있다면 .모두 그려준다.
			// The popup is anchored at the first vertex of the first ring of the first hit; this
			// cast assumes that hit is a Polygon.
			Polygon tempPoint= (Polygon)(lasts.get(0).GetGeometry());
			android.graphics.Point tempGPoint =m_mapcontrol.ToPixel(tempPoint.GetX(0,0),  tempPoint.GetY(0,0) );
			Point pPoint;
			// The Activity cast shadows the field so the click listeners below capture an Activity
			// for the Toast and getString calls.
			Activity mCtx = (Activity) this.mCtx;
			RelativeLayout pRelativeLayout = (RelativeLayout)m_mapcontrol.getParent();
			Button button = new Button(this.mCtx);
			button.setWidth(100);
			button.setHeight(100);
			button.setX(tempGPoint.x);
			button.setY(tempGPoint.y);
			// The invisible button exists only as an anchor for QuickAction; it is added to the
			// map's parent and removed right after show.
			button.setVisibility(Button.INVISIBLE);
			pRelativeLayout.addView(button);		
			final QuickAction qa = new QuickAction(button); 
			final ActionItem[] DeletePointList;
			DeletePointList = new ActionItem[lasts.size()];
			
			// Adding the nearest point makes PointList2 non-empty, so the check inside the loop
			// calls SearchVertex.
			pPoint = pt.GetNearestPoint(lastfeature.GetGeometry());
			PointList2.add(pPoint);
			final Point tempPoint2= pPoint;
			final double X =tempPoint2.GetX();
			final double Y =tempPoint2.GetY();
			final double Z =tempPoint2.GetZ();
			
			for(int k=0;k<lasts.size();k++)
			{
				DeletePointList[k] = new ActionItem();
		         try
		         {
		        	 String PointName;
		        	 // The item title is the JIBUN value when field 1 is named "JIBUN"; otherwise
		        	 // it is the value of field 0.
		        	 if(lasts.get(k).GetDataSet().GetFieldName(1).equals("JIBUN"))
		        	 {
		        		 PointName = lasts.get(k).GetFieldValue(1).GetAsString();
		        	 }
		        	 else
		        	 {
		        		 PointName = lasts.get(k).GetFieldValueAsString(0);
		        	 }
		        	 DeletePointList[k].setTitle(PointName);
		        	 DeletePointList[k].setIndex(String.valueOf(k+1));
	        	
		        	 // SearchVertex returns the vertices of every polygon in lasts, and they are
		        	 // appended to PointList on each pass of this loop so the markers are drawn.
		        	 if(PointList2.size()>0) PointList2 =SearchVertex(lasts) ;
				
					 for(int c=0;c<PointList2.size();c++)PointList.add(PointList2.get(c));
			
					 	// The listener reads the 1-based index from the txt_ListIdx view of the
					 	// clicked row, so it expects QuickAction to show the index set by
					 	// setIndex. For example, index "2" selects lasts.get(1).
					 	DeletePointList[k].setOnClickListener(new View.OnClickListener() {			
							@Override
							public void onClick(View v) {
								try
				             {	
									LinearLayout va = (LinearLayout)v;
									TextView TXT_CODE = (TextView)va.findViewById(R.id.title);
									TextView TXT_INDEX = (TextView)va.findViewById(R.id.txt_ListIdx);	
									String CODENAME = TXT_CODE.getText().toString();
									String StrIndex = TXT_INDEX.getText().toString();
									String INDEX = StrIndex;					
									int ChoiceFeature = Integer.valueOf(INDEX)-1;	
									 Feature featur = lasts.get(ChoiceFeature);
									 Point chosenPoint = pt.GetNearestPoint(featur.GetGeometry());
									
									 // lasts is cut down to the chosen feature, so SearchVertex,
									 // chk_jibun and jibun_value then reflect only that feature.
									 lasts.clear();
									 lasts.add(featur);
								
									if(PointList2.size()>0) PointList2 =SearchVertex(lasts) ;
									PointList4.clear();
									for(int c=0;c<PointList2.size();c++)PointList4.add(PointList2.get(c));
									// The chosen feature's vertices are added to PointList3 for
									// InflavertexSetStake; they are not cleared here, so vertices
									// from earlier choices stay until a save or a new layer
									// search.
									PointList3.addAll(PointList4);
									Toast.makeText(mCtx, CODENAME + mCtx.getString(R.string.Sel), Toast.LENGTH_SHORT).show(); 
									
									BasicVO BA = new BasicVO();
									// For coordinate systems 12 and 13, Y and X keep 8 decimals;
									// otherwise they keep 3. Z keeps 3 in both cases. DATA_1 is Y
									// and DATA_2 is X.
									if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13){
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(chosenPoint.GetY())));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(chosenPoint.GetX())));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(chosenPoint.GetZ())));
									}
									else{
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(chosenPoint.GetY())));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(chosenPoint.GetX())));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(chosenPoint.GetZ())));
									}
									// With Type 0 all pending vertices are saved in the background
									// and BA is not used; otherwise only the tap's nearest point
									// on the chosen feature goes to the dialog.
									if(InflaStakeOutPointSelect.Type==0) new SaveInflaStakeOutTask().execute(); // 점저장
									else
									MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, BA, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
									qa.dismiss();
									qa.clearActionItem();
								}
								catch(Exception ee){ee.printStackTrace();}
							}
			            });
		               }catch(Exception e){e.printStackTrace();}
				qa.addActionItem(DeletePointList[k]);	
			}
			qa.show();		  
			pRelativeLayout.removeView(button);
		}
		
		

		
		//겹치는 것이없다면.
		if(lasts.size()==1)
		{
			// CheckFeatrue stores the polygon's ring so onMapControlDraw outlines it.
			CheckFeatrue(lastfeature);  //하나의 포리곤 내부의 좌표라고 판단.
			
			Point pPoint = pt.GetNearestPoint(lastfeature.GetGeometry());
			PointList2.add(pPoint);
			pPoint = pt.GetNearestPoint(lastfeature.GetGeometry());
			PointList2.add(pPoint);
			// PointList2 is replaced by the polygon's vertices, so the two nearest points added
			// above only make the size check pass.
			if(PointList2.size()>0) PointList2 =SearchVertex(lasts) ;
		
			// A hit that is not a polygon yields no vertices, so the method ends here without
			// showing a popup.
			if(PointList2.isEmpty()) return;
			if(PointList2.size()!=1)
			{
				double nearest_dist = pt.GetDist(PointList2.get(0));
				for (int a = 1; a < PointList2.size(); a++) 
				{ 
					double temp_dist = pt.GetDist(PointList2.get(a));
					if (temp_dist < nearest_dist) 
					{
						nearest_dist = temp_dist; 
					}
				}
				// With several vertices, all of them become markers in PointList and pending saves
				// in PointList3.
				for(int c=0;c<PointList2.size();c++)PointList.add(PointList2.get(c));  //최종적으로 찍히는 point
				PointList3.addAll(PointList);
			}
			else
			{
				PointList.add(PointList2.get(0)); 
			}

			
			//여기선 첫 번째 점 하나를 가져다가 입력받기.
			Point pPoint1 = PointList.get(0);
			
			
				// The popup's coordinates and anchor come from the polygon's first vertex, not
				// from the point nearest the tap.
				final Point tempPoint= pPoint1;
				final double X =tempPoint.GetX();
				final double Y =tempPoint.GetY();
				final double Z =tempPoint.GetZ();
				
				// 얼럿으로 보여주기 
				android.graphics.Point tempGPoint =m_mapcontrol.ToPixel(tempPoint.GetX(),  tempPoint.GetY() );//MapControl위에 올라와있는 버튼을 올라오게
				Activity mCtx = (Activity) this.mCtx;
				RelativeLayout pRelativeLayout = (RelativeLayout)m_mapcontrol.getParent();
				Button button = new Button(this.mCtx);
				button.setWidth(100);
				button.setHeight(100);
				button.setX(tempGPoint.x);
				button.setY(tempGPoint.y);
				button.setVisibility(Button.INVISIBLE);
				
				pRelativeLayout.addView(button);		
				final QuickAction qa = new QuickAction(button); 
				final ActionItem[] SelectedPointList;
				SelectedPointList = new ActionItem[1];
				SelectedPointList[0] = new ActionItem();
				try
				{
					// A single fixed "enrollment" entry is offered because there is only one
					// feature to choose from.
					String PointName  = mCtx.getResources().getString(R.string.enrollment);
					SelectedPointList[0].setTitle(PointName);
						SelectedPointList[0].setOnClickListener(new View.OnClickListener() {			
							@Override
							public void onClick(View v) {
								try
								{
									BasicVO BA = new BasicVO();
									// The precision rule is the same as in the multi-feature
									// branch, but here the values are the first vertex's captured
									// X, Y and Z.
									if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13){
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
									}
									else{
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
									}
									
									if(InflaStakeOutPointSelect.Type==0) new SaveInflaStakeOutTask().execute(); // 점저장
									else
									MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, BA, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
									qa.dismiss();
									qa.clearActionItem();
								}
								catch(Exception ee){ee.printStackTrace();}
						}
				            });
			               }catch(Exception e){e.printStackTrace();}
				
				qa.addActionItem(SelectedPointList[0]);	 //얼럿창에 보여줄 Point갯수 만들고 ,ActionItem 에서 하나씩 초기화
				qa.show();
				pRelativeLayout.removeView(button);
		}
		// checkLayer becomes true only when a cursor returned at least one feature, so the toast
		// appears only when nothing was hit.
		if(!checkLayer) Toast.makeText(mCtx, mCtx.getResources().getString(R.string.no_inflection), 300).show();
	   
	}
	
	/**
	 * Only polygon features contribute, and only their first ring (part 0) is read. Each feature
	 * it reads overwrites chk_jibun and jibun_value, so the last polygon in the list sets the
	 * naming.
	 */
	public ArrayList<Point> SearchVertex(ArrayList<Feature> lastfeature)
	{
		ArrayList<Point> SearchP = new ArrayList<Point>();
	
		  
		for(int a=0;a<lastfeature.size();a++)
		{
		    GeometryDefine get = lastfeature.get(a).GetGeometry().GetGeometryDefine();
			Feature lastfeature2 = lastfeature.get(a);
			
			if( get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon)
			 {
                Polygon mPolygon=(Polygon)lastfeature2.GetGeometry();
                chk_jibun = lastfeature2.GetDataSet().GetFieldName(1);
                jibun_value = lastfeature2.GetFieldValueAsString(1);
                int m;
                for(m =0;m<mPolygon.GetPointCount(0);m++)
                {
                	Point pPoint = new Point();
                	pPoint.SetX(mPolygon.GetX(0,m));
                	pPoint.SetY(mPolygon.GetY(0,m));
                	pPoint.SetZ(mPolygon.GetZ(0,m));
                	SearchP.add(pPoint);
				}
                
			 }
		}
		return SearchP;
	}
	
	
	/**
	 * Runs on the AsyncTask's background thread. It gives each pending vertex the name prefix +
	 * number + "_" + position, where the prefix is the JIBUN value if field 1 is named JIBUN and
	 * the polygon string resource otherwise. For example, prefix "A" and free number 2 give
	 * "A2_1", "A2_2", and so on, saved as list "L2". Any exception leaves the result false.
	 */
	public boolean InflavertexSetStake()
	{
		boolean checkSave =false; 
		try 
		{
			// The numbering search starts at 1; the literal "없음" tells isStakenextName to use the
			// polygon string resource as the prefix.
			String Names = Integer.toString(isStakenextName(1,chk_jibun.equals("JIBUN") ? jibun_value : "없음",mCtx));
			ArrayList<BasicVO> StakeSetList = new ArrayList<BasicVO>();
			String polygon = mCtx.getResources().getString(
					R.string.layerseting_polygon);
			for ( int i = 0; i < PointList3.size(); i++)
			{
				BasicVO sendVO = new BasicVO();
				
				if(chk_jibun.equals("JIBUN"))
				sendVO.setDATA_1(jibun_value+Names+"_"+String.valueOf(i+1));
				else
				sendVO.setDATA_1(polygon+Names+"_"+Integer.toString(i+1));
				// DATA_2 holds Y and DATA_3 holds X, the same Y-first order used for the dialog
				// data.
				sendVO.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(PointList3.get(i).GetY())));
				sendVO.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(PointList3.get(i).GetX())));
				sendVO.setDATA_4(String.valueOf(FunctionClass.getdoublePoint_0_3f(PointList3.get(i).GetZ())));
				sendVO.setDATA_5(" ");
				sendVO.setDATA_6(" ");
				StakeSetList.add(sendVO);
			}
			// The pending vertices are cleared before saving, so they are gone even if the save
			// fails.
			PointList3.clear();
			PointList3 = new ArrayList<Point>();
			
			checkSave =FunctionClass.SaveStakeOutPointList(StakeSetList, "L"+Names);
			
		}
		catch (Exception e) {}
	  return checkSave;
	}
	
	
	
	
	/**
	 * Copies the first ring's X and Y (not Z) of a polygon feature into a new list in
	 * list_ResultGonPointAll. Other geometry types and null are ignored.
	 */
	public void CheckFeatrue(Feature feat)
	{
		if(feat!=null)
		{
			Gdf = feat.GetGeometry().GetGeometryDefine();
			try
			{
				if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon)
				{
					list_ResultGonPoint.clear();
					list_ResultGonPoint = new ArrayList<Point3d>();					
					
					Polygon Polygons=(Polygon)feat.GetGeometry();
					for(int i=0;i<Polygons.GetPointCount(0);i++)
					{
						Polygons.GetX(0, i);
						Polygons.GetY(0, i);
						Point3d LinePoint = new Point3d();
						LinePoint.setX(Polygons.GetX(0, i));
						LinePoint.setY(Polygons.GetY(0, i));
						list_ResultGonPoint.add(LinePoint);
					}
					// Storing a copy keeps each ring independent, because list_ResultGonPoint is
					// replaced for the next feature.
					ArrayList<Point3d> check = new ArrayList<Point3d>();  // 포리곤  겹치는 것이 있을경우 .다선택이 된다 .선택된것들을 리스트형태로 모이고.
					check.addAll(list_ResultGonPoint);
					list_ResultGonPointAll.add(check);
				}
			}
			catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * Finds the first number n, starting from SearchPointName, such that no saved stake-out point
	 * is named prefix + n + "_1", comparing names after trimming. The loaded list is read from the
	 * job's stake-out point shapefile.
	 */
	public static int isStakenextName(int SearchPointName,String jibun_value,Context mCtx)
	{
	int name = SearchPointName;
	// ================== 같은 이름 체크후 다음이름 얻는 과정 //=====================
	 ArrayList<BasicVO> PointDataArrayList = new ArrayList<BasicVO>();
	 PointDataArrayList.addAll(FunctionClass.StakeOutLoadshp(Constants.USERFILE_DIRECTORY+"/"+ Constants.CurrentSettings.getOpenedJob()+ "_StakeOutList_point.shp", Constants.CurrentSettings.getOpenedJobPath()));
	 ArrayList<BasicVO> LoadedVO = new ArrayList<BasicVO>();
	 LoadedVO.addAll(PointDataArrayList);
	
	 String polygon = mCtx.getResources().getString(
				R.string.layerseting_polygon);
	 
		String d;
			if(!jibun_value.equals("없음"))
			d= jibun_value+Integer.toString(name)+"_1";
			else
			d= polygon+Integer.toString(name)+"_1";
			for (int i = 0; i < LoadedVO.size(); i++) 
			{
				// 찍으려는 포인트의 이름과 리스트에 로드된 이름이 겹칠때를 대비한 조건이다.

				if (d.trim().equals(LoadedVO.get(i).getDATA_1().trim()))
				{
					// 이미 있으면 name 값을 +1 하고, 다음 번호의 이름으로 다시 체크한다.
					name++;
					if(!jibun_value.equals("없음"))
					d = jibun_value+Integer.toString(name) + "_1";
					else
					d= polygon+Integer.toString(name)+"_1";
					// Setting i to -1 restarts the scan from the start after each increment, so a
					// name earlier in the list is still checked. For example, if saved names
					// include "A2_1" and "A1_1", the method moves from 1 to 2 to 3 and returns 3.
					i = -1;
				}
			}
			// ======================================================================
			return name;
	}
	
	/**
	 * The progress dialog is shown before the save and dismissed after it, and the UI thread
	 * callbacks wrap the blocking save running in the background.
	 */
	private class SaveInflaStakeOutTask extends AsyncTask<String, Boolean, Boolean>
 	{
 		ProgressDialog pDlg;
 		@Override
 		protected void onPreExecute() 
 		{
 			super.onPreExecute();
 			pDlg = ProgressDialog.show(mCtx, "", mCtx.getString(R.string.map_Save_LineProcessing));
 		}
 		
 		@Override
 		protected Boolean doInBackground(String... params) 
 		{
 			return InflavertexSetStake();
 		}
 		
 		@Override
 		protected void onPostExecute(Boolean result) 
 		{
 			super.onPostExecute(result);
 			// The stake-out list is refreshed only when the save reports success; the dialog is
 			// dismissed in both cases.
 			if(result) mGeoEvent.RefreshStakeOutList();
 			pDlg.dismiss();
 		}
 	}
	
}
