/*
 * Passes the tilt compensator's enabled flag straight through to the wrapped proxy with no
 * conversion. Begin variants run the blocking getter or setter inside an AsyncTask and report
 * through a callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltCompensatorProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.ISsiTiltCompensator;

public class SsiTiltCompensator extends SsiInterfaceBase<ISsiTiltCompensatorProxy> implements ISsiTiltCompensator {

    public SsiTiltCompensator(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public boolean getEnabled() {
        return this.proxy.getEnabled();
    }

    @Override
    public void setEnabled(boolean value) {
        this.proxy.setEnabled(value);
    }

    @Override
    public void beginGetEnabled(AsyncCallback<Boolean> callback) {
        // Takes no input, so the task state is null.
        new AsyncTask<Void, Boolean>(callback, null) {
            @Override
            public Boolean doWork(Void state) {
                return doGetEnabled(state);
            }
            public Boolean doGetEnabled(Void state) {
                return SsiTiltCompensator.this.getEnabled();
            }
        }.start();
    }

    @Override
    public void beginSetEnabled(boolean value, AsyncCallback<Void> callback) {
        // The primitive value is boxed into the task's state and unboxed again when doSetEnabled
        // calls setEnabled, so the state here cannot be null.
        new AsyncTask<Boolean, Void>(callback, value) {
            @Override
            public Void doWork(Boolean state) {
                return doSetEnabled(state);
            }
            public Void doSetEnabled(Boolean state) {
                SsiTiltCompensator.this.setEnabled(state);
                return null;
            }
        }.start();
    }
}
