/*
 * Prism target with a selectable working mode that can be checked for support, plus a readable
 * target state.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IPrismAdvancedTarget extends IPrismTarget {

	Collection<WorkingMode> listSupportedWorkingModes();
	
	boolean isWorkingModeSupported(WorkingMode workingMode);
	
	WorkingMode getWorkingMode();

	void setWorkingMode(WorkingMode workingMode);
	
    TargetState getState();
}
