/*
 * Holds the native radio configuration proxy that each protocol wrapper in this package delegates
 * to, and hands the protocol type to RadioConfigurationBase; subclasses reach the proxy through
 * getProxy10.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.drivercommon.interfaces.radioconfiguration.RadioConfigurationBase;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class BaseRadioConfiguration
   extends RadioConfigurationBase
   implements ProxyHolder
   {
   /**
    * Set once in the constructor and never reassigned, so a wrapper stays bound to the same native
    * object for its whole life.
    */
   private IRadioConfigurationBetaProxy proxy;

   @Override
   public Object getProxy()
      {
      return getRadioConfigurationProxy();
      }

   protected IRadioConfigurationBetaProxy getProxy10()
      {
      return proxy;
      }

   public BaseRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBetaProxy, RadioProtocolType radioProtocolType)
      {
      super(radioProtocolType);
      proxy = radioConfigurationBetaProxy;
      }

   /**
    * The body is empty, so after release the proxy is still referenced and its accessors still
    * work.
    */
   @Override
   public void release()
      {
      }

   public IRadioConfigurationBetaProxy getRadioConfigurationProxy()
      {
      return proxy;
      }
   }
