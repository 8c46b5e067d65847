/*
 * Presents a native satellite-mask parameter proxy as the common L2C-tracking parameter. The
 * constructor checks that the proxy is of the L2C-tracking kind, and the getter and setter then go
 * straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackL2CProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackL2C;
import welvavex.jssi.interfaces.SsiException;

public class TrackL2CMaskParameter extends SatelliteMaskParameterTrackL2C implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackL2CProxy trackL2CProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackL2C(proxy);
	}
	
	public TrackL2CMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackL2C and setTrackL2C below read and write
		// through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackL2CProxy() == null) throw new SsiException("SatelliteMaskParameterTrackL2CProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackL2C() {
		return trackL2CProxy().getTrackL2C();
	}

	@Override
	public void setTrackL2C(boolean trackL2C) {
		trackL2CProxy().setTrackL2C(trackL2C);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
