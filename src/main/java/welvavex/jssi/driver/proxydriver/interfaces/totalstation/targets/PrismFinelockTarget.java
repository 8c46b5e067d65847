/*
 * Stateless finelock prism target with a public no-argument constructor that only reports its type
 * and label. Nothing is written to or read from the parcel, so the parceled form carries no data
 * of its own.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IPrismTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class PrismFinelockTarget implements IPrismTarget
{
	public PrismFinelockTarget()
	{
	}
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.PrismFinelock;
	} 

	@Override
	public String toString()
	{
		return "PrismFinelock";
	}
	
	protected PrismFinelockTarget( Parcel inputParcel)
	{
	}
	
	/**
	 * Writes nothing, matching the parcel constructor, which reads nothing.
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
	
	public static final Parcelable.Creator<PrismFinelockTarget> CREATOR = new Parcelable.Creator<PrismFinelockTarget>()
	{	
		@Override
		public PrismFinelockTarget createFromParcel(Parcel in)
		{
			return new PrismFinelockTarget(in);
		}

		@Override
		public PrismFinelockTarget[] newArray(int size)
		{
			return new PrismFinelockTarget[size];
		}
	};
	


}
