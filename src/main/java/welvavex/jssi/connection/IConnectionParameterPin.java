/*
 * A marker type with no members beyond the inherited key type.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterPin extends IConnectionParameter {

}
