/*
 * Aiming parameter whose lost-target follow time is a settable double with no unit stated.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

public interface ITargetAimingParameterLostTargetFollowTime extends ITargetAimingParameter {
	double getLostTargetFollowTime();
	void setLostTargetFollowTime(double time);
}
