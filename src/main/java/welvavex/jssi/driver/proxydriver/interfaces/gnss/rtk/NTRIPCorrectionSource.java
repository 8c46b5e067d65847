/*
 * Keeps local NTRIP settings in step with one wrapper correction source: data format, mount point,
 * password, server address, port and user. Each setter stores the value in the inherited field and
 * then writes it to the wrapper's NTRIP settings view. The format instead goes through the
 * advanced view and the shared format table. The constructor and release copy wrapper values in
 * through base setters, so nothing is written back. The data-received and connection-status
 * registries attach their proxies to the same NTRIP settings view, and one mount point adapter
 * turns the wrapper's raw list into names for requestMountPoint.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceAdvancedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceNTRIPSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMountPointRequestCallbackProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKConnectionStatusListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MountPointListProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.StringVectorGNSS;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.NtripSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.IMountPointRequestCallback;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPConnectionStatusListener;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPDataReceivedListener;

/**
 * NTRIP settings mirrored from a wrapper correction source. Setters write through to the NTRIP
 * settings view. The constructor and release load the current wrapper values. Listener
 * registries and the mount point adapter are tied to the same source.
 */
public class NTRIPCorrectionSource extends NtripSettings implements ProxyHolder
{
    @Override
    public Object getProxy()
    {
        return getSource();
    }

    private ICorrectionDataSourceProxy source;

