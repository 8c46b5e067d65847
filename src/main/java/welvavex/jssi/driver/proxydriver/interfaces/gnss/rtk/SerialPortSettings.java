/*
 * Mirrors the external radio's serial port settings between the base settings object and the link
 * parameter's external radio settings: baud rate, data bits, parity, port and stop bits. The
 * constructor and release read all five values from the proxy into the base through super, and
 * each overridden setter writes to the base first and then to the proxy. Parity is the only value
 * that needs translation; it goes through parityMap.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterExternalRadioSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ParityProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.LinkParameterExternalRadioSettings;
import welvavex.jssi.interfaces.gnss.rtk.Parity;

/**
 * edit serial port settings of the external radio
 */
public class SerialPortSettings extends LinkParameterExternalRadioSettings implements ProxyHolder
{
	private ILinkParameterProxy linkParameter;

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }

    /**
     * Pairs Even, None and Odd with their proxy values; reads go from proxy value to domain key
     * and writes the other way.
     */
    private static final MappingTable<Parity, ParityProxy> parityMap = new MappingTable<Parity, ParityProxy>() {
        @Override
        public void fill() {
            add(Parity.Even, ParityProxy.Parity_Even);
            add(Parity.None, ParityProxy.Parity_None);
            add(Parity.Odd, ParityProxy.Parity_Odd);
        }
    };


    //=================================================================
	// C'tor
	//=================================================================
	public SerialPortSettings(ILinkParameterProxy src)
	{
	    linkParameter = src;
        // sync from connection to GUI
        super.setBaudRate(getExternalRadioSettings().getBaudRate());
        super.setDataBits(getExternalRadioSettings().getDataBits());
        super.setParity(parityMap.mapValueToKey(getExternalRadioSettings().getParity()));
        super.setPort(getExternalRadioSettings().getPort());
        super.setStopBits(getExternalRadioSettings().getStopBits());
	}

    public ILinkParameterProxy getLinkParameter()
    {
        return linkParameter;
    }

    /**
     * Package-private and not cached; callers always get the settings the link parameter currently
     * returns.
     */
    ILinkParameterExternalRadioSettingsProxy getExternalRadioSettings()  {
        return ILinkParameterProxy.getLinkParameterExternalRadioSettings(linkParameter);
    }

	@Override
	public void setBaudRate(int baudRate)
	{
        super.setBaudRate(baudRate);
        getExternalRadioSettings().setBaudRate(baudRate);
	}

	@Override
	public void setDataBits(int dataBits)
	{
        super.setDataBits(dataBits);
        getExternalRadioSettings().setDataBits(dataBits);
	}

	@Override
	public void setParity(Parity parity)
	{
        super.setParity(parity);
        // The domain parity is converted to its proxy value before it is stored, e.g. Parity.Odd
        // becomes Parity_Odd.
        getExternalRadioSettings().setParity(parityMap.mapKeyToValue(parity));
	}

	@Override
	public void setPort(int port)
	{
        super.setPort(port);
        getExternalRadioSettings().setPort(port);
	}

	@Override
	public void setStopBits(int stopBits)
	{
        super.setStopBits(stopBits);
        getExternalRadioSettings().setStopBits(stopBits);
	}

	@Override
	public void release() {
	    // With no link parameter the base keeps its current values.
	    if (linkParameter != null) {
            // sync from connection to GUI
            super.setBaudRate(getExternalRadioSettings().getBaudRate());
            super.setDataBits(getExternalRadioSettings().getDataBits());
            // Proxy parity is turned back into the domain value, the reverse of setParity.
            super.setParity(parityMap.mapValueToKey(getExternalRadioSettings().getParity()));
            super.setPort(getExternalRadioSettings().getPort());
            super.setStopBits(getExternalRadioSettings().getStopBits());
        }
	}

}
