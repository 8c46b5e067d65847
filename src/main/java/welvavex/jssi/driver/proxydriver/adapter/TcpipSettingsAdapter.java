package welvavex.jssi.driver.proxydriver.adapter;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterTCPIPSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterTCPIPSettingsProxy;

public class TcpipSettingsAdapter implements IConnectionParameterTCPIPSettings {
    IConnectionParameterProxy parameterProxy;
    /**
     * Null until setCommunicator is called.
     */
    ICommunicator communicator;
    ICommunicatorProxy communicatorProxy;
    public TcpipSettingsAdapter(IConnectionParameterProxy parameterProxy) {
        this.parameterProxy = parameterProxy;
    }

    @Override
    public ICommunicator getCommunicator() {
        return communicator;
    }

    public IConnectionParameterTCPIPSettingsProxy getTcpipSettingsProxy(){
        return IConnectionParameterProxy.getTCPIPSettings(parameterProxy);
    }

    @Override
    public void setCommunicator(ICommunicator communicator) {
        this.communicator = communicator;
        // A new adapter is built on every call, wrapping the argument, and replaces whichever
        // adapter this object held before.
        communicatorProxy = new CommunicatorAdapter(communicator);
        IConnectionParameterProxy.getTCPIPSettings(parameterProxy).setCommunicator(communicatorProxy);
    }

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.TCPIPSettings;
    }

    @Override
    public String getIPV4Address() {
        // The address string comes straight from the proxy, with no parsing or validation on this
        // side.
        return IConnectionParameterProxy.getTCPIPSettings(parameterProxy).getIPV4Address();
    }

    @Override
    public int getTCPIPPort() {
        return IConnectionParameterProxy.getTCPIPSettings(parameterProxy).getTCPIPPort();
    }

    @Override
    public void setIPV4Address(String address) {
        IConnectionParameterProxy.getTCPIPSettings(parameterProxy).setIPV4Address(address);
    }

    @Override
    public void setTCPIPPort(int port) {
        IConnectionParameterProxy.getTCPIPSettings(parameterProxy).setTCPIPPort(port);
    }
}
