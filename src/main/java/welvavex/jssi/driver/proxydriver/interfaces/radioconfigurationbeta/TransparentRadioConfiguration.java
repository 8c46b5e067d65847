/*
 * Wraps RP_Transparent configurations under IRadioConfigurationTransparent with no members of its
 * own, so every call lands in PacificCrestRadioConfiguration or WelvavexRadioConfiguration and
 * reaches the same native proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTransparent;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TransparentRadioConfiguration
      extends PacificCrestRadioConfiguration
      implements IRadioConfigurationTransparent
   {
   public TransparentRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
