/*
 * Survey lifecycle states from NotRunning through Starting, Running and Ending, plus LinkDown.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum SurveyState {
	NotRunning,
	Starting,
	Running,
	Ending,
	LinkDown
}
