/*
 * Marks external settings as Bluetooth ones and adds no members of its own.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterBluetoothSettings extends IConnectionParameterExternalSettings {

}
