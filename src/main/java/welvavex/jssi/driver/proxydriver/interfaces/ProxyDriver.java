/*
 * Adapts an ISensorProxy to the SensorBase sensor API. Each public call is translated into proxy
 * enums and objects, forwarded to the one wrapped sensor, and its answer is translated back. Four
 * static TwoWayMapping tables pair public enums with proxy enums for interface types, connection
 * types, connection parameter types and disconnect modes. Lists returned by the proxy are rebuilt
 * by looking up each proxy value in reverse. Connection parameters cross the boundary as adapter
 * objects that carry their proxy. Interface requests return SsiInterfaceBase wrappers cached per
 * type until the next connect, cancelConnect or disconnect(), and connection state changes reach
 * SensorBase through a listener registered in the constructor.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.driver.proxydriver.adapter.BluetoothSettingsAdapter;
import welvavex.jssi.driver.proxydriver.adapter.RadioSettingsAdapter;
import welvavex.jssi.driver.proxydriver.adapter.TcpipSettingsAdapter;
import welvavex.jssi.driver.proxydriver.adapter.UsbSettingsAdapter;
import welvavex.jssi.driver.proxydriver.adapter.WifiSettingsAdapter;
import welvavex.jssi.driver.proxydriver.interfaces.calibration.SsiCalibration;
import welvavex.jssi.driver.proxydriver.interfaces.firmwareupdate.SsiFirmwareUpdate;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna.SsiAntenna;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.SsiDataLogSurvey;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.files.SsiReceiverFiles;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput.SsiNmeaOutput;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.optioncode.SsiOptionCode;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiPositioning;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiTiltedMeasurement;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart.SsiRTXQuickStart;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites.SsiSatellites;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.sessioninfo.SsiSessionInfo;
import welvavex.jssi.driver.proxydriver.interfaces.power.SsiPower;
import welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta.SsiRadioConfigurationBeta;
import welvavex.jssi.driver.proxydriver.interfaces.startupconfiguration.SsiStartupConfiguration;
import welvavex.jssi.driver.proxydriver.interfaces.subscriptions.SsiSubscriptions;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiCorrectionValues;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiFace;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiIdleAngles;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiJoystick;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiMeasurement;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiPpmCorrectionParameter;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiPressure;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiReticle;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiServiceInfo;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiTemperature;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiTilt;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiTiltCompensator;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiTrackLight;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.SsiTracking;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.communicationquality.SsiCommunicationQuality;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.horizontalangleadjustment.SsiHorizontalAngleAdjustment;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.search.SsiMultiTargetSearch;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.search.SsiSearch;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.SsiServo;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servofocus.SsiServoFocus;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.statuslight.SsiStatusLight;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.targetaiming.SsiTargetAiming;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets.SsiTargets;
import welvavex.jssi.driver.proxydriver.interfaces.vision.SsiVision;
import welvavex.jssi.driver.proxydriver.interfaces.wificonfiguration.SsiWifiConfiguration;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.DisconnectModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.DisconnectModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiFirmwareUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiRadioConfigurationBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSensorPropertiesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiStartupConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSubscriptionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiWifiConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SsiInterfaceTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SsiInterfaceTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiDataLogSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiElectronicBubbleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiNmeaOutputProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiOptionCodeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiPositioningProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTXQuickStartProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiReceiverFilesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSatellitesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSessionInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiTiltedMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCommunicationQualityBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCorrectionValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiHorizontalAngleAdjustmentProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiJoystickProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMultiTargetSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPpmCorrectionParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPressureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiReticleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoFocusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiStatusLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetAimingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTemperatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltCompensatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ISsiVisionProxy;
import welvavex.jssi.drivercommon.interfaces.SensorBase;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.SsiInterfaceType;

/**
 * Sensor implementation that delegates to a wrapped sensor proxy and
 * translates between the public types and their proxy counterparts.
 */

public class ProxyDriver extends SensorBase {

