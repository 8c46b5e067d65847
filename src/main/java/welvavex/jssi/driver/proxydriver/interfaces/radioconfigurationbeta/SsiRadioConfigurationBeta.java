/*
 * Exposes the native radio configuration service through the public ISsiRadioConfigurationBeta
 * interface. Protocol values cross the boundary through one static two-way table. Native
 * configuration objects, whether newly created or read back from the service, are wrapped in the
 * BaseRadioConfiguration subclass that matches their protocol. Writing goes the other way: the
 * wrapper's native proxy is unwrapped and passed down, so only wrappers built in this package can
 * be written. The begin methods run the blocking get and set through AsyncTask and report to the
 * caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.radioconfigurationbeta;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioConfigurationBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiRadioConfigurationBetaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.RadioProtocolTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.RadioProtocolTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationBeta;
import welvavex.jssi.interfaces.radioconfigurationbeta.ISsiRadioConfigurationBeta;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public class SsiRadioConfigurationBeta
      extends SsiInterfaceBase<ISsiRadioConfigurationBetaProxy>
      implements ISsiRadioConfigurationBeta
   {
   /**
    * Holds seven protocol pairs, matching the seven cases in createRadioConfiguration and the
    * seven branches in wrapRadioConfiguration; a new protocol needs an entry in all three places.
    */
   static private TwoWayMapping<RadioProtocolType, RadioProtocolTypeProxy> radioProtocolTypeMap = new TwoWayMapping<RadioProtocolType, RadioProtocolTypeProxy>()
         {
         @Override
         public void initMappings()
            {
            addMapping(RadioProtocolType.RP_Satel, RadioProtocolTypeProxy.RP_Satel);
            addMapping(RadioProtocolType.RP_Transparent, RadioProtocolTypeProxy.RP_Transparent);
            addMapping(RadioProtocolType.RP_TransparentFST, RadioProtocolTypeProxy.RP_TransparentFST);
            addMapping(RadioProtocolType.RP_TrimMark2, RadioProtocolTypeProxy.RP_TrimMark2);
            addMapping(RadioProtocolType.RP_TrimMark3, RadioProtocolTypeProxy.RP_TrimMark3);
            addMapping(RadioProtocolType.RP_TrimTalk450S, RadioProtocolTypeProxy.RP_TrimTalk450S);
            addMapping(RadioProtocolType.RP_TT450S_HW, RadioProtocolTypeProxy.RP_TT450S_HW);
            }
         };

   /**
    * Every native call below goes through the inherited proxy field rather than through the driver
    * directly.
    */
   public SsiRadioConfigurationBeta(ProxyDriver proxyDriver)
      {
      super(proxyDriver);
      }

   @Override
   public Collection<RadioProtocolType> listSupportedRadioProtocols()
      {
      // Asks the native service again on each call and returns a new list in native order; an
      // empty vector gives an empty list.
      RadioProtocolTypeVector v = proxy.listSupportedRadioProtocols();
      Collection<RadioProtocolType> protocolCollection = new ArrayList<>();
      for (int i = 0; i < v.size(); i++)
         {
         RadioProtocolTypeProxy sourceProtocol = v.get(i);
         // For example, a native vector of RP_Satel, RP_TrimMark3 becomes
         // RadioProtocolType.RP_Satel, RP_TrimMark3.
         protocolCollection.add(radioProtocolTypeMap.getKeyFor(sourceProtocol));
         }
      return protocolCollection;
      }

   @Override
   public boolean isSupported(RadioProtocolType radioProtocolType)
      {
      // Translates the public value and lets the native side decide; this does not consult
      // listSupportedRadioProtocols.
      return proxy.isSupported(radioProtocolTypeMap.getValueFor(radioProtocolType));
      }

   @Override
   public IRadioConfigurationBeta createRadioConfiguration(RadioProtocolType protocolType)
      {
      // Stays null for any protocol without a case, so the caller receives null rather than an
      // exception.
      IRadioConfigurationBeta iRadioConfigurationBeta = null;
      // Switching on a null protocolType throws NullPointerException before the native service is
      // called.
      switch (protocolType)
         {
         case RP_Satel:
            // In every case the native object is created first with the translated protocol, then
            // wrapped together with the public protocol value that was requested.
            iRadioConfigurationBeta = new SatelRadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_Transparent:
            iRadioConfigurationBeta = new TransparentRadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_TransparentFST:
            iRadioConfigurationBeta = new TransparentFstRadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_TrimMark2:
            iRadioConfigurationBeta = new TrimMark2RadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_TrimMark3:
            iRadioConfigurationBeta = new TrimMark3RadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_TrimTalk450S:
            iRadioConfigurationBeta = new TrimTalk450SRadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         case RP_TT450S_HW:
            iRadioConfigurationBeta = new TT450SHwRadioConfiguration(proxy.createRadioConfiguration(radioProtocolTypeMap.getValueFor(protocolType)), protocolType);
            break;
         default:
            break;
         }
      return iRadioConfigurationBeta;
      }

   // Wraps a native radio configuration in the class matching its protocol.
   static private IRadioConfigurationBeta wrapRadioConfiguration(IRadioConfigurationBetaProxy radioConfigurationBeta)
      {
      // Reads the protocol from the native object itself, so the wrapper class follows what the
      // native side reports.
      RadioProtocolTypeProxy protocolTypeProxy = radioConfigurationBeta.getRadioProtocol();
      IRadioConfigurationBeta iRadioConfigurationBeta;
      if (RadioProtocolTypeProxy.RP_Satel == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new SatelRadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_Satel);
         }
      else if (RadioProtocolTypeProxy.RP_Transparent == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TransparentRadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_Transparent);
         }
      else if (RadioProtocolTypeProxy.RP_TransparentFST == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TransparentFstRadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_TransparentFST);
         }
      else if (RadioProtocolTypeProxy.RP_TrimMark2 == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TrimMark2RadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_TrimMark2);
         }
      else if (RadioProtocolTypeProxy.RP_TrimMark3 == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TrimMark3RadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_TrimMark3);
         }
      else if (RadioProtocolTypeProxy.RP_TrimTalk450S == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TrimTalk450SRadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_TrimTalk450S);
         }
      else if (RadioProtocolTypeProxy.RP_TT450S_HW == protocolTypeProxy)
         {
         iRadioConfigurationBeta = new TT450SHwRadioConfiguration(radioConfigurationBeta, RadioProtocolType.RP_TT450S_HW);
         }
      else
         {
         // Unlike createRadioConfiguration, an unmatched protocol here throws instead of yielding
         // null.
         throw new InvalidParameterException("radioProtocolTypeProxy is not supported", -1);
         }
      return iRadioConfigurationBeta;
      }

   @Override
   public IRadioConfigurationBeta getRadioConfiguration()
      {
      // Each call wraps the native result in a new wrapper, so two calls return two distinct
      // wrapper objects.
      IRadioConfigurationBetaProxy iRadioConfigurationBetaProxy = proxy.getRadioConfiguration();
      IRadioConfigurationBeta iRadioConfigurationBeta = wrapRadioConfiguration(iRadioConfigurationBetaProxy);
      return iRadioConfigurationBeta;
      }

   @Override
   public void setRadioConfiguration(IRadioConfigurationBeta radioConfiguration)
      {
      // A null argument also fails this test and gets the same SsiException; other implementations
      // of the interface are refused because they carry no native proxy.
      if (!(radioConfiguration instanceof BaseRadioConfiguration))
         {
         throw new SsiException("Unknown IRadioConfigurationBeta subclass", -1);
         }

      // Passes down the wrapped native object itself, so values already written through the
      // wrapper's setters are what this call applies.
      proxy.setRadioConfiguration(((BaseRadioConfiguration)radioConfiguration).getProxy10());
      }

   @Override
   public void beginSetRadioConfiguration(final IRadioConfigurationBeta radioConfiguration, AsyncCallback<Void> callback)
      {
      // The null given here is the parameter handed to doWork and is not used; the final
      // radioConfiguration argument is captured instead. AsyncTask decides whether the work runs
      // on another thread.
      new AsyncTask<Void, Void>(callback, null)
         {
         @Override
         public Void doWork(Void param)
            {
            SsiRadioConfigurationBeta.this.setRadioConfiguration(radioConfiguration);
            return null;
            }
         }.start();
      }

   @Override
   public void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationBeta> callback)
      {
      // The freshly wrapped configuration from getRadioConfiguration becomes the task's result for
      // the callback.
      new AsyncTask<Void, IRadioConfigurationBeta>(callback, null)
         {
         @Override
         public IRadioConfigurationBeta doWork(Void param)
            {
            return SsiRadioConfigurationBeta.this.getRadioConfiguration();
            }
         }.start();
      }
   }
