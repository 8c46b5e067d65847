/*
 * 360-degree prism target with a size, whose lock mode can be read and set; callers can check or
 * list the supported lock modes first.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IPrism360DegreeTarget extends IPrismWithSizeTarget {

    boolean isTargetLockModeSupported(Prism360DegreeTargetLockMode targetLockMode);

    Collection<Prism360DegreeTargetLockMode> listSupportedTargetLockModes();    

	Prism360DegreeTargetLockMode getTargetLockMode();

	void setTargetLockMode(Prism360DegreeTargetLockMode targetLockMode);
}
