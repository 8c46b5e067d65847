/*
 * Has no members of its own beyond IRadioConfigurationPacificCrest's settings.
 */
package welvavex.jssi.interfaces.radioconfigurationbeta;

public interface IRadioConfigurationTransparentFST extends IRadioConfigurationPacificCrest {

}
