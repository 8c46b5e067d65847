/*
 * Computes a total-station position by resection from observations (slope distance, horizontal
 * angle, vertical angle) to targets of known coordinates, then orients the instrument and reports
 * per-target residuals. The sort wrappers move elements flagged for use to the front and run one
 * of two solvers. The distance-based solver intersects adjacent pairs of observations and averages
 * the pair solutions; the angle-only solver combines every triple of targets. The wrappers then
 * restore index order. Both solvers leave the station in ResultPt and derive adjustmentAngle from
 * the first target, which must be set before GetMeasurementPoint back-projects each observation to
 * fill the error fields. Static helpers convert radians, degrees, DMS and NMEA values.
 */
package kr.co.belteza.SmartTopo.Resection;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.tan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector3d;

public class ResectionCalculator implements Comparator<ResectionElement> {
	/**
	 * Holds the last solved station and mean residuals; null until GetResectionPoint or
	 * GetResectionPointWithAngle runs, and replaced by a new object on each run.
	 */
	TsResultPoint ResultPt;
	
	/**
	 * Scratch state of findTargetPoint: horizontal distances from the station to A and B, the
	 * baseline length, and the triangle angles at A, B and the station, all in radians;
	 * overwritten on every call.
	 */
	double distA=0.0;
	double distB=0.0;
	double distP=0.0;
	double degA=0.0;
	double degB=0.0;
	double degP=0.0;
	/**
	 * Instrument orientation set by both solvers from the first target and read by the private
	 * GetMeasurementPoint, so residuals are computed only after it is assigned.
	 */
	double adjustmentAngle=0.0;
	double azimuth=0.0;
	/**
	 * Planar copies of the two targets currently being intersected; ptP is reassigned per call so
	 * each returned pair solution is a separate object.
	 */
	Point2d ptA = new Point2d();
	Point2d ptB = new Point2d();
	Point3d ptP = new Point3d();
	
	public TsResultPoint getResultPoint()
	{
		return ResultPt;
	}

	/**
	 * Stable partition: elements with the use flag set move to the front in their original order
	 * and the rest follow, e.g. flags [F,T,F,T] give positions [1,3,0,2].
	 */
	private void SortListByBoolean(ArrayList<ResectionElement> ResectionElementList)
	{
		ArrayList<ResectionElement> rel1= new ArrayList<ResectionElement>();
		ArrayList<ResectionElement> rel2= new ArrayList<ResectionElement>();
		for(int i = 0; i< ResectionElementList.size() ; i++){
			 if(ResectionElementList.get(i).getUse())
			 {
				 rel1.add( ResectionElementList.get(i) );
			 }
			 else
			 {
				 rel2.add( ResectionElementList.get(i));
			 }
		}
		// Refills the caller's list in place, so the reordering is visible to whoever passed it.
		ResectionElementList.clear();
		ResectionElementList.addAll(rel1);
		ResectionElementList.addAll(rel2);
	}
	
	/**
	 * Solves with the distance-based method on the used elements only, writes their errors back
	 * and returns the same list re-sorted by getIndex ascending; unused elements keep whatever
	 * errors they already had.
	 */
	public  ArrayList<ResectionElement> GetResectionPointbySort(ArrayList<ResectionElement> ResectionElementList)
	{
		SortListByBoolean(ResectionElementList);
		ArrayList<ResectionElement> cal_ResectionElementList = new ArrayList<ResectionElement>();
		
		for (ResectionElement re: ResectionElementList)
		{
			if(re.getUse())
				cal_ResectionElementList.add(re);
		}
		
			GetResectionPoint(cal_ResectionElementList);

		// Used elements were moved to the front, so position i names the same element in both
		// lists for every i below the used count.
		for( int i = 0 ; i < cal_ResectionElementList.size() ; i++){
			ResectionElementList.get(i).setError_H((cal_ResectionElementList.get(i).getError_H()));
			ResectionElementList.get(i).setError_V((cal_ResectionElementList.get(i).getError_V()));
			ResectionElementList.get(i).setError_Z((cal_ResectionElementList.get(i).getError_Z()));
		}
		// Restores the ascending getIndex order that the partition disturbed.
		Collections.sort(ResectionElementList, new Comparator<ResectionElement>() {
		@Override
		   public int compare(ResectionElement re1, ResectionElement re2) {
			return (re1.getIndex() >= re2.getIndex() ? 1:-1);
		 }
		});
		return ResectionElementList;
	}
	
