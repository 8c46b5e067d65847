/*
 * Gives the Satel protocol its own public type, IRadioConfigurationSatel, and inherits every
 * sensitivity, scrambler, error-correction, power and speed accessor from
 * PacificCrestRadioConfiguration; SsiRadioConfigurationBeta creates it for RP_Satel.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationSatel;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class SatelRadioConfiguration
   extends PacificCrestRadioConfiguration
   implements IRadioConfigurationSatel
   {
   public SatelRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
