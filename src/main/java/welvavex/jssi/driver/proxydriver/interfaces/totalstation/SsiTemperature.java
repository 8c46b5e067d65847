/*
 * Adapts the wrapped temperature proxy to the public ISsiTemperature interface. The synchronous
 * getter reads straight from the proxy, and the begin variant runs that same getter inside an
 * AsyncTask that reports to the callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTemperatureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.ISsiTemperature;

public class SsiTemperature extends SsiInterfaceBase<ISsiTemperatureProxy> implements ISsiTemperature {

    public SsiTemperature(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public double getTemperature() {
        return this.proxy.getTemperature();
    }

    @Override
    public void beginGetTemperature(AsyncCallback<Double> callback) {
        // No input is needed, so the task state is null and doWork just calls the synchronous
        // getTemperature.
        new AsyncTask<Void, Double>(callback, null) {
            @Override
            public Double doWork(Void state) {
                return doGetTemperature(state);
            }

            public Double doGetTemperature(Void state) {
                return SsiTemperature.this.getTemperature();
            }
        }.start();
    }
}
