/*
 * Event carrying an import progress value: EventObject supplies the source, and the constructor
 * stores the progress without checking that it lies within 0 to 100.
 */
package welvavex.jssi.interfaces.gnss.files;

import java.util.EventObject;

/**
 * This event is fired while a receiver file is imported; progress is 0-100.
 */
public class FileImportProgressEvent extends EventObject
{
	/**
	 * A fixed serial version keeps serialized events readable across builds as long as the fields
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private int progress;

	public FileImportProgressEvent(Object source, int progress)
	{
		super(source);
		this.progress = progress;
	}

	public int getProgress()
	{
		return progress;
	}
}
