package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

/* 
 A clothoid function
 Uses:
 1) Compute displacement through around 5 places.
 */
public class CClothoid extends CHorizontalAlignmentService {

  /*	 
   * 계산식
   * X = L * (1 - L^2/40*R^2 + L^4/3456*R^4 - (L^6/599040*R^6) 
   * Y = (L^2/6*R)*(1 - L^2/(56*R^2) + L^4/(7040*R^4) - (L^6/(1612800*R^6))
   * 
   */
	private void ComputeDisplacement(
			double l, // Length
			double r, // Radius
	        OutDouble x, // Displacement X (along the tangent)
	        OutDouble y) // Displacement Y (perpendicular to the tangent)
	{
		// Series form of the clothoid offsets for length l at end radius r. Callers pass l = s/A
		// and r = 1/l, which gives the unit clothoid, and then scale the result by A. Example l =
		// 40, r = 200: X ≈ 40 × (1 − 0.001) ≈ 39.96, Y ≈ 1.333 × (1 − 0.0007) ≈ 1.332. With l = 0
		// and r = Infinity every term is 0, so the point is the start itself.
		x.setDouble ((1- 
				   Math.pow(l, 2) / (40 * Math.pow(r, 2)) + 
				   Math.pow(l, 4) / (3456 * Math.pow(r, 4)) - 
				   Math.pow(l, 6) / (599040 * Math.pow(r, 6))) * l);  
		              			
		y.setDouble((Math.pow(l, 2) / (6 * r)) *
			(1 - 
			 Math.pow(l , 2) / (56 * Math.pow(r, 2)) +	          	      
	          Math.pow(l, 4) / (7040 * Math.pow(r, 4)) -
	          Math.pow(l, 6) / (1612800 * Math.pow(r, 6))));	  			
	}
	
  public Vector<CStationInfo> ComputeStations(
		  Vector<CIntersectionPoint> iPList, // Intersection point list
		  double startStn, // Start station value
		  double interval) // Interval value 
  {  	  
	  Vector<CStationInfo> listStation = new Vector<CStationInfo>();
	  // Holds where the next segment starts. The clothoid calls overwrite it with their end point:
	  // BC after the entry, ETC after the exit.
	  CCoordinate PointInLine = new CCoordinate(); // Start position for curve transition

	  int count = iPList.size(); // Get an Innumber of intersection points
	  // Fewer than two IPs give no line, so an empty list is returned.
	  if (count < 2) // Unable to generate stations
	  {
		  return listStation;
	  }
	  
	  // Carries how far into the next segment the next station falls, so spacing stays even across
	  // segment joins.
	  OutDouble remainDist = new OutDouble(0); // It is over past interval, remaining dist.
	  OutDouble stnDist = new OutDouble(startStn); // Station location

	  CIntersectionPoint IP1, IP2;
	  IP1 = new CIntersectionPoint();
	  IP2 = new CIntersectionPoint ();
	  CIntersectionPoint IP3= new CIntersectionPoint ();	  
	  
	  // A single tangent: its stations, then an End station at IP2 carrying the station reached
	  // after the line.
	  if (count == 2)   // 시작(리스트1) - 끝(리스트2) 일 경우
	  {
		  IP1 = iPList.get(0); // Get the first intersection point (a starting point)
		  IP2 = iPList.get(1); // Get the second intersection point (an ending point)

		  double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition (), IP2.GetPosition ());

		  GetStationsLine(listStation, IP1.GetPosition(), IP2.GetPosition(), interval, 
				  stnDist, remainDist, PointInLine); 

		  // Mark the first station as the start
		  if (listStation.size() > 0)
			  listStation.get(0).SetStationType(Constants.StationType.Start);
		 
		  // Add the Station info for the last additional point  
		  CStationInfo end_si = new CStationInfo(
				  IP2.GetPosition (), 
				  stnDist.getDouble(), 
				  V_ip1ip2,
				  Constants.StationType.End);
		  listStation.add(end_si);	 		 
		  
		  return listStation;
	  }
	  
