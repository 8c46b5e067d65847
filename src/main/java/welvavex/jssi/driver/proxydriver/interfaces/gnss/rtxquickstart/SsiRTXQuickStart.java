/*
 * Implements the public RTX quick-start interface on top of an ISsiRTXQuickStartProxy held by the
 * SsiInterfaceBase parent. Calls flow outward: state queries are translated through stateMapper,
 * and a reference position is copied field by field into a CoordinatesProxy. State changes flow
 * back inward through listenerBridge, which wraps each public listener in a proxy listener,
 * registers that wrapper with the proxy and converts every update before delivery. The begin
 * methods run the same synchronized calls inside an AsyncTask that is given the caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart;

import android.util.Log;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTXInitializationStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTXQuickStartProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXInitializationStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXInitializationStateUpdateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtxquickstart.IRTXInitializationStateListener;
import welvavex.jssi.interfaces.gnss.rtxquickstart.ISsiRTXQuickStart;
import welvavex.jssi.interfaces.gnss.rtxquickstart.RTXInitializationState;
import welvavex.jssi.interfaces.gnss.rtxquickstart.RTXInitializationStateUpdate;

public class SsiRTXQuickStart extends SsiInterfaceBase<ISsiRTXQuickStartProxy> implements ISsiRTXQuickStart {


    /**
     * Pairs the four public initialization states with the proxy's RIS_ values; getKeyFor converts
     * proxy states both for getCurrentState and for listener updates.
     */
    private static final TwoWayMapping<RTXInitializationState, RTXInitializationStateProxy> stateMapper =
            new TwoWayMapping<RTXInitializationState, RTXInitializationStateProxy>(){
                @Override
                public void initMappings() {
                    addMapping(RTXInitializationState.Initializable, RTXInitializationStateProxy.RIS_Initializable);
                    addMapping(RTXInitializationState.Initialized , RTXInitializationStateProxy.RIS_Initialized);
                    addMapping(RTXInitializationState.Initializing , RTXInitializationStateProxy.RIS_Initializing);
                    addMapping(RTXInitializationState.NotInitializable, RTXInitializationStateProxy.RIS_NotInitializable);
                }
            };

    /**
     * Raw ListenerRegistry subclass, so each hook receives Object and casts it to the concrete
     * listener or proxy listener type.
     */
    private ListenerRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy> listenerBridge = new ListenerRegistry() {

        @Override
        protected void detachProxy(Object proxy) {
            removeProxy((IRTXInitializationStateListenerProxy)proxy);
        }

        @Override
        protected void attachProxy(Object proxy) {
            addProxy((IRTXInitializationStateListenerProxy)proxy);
        }

        @Override
        protected Object createProxy(Object listener) {
            return wrapListener((IRTXInitializationStateListener)listener);
        }

        // Captures the public listener in a new proxy listener; a null listener yields a wrapper
        // that skips every update.
        protected IRTXInitializationStateListenerProxy wrapListener(final IRTXInitializationStateListener listener) {
            return new IRTXInitializationStateListenerProxy() {
                @Override
                public void onRTXInitializationStateUpdate(RTXInitializationStateUpdateProxy state) {
                    if(listener != null) {
                        // Locks on listenerBridge, so updates arriving through any wrapper are
                        // delivered one at a time.
                        synchronized (listenerBridge){
                            // Both the state conversion and the listener call sit inside the try,
                            // so an exception from either, including a null update, is logged and
                            // not thrown back to the proxy side.
                            try {
                                listener.onRTXInitializationStateUpdate(
                                        new RTXInitializationStateUpdate(
                                                stateMapper.getKeyFor(state.getState()) ) );
                            }catch (Exception ex) {
                                // A null exception message is logged as an empty string.
                                Log.e("IRTXInitializationStateListenerProxy",
                                        "IRTXInitializationStateListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));

                            }
                        }
                    }
                }
            };
        }

        // Registers the wrapper, not the public listener, with the proxy held by the enclosing
        // class.
        protected void addProxy(IRTXInitializationStateListenerProxy listener) {
            proxy.addRTXInitializationStateListener(listener);
        }

        protected void removeProxy(IRTXInitializationStateListenerProxy listener) {
            proxy.removeRTXInitializationStateListener(listener);
        }
    };


    public SsiRTXQuickStart(ProxyDriver driver) {
        super(driver);
    }


    @Override
    public void addRTXInitializationStateListener(IRTXInitializationStateListener listener) {
        listenerBridge.addListener(listener);
    }

    @Override
    public void removeRTXInitializationStateListener(IRTXInitializationStateListener listener) {
        listenerBridge.removeListener(listener);
    }

    @Override
    public RTXInitializationState getCurrentState() {
        // Asks the proxy for its current state and converts it to the public enum through
        // stateMapper.
        return stateMapper.getKeyFor(proxy.getCurrentState());
    }

    /**
     * Synchronized on this instance, so it never runs at the same time as completeInitialization
     * on the same object; a null coordinates argument fails at getLatitude with a
     * NullPointerException before the proxy is called.
     */
    @Override
    public synchronized void initRTXReferencePosition(Coordinates coordinates) {
        CoordinatesProxy coordinatesProxy = new CoordinatesProxy(
          coordinates.getLatitude(),
          coordinates.getLongitude(),
          coordinates.getHeight()
        );
        proxy.initRTXReferencePosition(coordinatesProxy);
    }

    @Override
    public synchronized void completeInitialization() {
             proxy.completeInitialization();
    }

    @Override
    public void beginInitRTXReferencePosition(Coordinates coordinates,
            AsyncCallback<Void> callback) {
        // Started at once; doWork calls the synchronized initRTXReferencePosition and returns null
        // because the result type is Void.
        new AsyncTask<Coordinates, Void>(callback, coordinates) {
            @Override
            public Void doWork(Coordinates coordinates) {
                return doInitReferencePosition(coordinates);
            }

            public  Void doInitReferencePosition(Coordinates coordinates){
                initRTXReferencePosition(coordinates);
                return null;
            }
        }.start();
    }

    @Override
    public void beginCompleteInitialization(AsyncCallback<Void> callback) {
        // Passes null as the task input because completeInitialization takes no argument.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void token) {
                return doCompleteInitialization(token);
            }
            public Void doCompleteInitialization(Void token){
                completeInitialization();
            return null;
            }
        }.start();
    }
}
