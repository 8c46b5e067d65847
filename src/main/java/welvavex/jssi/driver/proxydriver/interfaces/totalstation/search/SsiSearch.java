/*
 * Adapts the search interface of a total station onto a wrapped search proxy. Static two-way
 * mappings translate the parameter-type and search-state enums. The toProxy and toParameter
 * helpers convert parameter objects in each direction, and only relative-angle and
 * horizontal-angle parameters can be converted. State listeners are wrapped in proxy listeners
 * that a registry attaches to the underlying proxy. Synchronous methods call the proxy directly,
 * and each begin variant runs the matching synchronous method inside an AsyncTask that reports to
 * the caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.search.SearchStateChangedEvent;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Search functionality implementation
 * 
 * Add a listener to get notified when the search state changes.
 */
public class SsiSearch extends SsiInterfaceBase<ISsiSearchProxy> implements ISsiSearch {

    /**
     * Translates the public parameter-type enum to its proxy counterpart for isParameterSupported
     * and getParameter. It maps five types, but only two of them can be turned into parameter
     * objects by the conversion helpers below.
     */
    private static final TwoWayMapping<SearchParameterType, SearchParameterTypeProxy> parameterTypeMap = new TwoWayMapping<SearchParameterType, SearchParameterTypeProxy>() {
        @Override
        public void initMappings() {
            super.addMapping(SearchParameterType.AbsoluteAngles, SearchParameterTypeProxy.SPT_AbsoluteAngles);
            super.addMapping(SearchParameterType.SearchMode, SearchParameterTypeProxy.SPT_SearchMode);
            super.addMapping(SearchParameterType.SearchView, SearchParameterTypeProxy.SPT_SearchView);
            super.addMapping(SearchParameterType.RelativeAngles, SearchParameterTypeProxy.SPT_RelativeAngles);
            super.addMapping(SearchParameterType.HorizontalAngle, SearchParameterTypeProxy.SPT_HorizontalAngle);
        }
    };

    /**
     * Maps the two search states so that getSearchState and incoming proxy events can be turned
     * into the public SearchState with getKeyFor.
     */
    private static final TwoWayMapping<SearchState, SearchStateProxy> searchStateMap = new TwoWayMapping<SearchState, SearchStateProxy>() {
        @Override
        public void initMappings() {
            super.addMapping(SearchState.NotSearching, SearchStateProxy.SS_NotSearching);
            super.addMapping(SearchState.Searching, SearchStateProxy.SS_Searching);
        }
    };

    /**
     * Keeps one proxy wrapper per public listener. createProxy builds the wrapper, and attachProxy
     * and detachProxy are the hooks through which the registry adds it to or removes it from the
     * underlying search proxy.
     */
    private ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> stateChangedListeners = new ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy>() {
        protected ISearchStateChangedListenerProxy createProxy(final ISearchStateChangedListener listener) {
            return new ISearchStateChangedListenerProxy() {

                @Override
                public void searchStateChanged(SearchStateChangedEventProxy searchStateChangedEvent) {
                    // Translates the proxy state to the public enum before the event is built, so
                    // listeners never see proxy types.
                    SearchState state = searchStateMap.getKeyFor(searchStateChangedEvent.getSearchState());
                    // Here this is the anonymous proxy listener, not SsiSearch, so that object
                    // becomes the event source.
                    SearchStateChangedEvent event = new SearchStateChangedEvent(this, state);

                    // Locking on the registry object means callbacks delivered through these
                    // wrappers run one at a time.
                    synchronized (stateChangedListeners) {
                        // A listener's exception is logged and dropped, so it never propagates
                        // back into the proxy that fired the event. A null message is logged as an
                        // empty string.
                        try {
                            listener.searchStateChanged(event);
                        } catch (Exception e) {
                            Log.e("ISearchStateChangedListenerProxy", "ISearchStateChangedListener threw exception:"
                                    + (e.getMessage() == null ? "" : e.getMessage()));
                        }
                    }
                }
            };
        }

        protected void detachProxy(ISearchStateChangedListenerProxy proxy) {
            // Uses the proxy field inherited from the base class.
            SsiSearch.this.proxy.removeSearchStateChangedListener(proxy);
        }

        protected void attachProxy(ISearchStateChangedListenerProxy proxy) {
            SsiSearch.this.proxy.addSearchStateChangedListener(proxy);
        }
    };

    public SsiSearch(ProxyDriver proxydriver) {
        super(proxydriver);
    }

    @Override
    public void addSearchStateChangedListener(ISearchStateChangedListener listener) {
        // Registration and proxy attachment are delegated entirely to the registry.
        stateChangedListeners.addListener(listener);
    }

    @Override
    public void removeSearchStateChangedListener(ISearchStateChangedListener listener) {
        stateChangedListeners.removeListener(listener);
    }

    @Override
    public SearchState getSearchState() {
        // Reads the current state from the proxy and maps it back to the public enum.
        return searchStateMap.getKeyFor(proxy.getSearchState());
    }

    @Override
    public boolean isParameterSupported(SearchParameterType parameterType) {
        // The public type is mapped to its proxy enum before the proxy is asked.
        return proxy.isParameterSupported(parameterTypeMap.getValueFor(parameterType));
    }

    @Override
    public Collection<ISearchParameter> listSupportedParameters() {
        // Copies the proxy vector into a new list, converting each entry. An empty vector gives an
        // empty list. An entry that is neither relative-angle nor horizontal-angle makes
        // toParameter throw, and the whole call fails.
        SearchParameterVector v = proxy.listSupportedParameters();
        List<ISearchParameter> list = new ArrayList<ISearchParameter>();

        for (int i = 0; i < v.size(); i++) {
            list.add(toParameter(v.get(i)));
        }

        return list;
    }

