package welvavex.jssi.driver.proxydriver.adapter;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterRadioSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterRadioSettingsProxy;

public class RadioSettingsAdapter implements IConnectionParameterRadioSettings {
    private IConnectionParameterProxy parameterProxy;
    public RadioSettingsAdapter(IConnectionParameterProxy parameterProxy) {
        this.parameterProxy = parameterProxy;
    }

    public IConnectionParameterRadioSettingsProxy getRadioSettingsProxy(){
        return IConnectionParameterProxy.getRadioSettings(parameterProxy);
    }

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.RadioSettings;
    }

    @Override
    public int getChannel() {
        // Channel and network-ID values pass through unchanged; the limits a caller should respect
        // come from the matching minimum and maximum getters below.
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getChannel();
    }

    @Override
    public void setChannel(int channel) {
        // No range check happens here; the value goes to the proxy exactly as given.
        IConnectionParameterProxy.getRadioSettings(parameterProxy).setChannel(channel);
    }

    @Override
    public int getChannelMaximum() {
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getChannelMaximum();
    }

    @Override
    public int getChannelMinimum() {
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getChannelMinimum();
    }

    @Override
    public int getNetworkId() {
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getNetworkId();
    }

    @Override
    public void setNetworkId(int networkId) {
        IConnectionParameterProxy.getRadioSettings(parameterProxy).setNetworkId(networkId);
    }

    @Override
    public int getNetworkIdMaximum() {
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getNetworkIdMaximum();
    }

    @Override
    public int getNetworkIdMinimum() {
        return IConnectionParameterProxy.getRadioSettings(parameterProxy).getNetworkIdMinimum();
    }
}
