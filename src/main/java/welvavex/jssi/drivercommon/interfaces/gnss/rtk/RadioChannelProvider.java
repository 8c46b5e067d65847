/*
 * Source of a collection of IRadioChannel objects, such as RadioChannel instances.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;

public interface RadioChannelProvider
{
    public Collection<IRadioChannel> listRadioChannels();
}
