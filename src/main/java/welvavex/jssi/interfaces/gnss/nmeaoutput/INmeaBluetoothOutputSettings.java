/*
 * Marker subtype of INmeaOutputSettings that adds no methods.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public interface INmeaBluetoothOutputSettings extends INmeaOutputSettings
{
}
