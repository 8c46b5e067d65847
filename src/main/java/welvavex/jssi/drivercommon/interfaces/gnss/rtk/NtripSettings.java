/*
 * Holds the settings of an NTRIP correction data source: server address and port, user, password,
 * mount point and correction data format. It also keeps two listener lists, one for connection
 * status and one for received data, and at most one mount-point callback. requestMountPoint hands
 * the offered mount points to that callback and returns its choice. NtripVrsSettings extends this
 * class with a position. The data format is stored without being checked against the supported
 * formats.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.IMountPointRequestCallback;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPConnectionStatusListener;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPDataReceivedListener;
import welvavex.jssi.interfaces.gnss.rtk.MountPointRequestedEvent;

public class NtripSettings implements ICorrectionDataSourceNTRIPSettings
{
    private String user;
    private String password;
    private String mountPoint;
    private String serverAddress;
    /**
     * Stays 0 until setServerPort is called. There is no range check, so values outside 0 to 65535
     * are stored as given.
     */
    private int serverPort;
    /**
     * Both listener lists start empty and allow duplicates: adding the same listener twice stores
     * it twice, and one remove call takes out only the first copy.
     */
    private List<INTRIPConnectionStatusListener> connectionStatusListeners;
    private List<INTRIPDataReceivedListener> dataReceivedListeners;
    /**
     * Only one callback is held. Setting a new one replaces the previous one, and
     * removeMountPointRequestCallback clears it so that requestMountPoint returns null.
     */
    private IMountPointRequestCallback mountPointCallback;
    private CorrectionDataFormat dataFormat;
    /**
     * The caller's collection, kept by reference and returned as is.
     */
    private Collection<CorrectionDataFormat> supportedFormats;

    public NtripSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
        this.connectionStatusListeners = new ArrayList<INTRIPConnectionStatusListener>();
        this.dataReceivedListeners = new ArrayList<INTRIPDataReceivedListener>();
        this.supportedFormats = supportedFormats;
    }

    @Override
    public Collection<CorrectionDataFormat> listSupportedCorrectionDataFormats()
    {
        return this.supportedFormats;
    }

    @Override
    public CorrectionDataFormat getDataFormat()
    {
        return this.dataFormat;
    }

    @Override
    public void setDataFormat(final CorrectionDataFormat value)
    {
        // Any value, null included, is stored without looking at supportedFormats.
        this.dataFormat = value;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.NTRIP;
    }

    @Override
    public void setMountPointRequestCallback(final IMountPointRequestCallback requestCallback)
    {
        this.mountPointCallback = requestCallback;
    }

    @Override
    public void removeMountPointRequestCallback()
    {
        this.mountPointCallback = null;
    }

    // Asks the registered callback to pick one of the offered mount points; null without a callback.
    public String requestMountPoint(final Collection<String> mountPoints)
    {
        // Each call builds a fresh MountPointRequestedEvent with this settings object as source
        // and the offered names. For offers [A, B], the result is whatever string the callback
        // returns, which need not be one of them.
        return (this.mountPointCallback != null) ? this.mountPointCallback.selectMountPoint(new MountPointRequestedEvent(this, mountPoints))
        : null;
    }

    @Override
    public void addNTRIPConnectionsStatusListener(final INTRIPConnectionStatusListener listener)
    {
        this.connectionStatusListeners.add(listener);
    }

    @Override
    public void removeNTRIPConnectionsStatusListener(final INTRIPConnectionStatusListener listener)
    {
        this.connectionStatusListeners.remove(listener);
    }

    @Override
    public void addNTRIPDataReceivedListener(final INTRIPDataReceivedListener listener)
    {
        this.dataReceivedListeners.add(listener);
    }

    @Override
    public void removeNTRIPDataReceivedListener(final INTRIPDataReceivedListener listener)
    {
        this.dataReceivedListeners.remove(listener);
    }

    @Override
    public String getUser()
    {
        return this.user;
    }

    @Override
    public void setUser(final String value)
    {
        this.user = value;
    }

    @Override
    public String getPassword()
    {
        return this.password;
    }

    @Override
    public void setPassword(final String value)
    {
        this.password = value;
    }

    @Override
    public String getMountPoint()
    {
        return this.mountPoint;
    }

    @Override
    public void setMountPoint(final String value)
    {
        this.mountPoint = value;
    }

    @Override
    public String getServerAddress()
    {
        return this.serverAddress;
    }

    @Override
    public void setServerAddress(final String value)
    {
        this.serverAddress = value;
    }

    @Override
    public int getServerPort()
    {
        return this.serverPort;
    }

    @Override
    public void setServerPort(final int value)
    {
        this.serverPort = value;
    }
}
