package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureSpeed;
import welvavex.jssi.interfaces.totalstation.servo.TurnToFeatureType;

/**
 * Single-speed turn feature. The requested speed is clamped to maximumSpeed on construction and in
 * setSpeed.
 */
public class TurnToFeatureSpeed implements ITurnToFeatureSpeed, Parcelable {

	/**
	 * Constructor
	 * @param maximumSpeed the upper limit for the speed
	 * @param speed requested speed
	 */
	public TurnToFeatureSpeed(double maximumSpeed, double speed)
	{
		// Must come before CheckSpeed, which reads maximumSpeed. Otherwise the requested speed
		// would be compared against 0.0.
		this.maximumSpeed = maximumSpeed;
		this.speed = CheckSpeed(speed);
	}
	
	/**
	 * @return the type of the turn-to feature
	 */
	@Override
	public TurnToFeatureType getType()
	{
		return TurnToFeatureType.Speed;
	}

	/**
	 * @return the speed to use for turning the instrument
	 */
	@Override
	public double getSpeed()
	{
		return speed;
	}
	
	/**
	 * @param speed requested speed for turning
	 */
	@Override
	public void setSpeed(double speed)
	{
		this.speed = CheckSpeed(speed);
	}

	/**
	 * @return the maximum speed that can be used while turning
	 */
	@Override
	public double getMaximumSpeed()
	{
		return maximumSpeed;
	}
	
	/**
	 * Checks requested speed against maximum
	 * @param speed requested
	 * @return the lesser of the requested and the maximum speed
	 */
	public double CheckSpeed(double speed)
	{
		// Upper bound only. For example, max 5 and request 8 give 5, and a negative request is
		// kept as is.
		return Math.min(maximumSpeed, speed);
	}
	
	private double speed;
	private double maximumSpeed;

	/**
	 * Parcelable methods
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TurnToFeatureSpeed> CREATOR
			= new Creator<TurnToFeatureSpeed>() {
		public TurnToFeatureSpeed createFromParcel(Parcel in) {
			return new TurnToFeatureSpeed(in);
		}

		public TurnToFeatureSpeed[] newArray(int size) {
			return new TurnToFeatureSpeed[size];
		}
	};

	/**
	 * Order is speed then maximum, matching writeToParcel. This order differs from the
	 * constructor's argument order. No clamping happens here.
	 */
	protected TurnToFeatureSpeed(Parcel in) {
		speed = in.readDouble();
		maximumSpeed = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(speed);
		dest.writeDouble(maximumSpeed);
	}
}
