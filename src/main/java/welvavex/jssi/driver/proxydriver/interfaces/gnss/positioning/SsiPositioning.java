/*
 * Adapts a proxy-backed positioning service to the ISsiPositioning API by translating enums and
 * objects in both directions. Calls go to the inherited proxy after PositioningParameterType
 * values are turned into proxy values through positioningParameterTypeMap, and proxy results come
 * back through the reverse lookup. Parameters built by createPositioningParameter wrap proxy
 * objects, and startPositioning unwraps them into a PositioningSettingsProxy, so settings must be
 * filled with parameters made this way. Position and streaming-state listeners live in registries
 * that create a proxy listener per caller listener and attach it to the proxy, and streaming-state
 * events are turned back into StreamingState before delivery.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositionListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiPositioningProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningSettingsProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.StreamingStateChangedEvent;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameter;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;

public class SsiPositioning extends SsiInterfaceBase<ISsiPositioningProxy>
    implements ISsiPositioning {
    /**
     * Proxy-side copy of the settings from the last startPositioning call, rebuilt from scratch on
     * each call.
     */
    private PositioningSettingsProxy positioningSettingsProxy;
    /**
     * Assigned only after proxy.startPositioning returns, so it stays null until a start has
     * completed; stopPositioning uses it as its guard.
     */
    private PositioningSettings positioningSettings;

    public SsiPositioning(ProxyDriver driver) {
        super(driver);
    }

    @Override
    public Collection<PositioningParameterType> listSupportedPositioningParameterTypes() {
        // Each proxy type in the vector is mapped back to its API value by the reverse lookup, in
        // vector order, into a new list.
        PositioningParameterTypeVector types = proxy.listSupportedPositioningParameterTypes();
        Collection<PositioningParameterType> result = new ArrayList<>();
        for (int i=0;i< types.size();i++)
        {
            result.add(
                    positioningParameterTypeMap.getKeyFor(types.get(i)));
        }
        return  result;
    }

    @Override
    public boolean isSupported(PositioningParameterType positioningParameterType) {
        // Converts the API enum to its proxy value before asking the proxy; only MotionState and
        // PositionRate have pairs in positioningParameterTypeMap.
        return proxy.isSupported(positioningParameterTypeMap.getValueFor(positioningParameterType));
    }

    @Override
    public IPositioningParameter createPositioningParameter(
        PositioningParameterType positioningParameterType) {
        IPositioningParameter parameter;

        // Switching on a null type throws NullPointerException, and any type other than the two
        // cases yields null. Each case has the proxy create the raw parameter and wraps it in the
        // matching class, so the result carries the proxy object that startPositioning later
        // unwraps.
        switch (positioningParameterType) {
            case MotionState: {
                parameter = new PositioningMotionState(
                    proxy.createPositioningParameter(positioningParameterTypeMap.getValueFor(positioningParameterType)));
                break;
            }
            case PositionRate: {
                parameter = new PositioningRate(
                    proxy.createPositioningParameter(positioningParameterTypeMap.getValueFor(positioningParameterType)));
                break;
            }
            default : {
                parameter = null;
            }
        }

        return parameter;
    }

    @Override
    public void startPositioning(PositioningSettings positioningSettings) {
        Collection<IPositioningParameter> params = positioningSettings.getParameters();
        // A fresh proxy settings object per call keeps parameters from an earlier start from being
        // carried over.
        this.positioningSettingsProxy = new PositioningSettingsProxy();

        Iterator<IPositioningParameter> it = params.iterator();
        while (it.hasNext()) {
            IPositioningParameter parameter = it.next();
            // Precondition: every parameter must implement ProxyHolder and hold an
            // IPositioningParameterProxy, as those from createPositioningParameter do; any other
            // object makes a cast throw ClassCastException before the proxy is started.
            ProxyHolder holder = (ProxyHolder)parameter;
            positioningSettingsProxy.add(((IPositioningParameterProxy) holder.getProxy()));
        }
        proxy.startPositioning(positioningSettingsProxy);
        // Stored after the proxy call, so if that call throws, stopPositioning still sees
        // positioning as never started.
        this.positioningSettings = positioningSettings;
    }

    @Override
    public void beginStartPositioning(
        PositioningSettings positioningSettings,
        AsyncCallback<Void> asyncCallback) {
        // Runs startPositioning as the task's work with the settings as its input; the result type
        // is Void, so doWork returns null and the callback gets no value.
        new AsyncTask<PositioningSettings, Void>(asyncCallback, positioningSettings) {

            @Override
            public Void doWork(PositioningSettings positioningSettings) {
                startPositioning(positioningSettings);
                return null;
            }
        }.start();

    }

    @Override
    public void stopPositioning() {
        // Skips the proxy when no start has completed. The field is not cleared here, so after one
        // successful start every later stop reaches the proxy.
        if (positioningSettings != null) {
            proxy.stopPositioning();
        }
    }

    @Override
    public void beginStopPositioning(AsyncCallback<Void> asyncCallback) {
        new AsyncTask<Void, Void>(asyncCallback, null) {
            @Override
            public Void doWork(Void aVoid) {
                stopPositioning();
                return null;
            }
        }.start();
    }

    /**
     * Hooks that bind proxy position listeners to this instance's proxy; the outer proxy field is
     * named through SsiPositioning.this because each hook's parameter shadows it.
     */
    private PositioningProxyAdapter positionListeners =
        new PositioningProxyAdapter() {

            @Override
            protected void detachProxy(IPositionListenerProxy proxy) {
                (SsiPositioning.this.proxy).removePositionListener(proxy);
            }

            @Override
            protected void attachProxy(IPositionListenerProxy proxy) {
                (SsiPositioning.this.proxy).addPositionListener(proxy);
            }
        };

    @Override
    public void addPositionListener(IPositionListener listener) {
        positionListeners.addListener(listener);
    }

    @Override
    public synchronized void removePositionListener(IPositionListener listener) {
        // Holds this instance's monitor while removing, which addPositionListener does not.
        positionListeners.removeListener(listener);
    }

    /**
     * Declared with a raw ListenerRegistry, so the Object-typed overrides below cast and delegate
     * to the typed createProxy, addProxyListener and removeProxyListener.
     */
    private ListenerRegistry<IStreamingStateChangedListener,
        IStreamingStateChangedListenerProxy> streamingStateListeners = new ListenerRegistry() {
        protected IStreamingStateChangedListenerProxy createProxy(
            final IStreamingStateChangedListener listener) {
            return new IStreamingStateChangedListenerProxy() {
                @Override
                public void streamingStateChanged(
                    StreamingStateChangedEventProxy streamingStateChangedEvent) {
                    // The proxy state is mapped back to the API enum before the event is built.
                    StreamingState state =
                        streamingStateMap.getKeyFor(
                            streamingStateChangedEvent.getStreamingState());
                    StreamingStateChangedEvent event =
                        new StreamingStateChangedEvent(
                            state);
                    // Delivery locks the registry object, so listener calls run one at a time with
                    // any other code synchronized on it. An exception from a listener is logged
                    // with its message, or an empty string when it has none, and is not rethrown
                    // to the proxy that raised the event.
                    synchronized (streamingStateListeners) {
                        try {
                            listener.streamigStateChanged(event);
                        } catch (Exception e) {
                            Log.e("IStreamingStateChangedListenerProxy",
                                "IStreamingStateChangedListener threw exception:" +
                                    (e.getMessage() == null ? "" : e.getMessage()));
                        }
                    }
                }
            };
        }

        protected void addProxyListener(IStreamingStateChangedListenerProxy proxyListener) {
            SsiPositioning.this.proxy.addStreamingStateChangedListener(proxyListener);
        }

        protected void removeProxyListener(IStreamingStateChangedListenerProxy proxyListener) {
            SsiPositioning.this.proxy.removeStreamingStateChangedListener(proxyListener);
        }

        @Override
        protected void attachProxy(Object proxy) {
            addProxyListener((IStreamingStateChangedListenerProxy) proxy);
        }

        @Override
        protected void detachProxy(Object proxy) {
            removeProxyListener((IStreamingStateChangedListenerProxy) proxy);
        }

        @Override
        protected Object createProxy(Object listener) {
            return createProxy((IStreamingStateChangedListener) listener);
        }
    };

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        this.streamingStateListeners.addListener(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        this.streamingStateListeners.removeListener(listener);
    }

    /**
     * Static and package-visible, so one table serves all instances. A new parameter type needs a
     * pair here and a case in createPositioningParameter.
     */
    static final TwoWayMapping<PositioningParameterType, PositioningParameterTypeProxy> positioningParameterTypeMap =
        new TwoWayMapping <
                PositioningParameterType, PositioningParameterTypeProxy>(){
            @Override
            public void initMappings() {
                addMapping(PositioningParameterType.MotionState, PositioningParameterTypeProxy.PPT_MotionState);
                addMapping(PositioningParameterType.PositionRate, PositioningParameterTypeProxy.PPT_PositionRate);
            }
        };

    /**
     * Pairs the four streaming states; getKeyFor turns a proxy state into the API state.
     */
    private static final TwoWayMapping<StreamingState,
        StreamingStateProxy> streamingStateMap =
        new TwoWayMapping<StreamingState,
            StreamingStateProxy
            >() {
            @Override
            public void initMappings() {
                addMapping(StreamingState.NotStreaming, StreamingStateProxy.SS_NotStreaming);
                addMapping(StreamingState.Starting, StreamingStateProxy.SS_Starting);
                addMapping(StreamingState.Stopping, StreamingStateProxy.SS_Stopping);
                addMapping(StreamingState.Streaming, StreamingStateProxy.SS_Streaming);
            }
        };

    @Override
    public StreamingState getStreamingState() {
        // Asks the proxy on every call; nothing is cached.
        return streamingStateMap.getKeyFor(proxy.getStreamingState());
    }
}
