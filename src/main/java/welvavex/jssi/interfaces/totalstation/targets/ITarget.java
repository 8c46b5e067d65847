/*
 * Parcelable target that reports which TargetType it is.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import android.os.Parcelable;

public interface ITarget extends Parcelable {

	public abstract TargetType getTargetType();

}
