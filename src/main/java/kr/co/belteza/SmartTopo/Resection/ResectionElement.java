/*
 * Holds one point used in a resection: its known coordinate, observed polar coordinate, name and
 * index. It also holds horizontal, vertical and Z errors, an adjustment angle and a flag saying
 * whether the point is used. A new instance starts with an empty Point3d and PolarCoordinate,
 * index 0, use set to true, and errors and angle at 0.0. The getters return the stored object
 * references as they are.
 */
package kr.co.belteza.SmartTopo.Resection;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.SettingValue.PolarCoordinate;

public class ResectionElement {  

	private Point3d Coordinate;
	private double error_H, error_V , error_Z , adjustmentAngle;
	private PolarCoordinate PolarCoordinate;
	private String mBasePointName;
	private int index;
	/**
	 * Starts true, so a new point counts as used until setUse(false) is called.
	 */
	private boolean isUse;

	public ResectionElement() {
		super();
		Coordinate = new Point3d();
		PolarCoordinate = new PolarCoordinate();
		index = 0;
		isUse = true;

	} 

	public void setUse(boolean isUse){
		
	    this.isUse = isUse;	
	
	}
	
	
	public boolean getUse(){
		
		return this.isUse;
		
	}
	
	
	public Point3d getCoordinate() {
		return Coordinate;
	}
	public void setCoordinate(Point3d coordinate) {
		Coordinate = coordinate;
	}
	public double getError_H() {
		return error_H;
	}
	public void setError_H(double error_H) {
		this.error_H = error_H;
	}
	public double getError_V() {
		return error_V;
	}
	public void setError_V(double error_V) {
		this.error_V = error_V;
	}
	
	public double getAdjustmentAngle() {
		return adjustmentAngle;
	}
	public void setAdjustmentAngle(double angle) {
		this.adjustmentAngle = angle;
	}
	
	public String getPointName() {
		return mBasePointName;
	}
	public void setPointName(String PointName) {
		this.mBasePointName = PointName;
	}
	public PolarCoordinate getPolarCoordinate() {
		return PolarCoordinate;
	}
	/**
	 * Replaces the same field as setPolarCoordinate, so the observed and result polar values are
	 * not kept apart.
	 */
	public void setResultPolarCoordinate(PolarCoordinate polarCoordinate) {
		PolarCoordinate = polarCoordinate;
	}
	public void setPolarCoordinate(PolarCoordinate polarCoordinate) { 
		PolarCoordinate = polarCoordinate;
	}
	public double getError_Z() {
		return error_Z;
	}
	public void setError_Z(double error_Z) {
		this.error_Z = error_Z;
	}

	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	
}
