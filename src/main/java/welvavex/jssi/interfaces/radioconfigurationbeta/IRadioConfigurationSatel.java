/*
 * Declares no members; all settings come from IRadioConfigurationPacificCrest.
 */
package welvavex.jssi.interfaces.radioconfigurationbeta;

public interface IRadioConfigurationSatel extends IRadioConfigurationPacificCrest {

}
