/*
 * Power source that reports an ExternalPowerState.
 */
package welvavex.jssi.interfaces.power;

public interface IExternalPower extends IPowerSource {
	ExternalPowerState getExternalPowerState();
}
