/*
 * Holds on/off flags for five satellite-based augmentation systems: WAAS, EGNOS, GAGAN, MSAS and
 * SDCM. All five are set by the constructor and can later be changed one by one. getType reports
 * SBAS.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceSBASSettings;

public class SbasSettings implements ICorrectionDataSourceSBASSettings
{
    private boolean egnosEnabled;
    private boolean msasEnabled;
    private boolean gaganEnabled;
    private boolean sdcmEnabled;
    private boolean waasEnabled;

    /**
     * The argument order differs from the field order: it is WAAS, EGNOS, GAGAN, MSAS, SDCM. For
     * example, new SbasSettings(true, false, false, true, false) turns on only WAAS and MSAS, so
     * callers must follow this order, not the field declarations.
     */
    public SbasSettings(boolean waasEnabled, boolean egnosEnabled, boolean gaganEnabled, boolean msasEnabled, boolean sdcmEnabled)
    {
        this.waasEnabled = waasEnabled;
        this.egnosEnabled = egnosEnabled;
        this.gaganEnabled = gaganEnabled;
        this.msasEnabled = msasEnabled;
        this.sdcmEnabled = sdcmEnabled;
    }

    @Override
    public boolean getWAAS()
    {
        return this.waasEnabled;
    }

    @Override
    public void setWAAS(boolean value)
    {
        this.waasEnabled = value;
    }

    @Override
    public boolean getEGNOS()
    {
        return this.egnosEnabled;
    }

    @Override
    public void setEGNOS(boolean value)
    {
        this.egnosEnabled = value;
    }

    @Override
    public boolean getGAGAN()
    {
        return this.gaganEnabled;
    }

    @Override
    public void setGAGAN(boolean value)
    {
        this.gaganEnabled = value;
    }

    @Override
    public boolean getMSAS()
    {
        return this.msasEnabled;
    }

    @Override
    public void setMSAS(boolean value)
    {
        this.msasEnabled = value;
    }

    @Override
    public boolean getSDCM()
    {
        return this.sdcmEnabled;
    }

    @Override
    public void setSDCM(boolean value)
    {
        this.sdcmEnabled = value;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.SBAS;
    }

}
