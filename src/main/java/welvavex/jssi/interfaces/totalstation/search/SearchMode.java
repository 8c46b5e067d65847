/*
 * Two search strategies: coarse then fine, or target by target.
 */
package welvavex.jssi.interfaces.totalstation.search;

public enum SearchMode {
    CoarseAndFine,
    TargetByTarget
}
