/*
 * Holds a horizontal angle, a vertical angle and a distance, and turns such a polar reading into a
 * Cartesian point, which can be offset from a station point.
 */
package kr.co.belteza.SmartTopo.SettingValue;

public class PolarCoordinate {
	double verticalAngle;
	double HorizontalAngle;
	double distance;
	public double getVerticalAngle() {
		return verticalAngle;
	}
	public void setVerticalAngle(double verticalAngle) {
		this.verticalAngle = verticalAngle;
	}
	public double getHorizontalAngle() {
		return HorizontalAngle;
	}
	public void setHorizontalAngle(double horizontalAngle) {
		HorizontalAngle = horizontalAngle;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	/**
	 * Angles are taken in radians: the horizontal one from the x axis, the vertical one as
	 * elevation. For example, h=0, v=0, r=10 gives (10, 0, 0). It reads the argument's values, not
	 * this object's fields.
	 */
	public Point3d ConvertFromPolarToCartesian(PolarCoordinate element)
    { 	
		Point3d coordinate = new Point3d();		
		double h= element.getHorizontalAngle();
		double v= element.getVerticalAngle();
		double r= element.getDistance();

		coordinate.x = Math.cos(h) * r * Math.cos(v);
		coordinate.y = Math.sin(h) * r * Math.cos(v);
		coordinate.z = Math.sin(v) * r;
		return coordinate;
    }
	
	public Point3d CoordinateCalculation(Point3d I,PolarCoordinate prism)
	{
		Point3d newPoint=new Point3d();		
		newPoint=ConvertFromPolarToCartesian(prism);

		newPoint.x=newPoint.x+I.x;
		newPoint.y=newPoint.y+I.y;
		newPoint.z=newPoint.z+I.z;
		
		return newPoint; 
	}
}
