/*
 * Reads atmospheric pressure from the wrapped proxy, either directly or in the background.
 * beginGetPressure runs the same getPressure inside an AsyncTask and hands the boxed Double result
 * to the callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPressureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.ISsiPressure;

public class SsiPressure extends SsiInterfaceBase<ISsiPressureProxy> implements ISsiPressure {

	public SsiPressure(ProxyDriver driver) {
			super(driver);
	}

	@Override
	public double getPressure() {
		return proxy.getPressure();
	}

	@Override
	public void beginGetPressure(AsyncCallback<Double> callback) {
		// No input is needed, so the task argument is null and doWork ignores it.
		AsyncTask<Void, Double> task = new AsyncTask<Void, Double>(callback, null) {
			@Override
			public Double doWork(Void argument) {
				return doGetPressure(argument);
			}

			public Double doGetPressure(Void argument) {
				return getPressure();
			}
		};
		
		task.start();
	}
}
