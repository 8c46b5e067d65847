package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureServoFocus;
import welvavex.jssi.interfaces.totalstation.servo.TurnToFeatureType;

/**
 * Servo focus feature holding the slope distance to focus to. No range check is applied to the
 * distance.
 */
public class TurnToFeatureServoFocus implements ITurnToFeatureServoFocus, Parcelable{

	/**
	 * Constructor
	 * @param slopeDistance to focus to
	 */
	public TurnToFeatureServoFocus( double slopeDistance)
	{
		this.slopeDistance = slopeDistance;
	}
	
	/**
	 * @return the type of the turn-to feature
	 */
	@Override
	public TurnToFeatureType getType()
	{
		return TurnToFeatureType.ServoFocus;
	}

	/**
	 * @return the slope distance to focus to
	 */
	@Override
	public double getSlopeDistance()
	{
		return slopeDistance;
	}
	
	/**
	 * @param slopeDistance the slope distance for the focus
	 */
	@Override
	public void setSlopeDistance(double slopeDistance)
	{
		this.slopeDistance = slopeDistance;
	}
	
	private double slopeDistance;

	/**
	 * Parcelable methods
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<TurnToFeatureServoFocus> CREATOR
			= new Parcelable.Creator<TurnToFeatureServoFocus>() {
		public TurnToFeatureServoFocus createFromParcel(Parcel in) {
			return new TurnToFeatureServoFocus(in);
		}

		public TurnToFeatureServoFocus[] newArray(int size) {
			return new TurnToFeatureServoFocus[size];
		}
	};

	/**
	 * Reads the single double that writeToParcel writes. The two methods must stay in step if
	 * fields are added.
	 */
	protected TurnToFeatureServoFocus(Parcel in) {
		slopeDistance = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(slopeDistance);
	}
}
