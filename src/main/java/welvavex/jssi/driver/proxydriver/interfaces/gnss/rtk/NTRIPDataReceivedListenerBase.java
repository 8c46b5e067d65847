/*
 * Provides a listener registry base for NTRIP data-received events. Each interface listener is
 * wrapped in a wrapper proxy that turns a received-bytes update into an NTRIPDataReceivedEvent.
 * Subclasses, such as the one in NTRIPCorrectionSource, supply attachProxy and detachProxy to
 * decide where the proxies are registered.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import android.util.Log;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataReceivedUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataReceivedListenerProxy;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPDataReceivedListener;
import welvavex.jssi.interfaces.gnss.rtk.NTRIPDataReceivedEvent;

public abstract class NTRIPDataReceivedListenerBase extends ListenerRegistry<INTRIPDataReceivedListener, ICorrectionDataReceivedListenerProxy>
{
    @Override
    protected ICorrectionDataReceivedListenerProxy createProxy(INTRIPDataReceivedListener listener)
    {
        return createListenerProxy(listener);
    }

    /**
     * Overridable hook that createProxy calls. The proxy locks on this registry so deliveries run
     * one at a time, and it narrows the byte count with an int cast. Any listener exception is
     * caught and logged, so it does not reach the wrapper's callback.
     */
    protected ICorrectionDataReceivedListenerProxy createListenerProxy(final INTRIPDataReceivedListener listener) {
        return new ICorrectionDataReceivedListenerProxy() {
            @Override
            public void onCorrectionDataReceivedUpdate(CorrectionDataReceivedUpdateProxy correctionDataReceivedUpdate) {
                synchronized (NTRIPDataReceivedListenerBase.this) {
                    try {
                        listener.onDataReceived(new NTRIPDataReceivedEvent(this, (int) correctionDataReceivedUpdate.getReceivedBytes()));
                    } catch (Exception e) {
                        Log.e("INTRIPDataReceivedListenerProxy", "INTRIPDataReceivedListener threw exception:" + (e.getMessage() != null ? e.getMessage() : ""));
                    }
                }
            }
        };
    }
}
