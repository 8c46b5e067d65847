/*
 * Adapts a wrapped total-station search proxy to the public multi-target search interface. Public
 * enums and parameter objects are translated into their proxy counterparts before each call to the
 * inherited proxy field, and proxy results are translated back. Three listener registries wrap
 * public listeners in proxy listeners that convert each incoming proxy event into a public event
 * and then forward it. The static two-way mappers serve both directions. The begin methods run the
 * blocking search and cancel operations inside an AsyncTask and report through the supplied
 * callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDistanceObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDistancePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMultiTargetSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchObservationsEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchProgressEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchViewProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetModeProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.AngleObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.AnglePrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistanceObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistancePrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.TiltObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.TimeObservation;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.ITSObservation;
import welvavex.jssi.interfaces.totalstation.observations.SearchObservationsEvent;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchProgressListener;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiMultiTargetSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchMode;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchProgressEvent;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.search.SearchStateChangedEvent;
import welvavex.jssi.interfaces.totalstation.search.SearchView;
import welvavex.jssi.interfaces.totalstation.search.TargetMode;

/**
 * This class provides access to the functionality of searching and returning the observed subtended angles, and optionally distances to prisms.
 * 
 */

public class SsiMultiTargetSearch extends SsiInterfaceBase<ISsiMultiTargetSearchProxy> implements ISsiMultiTargetSearch {
	
	// region members
	// events
	private ListenerRegistry<ISearchObservationsListener, ISearchObservationsListenerProxy> observationsListeners = 
			new ListenerRegistry<ISearchObservationsListener, ISearchObservationsListenerProxy>() {

		// Wraps one public listener in a proxy listener, so proxy events can reach code that only
		// knows the public observation types.
		@Override
		protected ISearchObservationsListenerProxy createProxy(final ISearchObservationsListener listener) {
			return new ISearchObservationsListenerProxy() {
				
				// Converts the proxy container first, so the listener receives only public
				// observation classes; observation kinds with no mapping are dropped during the
				// conversion.
				@Override
				public void observationSearch(SearchObservationsEventProxy searchObservationsEventProxy) {
					
					TSObservationContainer observation = toObservationContainer(searchObservationsEventProxy.getObservation());
					
					// The event source is the anonymous proxy listener, because this line runs
					// inside it, not the enclosing search object.
					SearchObservationsEvent searchObservationsEvent = new SearchObservationsEvent(this, observation);
					// Locking on the registry serializes delivery to listeners of this registry
					// with any other code that synchronizes on the same registry object.
					synchronized (observationsListeners) {
						// A listener exception is caught and logged here, so it never propagates
						// back into the proxy that raised the event.
						try {
							listener.observationSearch(searchObservationsEvent);
						} catch (Exception e) {
							// The message may be null, so an empty string is logged in its place
							// rather than the text "null".
							Log.e("ISearchObservationsListenerProxy", "ISearchObservationsListener threw exception:" + (e.getMessage() == null ? "" : e.getMessage()));
						}
					}
				}
			};
		}

		// Hooks the proxy listener into the wrapped proxy so it starts receiving search
		// observation events.
		@Override
		protected void attachProxy(ISearchObservationsListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.addSearchObservationsListener(proxy);
		}

		// Unhooks the proxy listener; it must be the same proxy instance that was attached, or the
		// wrapped proxy may not find it.
		@Override
		protected void detachProxy(ISearchObservationsListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.removeSearchObservationsListener(proxy);
		}	
	};
	
