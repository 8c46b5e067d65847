/*
 * Root of the logging information types; the type returned by getLoggingInfoType lets a caller
 * tell which sub-interface an instance belongs to.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * One piece of logging information, delivered in a {@link LogInfoContainer}.
 */
public interface ILogInfo {
	LoggingInfoType getLoggingInfoType();
}
