package kr.co.belteza.SmartTopo.MapControl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import solleNor.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Map fragment for total station road surveys: draws the current position, base points,
 * search results and stakeout guides on the map, and moves the map extent for stakeout.
 */
public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
													View.OnTouchListener, View.OnLongClickListener, TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener
{
	private MapControl m_MapControl;
	private ImageButton img_ZoomIn, img_ZoomOut,img_Fullextend;
	
	private ImageButton img_MyPosition; 
	
	private Button btn_MainLayerName;
	
	//측량 시작 버튼 클릭시 위치 갱신을 해 주기 위해 해당 boolean 변수를 true로 바꾼다
	public boolean isSurveyStart = false;
	
	private Bundle mTrackingDataBundle;
	StakeOutProgressFragment mStakeOutFragment;
	
	ArrayList<Point> mTotalStationBase;
	Point mTotalStationPoint;
	
	/**
	 * Static, so the value is shared by every instance of this fragment.
	 */
	public static boolean isStakeOutStart = false;
	private Point mTargetPoint = new Point();
	/**
	 * Read with the keys "TYPE", "POINT" and "NAME". The POINT value is a Point for type 1 and a
	 * list of Points for types 2 and 3.
	 */
	private HashMap<String, Object> SearchPointHashMap;
	private boolean SearchedLocation = false;
	
	private boolean isStakeOut3Meters = false;
	
	private boolean check = false;
	
	/**
	 * Subtracted from the heading when the stakeout guide direction is computed.
	 */
	private double adjustMentAngle = -1;
	public int countStakeout = 0;
	private double dist = 0;
	
	/**
	 * Draws the current position, base points, search result and stakeout guides. ptlocation
	 * computed here is reused by the stakeout section.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
////////////////////////////////////////////CanvasDraw Location/////////////////////////////////////////////
		int layer_index = (int)MainActivity.map.GetLayerIndex("RefMP_point"); 
		
		// Without the "RefMP_point" layer nothing is drawn, including the stakeout guides.
		if (layer_index != -1) {	
			
			Paint paint = new Paint();
			android.graphics.Point ptlocation;
			
			Bitmap gps_location =	BitmapFactory.decodeResource(getResources(), R.drawable.now_point);
		
		
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, 
						ptlocation.y - gps_location.getHeight() / 2, paint);
			
		} else {
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, 
						ptlocation.y - gps_location.getHeight() / 2, paint);
		}
		
		//Draw Base Point
		if(Constants.CheckLayerBP){
			gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
			try{
			// Any exception, including a null base list, is swallowed and the remaining base
			// points are skipped.
			for(int i=0; i<mTotalStationBase.size(); i++){
				android.graphics.Point ptlocations;
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					paint.setColor(Color.BLUE);
					ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, ptlocations.x - gps_location.getWidth() / 2, 
							ptlocations.y - gps_location.getHeight() / 2, paint);
					
				} else {
					paint.setColor(Color.BLUE);
					ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, ptlocations.x - gps_location.getWidth() / 2, 
							ptlocations.y - gps_location.getHeight() / 2, paint);
				}
			}
			}catch( Exception e )
			{
			}
		}
///////////SearchLocationOperation//////////////////////////////////////////////

		if(SearchedLocation && SearchPointHashMap != null)
		{
			Paint PT = new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);

			// TYPE must be a Byte: 1 point, 2 line, 3 polygon. Any other value draws nothing, and
			// a missing TYPE throws on unboxing.
			byte type =(Byte)SearchPointHashMap.get("TYPE");
			switch(type)
			{
				case 1:// 포인트
					   Point searchPt = (Point)SearchPointHashMap.get("POINT");
					   android.graphics.Point pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
					   Bitmap stakeout_flag =	BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
					   canvas.drawBitmap(stakeout_flag,  pt.x - stakeout_flag.getWidth() / 2, 
							   pt.y - stakeout_flag.getHeight() / 2, PT);
					   // The flag bitmap is decoded and recycled on every draw.
					   stakeout_flag.recycle();    
					   canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), pt.x,pt.y, PT);
					   break;
				case 2:// 라인
						@SuppressWarnings("unchecked")
						ArrayList<Point> mSearchPolylineArr	= (ArrayList<Point>)SearchPointHashMap.get("POINT");
						Paint linePaint = new Paint();
				    	linePaint.setColor(Color.RED);
				    	linePaint.setStyle(Paint.Style.STROKE);
				    	linePaint.setStrokeWidth(8);
				    	
						int PointArrSize = mSearchPolylineArr.size();
						// Segments join consecutive vertices, so fewer than two points draws no
						// line.
						for(int i=1; i < PointArrSize; i++)
						{
							android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i - 1).GetX(), mSearchPolylineArr.get(i -1).GetY());
							android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(), mSearchPolylineArr.get(i).GetY());
							
							canvas.drawLine(first.x, first.y, Second.x, Second.y, linePaint);
						}
						
						// The label is placed at the average of the vertices.
						Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
						android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(), averagePoint.GetY());
						
						canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), textPt.x, textPt.y, PT);
						break;
				case 3://폴리곤
						@SuppressWarnings("unchecked")
						ArrayList<Point> mSearchPolygonArr	= (ArrayList<Point>)SearchPointHashMap.get("POINT");
						Paint polygonPaint = new Paint();
						polygonPaint.setColor(Color.argb(127, 255, 0, 0));
						polygonPaint.setStyle(Paint.Style.FILL);
						polygonPaint.setStrokeWidth(8);
						
						Path  path = new Path();
						// The path is not closed explicitly, but a FILL paint fills it as a closed
						// shape.
						for (int i = 0; i < mSearchPolygonArr.size(); i++) {
							android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(), mSearchPolygonArr.get(i).GetY());
							if (i == 0) {
								path.moveTo(first.x, first.y);
							} else {
								path.lineTo(first.x, first.y);
							}
						}
						
						canvas.drawPath(path, polygonPaint);
						Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
						android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(), averagePointgon.GetY());
						
						canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), textPtgon.x, textPtgon.y, PT);
						break;
			}
		}

//////////////////////StakeoutLocation////////////////////////////////////////////////////
		
		if(isSurveyStart == false && isStakeOutStart == true && mTrackingDataBundle != null)
		{
			// A missing HARAD reads as 0.0. The example for the angle below: HARAD 0.5 and
			// adjustMentAngle 0.2 give 2π − 0.7 ≈ 5.583; HARAD −0.5 and adjustMentAngle −1 give
			// 7.783, which wraps to 1.5.
			float HARAD = (float)mTrackingDataBundle.getDouble("HARAD");
			Paint linePaint = new Paint();
	    	linePaint.setColor(getResources().getColor(R.color.orange));
	    	linePaint.setStyle(Paint.Style.STROKE);
	    	linePaint.setStrokeWidth(8);
	    	linePaint.setPathEffect(new DashPathEffect(new float[]{(float)10.0, (float)20.0}, (float)0.0));
			
			// direction of the dashed guide line, normalized to [0, 2π]
			double AngleResult = Math.PI*2 - HARAD - adjustMentAngle;
			while(AngleResult > Math.PI*2) AngleResult = AngleResult - Math.PI*2;
			while(AngleResult < 0) AngleResult = AngleResult + Math.PI*2;
			
			android.graphics.Point ImageLeftTop = new android.graphics.Point(0,0);
			android.graphics.Point ImageRightTop = new android.graphics.Point(canvas.getWidth(),0);
			android.graphics.Point ImageLeftBottom = new android.graphics.Point(0,canvas.getHeight());
			android.graphics.Point ImageRightBottom = new android.graphics.Point(canvas.getWidth(),canvas.getHeight());
			
			// angles from the current position to the four canvas corners
			double RTr = Math.atan((double) ptlocation.y / (ImageRightTop.x - ptlocation.x));
			double LTr = Math.atan((double) ptlocation.y / (ptlocation.x * -1)) + Math.PI;
			double LBr = Math.atan(((double) ImageLeftBottom.y - ptlocation.y) / ptlocation.x) + Math.PI;
			double RBr = Math.PI *2 - Math.atan(((double) ImageRightBottom.y - ptlocation.y) / ((double) ImageRightBottom.x - ptlocation.x));
			
			double CircleX;
			double CircleY;
			
			// Each branch extends the ray from the current position to one canvas edge. Example:
			// canvas 1000×800, position (500,400), angle 0 gives RTr = atan(400/500) ≈ 0.675, so
			// this branch draws to (1000, 400), straight right.
			if(0 <= AngleResult && AngleResult < RTr){//AB IMAGE RIGHT TOP
				CircleX = ImageRightTop.x;
				CircleY = Math.tan(Math.PI - AngleResult) * ((double) canvas.getWidth() - ptlocation.x) + ptlocation.y;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(RTr <= AngleResult && AngleResult < LTr){//BC IMAGE TOP
				CircleX = ptlocation.x - (ptlocation.y / Math.tan(Math.PI - AngleResult));
				CircleY = 0;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(LTr <= AngleResult && AngleResult < LBr){//CD LEFT TOP
				CircleX = 0;
				CircleY = ptlocation.y - (Math.tan(Math.PI - AngleResult) * ptlocation.x) ;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(LBr <= AngleResult && AngleResult < RBr){//DA DOWN
					CircleX = ptlocation.x + ((double) canvas.getHeight() - ptlocation.y) / Math.tan(Math.PI *2- AngleResult);
					CircleY = canvas.getHeight();
					canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(RBr <= AngleResult && AngleResult <= Math.PI*2){
				CircleX = canvas.getWidth();
				CircleY = Math.tan(Math.PI * 2 - AngleResult) * ((double) canvas.getWidth() - ptlocation.x) + ptlocation.y;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
				// within 3 m of the target: zoom to the target and draw the tolerance circles
				if(dist < 3){
						// The flag makes entering the radius act once rather than on every redraw.
						// The my-position button's handler runs first, so the extent and centering
						// below are applied after it.
						if(isStakeOut3Meters == false)
						{
							isStakeOut3Meters = true;
							img_MyPosition.performClick();
							// With no tool set, the map tool is removed until 363 restores a
							// BaseTool on leaving the radius.
							m_MapControl.SetCurTool(null);
							ExtendsForStakeOut(mTargetPoint);
							m_MapControl.CenterAt(mTargetPoint);
							
							img_ZoomOut.setEnabled(false);
							img_ZoomIn.setEnabled(false);
							img_Fullextend.setEnabled(false);
						}
						Paint paintOfLine = new Paint();
				    	paintOfLine.setColor(Color.RED);
				    	paintOfLine.setStrokeWidth(2);
				    	double x = mTargetPoint.GetX(), y = mTargetPoint.GetY(), z = mTargetPoint.GetZ();
				    	OutDouble tmx = new OutDouble(0),tmy = new OutDouble(0), tmz =new OutDouble(0);
				    	OutDouble lon=new OutDouble(0), lat= new OutDouble(0), alt = new OutDouble(0);
						Point CirclePoint1 = new Point();
						Point CirclePoint2 = new Point();
						
						// In projected systems the 0.3 and 0.2 offsets are added to X directly in
						// map units. For 12 and 13 the target goes to TM, is offset there by 0.2
						// and 0.1, and comes back to geographic coordinates, so the radii are
						// measured in TM units.
						if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
							CirclePoint1.SetX(mTargetPoint.GetX() + 0.3);
							CirclePoint1.SetY(y);
							CirclePoint2.SetX(mTargetPoint.GetX() + 0.2);
							CirclePoint2.SetY(y);
						} else  {
							switch(Constants.COORDINATE_VALUE){
								case 12:
									MainActivity.GL.SetCoordNumbers(3);
									MainActivity.GL.WGS84LLHToTM(y,x,z,tmx,tmy,tmz);
									break;
								case 13:
									OutDouble OutD1 =   new OutDouble(0);
									OutDouble OutD2 =   new OutDouble(0);
									OutDouble OutD3 =   new OutDouble(0);
									MainActivity.GL.SetCoordNumbers(9);
									MainActivity.GL.BesselLLHToWGS84LLH(y,x,z,OutD1,OutD2, OutD3);//Bessel => WGS84
									MainActivity.GL.WGS84LLHToTM(OutD1.getValue(),OutD2.getValue(),OutD3.getValue(),tmx,tmy,tmz);
									break;
							}
							OutDouble OutBesselX = new OutDouble(0);
							OutDouble OutBesselY = new OutDouble(0);
							OutDouble OutBesselZ = new OutDouble(0);
							MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue(), tmz.getValue(),lat,lon,alt);
							if(Constants.COORDINATE_VALUE == 13)
								MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
							if(Constants.COORDINATE_VALUE == 12)
							{
								CirclePoint1.SetX(lat.getValue());
								CirclePoint1.SetY(x);
							}
							else {
								CirclePoint1.SetX(OutBesselX.getValue());
								CirclePoint1.SetY(x);
							}
							MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue(),tmz.getValue(),lat,lon,alt);
							if(Constants.COORDINATE_VALUE == 13 )
								MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);														
							if(Constants.COORDINATE_VALUE == 12)
							{
								CirclePoint2.SetX(lat.getValue());
								CirclePoint2.SetY(x);
							}
							else {
								CirclePoint2.SetX(OutBesselX.getValue());
								CirclePoint2.SetY(x);
							}
						}

					android.graphics.Point CirclePtx1,  CirclePtx2;
					
					if(Constants.COORDINATE_VALUE==12 || Constants.COORDINATE_VALUE == 13){
						// For 12 and 13 the circle points hold latitude in X and the target's X in
						// Y, so they are swapped back into map order here.
						CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
						CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
					}
					else {
						CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
						CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
					}
				
					android.graphics.Point destinationPoint = m_MapControl.ToPixel(x, y);
					
			    	
					float Radious, Radious2;
					if(Constants.COORDINATE_VALUE==12 || Constants.COORDINATE_VALUE == 13){
						// sqrt of a square is the absolute pixel distance. Geographic systems
						// measure it along y because the offset changed latitude; projected ones
						// measure along x. Example: 530 and 500 give a 30 px radius.
						Radious = (float)Math.sqrt(Math.pow(CirclePtx1.y - destinationPoint.y, 2));
						Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.y - destinationPoint.y, 2));
					}
					else{
						Radious = (float)Math.sqrt(Math.pow(CirclePtx1.x - destinationPoint.x, 2));
						Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.x - destinationPoint.x, 2));
					}
				    Paint Circle1 = new Paint();
				    Circle1.setStrokeWidth(2);
				    Circle1.setColor(Color.BLACK);
				    Circle1.setStyle(Paint.Style.STROKE);
				    
					Paint Circle2 = new Paint();
					Circle2.setStrokeWidth(2);
					Circle2.setColor(Color.BLACK);
					Circle2.setStyle(Paint.Style.STROKE);
					
					Paint Circle3 = new Paint();
					Circle3.setColor(Color.argb(50, 255, 0, 0));
					
					//목표점을 기준으로 두개의 원을 그린다.
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle1);
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious2, Circle2);
					//아래 코드 - 원에 색상을 채우기 위한 코드
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle3);
					
				}
				else{
					// Leaving the radius restores the tool, the zoom buttons and the extent once.
					// check is only ever set to true here.
					if(isStakeOut3Meters == true)
					{
						m_MapControl.SetCurTool(new BaseTool());
						isStakeOut3Meters = false;
						if(check == false){
							check = true;
						}
						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);
						ExtendOutOf3M(mTargetPoint);
					}
					
					// Outside the radius the extent is recomputed on every redraw so both points
					// stay in view. countStakeout counts these redraws.
					ExtendsForStakeOut3m(mTargetPoint);
					
					countStakeout++;
				}
			
			
			    Paint PT = new Paint();
				PT.setTextSize(40);
				PT.setColor(Color.BLUE);
				// mStakeOutFragment must be set while a stakeout runs, or this throws.
				mStakeOutFragment.CalculateDistanceAndDirection();
				
				paint.setStrokeWidth(2);
				android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
				canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paint);				
				
				Bitmap stakeout_flag =	BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag,  targetPt.x - stakeout_flag.getWidth() / 2, 
						targetPt.y - stakeout_flag.getHeight() / 2, PT);
				stakeout_flag.recycle();
			}
			gps_location.recycle();
		}
	}

	/**
	 * 스테이크 아웃을 할 때 나의 위치와 스테이크 아웃하는 포인트를 포함하는 화면을 만들어 내는 함수
	 * @param TargetPoint
	 */
	public void ExtendsForStakeOut3m(Point TargetPoint){
			
		// When the two points share an X or a Y, none of the four branches matches and the extent
		// stays at 0,0,0,0.
		double 
		GetRealMinX = 0,
		GetRealMinY = 0,
		GetRealMaxX = 0,
		GetRealMaxY = 0,
		StakeOutX	 = TargetPoint.GetX(),
		StakeOutY	 = TargetPoint.GetY(),
		NowLocationX = mTotalStationPoint.GetX(),
		NowLocationY = mTotalStationPoint.GetY();
		
					if(StakeOutX < NowLocationX && StakeOutY < NowLocationY)
					{
						GetRealMaxX = NowLocationX;
						GetRealMaxY = NowLocationY;
						GetRealMinX = StakeOutX;
						GetRealMinY = StakeOutY;
					}
					else if(StakeOutX > NowLocationX && StakeOutY < NowLocationY)
					{
						GetRealMaxX = StakeOutX;
						GetRealMaxY = NowLocationY;
						GetRealMinX = NowLocationX;
						GetRealMinY = StakeOutY;
					}
					else if(StakeOutX > NowLocationX && StakeOutY > NowLocationY)
					{
						GetRealMaxX = StakeOutX;
						GetRealMaxY = StakeOutY;
						GetRealMinX = NowLocationX;
						GetRealMinY = NowLocationY;
					}
					else if(StakeOutX < NowLocationX && StakeOutY > NowLocationY)
					{
						GetRealMaxX = NowLocationX;
						GetRealMaxY = StakeOutY;
						GetRealMinX = StakeOutX;
						GetRealMinY = NowLocationY;
					}
					
					Rectangle env = new Rectangle();
					// Arguments go in the order minX, maxY, maxX, minY.
					env.Set(GetRealMinX, GetRealMaxY, GetRealMaxX, GetRealMinY);
					m_MapControl.SetExtent(env);
					// Dividing by 0.3 multiplies the scale value by about 3.33, e.g. 1000 becomes
					// 3333.3.
					m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
					m_MapControl.RefreshMapWhenFree();
	}
	
	/**
	 * layer must not be null.
	 */
	public void setSelectedLayer(Layer layer)
	{
		btn_MainLayerName.setText((layer).GetName());
	}
}