    /**
     * Pairs each public interface type with its proxy counterpart. getInterface and
     * isInterfaceTypeSupported translate forward with getValueFor, and listSupportedInterfaces
     * translates back with getKeyFor. Each pair here has a matching branch in wrapInterface, so a
     * new interface type needs both an entry here and a branch there. Without the branch,
     * wrapInterface throws InvalidParameterException as soon as the sensor hands out that
     * interface. Because the table is static, every ProxyDriver instance shares it.
     */
    private static final TwoWayMapping<SsiInterfaceType, SsiInterfaceTypeProxy> interfaceTypeMap =
            new TwoWayMapping<SsiInterfaceType, SsiInterfaceTypeProxy>() {
                @Override
                public void initMappings() {
                    // Each addMapping call takes the public value first and the proxy value
                    // second. That order decides which side getValueFor returns and which side
                    // getKeyFor returns.
                    addMapping(SsiInterfaceType.SsiAntenna, SsiInterfaceTypeProxy.IT_SsiAntenna);
                    addMapping(SsiInterfaceType.SsiCalibration, SsiInterfaceTypeProxy.IT_SsiCalibration);
                    addMapping(SsiInterfaceType.SsiFace, SsiInterfaceTypeProxy.IT_SsiFace);
                    addMapping(SsiInterfaceType.SsiIdleAngles, SsiInterfaceTypeProxy.IT_SsiIdleAngles);
                    addMapping(SsiInterfaceType.SsiJoystick, SsiInterfaceTypeProxy.IT_SsiJoystick);
                    addMapping(SsiInterfaceType.SsiMeasurement, SsiInterfaceTypeProxy.IT_SsiMeasurement);
                    addMapping(SsiInterfaceType.SsiPositioning, SsiInterfaceTypeProxy.IT_SsiPositioning);
                    addMapping(SsiInterfaceType.SsiPower, SsiInterfaceTypeProxy.IT_SsiPower);
                    addMapping(SsiInterfaceType.SsiPpmCorrectionParameter, SsiInterfaceTypeProxy.IT_SsiPpmCorrectionParameter);
                    addMapping(SsiInterfaceType.SsiCorrectionValues, SsiInterfaceTypeProxy.IT_SsiCorrectionValues);
                    addMapping(SsiInterfaceType.SsiPressure, SsiInterfaceTypeProxy.IT_SsiPressure);
                    addMapping(SsiInterfaceType.SsiReticle, SsiInterfaceTypeProxy.IT_SsiReticle);
                    addMapping(SsiInterfaceType.SsiRTKSurvey, SsiInterfaceTypeProxy.IT_SsiRTKSurvey);
                    addMapping(SsiInterfaceType.SsiSatellites, SsiInterfaceTypeProxy.IT_SsiSatellites);
                    addMapping(SsiInterfaceType.SsiSearch, SsiInterfaceTypeProxy.IT_SsiSearch);
                    addMapping(SsiInterfaceType.SsiMultiTargetSearch, SsiInterfaceTypeProxy.IT_SsiMultiTargetSearch);
                    addMapping(SsiInterfaceType.SsiSensorProperties, SsiInterfaceTypeProxy.IT_SsiSensorProperties);
                    addMapping(SsiInterfaceType.SsiServiceInfo, SsiInterfaceTypeProxy.IT_SsiServiceInfo);
                    addMapping(SsiInterfaceType.SsiServoFocus, SsiInterfaceTypeProxy.IT_SsiServoFocus);
                    addMapping(SsiInterfaceType.SsiServo, SsiInterfaceTypeProxy.IT_SsiServo);
                    addMapping(SsiInterfaceType.SsiTargets, SsiInterfaceTypeProxy.IT_SsiTargets);
                    addMapping(SsiInterfaceType.SsiTemperature, SsiInterfaceTypeProxy.IT_SsiTemperature);
                    addMapping(SsiInterfaceType.SsiTilt, SsiInterfaceTypeProxy.IT_SsiTilt);
                    addMapping(SsiInterfaceType.SsiTiltCompensator, SsiInterfaceTypeProxy.IT_SsiTiltCompensator);
                    addMapping(SsiInterfaceType.SsiTracking, SsiInterfaceTypeProxy.IT_SsiTracking);
                    addMapping(SsiInterfaceType.SsiTrackLight, SsiInterfaceTypeProxy.IT_SsiTrackLight);
                    addMapping(SsiInterfaceType.SsiVision, SsiInterfaceTypeProxy.IT_SsiVision);
                    addMapping(SsiInterfaceType.SsiRTXQuickStart, SsiInterfaceTypeProxy.IT_SsiRTXQuickStart);
                    addMapping(SsiInterfaceType.SsiDataLogSurvey, SsiInterfaceTypeProxy.IT_SsiDataLogSurvey);
                    addMapping(SsiInterfaceType.SsiReceiverFiles, SsiInterfaceTypeProxy.IT_SsiReceiverFiles);
                    addMapping(SsiInterfaceType.SsiHorizontalAngleAdjustment, SsiInterfaceTypeProxy.IT_SsiHorizontalAngleAdjustment);
                    addMapping(SsiInterfaceType.SsiWifiConfiguration, SsiInterfaceTypeProxy.IT_SsiWifiConfiguration);
                    addMapping(SsiInterfaceType.SsiElectronicBubble, SsiInterfaceTypeProxy.IT_SsiElectronicBubble);
                    addMapping(SsiInterfaceType.SsiTiltedMeasurement, SsiInterfaceTypeProxy.IT_SsiTiltedMeasurement);
                    addMapping(SsiInterfaceType.SsiStatusLight, SsiInterfaceTypeProxy.IT_SsiStatusLight);
                    addMapping(SsiInterfaceType.SsiNmeaOutput, SsiInterfaceTypeProxy.IT_SsiNmeaOutput);
                    addMapping(SsiInterfaceType.SsiOptionCode, SsiInterfaceTypeProxy.IT_SsiOptionCode);
                    addMapping(SsiInterfaceType.SsiTargetAiming, SsiInterfaceTypeProxy.IT_SsiTargetAiming);
                    addMapping(SsiInterfaceType.SsiStartupConfiguration, SsiInterfaceTypeProxy.IT_SsiStartupConfiguration);
                    // The public SsiCommunicationQuality type pairs with the proxy's
                    // IT_SsiCommunicationQualityBeta value. wrapInterface therefore builds the
                    // SsiCommunicationQuality wrapper when the proxy reports that Beta value.
                    addMapping(SsiInterfaceType.SsiCommunicationQuality, SsiInterfaceTypeProxy.IT_SsiCommunicationQualityBeta);
                    addMapping(SsiInterfaceType.SsiSubscriptions, SsiInterfaceTypeProxy.IT_SsiSubscriptions);
                    addMapping(SsiInterfaceType.SsiSessionInfo, SsiInterfaceTypeProxy.IT_SsiSessionInfo);
                    addMapping(SsiInterfaceType.SsiFirmwareUpdate, SsiInterfaceTypeProxy.IT_SsiFirmwareUpdate);
                    // Here, unlike the communication quality pair, the Beta suffix appears on both
                    // sides, so the public name and the proxy name line up.
                    addMapping(SsiInterfaceType.SsiRadioConfigurationBeta, SsiInterfaceTypeProxy.IT_SsiRadioConfigurationBeta);
                }
            };

