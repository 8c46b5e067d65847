/*
 * A map tool that lets the user tap point features and measures them in the mode given at
 * construction: distance with azimuth, area with perimeter, the angle at a middle point, or slope
 * with height difference. Each tap goes through onSingleTapUp to SerchPoint, which finds nearby
 * features in visible point layers and either takes the single hit or offers a pick list. The
 * chosen point is appended to ArrayPointLine, and also to ArrayPointLine3 in modes 0 and 3. Once
 * enough points exist, the matching Get* method runs and its formatted result is written into the
 * TextView given to the constructor. onMapControlDraw reads the same lists and BasegPoint to draw
 * the marker, line or filled shape, and Clear empties the lists so a new measurement can start.
 * Each Get* method checks Constants.COORDINATE_VALUE and, for 12 or 13, converts points through
 * MainActivity.GL before measuring.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * Holds the state for one measurement. Points are only appended, never removed, until Clear
 * replaces the lists.
 */
public class SetCalculation extends BaseTool {

	 /**
	  * Map-coordinate position of the most recently selected feature. While it is null,
	  * onMapControlDraw draws nothing, so no line or polygon appears before the first hit.
	  */
	 Point BasegPoint = null;
	  /**
	   * Recomputed from BasegPoint on every draw, so it follows panning and zooming.
	   */
	  android.graphics.Point gPoint = null;            //선택된 점을 Pixel로 계산
	  /**
	   * Set to false only by a tap that finds no feature. It chooses which marker branch the draw
	   * code takes.
	   */
	  Boolean CheckSerchPoint = false;       //피쳐 선택이 되면 True
	  MapControl m_mapcontrol;
	  /**
	   * Set by the first accepted selection and compared only against later picks. Choosing the
	   * first point again is refused, but repeating any other point is not. Clear does not reset
	   * it.
	   */
	  public String firstpointName = null;  //처음 선택된 점의 이름 (동일점 선택 확인용)
	  
	  Context mCtx;
	  TextView ResultText;
	  
	  /**
	   * Picked points in tap order, in map coordinates, used by every mode. The draw code and all
	   * calculations index it by position.
	   */
	  ArrayList<Point2d> ArrayPointLine = new ArrayList<Point2d>();  
	  /**
	   * The same picks with height. It is filled only in modes 0 and 3 and feeds the Point3d
	   * distance, the height difference and the slope.
	   */
	  ArrayList<Point3d> ArrayPointLine3 = new ArrayList<Point3d>();
	  /**
	   * Replaced on each GetArea call and by Clear.
	   */
	  Polygon mPolygon ;
	  
