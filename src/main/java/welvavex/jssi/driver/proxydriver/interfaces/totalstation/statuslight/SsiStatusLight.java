package welvavex.jssi.driver.proxydriver.interfaces.totalstation.statuslight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiStatusLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeVector;
import welvavex.jssi.drivercommon.interfaces.totalstation.statuslight.StatusLightConfiguration;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.statuslight.ISsiStatusLight;
import welvavex.jssi.interfaces.totalstation.statuslight.IStatusLightConfiguration;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightState;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightType;

/**
 * Proxy driver implementation of ISsiStatusLight.
 */
public class SsiStatusLight extends SsiInterfaceBase<ISsiStatusLightProxy> implements ISsiStatusLight {
    /**
     * Translates light types between the public and proxy enums in both directions. Every type the
     * proxy may report must be listed here for the lookups to find it.
     */
    private static final TwoWayMapping<StatusLightType, StatusLightTypeProxy> lightTypeMapper = new TwoWayMapping<StatusLightType, StatusLightTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(StatusLightType.RedLED, StatusLightTypeProxy.RedLED);
            addMapping(StatusLightType.GreenLED, StatusLightTypeProxy.GreenLED);
            addMapping(StatusLightType.All, StatusLightTypeProxy.All);
        }
    };

    /**
     * Same for light states. fromProxy looks up every supported state and the current state, and
     * toProxy looks up the state to set.
     */
    private static final TwoWayMapping<StatusLightState, StatusLightStateProxy> lightStateMapper = new TwoWayMapping<StatusLightState, StatusLightStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(StatusLightState.Off, StatusLightStateProxy.Off);
            addMapping(StatusLightState.On, StatusLightStateProxy.On);
            addMapping(StatusLightState.Fast, StatusLightStateProxy.Fast);
            addMapping(StatusLightState.Slow, StatusLightStateProxy.Slow);
            addMapping(StatusLightState.FastIfLocked, StatusLightStateProxy.FastIfLocked);
            addMapping(StatusLightState.OnIfLocked, StatusLightStateProxy.OnIfLocked);
            addMapping(StatusLightState.OnIfUnLocked, StatusLightStateProxy.OnIfUnLocked);
        }
    };

    /**
     * Rebuilds a public configuration from a proxy one: the type, every supported state in proxy
     * order, the current state, and the brightness unchanged.
     */
    private static IStatusLightConfiguration fromProxy(IStatusLightConfigurationProxy configuration) {
        List<StatusLightState> supportedLightStates = new ArrayList<>();
        StatusLightStateVector listSupportedStates = configuration.ListSupportedStatusLightStates();
        for (int i = 0; i < listSupportedStates.size(); i++) {
            supportedLightStates.add(lightStateMapper.getKeyFor(listSupportedStates.get(i)));
        }

        return new StatusLightConfiguration(lightTypeMapper.getKeyFor(configuration.getLightType()), supportedLightStates, lightStateMapper.getKeyFor(configuration.getLightState()), configuration.getBrightness());
    }

    /**
     * Builds a fresh proxy configuration and copies only state and brightness onto it. The input's
     * supported-state list is not sent.
     */
    private static IStatusLightConfigurationProxy toProxy(IStatusLightConfiguration configuration, ISsiStatusLightProxy ssiStatusLightProxy) {
        IStatusLightConfigurationProxy lightConfiguration;
        if (configuration.getLightType() == StatusLightType.All) {
            // "All" is created through the parameterless creation method.
            lightConfiguration = ssiStatusLightProxy.CreateStatusLightConfiguration();
        } else {
            lightConfiguration = ssiStatusLightProxy.CreateStatusLightConfiguration(lightTypeMapper.getValueFor(configuration.getLightType()));
        }
        // Done after creation, so these values replace whatever the newly created configuration
        // starts with.
        lightConfiguration.setLightState(lightStateMapper.getValueFor(configuration.getLightState()));
        lightConfiguration.setBrightness(configuration.getBrightness());
        return lightConfiguration;
    }

    public SsiStatusLight(ProxyDriver proxy) {
        super(proxy);
    }

    /**
     * @return Returns a list of supported light types.
     */
    @Override
    public Collection<StatusLightType> listSupportedStatusLightTypes() {
        // Keeps the order of the proxy's vector.
        List<StatusLightType> result = new ArrayList<>();
        StatusLightTypeVector listSupportedLightTypes = proxy.ListSupportedStatusLightTypes();
        for (int i = 0; i < listSupportedLightTypes.size(); i++) {
            result.add(lightTypeMapper.getKeyFor(listSupportedLightTypes.get(i)));
        }
        return result;
    }

    /**
     * @param lightType Type of light to query.
     * @return Returns true if lightType is supported. Returns false otherwise.
     */
    @Override
    public boolean isSupported(StatusLightType lightType) {
        return proxy.IsSupported(lightTypeMapper.getValueFor(lightType));
    }

    /**
     * @param lightType Type of light to create the configuration for.
     * @return Returns a status light configuration for a specific light type.
     */
    @Override
    public IStatusLightConfiguration createStatusLightConfiguration(StatusLightType lightType) {
        IStatusLightConfigurationProxy result = proxy.CreateStatusLightConfiguration(lightTypeMapper.getValueFor(lightType));
        return fromProxy(result);
    }

    /**
     * @return Returns a status light configuration for All light types.
     */
    @Override
    public IStatusLightConfiguration createStatusLightConfiguration() {
        // Parameterless form, matching the All case in toProxy.
        IStatusLightConfigurationProxy result = proxy.CreateStatusLightConfiguration();
        return fromProxy(result);
    }

    /**
     * @param lightType Type of light to query.
     * @return Returns the current StatusLightConfiguration for the given light
     *         type.
     */
    @Override
    public IStatusLightConfiguration getStatusLightConfiguration(StatusLightType lightType) {
        IStatusLightConfigurationProxy result = proxy.getStatusLightConfiguration(lightTypeMapper.getValueFor(lightType));
        return fromProxy(result);
    }

    /**
     * @param lightType Type of light to query.
     * @param callback  Callback function which is called after the status
     *                  light configuration has asynchronously been retrieved.
     */
    @Override
    public void beginGetStatusLightConfiguration(final StatusLightType lightType, AsyncCallback<IStatusLightConfiguration> callback) {
        // lightType is passed to the task as its parameter, and doWork calls the synchronous
        // getter, so both paths map the result the same way.
        new AsyncTask<StatusLightType, IStatusLightConfiguration>(callback, lightType) {
            @Override
            public IStatusLightConfiguration doWork(StatusLightType param) {
                return getStatusLightConfiguration(param);
            }
        }.start();
    }

    /**
     * @param configuration Desired status light configuration. The
     *                      statusLightConfiguration can be created using the method
     *                      createStatusLightConfiguration and then be changed
     *                      accordingly or received via method
     *                      getStatusLightConfiguration.
     */
    @Override
    public void setStatusLightConfiguration(IStatusLightConfiguration configuration) {
        // The proxy object is built from scratch rather than taken from the input, so any
        // implementation of the interface is accepted.
        IStatusLightConfigurationProxy proxyConfiguration = toProxy(configuration, proxy);
        proxy.setStatusLightConfiguration(proxyConfiguration);
    }

    /**
     * @param configuration Desired status light configuration. The
     *                      statusLightConfiguration can be created using the method
     *                      createStatusLightConfiguration and then be changed
     *                      accordingly or received via method
     *                      getStatusLightConfiguration.
     * @param callback      Callback function which is called after the desired
     *                      status light configuration has asynchronously been changed.
     */
    @Override
    public void beginSetStatusLightConfiguration(final IStatusLightConfiguration configuration, AsyncCallback<Void> callback) {
        // Wraps the synchronous setter. The callback takes a Void result, so doWork returns null.
        new AsyncTask<IStatusLightConfiguration, Void>(callback, configuration) {
            @Override
            public Void doWork(IStatusLightConfiguration param) {
                setStatusLightConfiguration(param);
                return null;
            }
        }.start();
    }
}
