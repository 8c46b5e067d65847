/*
 * Holds the link parameter proxy behind the SBAS satellite settings and returns it as this
 * holder's proxy; no settings are copied in either direction, so release does nothing.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.LinkParameterSBASSatelliteSettings;

/**
 * handles SBAS satellite settings
 */
public class LinkParameterSettings extends LinkParameterSBASSatelliteSettings implements ProxyHolder
{
	private ILinkParameterProxy linkParameter;

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }

    //=================================================================
	// C'tor
	//=================================================================
	public LinkParameterSettings(ILinkParameterProxy src)
	{
        linkParameter = src;
	}

    public ILinkParameterProxy getLinkParameter()
    {
        return linkParameter;
    }

	@Override
	public void release() {
	}

}
