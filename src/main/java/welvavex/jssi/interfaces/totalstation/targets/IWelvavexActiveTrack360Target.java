/*
 * Empty subtype of IPrismIdTarget; only its type sets this kind apart.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IWelvavexActiveTrack360Target extends IPrismIdTarget {
}
