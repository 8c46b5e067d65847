/*
 * Layer that wraps a native handle and reports its type as LTTileMap.
 */
package mapwork.swift.system;

public class TileMapLayer extends Layer {
	private TileMapLayer(int nNativeHandle)
	{
		mNative = nNativeHandle;
	}
	
	@Override
	public LayerType GetType() {
		return LayerType.LTTileMap;
	}	
}
