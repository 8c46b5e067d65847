/*
 * xFill states: NotReady, Ready and Running.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum XFillState {
	NotReady,
	Ready,
	Running
}
