/*
 * Single-method callback that receives SearchProgressEvent updates, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchProgressListener {
    public void searchProgressChanged(SearchProgressEvent event);
}
