/*
 * Battery subtype with no methods of its own beyond IBattery.
 */
package welvavex.jssi.interfaces.power;

public interface IInternalBattery extends IBattery {
}
