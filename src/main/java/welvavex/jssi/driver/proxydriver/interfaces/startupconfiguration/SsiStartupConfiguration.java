/*
 * Exposes the instrument's startup mode through ISsiStartupConfiguration by passing each call to
 * the inherited proxy. One static two-way map translates between the public StartupMode values and
 * the wrapped StartupModeProxy values. Reads convert proxy values back to their keys, while checks
 * and writes first convert the caller's key to its proxy value. No state is kept here beyond that
 * shared map.
 */
package welvavex.jssi.driver.proxydriver.interfaces.startupconfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiStartupConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeVector;
import welvavex.jssi.interfaces.startupconfiguration.ISsiStartupConfiguration;
import welvavex.jssi.interfaces.startupconfiguration.StartupMode;

/**
 * {@link ISsiStartupConfiguration Interface} base for reading and setting the instrument startup mode.
 */
public class SsiStartupConfiguration extends SsiInterfaceBase<ISsiStartupConfigurationProxy> implements ISsiStartupConfiguration {

    /**
     * Shared by all instances and, being protected, open to subclasses; it pairs exactly three
     * modes, AutoStart, Monitoring and Survey.
     */
    protected static final TwoWayMapping<StartupMode, StartupModeProxy> startupModeMap = new TwoWayMapping<StartupMode, StartupModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(StartupMode.AutoStart, StartupModeProxy.SM_AutoStart);
            addMapping(StartupMode.Monitoring, StartupModeProxy.SM_Monitoring);
            addMapping(StartupMode.Survey, StartupModeProxy.SM_Survey);
        }
    };

    /**
     * Creates a new instance
     *
     * @param proxyDriver enclosing driver
     */
    public SsiStartupConfiguration(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public Collection<StartupMode> listSupportedStartupModes() {
        // Builds a fresh list on each call in the proxy vector's index order; an empty vector
        // yields an empty list.
        List<StartupMode> startupModes = new ArrayList<StartupMode>();
        StartupModeVector proxyModes = proxy.listSupportedStartupModes();
        for (int i = 0; i < proxyModes.size(); i++) {
            startupModes.add(startupModeMap.getKeyFor(proxyModes.get(i)));
        }
        return startupModes;
    }

    @Override
    public boolean isSupported(StartupMode startupMode) {
        return proxy.isSupported(startupModeMap.getValueFor(startupMode));
    }

    @Override
    public StartupMode getStartupMode() {
        return startupModeMap.getKeyFor(proxy.getStartupMode());
    }

    @Override
    public void setStartupMode(StartupMode startupMode) {
        // For example, Survey becomes SM_Survey before it is sent to the proxy.
        StartupModeProxy proxyMode = startupModeMap.getValueFor(startupMode);
        proxy.setStartupMode(proxyMode);
    }


}
