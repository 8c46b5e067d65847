package welvavex.jssi.drivercommon.interfaces.gnss.files;

import java.util.ArrayList;

import welvavex.jssi.interfaces.gnss.files.IFileImportProgressListener;
import welvavex.jssi.interfaces.gnss.files.ISsiReceiverFiles;

/**
 * This class is intended as a inheritable class to other SSI implementation. It has no methods and only 
 * holds a list of listeners.
 */
public abstract class SsiReceiverFilesBase implements ISsiReceiverFiles {

	/**
	 * Starts empty for each instance, so import progress listeners are never shared between
	 * objects.
	 */
	private ArrayList<IFileImportProgressListener> importProgressListeners = new ArrayList<IFileImportProgressListener>();

}
