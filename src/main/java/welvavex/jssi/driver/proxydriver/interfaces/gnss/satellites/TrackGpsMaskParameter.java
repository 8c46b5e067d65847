/*
 * Presents a native satellite-mask parameter proxy as the common GPS-tracking parameter. The
 * constructor checks that the proxy is of the GPS-tracking kind, and the getter and setter then go
 * straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackGPSProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackGPS;
import welvavex.jssi.interfaces.SsiException;

public class TrackGpsMaskParameter extends SatelliteMaskParameterTrackGPS implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackGPSProxy trackGpsProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackGPS(proxy);
	}
	
	public TrackGpsMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackGPS and setTrackGPS below read and write
		// through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackGpsProxy() == null) throw new SsiException("SatelliteMaskParameterTrackGPSProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackGPS() {
		return trackGpsProxy().getTrackGPS();
	}

	@Override
	public void setTrackGPS(boolean trackGPS) {
		trackGpsProxy().setTrackGPS(trackGPS);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
