/*
 * Exposes the wifi configuration operations of a proxy driver as ISsiWifiConfiguration by
 * forwarding each call to the proxy held in SsiInterfaceBase. Channels cross the boundary through
 * channelMap: getValueFor turns a Channel into a ChannelProxy on the way in, and getKeyFor turns
 * it back on the way out. Configurations coming back from the proxy are wrapped in
 * ProxyWifiConfiguration, so callers only see IWifiConfiguration.
 */
package welvavex.jssi.driver.proxydriver.interfaces.wificonfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.ChannelProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ChannelVector;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiWifiConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiConfigurationProxy;
import welvavex.jssi.interfaces.wificonfiguration.Channel;
import welvavex.jssi.interfaces.wificonfiguration.ISsiWifiConfiguration;
import welvavex.jssi.interfaces.wificonfiguration.IWifiConfiguration;

public class SsiWifiConfiguration extends SsiInterfaceBase<ISsiWifiConfigurationProxy> implements ISsiWifiConfiguration {

	/**
	 * Same pairs as ProxyWifiConfiguration.channelMap, so a channel written through this class
	 * reads back as the same Channel through the wrapper.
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

	public SsiWifiConfiguration(ProxyDriver proxyDriver) {
		super(proxyDriver);
	}

	@Override
	public Collection<Channel> listSupportedChannels() {
		List<Channel> ret = new ArrayList<Channel>();
		// Elements are read by index up to the vector's size and converted one at a time, keeping
		// the proxy's order; an empty vector gives an empty list.
		ChannelVector list = proxy.listSupportedChannels();
		for(int i = 0; i < list.size();i++) {
			ret.add(channelMap.getKeyFor(list.get(i)));
		}
		return ret;
	}

	@Override
	public boolean isChannelSupported(Channel channel) {
		// The Channel is converted first, so the proxy is asked about the matching ChannelProxy,
		// e.g. Channel.Channel11 is checked as C_Channel11.
		return proxy.isChannelSupported(channelMap.getValueFor(channel));
	}

	@Override
	public IWifiConfiguration createWifiConfiguration(Channel channel,
			String name, String key) {
		// The channel is converted before the call, e.g. Channel.Channel3 is sent as C_Channel3,
		// while name and key pass through unchanged.
		return wrapConfiguration(proxy.createWifiConfiguration(channelMap.getValueFor(channel), name, key));
	}

	@Override
	public IWifiConfiguration getWifiConfiguration() {
		return wrapConfiguration(proxy.getWifiConfiguration());
	}

	@Override
	public IWifiConfiguration getCurrentWifiConfiguration() {
		return wrapConfiguration(proxy.getCurrentWifiConfiguration());
	}

	@Override
	public void setWifiConfiguration(IWifiConfiguration configuration) {
		// Accepts any IWifiConfiguration. Its channel, name and key are read through the interface
		// and used to create a fresh proxy configuration, which is then applied, so the caller's
		// object itself is never handed to the proxy.
		proxy.setWifiConfiguration(proxy.createWifiConfiguration(channelMap.getValueFor(configuration.getChannel()),configuration.getName(),configuration.getKey()));
	}
	
	/**
	 * Each call builds a new wrapper, so two calls for the same configuration return distinct
	 * objects.
	 */
	private static IWifiConfiguration wrapConfiguration(IWifiConfigurationProxy param) {
		return new ProxyWifiConfiguration(param);
	}

}