    public NTRIPCorrectionSource(ICorrectionDataSourceProxy source)
    {
        // Built from the constructor parameter because the source field is only assigned after
        // super(...) returns. The supported formats come from the advanced view of the NTRIP
        // settings view.
        super(CorrectionDataFormatMapping.listSupportedFormats(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source)))
                );

        this.source=source;
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettingsProxy = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        // Reads the format from the advanced view of the source itself. Every value is stored
        // through base setters, so loading does not write back to the wrapper.
        super.setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getKeyFor(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(source).getDataFormat()));
        super.setMountPoint(ntripSettingsProxy.getMountPoint());
        super.setPassword(ntripSettingsProxy.getPassword());
        super.setServerAddress(ntripSettingsProxy.getServerAddress());
        super.setServerPort(ntripSettingsProxy.getServerPort());
        super.setUser(ntripSettingsProxy.getUser());
    }

    /**
     * Field initializers run right after super(...) and before source is assigned. The hooks read
     * source only when they run, not when the registry is built.
     */
    private NTRIPDataReceivedListenerBase dataReceivedListeners2 =
        new NTRIPDataReceivedListenerBase() {

            @Override
            protected void attachProxy(ICorrectionDataReceivedListenerProxy proxy) {
                ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source).addCorrectionDataReceivedListener(proxy);
            }

            @Override
            protected void detachProxy(ICorrectionDataReceivedListenerProxy proxy) {
                ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source).removeCorrectionDataReceivedListener(proxy);
            }
    };

    /**
     * Same pattern for connection status: its proxies are added to and removed from the NTRIP
     * settings view as connection state listeners.
     */
    private NtripConnectionStatusAdapter connectionStatusListeners2 =
        new NtripConnectionStatusAdapter() {

            @Override
            protected void attachProxy(IRTKConnectionStatusListenerProxy proxy) {
                ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source).addConnectionStateListener(proxy);
            }

            @Override
            protected void detachProxy(IRTKConnectionStatusListenerProxy proxy) {
                ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source).removeConnectionStateListener(proxy);
            }
        };

    /**
     * One adapter per instance, which setMountPointRequestCallback hands to the wrapper. It only
     * parses the wrapper's list and leaves the choice to requestMountPoint.
     */
    IMountPointRequestCallbackProxy mountPointCallback2 = new IMountPointRequestCallbackProxy() {

        @Override
        public String selectMountPointList(MountPointListProxy list) {
            List<String> mountPoints = new ArrayList<String>();
            StringVectorGNSS mountPointList = list.getList();
            String[] split;
            for (int i = 0; i < mountPointList.size(); ++i) {
                // Each entry is split on semicolons, and only entries with at least three fields
                // contribute, using the second field as the name. Example: "X;MP1;RTCM" splits
                // into three parts and adds "MP1", while "X;MP1" has two parts and is skipped.
                // Java's split drops trailing empty fields, so "X;MP1;" is skipped too.
                split = mountPointList.get(i).split(";");
                if (split.length > 2)
                    mountPoints.add(split[1]);
            }
            // The collected names, possibly none, go to the inherited requestMountPoint, and its
            // returned string is passed back to the wrapper as the selection.
            return requestMountPoint(mountPoints);
        }
    };

    @Override
    public void addNTRIPDataReceivedListener(INTRIPDataReceivedListener ntripDataReceivedListener)
    {
        dataReceivedListeners2.addListener(ntripDataReceivedListener);
    }

    @Override
    public void removeNTRIPDataReceivedListener(INTRIPDataReceivedListener ntripDataReceivedListener)
    {
        dataReceivedListeners2.removeListener(ntripDataReceivedListener);
    }

    @Override
    public void setDataFormat(CorrectionDataFormat dataFormat)
    {
        super.setDataFormat(dataFormat);
        // Writes the format through the advanced view of the NTRIP settings view after converting
        // it to the proxy enum.
        ICorrectionDataSourceAdvancedProxy correctionDataSourceAdvanced = ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(this.source));
        correctionDataSourceAdvanced.setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getValueFor(dataFormat));
    }

    @Override
    public void setMountPoint(String mountPoint)
    {
        super.setMountPoint(mountPoint);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        ntripSettings.setMountPoint(mountPoint);
    }

    @Override
    public void setPassword(String password)
    {
        super.setPassword(password);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        ntripSettings.setPassword(password);
    }

    @Override
    public void setServerAddress(String serverAddress)
    {
        super.setServerAddress(serverAddress);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        // The address is passed to the wrapper as given, including null; the direct IP source
        // replaces null with an empty string.
        ntripSettings.setServerAddress(serverAddress);
    }

    @Override
    public void setServerPort(int serverPort)
    {
        super.setServerPort(serverPort);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        ntripSettings.setServerPort(serverPort);
    }

    @Override
    public void setUser(String user)
    {
        super.setUser(user);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        ntripSettings.setUser(user);
    }

    @Override
    public void setMountPointRequestCallback(IMountPointRequestCallback mountPointCallback)
    {
        // The interface callback is only kept locally. The wrapper is given mountPointCallback2,
        // whose answers come from requestMountPoint.
        super.setMountPointRequestCallback(mountPointCallback);
        ICorrectionDataSourceNTRIPSettingsProxy ntripSettings = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
        ntripSettings.setMountPointRequestCallback(mountPointCallback2);
    }

    @Override
    public void release() {
        // Skips reloading when no source is held. Otherwise it copies the same six values as the
        // constructor, through base setters only.
        if (source != null) {
            ICorrectionDataSourceNTRIPSettingsProxy ntripSettingsProxy = ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source);
            super.setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getKeyFor(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(source).getDataFormat()));
            super.setMountPoint(ntripSettingsProxy.getMountPoint());
            super.setPassword(ntripSettingsProxy.getPassword());
            super.setServerAddress(ntripSettingsProxy.getServerAddress());
            super.setServerPort(ntripSettingsProxy.getServerPort());
            super.setUser(ntripSettingsProxy.getUser());
        }
    }

    public ICorrectionDataSourceProxy getSource() {
        return source;
    }

    @Override
    public void addNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener ntripConnectionsStatusListener)
    {
        connectionStatusListeners2.addListener(ntripConnectionsStatusListener);
    }

    @Override
    public void removeNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener ntripConnectionsStatusListener)
    {
        connectionStatusListeners2.removeListener(ntripConnectionsStatusListener);
    }

    @Override
    public void removeMountPointRequestCallback()
    {
        // Clears the local callback first, then asks the wrapper to drop the callback it holds.
        super.setMountPointRequestCallback(null);
        ICorrectionDataSourceProxy.getCorrectionDataSourceNTRIPSettings(source).removeMountPointRequestCallback();
    }


}
