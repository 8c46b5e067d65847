/*
 * Hands the name to LoggingInfoType unchanged; T exists only at compile time and adds no state.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Typed {@link LoggingInfoType}; T is the information interface it selects.
 */
public class LoggingInfoTypeGeneric<T> extends LoggingInfoType {
	public LoggingInfoTypeGeneric(String name) {
		super(name);
	}
}
