/*
 * Adapts the receiver file interface onto the wrapped proxy. readFileList turns each proxy file
 * entry into a ReceiverFileInfoImpl that keeps the original proxy entry, and importFile and
 * deleteFile later unwrap that entry to call the proxy, so they accept only ReceiverFileInfoImpl
 * instances such as these. Import progress events are relayed to client listeners through a
 * listener registry. Each beginXxx method runs its synchronous counterpart on an AsyncTask, with
 * ImportRequest carrying the two import arguments as one data object.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.files;

import android.util.Log;

import java.util.ArrayList;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.FileImportProgressProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IFileImportProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiReceiverFilesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileListContainerProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.files.FileImportProgressEvent;
import welvavex.jssi.interfaces.gnss.files.IFileImportProgressListener;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;
import welvavex.jssi.interfaces.gnss.files.ISsiReceiverFiles;
import welvavex.jssi.interfaces.gnss.files.ReceiverFileListContainer;

/**
 * This implementation of ISsiReceiverFiles converts the interface calls into the corresponding
 * calls on the underlying ISsiReceiverFilesProxy, and converts the return values into the
 * corresponding values in the welvavex.jssi.interfaces.gnss package.
 * 
 * <h3>Usage Notes</h3>
 * The <b>beginXxx</b> methods run the corresponding call asynchronously and report the result to the callback.
 */
public class SsiReceiverFiles extends SsiInterfaceBase<ISsiReceiverFilesProxy> implements ISsiReceiverFiles {

	/**
	 * Construct using a driver object.
	 * @param driver the driver that the communication subsystem is based on.
	 */
	public SsiReceiverFiles(ProxyDriver driver) {
		super(driver);
	}
	
    /**
     * A ListenerRegistry that bridges
     * IFileImportProgressListener/IFileImportProgressListenerProxy.
     */
    private ListenerRegistry<IFileImportProgressListener, IFileImportProgressListenerProxy>
        importProgressBridge = new ListenerRegistry<IFileImportProgressListener, IFileImportProgressListenerProxy>() {

		@Override
		protected void detachProxy(IFileImportProgressListenerProxy proxyCore) {
			proxy.removeFileImportProgressListener(proxyCore);
		}

		@Override
		protected IFileImportProgressListenerProxy createProxy(final IFileImportProgressListener core) {
			// Each client listener gets its own wrapper; the progress value is passed through
			// unchanged, and the event names the wrapper, not SsiReceiverFiles, as its source.
			return new IFileImportProgressListenerProxy(){

				@Override
				public void onFileImportProgressUpdate(FileImportProgressProxy e) {
					try{
						core.onFileImportProgress(
								new FileImportProgressEvent(this, e.getProgress()));
					}catch(Exception ex){
						// Exceptions thrown by the listener are only logged, not propagated into
						// the proxy's event dispatch, and no error event is sent to the listener.
						Log.e("IFileImportProgressListenerProxy", "IFileImportProgressListener threw exception:" +
								(ex.getMessage() == null ? "" : ex.getMessage()));
					}
				}
			};
		}

		@Override
		protected void attachProxy(IFileImportProgressListenerProxy proxyCore) {
			proxy.addFileImportProgressListener(proxyCore);
		}
    };
        
	@Override
	public void addFileImportProgressListener(IFileImportProgressListener listener) {
		// Listener management is delegated to the registry, which works through the hooks
		// overridden above.
		importProgressBridge.addListener(listener);
	}

	@Override
	public void removeFileImportProgressListener(IFileImportProgressListener listener) {
		importProgressBridge.removeListener(listener);
	}

	@Override
	public void beginImportFile(IReceiverFileInfo fileName, final String fileDestinationOnTargetDevice,
			AsyncCallback<Void> callback) {
		// AsyncTask carries a single data object, so the source info and destination path are
		// bundled into an ImportRequest and unpacked in runImport.
		new AsyncTask(callback, new ImportRequest(fileName, fileDestinationOnTargetDevice)) {
	        public Void runImport(ImportRequest rdo) {
	        	importFile(rdo.info, rdo.path);
	            return null;
	        }

	        public Object doWork(Object obj) {
	            return runImport((ImportRequest) obj);
	        }
	    }.start();		
	}

