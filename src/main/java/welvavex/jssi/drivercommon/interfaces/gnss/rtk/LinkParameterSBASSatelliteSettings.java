/*
 * Settings for an SBAS satellite link that carry no parameters; getType always reports
 * SBASSatellite so callers can identify this kind.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterSBASSatelliteSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class LinkParameterSBASSatelliteSettings implements ILinkParameterSBASSatelliteSettings{

    @Override
    public LinkParameterType getType() {
        return LinkParameterType.SBASSatellite;
    }
}
