/*
 * Two kinds, which match the IAntennaExternal and IAntennaInternal subinterfaces by name.
 */
package welvavex.jssi.interfaces.gnss.antenna;

public enum AntennaType {
	External,
	Internal
}
