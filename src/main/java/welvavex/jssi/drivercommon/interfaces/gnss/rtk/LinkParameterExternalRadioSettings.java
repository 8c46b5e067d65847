/*
 * Holds the serial-line settings for an external radio link: port, baud rate, data bits, stop bits
 * and parity. Each value sits in its own field and is read or replaced through a paired getter and
 * setter. getType always reports ExternalRadio, so a caller holding the generic link-parameter
 * type can tell this kind apart. No setter checks its value, so any int, or a null parity, is
 * stored as given.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterExternalRadioSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.Parity;

public class LinkParameterExternalRadioSettings implements ILinkParameterExternalRadioSettings{

    @Override
    public LinkParameterType getType() {
        return LinkParameterType.ExternalRadio;
    }
    
    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public int getBaudRate() {
        return baudRate;
    }

    @Override
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    @Override
    public int getDataBits() {
        return dataBits;
    }

    @Override
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    @Override
    public int getStopBits() {
        return stopBits;
    }

    @Override
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    @Override
    public Parity getParity() {
        return parity;
    }

    @Override
    public void setParity(Parity parity) {
        this.parity = parity;
    }
    /**
     * Numeric fields start at zero and parity at null until the matching setter runs.
     */
    private int port;
    private int baudRate;
    private int dataBits;
    private int stopBits;
    private Parity parity;
}
