/*
 * Survey log parameter that holds a duration in whole seconds as an int, readable and settable.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogDurationParameter extends ILogParameter {
	int getDuration();
	void setDuration(int seconds);
}
