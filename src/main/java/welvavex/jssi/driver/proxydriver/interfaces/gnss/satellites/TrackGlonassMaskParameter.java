/*
 * Presents a native satellite-mask parameter proxy as the common GLONASS-tracking parameter. The
 * constructor checks that the proxy is of the GLONASS-tracking kind, and the getter and setter
 * then go straight to the narrowed proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackGLONASSProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackGLONASS;
import welvavex.jssi.interfaces.SsiException;

public class TrackGlonassMaskParameter extends SatelliteMaskParameterTrackGLONASS implements ProxyHolder<ISatelliteMaskParameterProxy> {
	private ISatelliteMaskParameterProxy proxy;
	
	public ISatelliteMaskParameterProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The generic proxy is narrowed on every call; the result is null for another parameter kind.
	 */
	private ISatelliteMaskParameterTrackGLONASSProxy trackGlonassProxy() {
		return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackGLONASS(proxy);
	}
	
	public TrackGlonassMaskParameter(ISatelliteMaskParameterProxy proxy) throws SsiException {
		// The base constructor is given false; getTrackGLONASS and setTrackGLONASS below read and
		// write through the proxy.
		super(false);
		this.proxy = proxy;
		// Rejecting a mismatched proxy here keeps the narrowed proxy non-null for the later calls.
		if(trackGlonassProxy() == null) throw new SsiException("SatelliteMaskParameterTrackGlonassProxyHolder: Wrong parameter type", -1);
	}

	@Override
	public boolean getTrackGLONASS() {
		return trackGlonassProxy().getTrackGLONASS();
	}

	@Override
	public void setTrackGLONASS(boolean trackGLONASS) {
		trackGlonassProxy().setTrackGLONASS(trackGLONASS);
	}

	/**
	 * The wrapper owns nothing of its own, so release leaves the proxy untouched.
	 */
	@Override
	public void release() {
		// Nothing to release.
	}

}
