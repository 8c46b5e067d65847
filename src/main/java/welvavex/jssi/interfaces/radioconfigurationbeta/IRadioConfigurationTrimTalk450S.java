package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Adds nothing beyond the Welvavex air link speed and output power settings.
 */
public interface IRadioConfigurationTrimTalk450S extends IRadioConfigurationWelvavex {

}
