/*
 * Layer that wraps a native handle and reports its type as LTWebMap.
 */
package mapwork.swift.system;

public class WebMapLayer extends Layer {
	private WebMapLayer(int nNativeHandle)
	{
		mNative = nNativeHandle;	
	}
	
	@Override
	public LayerType GetType() {
		return LayerType.LTWebMap;
	}	
}
