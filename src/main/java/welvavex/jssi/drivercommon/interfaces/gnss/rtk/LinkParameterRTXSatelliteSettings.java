/*
 * Settings for an RTX satellite link that carry no parameters; getType always reports RTXSatellite
 * so callers can identify this kind.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterRTXSatelliteSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class LinkParameterRTXSatelliteSettings implements ILinkParameterRTXSatelliteSettings{

    @Override
    public LinkParameterType getType() {
        return LinkParameterType.RTXSatellite;
    }
}