	/**
	 * Like GetResectionPointbySort, but useSD selects the solver: true uses slope distances, false
	 * uses only horizontal and vertical angles, which needs at least three used elements.
	 */
	public  ArrayList<ResectionElement> GetResectionPointbySortUseAngle(ArrayList<ResectionElement> ResectionElementList,boolean useSD)
	{
		SortListByBoolean(ResectionElementList);
		ArrayList<ResectionElement> cal_ResectionElementList = new ArrayList<ResectionElement>();
		
		for (ResectionElement re: ResectionElementList)
		{
			if(re.getUse())
				cal_ResectionElementList.add(re);
		}
		if(useSD){
			GetResectionPoint(cal_ResectionElementList);
		}
		else{
			// The returned list is not read; with fewer than three elements ResultPt is left
			// freshly created and the error fields untouched.
			GetResectionPointWithAngle(cal_ResectionElementList);
		}

		for( int i = 0 ; i < cal_ResectionElementList.size() ; i++){
			ResectionElementList.get(i).setError_H((cal_ResectionElementList.get(i).getError_H()));
			ResectionElementList.get(i).setError_V((cal_ResectionElementList.get(i).getError_V()));
			ResectionElementList.get(i).setError_Z((cal_ResectionElementList.get(i).getError_Z()));
		}
		Collections.sort(ResectionElementList, new Comparator<ResectionElement>() {
		@Override
		   public int compare(ResectionElement re1, ResectionElement re2) {
			return (re1.getIndex() >= re2.getIndex() ? 1:-1);
		 }
		});
		return ResectionElementList;
	}
	
	/**
	 * Distance-based solver: treats the list as a ring, intersects each element with the next (the
	 * last with the first), averages the n pair solutions into ResultPt, then fills Error_H and
	 * Error_V for every element and the mean N/E/Z residuals. With two elements both orderings
	 * (0,1) and (1,0) are solved.
	 */
	public  ArrayList<ResectionElement> GetResectionPoint(ArrayList<ResectionElement> ResectionElementList)
	{
		ArrayList<Point3d> tempResult = new ArrayList<Point3d>();
		// Pair intersections run on a separate instance, so its scratch fields are overwritten,
		// not this one's; adjustmentAngle is computed later on this instance.
		ResectionCalculator cal = new ResectionCalculator();
		int sizeOfResectionElements = ResectionElementList.size();
		ResultPt = new TsResultPoint();

		// Receives each pair's height discrepancy; every call overwrites the previous value.
		ErrDouble d_error = new ErrDouble();


		for( int i =0 ; i < sizeOfResectionElements ; i++){
			if(i != sizeOfResectionElements-1) {
				// Copies are passed because findTargetPoint may swap coordinates and polar values
				// between its two arguments in place; the caller's elements stay unchanged.
				ResectionElement ptA =new ResectionElement();
				ResectionElement ptB =new ResectionElement();

				ptA.getCoordinate().setX(ResectionElementList.get(i).getCoordinate().getX());
				ptA.getCoordinate().setY(ResectionElementList.get(i).getCoordinate().getY());
				ptA.getCoordinate().setZ(ResectionElementList.get(i).getCoordinate().getZ());
				ptA.getPolarCoordinate().setDistance(ResectionElementList.get(i).getPolarCoordinate().getDistance());
				ptA.getPolarCoordinate().setHorizontalAngle(ResectionElementList.get(i) .getPolarCoordinate().getHorizontalAngle());
				ptA.getPolarCoordinate().setVerticalAngle(ResectionElementList.get( i).getPolarCoordinate().getVerticalAngle());

				ptB.getCoordinate().setX(ResectionElementList.get(i + 1).getCoordinate().getX());
				ptB.getCoordinate().setY(ResectionElementList.get(i + 1).getCoordinate().getY());
				ptB.getCoordinate().setZ(ResectionElementList.get(i + 1).getCoordinate().getZ());
				ptB.getPolarCoordinate().setDistance(ResectionElementList.get(i + 1).getPolarCoordinate().getDistance());
				ptB.getPolarCoordinate().setHorizontalAngle(ResectionElementList.get(i + 1).getPolarCoordinate().getHorizontalAngle());
				ptB.getPolarCoordinate().setVerticalAngle(ResectionElementList.get(i + 1).getPolarCoordinate().getVerticalAngle());

				Point3d resultPoint = cal.findTargetPoint(ptA, ptB, d_error);
				tempResult.add(resultPoint);
			}
			else{
				ResectionElement ptA =new ResectionElement();
				ResectionElement ptB =new ResectionElement();

				ptA.getCoordinate().setX(ResectionElementList.get(i).getCoordinate().getX());
				ptA.getCoordinate().setY(ResectionElementList.get(i).getCoordinate().getY());
				ptA.getCoordinate().setZ(ResectionElementList.get(i).getCoordinate().getZ());
				ptA.getPolarCoordinate().setDistance(ResectionElementList.get(i).getPolarCoordinate().getDistance());
				ptA.getPolarCoordinate().setHorizontalAngle(ResectionElementList.get(i) .getPolarCoordinate().getHorizontalAngle());
				ptA.getPolarCoordinate().setVerticalAngle(ResectionElementList.get( i).getPolarCoordinate().getVerticalAngle());

				ptB.getCoordinate().setX(ResectionElementList.get(0).getCoordinate().getX());
				ptB.getCoordinate().setY(ResectionElementList.get(0).getCoordinate().getY());
				ptB.getCoordinate().setZ(ResectionElementList.get(0).getCoordinate().getZ());
				ptB.getPolarCoordinate().setDistance(ResectionElementList.get(0).getPolarCoordinate().getDistance());
				ptB.getPolarCoordinate().setHorizontalAngle(ResectionElementList.get(0).getPolarCoordinate().getHorizontalAngle());
				ptB.getPolarCoordinate().setVerticalAngle(ResectionElementList.get(0).getPolarCoordinate().getVerticalAngle());
				Point3d resultPoint = cal.findTargetPoint(ptA, ptB,d_error);
				tempResult.add(resultPoint);
			}
		}
		// Mean of the pair solutions. An empty list divides by a zero count and then fails at
		// get(0) below with IndexOutOfBoundsException.
		for(Point3d resultPoints : tempResult){
			ResultPt.getPt().x +=resultPoints.x;
			ResultPt.getPt().y +=resultPoints.y;
			ResultPt.getPt().z +=resultPoints.z;
		}
		ResultPt.getPt().x = ResultPt.getPt().x/tempResult.size();
		ResultPt .getPt().y= ResultPt.getPt().y/tempResult.size();
		ResultPt .getPt().z= ResultPt.getPt().z/tempResult.size();


		double tempN=0.0;
		double tempE=0.0;
		double tempZ=0.0;


		// Orientation: the angle from +x of the vector from the station to the first target is
		// mirrored to 2π − angle when the station's y exceeds the target's.
		Point2d current = new Point2d(ResultPt.getPt().x, ResultPt.getPt().y);
		Vector2d currentToPtA= current.ToVector(new Point2d(ResectionElementList .get(0).getCoordinate().x, ResectionElementList.get(0).getCoordinate().y));
		double angles = currentToPtA.GetAngle(new Vector2d(1, 0));
		if (current.y > ResectionElementList.get(0).getCoordinate( ).y) {
			angles = 2 * Math.PI - angles;
		}
		// Worked: bearing π/4 and first horizontal angle 0.5 give 2π + 0.785 − 0.5 − 1.571 ≈ 4.997
		// rad. GetMeasurementPoint then gets target angle 2π − 0.5 − 4.997 ≈ π/4 for that
		// observation and projects it back along the station-to-first-target direction.
		adjustmentAngle= ((2*Math.PI)+angles)-(ResectionElementList.get(0) .getPolarCoordinate().getHorizontalAngle())-(Math.PI/2);


		// Back-projects each observation from the solved station; Error_H is the planar gap to the
		// known target and Error_V the signed height gap (measured minus known). The sums give
		// mean residuals, x differences into N and y differences into E.
		for( int i =0 ;i <sizeOfResectionElements ; i++){
			Point3d measurePoint = GetMeasurementPoint(ResultPt.getPt() , ResectionElementList .get(i).getPolarCoordinate().getDistance(),ResectionElementList .get(i) .getPolarCoordinate().getHorizontalAngle(), ResectionElementList .get(i).getPolarCoordinate().getVerticalAngle());
					ResectionElementList.get(i).setError_H((Math.sqrt(Math.pow( measurePoint.getX() - ResectionElementList .get( i) .getCoordinate().getX(), 2) + Math.pow( measurePoint.getY()- ResectionElementList .get( i).getCoordinate().getY(), 2))));
			ResectionElementList.get(i).setError_V( measurePoint.getZ()- ResectionElementList .get( i) .getCoordinate().getZ());

			tempN += ((measurePoint.x - ResectionElementList.get(i) .getCoordinate().x));
			tempE += ((measurePoint.y - ResectionElementList.get(i) .getCoordinate().y));
			tempZ += ((measurePoint.z - ResectionElementList.get(i) .getCoordinate().z));
		}

		ResultPt.setE(tempE / ResectionElementList.size());
		ResultPt.setN(tempN / ResectionElementList.size());
		ResultPt.setZ(tempZ / ResectionElementList.size());
		return ResectionElementList;
	}

