/*
 * Mirrors APN, password, PIN and user between the base settings object and the link parameter's
 * internal internet settings. The constructor and release copy the proxy's values into the base
 * through super setters, so nothing is written back to the proxy. The overridden setters update
 * the base first and then the proxy, keeping both sides equal after any change.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterInternalInternetSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.LinkParameterInternalInternetSettings;

/**
 * holds Internet connect settings
 */
public class InternetSettings extends LinkParameterInternalInternetSettings implements ProxyHolder {

    private ILinkParameterProxy linkParameter;

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }

    //=================================================================
    // C'tor
    //=================================================================
    public InternetSettings(ILinkParameterProxy src) {
        linkParameter =src;
        ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
        // sync to GUI
        super.setAPN(settings.getAPN());
        super.setPassword(settings.getPassword());
        super.setPIN(settings.getPIN());
        super.setUser(settings.getUser());
    }

    @Override
    public void setAPN(String APN) {
        // sync to GUI first
        super.setAPN(APN);
        // The internet settings are looked up from the link parameter on every call rather than
        // cached.
        ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
        settings.setAPN(APN);
    }

    @Override
    public void setPassword(String password) {
        // sync to GUI first
        super.setPassword(password);
        ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
        settings.setPassword(password);
    }

    @Override
    public void setPIN(String pIN) {
        // sync to GUI first
        super.setPIN(pIN);
        ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
        settings.setPIN(pIN);
    }

    @Override
    public void setUser(String user) {
        // Same order as the other setters: base value first, then the proxy.
        super.setUser(user);
        ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
        settings.setUser(user);
    }

    @Override
    public void release() {
        // Without a link parameter there is nothing to re-read, and the base keeps its last
        // values.
        if (linkParameter != null) {
            // sync to GUI
            ILinkParameterInternalInternetSettingsProxy settings = ILinkParameterProxy.getLinkParameterInternalInternetSettings(linkParameter);
            super.setAPN(settings.getAPN());
            super.setPassword(settings.getPassword());
            super.setPIN(settings.getPIN());
            super.setUser(settings.getUser());
        }
    }

    public ILinkParameterProxy getLinkParameter() {
        return linkParameter;
    }

}
