package welvavex.jssi.driver.proxydriver.interfaces.gnss.files;

import java.util.Date;

import welvavex.jssi.drivercommon.interfaces.gnss.files.ReceiverFileInfo;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileInfoProxy;

/**
 * ReceiverFileInfo backed by a ReceiverFileInfoProxy.
 */
public class ReceiverFileInfoImpl extends ReceiverFileInfo implements ProxyHolder {

	@Override
	public Object getProxy() {
		// Returns the same object as getProxy2, untyped, to satisfy ProxyHolder.
		return getProxy2();
	}
	
	private ReceiverFileInfoProxy proxy;
	
	/**
	 * Construct using a ReceiverFileInfoProxy.
	 * @param info ReceiverFileInfoProxy used to populate the properties of the file.
	 */
	public ReceiverFileInfoImpl(ReceiverFileInfoProxy info) {
		// The proxy reference is kept because SsiReceiverFiles hands it back to the receiver when
		// importing or deleting this file.
		this.proxy = info;
		// The created time is given in seconds and converted to milliseconds for Date. For
		// example, 60 s becomes 60,000 ms.
		super.setCreated(new Date(info.getCreated() * 1000L));
		super.setFileName(info.getFileName());
		super.setSize(info.getSize());
	}
	
	public ReceiverFileInfoProxy getProxy2(){
		return proxy;
	}
	
	@Override 
	public void release(){
		// nothing to release
	}
}
