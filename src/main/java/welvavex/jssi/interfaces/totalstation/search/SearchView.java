/*
 * Chooses between a small and a wide search field of view.
 */
package welvavex.jssi.interfaces.totalstation.search;

public enum SearchView {
    SmallView,
    WideView
}
