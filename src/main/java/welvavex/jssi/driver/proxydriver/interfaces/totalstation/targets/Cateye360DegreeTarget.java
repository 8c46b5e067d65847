/*
 * Describes a 360-degree cateye target whose state, working mode, supported modes and size are all
 * handled by PrismWithSizeTarget; this class adds only its own type tag and label. Parcel writing
 * and reading pass straight to the parent, so its parcel layout is exactly the parent's.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.ICateye360DegreeTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class Cateye360DegreeTarget extends PrismWithSizeTarget implements ICateye360DegreeTarget
{
	protected Cateye360DegreeTarget(TargetState targetState,WorkingMode workingMode, List<WorkingMode> supportedWorkingModes, double targetSize)
	{
		super(targetState,workingMode,supportedWorkingModes,targetSize);

	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.Cateye360Degree;
	}
	
	@Override
	public String toString()
	{
		return "Cateye360Degree";
	}
	
	/**
	 * Rebuilds the object from a parcel, with the parent reading every field in the order the
	 * parent wrote them.
	 */
	protected Cateye360DegreeTarget( Parcel inputParcel)
	{
		super(inputParcel);
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Android looks up this static field to recreate instances on the receiving side of a parcel.
	 */
	public static final Parcelable.Creator<Cateye360DegreeTarget> CREATOR = new Parcelable.Creator<Cateye360DegreeTarget>()
	{	
		@Override
		public Cateye360DegreeTarget createFromParcel(Parcel in)
		{
			return new Cateye360DegreeTarget(in);
		}

		@Override
		public Cateye360DegreeTarget[] newArray(int size)
		{
			return new Cateye360DegreeTarget[size];
		}
	};
	


}
