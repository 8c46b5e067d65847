package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;

/**
 * <p>
 * A search interface that runs a search with a collection of search parameters and
 * reports search observations, search progress and search state changes.
 * </p>
 */
public interface ISsiMultiTargetSearch extends ISsiInterface {
    /**
     * The collection of {@link SearchParameterType search parameter} types supported
     * by the {@link ISsiMultiTargetSearch} implementation.
     */
    public Collection<SearchParameterType> listSupportedSearchParameterTypes();

    /**
     * Whether the given search parameter type is supported.
     */
    public boolean isSearchParameterSupported(SearchParameterType searchParameterType);

    /**
     * Gets the search parameter of the given type.
     */
    public ISearchParameter getParameter(SearchParameterType searchParameterType);

    /**
     * Runs a synchronous search depending on the specified collection of search parameters.
     */
    public void search(Collection<ISearchParameter> searchParameters);

    /**
     * Runs an asynchronous search depending on the specified collection of search parameters.
     *
     * @param searchParameters  The collection of search parameters.
     * @param async             A callback that will notify the application when the asynchronous task is completed.
     */
    public void beginSearch(Collection<ISearchParameter> searchParameters, AsyncCallback<Void> async);

    /**
     * <p>Cancels the current search operation.</p>
     */
    public void cancelSearch();

    /**
     * <p>Cancels the current search operation asynchronously.</p>
     * See {@link #cancelSearch()} and {@link AsyncCallback}.
     */
    public void beginCancelSearch(AsyncCallback<Void> async);

    /**
     * Gets the current state of search.
     */
    public SearchState getSearchState();

    /**
     * Adds an additional listener that gets notified about search observations.
     */
    public void addSearchObservationsListener(ISearchObservationsListener searchObservationsListener);

    /**
     * Removes a searchObservationsListener from the list of listeners.
     */
    public void removeSearchObservationsListener(ISearchObservationsListener searchObservationsListener);

    /**
     * Adds an additional listener that gets notified, when the {@link SearchProgressEvent} is signaled.
     */
    public void addSearchProgressListener(ISearchProgressListener searchProgressListener);

    /**
     * Removes a search progress listener from the list of listeners.
     */
    public void removeSearchProgressListener(ISearchProgressListener searchProgressListener);

    /**
     * Adds an additional listener that gets notified, when the {@link SearchStateChangedEvent} is signaled.
     */
    public void addSearchStateChangedListener(ISearchStateChangedListener searchStateChangedListener);

    /**
     * Removes a searchStateChangedListener from the list of listeners.
     */
    public void removeSearchStateChangedListener(ISearchStateChangedListener searchStateChangedListener);
}
