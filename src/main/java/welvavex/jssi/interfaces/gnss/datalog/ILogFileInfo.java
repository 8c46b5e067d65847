/*
 * Logging information that points at one receiver file through its IReceiverFileInfo.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

public interface ILogFileInfo extends ILogInfo {
	IReceiverFileInfo getReceiverFileInfo();
}
