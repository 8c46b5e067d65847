package welvavex.jssi.driver.proxydriver.adapter;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterWifiSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterWifiSettingsProxy;

public class WifiSettingsAdapter implements IConnectionParameterWifiSettings{
    IConnectionParameterProxy parameterProxy;
    /**
     * Holds the unwrapped communicator that getCommunicator returns; it is null before
     * setCommunicator runs.
     */
    ICommunicator communicator;
    ICommunicatorProxy communicatorProxy;

    public WifiSettingsAdapter(IConnectionParameterProxy parameterProxy) {
        this.parameterProxy = parameterProxy;
    }
    @Override
    public ICommunicator getCommunicator() {
        return communicator;
    }
    public IConnectionParameterWifiSettingsProxy getWifiSettingsProxy(){
        return IConnectionParameterProxy.getWifiSettings(parameterProxy);
    }

    @Override
    public void setCommunicator(ICommunicator communicator) {
        this.communicator = communicator;
        // A new adapter is made per call; the proxy side sees the adapter, while callers of
        // getCommunicator see the original.
        communicatorProxy = new CommunicatorAdapter(communicator);
        IConnectionParameterProxy.getWifiSettings(parameterProxy).setCommunicator(communicatorProxy);
    }

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.WifiSettings;
    }

    @Override
    public String getIPV4Address() {
        return IConnectionParameterProxy.getWifiSettings(parameterProxy).getIPV4Address();
    }

    @Override
    public int getTCPIPPort() {
        return IConnectionParameterProxy.getWifiSettings(parameterProxy).getTCPIPPort();
    }

    @Override
    public void setIPV4Address(String address) {
        // Address and port are forwarded as given, with no local check.
        IConnectionParameterProxy.getWifiSettings(parameterProxy).setIPV4Address(address);
    }

    @Override
    public void setTCPIPPort(int port) {
        IConnectionParameterProxy.getWifiSettings(parameterProxy).setTCPIPPort(port);
    }
}
