/*
 * Marks an RTK feature of type XFill: it holds no state, and getType is its only behaviour.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.IRTKFeatureXFill;
import welvavex.jssi.interfaces.gnss.rtk.RTKFeatureType;

public class XFillFeature implements IRTKFeatureXFill
{

    public XFillFeature()
    {
    }

    @Override
    public RTKFeatureType getType()
    {
        return RTKFeatureType.XFill;
    }

}
