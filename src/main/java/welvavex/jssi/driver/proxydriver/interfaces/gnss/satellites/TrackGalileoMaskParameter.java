/*
 * Presents a native satellite-mask parameter proxy as the common Galileo-tracking parameter. The
 * constructor checks that the proxy is of the Galileo-tracking kind, and the getter and setter
 * then go straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackGalileoProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackGalileo;
import welvavex.jssi.interfaces.SsiException;

public class TrackGalileoMaskParameter extends SatelliteMaskParameterTrackGalileo implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackGalileoProxy trackGalileoProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackGalileo(proxy);
	}
	
	public TrackGalileoMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackGalileo and setTrackGalileo below read and
		// write through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackGalileoProxy() == null) throw new SsiException("SatelliteMaskParameterTrackGalileoProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackGalileo() {
		return trackGalileoProxy().getTrackGalileo();
	}

	@Override
	public void setTrackGalileo(boolean trackGalileo) {
		trackGalileoProxy().setTrackGalileo(trackGalileo);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
