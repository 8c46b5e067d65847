/*
 * Settable log parameter holding the logging interval in seconds as a double.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogIntervalParameter extends ILogParameter {
	double getInterval();
	void setInterval(double seconds);
}
