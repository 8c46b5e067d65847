/*
 * Search parameter that reads and sets the SearchView, small or wide.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameterView extends ISearchParameter {
    public SearchView getSearchView();
    public void setSearchView(SearchView searchView);
}
