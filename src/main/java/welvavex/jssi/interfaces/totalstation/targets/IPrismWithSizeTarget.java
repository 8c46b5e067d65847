/*
 * Prism target that reports its size as a double; the cateye and foil kinds extend it.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IPrismWithSizeTarget extends IPrismAdvancedTarget {
	double getTargetSize();
}
