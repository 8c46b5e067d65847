/*
 * Log info entry that exposes an IAntenna through getAntenna.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.antenna.IAntenna;

public interface ILogAntenna extends ILogInfo {
	IAntenna getAntenna();
}
