/*
 * Read-only logging information with three long times, matching the getters of
 * ILogFastStaticTimeParameter.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogTimeFastStatic extends ILogInfo {
	long getTime4SV();
	long getTime5SV();
	long getTime6SV();
}
