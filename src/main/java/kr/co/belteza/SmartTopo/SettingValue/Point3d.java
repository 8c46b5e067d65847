/*
 * Serializable 3D point with x, y and z doubles. Its arithmetic methods (add, subtract, multiply,
 * divide, ToVector) each build a new Point3d or Vector3d and leave the operands untouched. It also
 * gives 3D and plan distances, a shoelace polygon area that ignores z, a delimited text form and a
 * clockwise azimuth in degrees toward another point.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import java.io.Serializable;
import java.util.ArrayList;

public class Point3d implements Serializable {

	/**
	 * Fixed so that serialized points, such as those written by CalibrationPointInfo's parcel
	 * code, stay readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 4067115548603048254L;
	public double x;
    public double y;
    public double z;

    public Point3d() {
    	x = 0.0;
    	y = 0.0;
    	z = 0.0;
    }

    public Point3d(double x, double y, double z) {
    	this.x = x;
    	this.y = y;
    	this.z = z;
    }
    
    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }
    public double getZ() {
        return z;
    }
   
    
    public void setX(double xx) {
    	x = xx;
    }
    
    public void setY(double yy) {
    	y = yy;
    }
    
    public void setZ(double zz) {
    	z = zz;
    }
    
    public Point3d add(Point3d b) {
    	return new Point3d(this.x + b.x, this.y + b.y, this.z + b.z);
    }
    
    public Point3d multiply(double a) {
    	return new Point3d(this.x * a, this.y * a, this.z * a);
    }
    
    public Point3d divide(double a) {
    	// Dividing by zero gives an all-NaN point instead of infinities, so callers can test the
    	// result with Double.isNaN.
    	if(a != 0)
    		return new Point3d(this.x / a, this.y / a, this.z / a);
    	else
    		return new Point3d(Double.NaN, Double.NaN, Double.NaN);
    }
    
    public Point3d subtract(Point3d b) {
    	return new Point3d(this.x - b.x, this.y - b.y, this.z - b.z);
    }
    
    /**
     * Compares the three coordinates with ==, so 0.0 and -0.0 count as equal, while NaN equals
     * nothing, not even itself. A null argument returns false.
     */
    public boolean equals(Point3d other) {
        boolean result = false;
       
        if (other instanceof Point3d) {
            Point3d that = (Point3d) other;
            if (this.getX() == that.getX() && this.getY() == that.getY() && this.getZ() == that.getZ()) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
    
    public double GetDistance(Point3d p1)
    {
    	return Math.sqrt((this.x - p1.x) * (this.x - p1.x) + (this.y - p1.y) * (this.y - p1.y) + (this.z - p1.z) * (this.z - p1.z));    	
    }
    
    public double Get2dDistance(Point3d p1)
    {
    	return Math.sqrt((this.x - p1.x) * (this.x - p1.x) + (this.y - p1.y) * (this.y - p1.y));    	
    }
    
    @Override
    public Point3d clone()
    {
    	try {
    		Point3d p = new Point3d();
    		p.x=this.x;
    		p.y=this.y;
    		p.z=this.z;
    		return p;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }
    
    public Vector3d ToVector(Point3d p2){
		Vector3d v3d = new Vector3d(p2.x-this.x,p2.y-this.y,p2.z-this.z);
		return v3d;
	}
    
    
/**
 * Applies the shoelace formula on x and y only, wrapping the last vertex back to the first. For
 * the square (0,0),(2,0),(2,2),(0,2) the terms 0+4+4+0 are each halved and sum to 4. The absolute
 * value makes vertex order irrelevant. Fewer than three points, or any exception, returns -1.
 */
public static double GetArea(ArrayList<Point3d> polygon) { // lets suppose z =0
	    	
	    	double area = 0;
	    	
	     if(polygon.size() < 3)
	         return -1;
	     try {
		     for (int i = 0; i < polygon.size(); i++) {
		         if (i == polygon.size() - 1) {
		        	 Point3d p1 = polygon.get(i).clone();
		        	 Point3d p2 = polygon.get(0).clone();
		        	 p1.z=0;
		        	 p2.z=0;
		        	 area = area + (p1.x * p2.y - p2.x * p1.y) / 2;
		            } else {
		            	Point3d p1 = polygon.get(i).clone();
		            	Point3d p2 = polygon.get(i + 1).clone();
		                p1.z=0;
		           	 	p2.z=0;
		                area = area + (p1.x * p2.y - p2.x * p1.y) / 2;
		            }
		     }
	     }
	     catch(Exception e){
	    	 return -1;
	     }
	     return Math.abs(area);
	    }

	public String ToString(String delimeter) {
		return Double.toString(x) + delimeter + Double.toString(y) + delimeter + Double.toString(z)  ;
	}   
	
	   // 기준점에 대한 azimuth 확인 함수
	public double getAzimuth(Point3d p)
	{
		 Point2d center = new Point2d(0,0);
   		 Point2d target = new Point2d(p.x - this.x, p.y - this.y);

   		 // acos of |dy| over the plan distance gives the angle to the y axis, from 0 to 90
   		 // degrees. The quadrant tests below unfold it clockwise from +y: an offset of (1, -1)
   		 // turns the base 45 into 135, and (-1, -1) turns it into 225.
   		 double azimuth = Math.acos(Math.abs(target.y) / target.GetDistance(center)); // 0~90 degree
   		 azimuth = (azimuth * 180) / Math.PI;

   		 // 1사분면
   		 if (target.x >= 0 && target.y >= 0)
   		 {

   		 }
   		 // 2사분면
   		 else if (target.x >= 0 && target.y < 0)
   		 {
   			azimuth = 180 - azimuth;
   		 }
   		 // 3사분면
   		 else if (target.x < 0 && target.y < 0)
   		 {
			  azimuth = 180 + azimuth;
   		 }
   		 // 4사분면
   		 else if (target.x < 0 && target.y >= 0)
   		 {
   			 azimuth = 360 - azimuth;
   		 }
   		 return azimuth;
	}
}