	  // If the number of intersection points are more than two, 옆길이 생기는 경우 
	  int direction = 0;   // 클로씨드 방향성
	  
	  // Each interior IP is the vertex of a bend; the first and last IPs only end tangents.
	  for (int i = 1; i < count - 1; i++) // Track moves and compute each segment called stage.	 
	  {
				  
		  IP1 = iPList.get(i-1); // IP In general, 앞의 IP는 예각 만드는 시점
		  IP2 = iPList.get(i); // 뒤의 IP는 예각과 필에 접속할 시점 
		  IP3 = iPList.get(i+1); // IP+2 also refers IP3
		  
		  // IP1-IP2에서 IP2-IP3까지의 선형의 방위각
		  double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition (), IP2.GetPosition ()); 
		  double V_ip2ip3 = CRoadMath.GetAzimuth(IP2.GetPosition (), IP3.GetPosition ());
		  
		  // IP2와 가까운 예각직선 지점과의 관계 선형방위각. 
		  double V_ip2ip1 = CRoadMath.GetAzimuth(IP2.GetPosition (), IP1.GetPosition ());
		  double V_ip3ip2 = CRoadMath.GetAzimuth(IP3.GetPosition (), IP2.GetPosition ());
		  
		  // 이건 쓰는 데가 없구려.
		  double dist12 = CRoadMath.GetDistance(IP1.GetPosition (), IP2.GetPosition ());
		  
		  // Only the first tangent starts at IP1. Later ones start where the previous bend left
		  // PointInLine.
		  if (i ==1) // 첫 IP 에서 시작점. 
		    PointInLine = IP1.GetPosition (); // Change IP1 to Point in Line.		  

