package kr.co.belteza.SmartTopo.Modules;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;

public class LineStakeoutModules {
	
	/**
	 * 도면의 포인트 리스트를 간격(interval)을 적용하여 매개변수(returnPoints)에 리턴
	 * @param linePoints -> 원하는 간격을 유지 할 도면 포인트 리스트, Array
	 * @param interval -> 간격(DIST)
	 * @param returnPoints -> 리턴값
	 * @return Error check
	 */
	public boolean getSectionDivideList(ArrayList<Point3d> linePoints, double interval, ArrayList<Point3d> returnPoints) {
		try {
			
			// Results are appended to returnPoints, which is never cleared here. An empty list
			// throws here, and the method returns false.
			returnPoints.add(linePoints.get(0));
			// The interval is expected to be positive; the inner loop only advances when it is.
			double nextLength = interval;
			
			//각 포인트에 대한 반복 루프
			for(int i=0; i<linePoints.size()-1; i++) {
				Point3d startP = linePoints.get(i).clone();
				Point3d endP = linePoints.get(i+1).clone();
				double remainDist = startP.Get2dDistance(endP);
				Point3d nowPoint = startP.clone();
				
				double slope = Math.atan2(endP.y - startP.y, endP.x - startP.x);
				
				//간격 유지를 위한 반복
				while(remainDist > 0) {
					// An exact fit falls to the else branch and leaves nextLength at 0. The next
					// segment then emits its own start vertex.
					if(remainDist > nextLength) {
						// Step points are placed in plan only, with z set to 0; only the first and
						// last vertices keep their z.
						Point3d stepP = new Point3d(nowPoint.x + Math.cos(slope) * nextLength, nowPoint.y + Math.sin(slope) * nextLength, 0);
						returnPoints.add(stepP);
						nowPoint = stepP.clone();
						remainDist -= nextLength;
						nextLength = interval;
					} else {
						nextLength -= remainDist;
						// The -1 ends the loop. nextLength now holds the distance still owed to
						// the next segment.
						remainDist = -1;
					}
				}
				
				// The last vertex is added once, after the final segment. A single-point list
				// returns just that point.
				if(i == linePoints.size()-2) {
					returnPoints.add(linePoints.get(i+1));
				}
			}			
		} catch(Exception e) {
			e.printStackTrace(); return false;
		}
		
		return true;
	}

	/**
	 * 도면 획선에서 가장 가까운 좌표를 반환
	 * @param linePoints - 대상 선형의 포인트들
	 * @param center - 중심값
	 * @return Point3d
	 */
	public Point3d getShortestDistance(ArrayList<Point3d> linePoints, Point3d center) {
		// With fewer than two points no segment is tested, and a default Point3d is returned.
		Point3d target = new Point3d();

		// A value of -1 means no candidate has been taken yet.
		double targetDist = -1;
		
		for (int i = 0; i < linePoints.size() - 1; i++) {
			Point3d sp = linePoints.get(i).clone();
			Point3d ep = linePoints.get(i + 1).clone();

			Point3d max = new Point3d();
			Point3d min = new Point3d();

			setLineMinMax(sp, ep, min, max);
			
			double lineSlope = (ep.y - sp.y) / (ep.x - sp.x);
			double cLineSlope = -1 / lineSlope;
			
			Point3d crossP = new Point3d();
			
			// This is where the segment's line meets the perpendicular through center.
			double t = ((center.x - sp.x) * (ep.x - sp.x) + (center.y - sp.y) * (ep.y - sp.y))
							/ ((ep.x - sp.x) * (ep.x - sp.x) + (ep.y - sp.y) * (ep.y - sp.y));
			crossP.x = sp.x + t * (ep.x - sp.x);
			
			crossP.y = sp.y + t * (ep.y - sp.y);

			double ratioDist = sp.Get2dDistance(crossP) / sp.Get2dDistance(ep);
			// z is interpolated by the foot's distance ratio along the segment.
			crossP.z = sp.z + (ep.z - sp.z) * ratioDist;
			
			double dist = center.Get2dDistance(crossP);
			
			// The foot must lie inside or on the segment's x/y bounding box. Otherwise the
			// nearer endpoint competes instead, and ties go to ep.
			if (crossP.x <= max.x  && crossP.x >= min.x && crossP.y <= max.y && crossP.y >= min.y)  {
				if (targetDist == -1 || (targetDist >=0 && dist < targetDist) ) {
					target = crossP.clone();
					targetDist = dist;
				}
			} else {
				double spDist = sp.Get2dDistance(center);
				double epDist = ep.Get2dDistance(center);
				
				if (spDist < epDist) {
					if (targetDist > spDist || targetDist == -1) {
						target = sp.clone();
						targetDist = spDist;
					}
				} else {
					if (targetDist > epDist || targetDist == -1) {
						target = ep.clone();
						targetDist = epDist;
					}
				}
			}
		}
		
		return target;
	}
	
	/**
	 * SP, EP에 대하여 x, y좌표의 최대값 및 최소값을 입력받은 매개변수에 값을 적용
	 */
	public void setLineMinMax(Point3d sp, Point3d ep, Point3d min, Point3d max) {
		if (sp.x > ep.x) {
			max.x = sp.x;
			min.x = ep.x;
		} else {
			max.x = ep.x;
			min.x = sp.x;
		}
		
		if (sp.y > ep.y) {
			max.y = sp.y;
			min.y = ep.y;
		} else {
			max.y = ep.y;
			min.y = sp.y;
		}
	}
	
	/**
	 * 주어진 선형의 offset값을 더한 선형 좌표값을 반환
	 */
	public ArrayList<ArrayList<Point3d>> getOffsetLines(ArrayList<Point3d> linePoints, double offset) {
		ArrayList<ArrayList<Point3d>> offsetLines = new ArrayList<ArrayList<Point3d>>();
		ArrayList<Point3d> LoffsetLine = new ArrayList<Point3d>();
		ArrayList<Point3d> RoffsetLine = new ArrayList<Point3d>();
		
		for (int i = 0; i < linePoints.size() - 1; i++) {
			Point3d sp = linePoints.get(i).clone();
			Point3d ep = linePoints.get(i + 1).clone();

			// (cos, sin) of theta is the unit left normal. A segment along +x puts L at y+offset
			// and R at y-offset.
			double theta = Math.atan2(ep.x - sp.x, sp.y - ep.y);
			
			// Each segment adds its own two points per side, so inner vertices appear twice and
			// corners are not joined.
			RoffsetLine.add(new Point3d(sp.x - Math.cos(theta) * offset, sp.y - Math.sin(theta) * offset, sp.z));
			LoffsetLine.add(new Point3d(sp.x + Math.cos(theta) * offset, sp.y + Math.sin(theta) * offset, sp.z));
			RoffsetLine.add(new Point3d(ep.x - Math.cos(theta) * offset, ep.y - Math.sin(theta) * offset, ep.z));
			LoffsetLine.add(new Point3d(ep.x + Math.cos(theta) * offset, ep.y + Math.sin(theta) * offset, ep.z));
		}
		
		// Index 0 is the left line and index 1 the right. Fewer than two input points give two
		// empty lists.
		offsetLines.add(LoffsetLine);
		offsetLines.add(RoffsetLine);
		
		return offsetLines;
		
	}
}
