package Managed;

import Unmanaged.CRoadMath;

import java.util.List;

/**  @brief       This class contains set of functions to add super elevation */
public class SuperElevation 
{
	public int _refIndex = 0;
	public int _startIndex = 0;
	public boolean _check = false;
	public SuperElevation(){}
	
	
	/** ***************************************************************
    * <b>Description: Add super elevation to horizontal alignment.</b><br>
    * <param name="stnInfoList">StationInfo ArrayList value</param><br>
    * <param name="sedList">SuperElevationData ArrayList value</param><br>
    ****************************************************************/ 
	public Boolean AddSuperElevation2(List<StationInfo> stnInfoList, List<SuperElevationData> sedList)
	{
		// Stepwise super elevation: each station uses the latest entry it has reached. An empty
		// sedList changes nothing and still returns true. Stations before the first entry are
		// skipped.
		int count = sedList.size();
		if(count > 0)
		{
			int i = 0;
			SuperElevationData sed = sedList.get(0);
			for(StationInfo si : stnInfoList)
			{
				if(si.Station < sed.StationDistance)continue;
				if(sedList.size() > i + 1)
				{
					SuperElevationData tmpSed = sedList.get(i+1);
					// Both lists must be sorted, and the index moves forward at most one entry per
					// station. Example: stations 0, 10 and 20 with entries at 0, 5 and 8 give
					// station 10 the entry at 5.
					if(si.Station >= tmpSed.StationDistance)
					{
						sed = tmpSed;
						i++;
					}	
				}
				
				//Get road right line position
				Coordinate right = CRoadMath.GetCoordinate(si.Position, si.Azimuth + Math.PI/2, sed.RightWidth);
				right.Z += sed.RightWidth * sed.RightSlopeRate;
				si.RoadRightLinePosition = right;
				
				//Get road left line position
                Coordinate left = CRoadMath.GetCoordinate(si.Position, si.Azimuth - Math.PI/2, sed.LeftWidth);
                left.Z += sed.LeftWidth * sed.LeftSlopeRate;
                si.RoadLeftLinePosition = left;
                
                // The same SuperElevationData object is shared by every station in its range.
                si.SuperElevationInfo = sed;
			}
		}
		
		
		return true;
	}
	
