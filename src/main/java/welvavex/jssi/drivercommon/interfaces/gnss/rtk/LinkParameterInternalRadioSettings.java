/*
 * Internal radio link settings that add a channel source to the shared radio settings base.
 * scanForChannels asks the RadioChannelProvider given at construction for its channel list.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterInternalRadioSettings;
import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class LinkParameterInternalRadioSettings extends LinkParameterRadioSettings
		implements ILinkParameterInternalRadioSettings {

	public LinkParameterInternalRadioSettings(RadioChannelProvider radio) {
		this.radio = radio;
	}

	@Override
	public LinkParameterType getType() {
		return LinkParameterType.InternalRadio;
	}

	@Override
	public Collection<IRadioChannel> scanForChannels() {
		// A null provider yields a new empty list rather than a NullPointerException, so scans
		// started through the base class still return a collection.
		return (radio != null) ? radio.listRadioChannels() : new ArrayList<IRadioChannel>();
	}
	
	private RadioChannelProvider radio;
}
