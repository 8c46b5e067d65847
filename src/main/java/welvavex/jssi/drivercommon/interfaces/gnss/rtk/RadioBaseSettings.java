/*
 * Settings for a radio base station: a name, a code, a numeric station index, the base coordinates
 * and the antenna height, on top of the format state kept by RadioSettings. Every setter stores
 * its value as given, and getType reports RadioBase.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRadioBaseSettings;

public class RadioBaseSettings extends RadioSettings implements ICorrectionDataSourceRadioBaseSettings
{
    private String stationName;
    private String stationCode;
    /**
     * A short, so it holds -32768 to 32767. It is 0 before setStationIndex is called, and it has
     * the same type RadioRoverSettings uses for its base station index.
     */
    private short stationIndex;
    private Coordinates coordinates;
    /**
     * Defaults to 0.0. The value is kept in whatever unit the caller passes; no conversion happens
     * here.
     */
    private double antennaHeight;

    public RadioBaseSettings(Collection<CorrectionDataFormat> supportedFormats)
    {
        super(supportedFormats);
    }

    @Override
    public Coordinates getCoordinates()
    {
        return this.coordinates;
    }

    @Override
    public void setCoordinates(Coordinates value)
    {
        this.coordinates = value;
    }

    @Override
    public double getAntennaHeight()
    {
        return this.antennaHeight;
    }

    @Override
    public void setAntennaHeight(double value)
    {
        this.antennaHeight = value;
    }
    
    @Override
    public String getName()
    {
        return this.stationName;
    }

    @Override
    public void setName(String value)
    {
        this.stationName = value;
    }

    @Override
    public String getCode()
    {
        return this.stationCode;
    }

    @Override
    public void setCode(String value)
    {
        this.stationCode = value;
    }

    @Override
    public short getStationIndex()
    {
        return this.stationIndex;
    }

    @Override
    public void setStationIndex(short value)
    {
        this.stationIndex = value;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.RadioBase;
    }

}
