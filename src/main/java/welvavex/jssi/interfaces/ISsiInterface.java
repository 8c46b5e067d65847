/*
 * Each implementation reports its kind through getInterfaceType as an SsiInterfaceType value.
 */
package welvavex.jssi.interfaces;

/**
 * Base of every SSI interface a sensor provides.
 */
public interface ISsiInterface {

	SsiInterfaceType getInterfaceType();
}
