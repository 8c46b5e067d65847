/*
 * Exposes communication-quality checks and link-quality events of the proxy held by
 * SsiInterfaceBase. Quality checks are forwarded directly. Listeners go through a ListenerRegistry
 * whose hooks wrap each caller listener in a proxy listener and add it to or remove it from the
 * proxy. Each incoming proxy event is copied into a LinkQualityEvent carrying only its quality
 * value. That event is delivered while holding the registry's lock, so deliveries through these
 * wrappers run one at a time.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.communicationquality;

import android.util.Log;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ILinkQualityListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCommunicationQualityBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.LinkQualityEventProxy;
import welvavex.jssi.interfaces.totalstation.communicationquality.ILinkQualityListener;
import welvavex.jssi.interfaces.totalstation.communicationquality.ISsiCommunicationQuality;
import welvavex.jssi.interfaces.totalstation.communicationquality.LinkQualityEvent;

public class SsiCommunicationQuality extends SsiInterfaceBase<ISsiCommunicationQualityBetaProxy> implements ISsiCommunicationQuality{
    //region checkCommunicationQuality

    public SsiCommunicationQuality(ProxyDriver driver) {
        super(driver);
    }

    /**
     * Checks the communication quality.
     * @param quality The benchmark quality.
     */
    @Override
    public void CheckCommunicationQuality(double quality)
    {
        // The benchmark value is passed through unchanged; no range check is done here.
        proxy.checkCommunicationQuality(quality);
    }
    //endregion

    //region addLinkQualityListener

    private ListenerRegistry<ILinkQualityListener,ILinkQualityListenerProxy> listenerBridge = new ListenerRegistry<ILinkQualityListener, ILinkQualityListenerProxy>()
    {
        // The attach and detach hooks only forward to the proxy's add and remove methods below;
        // the registry decides when they run.
        @Override
        protected void detachProxy(ILinkQualityListenerProxy proxy) {
            removeProxyListener(proxy);
        }

        @Override
        protected void attachProxy(ILinkQualityListenerProxy proxy) {
            addProxyListener(proxy);
        }

        // Called by the registry with the caller's listener; the proxy-side listener returned here
        // is the type that attachProxy hands to the proxy.
        @Override
        protected ILinkQualityListenerProxy createProxy(final ILinkQualityListener listener)
        {
            return wrapListener(listener);
        }

        @SuppressWarnings("WeakerAccess")
        protected ILinkQualityListenerProxy wrapListener(final ILinkQualityListener listener) {
            return new ILinkQualityListenerProxy() {
                @Override
                public void linkQuality(LinkQualityEventProxy linkQualityEvent) {
                    // Only the integer quality is copied out of the proxy event, so the caller's
                    // listener never receives the proxy type.
                    int quality = linkQualityEvent.getQuality();
                    LinkQualityEvent ev = new LinkQualityEvent(quality);
                    // Locking on the registry object serializes callbacks from every wrapper and
                    // excludes any registry code that synchronizes on the same object while a
                    // callback runs.
                    synchronized (listenerBridge)
                    {
                        try {
                            listener.linkQuality(ev);
                        } catch (Exception e) {
                            // Exceptions from the caller's listener are logged and swallowed so
                            // they do not propagate back into the proxy's event dispatch; a null
                            // message is logged as an empty string.
                            Log.e("ILinkQualityListenerProxy", "ILinkQualityListener threw exception:" + (e.getMessage()==null?"":e.getMessage()));
                        }
                    }
                }
            };
        }

        @SuppressWarnings("WeakerAccess")
        protected void addProxyListener(ILinkQualityListenerProxy listener) {
            proxy.addLinkQualityListener(listener);
        }

        @SuppressWarnings("WeakerAccess")
        protected void removeProxyListener(ILinkQualityListenerProxy listener) {
            proxy.removeLinkQualityListener(listener);
        }
    };

    /**
     * Adds a listener for link quality events.
     * @param listener Listener instance.
     */
    @Override
    public void addLinkQualityListener(ILinkQualityListener listener)
    {
        // Goes through the registry rather than the proxy, so wrapping and attaching happen there.
        listenerBridge.addListener(listener);
    }
    //endregion

    //region removeLinkQualityListener

    /**
     * Removes a listener for link quality events.
     * @param listener Listener instance.
     */
    @Override
    public void removeLinkQualityListener (ILinkQualityListener listener)
    {
        // The registry performs the lookup and detach, so the proxy receives a proxy-side
        // listener, not this object.
        listenerBridge.removeListener(listener);
    }
    //endregion

}
