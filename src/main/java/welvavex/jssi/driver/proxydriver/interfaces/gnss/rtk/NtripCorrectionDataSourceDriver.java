/*
 * Bridges the library's NTRIP settings to a wrapped correction data source. The source's features
 * are reached through static view getters on ICorrectionDataSourceProxy: the advanced view handles
 * data formats, the NTRIP view handles data listeners, and the NTRIP-with-VRS view handles
 * everything else. Formats are converted through CorrectionDataFormatMapping in both directions,
 * and coordinates are copied between Coordinates and CoordinatesProxy. Listener registrations and
 * the mount-point callback go through adapters that look up the proxy only when they run. When the
 * proxy asks for a mount point, its list is parsed into names and handed to the inherited
 * requestMountPoint.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.NtripVrsSettings;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMountPointRequestCallbackProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKConnectionStatusListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MountPointListProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.StringVectorGNSS;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.IMountPointRequestCallback;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPConnectionStatusListener;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPDataReceivedListener;

/**
 * Local copy of the NTRIP/VRS settings, kept in step with a correction data source proxy. Each
 * setter updates the inherited field and then the proxy. The constructor and release only
 * copy proxy values into the inherited fields.
 */
public class NtripCorrectionDataSourceDriver extends NtripVrsSettings implements ProxyHolder {

    /**
     * The adapters below read this field each time they attach or detach, not when they are
     * created. They therefore use whatever source the constructor stored.
     */
    private ICorrectionDataSourceProxy correctionDataSource;

    /**
     * Forwards {@link INTRIPConnectionStatusListener} registrations to the proxy.
     */
    private NtripConnectionStatusAdapter connectionStatusListeners = new NtripConnectionStatusAdapter() {
        @Override
        protected void detachProxy(IRTKConnectionStatusListenerProxy proxy) {
            // Connection state listeners are added to and removed from the NTRIP-with-VRS view,
            // while the data listeners below use the plain NTRIP view.
            ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).removeConnectionStateListener(proxy);
        }

