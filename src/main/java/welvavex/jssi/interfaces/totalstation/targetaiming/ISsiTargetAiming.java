/*
 * Reads and writes target aiming parameters keyed by TargetAimingParameterType. Callers list or
 * check the supported types, fetch the parameter object for one type, change it, and hand it back
 * through setTargetAimingParameter.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiTargetAiming extends ISsiInterface {
	Collection<TargetAimingParameterType> listSupportedParameterTypes();
	boolean isSupported(TargetAimingParameterType parameterType);
	ITargetAimingParameter getTargetAimingParameter(TargetAimingParameterType parameterType);
	void setTargetAimingParameter(ITargetAimingParameter parameter);
}
