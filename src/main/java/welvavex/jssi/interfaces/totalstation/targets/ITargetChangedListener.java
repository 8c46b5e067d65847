/*
 * Single-method callback that receives a TargetChangedEvent, so it can be written as a lambda.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface ITargetChangedListener {
	void targetChanged(TargetChangedEvent event);
}
