/*
 * Wraps a proxy-backed tilted-measurement service behind ISsiTiltedMeasurement, passing start,
 * stop and state queries straight to the inherited proxy. Proxy enums for streaming state and
 * tilt-sensor calibration state become API enums through two static MappingTable instances, looked
 * up from value to key. Each blocking call has a begin variant that runs it on an AsyncTask and
 * reports through the given callback. Position and streaming-state listeners are held in
 * registries that create proxy listeners and attach them to the proxy, with streaming events
 * converted before delivery.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import android.util.Log;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositionListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiTiltedMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltSensorCalibrationStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.StreamingStateChangedEvent;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.ISsiTiltedMeasurement;
import welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState;

public class SsiTiltedMeasurement extends SsiInterfaceBase<ISsiTiltedMeasurementProxy> implements
    ISsiTiltedMeasurement {
    public SsiTiltedMeasurement(ProxyDriver driver) {
        super(driver);
    }

    @Override
    public void startPositioning(double interval) {
        // The interval goes to the proxy unchanged; no range check is made here.
        proxy.startPositioning(interval);
    }

    @Override
    public void stopPositioning() {
        // No started-state check is made here, so each call reaches the proxy.
        proxy.stopPositioning();
    }

    @Override
    public StreamingState getStreamingState() {
        // Reads the proxy state on each call and maps it back to one of the four API streaming
        // states.
        return streamingStateMap.mapValueToKey(proxy.getStreamingState());
    }

    @Override
    public TiltSensorCalibrationState getTiltSensorCalibrationState() {
        // Reads the calibration state from the proxy on each call and maps it to one of the five
        // API states.
        return tiltSensorCalibrationStateMap.mapValueToKey(proxy.getTiltSensorCalibrationState());
    }

    /**
     * Hooks that bind proxy position listeners to this instance's proxy; SsiTiltedMeasurement.this
     * is needed because each hook's parameter shadows the proxy field.
     */
    private PositioningProxyAdapter positionListeners =
        new PositioningProxyAdapter() {

            @Override
            protected void detachProxy(IPositionListenerProxy proxy) {
                (SsiTiltedMeasurement.this.proxy).removePositionListener(proxy);
            }

            @Override
            protected void attachProxy(IPositionListenerProxy proxy) {
                (SsiTiltedMeasurement.this.proxy).addPositionListener(proxy);
            }
        };

    @Override
    public void addPositionListener(IPositionListener listener) {
        positionListeners.addListener(listener);
    }

    @Override
    public void removePositionListener(IPositionListener listener) {
        positionListeners.removeListener(listener);
    }

    @Override
    public void beginStartPositioning(final double interval, AsyncCallback<Void> callback) {
        // The interval is boxed into a Double as the task input and unboxed when passed to
        // startPositioning; the result type is Void, so the callback gets no value.
        new AsyncTask<Double, Void>(callback, interval) {

            @Override
            public Void doWork(Double aDouble) {
                startPositioning(aDouble);
                return null;
            }
        }.start();
    }

    @Override
    public void beginStopPositioning(AsyncCallback<Void> callback) {
        // The task takes no input, so null is passed, and doWork ignores its argument.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void aVoid) {
                stopPositioning();
                return null;
            }
        }.start();
    }

    @Override
    public void beginGetCalibrationState(AsyncCallback<TiltSensorCalibrationState> callback) {
        // Here the task result is the calibration state itself, and that is what the callback
        // receives.
        new AsyncTask<Void, TiltSensorCalibrationState>(callback, null) {

            @Override
            public TiltSensorCalibrationState doWork(Void aVoid) {
                return getTiltSensorCalibrationState();
            }
        }.start();
    }

    /**
     * Declared with a raw ListenerRegistry, so the Object-typed overrides below cast and delegate
     * to the typed createProxy, addProxyListener and removeProxyListener.
     */
    private ListenerRegistry<IStreamingStateChangedListener,
        IStreamingStateChangedListenerProxy> streamingStateListeners = new ListenerRegistry() {
        protected IStreamingStateChangedListenerProxy createProxy(final IStreamingStateChangedListener listener) {
            return new IStreamingStateChangedListenerProxy() {
                @Override
                public void streamingStateChanged(StreamingStateChangedEventProxy streamingStateChangedEvent) {
                    // The proxy state is mapped back to the API enum before the event is built.
                    StreamingState state =
                        streamingStateMap.mapValueToKey(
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
                                    (e.getMessage()==null?"": e.getMessage()));
                        }
                    }
                }
            };
        }

        protected void addProxyListener(IStreamingStateChangedListenerProxy proxyListener) {
            SsiTiltedMeasurement.this.proxy.addStreamingStateChangedListener(proxyListener);
        }

        protected void removeProxyListener(IStreamingStateChangedListenerProxy proxyListener) {
            SsiTiltedMeasurement.this.proxy.removeStreamingStateChangedListener(proxyListener);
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
     * Static and final, one table shared by all instances; fill registers the four pairs, and
     * mapValueToKey goes from proxy value to API enum.
     */
    private static final MappingTable<StreamingState, StreamingStateProxy> streamingStateMap =
        new MappingTable<StreamingState, StreamingStateProxy>() {
            @Override
            public void fill() {
                add(StreamingState.NotStreaming, StreamingStateProxy.SS_NotStreaming);
                add(StreamingState.Starting, StreamingStateProxy.SS_Starting);
                add(StreamingState.Stopping, StreamingStateProxy.SS_Stopping);
                add(StreamingState.Streaming, StreamingStateProxy.SS_Streaming);
            }
        };

    /**
     * Every proxy calibration value needs a pair here for getTiltSensorCalibrationState to
     * translate it; five pairs are registered.
     */
    private static MappingTable<TiltSensorCalibrationState, TiltSensorCalibrationStateProxy> tiltSensorCalibrationStateMap =
        new MappingTable<TiltSensorCalibrationState, TiltSensorCalibrationStateProxy>() {
            @Override
            public void fill() {
                add(TiltSensorCalibrationState.Calibrated, TiltSensorCalibrationStateProxy.TSC_Calibrated);
                add(TiltSensorCalibrationState.CalibrationExpired, TiltSensorCalibrationStateProxy.TSC_CalibrationExpired);
                add(TiltSensorCalibrationState.NeedsMagnetometerAlignment, TiltSensorCalibrationStateProxy.TSC_NeedsMagnetometerAllignment);
                add(TiltSensorCalibrationState.NeedsMagnetometerCalibration, TiltSensorCalibrationStateProxy.TSC_NeedsMagnetometerCalibration);
                add(TiltSensorCalibrationState.NeedsTiltCalibration, TiltSensorCalibrationStateProxy.TSC_NeedsTiltCalibration);
            }
        };
}
