/*
 * Presents RP_TrimMark3 configurations as IRadioConfigurationTrimMark3 with no members of its own;
 * output power and air-link speed come from WelvavexRadioConfiguration, and there are no
 * sensitivity or scrambler accessors.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTrimMark3;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TrimMark3RadioConfiguration
   extends WelvavexRadioConfiguration
   implements IRadioConfigurationTrimMark3
   {
   public TrimMark3RadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
