/*
 * The communicator can only be set here, not read back through this interface.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.connection.ITCPCommunicator;

/**
 * Corrections come over the controller's internet connection, through the given communicator.
 */
public interface ILinkParameterControllerInternetSettings extends ILinkParameter {
	public void setCommunicator(ITCPCommunicator communicator);
}