	/**
	 * Registry for search state listeners, built the same way as the observation registry: wrap,
	 * attach, detach.
	 */
	private ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> stateChangedListeners = 
			new ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy>(){
		@Override
		protected ISearchStateChangedListenerProxy createProxy(final ISearchStateChangedListener listener) {
			return new ISearchStateChangedListenerProxy(){

				// The proxy state is mapped back to the public enum; only NotSearching and
				// Searching have mappings.
				@Override
				public void searchStateChanged(
						SearchStateChangedEventProxy searchStateChangedEventProxy) {
					
					SearchState state = searchStateMapper.getKeyFor(searchStateChangedEventProxy.getSearchState());
					SearchStateChangedEvent e = new SearchStateChangedEvent(this, state);
					
					// Same locking and exception isolation as the observation listener wrapper.
					synchronized (stateChangedListeners) {
						try {
							listener.searchStateChanged(e);
						} catch (Exception ex) {
							Log.e("ISearchStateChangedListenerProxy", "ISearchStateChangedListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
						}					
					}
				}
			};
		}

		@Override
		protected void attachProxy(ISearchStateChangedListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.addSearchStateChangedListener(proxy);
		}

		@Override
		protected void detachProxy(ISearchStateChangedListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.removeSearchStateChangedListener(proxy);
		}	
	};
	
	/**
	 * Registry for search progress listeners; the progress value is passed through unchanged as a
	 * short, with no scaling.
	 */
	private ListenerRegistry<ISearchProgressListener, ISearchProgressListenerProxy> progressListeners = 
			new ListenerRegistry<ISearchProgressListener, ISearchProgressListenerProxy>(){
		@Override
		protected ISearchProgressListenerProxy createProxy(final ISearchProgressListener listener) {
			return new ISearchProgressListenerProxy(){

				@Override
				public void searchProgressChanged(SearchProgressEventProxy searchProgressEventProxy) {
					
					// The progress is read before the lock is taken, so only the listener call
					// itself is serialized.
					short progress = searchProgressEventProxy.getSearchProgress();
					SearchProgressEvent e = new SearchProgressEvent(this, progress);
					synchronized (progressListeners) {
						try {
							listener.searchProgressChanged(e);
						} catch (Exception ex) {
							Log.e("ISearchProgressListenerProxy", "ISearchProgressListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
						}
					}
				}
			};
		}

		// Attaches progress proxies to the wrapped proxy's progress event.
		@Override
		protected void attachProxy(ISearchProgressListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.addSearchProgressListener(proxy);
		}

		@Override
		protected void detachProxy(ISearchProgressListenerProxy proxy) {
			SsiMultiTargetSearch.this.proxy.removeSearchProgressListener(proxy);			
		}	
	};
	// endregion members
	
	// region static mappers
	private static final TwoWayMapping<SearchParameterType, SearchParameterTypeProxy> parameterTypeMapper = 
			new TwoWayMapping<SearchParameterType, SearchParameterTypeProxy>() {
			
		// Declares the pairs between public and proxy values; getKeyFor looks up the public key
		// from a proxy value and getValueFor does the reverse, as used throughout this class.
		@Override
		public void initMappings() {
			addMapping(SearchParameterType.AbsoluteAngles, SearchParameterTypeProxy.SPT_AbsoluteAngles);
			addMapping(SearchParameterType.SearchMode, SearchParameterTypeProxy.SPT_SearchMode);
			addMapping(SearchParameterType.SearchView, SearchParameterTypeProxy.SPT_SearchView);
			addMapping(SearchParameterType.RelativeAngles, SearchParameterTypeProxy.SPT_RelativeAngles);
			addMapping(SearchParameterType.TargetMode, SearchParameterTypeProxy.SPT_TargetMode);
		}
	};
	
	/**
	 * Shared by getSearchState and the state changed listener wrapper, so both report the same
	 * public values.
	 */
	private static final TwoWayMapping<SearchState, SearchStateProxy> searchStateMapper = 
			new TwoWayMapping<SearchState, SearchStateProxy>() {
			
		@Override
		public void initMappings() {
			addMapping(SearchState.NotSearching, SearchStateProxy.SS_NotSearching);
			addMapping(SearchState.Searching, SearchStateProxy.SS_Searching);
		}
	};
	
	/**
	 * Used when a target mode parameter is converted in either direction.
	 */
	private static final TwoWayMapping<TargetMode, TargetModeProxy> targetModeMapper = 
			new TwoWayMapping<TargetMode, TargetModeProxy>() {
			
		@Override
		public void initMappings() {
			addMapping(TargetMode.Prism, TargetModeProxy.TM_Prism);
			addMapping(TargetMode.Cateye, TargetModeProxy.TM_Cateye);
			addMapping(TargetMode.Foil, TargetModeProxy.TM_Foil);
		}
	};
	
	/**
	 * Translates the search mode held inside a SearchParameterMode.
	 */
	private static final TwoWayMapping<SearchMode, SearchModeProxy> searchModeMapper = 
			new TwoWayMapping<SearchMode, SearchModeProxy>() {
			
		@Override
		public void initMappings() {
			addMapping(SearchMode.CoarseAndFine, SearchModeProxy.SM_CoarseAndFine);
			addMapping(SearchMode.TargetByTarget, SearchModeProxy.SM_TargetByTarget);
		}
	};
	
	/**
	 * Translates the view size held inside a SearchParameterView.
	 */
	private static final TwoWayMapping<SearchView, SearchViewProxy> searchViewMapper = 
			new TwoWayMapping<SearchView, SearchViewProxy>() {
			
		@Override
		public void initMappings() {
			addMapping(SearchView.SmallView, SearchViewProxy.SV_SmallView);
			addMapping(SearchView.WideView, SearchViewProxy.SV_WideView);
		}
	};
	// endregion static mappers

	// region constructor:
	public SsiMultiTargetSearch(ProxyDriver proxyDriver){
		// The base class receives the driver; the proxy field used by every method below is
		// inherited from it.
		super(proxyDriver);
	}
    // endregion constructor

	// region ISsiMultiTargetSearch event handling
	/**
	 * Search observations event
	 */
	@Override
	public void addSearchObservationsListener(
			ISearchObservationsListener listener) {
		// Registering the same listener twice, or removing one never added, is handled by
		// ListenerRegistry and not by this class.
		observationsListeners.addListener(listener);
	}

	@Override
	public void removeSearchObservationsListener(
			ISearchObservationsListener listener) {
		observationsListeners.removeListener(listener);
		
	}
	
	/**
	 * State changed event
	 */
	@Override
	public void addSearchStateChangedListener(ISearchStateChangedListener listener) {
		stateChangedListeners.addListener(listener);
		
	}

	@Override
	public void removeSearchStateChangedListener(ISearchStateChangedListener listener) {
		stateChangedListeners.removeListener(listener);
		
	}
	
	/**
	 * Progress changed event
	 */
	@Override
	public void addSearchProgressListener(ISearchProgressListener listener) {
		progressListeners.addListener(listener);		
	}

	@Override
	public void removeSearchProgressListener(
			ISearchProgressListener listener) {
		progressListeners.removeListener(listener);		
	}
	// endregion ISsiMultiTargetSearch events handling

	/**
	 * Get the current state of the search 
	 * 
	 * @return the current state of search
	 */
	@Override
	public SearchState getSearchState() {
		// Queries the proxy on each call; no state is cached in this class.
		SearchStateProxy proxyState = proxy.getSearchState();
		return searchStateMapper.getKeyFor(proxyState);
	}
	
	/**
	 * List the supported search parameter types 
	 * 
	 * @return a collection of supported search parameter types
	 */
	@Override
	public Collection<SearchParameterType> listSupportedSearchParameterTypes() {
		// The proxy vector is read by index, from 0 to size minus 1, and each entry is mapped to
		// the public enum in the same order.
		SearchParameterTypeVector proxySearchParamTypes = proxy.listSupportedSearchParameterTypes();
		// A new ArrayList is returned on each call, so callers may change it without touching the
		// proxy vector.
		Collection<SearchParameterType> parameterTypes = new ArrayList<SearchParameterType>();
		for (int i = 0; i < proxySearchParamTypes.size(); i++) {
			SearchParameterTypeProxy curProxyType = proxySearchParamTypes.get(i);
			SearchParameterType curType = parameterTypeMapper.getKeyFor(curProxyType);
			parameterTypes.add(curType);
		}
		return parameterTypes;
	}
	
	/**
	 * Check whether the specified search parameter is supported
	 * 
	 * @param parameterType
	 * 
	 * @return whether parameterType is supported
	 */
	@Override
	public boolean isSearchParameterSupported(SearchParameterType parameterType) {
		// The public type is mapped to its proxy value before the query; the answer comes
		// unchanged from the proxy.
		return proxy.isSearchParameterSupported(parameterTypeMapper.getValueFor(parameterType));
	}

	/**
	 * Get the corresponding parameter to this type
	 * 
	 * @param parameterType
	 * 
	 * @return corresponding search parameter
	 */
	@Override
	public ISearchParameter getParameter(SearchParameterType parameterType) {
		// Maps the type, fetches the proxy's current parameter of that kind, and converts it with
		// toParameter, which also fills in the angle limits for relative angles.
		SearchParameterTypeProxy proxyParameterType = parameterTypeMapper.getValueFor(parameterType);		
		return toParameter(proxy.getParameter(proxyParameterType));
	}
	
	/**
	 * Begin a search,
	 * performed asynchronously and will return immediately.
	 * Progress will be reported with the search progress event.
     *
	 * @param searchParameters
	 * @param callback
	 */
	@Override
	public void beginSearch(final Collection<ISearchParameter> searchParameters, AsyncCallback<Void> callback) {
		// The parameter collection is handed to the task, which passes it back into doWork;
		// completion or failure is reported through the callback by AsyncTask.
		new AsyncTask<Collection<ISearchParameter>, Void>(callback, searchParameters) {
            @Override
            public Void doWork(Collection<ISearchParameter> params) {
                // Runs the blocking search on the task, so a failure in search surfaces through
                // the callback rather than to the caller of beginSearch.
                search(params);
                // Void has no value, so null is the only possible result.
                return null;
            }
        }.start();
	}

	/**
	 * Begin a search,
	 * Progress will be reported with the search progress event.
     *
	 * @param searchParameters
	 */
	@Override
	public void search(Collection<ISearchParameter> searchParameters) {
		// Builds the proxy parameter list in the collection's iteration order. An empty collection
		// gives an empty vector, and a null collection throws NullPointerException at the loop.
		SearchParameterVector proxySearchParameters = new SearchParameterVector();
		for (ISearchParameter parameter : searchParameters) {
			// Each conversion can throw InvalidParameterException for an unknown type, before the
			// proxy search is started.
			proxySearchParameters.add(toProxyParameter(parameter));
		}		
		// Blocks until the proxy search call returns; progress, state and observations arrive
		// through the registered listeners.
		proxy.search(proxySearchParameters);
	}

	/**
	 * Cancel a search that is in progress,
	 * performed asynchronously and will return immediately.
     *
	 * @param callback
	 */
	@Override
	public void beginCancelSearch(AsyncCallback<Void> callback) {
		// There is no input, so null is passed as the task parameter and ignored by doWork.
		new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void input) {
                cancelSearch();
                return null;
            }
        }.start();
	}

