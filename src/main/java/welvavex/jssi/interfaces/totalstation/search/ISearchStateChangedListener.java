/*
 * Single-method callback that receives a SearchStateChangedEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchStateChangedListener {
    public void searchStateChanged(SearchStateChangedEvent event);
}
