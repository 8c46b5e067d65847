/*
 * Receiver file service: read the file list together with the free memory, import a file to a
 * destination, cancel an import, or delete a file. Each operation has a blocking form and a
 * begin-prefixed form that reports through an AsyncCallback, and import progress goes to every
 * registered IFileImportProgressListener.
 */
package welvavex.jssi.interfaces.gnss.files;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiReceiverFiles extends ISsiInterface
{
	ReceiverFileListContainer readFileList();

	void beginReadFileList(AsyncCallback<ReceiverFileListContainer> callback);

	void importFile(IReceiverFileInfo file, String destination);

	void beginImportFile(IReceiverFileInfo file, String destination, AsyncCallback<Void> callback);

	void cancelImport();

	void beginCancelImport(AsyncCallback<Void> callback);

	void deleteFile(IReceiverFileInfo file);

	void beginDeleteFile(IReceiverFileInfo file, AsyncCallback<Void> callback);

	void addFileImportProgressListener(IFileImportProgressListener listener);

	void removeFileImportProgressListener(IFileImportProgressListener listener);
}
