/*
 * Base for interface adapters that are set up in two steps: the constructor stores the owning
 * sensor, then initialize2 supplies the wrapped proxy and the interface type and calls the
 * onInitialized hook. Before initialize2 runs, proxy is null and getInterfaceType returns null.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

public abstract class SsiInterfaceBase<TSsiWrapperInterface extends ISsiInterfaceProxy> implements ISsiInterface {

	protected TSsiWrapperInterface proxy;
	protected SsiInterfaceType interfaceType;
	protected ProxyDriver sensor;
	
    protected SsiInterfaceBase(ProxyDriver sensor) {
    	this.sensor = sensor;
    }
	
	public final void initialize2(TSsiWrapperInterface proxy, SsiInterfaceType interfaceType) {
		this.proxy = proxy;
		this.interfaceType = interfaceType;
		onInitialized();
	}
	
	protected void onInitialized() {
	}
	
	@Override
	public final SsiInterfaceType getInterfaceType() {
		return interfaceType;
	}

}