    /**
     * Translates connection types for toSettingsProxy, isConnectionTypeSupported and
     * isConnectionParameterTypeSupported in the forward direction. listSupportedConnectionTypes
     * uses it in reverse to turn the sensor's list back into public values.
     */
    private static final TwoWayMapping<ConnectionType, ConnectionTypeProxy> connectionTypeMap =
            new TwoWayMapping<ConnectionType, ConnectionTypeProxy>() {
                @Override
                public void initMappings() {
                    addMapping(ConnectionType.Bluetooth, ConnectionTypeProxy.CT_BLUETOOTH);
                    addMapping(ConnectionType.Wifi, ConnectionTypeProxy.CT_WIFI);
                    addMapping(ConnectionType.TCPIP, ConnectionTypeProxy.CT_TCPIP);
                    addMapping(ConnectionType.BluetoothRadio, ConnectionTypeProxy.CT_BLUETOOTHRADIO);
                    addMapping(ConnectionType.Internal, ConnectionTypeProxy.CT_INTERNAL);
                    addMapping(ConnectionType.USB, ConnectionTypeProxy.CT_USB);
                }
            };

    /**
     * Used only in the forward direction, by createConnectionParameter and
     * isConnectionParameterTypeSupported. Going from proxy to public, toConnectionParameter
     * compares the proxy enum values directly instead of asking this table.
     */
    private static final TwoWayMapping<ConnectionParameterType, ConnectionParameterTypeProxy> connectionParameterTypeMap =
            new TwoWayMapping<ConnectionParameterType, ConnectionParameterTypeProxy>() {
                @Override
                public void initMappings() {
                    addMapping(ConnectionParameterType.BluetoothSettings, ConnectionParameterTypeProxy.CPT_BluetoothSettings);
                    addMapping(ConnectionParameterType.WifiSettings, ConnectionParameterTypeProxy.CPT_WifiSettings);
                    addMapping(ConnectionParameterType.TCPIPSettings, ConnectionParameterTypeProxy.CPT_TCPIPSettings);
                    addMapping(ConnectionParameterType.RadioSettings, ConnectionParameterTypeProxy.CPT_RadioSettings);
                    addMapping(ConnectionParameterType.USBSettings, ConnectionParameterTypeProxy.CPT_USBSettings);
                }
            };

    /**
     * Pairs the disconnect modes. listSupportedDisconnectModes reads it in reverse, while
     * isSupported and disconnect(DisconnectMode) read it forward.
     */
    private static final TwoWayMapping<DisconnectMode, DisconnectModeProxy> disconnectModeMap =
            new TwoWayMapping<DisconnectMode, DisconnectModeProxy>() {
                @Override
                public void initMappings() {
                    addMapping(DisconnectMode.KeepRunning, DisconnectModeProxy.DM_KeepRunning);
                    addMapping(DisconnectMode.Restart, DisconnectModeProxy.DM_Restart);
                    addMapping(DisconnectMode.ShutDown, DisconnectModeProxy.DM_ShutDown);
                }
            };

    /**
     * The wrapped sensor is set once in the constructor and never replaced. Every public call of
     * this class, except the one that always throws, ends in a call on this object.
     */
    private ISensorProxy sensor;
    /**
     * Kept in a field so that finalize can remove the very same listener instance that the
     * constructor registered.
     */
    private IConnectionStateChangedListenerProxy stateListener;

    /**
     * Holds the proxy settings built by the latest connect call. It stays referenced by this
     * driver until the next connect replaces it.
     */
    private ConnectionSettingsProxy settingsProxy = null;
    /**
     * Maps each public interface type to the wrapper that wrapInterface created for it. connect,
     * cancelConnect and disconnect() empty the map, so wrappers are reused only within one
     * connection session.
     */
    private HashMap<SsiInterfaceType, SsiInterfaceBase> interfaceCache = new HashMap<SsiInterfaceType, SsiInterfaceBase>();

