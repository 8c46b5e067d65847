package Managed;

import Unmanaged.CClothoid;
import Unmanaged.CCoordinate;
import Unmanaged.CCubicalParabola;
import Unmanaged.CEntrySpiral;
import Unmanaged.CExitSpiral;
import Unmanaged.CHorizontalAlignment;
import Unmanaged.CIntersectionPoint;
import Unmanaged.CRoadArc;
import Unmanaged.CStartPoint;
import Unmanaged.CStationInfo;
import Unmanaged.CStraight;

import UserObject.Constants;

import java.util.ArrayList;
import java.util.Vector;

/**  @brief       This class contains set of functions to compute horizontal alignment */
public class GeoRoadLib 
{		
	/** ***************************************************************
    * <b>Description: Convert managed HorizontalAlignment to native CHorizontalAlignment.</b><br>
    * <param name="InfPntData">Input managed HorizontalAlignment object.</param><br>
    * <returns>The native CHorizontalAlignment value.</returns><br>
    ****************************************************************/
	CHorizontalAlignment ConvertHorizontalAlignment(HorizontalAlignment InfPntData)
	{
		// Builds the native start point and station range first. Elements are then appended in
		// list order, which is the order the native alignment receives them.
		double ss = InfPntData.StartPnt.StartStation;
		Coordinate c = InfPntData.StartPnt.StartCoordinate;
		CCoordinate sp = new CCoordinate(c.N, c.E, c.Z);
		CStartPoint startPnt = new CStartPoint(ss, sp);
		Constants.CSpiralDefnType type = InfPntData.SpiralType;
		double startStn = InfPntData.StartStation;
		double endStn = InfPntData.EndStation;
		CHorizontalAlignment ha = new CHorizontalAlignment(type, startStn, startPnt);
		// EndStation is copied as stored. For alignments built through AddElement it equals
		// StartStation plus the sum of the element lengths.
		ha.SetEndStation(endStn);
		
		ArrayList<RoadEntity> elements = InfPntData.GetElements();
        for (int i = 0; i < elements.size(); i++)
        {
            // An element of any other RoadEntity type matches no branch and is passed over without
            // error.
            RoadEntity ent = elements.get(i);
            //1.straight element.
            if (ent instanceof Straight)
            {
                Straight straight = (Straight)ent;
                // Only the start azimuth and length cross over. A straight's end azimuth is not
                // sent to the native side.
                CStraight s = new CStraight(straight.GetStartAzimuth_Rad(), straight.Length);
                ha.AddElement(s);
            }
            //2.road arc element.
            else if (ent instanceof RoadArc)
            {
                RoadArc arc = (RoadArc)ent;
                CRoadArc a = new CRoadArc(arc.Length, arc.Radius, arc.GetStartAzimuth_Rad(), arc.Direction);
                ha.AddElement(a);
            }
            //3.Entry sprial element.
            else if (ent instanceof EntrySpiral)
            {
                EntrySpiral es = (EntrySpiral)ent;
                CEntrySpiral e = new CEntrySpiral(es.Length, es.EndRadius, es.GetStartAzimuth_Rad(), es.Direction);
                ha.AddElement(e);
            }
            //4.exit sprial element.
            else if (ent instanceof ExitSpiral)
            {
                ExitSpiral es = (ExitSpiral)ent;
                CExitSpiral e = new CExitSpiral(es.Length, es.StartRadius, es.GetStartAzimuth_Rad(), es.Direction);
                ha.AddElement(e);
            }	
        }
        return ha;
	}
	
	/** ***************************************************************
    * <b>Description: Compute horizontal alignment by given inputs using a cubical parabola.</b><br>
    * <param name="ipList">Input intersection points.</param><br>
    * <param name="startStn">Start station.</param><br>
    * <param name="stnInterval">Station interval.</param><br>
    * <param name="type">Spiral definition type.</param><br>
    * <param name="PRABOLA_TYPE">1:Inverse defined oubical prabola; 2:general defined cubical prabola.</param><br>
    * <param name="cantOption">1:Road cant option; 2:Track cant option.</param><br>
    * <returns>An ArrayList of StationInfo value.</returns><br>
    ****************************************************************/
	public ArrayList<StationInfo> ComputeHorizontalAlignment(ArrayList<IntersectionPoint> ipList, double startStn, 
    		double stnInterval, SpiralDefnType type, int cantOption, int PRABOLA_TYPE)
    {		
		// Always computes with CCubicalParabola, passing cantOption and PRABOLA_TYPE through
		// unchanged.
		ArrayList<StationInfo> s = new ArrayList<StationInfo>();
		int n = ipList.size();
		//Prepare Native IntersectionPoint stations;
		Vector<CIntersectionPoint> stations = new Vector<CIntersectionPoint>();
		// Points keep list order. Each Position must be non-null because its fields are read
		// directly.
		for(IntersectionPoint ip: ipList)
		{
			Coordinate c = ip.Position;
			CCoordinate position = new CCoordinate(c.N, c.E, c.Z);
			CIntersectionPoint p = new CIntersectionPoint(ip.R, ip.P1, ip.P2, ip.CL, ip.L1, ip.L2, position);
			stations.add(p);
		}
		
		//Compute horizontal alignment.
		Vector<CStationInfo> listStation = new Vector<CStationInfo>();
		
		CCubicalParabola ccp = new CCubicalParabola();
		// Native results go into a Vector first, then each one is wrapped as a managed StationInfo
		// in the same order.
		listStation.addAll(ccp.ComputeStations(stations, startStn, stnInterval, cantOption, PRABOLA_TYPE));
		
		//Prepare return value.
		for(int i = 0;i<listStation.size();i++)
		{
			CStationInfo csi = listStation.get(i);
			StationInfo si = new StationInfo(csi);
			s.add(si);
		}
		
		return s;
    }
	
