/*
 * Adds a Coordinates value to the NTRIP settings for sources that need a position. All other
 * state, and getType (which still reports NTRIP), come from NtripSettings.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPWithVRSPositionSettings;

public class NtripVrsSettings extends NtripSettings implements ICorrectionDataSourceNTRIPWithVRSPositionSettings
{

    /**
     * Null until setCoordinates is called.
     */
    private Coordinates coordinates;

    public NtripVrsSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
        super(supportedFormats);
    }

    @Override
    public Coordinates getCoordinates()
    {
        return this.coordinates;
    }

    @Override
    public void setCoordinates(final Coordinates value)
    {
        this.coordinates = value;
    }
}
