/*
 * Callback interface invoked with each DialInStatusUpdate.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IDialInStatusListener {
	public void onDialInStatusChanged(DialInStatusUpdate event);
}
