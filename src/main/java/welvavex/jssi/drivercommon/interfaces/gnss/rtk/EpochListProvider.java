/*
 * Supplies the ITRF2008 epochs that RtxSatelliteSettings returns from ListSupportedITRFEpochs on
 * each call.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.List;

import welvavex.jssi.interfaces.gnss.rtk.ITRF2008Epoch;

public interface EpochListProvider
{
    public List<ITRF2008Epoch> listEpochs();
}
