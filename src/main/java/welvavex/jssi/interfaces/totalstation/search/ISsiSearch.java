package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * <p>
 * Provides the search functionality of a total station.
 * </p>
 * <b>Synchronous and asynchronous calls:</b>
 * <br/>
 * A consumer of the search functionality can call either the synchronous {@link #search(ISearchParameter)}
 * or the asynchronous {@link #beginSearch(ISearchParameter, AsyncCallback)}. A running search can be
 * cancelled with {@link #cancelSearch()} or {@link #beginCancelSearch(AsyncCallback)}, and state changes
 * are reported to registered {@link ISearchStateChangedListener}s.
 */
public interface ISsiSearch extends ISsiInterface {
    /**
     * The collection of {@link ISearchParameter search parameters} supported
     * by the {@link ISsiSearch} implementation.
     */
    public Collection<ISearchParameter> listSupportedParameters();

    /**
     * Whether the given search parameter type is supported.
     */
    public boolean isParameterSupported(SearchParameterType searchParameterType);

    /**
     * Gets the search parameter of the given type.
     */
    public ISearchParameter getParameter(SearchParameterType searchParameterType);

    /**
     * Whether the given target is supported by the search.
     */
    public boolean isTargetSupported(ITarget target);

    /**
     * Runs a synchronous search depending on the specified search parameter.
     *
     * @param parameter a single search parameter of a type listed in
     *    {@link ISsiSearch#listSupportedParameters()}.
     */
    public void search(ISearchParameter parameter);

    /**
     * Runs an asynchronous search depending on the specified search parameter.
     *
     * @param parameter A single search parameter of a type listed in
     *      {@link ISsiSearch#listSupportedParameters()}.
     * @param async     	  A callback that will notify the application when the asynchronous
     *      task is completed.
     */
    public void beginSearch(ISearchParameter parameter, AsyncCallback<Void> async);

    /**
     * Cancel (abort) the current search operation.
     */
    public void cancelSearch();

    /**
     * Cancel (abort) the current search operation asynchronously.
     *
     * @param async A callback that will be called when the asynchronous task is completed.
     */
    public void beginCancelSearch(AsyncCallback<Void> async);

    /**
     * Gets the current state of search.
     */
    public SearchState getSearchState();

    /**
     * Adds an additional listener that gets notified,
     * when the {@link SearchStateChangedEvent} is signaled
     * with the instruments current {@link SearchState}.
     */
    public void addSearchStateChangedListener(ISearchStateChangedListener searchStateChangedListener);

    /**
     * Removes the listener instance, an implementation of
     * {@link ISearchStateChangedListener} interface, from the list of listeners.
     */
    public void removeSearchStateChangedListener(ISearchStateChangedListener searchStateChangedListener);

}
