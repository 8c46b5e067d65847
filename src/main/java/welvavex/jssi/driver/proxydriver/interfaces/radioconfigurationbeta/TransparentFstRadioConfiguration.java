/*
 * Binds RP_TransparentFST configurations to IRadioConfigurationTransparentFST and adds no members,
 * so its behaviour is the PacificCrestRadioConfiguration sensitivity, scrambler and
 * error-correction mapping plus the inherited power and speed accessors.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationTransparentFST;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class TransparentFstRadioConfiguration
   extends PacificCrestRadioConfiguration
   implements IRadioConfigurationTransparentFST
   {
   public TransparentFstRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }
   }
