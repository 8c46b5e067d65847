/*
 * Translates sensitivity settings between the public RadioSensitivityMode enum and the native
 * RadioSensitivityModeProxy enum through one static two-way table, and passes scrambler and
 * error-correction flags through unchanged. Each call fetches the matching sub-interface from the
 * proxy held by BaseRadioConfiguration. Nothing is cached here, so every read reflects the native
 * object at the time of the call.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationSensitivityProxy;
import welvavex.jssi.driver.proxydriver.wrapped.RadioSensitivityModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.RadioSensitivityModeVector;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationPacificCrest;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioSensitivityMode;

/**
 * Adds sensitivity, scrambler and forward error correction to the Welvavex accessors. These are
 * shared by the Satel, Transparent and TransparentFST wrappers.
 */
public class PacificCrestRadioConfiguration
      extends WelvavexRadioConfiguration
      implements IRadioConfigurationPacificCrest
   {
   /**
    * Shared by all instances; the four pairs defined here are the translations that getKeyFor and
    * getValueFor draw on, so a new sensitivity mode needs an entry on both sides here.
    */
   static private TwoWayMapping<RadioSensitivityMode, RadioSensitivityModeProxy> sensitivityModeMap = new TwoWayMapping<RadioSensitivityMode, RadioSensitivityModeProxy>()
         {
         @Override
         public void initMappings()
            {
            addMapping(RadioSensitivityMode.RS_High, RadioSensitivityModeProxy.RS_High);
            addMapping(RadioSensitivityMode.RS_Low, RadioSensitivityModeProxy.RS_Low);
            addMapping(RadioSensitivityMode.RS_Medium, RadioSensitivityModeProxy.RS_Medium);
            addMapping(RadioSensitivityMode.RS_Off, RadioSensitivityModeProxy.RS_Off);
            }
         };

   public PacificCrestRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }

   @Override
   public Collection<RadioSensitivityMode> listSupportedSensitivityModes()
      {
      Collection<RadioSensitivityMode> radioSensitivityModeCollection = new ArrayList<>();
      // Fetches the sensitivity sub-interface afresh on each call, then copies the native vector
      // into a new ArrayList, keeping its order and any duplicates; an empty vector gives an empty
      // list.
      IRadioConfigurationSensitivityProxy sensitivityProxy = IRadioConfigurationBetaProxy.getSensitivity(getProxy10());
      RadioSensitivityModeVector v = sensitivityProxy.listSupportedSensitivityModes();
      for (int i = 0; i < v.size(); i++)
         {
         RadioSensitivityModeProxy sourceSensitivity = v.get(i);
         // Maps each native mode back to the public enum; for example, a vector of RS_Low, RS_High
         // yields a list of RadioSensitivityMode.RS_Low, RS_High.
         radioSensitivityModeCollection.add(sensitivityModeMap.getKeyFor(sourceSensitivity));
         }
      return radioSensitivityModeCollection;
      }

   @Override
   public boolean isSensitivityModeSupported(RadioSensitivityMode radioSensitivityMode)
      {
      // Queries and rebuilds the full supported list on every call, then searches it linearly by
      // equality; if the native vector is empty, this returns false for every mode.
      return listSupportedSensitivityModes().contains(radioSensitivityMode);
      }

   @Override
   public RadioSensitivityMode getSensitivity()
      {
      IRadioConfigurationSensitivityProxy sensitivityProxy = IRadioConfigurationBetaProxy.getSensitivity(getProxy10());
      // Reads the current native mode and translates it back to the public enum through the same
      // static table.
      RadioSensitivityMode sensitivityMode = sensitivityModeMap.getKeyFor(sensitivityProxy.getSensitivity());
      return sensitivityMode;
      }

   @Override
   public void setSensitivity(RadioSensitivityMode radioSensitivityMode)
      {
      IRadioConfigurationSensitivityProxy sensitivityProxy = IRadioConfigurationBetaProxy.getSensitivity(getProxy10());
      // The public mode is converted to its native counterpart before it is written; for example,
      // RS_Medium becomes RadioSensitivityModeProxy.RS_Medium.
      sensitivityProxy.setSensitivity(sensitivityModeMap.getValueFor(radioSensitivityMode));
      }

   @Override
   public boolean getScramblerOn()
      {
      // The flag passes through without translation; the scrambler sub-interface is looked up
      // again on every call.
      return IRadioConfigurationBetaProxy.getScrambler(getProxy10()).getScramblerOn();
      }

   @Override
   public void setScramblerOn(boolean on)
      {
      IRadioConfigurationBetaProxy.getScrambler(getProxy10()).setScramblerOn(on);
      }

   @Override
   public boolean getErrorCorrectionOn()
      {
      // Follows the same pattern as the scrambler pair, using the forward error correction
      // sub-interface of the same proxy.
      return IRadioConfigurationBetaProxy.getForwardErrorCorrection(getProxy10()).getErrorCorrectionOn();
      }

   @Override
   public void setErrorCorrectionOn(boolean on)
      {
      IRadioConfigurationBetaProxy.getForwardErrorCorrection(getProxy10()).setErrorCorrectionOn(on);
      }
   }
