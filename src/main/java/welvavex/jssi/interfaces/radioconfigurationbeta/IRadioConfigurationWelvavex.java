/*
 * Joins the air link speed and output power settings under one type.
 */
package welvavex.jssi.interfaces.radioconfigurationbeta;

public interface IRadioConfigurationWelvavex extends IRadioConfigurationAirLinkSpeed, IRadioConfigurationOutputPower {

}
