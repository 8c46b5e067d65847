/*
 * Battery subtype with no methods of its own; only its type sets it apart.
 */
package welvavex.jssi.interfaces.power;

public interface IRadioBattery extends IBattery {
}