		  double R = IP2.GetRadius ();
		  // A negative radius stops here and returns the stations so far, without Start or End
		  // types.
		  if (R < 0) {  	    
			  return listStation; // 그런 R 구간은 있으면 안 된다.
		  }
		  // Zero radius means no curve: a straight line to IP2, and on the last vertex on to IP3
		  // as well.
		  if (R == 0) { // 옆길인 경우, 
			  GetStationsLine(listStation, PointInLine, IP2.GetPosition (), interval, 
					  stnDist, remainDist, PointInLine);
			  // The last IP point process means adding the last line between IP2 and IP3
			  if (i + 2 == count)
				  GetStationsLine(listStation, PointInLine, IP3.GetPosition(), interval, 
						  stnDist, remainDist, PointInLine); 
		  }
		  else { // It's a curve, 옵길이 아닌 경우.

			  double isLeft = CRoadMath.IsLeft
					  (IP1.GetPosition (), IP2.GetPosition (), IP3.GetPosition ());
			  // The sign of direction turns the offsets below by ±π/2 toward the side of the bend.
			  if (isLeft > 0) //  CCW - PI: Left 
				  direction = -1;
			  else if(isLeft < 0) // CW PI: right
				  direction = 1;
			  else  		  // isLeft = 0: linear
				  direction = 0;			  			  

			  // Central angle of circle curve, by 편각/사잇각
			  double IA = Math.abs(V_ip2ip3 - V_ip1ip2); 
			  // Azimuth difference folded to a turn angle of at most π. Example 350° and 10°: the
			  // difference is 340°, so 20° is used.
			  if (IA > Math.PI)        // Use the smaller angle
				  IA = 2*Math.PI-IA;
			  double CL = R * IA; // 일반곡선

			  // Clothoid properties 
			  double A1 = IP2.GetP1(); // Get an entry clothoid parameter
			  double L1 = IP2.GetL1(); // Get an entry clothoid length 
			  OutDouble X1 = new OutDouble ();
			  OutDouble Y1 = new OutDouble ();
			  ComputeDisplacement(L1, R, X1, Y1); // Compute the entry clothoid displacement		    

			  // Tangent angle, in radians, at the end of a clothoid of length L1 that meets radius
			  // R. Example L1 = 40, R = 200: 0.1.
			  double t1 = L1 / (2 * R); // Tangent angle
			  // dR1 is the shift of the circle away from the tangent. Xm1 is the distance along
			  // the tangent from BTC to the foot of the shifted centre.
			  double dR1 = Y1.getDouble() + R * Math.cos(t1) - R;
			  double Xm1 = X1.getDouble() - R * Math.sin(t1);

			  double A2 = IP2.GetP2 (); // Exit clothoid parameter
			  double L2 = IP2.GetL2 ();
			  OutDouble X2 = new OutDouble ();
			  OutDouble Y2 = new OutDouble ();
			  ComputeDisplacement(L2, R,  X2, Y2);

			  double t2 = L2 / (2 * R);
			  double dR2 = Y2.getDouble() + R * Math.cos(t2) - R;
			  double Xm2 = X2.getDouble() - R * Math.sin(t2);

			  // Tangent length of the shifted circle. This requires 0 < IA < π, since Z1 and Z2
			  // divide by sin and tan of IA.
			  double W1 = (R + dR1) * Math.tan(IA/2);
			  double d1 = (R + dR2) * Math.tan(IA/2);

			  // Z1 and Z2 correct for unequal shifts at entry and exit; both are 0 when dR1 equals
			  // dR2.
			  double Z1 = (dR2 - dR1) / Math.sin(IA);
			  double Z2 = (dR2 - dR1) / Math.tan(IA);

			  // Clothoid info
			  double D1 = W1 + Xm1 + Z1; // Distance between IP2 and BTC
			  double D2 = W1 + Xm2 - Z2; // Distance between IP2 and ETC   

			  // BTC lies D1 back from IP2 toward IP1, and ETC lies D2 from IP2 toward IP3.
			  CCoordinate BTC = CRoadMath.GetCoordinate(
					  IP2.GetPosition (),  V_ip2ip1, D1);
			  CCoordinate ETC = CRoadMath.GetCoordinate(
					  IP2.GetPosition (), V_ip2ip3, D2);

			  CCoordinate U = CRoadMath.GetCoordinate
					  (BTC, V_ip1ip2, X1.getDouble()); // Get the point U on the central clothide
			  // BC is the end of the entry clothoid: X1 along the tangent from BTC, then Y1 toward
			  // the bend side.
			  CCoordinate BC = CRoadMath.GetCoordinate(
					  U, direction * Math.PI / 2 + V_ip1ip2, Y1.getDouble()); 

			  CCoordinate V = CRoadMath.GetCoordinate(
					  ETC, V_ip3ip2, X2.getDouble()); 
			  CCoordinate EC = CRoadMath.GetCoordinate(
					  V, direction * Math.PI / 2 + V_ip3ip2, Y2.getDouble()); 
			  // Compute the geographical coordinate of points BTC, c1, BC 
			  CCoordinate T = CRoadMath.GetCoordinate(BTC, V_ip1ip2, Xm1);
			  // Center of circle : 원곡선 만들기 
			  CCoordinate CircleCenter = CRoadMath.GetCoordinate(
					  T, direction * Math.PI / 2 + V_ip1ip2, R + dR1); 

			  // Compute the length of line from start point to BTC
			  double lineLength = CRoadMath.GetDistance (IP1.GetPosition (), BTC);
			  double d2 = lineLength + L1 + CL + L2;

			  CCoordinate tmpline = new CCoordinate (); // 쓰레기통 역할 제2의 기능.

			  // Compute and store station informations on the line up to BTC
			  GetStationsLine(listStation, PointInLine, BTC, interval, 
					  stnDist, remainDist, tmpline, true); // Include tmpline 끝. 

			  double IP1IP2 = IP2.GetP1(); // clothoid
			  double IP2IP3 = IP2.GetP2(); 

			  // if there is an entry clothoid 시작, 끝, 
			  if (L1 > 0) { // 처음클로씨드가 만들어지는 경우
				  // Put the station info of the point BTC
				  CStationInfo stnBTC = new CStationInfo(
						  BTC, stnDist.getDouble(), V_ip1ip2,  Constants.StationType.BTC);
				  // BTC is stamped with the station reached at the end of the tangent.
				  listStation.add(stnBTC);

				  GetStationsClothoid_In(listStation, BTC, IP2.GetPosition (), 
						  interval, L1, A1, direction, stnDist ,
						  remainDist, PointInLine); 
			  }
			  else if (L1 == 0 && L2 != 0) // 이전경우에 외로운 끝나고, 넘어올 때, BTC포인트 만드는데, 
			  {
				  // Put the station info of the point BTC
				  CStationInfo stnBTC = new CStationInfo(
						  BTC, stnDist.getDouble(), V_ip1ip2,  Constants.StationType.BTC);
				  listStation.add(stnBTC);

				  GetStationsClothoid_In(listStation, BTC, IP2.GetPosition (),
						  interval, L1, A1, direction, stnDist , 
						  remainDist, PointInLine);
			  }   
			  
			  // Middle part (In Curve)-------------------------------
			  double ia = IA - t1 - t2; 
			  double cl = R * ia;// length of the circular arc between entry and exit

			  GetStationsCurve(listStation, BC, CircleCenter, interval, R, cl, direction, 
					  stnDist, remainDist, PointInLine); 
			  //---------------------------------------------------------------------------    

			  if (L2 > 0) // End clothoid
			  {
				  GetStationsClothoid_Out(listStation, ETC, IP2.GetPosition(),
						  interval, L2, A2, direction, stnDist, remainDist, PointInLine);  
				  // Put the place of ETC Point
				  CStationInfo stnETC = new CStationInfo ( 
						  ETC, stnDist.getDouble(), V_ip2ip3, Constants.StationType.ETC);
				  listStation.add(stnETC);	      
			  }
			  else if (L1 != 0 && L2 == 0) // 끝에만 외로운 경우도 동일 처리자가 필요.
			  {
				  GetStationsClothoid_Out(listStation, ETC, IP2.GetPosition(),
						  interval, L2, A2, direction, stnDist, remainDist, PointInLine);  
				  // Put the place of ETC Point
				  CStationInfo stnETC =  new CStationInfo (ETC, stnDist.getDouble(), 
						  V_ip2ip3, Constants.StationType.ETC);
				  listStation.add(stnETC);	 
			  }
			  
			  // The last vertex also emits the closing tangent from ETC to IP3. False leaves out
			  // IP3, which gets the End station below.
			  if (i + 2 == count) // Add the last line
				  GetStationsLine(listStation, ETC, IP3.GetPosition (), interval, 
						  stnDist, remainDist, PointInLine, false); // Exclude ip point       
		  } //else if R != 0
	  }  // for	 	   
 	 
	  int c = listStation.size(); // Number of stations computed so far
	  
	  // IP3 here is the last IP, from the final loop pass. The End station takes the last computed
	  // azimuth and the running station.
	  if (c > 0) // Mark the first station as the start and add the end station
	  {
		  CStationInfo sStn = listStation.get(0);  
		  sStn.SetStationType(Constants.StationType.Start);		   
		  
		  CStationInfo eStn = listStation.get(c - 1);	  
		  double azimuthEP = eStn.GetAzimuth(); //  The last azimuth of line strings
		  // Add the Station info for the last additional point
		  CStationInfo stnEP = new CStationInfo
				  (IP3.GetPosition (), stnDist.getDouble(), azimuthEP, Constants.StationType.End);
		  listStation.add(stnEP);
		  
	  }

	  return listStation;
  }

