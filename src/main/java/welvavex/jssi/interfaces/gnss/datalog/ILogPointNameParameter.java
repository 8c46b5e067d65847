/*
 * Settable log parameter holding a point name string, readable back through getName.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogPointNameParameter extends ILogParameter {
	String getName();
	void setName(String name);
}