	/**
	 * Cancel a search that is in progress
     */
	@Override
	public void cancelSearch() {
		// Delegates straight to the proxy; whether a cancel with no search running is an error is
		// decided there.
		proxy.cancelSearch();
	}

	// region mapping functions
	private ISearchParameterProxy toProxyParameter(ISearchParameter parameter) {
		ISearchParameterProxy proxyParameter;
		SearchParameterType parameterType = parameter.getSearchParameterType();
		if (SearchParameterType.RelativeAngles == parameterType) {
			double horizontalAngle = ((SearchParameterRelativeAngle)parameter).getHorizontalAngle();
			double verticalAngle = ((SearchParameterRelativeAngle)parameter).getVerticalAngle();
			// Starts from the proxy's own parameter object for this type and overwrites only the
			// two angles; the minimum and maximum limits keep the proxy's values.
			proxyParameter = proxy.getParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
			// The typed view is fetched again for each setter, so both setters act on
			// proxyParameter through the static accessor.
			ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).setHorizontalAngle(horizontalAngle);
			ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).setVerticalAngle(verticalAngle);
		}
		else if (SearchParameterType.AbsoluteAngles == parameterType) {
			double horizontalStartAngle = ((SearchParameterAbsoluteAngles)parameter).getHorizontalStartAngle();        
            double horizontalStopAngle = ((SearchParameterAbsoluteAngles)parameter).getHorizontalStopAngle();          
            double verticalAngle = ((SearchParameterAbsoluteAngles)parameter).getVerticalAngle();
            
            // All three absolute values are copied: the horizontal start, the horizontal stop and
            // the vertical angle.
            proxyParameter = proxy.getParameter(SearchParameterTypeProxy.SPT_AbsoluteAngles);
			ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setHorizontalStartAngle(horizontalStartAngle);
			ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setHorizontalStopAngle(horizontalStopAngle);
			ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setVerticalAngle(verticalAngle);
		}
		else if (SearchParameterType.SearchMode == parameterType) {
			SearchMode searchMode = ((SearchParameterMode)parameter).getSearchMode();
			proxyParameter = proxy.getParameter(SearchParameterTypeProxy.SPT_SearchMode);
            // The public search mode is mapped to its proxy value before it is set.
            ISearchParameterProxy.getSearchParameterMode(proxyParameter).setSearchMode(searchModeMapper.getValueFor(searchMode));
		}
		else if (SearchParameterType.SearchView == parameterType) {
			SearchView searchView = ((SearchParameterView)parameter).getSearchView();
			proxyParameter = proxy.getParameter(SearchParameterTypeProxy.SPT_SearchView);
            // Same pattern for the view: fetch the proxy parameter, then set the mapped value.
            ISearchParameterProxy.getSearchParameterView(proxyParameter).setSearchView(searchViewMapper.getValueFor(searchView));
		}
		else if (SearchParameterType.TargetMode == parameterType) {
			TargetMode targetMode = ((SearchParameterTargetMode)parameter).getTargetMode();
			proxyParameter = proxy.getParameter(SearchParameterTypeProxy.SPT_TargetMode);
            // Same pattern for the target mode.
            ISearchParameterProxy.getSearchParameterTargetMode(proxyParameter).setTargetMode(targetModeMapper.getValueFor(targetMode));
		}
		else {
			// Any other type, including one added to the enum later without a branch here, is
			// rejected with error code -1.
			throw new InvalidParameterException("ISearchParameter not supported", -1);
		}
		return proxyParameter;
	}
	
	/**
	 * Reverse of toProxyParameter; it reads only from the given proxy, so it is static.
	 */
	private static ISearchParameter toParameter(ISearchParameterProxy searchParameterProxy) {
		ISearchParameter parameter;
		SearchParameterTypeProxy parameterTypeProxy = searchParameterProxy.getSearchParameterType();		
		
		// Relative angles carry six values: the current horizontal and vertical angles plus the
		// minimum and maximum for each axis, all copied into the public object.
		if (SearchParameterTypeProxy.SPT_RelativeAngles == parameterTypeProxy) {
			double horizontalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngle();
			double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngle();
			double verticalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngleMinimum();
			double verticalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getVerticalAngleMaximum();
			double horizontalAngleMin = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngleMinimum();
			double horizontalAngleMax = ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).getHorizontalAngleMaximum();
			// The constructor argument order is horizontal, vertical, vertical min, vertical max,
			// horizontal min, horizontal max, which differs from the order the values were read.
			parameter = new SearchParameterRelativeAngle(horizontalAngle, verticalAngle, verticalAngleMin, verticalAngleMax, horizontalAngleMin, horizontalAngleMax);			
		}
		else if (SearchParameterTypeProxy.SPT_AbsoluteAngles == parameterTypeProxy) {
			double verticalAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(searchParameterProxy).getVerticalAngle();
			double horizontalStartAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(searchParameterProxy).getHorizontalStartAngle();
			double horizontalStopAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(searchParameterProxy).getHorizontalStopAngle();
			// The vertical angle is read first but passed last, after the horizontal start and
			// stop angles.
			parameter = new SearchParameterAbsoluteAngles(horizontalStartAngle, horizontalStopAngle, verticalAngle);
		}
		else if (SearchParameterTypeProxy.SPT_SearchMode == parameterTypeProxy) {
			SearchModeProxy searchModeProxy = ISearchParameterProxy.getSearchParameterMode(searchParameterProxy).getSearchMode();
			// The proxy search mode is mapped back to the public enum.
			parameter = new SearchParameterMode(searchModeMapper.getKeyFor(searchModeProxy));
		}
		else if (SearchParameterTypeProxy.SPT_SearchView == parameterTypeProxy) {
			SearchViewProxy searchViewProxy = ISearchParameterProxy.getSearchParameterView(searchParameterProxy).getSearchView();
			// The proxy view is mapped back to the public enum.
			parameter = new SearchParameterView(searchViewMapper.getKeyFor(searchViewProxy));
		}
		else if (SearchParameterTypeProxy.SPT_TargetMode == parameterTypeProxy) {
			TargetModeProxy targetModeProxy = ISearchParameterProxy.getSearchParameterTargetMode(searchParameterProxy).getTargetMode();
			// The proxy target mode is mapped back to the public enum.
			parameter = new SearchParameterTargetMode(targetModeMapper.getKeyFor(targetModeProxy));
		}
		else {
			// A proxy type with no branch here is rejected with error code -1, as in the reverse
			// direction.
			throw new InvalidParameterException("searchParameterProxy is not supported for mapping", -1);
		}
		
		return parameter;		
	}
	
	/**
	 * Walks the proxy observation vector by index and builds one public observation per recognized
	 * kind; kinds not matched by any branch are skipped silently, so the result may be shorter
	 * than the input.
	 */
	private static TSObservationContainer toObservationContainer(TSObservationContainerProxy observationContainerProxy) {
		TSObservationContainer container;
		
		IObservationVector observations = observationContainerProxy.getObservations();
		// Order is kept: the list holds the converted observations in the proxy's order.
		List<ITSObservation> observationList = new ArrayList<ITSObservation>();
		for ( int i = 0; i < observations.size(); i++) {
			ITSObservationProxy observation = observations.get(i);
			TSObservationTypeProxy type = observation.getObservationType();
			if ( TSObservationTypeProxy.OT_AngleObservation == type) {
				IAngleObservationProxy angleObservation = ITSObservationProxy.getAngleObservation(observation);
				// The angle pair is read through getAngles twice, once per component.
				observationList.add(new AngleObservation(angleObservation.getAngles().getHorizontalAngle(), angleObservation.getAngles().getVerticalAngle()));
			}
			else if (TSObservationTypeProxy.OT_AngleObservationPrecision == type) {
				IAnglePrecisionObservationProxy anglePrecisionObservation = ITSObservationProxy.getAnglePrecisionObservation(observation);
				observationList.add(new AnglePrecisionObservation(anglePrecisionObservation.getHorizontalAnglePrecision(), anglePrecisionObservation.getVerticalAnglePrecision()));
			}
			else if (TSObservationTypeProxy.OT_DistanceObservation == type) {
				IDistanceObservationProxy distanceObservation = ITSObservationProxy.getDistanceObservation(observation);
				// Only the slope distance is carried over for distance observations.
				observationList.add(new DistanceObservation(distanceObservation.getSlopeDistance()));
			}
			else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == type) {
				IDistancePrecisionObservationProxy distancePrecisionObservation = ITSObservationProxy.getDistancePrecisionObservation(observation);
				observationList.add(new DistancePrecisionObservation(distancePrecisionObservation.getSlopeDistancePrecision()));
			}
			else if (TSObservationTypeProxy.OT_TiltObservation == type) {
				ITiltObservationProxy tiltObservation = ITSObservationProxy.getTiltObservation(observation);
				// Tilt keeps two components, trunnion and sighting, in that order.
				observationList.add(new TiltObservation(tiltObservation.getTrunnion(), tiltObservation.getSighting()));
			}
			else if (TSObservationTypeProxy.OT_TimeObservation == type) {
				long time = ITSObservationProxy.getTimeObservation(observation).getTimeUtc();			
				// time is in seconds, Date expects milliseconds
				Date date = new Date(time * 1000L);
				observationList.add(new TimeObservation(date));
			}
		}
		
		// An empty proxy vector yields a container with an empty list, not null.
		container = new TSObservationContainer(observationList);		
		return container;
	}
	// end region mapping functions	
}
