/*
 * Stateless long-range prism target that only reports its type and label. With no fields, the
 * parcel constructor reads nothing and writeToParcel writes nothing, so the two stay in step.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IPrismLongRangeTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class PrismLongRangeTarget implements IPrismLongRangeTarget
{
	/**
	 * Code outside this package and its subclasses can get instances only through the CREATOR.
	 */
	protected PrismLongRangeTarget()
	{
	}
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.PrismLongRange;
	} 

	@Override
	public String toString()
	{
		return "PrismLongRange";
	}
	
	protected PrismLongRangeTarget( Parcel inputParcel)
	{
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
	}
	
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<PrismLongRangeTarget> CREATOR = new Parcelable.Creator<PrismLongRangeTarget>()
	{	
		@Override
		public PrismLongRangeTarget createFromParcel(Parcel in)
		{
			return new PrismLongRangeTarget(in);
		}

		@Override
		public PrismLongRangeTarget[] newArray(int size)
		{
			return new PrismLongRangeTarget[size];
		}
	};
	


}
