/*
 * Logging information that reports a count of static epochs as a long.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogStaticEpochs extends ILogInfo {
	long getEpochs();
}
