/*
 * Stateless finelock long-range prism target that only reports its type and label. It has no
 * fields, so writeToParcel writes nothing and the parcel constructor reads nothing; the CREATOR
 * still returns a fresh instance on each call.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IPrismFinelockLongRangeTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class PrismFinelockLongRangeTarget implements IPrismFinelockLongRangeTarget
{
	/**
	 * Code outside this package and its subclasses can get instances only through the CREATOR.
	 */
	protected PrismFinelockLongRangeTarget()
	{
	} 
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.PrismFinelockLongRange;
	} 
	
	@Override
	public String toString()
	{
		return "PrismFinelockLongRange";
	}
	
	protected PrismFinelockLongRangeTarget( Parcel inputParcel)
	{ 
	}
	
	/**
	 * Must stay in step with the parcel constructor: any field added later has to be written here
	 * and read there in the same order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{ 
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<PrismFinelockLongRangeTarget> CREATOR = new Parcelable.Creator<PrismFinelockLongRangeTarget>()
	{	
		@Override
		public PrismFinelockLongRangeTarget createFromParcel(Parcel in)
		{
			return new PrismFinelockLongRangeTarget(in);
		}

		@Override
		public PrismFinelockLongRangeTarget[] newArray(int size)
		{
			return new PrismFinelockLongRangeTarget[size];
		}
	};
	


}
