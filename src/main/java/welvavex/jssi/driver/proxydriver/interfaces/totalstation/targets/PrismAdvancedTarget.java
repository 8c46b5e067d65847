/*
 * Prism target holding a target state, a mutable working mode and the list of modes the target
 * supports. The state is fixed after construction, setWorkingMode accepts any mode without
 * checking it against the list, and isWorkingModeSupported does a linear identity search.
 * Parceling writes state, mode and list in that order and the parcel constructor reads them back
 * the same way; PrismIdTarget relies on this layout coming first in its own parcel.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class PrismAdvancedTarget implements IPrismAdvancedTarget
{
	private WorkingMode workingMode;
	private TargetState targetState;
	/**
	 * Stored and returned by reference, so changes made through listSupportedWorkingModes also
	 * change what isWorkingModeSupported sees.
	 */
	private List<WorkingMode> supportedWorkingModes;
	

	public PrismAdvancedTarget(TargetState targetState,WorkingMode workingMode, List<WorkingMode> supportedWorkingModes)
	{
		this.targetState = targetState;
		this.workingMode = workingMode; 
		this.supportedWorkingModes = supportedWorkingModes;
	}

	@Override
	public void setWorkingMode(WorkingMode mode)
	{
		workingMode = mode;

	}

	@Override
	public WorkingMode getWorkingMode()
	{
		return workingMode;
	}

	@Override
	public boolean isWorkingModeSupported(WorkingMode mode)
	{
		boolean result = false;
		// The list must be non-null. An empty list yields false, and a match anywhere yields true
		// because later mismatches keep the earlier result.
		for (WorkingMode supportedMode : supportedWorkingModes)
		{
			result = mode == supportedMode ? true : result;
		}
		return result;
	}

	@Override
	public List<WorkingMode> listSupportedWorkingModes()
	{
		return supportedWorkingModes;
	}

	@Override
	public TargetState getState()
	{
		return targetState;
	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.PrismAdvanced;
	} 
	
	@Override
	public String toString()
	{
		return "PrismAdvanced";
	}
	
	protected PrismAdvancedTarget( Parcel inputParcel)
	{
		targetState = (TargetState) inputParcel.readSerializable();
		workingMode = (WorkingMode) inputParcel.readSerializable();
		// The checked wrapper rejects later non-WorkingMode insertions with ClassCastException.
		supportedWorkingModes = Collections.checkedList( inputParcel.readArrayList(getClass().getClassLoader()), WorkingMode.class);
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeSerializable(targetState);
		out.writeSerializable(workingMode);
		out.writeList(supportedWorkingModes);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<PrismAdvancedTarget> CREATOR = new Parcelable.Creator<PrismAdvancedTarget>()
	{	
		@Override
		public PrismAdvancedTarget createFromParcel(Parcel in)
		{
			return new PrismAdvancedTarget(in);
		}

		@Override
		public PrismAdvancedTarget[] newArray(int size)
		{
			return new PrismAdvancedTarget[size];
		}
	};
	


}
