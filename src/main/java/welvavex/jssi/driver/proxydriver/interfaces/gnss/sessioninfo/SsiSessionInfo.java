/*
 * Converts the receiver's datalog session list and session deletion between the proxy layer and
 * driver types. Both methods work through the proxy inherited from SsiSessionInfoBase. Both are
 * synchronized on the instance, so a delete and a list read never overlap on one object.
 * readSessionList walks a two-level proxy vector, with one container per session and, inside it,
 * one entry per log info. It turns each entry into a driver ILogInfo according to its
 * LoggingInfoTypeProxy tag. deleteSession goes the other way, unwrapping a driver session name
 * back to the proxy object it holds.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.sessioninfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.LogAntennaHeightParameter;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.SessionNameLogInfo;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaHeightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LoggingInfoTypeProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogAntenna;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogAntennaHeight;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogElevationMask;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogEpochInterval;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSessionName;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogStartTime;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogTimeValue;
import welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo.SsiSessionInfoBase;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfo;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;

/**
 *  The SsiSessionInfo class provides collection of information about existing datalog sessions.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SsiSessionInfo extends SsiSessionInfoBase {

    /**
     * Creates a new SsiSessionInfo object with the specified proxy driver.
     * @param proxyDriver The ProxyDriver instance used by this object.
     */
    public SsiSessionInfo(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    /**
     * Deletes a session from the receiver.
     * @param session Specifies the datalogging session to delete.
     */
    @Override
    public synchronized void deleteSession(ILogSessionName session) {
        // isInstance is false for null, so a null session is rejected here with
        // InvalidParameterException before any cast.
        if (!(LogSessionName.class.isInstance(session)))
            throw new InvalidParameterException("Unknown sessionName subclass", -1);
        // A LogSessionName that does not also implement ProxyHolder has no proxy object to pass to
        // the receiver, so it ends in SsiException instead.
        if (session instanceof ProxyHolder) {
            ProxyHolder holder = (ProxyHolder) session;
            // The held proxy must be an ILogInfoProxy, otherwise this cast throws
            // ClassCastException; getLogSessionName then narrows it to the session-name form that
            // the proxy's deleteSession takes.
            proxy.deleteSession(ILogInfoProxy.getLogSessionName((ILogInfoProxy) holder.getProxy()));
        } else
            throw new SsiException("Unknown logSessionName subclass", -1);
    }

    /**
     * Reads the available sessions from the receiver.
     * @return The session log info list
     */
    @Override
    public synchronized Collection<LogInfoContainer> readSessionList() {
        // The result holds one LogInfoContainer per receiver session, in the order the proxy
        // vector lists them.
        Collection<LogInfoContainer> list = new ArrayList<LogInfoContainer>();
        LogInfoContainerVector vector = proxy.readSessionList().getSessionInfo();
        for (int i = 0; i < vector.size(); ++i) {
            LogInfoVector logInfoVector = vector.get(i).getLogInfoList();
            Collection<ILogInfo> collection = new ArrayList<ILogInfo>();
            for (int j = 0; j < logInfoVector.size(); ++j) {
                ILogInfoProxy logInfoProxy = logInfoVector.get(j);
                // Each branch below reads the typed view of this same proxy entry through the
                // ILogInfoProxy static accessor that matches the tag.
                LoggingInfoTypeProxy type = logInfoProxy.getLoggingInfoType();
                // Stays null for any tag the chain below does not handle, and such entries are
                // dropped by the null check after the chain.
                ILogInfo logInfo = null;
                if (type == LoggingInfoTypeProxy.LogInfo_LoggingTime) {
                    logInfo = new LogTimeValue(ILogInfoProxy.getLogTime(logInfoProxy).getTime());
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_LogStartTime) {
                    // The start time is multiplied by 1000L to turn seconds into the milliseconds
                    // Date expects, with the product computed in long arithmetic; for example
                    // 1,000,000 s becomes 1,000,000,000 ms.
                    logInfo = new LogStartTime(new Date(ILogInfoProxy.getLogStartTime(logInfoProxy).getStartTime() * 1000L));
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_SessionName) {
                    logInfo = new SessionNameLogInfo(logInfoProxy.clone());
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_AntennaHeight) {
                    AntennaHeightConfigurationProxy aHCProxy = ILogInfoProxy.getLogAntennaHeight(logInfoProxy).getHeightConfiguration();
                    // Only the measurement method is converted, by LogAntennaHeightParameter; the
                    // antenna height value is passed through unchanged.
                    logInfo = new LogAntennaHeight(new AntennaHeightConfiguration(aHCProxy.getAntennaHeight(), LogAntennaHeightParameter.toMeasurementMethod(aHCProxy.getMeasurementMethod())));
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_ElevationMask) {
                    logInfo = new LogElevationMask(ILogInfoProxy.getLogElevationMask(logInfoProxy).getElevationMask());
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_Antenna) {
                    IAntennaProxy antennaProxy = ILogInfoProxy.getLogAntenna(logInfoProxy).getAntenna();
                    IAntenna antenna = null;
                    AntennaTypeProxy antennaType = antennaProxy.getType();
                    // Only the Internal and External antenna types are converted; any other type
                    // leaves antenna null, and LogAntenna is still built around that null.
                    if (antennaType == AntennaTypeProxy.Internal) {
                        antenna = new welvavex.jssi.drivercommon.interfaces.gnss.antenna.InternalAntenna(antennaProxy.getID(), antennaProxy.getSerialNumber());
                    } else if (antennaType == AntennaTypeProxy.External) {
                        antenna = new welvavex.jssi.drivercommon.interfaces.gnss.antenna.ExternalAntenna(antennaProxy.getID(), antennaProxy.getSerialNumber());
                    }
                    logInfo = new LogAntenna(antenna);
                }
                else if (type == LoggingInfoTypeProxy.LogInfo_EpochInterval) {
                    logInfo = new LogEpochInterval(ILogInfoProxy.getLogInterval(logInfoProxy).getInterval());
                }
                if (logInfo != null) {
                    collection.add(logInfo);
                }
            }
            // A session with no recognised entries still gets a container, holding an empty
            // collection.
            list.add(new LogInfoContainer(collection));
        }
        return list;
    }

}
