/*
 * Keeps the modem PIN in step between the base settings and the link parameter's internal modem
 * settings. The constructor and release read the PIN from the proxy into the base through super,
 * while setPin writes to both the base and the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterInternalModemSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.LinkParameterInternalModemSettings;

public class ModemSettings extends LinkParameterInternalModemSettings implements ProxyHolder {

    private ILinkParameterProxy linkParameter;

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }

    //=================================================================
    // C'tor
    //=================================================================
    public ModemSettings(ILinkParameterProxy src) {
        linkParameter =src;
        // init GUI
        super.setPin(getInternalModemSettings().getPin());
    }

    /**
     * Looked up on every call, so each read or write goes to the modem settings the link parameter
     * currently returns.
     */
    private ILinkParameterInternalModemSettingsProxy getInternalModemSettings() {
        return ILinkParameterProxy.getLinkParameterInternalModemSettings(linkParameter);
    }

    @Override
    public void setPin(String Pin) {
        // The base is updated before the proxy, as in the other settings holders.
        super.setPin(Pin);
        getInternalModemSettings().setPin(Pin);
    }

    public ILinkParameterProxy getLinkParameter() {
        return linkParameter;
    }


    @Override
    public void release() {
        if (linkParameter != null) {
            // init GUI
            super.setPin(getInternalModemSettings().getPin());
        }
    }


}
