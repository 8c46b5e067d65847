/*
 * Holds one calibration pair: a point's GNSS name, code and coordinates next to its grid name,
 * code and coordinates, plus a method string, and passes it between Android components as a
 * Parcelable. The strings go into the parcel directly, while the two Point3d values go through
 * writeSerializable, so readFromParcel must read the same seven fields in the same order that
 * writeToParcel writes them.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import android.os.Parcel;
import android.os.Parcelable;

public class CalibrationPointInfo implements Parcelable{
	public String GNSSName;
	public String GRIDName;
	public Point3d GNSSPoint;
	public Point3d GRIDPoint;
	public String Method;
	public String GNSSCode;
	public String GRIDCode;

	public CalibrationPointInfo()
	{
		GNSSName="";
		GRIDName="";
		Method="";
		GNSSCode = "";
		GRIDCode = "";
		GNSSPoint = new Point3d();
		GRIDPoint = new Point3d();
	}

	/**
	 * Takes the grid arguments before the GNSS ones. Both points are cloned, so later edits to the
	 * caller's objects do not change this pair.
	 */
	public  CalibrationPointInfo(String grid, String gridCode, Point3d gridpoint, String gnss, String gnssCode, Point3d gnsspoint, String method)
	{
		this.GNSSName=gnss;
		this.GNSSCode= gnssCode;
		this.GRIDName=grid;
		this.GRIDCode=gridCode;
		this.Method=method;
		this.GNSSPoint=gnsspoint.clone();
		this.GRIDPoint=gridpoint.clone();
	}

	public  CalibrationPointInfo(String grid, String gridCode, String gnss, String gnssCode, String method)
	{
		this.GNSSName=gnss;
		this.GNSSCode= gnssCode;
		this.GRIDName=grid;
		this.GRIDCode=gridCode;
		this.Method=method;
		this.GNSSPoint=new Point3d();
		this.GRIDPoint=new Point3d();
	}
	
	public String getGnssName(){
		return GNSSName;
	}
	public String getGridName(){
		return GRIDName;
	}
	public String getGnssCode(){
		return GNSSCode;
	}
	public String getGridCode(){
		return GRIDCode;
	}
	public String getMethod(){
		return Method;
	}
	

	public CalibrationPointInfo(Parcel in){
        readFromParcel(in);	
	}
	
	@Override
    public int describeContents(){
       return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(GNSSName);
		dest.writeString(GNSSCode);
		dest.writeString(GRIDName);
		dest.writeString(GRIDCode);
		dest.writeString(Method);
		dest.writeSerializable(GNSSPoint);
		dest.writeSerializable(GRIDPoint);
	}
	
	public void readFromParcel(Parcel in){
		GNSSName=in.readString();
		GNSSCode=in.readString();
		GRIDName=in.readString();
		GRIDCode=in.readString();
		Method=in.readString();
		GNSSPoint=(Point3d)in.readSerializable();
		GRIDPoint=(Point3d)in.readSerializable();
	}
	public static final Parcelable.Creator CREATOR =
			new Parcelable.Creator() {
				@Override
				public CalibrationPointInfo createFromParcel(Parcel in) {
					return new CalibrationPointInfo(in);
				}

				@Override
				public CalibrationPointInfo[] newArray(int size) {
					return new CalibrationPointInfo[size];
				}
			};

}
