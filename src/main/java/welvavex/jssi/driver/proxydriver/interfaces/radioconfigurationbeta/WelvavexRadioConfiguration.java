/*
 * Forwards output-power and air-link-speed settings to the matching sub-interfaces of the native
 * proxy, and copies the native supported-value vectors into Java collections. Values pass
 * unchanged in both directions. Each supported check rebuilds the full list and searches it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.wrapped.DoubleVector;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IntVector;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationWelvavex;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class WelvavexRadioConfiguration
   extends BaseRadioConfiguration
   implements IRadioConfigurationWelvavex
   {
   public WelvavexRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioConfigurationBetaProxy, radioProtocolType);
      }

   @Override
   public Collection<Double> listSupportedOutputPowerModes()
      {
      Collection<Double> doubleCollection = new ArrayList<>();
      // Output power values are doubles; on each call the vector is copied in order into a new
      // list, and an empty vector yields an empty list.
      DoubleVector v = IRadioConfigurationBetaProxy.getOutputPower(getProxy10()).listSupportedOutputPowerModes();
      for (int i = 0; i < v.size(); i++)
         {
         Double sourceDouble = v.get(i);
         doubleCollection.add(sourceDouble);
         }
      return doubleCollection;
      }

   @Override
   public boolean isOutputPowerSupported(double outputPowerMode)
      {
      // The double is boxed and compared with Double.equals, so only an exact match counts; with a
      // list of 0.5, 1.0 and 2.0, a value of 1.0 is supported but 1.5 is not.
      return listSupportedOutputPowerModes().contains(outputPowerMode);
      }

   @Override
   public double getOutputPower()
      {
      return IRadioConfigurationBetaProxy.getOutputPower(getProxy10()).getOutputPower();
      }

   @Override
   public void setOutputPower(double outputPower)
      {
      // Writes the value unchanged, whether or not isOutputPowerSupported would accept it.
      IRadioConfigurationBetaProxy.getOutputPower(getProxy10()).setOutputPower(outputPower);
      }

   @Override
   public Collection<Integer> listSupportedSpeedRates()
      {
      Collection<Integer> integerCollection = new ArrayList<>();
      // Speed rates are copied the same way, from the int vector of the air-link sub-interface.
      IntVector v = IRadioConfigurationBetaProxy.getAirLinkSpeed(getProxy10()).listSupportedSpeedRates();
      for (int i = 0; i < v.size(); i++)
         {
         Integer sourceInteger = v.get(i);
         integerCollection.add(sourceInteger);
         }
      return integerCollection;
      }

   @Override
   public boolean isSpeedRateSupported(int speedRate)
      {
      // The int is boxed and compared by value; for example, 9600 matches only if the native list
      // contains 9600.
      return listSupportedSpeedRates().contains(speedRate);
      }

   @Override
   public int getSpeed()
      {
      int speed = IRadioConfigurationBetaProxy.getAirLinkSpeed(getProxy10()).getSpeed();
      return speed;
      }

   @Override
   public void setSpeed(int speed)
      {
      IRadioConfigurationBetaProxy.getAirLinkSpeed(getProxy10()).setSpeed(speed);
      }
   }
