/*
 * Mirrors the base station index and correction data format between the base rover settings and
 * the correction data source's radio rover settings. The supported formats are taken from the
 * proxy once, at construction, and passed to the base. Formats cross between the domain and proxy
 * enums through CorrectionDataFormatMapping: getKeyFor turns a proxy format into a domain one and
 * getValueFor does the reverse. The constructor and release read from the proxy through super; the
 * setters write to both sides.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceRadioRoverSettingsProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RadioRoverSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;

public class RadioRoverCorrectionSource extends RadioRoverSettings implements ProxyHolder
{
    ICorrectionDataSourceProxy correctionDataSource;
    @Override
    public Object getProxy() {
        return getCorrectionDataSource();
    }

    //=================================================================
    // C'tor
    //=================================================================
    public RadioRoverCorrectionSource(ICorrectionDataSourceProxy src)
    {
        // The supported formats are read from src in the super call because the field is not
        // assigned yet.
        super(CorrectionDataFormatMapping.listSupportedFormats(ICorrectionDataSourceProxy.getCorrectionDataSourceRadioRoverSettings(src)));
        correctionDataSource = src;
        ICorrectionDataSourceRadioRoverSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceRadioRoverSettings(src);
        super.setBaseStationIndex(settings.getBaseStationIndex());
        // Converts the proxy's current format to the domain format before storing it in the base.
        super.setDataFormat((CorrectionDataFormat)CorrectionDataFormatMapping.getFormatMapping().getKeyFor(settings.getDataFormat()));
    }

    @Override
    public void setBaseStationIndex(short BaseStationIndex)
    {
        super.setBaseStationIndex(BaseStationIndex);
        ICorrectionDataSourceRadioRoverSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceRadioRoverSettings(correctionDataSource);
        settings.setBaseStationIndex(BaseStationIndex);
    }

    @Override
    public void setDataFormat(CorrectionDataFormat dataFormat)
    {
        super.setDataFormat(dataFormat);
        ICorrectionDataSourceRadioRoverSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceRadioRoverSettings(correctionDataSource);
        // Converts the domain format to its proxy form before sending it to the radio rover
        // settings.
        settings.setDataFormat((CorrectionDataFormatProxy)CorrectionDataFormatMapping.getFormatMapping().getValueFor(dataFormat));
    }

   public ICorrectionDataSourceProxy getCorrectionDataSource()
   {
       return correctionDataSource;
   }

    @Override
    public void release()
    {
        // re-read the settings from the proxy
        if (correctionDataSource != null)
        {
            // The index and format are read back through super, so they are not written to the
            // proxy again.
            ICorrectionDataSourceRadioRoverSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceRadioRoverSettings(correctionDataSource);
            super.setBaseStationIndex(settings.getBaseStationIndex());
            super.setDataFormat((CorrectionDataFormat)CorrectionDataFormatMapping.getFormatMapping().getKeyFor(settings.getDataFormat()));
        }
    }
}