	/**
	 * Projects one observation from a station using adjustmentAngle. VerticalAngle is treated as
	 * measured from the vertical: horizontal distance EDM·sin(VA), height difference EDM·cos(VA),
	 * so VA = π/2 with EDM 100 gives 100 level. The planar offset is added with axes exchanged,
	 * giving (station.x + HD·sin t, station.y + HD·cos t).
	 */
	private Point3d GetMeasurementPoint(Point3d StationPoint, double EDM ,double HorizontalAngle, double VerticalAngle)
	{
		Point3d temp = new Point3d(StationPoint.getY(), StationPoint.getX(),StationPoint.getZ());

		double zenithAngle = Math.PI / 2.0 - VerticalAngle; 				//Zenith Angle(천정각)으로 변환한다.
		// Horizontal readings run opposite to the target angle, hence 2π minus the reading, less
		// the orientation.
		double targetAngle = (2 * Math.PI) - HorizontalAngle- adjustmentAngle;

		double height = EDM * Math.sin(zenithAngle);
		double HDistance = EDM * Math.cos(zenithAngle);

		double x = HDistance * Math.cos(targetAngle);
		double y = HDistance * Math.sin(targetAngle);

		Point3d resultPoint = new Point3d(0,0,height);
		resultPoint.y = temp.x + x;
		resultPoint.x = temp.y + y;
		resultPoint.z += temp.z; 			//높이는 스테이션의 고도에 더한다.

		return resultPoint;
	}
	
