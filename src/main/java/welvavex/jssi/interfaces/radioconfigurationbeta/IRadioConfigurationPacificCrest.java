package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Combines forward error correction, scrambler and sensitivity with the Welvavex speed and output
 * power settings.
 */
public interface IRadioConfigurationPacificCrest extends IRadioConfigurationForwardErrorCorrection, IRadioConfigurationScrambler, IRadioConfigurationSensitivity, IRadioConfigurationWelvavex {

}