	/**
	 * Linearly interpolates slope rates between the entries at _refIndex and _refIndex + 1, from
	 * station _startIndex on. Where it stops at a station past that pair, the fields name the next
	 * pair and that station, and _check is set when there is a next pair. With fewer than two
	 * entries, every station is handed to the closing loop.
	 */
	public boolean AddSuperElevation(List<StationInfo> stnInfoList, List<SuperElevationData> sedList)
	{
		int refIndex = _refIndex;
		int startIndex = _startIndex;
		_check = false;
		if(sedList.size() >= 2)
		{
			SuperElevationData sed1 = sedList.get(refIndex);
			SuperElevationData sed2 = sedList.get(refIndex + 1);
			StationInfo si1, si2;
			double x1 = sed1.StationDistance;
			double x2 = sed2.StationDistance;
			double y1Left = sed1.LeftSlopeRate;
			double y2Left = sed2.LeftSlopeRate;
			double y1Right = sed1.RightSlopeRate;
			double y2Right = sed2.RightSlopeRate;
			// Rate change per station unit. Example: 0.02 at 100 and 0.06 at 200 give 0.0004, so
			// station 150 gets 0.04. Equal stations divide by zero.
			double mLeft = (y2Left - y1Left) / (x2 - x1);
			double mRight =  (y2Right - y1Right) / (x2 - x1);
			for(int i = startIndex; i < stnInfoList.size(); i++)
			{
				si1 = stnInfoList.get(i);
				if(i + 1 >= stnInfoList.size())
				{
					si2 = stnInfoList.get(Math.max(i - 1, 0));
				}
				else
				{
					si2 = stnInfoList.get(i + 1);	
				}
				
				double stnDist = si1.Station;
				// Stations must be ascending. The first station outside [x1, x2] ends the loop,
				// including one that lies before x1.
				if(x1 <= stnDist && stnDist < x2)
				{
					double tmpDist = stnDist - sed1.StationDistance;
					double diffSlopeRateLeft = tmpDist * mLeft;
					double stnSlopeRateLeft = y1Left + diffSlopeRateLeft;
					Coordinate left = CRoadMath.GetCoordinate(si1.Position, si1.Azimuth - Math.PI / 2, sed1.LeftWidth);
					//Add left elevation
					left.Z += sed1.LeftWidth * stnSlopeRateLeft;
					si1.RoadLeftLinePosition = left;
					
					double diffSlopeRateRight = tmpDist * mRight;
					double stnSlopeRateRight = y1Right + diffSlopeRateRight;
					Coordinate right = CRoadMath.GetCoordinate(si1.Position, si1.Azimuth + Math.PI / 2, sed1.RightWidth);
					//Add right elevation
					right.Z += sed1.RightWidth * stnSlopeRateRight;
					si1.RoadRightLinePosition = right;
					
					si1.SuperElevationInfo = new SuperElevationData(stnDist, stnSlopeRateLeft, stnSlopeRateRight, sed1.LeftWidth, sed1.RightWidth);
					startIndex = i + 1;
				}
				else if(stnDist == x2)
				{
					Coordinate left = CRoadMath.GetCoordinate(si1.Position, si1.Azimuth - Math.PI / 2, sed2.LeftWidth);
					//Add left elevation
					left.Z += sed2.LeftWidth * sed2.LeftSlopeRate;
					si1.RoadLeftLinePosition = left;
					
					//Get right line position
					Coordinate right = CRoadMath.GetCoordinate(si1.Position, si1.Azimuth + Math.PI / 2, sed2.RightWidth);
					//Add right elevation
					right.Z += sed2.RightWidth * sed2.RightSlopeRate;
					si1.RoadRightLinePosition = right;
					
					si1.SuperElevationInfo = new SuperElevationData(stnDist, sed2.LeftSlopeRate, sed2.RightSlopeRate, sed2.LeftWidth, sed2.RightWidth);
					startIndex = i + 1;
				}
				else
				{
					startIndex = i;
					refIndex++;
					_startIndex = startIndex;
					_refIndex = refIndex;
					_check = refIndex + 1 < sedList.size();
					break;
				}
			}
		}
		
		// From where the loop stopped, the left line is set to the centre position. The right line
		// keeps its previous value.
		for(int i = startIndex; i < stnInfoList.size(); i++)
		{
			StationInfo si = stnInfoList.get(i);
			si.RoadLeftLinePosition = si.Position;
		}
		
		return true;
	}
	
	// Computes the offset of a road outer line from the line c1-c2; the results are not returned.
	private void GetRoadOuterLineXYCoord(Coordinate c1, Coordinate c2, double slopeRate, double roadWidth, double x, double y, double dZ, Boolean sign)
	{
		double y_x, x_y;
		// slopeRate is a percentage here; 2 gives atan(0.02). l and d split roadWidth into
		// horizontal and vertical parts.
		double ang = Math.atan(slopeRate / 100);
		double l = roadWidth * Math.cos(ang);
		double d = roadWidth * Math.sin(ang);
		double x1 = c1.N;
		double y1 = c1.E;
		double x2 = c2.N;
		double y2 = c2.E;
		if(x1 == x2)
		{
			x_y = x1 + l;
		}
		else
		{
			if(y1 == y2)
			{
				y_x = y1 + l;
			}
			else
			{
				double a = (y2 - y1) / (x2 - x1);
				double b = -1;
				double c = 0 - a * x2 - b * y2;
				
				double e = y1 + x1 / a;
				if(sign == false)
				{
					if(a < 0)l *= -1;
				}
				else
				{
					if(a > 0)l *= -1;
				}
				
				x_y = -1 * (-1 * l * Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)) - b * e - c)/(a - b/a)/a + e;
				
			}
		}
	}
}