// Generate stations by following line strings and curves generated   
  public Vector<CStationInfo> ComputeStations(
		  CHorizontalAlignment InfPntData, // Horizontal information data
		  double startStn, // Start station value
		  double interval) // Interval value 
  {
	  Vector<CStationInfo> listStation = new Vector<CStationInfo>();

	  OutDouble remainDist = new OutDouble(0); // It is over past interval, remaining dist.
	  OutDouble stnDist = new OutDouble(startStn); // Station location
	
	  // startPnt is passed as the output point of each element call, so each element starts where
	  // the previous one ended.
	  CCoordinate startPnt = InfPntData.GetStartPoint().GetStartCoordinate(); // temporary point
	  
	  for (int i = 0; i < InfPntData.GetElements().size(); i++) {
		  
		  CRoadEntity ip = InfPntData.GetElements().get(i);		  		    
		  // Stations keep the start object they are given, so each element starts from its own copy.
		  CCoordinate elemStart = new CCoordinate(startPnt.GetN(), startPnt.GetE(), startPnt.GetZ());

		  // Get the length of the selected feature type 
		  double L = ip.GetLength(); 
		  // Get the azimuth in a start point of the selected feature type
		  double azimuth = ip.GetStartAzimuthRad();	
		  
		  if (ip instanceof CStraight) { // 직선. 직선은 무조건 저 시작과 끝점들을 지정해야 한다.
			  CStraight line =  (CStraight)ip;
			  // Line 
			  CCoordinate endPnt =  CRoadMath.GetCoordinate(startPnt, azimuth, 
					  ip.GetLength());	      	     
			  // Get sta. station and compute the station interval 	      
			  line.SetStartStation(stnDist.getDouble());
			  GetStationsLine(listStation, startPnt, endPnt, interval, 
					stnDist, remainDist, startPnt, line);

		  }
		  else if (ip instanceof CRoadArc) {
			  CRoadArc arc = (CRoadArc)ip;
			  // Curve (circle), 원곡선     
			  int direction = arc.GetDirection().getValue();
			  
			  double R = arc.GetRadius();
			  // Get a center point of circle
			  CCoordinate centerPnt = CRoadMath.GetCoordinate(startPnt, 
					  direction * Math.PI / 2 +  azimuth, R); 

			  GetStationsCurve(listStation, elemStart, centerPnt, interval, R, 
					  L, direction, stnDist, remainDist, startPnt, arc);
		  }
		  else if (ip instanceof CEntrySpiral)  { 
			  CEntrySpiral es =  (CEntrySpiral)ip;

			  int direction = es.GetDirection().getValue();
			  // Get radius, parameters of the entry spiral			
			  double R = es.GetEndRadius();	 
			  // Clothoid parameter from A² = R·L. Example L = 50, R = 200: A = 100.
			  double A = Math.sqrt(L * R);

			  // Only the direction from startPnt to tmpIP is used, as the tangent at the spiral
			  // start; the distance L does not matter.
			  CCoordinate tmpIP = CRoadMath.GetCoordinate(startPnt, 
					  azimuth, L);		

			  GetStationsClothoid_In(listStation, elemStart, tmpIP,
					  interval, L, A, direction, stnDist, remainDist, startPnt, es);
		  }
		  else if (ip instanceof CExitSpiral) {

			  CExitSpiral es =  (CExitSpiral)ip;		      

			  int direction = es.GetDirection().getValue();

			  // Get radius, parameters of the exit spiral  
			  double R = es.GetStartRadius();
			  double A = Math.sqrt(L * R);

			  // Get tangent directions at the start and end of the IP2
			  double t = L / (2 * R);	 
			  double V_ip2ETC = azimuth + direction * t;
			  double V_ETCip2 = V_ip2ETC + Math.PI;

			  GetStationsClothoid_Out(listStation, elemStart, V_ETCip2, V_ip2ETC, 
					  interval, L, A, direction, stnDist, remainDist, startPnt, es);
		  }     		    				        
	  }	 
	  return listStation;
  }

  /**
   * Entry clothoid from BTC toward IP2. pointInLine receives the clothoid end (BC).
   */
  public void GetStationsClothoid_In(
		  Vector<CStationInfo> listStation, 
		  CCoordinate BTC, // A start BTC a position, central clothoid
		  CCoordinate IP2, // An end position of central clothoid
		  double interval, // An interval value
		  double L1, // Clothoid length a starting point of central clothoid
		  double A1,   // 클로씨드 파라메터
		  int direction, // Direction of clothoid
		  OutDouble stnDist, // Start station position
		  OutDouble remainDist,
		  CCoordinate pointInLine) 
  {
	  // Without a spiral, the end point is still copied out but no extra end station is added.
	  CEntrySpiral entSpi = null;
	  GetStationsClothoid_In(listStation, BTC, IP2, interval, L1, A1, direction,
			  stnDist, remainDist, pointInLine, entSpi);
  }