    /**
     * Package-private, so instances are created from within this package. The argument must not be
     * null, because the constructor immediately calls addConnectionStateChangedListener on it.
     */
    ProxyDriver(ISensorProxy sensor_) {
        // The listener converts each proxy connection state into the public ConnectionState and
        // then hands it to SensorBase. The sensor proxy drives this object, so these updates
        // arrive on whatever thread the proxy uses for its callbacks.
        stateListener = new IConnectionStateChangedListenerProxy() {
            @Override
            public void onConnectionStateChanged(ConnectionStateProxy connectionStateProxy) {
                ConnectionState state;
                // The states are compared by identity, one branch per proxy constant. For example,
                // CS_CONNECTING leads to ConnectionState.Connecting, and CS_DISCONNECTING leads to
                // ConnectionState.Disconnecting.
                if(ConnectionStateProxy.CS_CONNECTED == connectionStateProxy) {
                    state = ConnectionState.Connected;
                } else if(ConnectionStateProxy.CS_CONNECTING == connectionStateProxy) {
                    state = ConnectionState.Connecting;
                } else if(ConnectionStateProxy.CS_DISCONNECTED == connectionStateProxy) {
                    state = ConnectionState.Disconnected;
                } else if(ConnectionStateProxy.CS_DISCONNECTING == connectionStateProxy) {
                    state = ConnectionState.Disconnecting;
                } else if(ConnectionStateProxy.CS_LINKDOWN == connectionStateProxy) {
                    state = ConnectionState.LinkDown;
                } else if(ConnectionStateProxy.CS_LINKTEMPDOWN == connectionStateProxy) {
                    // a temporary link loss is reported as a regular link down
                    state = ConnectionState.LinkDown;
                } else  {
                    // A proxy state without a branch throws before setConnectionState runs, so the
                    // state held by SensorBase keeps its previous value. The exception goes back
                    // to whoever invoked the callback.
                    throw new InvalidParameterException("connectionStateProxy is not supported", -1);
                }
                // Hands the translated state to the setConnectionState method inherited from
                // SensorBase. From there it becomes visible through the public sensor API.
                setConnectionState(state);
            }
        };
        sensor = sensor_;
        // From this point on, connection state changes reported by the proxy flow into SensorBase.
        // Registration happens only after the field is assigned, so finalize always has a sensor
        // to remove the listener from.
        sensor.addConnectionStateChangedListener(stateListener);
    }

    @Override
    protected void finalize() throws Throwable {
        // The same stateListener instance that the constructor added is passed here, so the
        // removal matches the registration.
        sensor.removeConnectionStateChangedListener(stateListener);
        super.finalize();
    }

    @Override
    public IConnectionParameter createConnectionParameter(ConnectionParameterType connectionParameterType_) {
        ConnectionParameterTypeProxy connectionParameterTypeProxy_ = connectionParameterTypeMap.getValueFor(connectionParameterType_);
        IConnectionParameterProxy proxy = sensor.createConnectionParameter(connectionParameterTypeProxy_);
        // Parameters created here are adapters, which is exactly what toConnectionParameterProxy
        // casts back to when connect later passes them to the sensor.
        return toConnectionParameter(proxy);
    }

    @Override
    public void connect(ConnectionSettings connectionSettings_) {
        setConnectionSettings(connectionSettings_);
        interfaceCache.clear();
        // The proxy settings are kept in settingsProxy before being handed to the sensor, so this
        // driver holds a reference to them after connect returns.
        settingsProxy = toSettingsProxy(connectionSettings_);
        sensor.connect(settingsProxy);
    }

    /**
     * Converts the connection type through connectionTypeMap and each parameter through
     * toConnectionParameterProxy. Parameters keep the order in which getConnectionParameters
     * yields them. An unsupported parameter aborts the conversion with InvalidParameterException
     * before any proxy settings object is built.
     */
    private static ConnectionSettingsProxy toSettingsProxy(ConnectionSettings connectionSettings_) {
        Iterable<IConnectionParameter> paramIt = connectionSettings_.getConnectionParameters();
        ConnectionTypeProxy connectionTypeProxy_ = connectionTypeMap.getValueFor(connectionSettings_.getConnectionType());
        IConnectionParameterVector vector = new IConnectionParameterVector();
        for (IConnectionParameter param : paramIt) {
            vector.add(toConnectionParameterProxy(param));
        }
        // The settings proxy is built with the parameter vector only when at least one parameter
        // was converted. Example: TCPIP with one TcpipSettingsAdapter gives a vector of size 1 and
        // uses the two-argument constructor. A connection type with no parameters gives size 0 and
        // uses the type-only constructor.
        if (0 < vector.size()) {
            return new ConnectionSettingsProxy(connectionTypeProxy_, vector);
        } else {
            return new ConnectionSettingsProxy(connectionTypeProxy_);
        }
    }

    /**
     * Chooses the adapter class from the type that the proxy itself reports, not from the type the
     * caller asked for. Each adapter receives the proxy object, which its getter later hands back
     * to toConnectionParameterProxy.
     */
    private static IConnectionParameter toConnectionParameter(IConnectionParameterProxy proxy) {
        IConnectionParameter param;
        ConnectionParameterTypeProxy type = proxy.getConnectionParameterType();
        if (ConnectionParameterTypeProxy.CPT_BluetoothSettings == type) {
            param = new BluetoothSettingsAdapter(proxy);
        } else if (ConnectionParameterTypeProxy.CPT_WifiSettings == type) {
            param = new WifiSettingsAdapter(proxy);
        } else if (ConnectionParameterTypeProxy.CPT_TCPIPSettings == type) {
            param = new TcpipSettingsAdapter(proxy);
        } else if (ConnectionParameterTypeProxy.CPT_RadioSettings == type) {
            param = new RadioSettingsAdapter(proxy);
        } else if (ConnectionParameterTypeProxy.CPT_USBSettings == type) {
            param = new UsbSettingsAdapter(proxy);
        } else {
            // Reached when the proxy reports a parameter type with no adapter branch above. No
            // adapter is created, and the caller receives the exception with code -1.
            throw new InvalidParameterException("connectionParameterProxy is not supported", -1);
        }
        return param;
    }
    /**
     * Exposes the wrapped sensor directly. Calls made on it bypass the enum translation here and
     * bypass interfaceCache, so they neither create nor reuse wrappers.
     */
    public ISensorProxy getSensor() {
    	return this.sensor;
    }

