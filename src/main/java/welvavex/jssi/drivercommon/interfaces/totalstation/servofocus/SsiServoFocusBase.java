/*
 * Abstract base for servo-focus interfaces. It adds an asynchronous way to set the focus distance
 * on top of the synchronous SetFocusDistance call. beginSetFocusDistance starts a new AsyncTask
 * thread that runs SetFocusDistance and then hands an AsyncResult to the callback. Any
 * RuntimeException from the call is rethrown when the callback reads the result.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.servofocus;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoFocusProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.servofocus.ISsiServoFocus;

public abstract class SsiServoFocusBase extends SsiInterfaceBase<ISsiServoFocusProxy> implements ISsiServoFocus {

    protected SsiServoFocusBase(ProxyDriver proxy) {
        super(proxy);
    }

    @Override
    public void beginSetFocusDistance(final double distance, AsyncCallback<Void> callback) {
        // The task parameter is null because the distance reaches doWork through the captured
        // final variable instead.
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void parameter) {
                // The qualified this reaches the outer instance from inside the anonymous task
                // class.
                SsiServoFocusBase.this.SetFocusDistance(distance);
                return null;
            }
        }.start();
    }
}