public void GetStationsClothoid_In(
		  Vector<CStationInfo> listStation, 
		  CCoordinate BTC, // A start BTC a position, central clothoid
		  CCoordinate IP2, // An end position of central clothoid
		  double interval, // An interval value
		  double L1, // Clothoid length a starting point of central clothoid
		  double A1,   // 클로씨드 파라메터
		  int direction, // Direction of clothoid
		  OutDouble stnDist, // Start station position
		  OutDouble remainDist,
		  CCoordinate endPoint, // 여기가 BC지점.
		  CEntrySpiral entSpi) 
  {
	  double totalDist = L1;
	  double startStn = stnDist.getDouble();
	  double dist = remainDist.getDouble();
	  
	  // Compute the azimuth from the point BTC to CircleIP
	  double V_BTCip2 = CRoadMath.GetAzimuth (BTC, IP2); // 고정된 값이다.
	  
	  // Stations fall at startStn + dist, and dist starts at the overshoot carried in remainDist.
	  // A station exactly at dist = L1 is not produced by this loop.
	  while (dist < totalDist)
	   {
	      // Normalise to the unit clothoid (A = 1), where r·l = 1. Example A1 = 100, dist = 40: l
	      // = 0.4, r = 2.5, and the offsets scaled by A1 give X ≈ 39.97. A1 must be nonzero. At
	      // dist = 0, r becomes Infinity and the offsets come out 0, so the station lies on BTC.
	      double l = dist / A1;
	      double r = 1 / l;

	      // Compute displacement through around 5 places.
	      OutDouble x = new OutDouble(), y = new OutDouble(); 
	      ComputeDisplacement (l, r, x, y);
	      // Re-defines the values of X and Y according to the value A
	      double X = x.getDouble() * A1, Y = y.getDouble() * A1;
	      // Compute the geographic location of point T    

	      CCoordinate T = CRoadMath.GetCoordinate(BTC, V_BTCip2, X); // the point of T

	      CCoordinate U = CRoadMath.GetCoordinate(
	    		  T, direction * Math.PI / 2 + V_BTCip2, Y); // Get the point of U
	      // To obtain the azimuth 

	      double t = l / (2 * r); // Get the tangent point 
	      // t equals dist² / (2·A1²), the tangent angle turned since BTC; direction gives its
	      // sign.
	      double azimuth = V_BTCip2 + direction * t;  

	      //  Place the azimuth
	      CStationInfo stnInfo = new CStationInfo(U, 
	    		  startStn + dist, azimuth, Constants.StationType.In_Clo, BTC, IP2, L1, A1, startStn, direction);
	      listStation.add(stnInfo);
	      dist += interval;
	   } // while end
	
	  if (endPoint != null) // 마지막으로 BC 지점 좌표를 구해야 한다.
	  {		  
		 	double l = totalDist / A1; // Get parameter
		 	double r = 1 / l;

		    // Compute displacement through around 5 places.
		    OutDouble x = new OutDouble(), y = new OutDouble(); 
		    ComputeDisplacement (l, r, x, y);

		    // Re-defines the values of X and Y according to the value A
		    double X = x.getDouble() * A1, Y = y.getDouble() * A1;

		    // T and U are computed before endPoint is overwritten, in case a caller passes the same
		    // object as both BTC and endPoint.
		    CCoordinate T = CRoadMath.GetCoordinate(BTC, V_BTCip2, X); // the point of T
		    // A. 현재 BTC 좌표에 azimuth 방향으로 X 만큼 떨어진 곳의 좌표를 구하는 것이다. 

		    CCoordinate U = CRoadMath.GetCoordinate(
		    		T, direction * Math.PI / 2 + V_BTCip2, Y); // Get the point of U

		    // Copy ending point of clothoid
		    endPoint.SetE(U.GetE() ); 
		    endPoint.SetN(U.GetN());
		    endPoint.SetZ(U.GetZ());
		    
		    // Set movement info
			if (entSpi != null)
			{					 
				 double t = l / (2 * r); // Get the tangent point
				 double azimuth = V_BTCip2 + direction * t;
			
				 entSpi.SetStartStation(startStn);
				 entSpi.SetEndAzimuthRad(azimuth);
				// Add the nodal point for an additional entry spriral  		     
		         CStationInfo endSi = new CStationInfo(
		        		        U, startStn + totalDist, azimuth, Constants.StationType.In_Clo, BTC, IP2, L1, A1, startStn, direction);
		         listStation.add(endSi);		
			}   		 
	  }
	 stnDist.setDouble(startStn + totalDist);
	 // Overshoot past the clothoid end, handed to the next segment. Example L1 = 50, interval 20,
	 // remainDist 0: stations at 0, 20, 40; the loop exits at 60, so 10 is carried.
	 remainDist.setDouble(dist - totalDist);
}