	  //SELECT =0 거리, 1 면적, 2 각도, 3 경사도
	  int SELECT;
	  /**
	   * ResultTv must not be null, because it is written at once. Features1 has to be created here
	   * because SerchPoint clears it on every tap. valueStyle becomes the mode stored in SELECT.
	   */
	  public SetCalculation(Context mains,int valueStyle,MapControl m_MapControl, TextView ResultTv){
	    m_mapcontrol = m_MapControl;
	    m_mapcontrol.RefreshMapWhenFree();
	    SELECT = valueStyle;
	    mCtx = mains;
	    ResultText = ResultTv;
	    ResultText.setText(" ");
	    BasegPoint = null;
	    mPolygon = new Polygon();
	    Features1 = new ArrayList<Feature>();
	  }
	  
	  
	  private void SetCalculation(int valueStyle,MapControl mapcontol){
		  
		  ArrayPointLine = new ArrayList<Point2d>();
		  BasegPoint = null;
		  mPolygon = new Polygon();
		  Features1 = new ArrayList<Feature>();
	  }
	  
	  
	  /**
	   * Sums p1.GetDistance(p2) over consecutive pairs of an open path: for points A, B, C it
	   * returns d(A,B)+d(B,C), and with fewer than two points it returns 0. With COORDINATE_VALUE
	   * 12 or 13, both ends of each pair are first converted through MainActivity.GL with
	   * coordinate number 3 or 9, passing y before x and height 0. Interior points are therefore
	   * converted twice.
	   */
	  public double GetDistance(ArrayList<Point2d> P){
		  double distance=0.0f;
	
		  if(P.size()>1){
			  for(int i =0;i<P.size()-1;i++){
				  OutDouble tx = new OutDouble(0.0);
				  OutDouble ty = new OutDouble(0.0);
				  OutDouble tz = new OutDouble(0.0);
				  
				  OutDouble tx1 = new OutDouble(0.0);
				  OutDouble ty1 = new OutDouble(0.0);
				  OutDouble tz1 = new OutDouble(0.0);
				  Point2d p1;
				  Point2d p2;
					 // SetCoordNumbers is called before each conversion, so the static converter's
					 // setting matches the branch taken here.
					 if(Constants.COORDINATE_VALUE == 12){
						 MainActivity.GL.SetCoordNumbers(3);
						  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), 0.0, tx, ty, tz);
						  Point2d ps = new Point2d();
						  ps.x = tx.getValue();
						  ps.y = ty.getValue();
						  p1 = ps;
						  
						  Point2d ps1 = new Point2d();
						  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), 0.0, tx1, ty1, tz1);
						  ps1.x = tx1.getValue();
						  ps1.y = ty1.getValue();
						  p2 = ps1;
					 }else if(Constants.COORDINATE_VALUE == 13){
						 MainActivity.GL.SetCoordNumbers(9);
						  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), 0.0, tx, ty, tz);						  
						  Point2d ps = new Point2d();
						  ps.x = tx.getValue();
						  ps.y = ty.getValue();
						  p1 = ps;
						  
						  Point2d ps1 = new Point2d();
						  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), 0.0, tx1, ty1, tz1);
						  ps1.x = tx1.getValue();
						  ps1.y = ty1.getValue();
						  p2 = ps1;
					 }else{
						 // Without conversion, the stored map points are measured as they are.
						 p1 = P.get(i);
						 p2 = P.get(i+1);
					 }

				  distance+=p1.GetDistance(p2);
			  }
		  }
		  
		  
		  return distance;
	  }
	  
	  /**
	   * Uses only the first two points and returns the first height minus the second: heights 105
	   * then 100 give 5, and 100 then 105 give -5. Fewer than two points give 0. In the converted
	   * branches the heights come from the converter's third output rather than from the stored z.
	   */
	  public double GetHeight(ArrayList<Point3d> P){
		  double HeightValue = 0.0;
		  if(P.size()>1){
				  OutDouble tx = new OutDouble(0.0);
				  OutDouble ty = new OutDouble(0.0);
				  OutDouble tz = new OutDouble(0.0);
				  
				  OutDouble tx1 = new OutDouble(0.0);
				  OutDouble ty1 = new OutDouble(0.0);
				  OutDouble tz1 = new OutDouble(0.0);
				  
				  Point3d p1, p2;				  
					 if(Constants.COORDINATE_VALUE == 12){
						 MainActivity.GL.SetCoordNumbers(3);
						  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), P.get(0).getZ(), tx, ty, tz);
						  Point3d ps = new Point3d();
						  ps.x = tx.getValue();
						  ps.y = ty.getValue();
						  ps.z = tz.getValue();
						  p1 = ps;
						  Point3d ps1 = new Point3d();
						  MainActivity.GL.WGS84LLHToTM(P.get(1).getY(), P.get(1).getX(), P.get(1).getZ(), tx1, ty1, tz1);
						  ps1.x = tx1.getValue();
						  ps1.y = ty1.getValue();
						  ps1.z = tz1.getValue();
						  p2 = ps1;
					 }else if(Constants.COORDINATE_VALUE == 13){
						 MainActivity.GL.SetCoordNumbers(9);
						  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), P.get(0).getZ(), tx, ty, tz);
						  Point3d ps = new Point3d();
						  ps.x = tx.getValue();
						  ps.y = ty.getValue();
						  ps.z = tz.getValue();
						  p1 = ps;
						  Point3d ps1 = new Point3d();
						  MainActivity.GL.WGS84LLHToTM(P.get(1).getY(), P.get(1).getX(), P.get(1).getZ(), tx1, ty1, tz1);
						  ps1.x = tx1.getValue();
						  ps1.y = ty1.getValue();
						  ps1.z = tz1.getValue();
						  p2 = ps1;
					 }else{
						 p1 = P.get(0);
						 p2 = P.get(1);
					 }
					 // A positive value means the first picked point is the higher one.
					 HeightValue = p1.getZ()-p2.getZ();
		  }
		  
		  return HeightValue;
	  }
	  
	  /**
	   * Returns the elevation angle in degrees from p1 to p2 as atan of the height change over the
	   * Get2dDistance value. A rise of 10 over 10 gives atan(1) = π/4, which is 45. The result
	   * lies between -90 and 90 and is positive when p2 is higher. Two points at the same
	   * horizontal position divide by zero, which in double arithmetic gives ±90, or NaN when the
	   * heights also match.
	   */
	  public double SlopeDegreeCalculator(Point3d p1, Point3d p2) 
	  {
				double distanceZ = p2.z - p1.z;
				double distance2d = p1.Get2dDistance(p2);

				double resultRadian = Math.atan(distanceZ / distance2d);
				return 180 * resultRadian / Math.PI;
		 }
	  
	  /**
	   * Converts the first two points the same way as GetHeight and passes them to
	   * SlopeDegreeCalculator. Further points are ignored, and fewer than two give 0.
	   */
	  public double GetSlope(ArrayList<Point3d> P){
		  double SlopeValue=0.0;
		  if(P.size()>1){
			  OutDouble tx = new OutDouble(0.0);
			  OutDouble ty = new OutDouble(0.0);
			  OutDouble tz = new OutDouble(0.0);
			  
			  OutDouble tx1 = new OutDouble(0.0);
			  OutDouble ty1 = new OutDouble(0.0);
			  OutDouble tz1 = new OutDouble(0.0);
			  
			  Point3d p1, p2;				  
				 if(Constants.COORDINATE_VALUE == 12){
					 MainActivity.GL.SetCoordNumbers(3);
					  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), P.get(0).getZ(), tx, ty, tz);
					  Point3d ps = new Point3d();
					  ps.x = tx.getValue();
					  ps.y = ty.getValue();
					  ps.z = tz.getValue();
					  p1 = ps;
					  Point3d ps1 = new Point3d();
					  MainActivity.GL.WGS84LLHToTM(P.get(1).getY(), P.get(1).getX(), P.get(1).getZ(), tx1, ty1, tz1);
					  ps1.x = tx1.getValue();
					  ps1.y = ty1.getValue();
					  ps1.z = tz1.getValue();
					  p2 = ps1;
					 
				 }else if(Constants.COORDINATE_VALUE == 13){
					 MainActivity.GL.SetCoordNumbers(9);
					  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), P.get(0).getZ(), tx, ty, tz); 
					  Point3d ps = new Point3d();
					  ps.x = tx.getValue();
					  ps.y = ty.getValue();
					  ps.z = tz.getValue();
					  p1 = ps;
					  Point3d ps1 = new Point3d();
					  MainActivity.GL.WGS84LLHToTM(P.get(1).getY(), P.get(1).getX(), P.get(1).getZ(), tx1, ty1, tz1);
					  ps1.x = tx1.getValue();
					  ps1.y = ty1.getValue();
					  ps1.z = tz1.getValue();
					  p2 = ps1;
				 }else{
					 p1 = P.get(0);
					 p2 = P.get(1);
				 }
				SlopeValue = SlopeDegreeCalculator(p1,p2);
		  }
		  
		  return SlopeValue;
	  }
 
	  /**
	   * Perimeter of the closed ring: sums the consecutive edges, then adds the edge from the last
	   * point back to the first. For A, B, C it returns d(A,B)+d(B,C)+d(C,A). With only two points
	   * the closing edge repeats the single edge, giving 2·d(A,B), and fewer than two points give
	   * 0.
	   */
	  public double GetDistanceToArea(ArrayList<Point2d> P){
			int counts=0;
			double distance=0.0f;
			OutDouble tx = new OutDouble(0.0);
			  OutDouble ty = new OutDouble(0.0);
			  OutDouble tz = new OutDouble(0.0);
			  
			  OutDouble tx1 = new OutDouble(0.0);
			  OutDouble ty1 = new OutDouble(0.0);
			  OutDouble tz1 = new OutDouble(0.0);
			  
			  
			  if(P.size()>1){
				  Point2d p1;
				  Point2d p2;
				  for(int i =0;i<P.size()-1;i++){
					  
					  // New holders are created for each edge. The closing edge below reuses the
					  // holders left from the last pass.
					  tx = new OutDouble(0.0);
					  ty = new OutDouble(0.0);
					  tz = new OutDouble(0.0);
					  
					  tx1 = new OutDouble(0.0);
					  ty1 = new OutDouble(0.0);
					  tz1 = new OutDouble(0.0);
					  
						 if(Constants.COORDINATE_VALUE == 12){
							 MainActivity.GL.SetCoordNumbers(3);
							  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), 0.0, tx, ty, tz);
							  
							  Point2d ps = new Point2d();
							  ps.x = tx.getValue();
							  ps.y = ty.getValue();
							  p1 = ps;
							  
							  Point2d ps1 = new Point2d();
							  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), 0.0, tx1, ty1, tz1);
							  ps1.x = tx1.getValue();
							  ps1.y = ty1.getValue();
							  p2 = ps1;
						 }else if(Constants.COORDINATE_VALUE == 13){
							 MainActivity.GL.SetCoordNumbers(9);
							  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), 0.0, tx, ty, tz);
							  
							  Point2d ps = new Point2d();
							  ps.x = tx.getValue();
							  ps.y = ty.getValue();
							  p1 = ps;
							  
							  Point2d ps1 = new Point2d();
							  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), 0.0, tx1, ty1, tz1);
							  ps1.x = tx1.getValue();
							  ps1.y = ty1.getValue();
							  p2 = ps1;
						 }else{
							 p1 = P.get(i);
							 p2 = P.get(i+1);
						 }
					  
					  // After the loop, counts holds the last index, size-1, which the closing
					  // edge uses.
					  counts = i +1;
					  distance+=p1.GetDistance(p2);
				  }
				  
				  // 마지막 점과 첫 점을 잇는 변
				  if(Constants.COORDINATE_VALUE == 12){
					 
					  MainActivity.GL.SetCoordNumbers(3);
					  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), 0.0, tx, ty, tz);
					  Point2d ps = new Point2d();
					  ps.x = tx.getValue();
					  ps.y = ty.getValue();
					  p1 = ps;
					  
					  Point2d ps1 = new Point2d();					  
					  MainActivity.GL.WGS84LLHToTM(P.get(counts).getY(), P.get(counts).getX(), 0.0, tx1, ty1, tz1);
					  ps1.x = tx1.getValue();
					  ps1.y = ty1.getValue();
					  p2 = ps1;
					 }else if(Constants.COORDINATE_VALUE == 13){
						 MainActivity.GL.SetCoordNumbers(9);
						  MainActivity.GL.WGS84LLHToTM(P.get(0).getY(), P.get(0).getX(), 0.0, tx, ty, tz);
						  Point2d ps = new Point2d();
						  ps.x = tx.getValue();
						  ps.y = ty.getValue();
						  p1 = ps;
						  
						  Point2d ps1 = new Point2d();
						  MainActivity.GL.WGS84LLHToTM(P.get(counts).getY(), P.get(counts).getX(), 0.0, tx1, ty1, tz1);
						  ps1.x = tx1.getValue();
						  ps1.y = ty1.getValue();
						  p2 = ps1;
					 }else{
						 p1 = P.get(0);
						 p2 = P.get(counts);
					 }
				  
				  
					// Closing edge from the first point to the last; for four points, from index 0
					// to index 3.
					double lastDist = p1.GetDistance(p2);
					distance += lastDist ;
			  }
			  
			  
		  return distance;
	  }
	  

	  
	  
	  
	  /**
	   * The same open-path sum as GetDistance, but over Point3d values. Each stored z is passed to
	   * the converter and the converted z is kept, so the result is Point3d.GetDistance with
	   * heights present. Mode 0 shows it beside the plain distance.
	   */
	  public double GetDistance2(ArrayList<Point3d> P){
		  double distances=0.0f;

		  if(P.size()>1){
			  for(int i =0;i<P.size()-1;i++){
				  OutDouble tx = new OutDouble(0.0);
				  OutDouble ty = new OutDouble(0.0);
				  OutDouble tz = new OutDouble(0.0);
				  
				  OutDouble tx1 = new OutDouble(0.0);
				  OutDouble ty1 = new OutDouble(0.0);
				  OutDouble tz1 = new OutDouble(0.0);
				  Point3d p1;
				  Point3d p2;
				  
				 if(Constants.COORDINATE_VALUE == 12){
					 MainActivity.GL.SetCoordNumbers(3);
					  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), P.get(i).getZ(), tx, ty, tz); 
					  
					  Point3d ps = new Point3d();
					  ps.x = tx.getValue();
					  ps.y = ty.getValue();
					  ps.z = tz.getValue();
					  p1 = ps;
					  
					  Point3d ps1 = new Point3d();
					  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), P.get(i+1).getZ(), tx1, ty1, tz1);
					  ps1.x = tx1.getValue();
					  ps1.y = ty1.getValue();
					  ps1.z = tz1.getValue();
					  p2 = ps1;
				 }else if(Constants.COORDINATE_VALUE == 13){
					 MainActivity.GL.SetCoordNumbers(9);
					  MainActivity.GL.WGS84LLHToTM(P.get(i).getY(), P.get(i).getX(), P.get(i).getZ(), tx, ty, tz);
					  
					  Point3d ps = new Point3d();
					  ps.x = tx.getValue();
					  ps.y = ty.getValue();
					  ps.z = tz.getValue();
					  p1 = ps;
					  
					  Point3d ps1 = new Point3d();
					  MainActivity.GL.WGS84LLHToTM(P.get(i+1).getY(), P.get(i+1).getX(), P.get(i+1).getZ(), tx1, ty1, tz1);
					  ps1.x = tx1.getValue();
					  ps1.y = ty1.getValue();
					  ps1.z = tz1.getValue();
					  p2 = ps1;
				 }else{
					 p1 = P.get(i);
					 p2 = P.get(i+1);
				 }
				  
				double ff = p1.GetDistance(p2); 
				distances+=ff;
			  }
		  }
		  
		  
		  return distances;
	  }
	  
	  /**
	   * Builds mPolygon from the points in tap order and returns its Area(); fewer than three
	   * points give 0. mPolygon is replaced first, so repeated calls (one per tap in area mode) do
	   * not accumulate old vertices.
	   */
	  public double GetArea(ArrayList<Point2d> AreaP ){
		  double Areavalue =0.0f;
		  mPolygon = new Polygon();
		  if(AreaP.size()>2){
			  
			  
			  for(int i =0;i<AreaP.size();i++){
				  OutDouble tx1 = new OutDouble(0.0);
				  OutDouble ty1 = new OutDouble(0.0);
				  OutDouble tz1 = new OutDouble(0.0);
				  
				  if(Constants.COORDINATE_VALUE == 12){
					 
					  MainActivity.GL.SetCoordNumbers(3);
					 Point2d p1 = new Point2d();
					
					 MainActivity.GL.WGS84LLHToTM(AreaP.get(i).y, AreaP.get(i).x, 0.0, tx1, ty1, tz1);
					 double x = tx1.getValue();
					 double y = ty1.getValue();
					 // Vertices are added as (0, y, x), the same argument order as in the
					 // unconverted branch.
					 mPolygon.AddPoint(0, y, x);
				 }else if(Constants.COORDINATE_VALUE == 13){
					 MainActivity.GL.SetCoordNumbers(9);
					 MainActivity.GL.WGS84LLHToTM(AreaP.get(i).y, AreaP.get(i).x, 0.0, tx1, ty1, tz1);
					 double x = tx1.getValue();
					 double y = ty1.getValue();
					 mPolygon.AddPoint(0, y, x);
				 }else{
					 mPolygon.AddPoint(0, AreaP.get(i).y, AreaP.get(i).x);
				 }

				  
			  }

			  Areavalue = mPolygon.Area(); 
		  }
		  
		  return Areavalue;
	  }
	  
	  /**
	   * Needs exactly three points and measures the angle at the second one, between the vectors
	   * toward the first and the third. Any other count returns 0 and leaves the text unchanged.
	   * Radians are turned into degrees and truncated by the int cast, so 89.9 becomes 89. Besides
	   * returning the value, the method writes the labelled angle into ResultText, which is how
	   * angle mode shows its result.
	   */
	  public int GetAngle(ArrayList<Point2d> AreaP ){
		  int Anglevlaue =0;
		  if(AreaP.size()==3){
			  // Point3d is used so that ToVector yields the Vector3d whose GetAngle is used; z is
			  // never set here.
			  Point3d p1 = new Point3d();
			  Point3d p2 = new Point3d();
			  Point3d p3 = new Point3d();
			  
			  OutDouble tx1 = new OutDouble(0.0);
			  OutDouble ty1 = new OutDouble(0.0);
			  OutDouble tz1 = new OutDouble(0.0);
			  
			 if(Constants.COORDINATE_VALUE == 12){
				 MainActivity.GL.SetCoordNumbers(3);
				 Point2d ps = new Point2d();
				 MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0.0, tx1, ty1, tz1);
				 double x = tx1.getValue();
				 double y = ty1.getValue();
				 p1.setX(x);
				 p1.setY(y);
				 
				 OutDouble tx11 = new OutDouble(0.0);
				  OutDouble ty11 = new OutDouble(0.0);
				  OutDouble tz11 = new OutDouble(0.0);
				  MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0.0, tx11, ty11, tz11);
				  x = tx11.getValue();
					 y = ty11.getValue();
				  p2.setX(x);
				  p2.setY(y);
				  
				  OutDouble tx12 = new OutDouble(0.0);
				  OutDouble ty12 = new OutDouble(0.0);
				  OutDouble tz12 = new OutDouble(0.0);
				  MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0.0, tx12, ty12, tz12);
				 x = tx12.getValue();
				 y = ty12.getValue();
				 p3.setX(x);
				 p3.setY(y);
			 }else if(Constants.COORDINATE_VALUE == 13){
				 MainActivity.GL.SetCoordNumbers(9);
				 Point2d ps = new Point2d();				
					 MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0.0, tx1, ty1, tz1);
				 double x = tx1.getValue();
				 double y = ty1.getValue();
				 p1.setX(x);
				 p1.setY(y);
				 
				 OutDouble tx11 = new OutDouble(0.0);
				  OutDouble ty11 = new OutDouble(0.0);
				  OutDouble tz11 = new OutDouble(0.0);
				  MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0.0, tx11, ty11, tz11);
				  x = tx11.getValue();
					 y = ty11.getValue();
				  p2.setX(x);
				  p2.setY(y);
				  
				  OutDouble tx12 = new OutDouble(0.0);
				  OutDouble ty12 = new OutDouble(0.0);
				  OutDouble tz12 = new OutDouble(0.0);
				  MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0.0, tx12, ty12, tz12);
				 x = tx12.getValue();
				 y = ty12.getValue();
				 p3.setX(x);
				 p3.setY(y);
			 }else{
				 p1.setX(AreaP.get(0).x);
				 p1.setY(AreaP.get(0).y);
				 
				 p2.setX(AreaP.get(1).x);
				 p2.setY(AreaP.get(1).y);
				 
				 p3.setX(AreaP.get(2).x);
				 p3.setY(AreaP.get(2).y);
			 }
			  // 두번째 점을 꼭지점으로 하는 각
			  Vector3d vd = p2.ToVector(p1);
			  Vector3d vd2 = p2.ToVector(p3);
			  double getangle =vd.GetAngle(vd2); 
				getangle = (180 * getangle) / Math.PI;
				
			String ResultVlaue = "";
				Anglevlaue = (int)getangle;
				ResultVlaue = mCtx.getString(R.string.btn_Angle)+" : "+Integer.toString(Anglevlaue)+"º";
				
				ResultText.setText(ResultVlaue);
		  }
			
		  return Anglevlaue;
	  }
	  
	  	/**
	  	 * Redraws the overlay on each map draw, and only once a feature has been picked. Modes 0
	  	 * and 3 show the marker until two points exist, then a red line between them. Mode 1 fills
	  	 * the ring in translucent red once it has three points and always shows the marker. Mode 2
	  	 * shows the marker until three points exist, then two lines meeting at the second point.
	  	 */
	  	@Override
		public void onMapControlDraw(Canvas arg0) {
		
			if(BasegPoint!=null){
				// The marker bitmap is decoded from resources on every draw call.
				Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);

				// The marker branches below use this pixel position, computed during this draw.
				gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(),BasegPoint.GetY());
				if(SELECT==0 || SELECT ==3){
					if(ArrayPointLine.size()<2){
						if(CheckSerchPoint){
							  Paint paint = new Paint();
						    paint.setColor(Color.BLUE);
							// The bitmap is offset by half its width and height so that its centre
							// sits on the point.
							arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);			
						}else{
							if(gPoint != null){
								  Paint paint = new Paint();
								  paint.setColor(Color.BLUE);
								  arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);
								 
							}
						}
					}
					
					if(ArrayPointLine.size()==2){
		     			  Paint paint = new Paint();
		     			  paint.setColor(Color.RED); //라인을 그려주는 색상을 지정한다.
		     			  paint.setStyle(Paint.Style.FILL);
		     			  paint.setStrokeWidth(8f);
		     			  android.graphics.Point first;
		     			  android.graphics.Point Second;
		     			 first = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
		     			 Second = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
		     			 arg0.drawLine(first.x,first.y,Second.x,Second.y, paint);
					  }
				}else if (SELECT ==1){
					//면적계산
					if(ArrayPointLine.size()>2){
						  Paint paint = new Paint();
						  paint.setColor(Color.argb(127, 255, 0, 0));				//면적을 채우는 색상을 지정한다.
						  paint.setStyle(Paint.Style.FILL);
						  paint.setStrokeWidth(8f);
						  android.graphics.Point first;
						 

						  int PointArrSize = ArrayPointLine.size();
						  // The path runs through the points in tap order. Filling a path on an
						  // Android canvas closes each contour, so the first point need not be
						  // repeated.
						  Path path = new Path();
						  
						  for(int i =0;i<PointArrSize;i++){
							  first = m_mapcontrol.ToPixel(ArrayPointLine.get(i).x, ArrayPointLine.get(i).y);
							  if (i == 0) {
								   path.moveTo(first.x, first.y);
							  } else{
								   path.lineTo(first.x, first.y);
							  }
						  }
						    
						 
						    arg0.drawPath(path,paint);
					  
					}
					
					// In area mode the marker stays on the last pick however many points exist.
					if(CheckSerchPoint){
						Paint paint = new Paint();
						paint.setColor(Color.BLUE);
						arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);			
					}else{
						if(gPoint != null){
							Paint paint = new Paint();
							paint.setColor(Color.BLUE);

							arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);
						}
					}
				}else{
					if(ArrayPointLine.size()<3){
						  if(CheckSerchPoint){
							  Paint paint = new Paint();
							    paint.setColor(Color.BLUE);
								arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);			
							}else{
								if(gPoint != null){
									  Paint paint = new Paint();
									  paint.setColor(Color.BLUE);
									  
									  arg0.drawBitmap(gps_location, gPoint.x-gps_location.getWidth()/2,gPoint.y-gps_location.getHeight()/2, paint);
									 
								}
							}
					}
					
					
					if(ArrayPointLine.size()==3){
		     			  Paint paint = new Paint();
		     			  paint.setColor(Color.RED); //라인을 그려주는 색상을 지정한다.
		     			  paint.setStyle(Paint.Style.FILL);
		     			  paint.setStrokeWidth(8f);
		     			  android.graphics.Point first;
		     			  android.graphics.Point Second;
		     			  android.graphics.Point Third;
		     			 first = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
		     			 Second = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
		     			 Third = m_mapcontrol.ToPixel(ArrayPointLine.get(2).x, ArrayPointLine.get(2).y);
		     			 
		     			arg0.drawLine(first.x,first.y,Second.x,Second.y, paint);
		     			arg0.drawLine(Second.x,Second.y,Third.x,Third.y, paint);
					  }
				}

			}
		}
	
	  /**
	   * Takes the tap position in view pixels, requests a redraw and runs the search that may add
	   * a point. The base class result is returned unchanged.
	   */
	  @Override
	  public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		     double X=0;
		     double Y=0 ;  // map image View x, y를 더블 타입형으로 선언한다.
		     X=event.getX();
		     Y=event.getY();
		     // The redraw is requested before the search, so the new point appears when the view
		     // next draws.
		     m_mapcontrol.invalidate();		    
		     SerchPoint(X, Y);
			
		  return super.onSingleTapUp(event, mapcontrol);
	  }
	  
	  /**
	   * Features found by the latest search, in layer and cursor order. The pick-list handler
	   * reads it later by index, so it must stay intact until a choice is made.
	   */
	  ArrayList<Feature> Features1;
	  
	  /**
	   * Finds point features near a tap and adds one of them to the measurement. With one hit, the
	   * point is appended at once and the mode's result is computed here. With several hits, a
	   * QuickAction list is shown, and its click handler appends the chosen feature and computes
	   * the result. A tap that finds nothing shows a message. Each path refuses points beyond two
	   * in modes 0 and 3 and beyond three in mode 2; area mode has no limit.
	   */
	  public void SerchPoint(double x,double y){
			   int countfeature = 0;
			   boolean checkFeaturecount =false;
			   Feature lastfeature = null;
			   // The tap pixel becomes the map point used as the search centre.
			   Point pt = m_mapcontrol.FromPixel((int)x , (int)y);
			   Features1.clear();
			   //검색 중점에서 반경 30픽셀 만큼의 실제 거리 계산
			     double searchRPixel = 30;
				 // Keeps the radius at 30 screen pixels at any zoom: with GetScale() at 2.0, the
				 // map radius is 60.
				 double dist= m_mapcontrol.GetScale()*searchRPixel;		 
				 
				 
				   for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++){
				     
				     // Only visible layers whose name contains "_point" and not "_deleted" are
				     // searched; all others are skipped.
				     if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point") && m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") == false && m_mapcontrol.GetMap().GetLayer(i).GetVisible())
				     {
				       m_mapcontrol.GetMap().GetLayer(i).GetName();
				     }
				     else
				     {
				     		continue;
				     }
			       
				     // Dataset 쿼리하기     
				     FeatureDataSet  featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				     // 선택한 반경 내의 피쳐객체 리턴
				     SpatialFilter sf = new SpatialFilterNear(pt, dist);
				     // A null cursor simply adds no hits for this layer.
				     FeatureCursor featureCursor = featuredataset.Search(null, sf);
				     if (featureCursor != null) {
				     	featureCursor.MoveFirst();
				     	 // Features are collected from MoveNext until it returns null.
				     	 Feature feature = featureCursor.MoveNext();    
				         while (feature != null) {
					        	 countfeature ++;
					        	 lastfeature = feature;
					        	 Features1.add(feature);
					             feature = featureCursor.MoveNext();					             
				         }
				     }
				   }
				   
				   //검색된 Feature 가 1개 이상일 경우
				   if(countfeature > 0){
					   // From here on, the first hit is treated as the current point for drawing,
					   // even before a list choice is made.
					   CheckSerchPoint = true;
					   
					     Point2d resultP = new Point2d();
					     lastfeature.GetGeometry();
					     Point3d result3P = new Point3d();
					     // The geometry is cast to Point, so eligible layers must hold point
					     // geometries.
					     Point Points = (Point)Features1.get(0).GetGeometry();	
					     BasegPoint = Points;
					     gPoint = m_mapcontrol.ToPixel(Points.GetX(), Points.GetY());
					     if(Features1.size()>1){
					    	
					    	 // The mode limit is checked before the list opens, so a full
					    	 // measurement gets a message instead of a list.
					    	 if(SELECT==0 || SELECT == 3){
					    		 //거리, 경사도
					    		 if(ArrayPointLine.size()>1){
					    			 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();							
									 Features1.clear();
									 return;
					    		 }
					    	 }else if (SELECT ==1){
					    		
					    	 }else{
					    		 if(ArrayPointLine.size()>2){
					    			 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();							
									 Features1.clear();
									 return;
					    		 }
					    	 }
					    	 // The list is anchored at the first hit, which is also where the
					    	 // marker is drawn.
					    	 Point tempPoint = (Point)Features1.get(0).GetGeometry();
					    	 android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());
					    	 Activity mCtx = (Activity)this.mCtx;
					    	 // 선택 목록을 띄울 위치 기준으로 보이지 않는 버튼을 지도 위에 둔다
					    	 RelativeLayout pRelativeLayout = (RelativeLayout)m_mapcontrol.getParent();
					    	 Button button = new Button(this.mCtx);
					    	 button.setWidth(100);
					    	 button.setHeight(100);
					    	 button.setX(tempGPoint.x);
					    	 button.setY(tempGPoint.y);
					    	 button.setVisibility(View.INVISIBLE);
					    	 pRelativeLayout.addView(button);
					    	 final QuickAction qa = new QuickAction(button);
					    	
					    	 // One list item per hit, titled with field 0 of the feature and
					    	 // numbered from 1, so item 3 maps back to Features1.get(2) in the
					    	 // handler.
					    	 ActionItem[] SelectedPointList=new ActionItem[Features1.size()];
					    	 
					    	 for(int i=0;i<Features1.size();i++){
					    		 SelectedPointList[i] = new ActionItem(); 
					    		 checkFeaturecount =true;
					    		 
					    		 try {
					    			String PointName = Features1.get(i).GetFieldValue(0).GetAsString();
					    			SelectedPointList[i].setTitle(PointName);
							    	SelectedPointList[i].setIndex(String.valueOf(i+1));

									// Reads the title and index back from the clicked row, so each
									// row must be a LinearLayout containing R.id.title and
									// R.id.txt_ListIdx.
									SelectedPointList[i].setOnClickListener(new View.OnClickListener(){

										@Override
										public void onClick(View v){
											String CODENAME, StrIndex;
											try{
												LinearLayout va = (LinearLayout)v;
												
												TextView TXT_CODE = (TextView) va.findViewById(R.id.title);
												TextView TXT_INDEX = (TextView) va.findViewById(R.id.txt_ListIdx);
												CODENAME = TXT_CODE.getText().toString();
												StrIndex = TXT_INDEX.getText().toString();

												// 최초 둘 다 null 값을 체크하여 최초 불림은 패스. 그 다음에도 이름 불러서 checking
												try{
													// Only the first accepted name is remembered, and
													// the first click stores it before any mode check.
													if(firstpointName!=null){
														if(firstpointName.equals(CODENAME)){
															Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT), 300).show();							
															return;
														}
													}else{
														firstpointName = CODENAME;
													}
												
												} catch (Exception e){
													
												}
												String INDEX = StrIndex;
												try {
													Toast.makeText(mCtx, CODENAME+mCtx.getString(R.string.SELECTION), 0).show();													
													qa.dismiss();

													// The index text is 1-based: "2" selects
													// Features1.get(1).
													int ChoiceFeature = Integer.valueOf(INDEX).intValue()-1;
													
											       Feature featur = Features1.get(ChoiceFeature);
											       Point Pointf = (Point)featur.GetGeometry();
											       
												   // The chosen feature replaces the first hit as the
												   // marked point.
												   BasegPoint = Pointf;
												   gPoint = m_mapcontrol.ToPixel(Pointf.GetX(), Pointf.GetY());
												   Point2d resultAll =new  Point2d();
												   resultAll.x = Pointf.GetX();
												   resultAll.y = Pointf.GetY();
												   
												   Point3d result3d = new Point3d();
												   result3d.x = Pointf.GetX();
												   result3d.y = Pointf.GetY();
												   result3d.z = Pointf.GetZ();
												   int selectMode =SELECT;  
												   // Appending follows the same per-mode limits as a
												   // single hit, and area mode appends without limit.
												   if(selectMode==0 || selectMode ==3){
													   //거리, 경사도
													   if(ArrayPointLine.size()>1){
														   Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
														   return;
													   }
													   ArrayPointLine.add(resultAll);
													   ArrayPointLine3.add(result3d);
												   }else if (SELECT ==1){
													   ArrayPointLine.add(resultAll);
												   }else{
													   if(ArrayPointLine.size()>2){
														   Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
														   return;
													   }
													   ArrayPointLine.add(resultAll);
												   }
												   // Results are computed here because
												   // checkFeaturecount is already true, so the code
												   // after the list skips its own calculation.
												   if(SELECT==0){
		   			 	
		   			 						            		 if(ArrayPointLine.size()==2){
		   			 						            			 double Distance = GetDistance(ArrayPointLine);
		   			 						            			 String str_azimuth = GetAzimuth(ArrayPointLine);
		   			 						            			 double Distance2 = GetDistance2(ArrayPointLine3);
		   			 					            				String ResultVlaue =  mCtx.getString(R.string.Distance)+":"+String.format("%.3f",Distance)+"m "+mCtx.getString(R.string.Intersection)+":"+String.format("%.3f",Distance2)+"m "+mCtx.getString(R.string.AZIMUTH)+":"+str_azimuth;
		   			 					            				ResultText.setText(ResultVlaue);

		   			 						            		 } 
				            		 }else if(SELECT==1){
				            			 if(ArrayPointLine.size()>2){
	   			 						            			 double Distance = GetDistanceToArea(ArrayPointLine);
	   			 						            			 double Area = GetArea(ArrayPointLine);
	   			 						            			 String ResultVlaue =  mCtx.getString(R.string.AREA)+":"+String.format("%.3f",Area)+"㎡ "+ mCtx.getString(R.string.Perimeter)+":"+String.format("%.3f",Distance)+"m";
	   			 											               
 						            			 ResultText.setText(ResultVlaue);
	   			 						            		 }
				            		 }else if(SELECT ==2){
	   			 						            		 if(ArrayPointLine.size()==3){
	   			 						            			 GetAngle(ArrayPointLine);
	   			 						            		 }
				            		 }else{
	   			 						            		 if(ArrayPointLine3.size()==2){
	   			 						            			double HeightV = GetHeight(ArrayPointLine3);
	   			 						            			double SlopeV = GetSlope(ArrayPointLine3);   
	   			 						            			String ResultVlaue = mCtx.getString(R.string.Slope)+":"+String.format("%.2f",SlopeV)+"º"+mCtx.getString(R.string.HeightError)+":"+String.format("%.3f",HeightV)+"m " ;
	   			 						            			 ResultText.setText(ResultVlaue);
	   			 						            		 }
				            		 }
												   // Features1 and the list items are cleared only
												   // after a successful choice; the early returns above
												   // keep them.
												   Features1.clear();
												   qa.clearActionItem();

												 }catch(Exception e) {
													 e.printStackTrace();
												 }
												}catch(Exception e){
													e.printStackTrace();
												}
											}

									});
									} catch (Exception e) {
										e.printStackTrace();
									}

					    		 qa.addActionItem(SelectedPointList[i]);
					    	 }
					    	 qa.show();
					    	 pRelativeLayout.removeView(button);
				   }else{
					   // Single hit: the point is refused if its field 0 name equals the first
					   // selected name; otherwise the first pick records its name. If reading the
					   // name throws, the exception is swallowed and the point is still added.
					   try {							 
							if(firstpointName!=null){
								String CName = Features1.get(0).GetFieldValue(0).GetAsString();
								if(firstpointName.equals(CName) ){
									Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT), 300).show();					
									return;
								}
							}else{
								firstpointName = Features1.get(0).GetFieldValue(0).GetAsString();
							}
						} catch (Exception e){
							
						}
						
							// Both lists get the same X and Y, and the Point3d also keeps the
							// feature's Z for the slope and height results.
							resultP.x =  Points.GetX();
						     resultP.y =  Points.GetY();
						     result3P.x = Points.GetX();
						     result3P.y = Points.GetY();
						     result3P.z = Points.GetZ();	
						     
						     if(SELECT==0 || SELECT == 3){
						    	 //거리, 경사도
						    	 if(ArrayPointLine.size()>1){
						    		 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();							
									 Features1.clear();
									 return;
						    	 }
						    	 ArrayPointLine.add(resultP);
						    	 ArrayPointLine3.add(result3P);
						     }else if (SELECT ==1){
						    	 ArrayPointLine.add(resultP);
						     }else{
						    	 if(ArrayPointLine.size()>2){
						    		 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();							
									 Features1.clear();
									 return;
						    	 }
						    	 ArrayPointLine.add(resultP);
						     }
					   
					   
				   }
				    	 
				   // Computes results only for a single hit, because the list path sets
				   // checkFeaturecount and computes in its handler. Each mode waits for its point
				   // count: two in modes 0 and 3, three or more in mode 1, exactly three in mode
				   // 2.
				   if(checkFeaturecount==false){
					   if(SELECT==0){
		     			 
				            		 if(ArrayPointLine.size()==2){
				            			 double Distance = GetDistance(ArrayPointLine);
				            			 String str_azimuth = GetAzimuth(ArrayPointLine);
				            			 
				            			 
				            			 double Distance2 = GetDistance2(ArrayPointLine3);
				            				// Shows the plain distance, the Point3d-based distance
				            				// and the azimuth, with distances to three decimals.
				            				String ResultVlaue =  mCtx.getString(R.string.Distance)+":"+String.format("%.3f",Distance)+"m "+mCtx.getString(R.string.Intersection)+":"+String.format("%.3f",Distance2)+"m "+mCtx.getString(R.string.AZIMUTH)+":"+str_azimuth;
				            				ResultText.setText(ResultVlaue);
				            			 Features1.clear();
				            		 } 
 				            		 }else if(SELECT==1){
 				            			 if(ArrayPointLine.size()>2){
 				            			 double Distance = GetDistanceToArea(ArrayPointLine);
 				            			 double Area = GetArea(ArrayPointLine);
 				            			 // In area mode the area and perimeter are recomputed and
 				            			 // shown again after every added point from the third on.
 				            			 String ResultVlaue =  mCtx.getString(R.string.AREA)+":"+String.format("%.3f",Area)+"㎡ "+mCtx.getString(R.string.Perimeter)+":"+String.format("%.3f",Distance)+"m";
 				            			 ResultText.setText(ResultVlaue);
			 				            Features1.clear();
				            		 }
 				            		 
 				            		 }else if(SELECT ==2){
 				            		 if(ArrayPointLine.size()==3){
 				            			 GetAngle(ArrayPointLine);
				           			 Features1.clear();
				            		 }
 				            		 }else{
 				            			 if(ArrayPointLine3.size()==2){
 				            			
 				            			 double HeightV = GetHeight(ArrayPointLine3);
 				            			 double SlopeV = GetSlope(ArrayPointLine3);         
 				            			// The slope is shown in degrees to two decimals and the
 				            			// height difference to three; the height is the first
 				            			// point minus the second.
 				            			String ResultVlaue = mCtx.getString(R.string.Slope)+":"+String.format("%.2f",SlopeV)+"º"+mCtx.getString(R.string.HeightError)+":"+String.format("%.3f",HeightV)+"m " ;

 				            			 ResultText.setText(ResultVlaue);
 				            			Features1.clear();
 				            		 }
 				            		 }
				   }
					 
					 }else{
						 // No hit: in modes 0 and 3 with two points, or in mode 2 with three, the
						 // full-measurement message is shown and the method returns with
						 // CheckSerchPoint unchanged. Otherwise a no-point message is shown and
						 // CheckSerchPoint is cleared.
						 if(SELECT==0 || SELECT ==3){
							 if(ArrayPointLine.size()>1){
								 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
								 return;
							 }
							 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
						 }else if (SELECT ==1){
							 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
						 }else{
							 if(ArrayPointLine.size()>2){		 								            			
				    			 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
				    			 return;
							 }
							 Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
						 }
					     
					     CheckSerchPoint = false;
					 }
		}

	  /**
	   * Returns the azimuth from the first to the second point as a degrees-minutes-seconds
	   * string, measured from the +y axis. When crossProduct of the y axis with the direction is
	   * positive, the GetAngle result is replaced by 2π minus itself, so a 90 degree angle becomes
	   * 270. The converted branches store the converter's second output as x and its first as y;
	   * the unconverted branch keeps the stored x and y. Only the first two points are used.
	   */
	  public String GetAzimuth(ArrayList<Point2d> AzimuthP )
	  {
		  Point2d p1 = new Point2d();
		  Point2d p2 = new Point2d();
		  
		  OutDouble tx = new OutDouble(0.0);
		  OutDouble ty = new OutDouble(0.0);
		  OutDouble tz = new OutDouble(0.0);
		  
		  OutDouble tx1 = new OutDouble(0.0);
		  OutDouble ty1 = new OutDouble(0.0);
		  OutDouble tz1 = new OutDouble(0.0);
		  
		  if(Constants.COORDINATE_VALUE == 12){
			  
			  	MainActivity.GL.SetCoordNumbers(3);
			   MainActivity.GL.WGS84LLHToTM(AzimuthP.get(0).y, AzimuthP.get(0).x, 0.0, tx, ty, tz);
			  
			  Point2d ps = new Point2d();
			  ps.x = ty.getValue();
			  ps.y = tx.getValue();
			  p1 = ps;
			  
			  Point2d ps1 = new Point2d();
			  MainActivity.GL.WGS84LLHToTM(AzimuthP.get(1).y, AzimuthP.get(1).x, 0.0, tx1, ty1, tz1);
			  ps1.x = ty1.getValue();
			  ps1.y = tx1.getValue();
			  p2 = ps1;
		 }else if(Constants.COORDINATE_VALUE == 13){
			 MainActivity.GL.SetCoordNumbers(9);
			  MainActivity.GL.WGS84LLHToTM(AzimuthP.get(0).y, AzimuthP.get(0).x, 0.0, tx, ty, tz);
			  
			  Point2d ps = new Point2d();
			  ps.x = ty.getValue();
			  ps.y = tx.getValue();
			  p1 = ps;
			  
			  Point2d ps1 = new Point2d();
			  MainActivity.GL.WGS84LLHToTM(AzimuthP.get(1).y, AzimuthP.get(1).x, 0.0, tx1, ty1, tz1);
			  ps1.x = ty1.getValue();
			  ps1.y = tx1.getValue();
			  p2 = ps1;
		 }else{
			  p1.setX(AzimuthP.get(0).x);
			  p1.setY(AzimuthP.get(0).y);
			  
			  p2.setX(AzimuthP.get(1).x);
			  p2.setY(AzimuthP.get(1).y);
		 }
		  	Vector2d v2d = p1.ToVector(p2);
		  Vector2d yaxis= new Vector2d(0,1);
		  
			double azimuth = v2d.GetAngle(new Vector2d(0,1));
		
		  // y축 기준 시계방향 각으로 변환
		  if(yaxis.crossProduct(v2d) > 0) {
			  azimuth = (2 * Math.PI) - azimuth;
		  }
		  azimuth = 180 * azimuth / Math.PI;
		  
		  return AziumthCalculate(azimuth);
	  }
	  
	  /**
	   * Splits decimal degrees into whole degrees, minutes and seconds by truncation: 123.5125
	   * gives 123 degrees and 30.75 minutes, so 30 minutes and 45 seconds, shown as "123˚ 30´
	   * 45.0000˝ ". For negative input the sign stays on the degrees, while minutes and seconds
	   * are made positive. String.format uses the default locale, so the decimal separator of the
	   * seconds follows the device.
	   */
	  private String AziumthCalculate(double Value){
		 double value = Value;
		 int i_degree_lat = (int) value;
		 double d_minute_lat = (value - i_degree_lat) * 60;
		 int i_minute_lat = (int) d_minute_lat;
		 double d_second_lat = (d_minute_lat - i_minute_lat) * 60;
		 int i_second_lat = (int) d_second_lat;

		 if ( i_minute_lat < 0 )
		 {
		  i_minute_lat = i_minute_lat * (-1);
		 }
		 if ( d_second_lat < 0 )
		 {
		  d_second_lat = d_second_lat * (-1);
		 }
		 return new StringBuilder()

				.append(String.valueOf(i_degree_lat)).append("˚ ")
				.append(String.valueOf(i_minute_lat)).append("´ ")
				  .append(String.format("%.4f", d_second_lat)).append("˝ ").toString();
	}
	  
	  /**
	   * Starts a new measurement by replacing both point lists and the polygon. firstpointName,
	   * BasegPoint and CheckSerchPoint keep their values, so the last marker stays drawn.
	   */
	  public void Clear(){
		  ArrayPointLine = new ArrayList<Point2d>();
		   ArrayPointLine3 = new ArrayList<Point3d>();
		   mPolygon = new Polygon();
	  }
}
