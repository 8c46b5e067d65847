/*
 * Adapts the wrapped tracking proxy to ISsiTracking: starting and stopping tracking, checking
 * supported modes and targets, reading the tracking state, and delivering observations and state
 * changes to listeners. Two static two-way tables translate TrackingState and TrackingMode between
 * public and proxy enums. Two listener registries wrap caller listeners in proxy listeners; each
 * wrapper converts the proxy event into a public event and calls the caller's listener while
 * holding its registry's lock, logging any exception. Each begin method runs its blocking
 * counterpart inside an AsyncTask that reports to a callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingObservationsEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.observations.ISsiTracking;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.InvalidTrackingObservationsException;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.observations.TrackingMode;
import welvavex.jssi.interfaces.totalstation.observations.TrackingObservationsEvent;
import welvavex.jssi.interfaces.totalstation.observations.TrackingState;
import welvavex.jssi.interfaces.totalstation.observations.TrackingStateChangedEvent;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

public class SsiTracking extends SsiInterfaceBase<ISsiTrackingProxy> implements ISsiTracking {

    public SsiTracking(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    protected void onInitialized() {

    }

    /**
     * Four state pairs shared by all instances; getTrackingState and state-changed events use the
     * proxy-to-public direction.
     */
    private static final TwoWayMapping<TrackingState, TrackingStateProxy> trackingStateMap =
            new TwoWayMapping<TrackingState, TrackingStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(TrackingState.NotTracking, TrackingStateProxy.OTS_NotTracking);
            addMapping(TrackingState.Starting, TrackingStateProxy.OTS_Starting);
            addMapping(TrackingState.Stopping, TrackingStateProxy.OTS_Stopping);
            addMapping(TrackingState.Tracking, TrackingStateProxy.OTS_Tracking);
        }
    };

    /**
     * Three mode pairs used both ways: public modes are mapped to proxy modes for start and
     * support calls, and proxy modes back for listSupportedTrackingModes, for example TenHz pairs
     * with TM_TenHz.
     */
    private static final TwoWayMapping<TrackingMode, TrackingModeProxy> trackingModeMap =
            new TwoWayMapping<TrackingMode, TrackingModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(TrackingMode.Normal, TrackingModeProxy.TM_Normal);
            addMapping(TrackingMode.TenHz, TrackingModeProxy.TM_TenHz);
            addMapping(TrackingMode.TwentyHz, TrackingModeProxy.TM_TwentyHz);
        }
    };

    private ListenerRegistry<ITrackingObservationsListener, ITrackingObservationsListenerProxy> trackingObservationsListeners =
            new ListenerRegistry<ITrackingObservationsListener, ITrackingObservationsListenerProxy>() {
        @Override
        protected ITrackingObservationsListenerProxy createProxy(final ITrackingObservationsListener listener) {
            ITrackingObservationsListenerProxy itol = new ITrackingObservationsListenerProxy() {
                @Override
                public void observationTracked(TrackingObservationsEventProxy tstoepProxy) {
                    TrackingObservationsEvent evt;

                    // A conversion failure does not drop the notification: an
                    // InvalidTrackingObservationsException becomes an event that carries the
                    // exception in place of a container, so the listener is still called.
                    try {
                        // SsiMeasurement's static helper turns the proxy's observation container
                        // into a TSObservationContainer; exceptions of any other type are not
                        // caught here and leave before the listener is called.
                        TSObservationContainer container = SsiMeasurement.toObservationContainer(tstoepProxy.getObservationContainer());
                        evt = new TrackingObservationsEvent(this, container);
                    } catch (InvalidTrackingObservationsException iteoException) {
                        evt = new TrackingObservationsEvent(this, iteoException);
                    }

                    // Delivery holds this registry's monitor, so observation callbacks run one at
                    // a time, and a slow listener holds up the next delivery through this
                    // registry.
                    synchronized (trackingObservationsListeners) {
                        try {
                            listener.observationTracked(evt);
                        } catch (Exception exception) {
                            Log.e("ITrackingObservationsListenerProxy", "ITrackingObservationsListener threw exception:" + (exception.getMessage() == null ? "" : exception.getMessage()));
                        }
                    }
                }
            };

            return itol;
        }

        @Override
        protected void attachProxy(ITrackingObservationsListenerProxy itolProxy) {
            SsiTracking.this.proxy.addTrackingObservationsListener(itolProxy);
        }

        @Override
        protected void detachProxy(ITrackingObservationsListenerProxy itolProxy) {
            SsiTracking.this.proxy.removeTrackingObservationsListener(itolProxy);
        }
    };

    private ListenerRegistry<ITrackingStateChangedListener, ITrackingStateChangedListenerProxy> trackingStateChangedListeners =
        new ListenerRegistry<ITrackingStateChangedListener, ITrackingStateChangedListenerProxy>() {
        @Override
        protected ITrackingStateChangedListenerProxy createProxy(final ITrackingStateChangedListener listener) {
            ITrackingStateChangedListenerProxy itscl = new ITrackingStateChangedListenerProxy() {
                @Override
                public void trackingStateChanged(TrackingStateChangedEventProxy tsceProxy) {
                    // The proxy state is mapped through trackingStateMap before the event is
                    // built, with this wrapper, not the SsiTracking instance, as the event source.
                    TrackingStateProxy sProxy = tsceProxy.getTrackingState();
                    TrackingStateChangedEvent evt = new TrackingStateChangedEvent(this, trackingStateMap.getKeyFor(sProxy));

                    // Locked on its own registry, so state changes and observations do not
                    // serialize against each other.
                    synchronized(trackingStateChangedListeners) {
                        try {
                            listener.trackingStateChanged(evt);
                        } catch (Exception exception) {
                            Log.e("ITrackingStateChangedListenerProxy", "ITrackingStateChangedListener threw exception:" + (exception.getMessage() == null ? "" : exception.getMessage()));
                        }
                    }
                }
            };

            return itscl;
        }

        @Override
        protected void attachProxy(ITrackingStateChangedListenerProxy itsclProxy) {
            SsiTracking.this.proxy.addTrackingStateChangedListener(itsclProxy);
        }

        @Override
        protected void detachProxy(ITrackingStateChangedListenerProxy itsclProxy) {
            SsiTracking.this.proxy.removeTrackingStateChangedListener(itsclProxy);
        }
    };

    @Override
    public Collection<TrackingMode> listSupportedTrackingModes() {
        // Keeps the proxy vector's order, mapping each TrackingModeProxy back to TrackingMode; an
        // empty vector gives an empty list.
        List<TrackingMode> list = new ArrayList<TrackingMode>();
        TrackingModeVector vector = this.proxy.listSupportedTrackingModes();
        for (int i = 0; i < vector.size(); i++) {
            TrackingModeProxy modeProxy = vector.get(i);
            TrackingMode mode = trackingModeMap.getKeyFor(modeProxy);
            list.add(mode);
        }
        return list;
    }

    @Override
    public boolean isTrackingModeSupported(TrackingMode trackingMode) {
        // The mode is asked in proxy terms, for example TwentyHz is asked as TM_TwentyHz.
        return proxy.isTrackingModeSupported(trackingModeMap.getValueFor(trackingMode));
    }

    @Override
    public boolean isTargetSupported(ITarget target, TrackingMode trackingMode) {
        // The target must be an object that also implements ITargetProxy; any other ITarget makes
        // this cast throw ClassCastException before the proxy is asked.
        ITargetProxy itargetProxy = (ITargetProxy)target;
        return this.proxy.isTargetSupported(itargetProxy, trackingModeMap.getValueFor(trackingMode));
    }

    @Override
    public boolean isTargetSupported(ITarget target) {
        // Same cast rule as the overload with a mode; this form asks without a tracking mode.
        return this.proxy.isTargetSupported((ITargetProxy)target);
    }

    @Override
    public void startTracking() {
        // Starts without choosing a mode, leaving that choice to the proxy.
        this.proxy.startTracking();
    }

    @Override
    public void startTracking(TrackingMode mode) {
        // The public mode is mapped to its proxy value, for example Normal becomes TM_Normal.
        this.proxy.startTracking(trackingModeMap.getValueFor(mode));
    }

    @Override
    public void stopTracking() {
        this.proxy.stopTracking();
    }

    @Override
    public void addTrackingObservationsListener(ITrackingObservationsListener listener) {
        // The registry's createProxy and attachProxy hooks above wrap the listener and register
        // the wrapper with the proxy.
        this.trackingObservationsListeners.addListener(listener);
    }

    @Override
    public void removeTrackingObservationsListener(ITrackingObservationsListener listener) {
        this.trackingObservationsListeners.removeListener(listener);
    }

    @Override
    public void addTrackingStateChangedListener(ITrackingStateChangedListener listener) {
        this.trackingStateChangedListeners.addListener(listener);
    }

    @Override
    public void removeTrackingStateChangedListener(ITrackingStateChangedListener listener) {
        this.trackingStateChangedListeners.removeListener(listener);
    }

    @Override
    public TrackingState getTrackingState() {
        // Reads the proxy state on each call and maps it through trackingStateMap; nothing is
        // cached here.
        return trackingStateMap.getKeyFor(this.proxy.getTrackingState());
    }

    @Override
    public void beginStartTracking(AsyncCallback<Void> callback) {
        // No input is needed, so the task state is null and doWork runs the startTracking overload
        // that takes no mode.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void state) {
                return doStartTracking(state);
            }
            public Void doStartTracking(Void state) {
                SsiTracking.this.startTracking();
                return null;
            }
        }.start();
    }

    @Override
    public void beginStartTracking(TrackingMode trackingMode, AsyncCallback<Void> callback) {
        // The chosen mode is the task's state and reaches doStartTracking, which calls the
        // overload taking a mode; that overload does the mapping. Each doStartTracking lives in
        // its own anonymous class, so the shared name does not clash.
        new AsyncTask<TrackingMode, Void>(callback, trackingMode) {
            @Override
            public Void doWork(TrackingMode state) {
                return doStartTracking(state);
            }
            public Void doStartTracking(TrackingMode state) {
                SsiTracking.this.startTracking(state);
                return null;
            }
        }.start();
    }

    @Override
    public void beginStopTracking(AsyncCallback<Void> callback) {
        // Same shape as the other begin methods, running stopTracking inside the task and
        // returning null for the Void result.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void state) {
                return doStopTracking(state);
            }
            public Void doStopTracking(Void state) {
                SsiTracking.this.stopTracking();
                return null;
            }
        }.start();
    }
}
