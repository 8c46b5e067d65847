/*
 * Settable log parameter carrying three separate second counts as longs, kept apart as Time4SV,
 * Time5SV and Time6SV.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogFastStaticTimeParameter extends ILogParameter {
	long getTime4SV();
	void setTime4SV(long seconds);
	long getTime5SV();
	void setTime5SV(long seconds);
	long getTime6SV();
	void setTime6SV(long seconds);
}
