/*
 * Empty subtype of IPrismAdvancedTarget; only its type sets this kind apart.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IWelvavexMultiTrackPassiveTarget extends IPrismAdvancedTarget {
}