	/**
	 * 두개의 관측값을 이용하여 다른 한점의 좌표를 구하는 함수
	 * */
	private Point3d findTargetPoint(ResectionElement resectionElement, ResectionElement resectionElement2,ErrDouble d_err)
	{
		// A fresh point per call, so results already held by the caller are not overwritten by the
		// next pair.
		ptP = new Point3d();
		Boolean swapNeeded = false;

		/* PtA에서 PtB로 수평각이 감소하도록 두 관측값을 교환하는 작업*/
		if(Math.abs((resectionElement.getPolarCoordinate().getHorizontalAngle()) - (resectionElement2.getPolarCoordinate( ).getHorizontalAngle())) < Math.PI ) 
		{
			if(((resectionElement2.getPolarCoordinate( ).getHorizontalAngle()) - (resectionElement.getPolarCoordinate().getHorizontalAngle()))>0)
				swapNeeded = true;
		}
		else
		{
			// Across the zero direction: A at 0.2 and B at 6.1 differ by 5.9 ≥ π and B − A > 0, so
			// no swap; from A to B the reading falls by about 0.383 through zero.
			if(((resectionElement2.getPolarCoordinate( ).getHorizontalAngle()) - (resectionElement.getPolarCoordinate().getHorizontalAngle()))<0)
				swapNeeded = true;
		}
		// Exchanges coordinates, both angles and the distance between the two arguments in place,
		// which is why GetResectionPoint passes copies.
		if( swapNeeded == true ){
			Point3d ptTemp = new Point3d();
			double tempAngle,tempDistance;

			ptTemp.setX(resectionElement.getCoordinate().getX());
			ptTemp .setY(resectionElement.getCoordinate().getY());
			ptTemp.setZ(resectionElement.getCoordinate().getZ());
			resectionElement.getCoordinate().setX(resectionElement2.getCoordinate().getX());
			resectionElement .getCoordinate().setY(resectionElement2.getCoordinate().getY());
			resectionElement .getCoordinate().setZ(resectionElement2.getCoordinate().getZ());
			resectionElement2.getCoordinate().setX(ptTemp.getX());
			resectionElement2.getCoordinate().setY(ptTemp.getY());
			resectionElement2.getCoordinate().setZ(ptTemp.getZ());

			tempAngle	= resectionElement.getPolarCoordinate().getVerticalAngle();
			resectionElement.getPolarCoordinate().setVerticalAngle(resectionElement2.getPolarCoordinate( ).getVerticalAngle());
			resectionElement2.getPolarCoordinate( ).setVerticalAngle(tempAngle);
			tempAngle	= resectionElement.getPolarCoordinate().getHorizontalAngle();
			resectionElement.getPolarCoordinate( ).setHorizontalAngle(resectionElement2.getPolarCoordinate( ) .getHorizontalAngle());
			resectionElement2.getPolarCoordinate( ).setHorizontalAngle(tempAngle);
			tempDistance = resectionElement.getPolarCoordinate().getDistance();
			resectionElement.getPolarCoordinate().setDistance(resectionElement2.getPolarCoordinate().getDistance());
			resectionElement2.getPolarCoordinate().setDistance(tempDistance);
		}

		ptA.x = resectionElement.getCoordinate().x;
		ptA.y = resectionElement.getCoordinate().y;

		ptB.x = resectionElement2.getCoordinate().x;
		ptB.y = resectionElement2.getCoordinate().y;

		// Horizontal distance: slope distance · cos(π/2 − VA), which equals distance · sin(VA).
		double tempdeg = (PI/2) - resectionElement.getPolarCoordinate().getVerticalAngle();
		distA = resectionElement.getPolarCoordinate().getDistance() * cos(tempdeg);

		tempdeg = (PI/2) - resectionElement2.getPolarCoordinate().getVerticalAngle();
		distB = resectionElement2.getPolarCoordinate().getDistance()  * cos(tempdeg);
		// Angle at the station between the two targets, wrapped into [−π, π]; with 0.2 and 6.1 it
		// becomes 5.9 − 2π ≈ −0.383.
		degP = (resectionElement2.getPolarCoordinate().getHorizontalAngle() - resectionElement.getPolarCoordinate().getHorizontalAngle());
		while(Math.abs(degP) > PI){
			if(degP > 0){
				degP -= (2*PI);
			}
			else if (degP < 0){
				degP += (2*PI);
			}
		}

		distP = ptA.GetDistance(ptB);
		// Law of cosines in triangle A-B-station with sides distA (station to A), distB (station
		// to B) and distP (A to B): degA is the angle at A, degB at B. Worked: 3, 4, 5 give
		// acos(0.6) ≈ 53.13° and acos(0.8) ≈ 36.87°. acos yields NaN when the sides break the
		// triangle inequality.
		degA = acos((pow(distA,2) + pow(distP,2) - pow(distB,2))/(2*distP*distA));
		degB = acos((pow(distB,2) + pow(distP,2) - pow(distA,2))/(2*distP*distB));
		// Angle misclosure of the triangle; in the 3-4-5 example with a 90° station angle it is 0.
		double extra = PI - abs(degP) - degA - degB;

		// For any numeric extra the condition holds and the misclosure is split in thirds among
		// the three angles, |degP| growing by extra/3 whatever its sign; only a NaN extra reaches
		// the else branch.
		if(abs(extra)<0.2||!String.valueOf(extra).equals("NaN")){
			degA += extra/3;
			degB += extra/3;
			if(degP<0){
				degP -=extra/3;
			}
			else{
				degP +=extra/3;
			}
		}else{
			// Global flag; nothing in this class sets it back to true.
			Constants.CheckValueError = false;
		}
		Point2d transPtA ;

		// Moves B to the origin, so A becomes A − B.
		transPtA = new Point2d(ptA.x - ptB.x ,ptA.y - ptB.y);
		// With distP equal to |A − B|, this is acos(tx/|A − B|), the unsigned angle of A − B from
		// +x, converted to degrees next.
		double transTheta = acos((distP*transPtA.x)/(pow(transPtA.x,2)+pow(transPtA.y,2)));
		transTheta = (180*transTheta/PI);

		while(true){
			if(transTheta<0)
				transTheta+=360;
			else if(transTheta>360)
				transTheta-=360;
			else
				break;
		}

		// Picks the rotation that carries A − B onto +x: for positive y the acos angle φ becomes
		// 360 − φ, for negative y φ stays. Worked: A − B = (0, 10) gives 90, then 270°, and
		// rotating by 270° yields (10, 0).
		if(transPtA.y > 0 && transTheta < 180)
			transTheta = 360 - transTheta;
		else if (transPtA.y < 0 && transTheta > 180)
			transTheta = 360 - transTheta;

		transTheta = (PI*transTheta/180);
		Point2d tempPoint = new Point2d();

		// Counterclockwise rotation by transTheta; afterwards A lies on the +x axis with B at the
		// origin.
		tempPoint.x = (transPtA.x*cos(transTheta)) - (transPtA.y*sin(transTheta));
		tempPoint.y = (transPtA.x*sin(transTheta)) + (transPtA.y*cos(transTheta));
		transPtA = tempPoint;

		Point2d ptTransP = new Point2d();

		// Intersects the ray from B at angle degB (y = x·tan degB) with the ray from A at angle π
		// − degA (y − Ay = tan(π − degA)(x − Ax)); solving both for x gives this quotient.
		ptTransP.x = ((transPtA.x*(tan(PI-degA))) -transPtA.y)/((tan(PI-degA))-tan(degB));
		ptTransP.y = ptTransP.x *tan(degB);

		// Rotation by −transTheta, then translation by B, returns the station to the original
		// frame.
		ptP.x=(ptTransP.x*cos(transTheta)) + (ptTransP.y*sin(transTheta));
		ptP.y=(ptTransP.y*cos(transTheta)) - (ptTransP.x*sin(transTheta));

		ptP.x = ptP.x + ptB.x;
		ptP.y = ptP.y + ptB.y;

		// Each target yields a station height: its height minus distance·cos(VA). The mean is used
		// and their absolute difference goes to d_err.
		double z1 = resectionElement.getCoordinate().z - (resectionElement.getPolarCoordinate().getDistance()  * sin((PI / 2) - resectionElement.getPolarCoordinate().getVerticalAngle()));
		double z2 = resectionElement2.getCoordinate().z - (resectionElement2.getPolarCoordinate().getDistance()  * sin((PI / 2) - resectionElement2.getPolarCoordinate().getVerticalAngle()));
		ptP.z = (z1+z2)/2;

		d_err.setErrDouble(Math.abs(z1-z2));
		return ptP;
	}