    /**
     * Reverses toConnectionParameter: the public type selects the adapter class, and the proxy is
     * taken back out of the adapter. The cast requires the object to really be that adapter class,
     * as produced by createConnectionParameter. Per the Java language, any other
     * IConnectionParameter that reports, say, BluetoothSettings fails the cast with
     * ClassCastException.
     */
    private static IConnectionParameterProxy toConnectionParameterProxy(IConnectionParameter connectionParameter_) {
        IConnectionParameterProxy parameterProxy;
        if (ConnectionParameterType.BluetoothSettings == connectionParameter_.getConnectionParameterType()) {
            BluetoothSettingsAdapter adapter_ = (BluetoothSettingsAdapter)connectionParameter_;
            parameterProxy = adapter_.getBluetoothSettingsProxy();
        } else if (ConnectionParameterType.WifiSettings == connectionParameter_.getConnectionParameterType()) {
            WifiSettingsAdapter adapter_ = (WifiSettingsAdapter)connectionParameter_;
            parameterProxy = adapter_.getWifiSettingsProxy();
        } else if (ConnectionParameterType.TCPIPSettings == connectionParameter_.getConnectionParameterType()) {
            TcpipSettingsAdapter adapter_ = (TcpipSettingsAdapter)connectionParameter_;
            parameterProxy = adapter_.getTcpipSettingsProxy();
        } else if (ConnectionParameterType.RadioSettings == connectionParameter_.getConnectionParameterType()) {
            RadioSettingsAdapter adapter_ = (RadioSettingsAdapter)connectionParameter_;
            parameterProxy = adapter_.getRadioSettingsProxy();
        } else if (ConnectionParameterType.USBSettings == connectionParameter_.getConnectionParameterType()) {
            UsbSettingsAdapter adapter_ = (UsbSettingsAdapter)connectionParameter_;
            parameterProxy = adapter_.getUsbSettingsProxy();
        }
        else {
            // A parameter type with no branch above raises InvalidParameterException with code -1.
            // This stops toSettingsProxy, and with it connect, before the sensor is contacted.
            throw new InvalidParameterException("connectionParameter is not supported", -1);
        }
        return parameterProxy;
    }

    @Override
    public void cancelConnect() {
        interfaceCache.clear();
        sensor.cancelConnect();
    }

    @Override
    public void disconnect() {
        interfaceCache.clear();
        sensor.disconnect();
    }

     @Override
    public boolean isConnectionTypeSupported(ConnectionType type_) {
        ConnectionTypeProxy typeProxy_ = connectionTypeMap.getValueFor(type_);
        return sensor.isConnectionTypeSupported(typeProxy_);
    }

    @Override
    public boolean isConnectionParameterTypeSupported(ConnectionType connectionType_, ConnectionParameterType connectionParameterType_) {
        ConnectionTypeProxy connectionTypeProxy_ = connectionTypeMap.getValueFor(connectionType_);
        ConnectionParameterTypeProxy connectionParameterTypeProxy_ = connectionParameterTypeMap.getValueFor(connectionParameterType_);
        return sensor.isConnectionParameterTypeSupported(connectionTypeProxy_, connectionParameterTypeProxy_);
    }

    @Override
    public Iterable<ConnectionType> listSupportedConnectionTypes() {
        ConnectionTypeVector vectorProxy = sensor.listSupportedConnectionTypes();
        ArrayList<ConnectionType> list = new ArrayList<ConnectionType>();
        // Indexed access is used because the proxy vector is read through size and get.
        for (int i = 0; i < vectorProxy.size(); i++) {
            ConnectionTypeProxy connectionTypeProxy = vectorProxy.get(i);
            ConnectionType connectionType = connectionTypeMap.getKeyFor(connectionTypeProxy);
            list.add(connectionType);
        }
        return list;
    }

    @Override
    public Iterable<ConnectionParameterType> listSupportedConnectionParameterTypes(ConnectionType connectionType_) {
        throw new SsiException("Feature not implemented yet", 0);
    }

    /**
     * Returns an ISsiInterface. The ISsiInterface can be used to access
     * the functionality of the Ssi.
     * If the sensor does not provide the requested ISsiInterface then a
     * null reference is returned.
     *
     * @param ssiInterfaceType_ specifies the ISsiInterface to return
     *
     * @return the ISsiInterface
     */
    @Override
    public ISsiInterface getInterface(SsiInterfaceType ssiInterfaceType_)  {
        SsiInterfaceTypeProxy ssiInterfaceTypeProxy_ = interfaceTypeMap.getValueFor(ssiInterfaceType_);
        // A null proxy means the sensor does not provide this interface. That case returns null
        // without touching interfaceCache.
        ISsiInterfaceProxy proxy_ = sensor.getInterface(ssiInterfaceTypeProxy_);
        // The public type, not the proxy type, is passed on so that wrapInterface can use it as
        // the cache key.
        return  (null == proxy_) ? null : wrapInterface(proxy_, ssiInterfaceType_);
    }

