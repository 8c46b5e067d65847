/*
 * Extends the advanced prism target with a current integer target id and the list of supported
 * ids. The id setter does no range or membership check; isTargetIdSupported is a separate check.
 * The parcel layout is the parent's state, mode and mode list, then the id as an int, then the id
 * list.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrismIdTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class PrismIdTarget extends PrismAdvancedTarget implements IPrismIdTarget
{
	private int targetId;
	private List<Integer> supportedTargetIds;
	
	public PrismIdTarget(TargetState targetState, WorkingMode workingMode, List<WorkingMode> supportedWorkingModes, int targetId, List<Integer> supportedTargetIds)
	{
		super(targetState,workingMode,supportedWorkingModes);
		this.targetId = targetId;
		this.supportedTargetIds = supportedTargetIds;
	}
	
	@Override
	public int getTargetId()
	{		
		return targetId;
	}

	@Override
	public void setTargetId(int targetId)
	{
		this.targetId = targetId;
	}

	@Override
	public List<Integer> listSupportedTargetIds()
	{
		return supportedTargetIds;
	}

	@Override
	public boolean isTargetIdSupported(int targetId)
	{
		boolean result = false;
		for (Integer supportedTargetId : supportedTargetIds)
		{
			// Each Integer is unboxed, so ids compare by value. With supported [1, 3, 5], asking
			// for 3 matches on the second element, and the loop still runs to the end before
			// returning true.
			result = targetId == supportedTargetId ? true : result;
		}
		return result;
	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.PrismId;
	}
	
	@Override
	public String toString()
	{
		return "PrismId";
	}
	
	protected PrismIdTarget( Parcel inputParcel)
	{
		super(inputParcel);
		targetId = inputParcel.readInt();
		// Unlike the parent's mode list, this list is not wrapped in a checked list, so later
		// insertions are not type-checked.
		supportedTargetIds = inputParcel.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		out.writeInt(targetId);
		out.writeList(supportedTargetIds);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<PrismIdTarget> CREATOR = new Parcelable.Creator<PrismIdTarget>()
	{	
		@Override
		public PrismIdTarget createFromParcel(Parcel in)
		{
			return new PrismIdTarget(in);
		}

		@Override
		public PrismIdTarget[] newArray(int size)
		{
			return new PrismIdTarget[size];
		}
	};
	


}
