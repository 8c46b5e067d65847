/*
 * Common base of the radio base and rover settings. It keeps the supported-format collection
 * passed up by the subclass constructor, returned by reference, and the chosen data format, which
 * setDataFormat stores without checking it against that collection. The constructor is protected,
 * and subclasses supply getType.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRadioSettings;

public abstract class RadioSettings implements ICorrectionDataSourceRadioSettings
{
    private CorrectionDataFormat dataFormat;
    private Collection<CorrectionDataFormat> supportedFormats;

    protected RadioSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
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
    public void setDataFormat(CorrectionDataFormat value)
    {
        this.dataFormat = value;
    }

}
