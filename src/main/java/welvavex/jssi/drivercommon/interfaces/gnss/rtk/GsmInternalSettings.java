/*
 * Makes the GSM settings concrete for the internal GSM source. It passes the supported formats to
 * GsmBaseSettings, which keeps all the state, and adds only getType, which reports GSMInternal.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceGSMInternalSettings;

public class GsmInternalSettings extends GsmBaseSettings implements ICorrectionDataSourceGSMInternalSettings
{

    public GsmInternalSettings(final Collection<CorrectionDataFormat> supportedFormats)
    {
        super(supportedFormats);
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.GSMInternal;
    }

}
