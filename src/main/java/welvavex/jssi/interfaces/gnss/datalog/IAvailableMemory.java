/*
 * Log info that exposes a single long value through getBytes.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface IAvailableMemory extends ILogInfo {
	long getBytes();
}