	/**
	 * Mutable holder that lets findTargetPoint hand back a second value, the height discrepancy,
	 * alongside its returned point.
	 */
	private class ErrDouble
	{
		double e;
		public void setErrDouble(double d)
		{e=d;}
		
		public double getErrDouble()
		{
			return e;
		}
	}
	
	/**
	 * Variant taking the orientation as a parameter, which shadows the field. Before the final
	 * exchange x = station.x + HD·cos t and y = station.y + HD·sin t, so the result is (station.y
	 * + HD·sin t, station.x + HD·cos t, station.z + height), with the station's own x and y also
	 * exchanged.
	 */
	public Point3d GetMeasurementPoint(Point3d StationPoint, double EDM ,double HorizontalAngle, double VerticalAngle, double adjustmentAngle)
	{
		double zenithAngle = Math.PI / 2.0 - VerticalAngle; 				//Zenith Angle(천정각)으로 변환한다.
		double targetAngle = (2 * Math.PI) - HorizontalAngle- adjustmentAngle;

		double height = EDM * Math.sin(zenithAngle);
		double HDistance = EDM * Math.cos(zenithAngle);

		double x = HDistance * Math.cos(targetAngle);
		double y = HDistance * Math.sin(targetAngle);

		Point3d resultPoint = new Point3d(0,0,height);
		resultPoint.x = StationPoint.x + x;
		resultPoint.y = StationPoint.y + y;
		resultPoint.z += StationPoint.z; 			//높이는 스테이션의 고도에 더한다.

		// 결과 XY 값 교환
		double temp = resultPoint.x;
		resultPoint.x = resultPoint.y;
		resultPoint.y = temp;

		return resultPoint;
	}

