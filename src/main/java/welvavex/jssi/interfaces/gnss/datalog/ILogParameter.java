/*
 * Root of the survey log parameter types; getLogParameterType names which parameter an instance
 * carries.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * One parameter of a survey log, given in {@link LogSettings}.
 */
public interface ILogParameter {
	LogParameterType getLogParameterType();
}
