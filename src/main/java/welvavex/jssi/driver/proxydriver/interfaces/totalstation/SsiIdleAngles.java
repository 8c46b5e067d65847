/*
 * Reads the instrument's idle angles and lets callers stream them and listen for changes. Public
 * IIdleAnglesChangedListener objects are kept in a ListenerRegistry whose hooks wrap each one in a
 * proxy listener, attach it to the inherited proxy and detach it again; the registry decides when
 * those hooks run. When the proxy reports an event, the wrapper copies its horizontal and vertical
 * angles into an IdleAnglesChangedEvent and calls the public listener. Streaming is started and
 * stopped through the proxy, and each begin method runs its blocking counterpart in an immediately
 * started AsyncTask.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.util.Log;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleAnglesChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IdleAnglesChangedEventProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.IIdleAnglesChangedListener;
import welvavex.jssi.interfaces.totalstation.ISsiIdleAngles;
import welvavex.jssi.interfaces.totalstation.IdleAnglesChangedEvent;

/**
 * {@link SsiIdleAngles Interface} base for getting idle angles and getting notified of idle angle changes.
 */
public class SsiIdleAngles extends SsiInterfaceBase<ISsiIdleAnglesProxy> implements ISsiIdleAngles {

    /**
     * {@link IIdleAnglesChangedListener idle angle changed listeners}
     */
    private ListenerRegistry<IIdleAnglesChangedListener, IIdleAnglesChangedListenerProxy> listenerMap
            = new ListenerRegistry<IIdleAnglesChangedListener, IIdleAnglesChangedListenerProxy>() {
        // Each public listener gets its own wrapper; the parameter is final so the anonymous proxy
        // can still call it when an event arrives later.
        @Override
        protected IIdleAnglesChangedListenerProxy createProxy(final IIdleAnglesChangedListener listener) {
            return new IIdleAnglesChangedListenerProxy() {
                @Override
                public void onIdleAnglesChanged(IdleAnglesChangedEventProxy eventProxy) {
                    SphericalAnglesProxy anglesProxy = eventProxy.getAngles();
                    // Inside the anonymous class, this is the wrapper proxy object, not the
                    // SsiIdleAngles instance, so the wrapper becomes the event's source.
                    IdleAnglesChangedEvent event = new IdleAnglesChangedEvent(this, new SphericalAngles(anglesProxy.getHorizontalAngle(), anglesProxy.getVerticalAngle()));
                    // Any Exception from the caller's listener is caught and logged, so it does
                    // not propagate back to the proxy that delivered the event.
                    try {
                        listener.idleAnglesChanged(event);
                    } catch (Exception ex) {
                        // A null message is logged as an empty string rather than the text null.
                        Log.e("IIdleAnglesChangedListenerProxy", "IIdleAnglesChangedListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
                    }

                }
            };
        }

        @Override
        protected void detachProxy(IIdleAnglesChangedListenerProxy listenerProxy) {
            // Goes through the enclosing instance's inherited proxy, the same one attachProxy adds
            // the wrapper to.
            proxy.removeIdleAnglesChangedListener(listenerProxy);
        }

        @Override
        protected void attachProxy(IIdleAnglesChangedListenerProxy listenerProxy) {
            proxy.addIdleAnglesChangedListener(listenerProxy);
        }
    };

    /**
     * Creates a new instance
     *
     * @param proxyDriver enclosing driver
     */
    public SsiIdleAngles(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public void addIdleAnglesChangedListener(IIdleAnglesChangedListener listener) {
        // Add and remove both lock the registry, so calls from different threads never change it
        // at the same time.
        synchronized (listenerMap) {
            listenerMap.addListener(listener);
        }
    }

    @Override
    public void removeIdleAnglesChangedListener(IIdleAnglesChangedListener listener) {
        synchronized (listenerMap) {
            listenerMap.removeListener(listener);
        }
    }

    @Override
    public SphericalAngles getIdleAngles() {
        SphericalAnglesProxy angles = proxy.getIdleAngles();
        // Each call builds a new SphericalAngles holding only the horizontal and vertical angles
        // from the proxy.
        return new SphericalAngles(angles.getHorizontalAngle(), angles.getVerticalAngle());
    }

    /*
     * (non-Javadoc)
     *
     * @see welvavex.jssi.interfaces.totalstation.ISsiIdleAngles#beginGetIdleAngles(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback) {
        new AsyncTask<Void, SphericalAngles>(callback, null) {
            @Override
            public SphericalAngles doWork(Void param) {
                return getIdleAngles();
            }
        }.start();
    }

    @Override
    public void startStreamingIdleAngles() {
        proxy.startStreamingIdleAngles();
    }

    /*
     * (non-Javadoc)
     *
     * @see welvavex.jssi.interfaces.totalstation.ISsiIdleAngles#beginStartStreamingIdleAngles(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginStartStreamingIdleAngles(AsyncCallback<Void> callback) {
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void param) {
                // Returns null as the Void result once streaming has been started.
                startStreamingIdleAngles();
                return null;
            }
        }.start();
    }

    @Override
    public void stopStreamingIdleAngles() {
        proxy.stopStreamingIdleAngles();
    }

    /*
     * (non-Javadoc)
     *
     * @see welvavex.jssi.interfaces.totalstation.ISsiIdleAngles#beginStopStreamingIdleAngles(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginStopStreamingIdleAngles(AsyncCallback<Void> callback) {
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void param) {
                // Returns null as the Void result once streaming has been stopped.
                stopStreamingIdleAngles();
                return null;
            }
        }.start();
    }

}
