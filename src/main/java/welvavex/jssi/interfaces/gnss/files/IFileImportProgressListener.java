/*
 * Callback interface for FileImportProgressEvent, registered through
 * ISsiReceiverFiles.addFileImportProgressListener.
 */
package welvavex.jssi.interfaces.gnss.files;

public interface IFileImportProgressListener
{
	void onFileImportProgress(FileImportProgressEvent event);
}
