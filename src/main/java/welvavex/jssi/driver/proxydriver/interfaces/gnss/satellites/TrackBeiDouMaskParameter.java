/*
 * Presents a native satellite-mask parameter proxy as the common BeiDou-tracking parameter. The
 * constructor checks that the proxy is of the BeiDou-tracking kind, and the getter and setter then
 * go straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackBeiDouProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackBeiDou;
import welvavex.jssi.interfaces.SsiException;

public class TrackBeiDouMaskParameter extends SatelliteMaskParameterTrackBeiDou implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackBeiDouProxy trackBeiDouProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackBeiDou(proxy);
	}
	
	public TrackBeiDouMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackBeiDou and setTrackBeiDou below read and
		// write through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackBeiDouProxy() == null) throw new SsiException("SatelliteMaskParameterTrackProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackBeiDou() {
		return trackBeiDouProxy().getTrackBeiDou();
	}

	@Override
	public void setTrackBeiDou(boolean trackBeiDou) {
		trackBeiDouProxy().setTrackBeiDou(trackBeiDou);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
