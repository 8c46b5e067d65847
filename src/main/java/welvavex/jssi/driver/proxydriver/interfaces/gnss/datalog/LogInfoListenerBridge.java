/*
 * Bridges public ILogInfoListener callbacks onto a survey log-session proxy. As a ListenerRegistry
 * it supplies three hooks: createProxy wraps a public listener in an ILogInfoListenerProxy,
 * attachProxy registers that wrapper on the session proxy, and detachProxy removes it again. When
 * the session reports an update, the wrapper walks the proxy's list of log-info items and turns
 * each one into the matching public value object. Enum-valued items are converted through the
 * static TwoWayMapping tables. The result is passed to the public listener as a
 * LogInfoUpdateEvent. The mapping tables are static and shared by every bridge instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.files.ReceiverFileInfoImpl;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaHeightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogTimeFastStaticProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogActivityStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LoggingInfoTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SessionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyTypeProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.antenna.ExternalAntenna;
import welvavex.jssi.drivercommon.interfaces.gnss.antenna.InternalAntenna;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.AvailableMemory;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogAntenna;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogAntennaHeight;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogElevationMask;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogEpochInterval;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogFileInfo;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogPointName;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSessionState;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogStartTime;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogState;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogStaticEpochs;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSurveyMode;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSurveyMotionState;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSurveyType;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogTimeFastStaticValue;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogTimeToGoValue;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogTimeValue;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfoListener;
import welvavex.jssi.interfaces.gnss.datalog.LogActivityState;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoUpdateEvent;
import welvavex.jssi.interfaces.gnss.datalog.SessionState;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMode;
import welvavex.jssi.interfaces.gnss.datalog.SurveyType;

class LogInfoListenerBridge extends ListenerRegistry<ILogInfoListener, ILogInfoListenerProxy> {

    /**
     * Pairs each public activity state with its proxy value. Only the reverse lookup, getKeyFor,
     * is used here, to turn a reported proxy state back into the public one.
     */
    private static final TwoWayMapping<LogActivityState, LogActivityStateProxy> activityStateMapper = new TwoWayMapping<LogActivityState, LogActivityStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(LogActivityState.Active, LogActivityStateProxy.LogActivityState_Active);
            addMapping(LogActivityState.Inactive, LogActivityStateProxy.LogActivityState_Inactive);
        }
    };
    /**
     * Covers the session states Active, Ready and Waiting. It is used the same way as the other
     * tables, from proxy value to public key.
     */
    private static final TwoWayMapping<SessionState, SessionStateProxy> sessionStateMapper = new TwoWayMapping<SessionState, SessionStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(SessionState.Active, SessionStateProxy.SessionState_Active);
            addMapping(SessionState.Ready, SessionStateProxy.SessionState_Ready);
            addMapping(SessionState.Waiting, SessionStateProxy.SessionState_Waiting);
        }
    };
    /**
     * Pairs the survey types, including NoSurvey, one to one with their proxy counterparts. It is
     * used for the reverse lookup of the SurveyType item.
     */
    private static final TwoWayMapping<SurveyType, SurveyTypeProxy> surveyTypeMapper = new TwoWayMapping<SurveyType, SurveyTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(SurveyType.ContKinematic, SurveyTypeProxy.SurveyType_ContKinematic);
            addMapping(SurveyType.FastStatic, SurveyTypeProxy.SurveyType_FastStatic);
            addMapping(SurveyType.NoSurvey, SurveyTypeProxy.SurveyType_NoSurvey);
            addMapping(SurveyType.Static, SurveyTypeProxy.SurveyType_Static);
        }
    };
    /**
     * Serves the SurveyMode item. The motion-state item does not use a table from this class; it
     * uses SsiDataLogSurvey.motionStateMapper.
     */
    private static final TwoWayMapping<SurveyMode, SurveyModeProxy> surveyModeMapper = new TwoWayMapping<SurveyMode, SurveyModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(SurveyMode.Auto, SurveyModeProxy.SurveyMode_Auto);
            addMapping(SurveyMode.Manual, SurveyModeProxy.SurveyMode_Manual);
            addMapping(SurveyMode.NoSurvey, SurveyModeProxy.SurveyMode_NoSurvey);
            addMapping(SurveyMode.Scheduled, SurveyModeProxy.SurveyMode_Scheduled);
        }
    };

    /**
     * The session that both hooks register and unregister wrapper listeners on. It is set once in
     * the constructor.
     */
    private ISurveyLogSessionProxy sessionProxy;

    public LogInfoListenerBridge(ISurveyLogSessionProxy sessionProxy) {
        this.sessionProxy = sessionProxy;
    }

    /**
     * Receives the wrapper that createProxy built for a listener and takes it off the session, so
     * updates stop reaching that listener.
     */
    @Override
    protected void detachProxy(ILogInfoListenerProxy listenerProxy) {
        sessionProxy.removeLogInfoListener(listenerProxy);
    }

    /**
     * The returned anonymous wrapper captures the public listener. Each update builds a fresh list
     * and event, so no state is shared between calls.
     */
    @Override
    protected ILogInfoListenerProxy createProxy(final ILogInfoListener logInfoListener) {
        return new ILogInfoListenerProxy() {
            @Override
            public void onLogInfoUpdate(LogInfoUpdateProxy updeventProxy) {
                // The list is raw because the items are unrelated value types. One entry is added
                // per proxy item, in the proxy's order.
                List infoList = new ArrayList();
                LogInfoVector vector = updeventProxy.getLogInfoContainer().getLogInfoList();
                // Indexed loop over the proxy vector. An empty vector yields an empty container,
                // which is still delivered to the listener.
                for (int i = 0; i < vector.size(); i++) {
                    ILogInfoProxy logInfoProxy = vector.get(i);
                    // info stays null when the item type matches none of the branches below. That
                    // null is still added, so the list length always equals the vector size.
                    Object info = null;
                    if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_AvailableMemory) {
                        info = new AvailableMemory(ILogInfoProxy.getAvailableMemory(logInfoProxy).getBytes());
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LogFileInfo) {
                        info = new LogFileInfo(new ReceiverFileInfoImpl(ILogInfoProxy.getLogFileInfo(logInfoProxy).getReceiverFileInfo()));
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LoggingTime) {
                        info = new LogTimeValue(ILogInfoProxy.getLogTime(logInfoProxy).getTime());
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LogStartTime) {
                        // The proxy value is multiplied by 1000 to give Date its milliseconds: a
                        // value of 1 becomes 1000 ms after the epoch. The L suffix forces long
                        // arithmetic, so the product is not computed in int.
                        info = new LogStartTime(new Date(ILogInfoProxy.getLogStartTime(logInfoProxy).getStartTime() * 1000L));
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LoggingTimeFastStatic) {
                        // The three fast-static times are read and passed on in the order time4SV,
                        // time5SV, time6SV.
                        ILogTimeFastStaticProxy logFastStaticTime = ILogInfoProxy.getLogTimeFastStatic(logInfoProxy);
                        info = new LogTimeFastStaticValue(logFastStaticTime.getTime4SV(), logFastStaticTime.getTime5SV(), logFastStaticTime.getTime6SV());
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LogState) {
                        // Enum-valued items use the reverse table lookup. The proxy value is the
                        // mapping's value side, and getKeyFor returns the public enum paired with
                        // it.
                        info = new LogState(activityStateMapper.getKeyFor(ILogInfoProxy.getLogState(logInfoProxy).getLogActivityState()));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_LogTimeToGo) {
                        info = new LogTimeToGoValue(ILogInfoProxy.getLogTimeToGo(logInfoProxy).getTime());
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_SessionState) {
                        info = new LogSessionState(sessionStateMapper.getKeyFor(ILogInfoProxy.getLogSessionState(logInfoProxy).getSessionState()));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_SurveyMode) {
                        info = new LogSurveyMode(surveyModeMapper.getKeyFor(ILogInfoProxy.getLogSurveyMode(logInfoProxy).getSurveyMode()));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_SurveyMotionState) {
                        // The motion-state table is owned by SsiDataLogSurvey and shared with that
                        // class.
                        info = new LogSurveyMotionState(SsiDataLogSurvey.motionStateMapper.getKeyFor(ILogInfoProxy.getLogSurveyMotionState(logInfoProxy).getSurveyMotionState()));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_SurveyType) {
                        info = new LogSurveyType(surveyTypeMapper.getKeyFor(ILogInfoProxy.getLogSurveyType(logInfoProxy).getSurveyType()));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_AntennaHeight) {
                        AntennaHeightConfigurationProxy configurationProxy = ILogInfoProxy.getLogAntennaHeight(logInfoProxy).getHeightConfiguration();
                        // The antenna height is passed through unchanged. The measurement method
                        // is converted by LogAntennaHeightParameter.toMeasurementMethod.
                        info = new LogAntennaHeight(new AntennaHeightConfiguration(configurationProxy.getAntennaHeight(), LogAntennaHeightParameter.toMeasurementMethod(configurationProxy.getMeasurementMethod())));
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_PointName) {
                        info = new LogPointName(ILogInfoProxy.getLogPointName(logInfoProxy).getName());
                    } else if(logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_SessionName) {
                        // Unlike the other branches, this one hands over the whole item proxy.
                        // SessionNameLogInfo reads the name itself and keeps the proxy for
                        // getProxy.
                        info = new SessionNameLogInfo(ILogInfoProxy.getLogSessionName(logInfoProxy));
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_Antenna){
                        IAntennaProxy antennaProxy = ILogInfoProxy.getLogAntenna(logInfoProxy).getAntenna();
                        IAntenna antenna = null;
                        // An antenna type other than Internal or External leaves antenna null, and
                        // a LogAntenna wrapping null is still added to the list.
                        if(antennaProxy.getType() == AntennaTypeProxy.Internal) {
                            antenna = new InternalAntenna(antennaProxy.getID(), antennaProxy.getSerialNumber());
                        } else if (antennaProxy.getType() == AntennaTypeProxy.External) {
                            antenna = new ExternalAntenna(antennaProxy.getID(), antennaProxy.getSerialNumber());
                        }
                        info = new LogAntenna(antenna);

                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_EpochInterval) {
                        info = new LogEpochInterval(ILogInfoProxy.getLogInterval(logInfoProxy).getInterval());
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_StaticEpochs) {
                        info = new LogStaticEpochs(ILogInfoProxy.getLogStaticEpochs(logInfoProxy).getEpochs());
                    } else if (logInfoProxy.getLoggingInfoType() == LoggingInfoTypeProxy.LogInfo_ElevationMask) {
                        info = new LogElevationMask(ILogInfoProxy.getLogElevationMask(logInfoProxy).getElevationMask());
                    }
                    infoList.add(info);
                }

                // The event source is this anonymous wrapper, not the bridge or the session.
                LogInfoUpdateEvent updevent = new LogInfoUpdateEvent(this, new LogInfoContainer(infoList));
                // An Exception thrown by the public listener is logged and not rethrown, so it
                // does not propagate back into the session proxy that delivered the update. A null
                // message is logged as an empty string.
                try {
                    logInfoListener.onLogInfoUpdate(updevent);
                } catch (Exception ex) {
                    Log.e("ILogInfoListenerProxy", "ILogInfoListener threw exception:" + (ex.getMessage() == null ? "" :
                            ex.getMessage()));
                }
            }
        };
    }

    /**
     * Registers the wrapper on the session so that it starts receiving onLogInfoUpdate calls.
     */
    @Override
    protected void attachProxy(ILogInfoListenerProxy listenerProxy) {
        sessionProxy.addLogInfoListener(listenerProxy);
    }

}
