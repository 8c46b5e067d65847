/*
 * Describes a circular arc element of an alignment by its length, radius, start azimuth and turn
 * direction, and works out the angle the arc sweeps, in degrees, from its length and radius when
 * it is built.
 */
package Unmanaged;

import UserObject.Constants;

public class CRoadArc extends CRoadEntity
{
	public CRoadArc(double length, double radius, double startAzimuth_Rad, Constants.DirectionType direction)
	{
		_keyinMethod = "RadiusAndLength";
		_length = length;
		_radius = radius;
		// Going through the setter fills the degree copy of the start azimuth as well as the
		// radian one.
		SetStartAzimuthRad(startAzimuth_Rad);
		_direction = direction;
		// The angle is arc length over circumference times 360: radius 100 and length 157.08 give
		// about 90 degrees. SetRadius and SetLength do not recompute it, so it keeps this value
		// unless SetAngleDeg is called.
		_angle_deg = 360 * length / (2 * Math.PI * radius);
	}
    /// <summary>
    /// 走向
    /// </summary>
    private Constants.DirectionType _direction;

    /// <summary>
    /// 走向
    /// </summary>
	public Constants.DirectionType GetDirection()
	{
		return _direction;
	}
    
	public void SetDirection(Constants.DirectionType d)
	{
		_direction = d;
	}

    /// <summary>
    /// 转弯半径
    /// </summary>
    private double _radius;

    /// <summary>
    /// 转弯半径
    /// </summary>
	public double GetRadius()
	{
		return _radius;
	}
    
	public void SetRadius(double radius)
	{
		_radius = radius;
	}
    /// <summary>
    /// 圆弧角度
    /// </summary>
    private double _angle_deg;
    /// <summary>
    /// 圆弧角度
    /// </summary>
	public double GetAngleDeg()
	{
		return _angle_deg;
	}
    
	public void SetAngleDeg(double angle)
	{
		_angle_deg = angle;
	}
}
