package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureDualSpeed;
import welvavex.jssi.interfaces.totalstation.servo.TurnToFeatureType;

/**
 * Dual-axis turn speed feature. Both speeds are clamped to maximumSpeed whenever they are set
 * through the constructor or setters.
 */
public class TurnToFeatureDualSpeed implements ITurnToFeatureDualSpeed, Parcelable {
	
	/**
	 * Constructor
	 * @param maximumSpeed the upper limit for both speeds
	 * @param horizontalAngleSpeed requested horizontal angle speed
	 * @param verticalAngleSpeed requested vertical angle speed
	 */
	TurnToFeatureDualSpeed(double maximumSpeed, double horizontalAngleSpeed, double verticalAngleSpeed)
	{
		// Must be assigned before checkSpeed runs, since checkSpeed reads it. Otherwise the speeds
		// would be compared against the default 0.0, and any positive request would become 0.
		this.maximumSpeed = maximumSpeed;
		this.verticalAngleSpeed = checkSpeed(verticalAngleSpeed);
		this.horizontalAngleSpeed = checkSpeed(horizontalAngleSpeed);
	}
	
	/**
	 * @return the type of the turn-to feature
	 */
	@Override
	public TurnToFeatureType getType()
	{
		return TurnToFeatureType.DualSpeed;
	}
	
	/**
	 * @return the speed to use for turning about the vertical angle
	 */
	@Override
	public double getVerticalAngleSpeed()
	{
		return verticalAngleSpeed;
	}
	
	/**
	 * @param verticalAngleSpeed requested vertical angle speed
	 */
	@Override
	public void setVerticalAngleSpeed(double verticalAngleSpeed)
	{
		this.verticalAngleSpeed = checkSpeed(verticalAngleSpeed);
	}
	
	/**
	 * @return the speed to use for turning about the horizontal angle
	 */
	@Override
	public double getHorizontalAngleSpeed()
	{
		return horizontalAngleSpeed;
	}
	
	/**
	 * @param horizontalAngleSpeed requested horizontal angle speed
	 */
	@Override
	public void setHorizontalAngleSpeed(double horizontalAngleSpeed)
	{
		this.horizontalAngleSpeed = checkSpeed(horizontalAngleSpeed);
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
	 * @return the lesser of the two
	 */
	public double checkSpeed(double speed)
	{
		// Only an upper bound applies; negative values pass through unchanged. For example, max 10
		// and request 12 give 10, request 7 gives 7. NaN in either value yields NaN.
		return Math.min(maximumSpeed, speed);
	}

	private double verticalAngleSpeed;
	private double horizontalAngleSpeed;
	private double maximumSpeed;

	/**
	 * Parcelable part
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<TurnToFeatureDualSpeed> CREATOR
			= new Parcelable.Creator<TurnToFeatureDualSpeed>() {
		public TurnToFeatureDualSpeed createFromParcel(Parcel in) {
			return new TurnToFeatureDualSpeed(in);
		}

		public TurnToFeatureDualSpeed[] newArray(int size) {
			return new TurnToFeatureDualSpeed[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes: maximum, horizontal, vertical. Values are not
	 * re-clamped here.
	 */
	protected TurnToFeatureDualSpeed(Parcel in) {
		maximumSpeed = in.readDouble();
		horizontalAngleSpeed = in.readDouble();
		verticalAngleSpeed = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(maximumSpeed);
		dest.writeDouble(horizontalAngleSpeed);
		dest.writeDouble(verticalAngleSpeed);
	}
}
