/*
 * Link parameter object that only identifies itself as ControllerInternet through getType. It
 * keeps no fields, so any instance made with the no-argument constructor acts like any other.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.connection.ITCPCommunicator;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterControllerInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class InternetControllerSettings implements ILinkParameterControllerInternetSettings
{
    public InternetControllerSettings()
    {

    }

    @Override
    public LinkParameterType getType()
    {
        return LinkParameterType.ControllerInternet;
    }

    @Override
    public void setCommunicator(final ITCPCommunicator communicator)
    {

    }

}
