/*
 * Read-only logging information that reports an elevation mask as a double.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogElevationMask extends ILogInfo {
	double getElevationMask();
}
