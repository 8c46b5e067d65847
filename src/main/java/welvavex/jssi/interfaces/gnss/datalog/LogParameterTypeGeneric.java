/*
 * Hands the name to LogParameterType unchanged; T exists only at compile time and adds no state.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Typed {@link LogParameterType}; T is the parameter interface it selects.
 */
public class LogParameterTypeGeneric<T> extends LogParameterType {
	public LogParameterTypeGeneric(String name) {
		super(name);
	}
}