    @Override
    public ISearchParameter getParameter(SearchParameterType parameterType) {
        // Maps the type, fetches the proxy's parameter and converts it, so the same two-type limit
        // of toParameter applies.
        SearchParameterTypeProxy type = parameterTypeMap.getValueFor(parameterType);
        return toParameter(proxy.getParameter(type));
    }

    @Override
    public boolean isTargetSupported(ITarget target) {
        // The target must itself be an ITargetProxy instance; any other ITarget implementation
        // fails the cast with ClassCastException.
        return proxy.isTargetSupported((ITargetProxy)target);
    }

    @Override
    public void beginSearch(ISearchParameter searchParameter, AsyncCallback<Void> callback) {
        // The parameter is handed to the task as its argument, and doWork runs the synchronous
        // search so both paths share one conversion. The callback is given to the task for
        // reporting.
        new AsyncTask<ISearchParameter, Void>(callback, searchParameter) {

            @Override
            public Void doWork(ISearchParameter parameter) {
                SsiSearch.this.search(parameter);
                return null;
            }

        }.start();
    }

    @Override
    public void search(ISearchParameter searchParameter) {
        // Conversion happens before the proxy call, so an unsupported parameter type throws
        // without starting a search.
        proxy.search(toProxy(searchParameter));
    }

    @Override
    public void cancelSearch() {
        proxy.cancelSearch();
    }

    @Override
    public void beginCancelSearch(AsyncCallback<Void> callback) {
        // No input is needed for cancelling, so the task argument is null.
        new AsyncTask<Void, Void>(callback, null) {

            @Override
            public Void doWork(Void parameter) {
                SsiSearch.this.cancelSearch();
                return null;
            }
        }.start();
    }

    /**
     * Converts a public parameter by fetching the proxy's current parameter of the same type and
     * overwriting only its angle values. The minimum and maximum limits stay as the proxy returned
     * them. The casts assume that the type reported by the parameter matches its concrete class.
     */
    private ISearchParameterProxy toProxy(ISearchParameter searchParameter) {
        ISearchParameterProxy searchParameterProxy;

        if (SearchParameterType.RelativeAngles == searchParameter.getSearchParameterType()) {
            double horizontalAngle = ((SearchParameterRelativeAngle)searchParameter).getHorizontalAngle();
            double verticalAngle = ((SearchParameterRelativeAngle)searchParameter).getVerticalAngle();

            // The proxy parameter is obtained from the proxy rather than built here. The setters
            // below then change that returned object before it is passed to search.
            searchParameterProxy = proxy.getParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
            ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).setHorizontalAngle(horizontalAngle);
            ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).setVerticalAngle(verticalAngle);
        } else if(SearchParameterType.HorizontalAngle == searchParameter.getSearchParameterType()) {
            double horizontalAngle = ((SearchParameterHorizontalAngle)searchParameter).getHorizontalAngle();

            searchParameterProxy = proxy.getParameter(SearchParameterTypeProxy.SPT_HorizontalAngle);
            ISearchParameterProxy.getSearchParameterHorizontalAngle(searchParameterProxy).setHorizontalAngle(horizontalAngle);
        } else {
            // Every type other than the two angle kinds is rejected with code -1.
            throw new InvalidParameterException("ISearchParameter not supported", -1);
        }

        return searchParameterProxy;
    }

    /**
     * Builds a public parameter from a proxy parameter, copying the current angles together with
     * their minimum and maximum limits.
     */
    private static ISearchParameter toParameter(ISearchParameterProxy searchParameterProxy) {
        ISearchParameter searchParameter;
        SearchParameterTypeProxy searchParameterType = searchParameterProxy.getSearchParameterType();

        if (SearchParameterTypeProxy.SPT_RelativeAngles == searchParameterType) {
            double horizontalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngle();
            double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngle();
            double verticalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngleMinimum();
            double verticalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngleMaximum();
            double horizontalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngleMinimum();
            double horizontalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngleMaximum();

            // The constructor takes its arguments in this order: horizontal, vertical, vertical
            // minimum, vertical maximum, horizontal minimum, horizontal maximum. The vertical
            // limits come before the horizontal ones.
            searchParameter = new SearchParameterRelativeAngle(horizontalAngle, verticalAngle, verticalAngleMin, verticalAngleMax, horizontalAngleMin,
                    horizontalAngleMax);
        } else if (SearchParameterTypeProxy.SPT_HorizontalAngle == searchParameterType) {
            double horizontalAngle = ISearchParameterProxy.getSearchParameterHorizontalAngle(searchParameterProxy).getHorizontalAngle();
            double horizontalAngleMin = ISearchParameterProxy.getSearchParameterHorizontalAngle(searchParameterProxy).getHorizontalAngleMinimum();
            double horizontalAngleMax = ISearchParameterProxy.getSearchParameterHorizontalAngle(searchParameterProxy).getHorizontalAngleMaximum();
            // The horizontal-only form carries one angle and its two limits, in the order value,
            // minimum, maximum.
            searchParameter = new SearchParameterHorizontalAngle(horizontalAngle, horizontalAngleMin, horizontalAngleMax);
        } else {
            // Any proxy type other than the two angle kinds cannot be mapped and throws with code
            // -1.
            throw new InvalidParameterException("searchParameterProxy is not supported for mapping", -1);
        }

        return searchParameter;
    }
}
