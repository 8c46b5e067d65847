/*
 * Keeps an ordered list of road entities with a running station total: each AddElement adds the
 * entity's length, stamps the entity's end station, and moves the alignment's end station to
 * match.
 */
package Unmanaged;

import UserObject.Constants;

import java.util.Vector;

public class CHorizontalAlignment 
{
	private Constants.CSpiralDefnType _spiralType; 
	private double _startStation;
	private double _endStation;
	private CStartPoint _startPnt;
	private Vector<CRoadEntity> _elements;

	private double _stationDist;

	/**
	 * Defaults to clothoid spirals and start station 0; _endStation stays 0.0 until the first
	 * AddElement.
	 */
	public CHorizontalAlignment() 
	{
		_spiralType = Constants.CSpiralDefnType.Clothoid;
		_startStation = 0.0;
		_startPnt = new CStartPoint();
		_elements = new Vector<CRoadEntity>();
		_stationDist = 0.0;
	}
	
	public CHorizontalAlignment(Constants.CSpiralDefnType spiralType, double startStation, CStartPoint startPoint) 
	{
		_spiralType = spiralType;
		_startStation = startStation;
		_startPnt = startPoint;
		_elements = new Vector<CRoadEntity>();

		_stationDist = 0.0;

	}

	/**
	 * Example: start station 100 and lengths 50 then 30 give end stations 150 and 180. A later
	 * SetStartStation does not restamp entities already added.
	 */
	public void AddElement(CRoadEntity ent)
	{
		_stationDist += ent.GetLength();
		ent.SetEndStation(_startStation + _stationDist);
		this._elements.add(ent);

		_endStation = _startStation + _stationDist;
	}

	public Vector<CRoadEntity> GetElements()
	{
		return _elements;
	}


	public Constants.CSpiralDefnType GetSpiralDefnType()
	{
		return _spiralType;
	}
	public void SetSpiralDefnType(Constants.CSpiralDefnType spiralType)
	{
        _spiralType = spiralType;
	}

	public double GetStartStation()
	{
		return _startStation;
	}
	public void SetStartStation( double startStn )
	{
		_startStation = startStn;
	}

	public double GetEndStation()
	{
		return _endStation;
	}
	public void SetEndStation(double endStn)
	{
		_endStation = endStn;
	}

	public CStartPoint GetStartPoint()
	{
		return _startPnt;
	}
	public void SetStartPoint(CStartPoint startPnt)
	{
		_startPnt = startPnt;
	}
}
