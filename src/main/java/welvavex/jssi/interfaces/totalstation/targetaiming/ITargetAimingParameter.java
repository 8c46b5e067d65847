/*
 * Parcelable aiming parameter that reports its kind through Type().
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

import android.os.Parcelable;

public interface ITargetAimingParameter extends Parcelable {
	public abstract TargetAimingParameterType Type();
}
