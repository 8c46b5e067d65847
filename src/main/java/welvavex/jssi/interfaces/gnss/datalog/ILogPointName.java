/*
 * Read-only logging information that reports a point name string.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogPointName extends ILogInfo {
	String getName();
}
