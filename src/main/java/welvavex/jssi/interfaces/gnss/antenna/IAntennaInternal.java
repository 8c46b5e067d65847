/*
 * Declares no members of its own beyond those of IAntenna.
 */
package welvavex.jssi.interfaces.gnss.antenna;

public interface IAntennaInternal extends IAntenna {
}
