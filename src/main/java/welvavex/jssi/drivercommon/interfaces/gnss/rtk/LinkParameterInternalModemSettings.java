/*
 * Holds the PIN for an internal modem link, stored and returned unchanged. getType always reports
 * InternalModem, and the PIN is null until setPin runs.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterInternalModemSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class LinkParameterInternalModemSettings implements ILinkParameterInternalModemSettings{

    @Override
    public LinkParameterType getType() {
        return LinkParameterType.InternalModem;
    }
    
    @Override
    public String getPin() {
        return pin;
    }

    @Override
    public void setPin(String pin) {
        this.pin = pin;
    }

    private String pin;
}
