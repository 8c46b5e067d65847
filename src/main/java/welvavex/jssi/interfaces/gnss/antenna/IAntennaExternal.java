/*
 * Adds ID and serial-number setters, which IAntennaInternal does not declare.
 */
package welvavex.jssi.interfaces.gnss.antenna;

public interface IAntennaExternal extends IAntenna {
	void setID(int id);
	void setSerialNumber(String serialNumber);
}
