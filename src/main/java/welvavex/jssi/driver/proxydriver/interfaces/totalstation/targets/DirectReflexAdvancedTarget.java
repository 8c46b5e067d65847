/*
 * Extends the direct reflex target with a weak-signal flag and a search range, made of a current
 * min/max pair plus fixed min/max limits. Only the constructor or a parcel sets the limits, since
 * they have no setters; the flag and the current range can be changed afterwards. Parceling writes
 * the parent's laser-pointer byte first and then this class's fields, and the parcel constructor
 * reads them back in that same order.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class DirectReflexAdvancedTarget extends DirectReflexTarget implements IDirectReflexAdvancedTarget
{
	private boolean useWeakSignal;
	/**
	 * Current range values are stored as given; the setters do not clamp them to the limits.
	 */
	private double drSearchRangeMin;
	private double drSearchRangeMax;
	/**
	 * Bounds reported for the search range; fixed once the object is built.
	 */
	private double drSearchRangeMinLimit;
	private double drSearchRangeMaxLimit;
	
	protected DirectReflexAdvancedTarget(boolean useLaserPointer, boolean useWeakSignal, double drSearchRangeMinLimit, double drSearchRangeMaxLimit, double drSearchRangeMin, double drSearchRangeMax)
	{
		super(useLaserPointer);
		this.useWeakSignal = useWeakSignal;
		this.drSearchRangeMinLimit = drSearchRangeMinLimit;
		this.drSearchRangeMaxLimit = drSearchRangeMaxLimit;
		this.drSearchRangeMin = drSearchRangeMin;
		this.drSearchRangeMax = drSearchRangeMax;
	}

	@Override
	public boolean isUsingWeakSignal()
	{
		return useWeakSignal;
	}

	@Override
	public void useWeakSignal(boolean useWeakSignal)
	{
		this.useWeakSignal = useWeakSignal;
	}

	@Override
	public double getDRSearchRangeMinLimit()
	{
		return drSearchRangeMinLimit;
	}

	@Override
	public double getDRSearchRangeMaxLimit()
	{
		return drSearchRangeMaxLimit;
	}

	@Override
	public double getDRSearchRangeMin()
	{
		return this.drSearchRangeMin;
	}

	@Override
	public void setDRSearchRangeMin(double drSearchRangeMin)
	{
		this.drSearchRangeMin = drSearchRangeMin;

	}
	
	@Override
	public double getDRSearchRangeMax()
	{
		return this.drSearchRangeMax;
	}

	@Override
	public void setDRSearchRangeMax(double drSearchRangeMax)
	{
		this.drSearchRangeMax = drSearchRangeMax;
	}
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.DirectReflexAdvanced;
	}
	
	@Override
	public String toString()
	{
		return "DirectReflexAdvanced";
	}
	
	protected DirectReflexAdvancedTarget( Parcel inputParcel)
	{
		super(inputParcel);
		// Any byte other than 1 reads as false; this must follow super so the parent's byte has
		// already been consumed.
		useWeakSignal = inputParcel.readByte() == 1 ;
		drSearchRangeMinLimit = inputParcel.readDouble();
		drSearchRangeMaxLimit = inputParcel.readDouble();
		drSearchRangeMin = inputParcel.readDouble();
		drSearchRangeMax = inputParcel.readDouble();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		// The order here must match the reads in the parcel constructor exactly: flag, min limit,
		// max limit, min, max; swapping two doubles would silently swap their values on the
		// receiving side.
		out.writeByte((byte)(useWeakSignal ? 1:0));
		out.writeDouble(drSearchRangeMinLimit);
		out.writeDouble(drSearchRangeMaxLimit);
		out.writeDouble(drSearchRangeMin);
		out.writeDouble(drSearchRangeMax);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<DirectReflexAdvancedTarget> CREATOR = new Parcelable.Creator<DirectReflexAdvancedTarget>()
	{	
		@Override
		public DirectReflexAdvancedTarget createFromParcel(Parcel in)
		{
			return new DirectReflexAdvancedTarget(in);
		}

		@Override
		public DirectReflexAdvancedTarget[] newArray(int size)
		{
			return new DirectReflexAdvancedTarget[size];
		}
	};
	


}
