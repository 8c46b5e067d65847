/*
 * Search parameter that reads and sets the SearchMode a search uses.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameterMode extends ISearchParameter {
    public SearchMode getSearchMode();
    public void setSearchMode(SearchMode searchMode);
}
