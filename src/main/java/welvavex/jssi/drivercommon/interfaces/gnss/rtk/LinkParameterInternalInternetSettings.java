/*
 * Holds the login data for an internal internet link: a PIN, an APN, a user name and a password.
 * Each is stored by its setter and returned unchanged by its getter, with no checks on format or
 * length. getType always reports InternalInternet, and every field stays null until its setter is
 * called.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterInternalInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class LinkParameterInternalInternetSettings implements ILinkParameterInternalInternetSettings{

    @Override
    public LinkParameterType getType() {
        return LinkParameterType.InternalInternet;
    }
    
    @Override
    public String getPIN() {
        return pin;
    }

    @Override
    public void setPIN(String pin) {
        this.pin = pin;
    }

    @Override
    public String getAPN() {
        return apn;
    }

    @Override
    public void setAPN(String apn) {
        this.apn = apn;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Override
    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    private String pin;
    private String apn;
    private String user;
    private String password;
}
