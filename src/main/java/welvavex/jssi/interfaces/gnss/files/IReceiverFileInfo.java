/*
 * Read-only description of one receiver file: its name, creation Date and size as a long.
 */
package welvavex.jssi.interfaces.gnss.files;

import java.util.Date;

public interface IReceiverFileInfo
{
	String getFileName();

	Date getCreated();

	long getSize();
}