/**
 * Exit clothoid traced from ETC back toward IP2. The ETC station itself is added by the caller,
 * not here.
 */
public void GetStationsClothoid_Out(
		  Vector<CStationInfo> listStation, 
		  CCoordinate ETC, // A start point. 원안에서는 마지막 포인트
		  CCoordinate IP2, // 앞에서 계산한 앞 IP로서, 최대의 R로서 이 부분에서는 끝이 되는 구간
		  double interval, 
		  double L2, // Length of the exit clothoid
		  double A2,  // 클로씨드 파라메터
		  int direction, 
		  OutDouble stnDist,   
		  OutDouble remainDist,		  
		  CCoordinate pointInLine)
{
	  double totalDist = L2;
	  double startStn = stnDist.getDouble();
	  double dist = remainDist.getDouble();
	 	
	  double V_ETCip2 = CRoadMath.GetAzimuth(ETC, IP2); // 최종 지점  ETC에서 IP2 계산 
	  double V_ip2ETC = CRoadMath.GetAzimuth(IP2, ETC); // IP2 에서 ETC	  

	  // Start is measured back from ETC, so points are placed from the exit end while stations
	  // still rise. Example L2 = 50, interval 20, remainDist 5: Start runs 45, 25, 5 for stations
	  // +5, +25, +45.
	  double Start = totalDist - dist;		   
	  // Compute stations around the second clothoid
	  while (Start > 0)
	   {                           		
	      double l = Start / A2;
	      double r = 1 / l;
	      
	      // Compute displacement through around 5 places.
	      OutDouble x = new OutDouble(), y = new OutDouble();     	      
	      ComputeDisplacement (l, r, x, y); 	      
	      // Re-defines the values of X and Y according to the value A
	      double X = x.getDouble() * A2, Y = y.getDouble() * A2;		      

	      // Compute the geographic location of point T, U    
	      CCoordinate T = CRoadMath.GetCoordinate(ETC, V_ETCip2, X);  	    	      
	      // The offset turns the opposite way to the entry case because this clothoid is traced
	      // backwards from ETC.
	      CCoordinate U = CRoadMath.GetCoordinate
	    		  (T, V_ETCip2 - direction * Math.PI / 2, Y);

	      // To obtain the azimuth   
	      double t = l / (2 * r);  
	      double azimuth = V_ip2ETC - direction * t;	      
	      if (azimuth < 0)
	    	  azimuth = azimuth + 2 * Math.PI;

	      //  Place the azimuth	 
	      CStationInfo stnInfo = new CStationInfo(U,
	    		  startStn + dist, azimuth, Constants.StationType.Out_Clo, ETC, IP2, L2, A2, Start, direction);
	      listStation.add(stnInfo);   		     

	      Start -= interval;
	      dist += interval;	      // For next rounds (remaining)
	   }
	     
	  // After this call pointInLine holds ETC, where the next tangent starts.
	  if (pointInLine != null)
	  {// Copy ETC to the point in line
	    	pointInLine.SetE(ETC.GetE()); 
	    	pointInLine.SetN(ETC.GetN()); 
	    	pointInLine.SetZ(ETC.GetZ());  		    	
	  }  

	  stnDist.setDouble(startStn + totalDist);
	  // Start ends at or below 0, so −Start is the overshoot past ETC. In the example above Start
	  // ends at −15, and the next station lies 15 past ETC.
	  remainDist.setDouble(-1 * Start ); // Be careful 	  
	}