        @Override
        protected void attachProxy(IRTKConnectionStatusListenerProxy proxy) {
            ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).addConnectionStateListener(proxy);
        }
    };

    /**
     * Forwards {@link INTRIPDataReceivedListener} registrations to the proxy.
     */
    private ListenerRegistry<INTRIPDataReceivedListener, ICorrectionDataReceivedListenerProxy> dataReceivedListeners = new NTRIPDataReceivedListenerBase() {

        @Override
        protected void detachProxy(ICorrectionDataReceivedListenerProxy listener) {
            // Both overrides delegate to the two helpers below, so the view lookup is written in
            // one place for attach and detach.
            removeCorrectionDataListener((ICorrectionDataReceivedListenerProxy) listener);
        }

        @Override
        protected void attachProxy(ICorrectionDataReceivedListenerProxy listener) {
            addCorrectionDataListener((ICorrectionDataReceivedListenerProxy) listener);
        }

        protected void addCorrectionDataListener(ICorrectionDataReceivedListenerProxy listener) {
            // The NTRIP settings view is fetched anew on each call rather than cached in the
            // adapter.
            ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(correctionDataSource).addCorrectionDataReceivedListener(listener);
        }

        protected void removeCorrectionDataListener(ICorrectionDataReceivedListenerProxy listener) {
            ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(correctionDataSource).removeCorrectionDataReceivedListener(listener);
        }
    };

    /**
     * @see ProxyHolder
     */
    @Override
    public Object getProxy() {
        // Returns the same object given to the constructor, so code holding only this driver can
        // reach the wrapped source.
        return getCorrectionDataSource();
    }

    /**
     * @param correctionDataSource
     */
    public NtripCorrectionDataSourceDriver(ICorrectionDataSourceProxy correctionDataSource) {
        // super(...) must run first, so the supported-format list is read from the constructor
        // parameter rather than the field. The list comes from the advanced view reached through
        // the NTRIP view.
        super(CorrectionDataFormatMapping.listSupportedFormats(
                ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(
                        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(correctionDataSource))));

        this.correctionDataSource = correctionDataSource;

        // One settings view is fetched and reused for all the reads below.
        ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource);
        // Values are loaded with super setters so they stay local; the overridden setters would
        // also write each value back to the proxy. getKeyFor turns the proxy's format into the
        // library CorrectionDataFormat.
        super.setDataFormat((CorrectionDataFormat) CorrectionDataFormatMapping.getFormatMapping().getKeyFor(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(correctionDataSource).getDataFormat()));
        super.setMountPoint(settings.getMountPoint());
        super.setPassword(settings.getPassword());
        super.setServerAddress(settings.getServerAddress());
        super.setServerPort(settings.getServerPort());
        super.setUser(settings.getUser());
        CoordinatesProxy sourceCoordinates = settings.getCoordinates();
        // Latitude, longitude and height are copied into a new library Coordinates, so the driver
        // keeps no reference to the proxy's CoordinatesProxy.
        super.setCoordinates(new Coordinates(sourceCoordinates.getLatitude(), sourceCoordinates.getLongitude(), sourceCoordinates.getHeight()));
    }

    @Override
    public void addNTRIPDataReceivedListener(INTRIPDataReceivedListener listener) {
        // The registry works with the library listener type; the source is touched only through
        // the attachProxy and detachProxy overrides above.
        dataReceivedListeners.addListener(listener);
    }

    @Override
    public void removeNTRIPDataReceivedListener(INTRIPDataReceivedListener listener) {
        dataReceivedListeners.removeListener(listener);
    }

    /**
     * A single callback object is handed to the proxy. It converts the proxy's mount point list to
     * plain names, and whatever string the inherited requestMountPoint returns goes back to the
     * proxy unchanged.
     */
    IMountPointRequestCallbackProxy mountPointRequestCallbackProxy = new IMountPointRequestCallbackProxy() {
        @Override
        public String selectMountPointList(MountPointListProxy list) {

            List<String> mountPoints = new ArrayList<String>();
           
            StringVectorGNSS strlst = list.getList();
            for(int i = 0; i < strlst.size(); i++)
            {
                String mtpt  = strlst.get(i);
                // Entries are semicolon-separated and must have more than two parts. For example,
                // "STR;MP1;x" splits into three parts and adds "MP1", while "STR;MP1" has two and
                // is skipped. String.split drops trailing empty parts, so "STR;MP1;" is skipped
                // too.
                String[] splits = mtpt.split(";");
                if(splits.length > 2)
                    mountPoints.add(splits[1]); //1 = Mount Point Name in string format
                
            }
            
            // An empty or unparseable list still reaches requestMountPoint, as an empty list.
            return requestMountPoint(mountPoints);
        }
    };

    /**
     * @param format The dataFormat to set.
     */
    @Override
    public void setDataFormat(CorrectionDataFormat format) {
        super.setDataFormat(format);
        // The format is written through the advanced view taken from the NTRIP view. getValueFor
        // maps the library format to the proxy enum, the reverse of the getKeyFor used when
        // loading.
        ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(correctionDataSource))
                .setDataFormat((CorrectionDataFormatProxy) CorrectionDataFormatMapping.getFormatMapping().getValueFor(format));
    }

    /**
     * @param mountPoint the mountPoint to set
     */
    @Override
    public void setMountPoint(String mountPoint) {
        // The local field is updated before the proxy; every setter below keeps this same order.
        super.setMountPoint(mountPoint);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setMountPoint(mountPoint);
    }

    /**
     * @param password the password to set
     */
    @Override
    public void setPassword(String password) {
        super.setPassword(password);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setPassword(password);
    }

    /**
     * @param serverAddress the serverAddress to set
     */
    @Override
    public void setServerAddress(String serverAddress) {
        super.setServerAddress(serverAddress);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setServerAddress(serverAddress);
    }

    /**
     * @param serverPort the serverPort to set
     */
    @Override
    public void setServerPort(int serverPort) {
        super.setServerPort(serverPort);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setServerPort(serverPort);
    }

    /**
     * @param user the user to set
     */
    @Override
    public void setUser(String user) {
        super.setUser(user);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setUser(user);
    }

    /**
     * @param coordinates the coordinates to set
     */
    @Override
    public void setCoordinates(Coordinates coordinates) {
        super.setCoordinates(coordinates);
        // A new CoordinatesProxy is built from the three components, so the proxy receives its own
        // object rather than the caller's Coordinates.
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setCoordinates(new CoordinatesProxy(coordinates.getLatitude(), coordinates.getLongitude(), coordinates.getHeight()));
    }

    @Override
    public void setMountPointRequestCallback(IMountPointRequestCallback callback) {
        // The caller's callback is kept locally. The proxy is always given
        // mountPointRequestCallbackProxy, whose selection reaches it through requestMountPoint.
        super.setMountPointRequestCallback(callback);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).setMountPointRequestCallback(mountPointRequestCallbackProxy);
    }

    @Override
    public void removeMountPointRequestCallback() {
        // Clears the local callback and detaches the adapter from the proxy. A later
        // setMountPointRequestCallback attaches the same adapter again.
        super.setMountPointRequestCallback(null);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource).removeMountPointRequestCallback();
    }

    /**
     * Reloads the settings from the proxy.
     */
    @Override
    public void release() {
        // Does nothing when the field is null. Otherwise the proxy's current values are stored
        // through super setters, so nothing is written back.
        if (correctionDataSource != null) {
            //keep in mind different return types !
            ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPWithVRSPositionSettings(correctionDataSource);
            // The format is read through the advanced view taken directly from the source, whereas
            // setDataFormat writes through the advanced view reached from the NTRIP view.
            super.setDataFormat((CorrectionDataFormat) CorrectionDataFormatMapping.getFormatMapping().getKeyFor(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(correctionDataSource).getDataFormat()));
            super.setMountPoint(settings.getMountPoint());
            super.setPassword(settings.getPassword());
            super.setServerAddress(settings.getServerAddress());
            super.setServerPort(settings.getServerPort());
            super.setUser(settings.getUser());
        }
    }

    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        return correctionDataSource;
    }

    @Override
    public void addNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener listener) {
        this.connectionStatusListeners.addListener(listener);
    }

    @Override
    public void removeNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener listener) {
        this.connectionStatusListeners.removeListener(listener);
    }
}
