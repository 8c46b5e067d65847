/*
 * Presents a Bluetooth connection parameter held in proxy form as the
 * IConnectionParameterBluetoothSettings type the connection layer expects. The only settable state
 * is the communicator: setCommunicator keeps the plain ICommunicator for getCommunicator and
 * pushes a CommunicatorAdapter wrapping it into the proxy's Bluetooth settings, so the proxy side
 * works with the same underlying communicator.
 */
package welvavex.jssi.driver.proxydriver.adapter;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterBluetoothSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterBluetoothSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public class BluetoothSettingsAdapter implements IConnectionParameterBluetoothSettings {
    private IConnectionParameterProxy parameterProxy;
    /**
     * Stays null until setCommunicator runs, so getCommunicator returns null before that call.
     */
    private ICommunicator communicator;
    private ICommunicatorProxy communicatorProxy;
    public BluetoothSettingsAdapter(IConnectionParameterProxy parameterProxy) {
        this.parameterProxy = parameterProxy;
    }

    @Override
    public ICommunicator getCommunicator() {
        return communicator;
    }

    public IConnectionParameterBluetoothSettingsProxy getBluetoothSettingsProxy(){
        return IConnectionParameterProxy.getBluetoothSettings(parameterProxy);
    }

    @Override
    public void setCommunicator(ICommunicator communicator) {
        this.communicator = communicator;
        // A fresh adapter is built on each call and replaces the one held before, and only the
        // adapter goes to the proxy side.
        communicatorProxy = new CommunicatorAdapter(this.communicator);
        IConnectionParameterBluetoothSettingsProxy settings = IConnectionParameterProxy.getBluetoothSettings(parameterProxy);
        settings.setCommunicator(communicatorProxy);
    }

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.BluetoothSettings;
    }
}
