/*
 * Holds an entry spiral. The constructor records the length, stores the radius as the end radius,
 * sets the start azimuth in radians and the turning direction, and sets the key-in method to
 * RadiusAndLength. The start radius stays 0.0 until SetStartRadius is called.
 */
package Unmanaged;

import UserObject.Constants;

public class CEntrySpiral extends CRoadEntity 
{
	double _startRadius;
	double _endRadius;
	Constants.DirectionType _direction;

	public CEntrySpiral(double length, double radius, double startAzimuth_Rad, Constants.DirectionType direction)
	{
		_keyinMethod = "RadiusAndLength";
		_length = length;
		_endRadius = radius;
		SetStartAzimuthRad(startAzimuth_Rad);
		_direction = direction;
	}

	public Constants.DirectionType GetDirection()
	{
		return _direction;
	}
	public void SetDirection(Constants.DirectionType direction)
	{
		_direction = direction;
	}

	public double GetStartRadius()
	{
		return _startRadius;
	}
	public void SetStartRadius(double startRadius)
	{
		_startRadius = startRadius;
	}

	public double GetEndRadius()
	{
		return _endRadius;
	}
	public void SetEndRadius(double endRadius)
	{
		_endRadius = endRadius;
	}
}