    /**
     * Provides the ability to determine which ISsiInterfaces the sensor
     * supports.
     *
     * @return collection of SsiInterfaceType elements.
     *         Every interface type indicates a supported interface.
     *         If there is no interface supported, an empty collection is returned.
     */
    @Override
    public Collection<SsiInterfaceType> listSupportedInterfaces()  {
        // Each call builds a new list, so callers may modify it without affecting the sensor. An
        // empty vector gives an empty list, as the contract above requires.
        SsiInterfaceTypeVector ssiInterfaceTypeVector = sensor.listSupportedInterfaces();
        List<SsiInterfaceType> ssiInterfaceTypeList = new ArrayList<SsiInterfaceType>();
        for (int i=0; i < ssiInterfaceTypeVector.size(); i++) {
            SsiInterfaceTypeProxy ssiInterfaceTypeProxy = ssiInterfaceTypeVector.get(i);
            // Reverse lookup through the same table that getInterface uses forward, so the types
            // listed here are the same values getInterface accepts.
            SsiInterfaceType ssiInterfaceType = interfaceTypeMap.getKeyFor(ssiInterfaceTypeProxy);
            ssiInterfaceTypeList.add(ssiInterfaceType);
        }
        return ssiInterfaceTypeList;
    }

    /**
     * Provides the ability to determine if a ISsiInterface is supported by the
     * Sensor.
     *
     * @param ssiInterfaceType_ which is to check if is supported
     *
     * @return true, if this ISsiInterface is supported
     */
    @Override
    public boolean isInterfaceTypeSupported(SsiInterfaceType ssiInterfaceType_) {
    	// Only asks the sensor. No wrapper is created or cached, unlike getInterface.
    	SsiInterfaceTypeProxy typeProxy_ = interfaceTypeMap.getValueFor(ssiInterfaceType_);
    	return sensor.isInterfaceTypeSupported(typeProxy_);
    }

