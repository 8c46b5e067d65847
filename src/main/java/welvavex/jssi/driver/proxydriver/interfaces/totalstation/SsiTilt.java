/*
 * Exposes the wrapped tilt sensor proxy through the public ISsiTilt interface, converting proxy
 * tilt readings and states into public types on the way out and public states into proxy states on
 * the way in. A static two-way table pairs each listed TiltState with its TiltStateProxy, and both
 * direct readings and listener events go through it. Two listener registries wrap caller listeners
 * in proxy listeners, register those wrappers with the proxy, and translate each proxy event
 * before passing it on. Each begin method runs its blocking counterpart inside an AsyncTask and
 * reports through the given callback.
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
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.LevelTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.tilt.ISsiTilt;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltStateChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.LevelTilt;
import welvavex.jssi.interfaces.totalstation.tilt.TiltChangedEvent;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.interfaces.totalstation.tilt.TiltStateChangedEvent;

public class SsiTilt extends SsiInterfaceBase<ISsiTiltProxy> implements ISsiTilt {

    /**
     * createProxy wraps each caller listener. attachProxy and detachProxy receive that wrapper, not
     * the caller's listener.
     */
    private ListenerRegistry<ITiltChangedListener, ITiltChangedListenerProxy> tiltChangedListeners =
            new ListenerRegistry<ITiltChangedListener, ITiltChangedListenerProxy>() {
        // The wrapper built here captures the caller's listener and calls it with an event rebuilt
        // from public types.
        @Override
        protected ITiltChangedListenerProxy createProxy(final ITiltChangedListener listener) {
            ITiltChangedListenerProxy itcl = new ITiltChangedListenerProxy() {
                @Override
                public void tiltChanged(TiltChangedEventProxy tceProxy) {
                    // The proxy event carries a LevelTiltProxy; its state is mapped back through
                    // tiltStateMap while trunnion and sighting are copied unchanged into a new
                    // LevelTilt, the same conversion getTilt uses.
                    LevelTiltProxy tiltProxy = tceProxy.getTilt();
                    LevelTilt tilt = new LevelTilt(tiltStateMap.getKeyFor(tiltProxy.getTiltState()), tiltProxy.getTrunnion(), tiltProxy.getSighting());
                    // The event's source argument is this wrapper object, not the SsiTilt
                    // instance.
                    TiltChangedEvent evt = new TiltChangedEvent(this, tilt);
                    // Delivery holds the registry's monitor, so tilt callbacks through this
                    // registry run one at a time and wait on any other code that locks the same
                    // registry object.
                    synchronized (tiltChangedListeners) {
                        try {
                            listener.tiltChanged(evt);
                        } catch (Exception exception) {
                            Log.e("ITiltChangedListenerProxy", "ITiltChangedListener threw exception:" + (exception.getMessage() == null ? "" : exception.getMessage()));
                        }
                    }
                }
            };

            return itcl;
        }

        @Override
        protected void attachProxy(ITiltChangedListenerProxy itclp) {
            SsiTilt.this.proxy.addTiltChangedListener(itclp);
        }

        @Override
        protected void detachProxy(ITiltChangedListenerProxy itclp) {
            SsiTilt.this.proxy.removeTiltChangedListener(itclp);
        }
    };


    /**
     * Same pattern as tiltChangedListeners but for state-only events; its wrappers lock this
     * registry, which is a separate monitor from the tilt-value registry, so the two kinds of
     * delivery do not block each other.
     */
    private ListenerRegistry<ITiltStateChangedListener, ITiltStateChangedListenerProxy> tiltStateChangedListeners =
            new ListenerRegistry<ITiltStateChangedListener, ITiltStateChangedListenerProxy>() {
        @Override
        protected ITiltStateChangedListenerProxy createProxy(final ITiltStateChangedListener listener) {
            ITiltStateChangedListenerProxy itcl = new ITiltStateChangedListenerProxy() {
                @Override
                public void tiltStateChanged(TiltStateChangedEventProxy tceProxy) {
                    // Only the state is carried here; it is mapped from the proxy enum to
                    // TiltState before the event is built, with this wrapper as its source.
                    TiltState state = tiltStateMap.getKeyFor(tceProxy.getTiltState());
                    TiltStateChangedEvent evt = new TiltStateChangedEvent(this, state);
                    synchronized (tiltStateChangedListeners) {
                        try {
                            listener.tiltStateChanged(evt);
                        } catch (Exception exception) {
                            Log.e("ITiltStateChangedListenerProxy", "ITiltStateChangedListener threw exception:" + (exception.getMessage() == null ? "" : exception.getMessage()));
                        }
                    }
                }
            };

            return itcl;
        }

        @Override
        protected void attachProxy(ITiltStateChangedListenerProxy itclp) {
            SsiTilt.this.proxy.addTiltStateChangedListener(itclp);
        }

        @Override
        protected void detachProxy(ITiltStateChangedListenerProxy itclp) {
            SsiTilt.this.proxy.removeTiltStateChangedListener(itclp);
        }
    };

    public SsiTilt(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    protected void onInitialized() {

    }

    @Override
    public void addTiltStateChangedListener(ITiltStateChangedListener tiltStateChangedListener) {
        // Delegates to the registry, whose createProxy and attachProxy hooks above turn the
        // caller's listener into a proxy listener.
        this.tiltStateChangedListeners.addListener(tiltStateChangedListener);
    }

    @Override
    public void removeTiltStateChangedListener(ITiltStateChangedListener tiltStateChangedListener) {
        this.tiltStateChangedListeners.removeListener(tiltStateChangedListener);
    }

    @Override
    public void addTiltChangedListener(ITiltChangedListener tiltChangedListener) {
        this.tiltChangedListeners.addListener(tiltChangedListener);
    }

    @Override
    public void removeTiltChangedListener(ITiltChangedListener tiltChangedListener) {
        this.tiltChangedListeners.removeListener(tiltChangedListener);
    }


    /**
     * Static and shared by all SsiTilt instances; the five pairs serve both directions, for
     * example TiltState.NeedsCheck maps to TS_NeedsCheck and TS_NeedsCheck maps back to
     * NeedsCheck.
     */
    private static final TwoWayMapping<TiltState, TiltStateProxy> tiltStateMap =
            new TwoWayMapping<TiltState, TiltStateProxy> () {
        @Override
        public void initMappings() {
            addMapping(TiltState.Ok, TiltStateProxy.TS_Ok);
            addMapping(TiltState.OutOfRange, TiltStateProxy.TS_OutOfRange);
            addMapping(TiltState.Unknown, TiltStateProxy.TS_Unknown);
            addMapping(TiltState.NeedsCalibration, TiltStateProxy.TS_NeedsCalibration);
            addMapping(TiltState.NeedsCheck, TiltStateProxy.TS_NeedsCheck);
        }
    };

    @Override
    public boolean isTiltStateSupported(TiltState state) {
        // The public state is mapped to its proxy value first, so the question goes to the proxy
        // in its own terms, for example NeedsCalibration is asked as TS_NeedsCalibration.
        return this.proxy.isTiltStateSupported(tiltStateMap.getValueFor(state));
    }

    @Override
    public Collection<TiltState> listSupportedTiltStates() {
        // Copies the proxy's vector into a new list in the same order, converting each
        // TiltStateProxy through tiltStateMap; an empty vector gives an empty list.
        TiltStateVector vector = this.proxy.listSupportedTiltStates();
        List<TiltState> list = new ArrayList<TiltState>();
        for(int i = 0; i < vector.size(); i++) {
            TiltStateProxy proxy = vector.get(i);
            list.add(tiltStateMap.getKeyFor(proxy));
        }
        return list;
    }

    @Override
    public LevelTilt getTilt() {
        // The local variable shadows the field this.proxy; it holds the LevelTiltProxy reading,
        // whose state is mapped and whose trunnion and sighting are passed through unchanged.
        LevelTiltProxy proxy = this.proxy.getTilt();
        TiltState state = tiltStateMap.getKeyFor(proxy.getTiltState());
        return new LevelTilt(state, proxy.getTrunnion(), proxy.getSighting());
    }

    @Override
    public void beginGetTilt(AsyncCallback<LevelTilt> callback) {
        // No input is needed, so the task state is null; the result of getTilt, already in public
        // types, goes to the callback.
        new AsyncTask<Void, LevelTilt>(callback, null) {
            @Override
            public LevelTilt doWork(Void state) {
                return doGetTilt(state);
            }
            public LevelTilt doGetTilt(Void state) {
                return SsiTilt.this.getTilt();
            }
        }.start();
    }

    @Override
    public void startStreamingTiltValues() {
        this.proxy.startStreamingTiltValues();
    }

    @Override
    public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
        // The task result type is Void, so doWork returns null once the streaming call has
        // returned.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void state) {
                return doStartStreamingTiltValues(state);
            }
            public Void doStartStreamingTiltValues(Void state) {
                SsiTilt.this.startStreamingTiltValues();
                return null;
            }
        }.start();
    }

    @Override
    public void stopStreamingTiltValues() {
        this.proxy.stopStreamingTiltValues();
    }

    @Override
    public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
        // Same shape as beginStartStreamingTiltValues, running stopStreamingTiltValues inside the
        // task.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void state) {
                return doStopStreamingTiltValues(state);
            }
            public Void doStopStreamingTiltValues(Void state) {
                SsiTilt.this.stopStreamingTiltValues();
                return null;
            }
        }.start();
    }
}
