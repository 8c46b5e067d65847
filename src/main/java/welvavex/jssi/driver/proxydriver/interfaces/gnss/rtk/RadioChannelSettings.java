/*
 * Mirrors the radio channel ID between the base radio settings and the link parameter's internal
 * radio settings, and supplies the base with a provider that lists available channels. The
 * constructor and release load the channel ID from the proxy through super; setChannelId writes to
 * both sides.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRadioChannelVector;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.LinkParameterInternalRadioSettings;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RadioChannel;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RadioChannelProvider;
import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;

/**
 * Internal radio settings
 */
public class RadioChannelSettings extends LinkParameterInternalRadioSettings implements ProxyHolder
{
    ILinkParameterProxy linkParameter;

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }
    //=================================================================
    // C'tor
    //=================================================================
    public RadioChannelSettings(ILinkParameterProxy src) {
        // The provider captures src because the linkParameter field cannot be assigned before the
        // super call.
        super(new RadioChannelProvider() {
            @Override
            public Collection<IRadioChannel> listRadioChannels() {
                // Every listing runs a fresh channel scan; nothing is cached between calls.
                IRadioChannelVector channelVector = ILinkParameterProxy.getLinkParameterInternalRadioSettings(src).scanForChannels();
                ArrayList<IRadioChannel> channelList = new ArrayList<>();
                // Copies frequency, ID and in-use flag of each scanned entry into a new
                // RadioChannel, so a vector of 3 entries yields a list of 3 channels in the same
                // order.
                for (int i = 0; i < channelVector.size(); i++) {
                    RadioChannel c = new RadioChannel();
                    c.setFrequency(channelVector.get(i).getFrequency());
                    c.setChannelId(channelVector.get(i).getId());
                    c.setInUse(channelVector.get(i).getInUse());
                    channelList.add(c);
                }
                return channelList;
            }
        });
        linkParameter =src;
        // init GUI
        super.setChannelId(ILinkParameterProxy.getLinkParameterInternalRadioSettings(linkParameter).getChannelID());
    }

    @Override
    public void setChannelId(int channelID) {
        // The base value is set before the proxy, matching the constructor's read direction in
        // reverse.
        super.setChannelId(channelID);
        ILinkParameterProxy.getLinkParameterInternalRadioSettings(linkParameter).setChannelID(channelID);
    }

    @Override
    public void release() {
        if (linkParameter != null) {
            // init GUI
            super.setChannelId(ILinkParameterProxy.getLinkParameterInternalRadioSettings(linkParameter).getChannelID());
        }
    }

    public ILinkParameterProxy getLinkParameter() {
        return linkParameter;
    }
}
