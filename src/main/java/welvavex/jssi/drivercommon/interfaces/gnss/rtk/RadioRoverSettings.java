/*
 * Settings for a radio rover. RadioSettings keeps the data format and the supported formats. This
 * class adds only a short base station index, 0 until set and stored as given, and a getType that
 * reports RadioRover.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRadioRoverSettings;

public class RadioRoverSettings extends RadioSettings implements ICorrectionDataSourceRadioRoverSettings
{

    private short baseStationIndex;

    public RadioRoverSettings(Collection<CorrectionDataFormat> supportedFormats)
    {
        super(supportedFormats);
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.RadioRover;
    }

    @Override
    public short getBaseStationIndex()
    {
        return this.baseStationIndex;
    }

    @Override
    public void setBaseStationIndex(short value)
    {
        this.baseStationIndex = value;
    }

}
