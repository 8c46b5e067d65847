/*
 * Adapts one wrapped wifi configuration to IWifiConfiguration. Each getter reads from the held
 * IWifiConfigurationProxy on every call. The channel is translated from ChannelProxy to Channel
 * through a fixed static table of twelve pairs: Automatic plus Channel1 to Channel11.
 */
package welvavex.jssi.driver.proxydriver.interfaces.wificonfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.ChannelProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiConfigurationProxy;
import welvavex.jssi.interfaces.wificonfiguration.Channel;
import welvavex.jssi.interfaces.wificonfiguration.IWifiConfiguration;

public class ProxyWifiConfiguration implements IWifiConfiguration {
	/**
	 * Set once by the constructor and never replaced, so the wrapper always reflects the current
	 * state of that one proxy object.
	 */
	private IWifiConfigurationProxy proxy;

	/**
	 * Static and shared by all instances; SsiWifiConfiguration builds a table with the same pairs,
	 * so a channel added to one should be added to the other to keep conversions consistent.
	 */
	protected static final TwoWayMapping<Channel, ChannelProxy> channelMap = new TwoWayMapping<Channel, ChannelProxy>() {
		@Override
		public void initMappings() {
			addMapping(Channel.Automatic, ChannelProxy.C_Automatic);
			addMapping(Channel.Channel1, ChannelProxy.C_Channel1);
			addMapping(Channel.Channel2, ChannelProxy.C_Channel2);
			addMapping(Channel.Channel3, ChannelProxy.C_Channel3);
			addMapping(Channel.Channel4, ChannelProxy.C_Channel4);
			addMapping(Channel.Channel5, ChannelProxy.C_Channel5);
			addMapping(Channel.Channel6, ChannelProxy.C_Channel6);
			addMapping(Channel.Channel7, ChannelProxy.C_Channel7);
			addMapping(Channel.Channel8, ChannelProxy.C_Channel8);
			addMapping(Channel.Channel9, ChannelProxy.C_Channel9);
			addMapping(Channel.Channel10, ChannelProxy.C_Channel10);
			addMapping(Channel.Channel11, ChannelProxy.C_Channel11);
		}
	};

	public ProxyWifiConfiguration(IWifiConfigurationProxy proxy) {		
		this.proxy = proxy;
	}

	@Override
	public Channel getChannel() {
		// Reverse lookup from value to key, e.g. C_Channel6 from the proxy comes back as
		// Channel.Channel6.
		return channelMap.getKeyFor(proxy.getChannel());
	}

	@Override
	public String getName() {
		return proxy.getName();
	}

	@Override
	public String getKey() {
		return proxy.getKey();
	}

}
