/*
 * Gives the TT450S_HW protocol its public type and inherits only the Welvavex output-power and
 * air-link-speed accessors, without the sensitivity, scrambler or error-correction ones;
 * SsiRadioConfigurationBeta builds it for RP_TT450S_HW.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTT450S_HW;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TT450SHwRadioConfiguration
      extends WelvavexRadioConfiguration
      implements IRadioConfigurationTT450S_HW
   {
   public TT450SHwRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
