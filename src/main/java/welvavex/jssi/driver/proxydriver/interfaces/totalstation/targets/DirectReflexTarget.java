/*
 * Base direct reflex target holding one mutable laser-pointer flag, which it parcels as a single
 * byte, 1 for on and 0 for off. The subclasses here call its parcel constructor and writeToParcel
 * before handling their own fields, so this byte comes first in their parcel data.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class DirectReflexTarget implements IDirectReflexTarget
{
	private boolean useLaserPointer;
	
	protected DirectReflexTarget(boolean useLaserPointer)
	{
		this.useLaserPointer = useLaserPointer;
	}
	
	@Override
	public void setLaserPointerActive(boolean mode)
	{
		useLaserPointer = mode;
	}
	
	@Override
	public boolean getLaserPointerActive()
	{
		return useLaserPointer;
	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.DirectReflex;
	}
	
	@Override
	public String toString()
	{
		return "DirectReflex";
	}
	
	protected DirectReflexTarget( Parcel inputParcel)
	{
		
		// Only a byte of exactly 1 means on; any other value reads as off.
		useLaserPointer = inputParcel.readByte() == 1 ;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// No header or version is written, so reader and writer must agree on this single byte.
		out.writeByte((byte)(useLaserPointer ? 1 : 0));
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<DirectReflexTarget> CREATOR = new Parcelable.Creator<DirectReflexTarget>()
	{	
		@Override
		public DirectReflexTarget createFromParcel(Parcel in)
		{
			return new DirectReflexTarget(in);
		}

		@Override
		public DirectReflexTarget[] newArray(int size)
		{
			return new DirectReflexTarget[size];
		}
	};
	


}
