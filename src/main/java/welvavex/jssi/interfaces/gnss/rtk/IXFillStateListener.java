/*
 * Callback interface invoked with each XFillStateChangedEvent.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IXFillStateListener {
	public void onXFillStateChanged(XFillStateChangedEvent event);
}
