/*
 * Adds a 360-degree target lock mode and the list of supported lock modes to the sized prism
 * target. The current mode can be changed freely: setTargetLockMode does not call
 * isTargetLockModeSupported, so callers that need the check must make it first. Parcel data is the
 * parent's fields, then the lock mode as a Serializable, then the supported list.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrism360DegreeTarget;
import welvavex.jssi.interfaces.totalstation.targets.Prism360DegreeTargetLockMode;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class Prism360DegreeTarget extends PrismWithSizeTarget implements IPrism360DegreeTarget
{
	private Prism360DegreeTargetLockMode targetLockMode;
	private List<Prism360DegreeTargetLockMode> supportedTargetLockModes;
	
	protected Prism360DegreeTarget(TargetState targetState,WorkingMode workingMode, List<WorkingMode> supportedWorkingModes, double targetSize, Prism360DegreeTargetLockMode targetLockMode, List<Prism360DegreeTargetLockMode> supportedTargetLockModes)
	{
		super(targetState,workingMode,supportedWorkingModes, targetSize);
		this.targetLockMode = targetLockMode;
		// The list is kept by reference, and listSupportedTargetLockModes returns that same
		// reference.
		this.supportedTargetLockModes = supportedTargetLockModes;
	}
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.Prism360Degree;
	}
	
	@Override
	public String toString()
	{
		return "Prism360Degree";
	}
	
	protected Prism360DegreeTarget( Parcel inputParcel)
	{
		super(inputParcel);
		// Read after super so the parent's fields come off first; the cast throws
		// ClassCastException if a different type sits at this position.
		targetLockMode = (Prism360DegreeTargetLockMode) inputParcel.readSerializable();
		// The checked wrapper makes later insertions of a non-lock-mode element throw
		// ClassCastException; this class's loader resolves the element classes.
		supportedTargetLockModes = Collections.checkedList( inputParcel.readArrayList(getClass().getClassLoader()), Prism360DegreeTargetLockMode.class);
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		out.writeSerializable(targetLockMode);
		out.writeList(supportedTargetLockModes);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public static final Parcelable.Creator<Prism360DegreeTarget> CREATOR = new Parcelable.Creator<Prism360DegreeTarget>()
	{	
		@Override
		public Prism360DegreeTarget createFromParcel(Parcel in)
		{
			return new Prism360DegreeTarget(in);
		}

		@Override
		public Prism360DegreeTarget[] newArray(int size)
		{
			return new Prism360DegreeTarget[size];
		}
	};

	@Override
	public Prism360DegreeTargetLockMode getTargetLockMode()
	{
		return targetLockMode;
	}

	@Override
	public void setTargetLockMode(Prism360DegreeTargetLockMode mode)
	{
		targetLockMode = mode;
	}

	@Override
	public Collection<Prism360DegreeTargetLockMode> listSupportedTargetLockModes()
	{
		return supportedTargetLockModes;
	}

	@Override
	public boolean isTargetLockModeSupported(Prism360DegreeTargetLockMode mode)
	{
		// Scans every element without stopping early and compares by identity. For example, with
		// supported modes [A, B], asking for B sets result on the second pass and returns true; an
		// empty list returns false.
		boolean result = false;
		for (Prism360DegreeTargetLockMode supportedMode : supportedTargetLockModes)
		{
			result = mode == supportedMode ? true : result;
		}
		return result;
	}


}
