/*
 * Presents RP_TrimMark2 configurations as IRadioConfigurationTrimMark2 and adds nothing to
 * WelvavexRadioConfiguration, so only output power and air-link speed are reachable, both read and
 * written straight through the native proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTrimMark2;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TrimMark2RadioConfiguration
   extends WelvavexRadioConfiguration
   implements IRadioConfigurationTrimMark2
   {
   public TrimMark2RadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
