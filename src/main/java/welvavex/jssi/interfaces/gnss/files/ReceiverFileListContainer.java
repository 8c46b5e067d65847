/*
 * Result of reading the receiver file list; the constructor stores the given List reference and
 * free memory as they are, so callers get back that same List object, or null if null was passed.
 */
package welvavex.jssi.interfaces.gnss.files;

import java.util.List;

/**
 * The files on the receiver and the memory still free there.
 */
public class ReceiverFileListContainer
{
	private List<IReceiverFileInfo> files;
	private long availableMemory;

	public ReceiverFileListContainer(List<IReceiverFileInfo> files, long availableMemory)
	{
		this.files = files;
		this.availableMemory = availableMemory;
	}

	public List<IReceiverFileInfo> getFiles()
	{
		return files;
	}

	public long getAvailableMemory()
	{
		return availableMemory;
	}
}
