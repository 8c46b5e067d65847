/*
 * Stores a layer name with two pairs of X/Y offsets, one pair under the B prefix and one under the
 * G prefix, with a getter and a setter for each. It moves them between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: name, B X, B Y, G X, G Y.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import android.os.Parcel;
import android.os.Parcelable;

public class MapOffset implements Parcelable {

	private String mLayerName;
	
	private double GmMapOffsetX;
	private double GmMapOffsetY;
	private double BmMapOffsetX;
	private double BmMapOffsetY;
	
	/**
	 * The arguments put the B offsets before the G offsets, the reverse of the field declarations,
	 * so callers must pass the B values first.
	 */
	public MapOffset(String layerName, double BmapOffsetX, double BmapOffsetY, double GmapOffsetX, double GmapOffsetY) {
		mLayerName = layerName;
		
		GmMapOffsetX = GmapOffsetX;
		GmMapOffsetY = GmapOffsetY;
		
		BmMapOffsetX = BmapOffsetX;
		BmMapOffsetY = BmapOffsetY;
	}
	
	public String getLayerName() {
		return mLayerName;
	}
	
	public void setLayerName(String aLayerName) {
		mLayerName = aLayerName;
	}
	
	public double getBMapOffsetX() {
		return BmMapOffsetX;
	}
	
	public void setBMapOffsetX(double aMapOffsetX) {
		BmMapOffsetX = aMapOffsetX;
	}
	
	public double getBMapOffsetY() {
		return BmMapOffsetY;
	}
	
	public void setBMapOffsetY(double aMapOffsetY) {
		BmMapOffsetY = aMapOffsetY;
	}
	
	public double getGMapOffsetX() {
		return GmMapOffsetX;
	}
	
	public void setGMapOffsetX(double aMapOffsetX) {
		GmMapOffsetX = aMapOffsetX;
	}
	
	public double getGMapOffsetY() {
		return GmMapOffsetY;
	}
	
	public void setGMapOffsetY(double aMapOffsetY) {
		GmMapOffsetY = aMapOffsetY;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public MapOffset(Parcel src) {
		mLayerName = src.readString();
		
		BmMapOffsetX = src.readDouble();
		BmMapOffsetY = src.readDouble();
		GmMapOffsetX = src.readDouble();
		GmMapOffsetY = src.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mLayerName);
		
		dest.writeDouble(BmMapOffsetX);
		dest.writeDouble(BmMapOffsetY);
		dest.writeDouble(GmMapOffsetX);
		dest.writeDouble(GmMapOffsetY);
	}
	
	public static final Parcelable.Creator<MapOffset> CREATOR = new Parcelable.Creator<MapOffset>() {
        @Override
        public MapOffset createFromParcel(Parcel in) {
            return new MapOffset(in);
        }

        @Override
        public MapOffset[] newArray(int size) {
            return new MapOffset[size];
        }
    };
}