	public double getAdjustmentAngle()
	{
		return adjustmentAngle;
	}
	
	/**
	 GPS NMEA데이터 파싱하는 함수
	 **/
	public double GPSDecode(double num){
		/*NMEA데이터 10진법으로 바꾸는 코드*/
		double deg = (int)(num/100);
		// Input is in NMEA ddmm.mmmm form: the hundreds are whole degrees and the rest minutes
		// divided by 60. Worked: 3735.5 gives 37 + 35.5/60 ≈ 37.5917.
		double results = (deg+((100*((num/100)-deg))/60));
		return results;
	}

	// 부호개념이 적용된 도에서 라디안으로 변환
	public static double DegreeToRad(double num)
	{
		return (PI*num / 180.0);
	}

	// 라디안에서 도로 변환
	public static double RadToDegree(double val)
	{
		return (180 * val / PI);
	}

	// 도분초를 도의 숫자로 변환
	public static double DMSToDegree(int deg, int min, double sec)
	{
		// Worked: 12°30'36" gives 12 + 0.5 + 0.01 = 12.51.
		return (deg + ((double)min / 60.0) + ((double)sec / 3600.0));
	}

	// 도개념에서 도분초로 변환
	public static double DegreeToDMS(double decDeg)
	{
		double deg;
		double min;
		double sec;
		double dms;
		int sign;
		// Zero is not greater than zero, so it takes sign −1; the rest works on the magnitude.
		if (decDeg > 0)
		{
			sign = 1;
		}
		else
		{
			sign = -1;
			decDeg = -(decDeg);
		}

		if (decDeg == -0)
			decDeg = 0;

		deg = (int)decDeg;
		min = (decDeg - deg) * 60;
		sec = (min - (int)min) * 60;

		if (sec >= 60)
		{
			sec = sec - 1;
			min = min + 1;
			if (min >= 60)
			{
				min = min - 1;
				deg = deg + 1;
			}
		}

		// Packs degrees plus minutes/100 plus seconds/10000, a D.MMSS form with fractional seconds
		// following. Worked: 12.75 gives 12, 45 min, 0 s, so 12.45; −12.75 gives −12.45.
		dms = (sign) * (deg + ((int)min / 100.0) + (sec / 10000));
		return dms;
	}

	public static String DegreeTostrDMS(double decDeg)
	{
		double deg;
		double min;
		double sec;
		String strDms;

		// The sign is dropped, so 12.75 and −12.75 give the same string.
		if (!(decDeg > 0))
		{
			decDeg = -(decDeg);
		}

		if (decDeg == -0)
			decDeg = 0;

		deg = (int)decDeg;
		min = (decDeg - deg) * 60;
		sec = (min - (int)min) * 60;

		if (sec >= 60)
		{
			sec = sec - 1;
			min = min + 1;
			if (min >= 60)
			{
				min = min - 1;
				deg = deg + 1;
			}
		}


		// Degrees, whole minutes and seconds with decimals, comma-separated; 12.75 gives
		// "12,45,0.0".
		strDms = String.valueOf((int)deg) + "," + (String.valueOf((int)min)).trim() + "," + (String.valueOf(sec)).trim();

		return strDms;
	}
	
	@Override
	public int compare(ResectionElement re1, ResectionElement re2) {
		return (!(re1.getUse() ^ re2.getUse())? 1:-1);
	}
	
	/**
	 * Solver result: pt is the station coordinates, and N, E and Z are mean residuals over all
	 * elements, N from x differences and E from y differences.
	 */
	public class TsResultPoint
	{
		Point3d pt	= new Point3d();
		double N	= 0;
		double E	= 0;
		double Z	= 0;
		
		public double getZ() {
			return Z;
		}
		public void setZ(double z) {
			Z = z;
		}
		
		public Point3d getPt() {
			return pt;
		}
		
		public void setPt(Point3d point3d) {
			this.pt = point3d;
		}
		
		public double getN() {
			return N;
		}
		
		public void setN(double n) {
			N = n;
		}
		
		public double getE() {
			return E;
		}
		
		public void setE(double e) {
			E = e;
		}
	}
	
