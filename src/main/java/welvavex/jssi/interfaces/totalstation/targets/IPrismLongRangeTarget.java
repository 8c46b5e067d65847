/*
 * Empty subtype of IPrismTarget; only its type marks this target kind.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IPrismLongRangeTarget extends IPrismTarget {
}
