/*
 * Only declares the callback that receives each layer added.
 */
package mapwork.swift.tools;

import mapwork.swift.system.Layer;

/**
 * Adding data to a map; a listener is told of each layer added.
 */
public class AddDataCommand
{
	public interface OnAddDataListener
	{
		/**
		 * Called once per layer, after it is added.
		 */
		void onAfterAdd(Layer layer);
	}
}
