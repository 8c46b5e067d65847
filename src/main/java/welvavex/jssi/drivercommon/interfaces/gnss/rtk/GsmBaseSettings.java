/*
 * Shared state for GSM correction data sources: the correction data format, the dial init command,
 * the dial command and the dial-in number, plus a list of dial-in status listeners. Subclasses
 * such as GsmInternalSettings add only getType. listSupportedCorrectionDataFormats returns the
 * supported-format collection given at construction as is. setDataFormat stores any value without
 * checking it against that collection.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceGSMBaseSettings;
import welvavex.jssi.interfaces.gnss.rtk.IDialInStatusListener;

public abstract class GsmBaseSettings implements ICorrectionDataSourceGSMBaseSettings
{
    private Collection<CorrectionDataFormat> supportedFormats;

    private CorrectionDataFormat dataFormat;
    /**
     * The three dial strings are null until set and are stored exactly as given, with no format
     * check.
     */
    private String dialInitCommand;
    private String dialCommand;
    private String dialInNumber;

    /**
     * Starts empty. add does not check for duplicates, so a listener added twice is held twice,
     * and one remove call drops only its first occurrence.
     */
    private List<IDialInStatusListener> dialInStatusListeners;

    public GsmBaseSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
        this.supportedFormats = supportedFormats;
        this.dialInStatusListeners = new ArrayList<IDialInStatusListener>();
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
        this.dataFormat = value;
    }

    @Override
    public String getDialInitCommand()
    {
        return this.dialInitCommand;
    }

    @Override
    public void setDialInitCommand(final String value)
    {
        this.dialInitCommand = value;
    }

    @Override
    public String getDialCommand()
    {
        return this.dialCommand;
    }

    @Override
    public void setDialCommand(final String value)
    {
        this.dialCommand = value;
    }

    @Override
    public String getDialInNumber()
    {
        return this.dialInNumber;
    }

    @Override
    public void setDialInNumber(final String value)
    {
        this.dialInNumber = value;
    }

    @Override
    public void addDialInStatusListener(final IDialInStatusListener listener)
    {
        this.dialInStatusListeners.add(listener);
    }

    @Override
    public void removeDialInStatusListener(final IDialInStatusListener listener)
    {
        this.dialInStatusListeners.remove(listener);
    }

}