	@Override
	public void beginCancelImport(AsyncCallback<Void> callback) {
		 // No data is needed, so null is passed and the work method returns null for the Void
		 // callback.
		 new AsyncTask(callback, null) {
		        public Void cancelImportWork(Void rdo) {
		        	cancelImport();
		            return null;
		        }

		        public Object doWork(Object obj) {
		            return cancelImportWork((Void) obj);
		        }
		    }.start();		
	}

	@Override
	public void beginDeleteFile(IReceiverFileInfo fileNameForDeletion, AsyncCallback<Void> callback) {
		 // The info object itself is the task data; its type check happens later inside
		 // deleteFile, on the task rather than in the caller.
		 new AsyncTask(callback, fileNameForDeletion) {
		        public Void deleteFileWork(IReceiverFileInfo rdo) {
		            deleteFile(rdo);
		            return null;
		        }

		        public Object doWork(Object obj) {
		            return deleteFileWork((IReceiverFileInfo) obj);
		        }
		    }.start();		
	}

	@Override
	public void beginReadFileList(AsyncCallback<ReceiverFileListContainer> callback) {
		 new AsyncTask(callback, null) {
		        public ReceiverFileListContainer readFileListWork(Void data) {
		            return readFileList();
		        }

		        public Object doWork(Object obj) {
		            return readFileListWork((Void) obj);
		        }
		    }.start();		
	}

	@Override
	public void importFile(IReceiverFileInfo fileName,	String fileDestinationOnTargetDevice) {
		// Only ReceiverFileInfoImpl carries the underlying ReceiverFileInfoProxy the proxy call
		// needs; any other implementation, and null, fails the instanceof test and raises
		// SsiException with code -1.
		if(!(fileName instanceof ReceiverFileInfoImpl))
			throw new SsiException("Unknown ReceiverFileInfo subclass", -1);
		ReceiverFileInfoImpl ri = (ReceiverFileInfoImpl) fileName;
		proxy.importFile(ri.getProxy2(), fileDestinationOnTargetDevice);
	}

	@Override
	public void cancelImport() {
		proxy.cancelImport();
	}

	@Override
	public void deleteFile(IReceiverFileInfo fileNameForDeletion) {
		// Same rule as importFile: only a ReceiverFileInfoImpl can be unwrapped to the proxy
		// entry, and null or any other type raises SsiException with code -1.
		if(!(fileNameForDeletion instanceof ReceiverFileInfoImpl))
			throw new SsiException("Unknown ReceiverFileInfo subclass", -1);
		ReceiverFileInfoImpl ri = (ReceiverFileInfoImpl) fileNameForDeletion;
		proxy.deleteFile(ri.getProxy2());
	}

	@Override
	public ReceiverFileListContainer readFileList() {
		ArrayList<IReceiverFileInfo> fileList = new ArrayList<IReceiverFileInfo>();
		// Each proxy entry is wrapped in order, so an empty vector yields an empty list, and three
		// entries give a three-element list alongside the available memory reported by the
		// container.
		ReceiverFileListContainerProxy rflc = proxy.readFileList();
		ReceiverFileInfoVector rfiv = rflc.getList();
		for(int i = 0; i < rfiv.size(); i++){
			fileList.add(new ReceiverFileInfoImpl(rfiv.get(i)));
		}
		return new ReceiverFileListContainer(fileList, rflc.getAvailableMemory());
	}

	/**
	 * Holds the import arguments as one object; both fields are set only in the constructor and
	 * read in runImport.
	 */
	private class ImportRequest {
		public ImportRequest(IReceiverFileInfo info, String path) {
			this.info = info;
			this.path = path;
		}
		private IReceiverFileInfo info;
		private String path;
	}
}