	/**
	 * Angle-only solver: for every triple i < j < k that is not collinear, it estimates the
	 * station in plan as a weighted average of the three targets and its height from the third,
	 * then averages all estimates; 4 targets give up to 4 triples. It returns null for fewer than
	 * three elements. Orientation and residuals then follow as in GetResectionPoint.
	 */
	public ArrayList<ResectionElement> GetResectionPointWithAngle(ArrayList<ResectionElement> ResectionElementList) {
		int size = ResectionElementList.size();
		ResultPt = new TsResultPoint();
		if(size<3){
			ResectionElementList = null;
			return ResectionElementList;
		}
		// Estimates work relative to the first target; its coordinates are added back to the
		// results.
		Point3d firstPoint= ResectionElementList.get(0).getCoordinate();
		double CalculateCount =0.0;
		double Xsum=0.0;
		double Ysum=0.0;
		double Zsum=0.0;
		for(int i = 0 ; i < size ; i++){
			for(int j = i+1 ; j< size; j++){
				for(int k = j+1 ; k <size ; k++){
					if(i==j || j==k || i== k){
						continue;
					}
					//3점을 일직선상의 점으로 사용하면 좌표를 구할수없음(분모가 0이됨)
					Point3d Pt1 = ResectionElementList.get(i).getCoordinate().subtract( firstPoint);
					double ha1 = ResectionElementList.get(i).getPolarCoordinate().getHorizontalAngle();		
					double va1 = ResectionElementList.get(i).getPolarCoordinate().getVerticalAngle();

					Point3d Pt2 = ResectionElementList.get(j).getCoordinate().subtract( firstPoint);
					double ha2 = ResectionElementList.get(j).getPolarCoordinate().getHorizontalAngle();
					double va2 = ResectionElementList.get(j).getPolarCoordinate().getVerticalAngle();

					Point3d Pt3 = ResectionElementList.get(k).getCoordinate().subtract( firstPoint);
					double ha3 = ResectionElementList.get(k).getPolarCoordinate().getHorizontalAngle();		
					double va3 = ResectionElementList.get(k).getPolarCoordinate().getVerticalAngle();
					
					// Turns each vertical reading into an angle from horizontal, under the same
					// convention GetMeasurementPoint uses.
					va1 = (Math.PI / 2.0) - va1;
					va2 = (Math.PI / 2.0) - va2;
					va3 = (Math.PI / 2.0) - va3;
					
					if(!IsOnLine(Pt1, Pt2, Pt3)){
						// alpha, beta and gamma are the angles seen at the station across sides
						// Pt2–Pt3, Pt3–Pt1 and Pt1–Pt2; together they make 2π.
						double alpha = ha3-ha2;
						double beta = ha1-ha3;
						double gamma = 2*Math.PI-alpha-beta ;
						
						double distPt1ToPt2 =Pt1.Get2dDistance(Pt2);
						double distPt2ToPt3= Pt2.Get2dDistance(Pt3);
						double distPt3ToPt1 = Pt3.Get2dDistance(Pt1);
						
						// angle : 변 길이가 반대편인 angle
						double angle2 = Math.acos((Math.pow(distPt2ToPt3, 2)+Math.pow(distPt1ToPt2, 2)-Math.pow(distPt3ToPt1, 2))/ (2*distPt2ToPt3*distPt1ToPt2));
						// angle1, angle2 and angle3 are the interior angles at Pt1, Pt2 and Pt3,
						// from the law of cosines.
						double angle1 = Math.acos((Math.pow(distPt1ToPt2, 2)+Math.pow(distPt3ToPt1, 2)-Math.pow(distPt2ToPt3, 2))/ (2*distPt1ToPt2*distPt3ToPt1));
						double angle3 = Math.acos((Math.pow(distPt2ToPt3, 2)+Math.pow(distPt3ToPt1, 2)-Math.pow(distPt1ToPt2, 2))/ (2*distPt2ToPt3*distPt3ToPt1));
						
						// Each target's weight is 1/(cot of its interior angle − cot of the
						// station angle across from it); the plan estimate is the
						// weight-normalised mix of the three target positions.
						double k1 = 1/((1/Math.tan(angle1))-(1/Math.tan(alpha)));  
						double k2 = 1/((1/Math.tan(angle2))-(1/Math.tan(beta)));  
						double k3 = 1/((1/Math.tan(angle3))-(1/Math.tan(gamma)));

						//XY좌표를 구하는 식
						double Xest =((Pt1.x*k1)+(Pt2.x*k2)+(Pt3.x*k3))/(k1+k2+k3);
						double Yest =((Pt1.y*k1)+(Pt2.y*k2)+(Pt3.y*k3))/(k1+k2+k3);

						if(Math.cos(ha3) == 0){
							ResectionElementList=null;
							return ResectionElementList;
						}
						// Planar distance to the third target divided by cos(va3) gives the slope
						// distance, and its vertical part is subtracted from that target's height.
						double sd3 = (new Point2d(Xest,Yest)).GetDistance(new Point2d(Pt3.x,Pt3.y))/Math.cos(va3);
						double Zest = Pt3.z - Math.sin(va3)*sd3;
						Xsum+= Xest;
						Ysum+= Yest;
						Zsum+= Zest;
						double xout = Xest+firstPoint.x;
						double yout = Yest+firstPoint.y;
						double zout = Zest+firstPoint.z; 
						// Prints each triple's estimate, in the original frame, to standard
						// output.
						System.out.println(""+xout+","+yout+","+zout);
						CalculateCount ++;
					}
				}
			}
		}
		// Means over all used triples; if every triple is collinear the count stays 0 and the
		// coordinates become NaN.
		ResultPt.getPt().setX(Xsum/CalculateCount + firstPoint.x);
		ResultPt.getPt().setY(Ysum/CalculateCount + firstPoint.y);
		ResultPt.getPt().setZ(Zsum/CalculateCount + firstPoint.z);
		double tempN=0.0;
		double tempE=0.0;
		double tempZ=0.0;

		// 방위각 구하기
		Point2d current = new Point2d(ResultPt.getPt().x, ResultPt.getPt().y);
		Vector2d currentToPtA= current.ToVector(new Point2d(ResectionElementList .get(0).getCoordinate().x, ResectionElementList.get(0).getCoordinate().y));
		double angles = currentToPtA.GetAngle(new Vector2d(1, 0));
		if (current.y > ResectionElementList.get(0).getCoordinate( ).y) {
			angles = 2 * Math.PI - angles;
		}
		adjustmentAngle= ((2*Math.PI)+angles)-(ResectionElementList.get(0) .getPolarCoordinate().getHorizontalAngle())-(Math.PI/2);
		
		// 호선 오차(m)값
		for( int i =0 ;i <size ; i++){
			Point3d measurePoint = GetMeasurementPoint(ResultPt.getPt() , ResectionElementList .get(i).getPolarCoordinate().getDistance(),ResectionElementList .get(i) .getPolarCoordinate().getHorizontalAngle(), ResectionElementList .get(i).getPolarCoordinate().getVerticalAngle());
					ResectionElementList.get(i).setError_H((Math.sqrt(Math.pow( measurePoint.getX() - ResectionElementList .get( i) .getCoordinate().getX(), 2) + Math.pow( measurePoint.getY()- ResectionElementList .get( i).getCoordinate().getY(), 2))));
			ResectionElementList.get(i).setError_V( measurePoint.getZ()- ResectionElementList .get( i) .getCoordinate().getZ());

			tempN += ((measurePoint.x - ResectionElementList.get(i) .getCoordinate().x));
			tempE += ((measurePoint.y - ResectionElementList.get(i) .getCoordinate().y));
			tempZ += ((measurePoint.z - ResectionElementList.get(i) .getCoordinate().z));
		}
		
		ResultPt.setE(tempE / ResectionElementList.size());
		ResultPt.setN(tempN / ResectionElementList.size());
		ResultPt.setZ(tempZ / ResectionElementList.size());
		
		return ResectionElementList;
	}


