/*
 * Settable log parameter holding a point code as a plain string.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogPointCodeParameter extends ILogParameter {
	String getCode();
	void setCode(String code);
}
