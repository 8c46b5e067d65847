/*
 * Exposes the connected receiver's power sources through the proxy layer, turning each proxy power
 * source into an InternalBattery, RadioBattery or ExternalPower value. Static TwoWayMapping tables
 * translate proxy enum constants back to driver enums. toPowerSource is the single conversion
 * point shared by the getters and by the change listener. Listeners added by callers are wrapped
 * by a ListenerRegistry into proxy listeners registered on the inherited proxy, so events arrive
 * already converted. The begin methods run the matching synchronous getter inside an AsyncTask
 * built with the caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.power;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryChargingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ExternalPowerStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICurrentPowerSourceChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IExternalPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInternalBatteryProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceVector;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioBatteryProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.PowerSourceEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.PowerSourceTypeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.BatteryState;
import welvavex.jssi.interfaces.power.ExternalPowerState;
import welvavex.jssi.interfaces.power.ICurrentPowerSourceChangedListener;
import welvavex.jssi.interfaces.power.IPowerSource;
import welvavex.jssi.interfaces.power.ISsiPower;
import welvavex.jssi.interfaces.power.PowerSourceEvent;
import welvavex.jssi.interfaces.power.PowerSourceType;

/**
 * Provides methods for detecting and monitoring the power source status of the connected receiver.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SsiPower extends SsiInterfaceBase<ISsiPowerProxy> implements ISsiPower {

    /**
     * Maps the driver BatteryState to the proxy representation of BatteryState
     */
    protected static final TwoWayMapping<BatteryState, BatteryStateProxy> batteryStateMap = new TwoWayMapping<BatteryState, BatteryStateProxy>() {
        //@formatter:off
        @Override
        public void initMappings() {
            // getKeyFor on this table turns a proxy battery state read in toPowerSource into its
            // driver value; each of the four driver states has exactly one proxy counterpart.
            addMapping(BatteryState.Critical, BatteryStateProxy.BS_Critical);
            addMapping(BatteryState.Low, BatteryStateProxy.BS_Low);
            addMapping(BatteryState.Ok, BatteryStateProxy.BS_Ok);
            addMapping(BatteryState.Unknown, BatteryStateProxy.BS_Unknown);
        }
        //@formatter:on
    };

    /**
     * Maps the driver BatteryChargingState to the proxy representation of BatteryChargingState
     */
    protected static final TwoWayMapping<BatteryChargingState, BatteryChargingStateProxy> batteryChargingStateMap = new TwoWayMapping<BatteryChargingState, BatteryChargingStateProxy>() {
        //@formatter:off
        @Override
        public void initMappings() {
            // This table is used for both internal and radio batteries in toPowerSource.
            addMapping(BatteryChargingState.Charging, BatteryChargingStateProxy.BCS_Charging);
            addMapping(BatteryChargingState.NotCharging, BatteryChargingStateProxy.BCS_NotCharging);
            addMapping(BatteryChargingState.NotSupported, BatteryChargingStateProxy.BCS_NotSupported);
        }
        //@formatter:on
    };

    /**
     * Maps the driver PowerSourceType to the proxy representation of PowerSourceType
     */
    protected static final TwoWayMapping<PowerSourceType, PowerSourceTypeProxy> powerSourceTypeMap = new TwoWayMapping<PowerSourceType, PowerSourceTypeProxy>() {
        //@formatter:off
        @Override
        public void initMappings() {
            addMapping(PowerSourceType.ExternalPower, PowerSourceTypeProxy.PST_ExternalPower);
            addMapping(PowerSourceType.InternalBattery, PowerSourceTypeProxy.PST_InternalBattery);
            addMapping(PowerSourceType.RadioBattery, PowerSourceTypeProxy.PST_RadioBattery);
        }
        //@formatter:on
    };

    /**
     * Maps the driver ExternalPowerState to the proxy representation of ExternalPowerState
     */
    protected static final TwoWayMapping<ExternalPowerState, ExternalPowerStateProxy> externalPowerStateMap = new TwoWayMapping<ExternalPowerState, ExternalPowerStateProxy>() {
        //@formatter:off
        @Override
        public void initMappings() {
            // ExternalPowerState has no Low value, unlike BatteryState, so this table holds three
            // pairs instead of four.
            addMapping(ExternalPowerState.Critical, ExternalPowerStateProxy.EPS_Critical);
            addMapping(ExternalPowerState.Ok, ExternalPowerStateProxy.EPS_Ok);
            addMapping(ExternalPowerState.Unknown, ExternalPowerStateProxy.EPS_Unknown);
        }
        //@formatter:on
    };

    // Bridges caller listeners to proxy listeners. createProxy builds the wrapper for one caller
    // listener, and attachProxy and detachProxy register or unregister that wrapper on the
    // receiver proxy.
    private ListenerRegistry<ICurrentPowerSourceChangedListener, ICurrentPowerSourceChangedListenerProxy> listenerBridge =
            new ListenerRegistry<ICurrentPowerSourceChangedListener, ICurrentPowerSourceChangedListenerProxy>() {

                @Override
                protected ICurrentPowerSourceChangedListenerProxy createProxy(ICurrentPowerSourceChangedListener listener) {
                    ICurrentPowerSourceChangedListenerProxy proxyListener = new ICurrentPowerSourceChangedListenerProxy() {
                        @Override
                        public void onCurrentPowerSourceChanged(PowerSourceEventProxy e) {
                            // The event's power source is converted before the try, so an
                            // InvalidParameterException that toPowerSource raises for an
                            // unsupported type is not caught by the handler below.
                            IPowerSourceProxy proxy = e.getPowerSource();
                            PowerSourceEvent event = new PowerSourceEvent(toPowerSource(proxy));
                            // Exceptions from the caller's listener are logged under this tag and
                            // swallowed, so they do not propagate back into the proxy's
                            // notification call; a null message is logged as an empty string.
                            try {
                                listener.onCurrentPowerSourceChanged(event);
                            } catch (Exception ex) {
                                Log.e("ICurrentPowerSourceChangedListenerProxy", "ICurrentPowerSourceChangedListener threw exception:" +
                                        (ex.getMessage() == null ? "" : ex.getMessage()));
                            }
                        }
                    };
                    return proxyListener;
                }

                // addProxyListener and removeProxyListener are the only places in this class that
                // touch the receiver proxy's listener list.
                protected void addProxyListener(ICurrentPowerSourceChangedListenerProxy proxyListener) {
                    // The proxy field is qualified with SsiPower.this to reach the outer
                    // instance's inherited field from inside the anonymous registry.
                    SsiPower.this.proxy.addCurrentPowerSourceChangedListener(proxyListener);
                }

                protected void removeProxyListener(ICurrentPowerSourceChangedListenerProxy proxyListener) {
                    SsiPower.this.proxy.removeCurrentPowerSourceChangedListener(proxyListener);
                }

                @Override
                protected void attachProxy(ICurrentPowerSourceChangedListenerProxy proxyObject) {
                    // Attaching and detaching go through these helpers, so the receiver proxy only
                    // ever sees the wrapper object, never the caller's listener itself.
                    addProxyListener(proxyObject);
                }

                @Override
                protected void detachProxy(ICurrentPowerSourceChangedListenerProxy proxyObject) {
                    removeProxyListener(proxyObject);
                }
            };

    /**
     * Creates a new instance with the {@link ProxyDriver} to be used for this interface.
     * @param proxyDriver the {@link ProxyDriver} instance used by this object.
     */
    public SsiPower(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    /**
     * Add a listener that is notified if current power source changes.
     * @param listener The {@link ICurrentPowerSourceChangedListener} to notify.
     * @see #removeCurrentPowerSourceChangedListener
     * @see #getCurrentPowerSource
     * @see #beginGetCurrentPowerSource
     */
    @Override
    public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener) {
        // Delegated to listenerBridge, whose createProxy and attachProxy overrides above build the
        // wrapper and register it on the receiver proxy.
        listenerBridge.addListener(listener);
    }

    /**
     * Remove a listener that is notified if current power source changes.
     * @param listener The {@link ICurrentPowerSourceChangedListener} to remove.
     * @see #addCurrentPowerSourceChangedListener
     * @see #getCurrentPowerSource
     * @see #beginGetCurrentPowerSource
     */
    @Override
    public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener) {
        // Delegated to listenerBridge, whose detachProxy override above unregisters the wrapper
        // from the receiver proxy.
        listenerBridge.removeListener(listener);
    }

    /**
     * Gets the current power source.
     * @return The current power source.
     * @see #beginGetCurrentPowerSource
     * @see #addCurrentPowerSourceChangedListener
     * @see #removeCurrentPowerSourceChangedListener
     */
    @Override
    public IPowerSource getCurrentPowerSource() {
        // Reads the source from the receiver proxy on every call, without caching, and converts it
        // with toPowerSource, which throws InvalidParameterException for a type it does not map.
        return toPowerSource(proxy.getCurrentPowersource());
    }

    /**
     * Begins to get the current power source asynchronously.
     * @param callback The asynchronous callback.
     * @see #getCurrentPowerSource
     * @see #addCurrentPowerSourceChangedListener
     * @see #removeCurrentPowerSourceChangedListener
     */
    @Override
    public void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> callback) {
        // The task is built with the caller's callback and a null state; doWork ignores that state
        // and simply calls the synchronous getter.
        new AsyncTask<Void, IPowerSource>(callback, null) {
            @Override
            public IPowerSource doWork(Void state) {
                return fetchCurrentPowerSource(state);
            }

            public IPowerSource fetchCurrentPowerSource(Void arg) {
                // SsiPower.this is needed to call the outer getter from inside the anonymous
                // AsyncTask.
                return SsiPower.this.getCurrentPowerSource();
            }
        }.start();
    }

    /**
     * Gets associated power sources.
     * @return A collection of power sources.
     * @see #getCurrentPowerSource
     * @see #addCurrentPowerSourceChangedListener
     * @see #removeCurrentPowerSourceChangedListener
     */
    @Override
    public Collection<IPowerSource> getPowerSources() {
        // A new list is built on each call, in the same order as the proxy vector.
        List<IPowerSource> list = new ArrayList<IPowerSource>();
        IPowerSourceVector proxyPowerSource = proxy.getPowerSources();
        // An empty proxy vector yields an empty list. If any element has an unsupported type,
        // toPowerSource throws and no partial list is returned.
        for (int i = 0; i < proxyPowerSource.size(); i++) {
            list.add(toPowerSource(proxyPowerSource.get(i)));
        }
        return list;
    }

    /**
     * Begins to get the associated power sources asynchronously.
     * @param callback The asynchronous callback.
     * @see #getPowerSources
     * @see #addCurrentPowerSourceChangedListener
     * @see #removeCurrentPowerSourceChangedListener
     */
    @Override
    public void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> callback) {
        // Follows the same pattern as beginGetCurrentPowerSource, with the null state cast to Void
        // and doWork delegating to getPowerSources.
        new AsyncTask<Void, Collection<IPowerSource>>(callback, (Void) null) {
            @Override
            public Collection<IPowerSource> doWork(Void state) {
                return fetchPowerSources(state);
            }

            public Collection<IPowerSource> fetchPowerSources(Void arg) {
                return SsiPower.this.getPowerSources();
            }
        }.start();
    }

    /**
     * Converts proxy object into driver object.
     * @param powerSourceProxy Proxy representation
     * @return Driver representation
     */
    private static IPowerSource toPowerSource(IPowerSourceProxy powerSourceProxy) {
        IPowerSource powerSource = null;
        // Dispatch is on the proxy type tag, and each branch narrows the proxy with the matching
        // IPowerSourceProxy accessor before reading its fields.
        PowerSourceTypeProxy powerSourceType = powerSourceProxy.getPowerSourceType();
        if (PowerSourceTypeProxy.PST_InternalBattery == powerSourceType) {
            IInternalBatteryProxy internalBatteryProxy = IPowerSourceProxy.getInternalBattery(powerSourceProxy);
            // The level is copied unchanged, while both states go through the static maps from
            // proxy constants to driver enums.
            int level = internalBatteryProxy.getLevel();
            BatteryState batteryState = batteryStateMap.getKeyFor(internalBatteryProxy.getBatteryState());
            BatteryChargingState batteryChargingState = batteryChargingStateMap.getKeyFor(internalBatteryProxy.getBatteryChargingState());
            powerSource = new InternalBattery(level, batteryState, batteryChargingState);
        } else if (PowerSourceTypeProxy.PST_RadioBattery == powerSourceType) {
            IRadioBatteryProxy radioBatteryProxy = IPowerSourceProxy.getRadioBattery(powerSourceProxy);
            int level = radioBatteryProxy.getLevel();
            BatteryState batteryState = batteryStateMap.getKeyFor(radioBatteryProxy.getBatteryState());
            BatteryChargingState batteryChargingState = batteryChargingStateMap.getKeyFor(radioBatteryProxy.getBatteryChargingState());
            // Radio batteries are read exactly like internal batteries, but from the radio view of
            // the proxy.
            powerSource = new RadioBattery(level, batteryState, batteryChargingState);
        } else if (PowerSourceTypeProxy.PST_ExternalPower == powerSourceType) {
            IExternalPowerProxy externalPowerProxy = IPowerSourceProxy.getExternalPower(powerSourceProxy);
            ExternalPowerState powerState = externalPowerStateMap.getKeyFor(externalPowerProxy.getExternalPowerState());
            // External power carries only a state, with no level and no charging state.
            powerSource = new ExternalPower(powerState);
        } else {
            // Any other proxy type is rejected with an exception instead of being returned as
            // null.
            throw new InvalidParameterException("powerSourceProxy is not supported for mapping", -1);
        }
        return powerSource;
    }
}
