/*
 * Holds the name, creation date and size of a receiver file. The interface exposes only getters,
 * so the public setters are how the fields get filled after default construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.files;

import java.util.Date;

import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

/**
 * Implementation of the IReceiverFileInfo interface.
 */
public class ReceiverFileInfo implements IReceiverFileInfo {

	/**
	 * Stays null until setFileName is called, just as created stays null until setCreated is
	 * called and size stays 0 until setSize is called.
	 */
	private String fileName;
	private Date created;
	private long size;
	
	@Override
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String value) {
		fileName = value;
	}
	
	@Override
	public Date getCreated() {
		return created;
	}
	
	public void setCreated(Date value) {
		created = value;
	}
	
	@Override
	public long getSize() {
		return size;
	}

	public void setSize(long value) {
		size = value;
	}	
}
