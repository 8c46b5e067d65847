/*
 * Presents a native satellite-mask parameter proxy as the common minimum-elevation mask parameter.
 * The constructor rejects proxies of any other parameter kind. After that, every read and write
 * goes to the narrowed min-elevation view of the stored proxy, so no value is held locally.
 * setMinElevation checks the new value against the bounds the proxy reports before passing it on.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterMinElevationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterMinElevation;
import welvavex.jssi.interfaces.SsiException;

public class MinElevationMaskParameter extends SatelliteMaskParameterMinElevation implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed again on every call instead of being cached. The narrowing
	 * yields null when the proxy holds another parameter kind, which is what the constructor tests
	 * for.
	 */
	private ISatelliteMaskParameterMinElevationProxy minElevationProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterMinElevation(proxy);
	}
	
	public MinElevationMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		this.proxy = proxy;
		// Failing here means the getters below can assume a non-null narrowed proxy for the
		// object's whole life.
		if(minElevationProxy() == null) throw new SsiException("SatelliteMaskParameterMinElevationProxyHolder: Wrong parameter type", -1);
	}
	
	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

	@Override
	public double getMinElevationMinimum() {
		return minElevationProxy().getMinElevationMinimum();
	}

	@Override
	public double getMinElevationMaximum() {
		return minElevationProxy().getMinElevationMaximum();
	}
	
	@Override
	public double getMinElevation() {
		return minElevationProxy().getMinElevation();
	}

	@Override
	public void setMinElevation(double elevation) throws SsiException {
		// One narrowed proxy is fetched and used for both bound checks and the write.
		ISatelliteMaskParameterMinElevationProxy proxy = minElevationProxy();
		// Both bounds are inclusive. For example, with minimum 0 and maximum 90, a value of 90 is
		// written, while 90.5 or -1 throws and the proxy keeps its old value.
		if(elevation < proxy.getMinElevationMinimum() || elevation > proxy.getMinElevationMaximum()) {
			throw new SsiException("SatelliteMaskParameterMinElevation: minElevation out of range", -1);
		}
		proxy.setMinElevation(elevation);
	}
}