	/** ***************************************************************
    * <b>Description: Compute horizontal alignment by given inputs.</b><br>
    * <param name="ipList">Input intersection points.</param><br>
    * <param name="startStn">Start station.</param><br>
    * <param name="stnInterval">Station interval.</param><br>
    * <param name="type">Spiral definition type.</param><br>
    * <param name="cantOption">1:Road cant option; 2:Track cant option.</param><br>
    * <returns>An ArrayList of StationInfo value.</returns><br>
    ****************************************************************/
	public ArrayList<StationInfo> ComputeHorizontalAlignment(ArrayList<IntersectionPoint> ipList, double startStn, 
    		double stnInterval, SpiralDefnType type, int cantOption)
    {		
		ArrayList<StationInfo> s = new ArrayList<StationInfo>();
		int n = ipList.size();
		//Prepare Native IntersectionPoint stations;
		Vector<CIntersectionPoint> stations = new Vector<CIntersectionPoint>();
		for(IntersectionPoint ip: ipList)
		{
			Coordinate c = ip.Position;
			CCoordinate position = new CCoordinate(c.N, c.E, c.Z);
			CIntersectionPoint p = new CIntersectionPoint(ip.R, ip.P1, ip.P2, ip.CL, ip.L1, ip.L2, position);
			stations.add(p);
		}
		
		//Compute horizontal alignment.
		Vector<CStationInfo> listStation = new Vector<CStationInfo>();
		
		// Lemniscate and any other value fall to default. That leaves listStation empty, so an
		// empty list is returned.
		switch(type)
		{
		case Clothoid:
		{
			CClothoid clo = new CClothoid();
			// The clothoid call takes no cant option. Only the cubic parabola branch uses
			// cantOption.
			listStation.addAll(clo.ComputeStations(stations, startStn, stnInterval));
			break;
		}
		case CubicParabola:
		{
			CCubicalParabola ccp = new CCubicalParabola();
			listStation.addAll(ccp.ComputeStations(stations, startStn, stnInterval, cantOption));
			break;
		}
		default:
			break;
		}
		
		//Prepare return value.
		for(int i = 0;i<listStation.size();i++)
		{
			CStationInfo csi = listStation.get(i);
			StationInfo si = new StationInfo(csi);
			s.add(si);
		}
		
		return s;
    }
	
	/** ***************************************************************
    * <b>Description: Compute horizontal alignment.</b><br>
    * <param name="InfPntData">Input managed HorizontalAlignment object.</param><br>
    * <param name="startStn">Start station.</param><br>
    * <param name="interval">Station interval.</param><br>
    * <returns>An ArrayList of StationInfo value.</returns><br>
    ****************************************************************/
	public ArrayList<StationInfo> ComputeHorizontalAlignment(HorizontalAlignment InfPntData, double startStn, 
    		double interval)
    {		
		ArrayList<StationInfo> s = new ArrayList<StationInfo>();
		
		//Convert managed HorizontalAlignment to native CHorizontalAlignment
		CHorizontalAlignment hrzAlign = ConvertHorizontalAlignment(InfPntData);
				
		//Call native function.
		Vector<CStationInfo> listStation = new Vector<CStationInfo>();
		CClothoid clo = new CClothoid();
		listStation.addAll(clo.ComputeStations(hrzAlign, startStn, interval));
		
		//Prepare return value.
		for(int i = 0;i<listStation.size();i++)
		{
			CStationInfo csi = listStation.get(i);
			StationInfo si = new StationInfo(csi);
			s.add(si);
		}
		
		return s;
    }
	
	/**
	 * Spiral choices for the intersection-point overloads. This is a separate type from
	 * Constants.CSpiralDefnType, which HorizontalAlignment stores.
	 */
	public enum SpiralDefnType
    {
		Clothoid, 
		CubicParabola,
		Lemniscate
    }
}
