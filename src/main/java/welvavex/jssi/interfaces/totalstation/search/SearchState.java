/*
 * Two-valued flag telling whether a search is running.
 */
package welvavex.jssi.interfaces.totalstation.search;

public enum SearchState {
    NotSearching,
    Searching
}
