/*
 * Direct reflex target that adds a read-only laser offset, set once by the constructor or from a
 * parcel. Its parcel layout is the parent's laser-pointer byte followed by one double for the
 * offset.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexHighPowerLaserTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class DirectReflexHighPowerLaserTarget extends DirectReflexTarget implements IDirectReflexHighPowerLaserTarget
{
	/**
	 * No setter exists, so the offset changes only by building a new object.
	 */
	private double laserOffset;
	
	protected DirectReflexHighPowerLaserTarget(boolean useLaserPointer, double laserOffset)
	{
		super(useLaserPointer);
		this.laserOffset = laserOffset;
	}

	@Override
	public double getLaserOffset()
	{
		return laserOffset;
	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.DirectReflexHighPowerLaser;
	} 

	@Override
	public String toString()
	{
		return "DirectReflexHighPowerLaser";
	}
	
	protected DirectReflexHighPowerLaserTarget( Parcel inputParcel)
	{
		super(inputParcel);
		// Read after super so the parent's byte comes off the parcel first, mirroring
		// writeToParcel.
		laserOffset = inputParcel.readDouble();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		out.writeDouble(laserOffset);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Declared again here so that unparceling produces this subclass and also reads the offset.
	 */
	public static final Parcelable.Creator<DirectReflexHighPowerLaserTarget> CREATOR = new Parcelable.Creator<DirectReflexHighPowerLaserTarget>()
	{	
		@Override
		public DirectReflexHighPowerLaserTarget createFromParcel(Parcel in)
		{
			return new DirectReflexHighPowerLaserTarget(in);
		}

		@Override
		public DirectReflexHighPowerLaserTarget[] newArray(int size)
		{
			return new DirectReflexHighPowerLaserTarget[size];
		}
	};
	


}