    // Reuses the cached wrapper for the requested type, or creates one, and binds it to the given proxy.
    private ISsiInterface wrapInterface(ISsiInterfaceProxy proxy, SsiInterfaceType type) {
        SsiInterfaceBase result;
        // The branch is chosen by the type the proxy reports about itself, while the cache entry
        // is keyed by the public type the caller asked for. Each branch follows the same three
        // steps: look up the cache, create and store a wrapper bound to this driver if none
        // exists, and call initialize2 with the interface-specific proxy.
        SsiInterfaceTypeProxy typeProxy_ = proxy.getInterfaceType();
        if (SsiInterfaceTypeProxy.IT_SsiAntenna == typeProxy_) {
            // Example: the first getInterface(SsiAntenna) in a session finds no entry, creates an
            // SsiAntenna, stores it, and initializes it. A second call in the same session finds
            // that object, initializes it again with the newly returned proxy, and returns the
            // same instance.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiAntenna(this);
                interfaceCache.put(type, result);
            }
            ((SsiAntenna) result).initialize2(ISsiAntennaProxy.getSsiAntenna(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiCalibration == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiCalibration(this);
                interfaceCache.put(type, result);
            }
            ((SsiCalibration) result).initialize2(ISsiCalibrationProxy.getSsiCalibration(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiFace == typeProxy_) {
            // The wrapper receives this driver in its constructor, so every wrapper created here
            // is tied to the driver that owns the cache.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiFace(this);
                interfaceCache.put(type, result);
            }
            ((SsiFace) result).initialize2(ISsiFaceProxy.getSsiFace(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiIdleAngles == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiIdleAngles(this);
                interfaceCache.put(type, result);
            }
            ((SsiIdleAngles) result).initialize2(ISsiIdleAnglesProxy.getSsiIdleAngles(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiJoystick == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiJoystick(this);
                interfaceCache.put(type, result);
            }
            ((SsiJoystick) result).initialize2(ISsiJoystickProxy.getSsiJoystick(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiMeasurement == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiMeasurement(this);
                interfaceCache.put(type, result);
            }
            ((SsiMeasurement) result).initialize2(ISsiMeasurementProxy.getSsiMeasurement(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiPositioning == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiPositioning(this);
                interfaceCache.put(type, result);
            }
            ((SsiPositioning) result).initialize2(ISsiPositioningProxy.getSsiPositioning(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiPower == typeProxy_) {
            // The cache is keyed by interface type, so within one session all callers requesting
            // the power interface share a single SsiPower object.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiPower(this);
                interfaceCache.put(type, result);
            }
            ((SsiPower) result).initialize2(ISsiPowerProxy.getSsiPower(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiPpmCorrectionParameter == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiPpmCorrectionParameter(this);
                interfaceCache.put(type, result);
            }
            ((SsiPpmCorrectionParameter) result).initialize2(ISsiPpmCorrectionParameterProxy.getSsiPpmCorrectionParameter(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiCorrectionValues == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiCorrectionValues(this);
                interfaceCache.put(type, result);
            }
            ((SsiCorrectionValues) result).initialize2(ISsiCorrectionValuesProxy.getSsiCorrectionValues(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiPressure == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiPressure(this);
                interfaceCache.put(type, result);
            }
            ((SsiPressure) result).initialize2(ISsiPressureProxy.getSsiPressure(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiReticle == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiReticle(this);
                interfaceCache.put(type, result);
            }
            ((SsiReticle) result).initialize2(ISsiReticleProxy.getSsiReticle(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiRTKSurvey == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiRTKSurvey(this);
                interfaceCache.put(type, result);
            }
            ((SsiRTKSurvey) result).initialize2(ISsiRTKSurveyProxy.getSsiRTKSurvey(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTargetAiming == typeProxy_) {
            // The conversion method for this interface is named getTargetAiming, without the Ssi
            // prefix that the other branches use.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTargetAiming(this);
                interfaceCache.put(type, result);
            }
            ((SsiTargetAiming) result).initialize2(ISsiTargetAimingProxy.getTargetAiming(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiSatellites == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiSatellites(this);
                interfaceCache.put(type, result);
            }
            ((SsiSatellites) result).initialize2(ISsiSatellitesProxy.getSsiSatellites(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiSearch == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiSearch(this);
                interfaceCache.put(type, result);
            }
            ((SsiSearch) result).initialize2(ISsiSearchProxy.getSsiSearch(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiMultiTargetSearch == typeProxy_) {
            // SsiSearch and SsiMultiTargetSearch are separate types with separate cache entries,
            // so each gets its own wrapper even though both live in the search package.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiMultiTargetSearch(this);
                interfaceCache.put(type, result);
            }
            ((SsiMultiTargetSearch) result).initialize2(ISsiMultiTargetSearchProxy.getSsiMultiTargetSearch(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiSensorProperties == typeProxy_) {
            // The sensor properties wrapper is a class without an import in this file, so it is
            // referenced from this class's own package.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiSensorProperties(this);
                interfaceCache.put(type, result);
            }
            ((SsiSensorProperties) result).initialize2(ISsiSensorPropertiesProxy.getSsiSensorProperties(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiServiceInfo == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiServiceInfo(this);
                interfaceCache.put(type, result);
            }
            ((SsiServiceInfo) result).initialize2(ISsiServiceInfoProxy.getSsiServiceInfo(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiServoFocus == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiServoFocus(this);
                interfaceCache.put(type, result);
            }
            ((SsiServoFocus) result).initialize2(ISsiServoFocusProxy.getSsiServoFocus(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiServo == typeProxy_) {
            // SsiServo and SsiServoFocus are distinct proxy values and cache keys, so the earlier
            // servo focus branch never matches a servo proxy, and the reverse also holds.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiServo(this);
                interfaceCache.put(type, result);
            }
            ((SsiServo) result).initialize2(ISsiServoProxy.getSsiServo(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTargets == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTargets(this);
                interfaceCache.put(type, result);
            }
            ((SsiTargets) result).initialize2(ISsiTargetsProxy.getSsiTargets(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTemperature == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTemperature(this);
                interfaceCache.put(type, result);
            }
            ((SsiTemperature) result).initialize2(ISsiTemperatureProxy.getSsiTemperature(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTilt == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTilt(this);
                interfaceCache.put(type, result);
            }
            ((SsiTilt) result).initialize2(ISsiTiltProxy.getSsiTilt(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTiltCompensator == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTiltCompensator(this);
                interfaceCache.put(type, result);
            }
            ((SsiTiltCompensator) result).initialize2(ISsiTiltCompensatorProxy.getSsiTiltCompensator(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTracking == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTracking(this);
                interfaceCache.put(type, result);
            }
            ((SsiTracking) result).initialize2(ISsiTrackingProxy.getSsiTracking(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTrackLight == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTrackLight(this);
                interfaceCache.put(type, result);
            }
            ((SsiTrackLight) result).initialize2(ISsiTrackLightProxy.getSsiTrackLight(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiVision == typeProxy_) {
            // The vision wrapper follows the same bind-on-every-call rule, so a reference obtained
            // before a reconnect is not the object returned after it.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiVision(this);
                interfaceCache.put(type, result);
            }
            ((SsiVision) result).initialize2(ISsiVisionProxy.getSsiVision(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiRTXQuickStart == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiRTXQuickStart(this);
                interfaceCache.put(type, result);
            }
            ((SsiRTXQuickStart) result).initialize2(ISsiRTXQuickStartProxy.getSsiRTXQuickStart(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiDataLogSurvey == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiDataLogSurvey(this);
                interfaceCache.put(type, result);
            }
            ((SsiDataLogSurvey) result).initialize2(ISsiDataLogSurveyProxy.getSsiDataLogSurvey(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiReceiverFiles == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiReceiverFiles(this);
                interfaceCache.put(type, result);
            }
            ((SsiReceiverFiles) result).initialize2(ISsiReceiverFilesProxy.getSsiReceiverFiles(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiHorizontalAngleAdjustment == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiHorizontalAngleAdjustment(this);
                interfaceCache.put(type, result);
            }
            ((SsiHorizontalAngleAdjustment) result).initialize2(ISsiHorizontalAngleAdjustmentProxy.getSsiHorizontalAngleAdjustment(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiWifiConfiguration == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiWifiConfiguration(this);
                interfaceCache.put(type, result);
            }
            ((SsiWifiConfiguration) result).initialize2(ISsiWifiConfigurationProxy.getSsiWifiConfiguration(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiElectronicBubble == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiElectronicBubble(this);
                interfaceCache.put(type, result);
            }
            ((SsiElectronicBubble) result).initialize2(ISsiElectronicBubbleProxy.getSsiElectronicBubble(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiStartupConfiguration == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiStartupConfiguration(this);
                interfaceCache.put(type, result);
            }
            ((SsiStartupConfiguration) result).initialize2(ISsiStartupConfigurationProxy.getSsiStartupConfiguration(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiTiltedMeasurement == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiTiltedMeasurement(this);
                interfaceCache.put(type, result);
            }
            ((SsiTiltedMeasurement) result).initialize2(ISsiTiltedMeasurementProxy.getSsiTiltedMeasurement(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiStatusLight == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiStatusLight(this);
                interfaceCache.put(type, result);
            }
            ((SsiStatusLight) result).initialize2(ISsiStatusLightProxy.getSsiStatusLight(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiNmeaOutput == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiNmeaOutput(this);
                interfaceCache.put(type, result);
            }
            ((SsiNmeaOutput) result).initialize2(ISsiNmeaOutputProxy.getSsiNmeaOutput(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiOptionCode == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiOptionCode(this);
                interfaceCache.put(type, result);
            }
            ((SsiOptionCode) result).initialize2(ISsiOptionCodeProxy.getSsiOptionCode(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiCommunicationQualityBeta == typeProxy_) {
            // The public SsiCommunicationQuality wrapper is bound to the Beta proxy, matching the
            // pairing in interfaceTypeMap.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiCommunicationQuality(this);
                interfaceCache.put(type, result);
            }
            ((SsiCommunicationQuality) result).initialize2(ISsiCommunicationQualityBetaProxy.getSsiCommunicationQualityBeta(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiSubscriptions == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiSubscriptions(this);
                interfaceCache.put(type, result);
            }
            ((SsiSubscriptions) result).initialize2(ISsiSubscriptionsProxy.getSsiSubscriptions(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiSessionInfo == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiSessionInfo(this);
                interfaceCache.put(type, result);
            }
            ((SsiSessionInfo) result).initialize2(ISsiSessionInfoProxy.getSsiSessionInfo(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiFirmwareUpdate == typeProxy_) {
            // Firmware update goes through the same cache, so it is cleared by connect,
            // cancelConnect and disconnect() like every other wrapper.
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiFirmwareUpdate(this);
                interfaceCache.put(type, result);
            }
            ((SsiFirmwareUpdate) result).initialize2(ISsiFirmwareUpdateProxy.getSsiFirmwareUpdate(proxy), type);
        } else if (SsiInterfaceTypeProxy.IT_SsiRadioConfigurationBeta == typeProxy_) {
            result = (SsiInterfaceBase) interfaceCache.get(type);
            if (null == result) {
                result = new SsiRadioConfigurationBeta(this);
                interfaceCache.put(type, result);
            }
            ((SsiRadioConfigurationBeta) result).initialize2(ISsiRadioConfigurationBetaProxy.getSsiRadioConfigurationBeta(proxy), type);
        }
        else {
            // Reached when the proxy reports a type that no branch handles. Nothing is put into
            // the cache, and getInterface passes the exception on to its caller.
            throw new InvalidParameterException("SsiInterfaceType is not supported", -1);
        }
        // For a given type within one session, the returned object is always the cached instance,
        // now bound to the latest proxy.
        return result;
    }

	@Override
	public Iterable<DisconnectMode> listSupportedDisconnectModes() {
	    // Rebuilds the sensor's vector as a new list in the same order, turning each proxy mode
	    // back into its public value. Example: DM_Restart then DM_ShutDown yields Restart,
	    // ShutDown.
	    DisconnectModeVector disconnectModeVector = sensor.listSupportedDisconnectModes();
	    ArrayList<DisconnectMode> disconnectModeList = new ArrayList<DisconnectMode>();
        for (int i = 0; i < disconnectModeVector.size(); i++) {
            DisconnectModeProxy disconnectModeProxy = disconnectModeVector.get(i);
            DisconnectMode disconnectMode = disconnectModeMap.getKeyFor(disconnectModeProxy);
            disconnectModeList.add(disconnectMode);
        }
        return disconnectModeList;
	}

	@Override
	public boolean isSupported(DisconnectMode disconnectMode_) {
	    // Translates the mode and defers to the sensor. Whether a mode is available is decided
	    // only by the sensor, not by the mapping table.
	    DisconnectModeProxy disconnectModeProxy_ = disconnectModeMap.getValueFor(disconnectMode_);
        return sensor.isSupported(disconnectModeProxy_);
	}

	@Override
	public void disconnect(DisconnectMode disconnectMode_) {
		// Forwards the translated mode to the sensor. interfaceCache is not touched here, and the
		// next connect clears it before a new session starts.
		DisconnectModeProxy disconnectModeProxy_ = disconnectModeMap.getValueFor(disconnectMode_);
		sensor.disconnect(disconnectModeProxy_);		
	}

}
