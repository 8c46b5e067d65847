/*
 * Wraps RP_TrimTalk450S configurations under IRadioConfigurationTrimTalk450S, adding no members;
 * power and speed calls are inherited from WelvavexRadioConfiguration and go straight to the
 * native proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTrimTalk450S;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TrimTalk450SRadioConfiguration
      extends WelvavexRadioConfiguration
      implements IRadioConfigurationTrimTalk450S
   {
   public TrimTalk450SRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