/**
 * This form rebuilds ETC from the start point and adds the ETC station itself when endPoint is not
 * null.
 */
public void GetStationsClothoid_Out( // Exit spiral에서만 사용함. ETC값 추출용
		  Vector<CStationInfo> listStation,
		  CCoordinate SP, 		 
		  double V_ETCip2, 
		  double V_ip2ETC,
		  double interval,
		  double L2,
		  double A2,
		  int direction,
		  OutDouble stnDist,   
		  OutDouble remainDist,
		  CCoordinate endPoint,
		  CExitSpiral extSpi) 
{
	 double totalDist = L2;
	 double startStn = stnDist.getDouble();
	 double dist = remainDist.getDouble();		  	
	 
	 double Start = totalDist - dist;

	 double L = L2 / A2;
	 // Compute displacement through around 5 places.
	 OutDouble dx = new OutDouble(), dy = new OutDouble();
	 // R is the unit clothoid radius here; the loop reuses the variable for each station.
	 double R = 1/L;
	 ComputeDisplacement (L, R, dx, dy); 

	 double dX = dx.getDouble() * A2;
	 double dY = dy.getDouble() * A2;

	 // ETC is rebuilt from the spiral start SP using the full-length offsets, and stations are
	 // then traced back from it.
	 CCoordinate tmpT = CRoadMath.GetCoordinate(SP, V_ETCip2 +  direction * Math.PI / 2, dY);		  
	 CCoordinate ETC = CRoadMath.GetCoordinate(tmpT, V_ip2ETC, dX);		 

	  // Compute stations around the second clothoid
	 while (Start > 0)
	  {                           		
	     double l = Start / A2;
	     R = 1 / l;

	      // Compute displacement through around 5 places.
	      OutDouble x = new OutDouble(), y = new OutDouble();     	      
	      ComputeDisplacement (l, R, x, y); 	      
	      // Re-defines the values of X and Y according to the value A
	      double X = x.getDouble() * A2;
	      double Y = y.getDouble() * A2;		      

	      // Compute the geographic location of point T, U    
	      CCoordinate T = CRoadMath.GetCoordinate(ETC, V_ETCip2, X);  	    	      
	      CCoordinate U = CRoadMath.GetCoordinate(T, V_ETCip2 - direction * Math.PI / 2, Y);

	      // To obtain the azimuth   
	      double t = l / (2 * R);  
	      double azimuth = V_ip2ETC - direction * t;	      
	      if (azimuth < 0)
	    	  azimuth = azimuth + 2 * Math.PI;
	      //  Place the azimuth	 
	      CStationInfo stnInfo = new CStationInfo(U, startStn + dist, azimuth, 
	    		  Constants.StationType.Out_Clo, SP, SP, L2, A2, startStn, direction);
	      listStation.add(stnInfo);  

	      Start -= interval; dist += interval;  // For next rounds (remaining)
	   }
	 
	 if (endPoint != null)
 	 {// ending point를 복사하여 이 station들의 값을 넣어준다.
		 CStationInfo endSi = new CStationInfo(ETC, startStn + totalDist, V_ip2ETC, 
				 Constants.StationType.ETC, SP, SP, L2, A2, startStn, direction);
		 listStation.add(endSi);
		 
		endPoint.SetE(ETC.GetE() ); // setting a point to paste to other algorithm 	   
	    endPoint.SetN(ETC.GetN());
	    endPoint.SetZ(ETC.GetZ());
	    
		if (extSpi != null)
		{					     	    		     
		     extSpi.SetStartStation(startStn);
		     extSpi.SetEndAzimuthRad(V_ip2ETC);			    	
		}   		 
 	 }

	 stnDist.setDouble(startStn + totalDist);
	 remainDist.setDouble(-1 * Start ); // Be careful 
}
}
