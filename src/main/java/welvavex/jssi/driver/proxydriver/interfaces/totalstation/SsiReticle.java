/*
 * Reads and sets the reticle brightness level on the wrapped proxy. Each begin variant runs the
 * matching synchronous getter or setter inside an AsyncTask and reports to the callback. The set
 * variant always reports null.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiReticleProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.ISsiReticle;

public class SsiReticle extends SsiInterfaceBase<ISsiReticleProxy> implements ISsiReticle {

	public SsiReticle(ProxyDriver driver) {
		super(driver);
	}

	@Override
	public int getReticleBrightness() {
		return proxy.getReticleBrightness();
	}

	@Override
	public void beginGetReticleBrightness(AsyncCallback<Integer> callback) {
		// No input is needed, so the task argument is null; the int brightness is boxed into the
		// Integer the callback receives.
		AsyncTask<Void, Integer> task = new AsyncTask<Void, Integer>(callback, null) {
			@Override
			public Integer doWork(Void argument) {
				return doGetReticleBrightness(argument);
			}

			public Integer doGetReticleBrightness(Void argument) {
				return getReticleBrightness();
			}
		};

		task.start();
	}

	@Override
	public void setReticleBrightness(int level) {
		// The level goes to the proxy unchanged; no range check is made on this side.
		proxy.setReticleBrightness(level);
	}

	@Override
	public void beginSetReticleBrightnesss(int level, AsyncCallback<Void> callback) {
		// level is autoboxed to the Integer task argument and unboxed with intValue in
		// doSetReticleBrightness before reaching the synchronous setter.
		AsyncTask<Integer, Void> task = new AsyncTask<Integer, Void>(callback, level) {
			@Override
			public Void doWork(Integer argument) {
				return doSetReticleBrightness(argument);
			}

			public Void doSetReticleBrightness(Integer argument) {
				setReticleBrightness(argument.intValue());
				return null;
			}
		};

		task.start();
	}

}