	/**
	 * Collinearity test in plan on the angle between Pt1→Pt2 and Pt1→Pt3: true when it is below
	 * 0.1 rad or inside the band between the two literals.
	 */
	public static boolean IsOnLine(Point3d pt1, Point3d pt2, Point3d pt3)
	{
		Point2d Pt1 =new Point2d(pt1.x,pt1.y);
		Point2d Pt2 =new Point2d(pt2.x,pt2.y);
		Point2d Pt3 =new Point2d(pt3.x,pt3.y);
		Vector2d v1 = Pt1.ToVector(Pt2);
		Vector2d v2 = Pt1.ToVector(Pt3);
		double angle = v1.GetAngle(v2);
		if(Math.abs(angle) <0.1 
				||( (Math.abs(angle)> 3.041592653589793&&( Math.abs(angle)<3.241592653589793)  )) ){

			return true;
		}
		else
			return false;
	}
	
	/**
	 * Angle of v1 from +y, carried past π by mirroring when x is not positive. Worked: a vector
	 * with negative x at π/2 from +y returns 2π − π/2 = 3π/2.
	 */
	public static double getAzimuth(Vector3d v1)
	{
		double azimuth = 0.0;
		if (v1.x >0)
		{
			azimuth = v1.GetAngle(new Vector3d(0,1,0));
		}
		else
		{
			azimuth = 2 * Math.PI -v1.GetAngle(new Vector3d(0,1,0));
		}
		return azimuth;
	}
	
	// mp에서 bp로 향하는 각도(도) 계산
	public double calAzimuthForReference(Point3d mp, Point3d bp){
		// Degrees counterclockwise from +x; for example Lx = -1, Ly = 1 gives 135. Ly == 0 returns
		// 180 for negative Lx and 0 otherwise, and Lx == 0 returns 90 for positive Ly and 270 for
		// negative Ly.
		double Lx = bp.x-mp.x;
		double Ly = bp.y-mp.y;
		double theta;
		if(Ly==0){
			theta = (Lx<0) ? 180 : 0;
		} else{
			// atan(|Lx/Ly|) is the angle from the y axis, so 90 minus it is a first-quadrant angle
			// from x; the branches then move it into the right quadrant, e.g. Lx = −1, Ly = 1
			// gives 45, then 135.
			theta = Math.abs(Math.atan(Lx/Ly));
			theta = 180*theta/Math.PI;
			theta = 90-theta;

			if(Ly>0&&Lx>0){
			}else if(Ly>0&&Lx<0){
				theta = 180-theta;
			}else if(Ly<0&&Lx<=0){
				theta = theta + 180;
			}else if(Ly<0&&Lx>0){
				theta = 360-theta;
			}
		}
		return theta;
	}
}
