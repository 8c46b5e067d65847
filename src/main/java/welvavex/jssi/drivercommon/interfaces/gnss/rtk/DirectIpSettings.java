/*
 * Holds the settings of a correction data source reached over a direct IP connection: server
 * address, port and the chosen correction data format. The caller gives the accepted formats once,
 * at construction. setDataFormat checks each new format against that collection, so the format can
 * only take values from it. Address and port are stored without any check.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceDirectIPSettings;

public class DirectIpSettings implements ICorrectionDataSourceDirectIPSettings
{
    /**
     * Kept by reference, so later changes the caller makes to this collection change which formats
     * setDataFormat accepts; a null collection makes setDataFormat throw NullPointerException.
     */
    private final Collection<CorrectionDataFormat> supportedFormats;

    private String serverAddress;
    private int serverPort;
    private CorrectionDataFormat dataFormat;

    public DirectIpSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
        this.supportedFormats = supportedFormats;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.DirectIP;
    }

    @Override
    public String getServerAddress()
    {
        return this.serverAddress;
    }

    @Override
    public void setServerAddress(String serverAddress)
    {
        this.serverAddress = serverAddress;
    }

    @Override
    public int getServerPort()
    {
        return this.serverPort;
    }

    @Override
    public void setServerPort(int serverPort)
    {
        this.serverPort = serverPort;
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
        // A format outside the supported list is rejected and the previous format stays in place;
        // until a valid format is set, getDataFormat returns null.
        if (!listSupportedCorrectionDataFormats().contains(value))
        {
            throw new InvalidParameterException("The correction data format is not supported!", -1);
        }

        this.dataFormat = value;
    }
}
