package welvavex.jssi.driver.proxydriver.adapter;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterUSBSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterUSBSettingsProxy;

public class UsbSettingsAdapter implements IConnectionParameterUSBSettings {
    private IConnectionParameterProxy parameterProxy;
    /**
     * Null until setCommunicator runs.
     */
    private ICommunicator communicator;
    private ICommunicatorProxy communicatorProxy;
    public UsbSettingsAdapter(IConnectionParameterProxy parameterProxy) {
        this.parameterProxy = parameterProxy;
    }

    @Override
    public ICommunicator getCommunicator() {
        return communicator;
    }

    public IConnectionParameterUSBSettingsProxy getUsbSettingsProxy(){
        return IConnectionParameterProxy.getUSBSettings(parameterProxy);
    }

    @Override
    public void setCommunicator(ICommunicator communicator) {
        this.communicator = communicator;
        // Built fresh on each call from the stored communicator, so repeated calls hand the proxy
        // a new adapter each time.
        communicatorProxy = new CommunicatorAdapter(this.communicator);
        IConnectionParameterUSBSettingsProxy settings = IConnectionParameterProxy.getUSBSettings(parameterProxy);
        settings.setCommunicator(communicatorProxy);
    }

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.USBSettings;
    }

    @Override
    public int getVendorId() {
        // IDs are ints on this side and pass through unchanged in both directions.
        return getUsbSettingsProxy().getVendorId();
    }

    @Override
    public void setVendorId(int vendorId) {
        getUsbSettingsProxy().setVendorId(vendorId);
    }

    @Override
    public int getProductId() {
        return getUsbSettingsProxy().getProductId();
    }

    @Override
    public void setProductId(int productId) {
        getUsbSettingsProxy().setProductId(productId);
    }
}
