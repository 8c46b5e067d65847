/*
 * RTK feature object with no parameters whose only behavior is reporting its type as SBAS.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.IRTKFeatureSBAS;
import welvavex.jssi.interfaces.gnss.rtk.RTKFeatureType;

public class RTKFeatureSBAS implements IRTKFeatureSBAS{

    @Override
    public RTKFeatureType getType() {
        return RTKFeatureType.SBAS;
    }
}
