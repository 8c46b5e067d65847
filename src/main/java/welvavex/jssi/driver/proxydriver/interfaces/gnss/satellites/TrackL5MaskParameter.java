/*
 * Presents a native satellite-mask parameter proxy as the common L5-tracking parameter. The
 * constructor checks that the proxy is of the L5-tracking kind, and the getter and setter then go
 * straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackL5Proxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackL5;
import welvavex.jssi.interfaces.SsiException;

public class TrackL5MaskParameter extends SatelliteMaskParameterTrackL5 implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackL5Proxy trackL5Proxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackL5(proxy);
	}
	
	public TrackL5MaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackL5 and setTrackL5 below read and write
		// through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackL5Proxy() == null) throw new SsiException("SatelliteMaskParameterTrackL5ProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackL5() {
		return trackL5Proxy().getTrackL5();
	}

	@Override
	public void setTrackL5(boolean trackL5) {
		trackL5Proxy().setTrackL5(trackL5);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
