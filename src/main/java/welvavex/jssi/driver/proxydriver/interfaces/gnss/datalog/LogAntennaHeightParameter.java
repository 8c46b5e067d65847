/*
 * Antenna-height log parameter that mirrors values set through the driver-common base class into a
 * native parameter proxy. The constructor receives the generic parameter proxy. Each height change
 * is written both to the base class and to the antenna-height view of that proxy, creating the
 * proxy's height configuration on first use and updating it in place afterwards. A static two-way
 * mapping translates measurement methods between the public enum and the proxy enum and is also
 * exposed for converting proxy values back.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaHeightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogAntennaHeightParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy;
import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.MeasurementMethod;

public class LogAntennaHeightParameter
    extends welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogAntennaHeightParameter
    implements ProxyHolder {

  /**
   * Generic parameter proxy; getProxy returns it when SsiDataLogSurvey or a session builds a
   * LogSettingsProxy.
   */
  private ILogParameterProxy parameterProxy;

  public LogAntennaHeightParameter(ILogParameterProxy logParam) {
    this.parameterProxy = logParam;
  }

  @Override
  public void release() {
  }

  /**
   * Eleven pairs, AntennaPhaseCenter plus MeasurementMethod0 through MeasurementMethod9, matched
   * one-to-one in both directions.
   */
  private static final TwoWayMapping<MeasurementMethod, MeasurementMethodProxy> measurementMethodMapper =
          new TwoWayMapping<MeasurementMethod, MeasurementMethodProxy>() {
              @Override
              public void initMappings() {
                  addMapping(MeasurementMethod.AntennaPhaseCenter, MeasurementMethodProxy.MeasurementMethod_AntennaPhaseCenter);
                  addMapping(MeasurementMethod.MeasurementMethod0, MeasurementMethodProxy.MeasurementMethod_0);
                  addMapping(MeasurementMethod.MeasurementMethod1, MeasurementMethodProxy.MeasurementMethod_1);
                  addMapping(MeasurementMethod.MeasurementMethod2, MeasurementMethodProxy.MeasurementMethod_2);
                  addMapping(MeasurementMethod.MeasurementMethod3, MeasurementMethodProxy.MeasurementMethod_3);
                  addMapping(MeasurementMethod.MeasurementMethod4, MeasurementMethodProxy.MeasurementMethod_4);
                  addMapping(MeasurementMethod.MeasurementMethod5, MeasurementMethodProxy.MeasurementMethod_5);
                  addMapping(MeasurementMethod.MeasurementMethod6, MeasurementMethodProxy.MeasurementMethod_6);
                  addMapping(MeasurementMethod.MeasurementMethod7, MeasurementMethodProxy.MeasurementMethod_7);
                  addMapping(MeasurementMethod.MeasurementMethod8, MeasurementMethodProxy.MeasurementMethod_8);
                  addMapping(MeasurementMethod.MeasurementMethod9, MeasurementMethodProxy.MeasurementMethod_9);
              }
          };

  /**
   * Reverse lookup for proxy values; for example, MeasurementMethod_3 maps back to
   * MeasurementMethod3.
   */
  public static MeasurementMethod toMeasurementMethod(MeasurementMethodProxy proxy) {
      return measurementMethodMapper.getKeyFor(proxy);
  }

  // ProxyHolder //
  @Override
  public Object getProxy() {
    return getParameterProxy();
  }

  public ILogParameterProxy getParameterProxy() {
    return parameterProxy;
  }

  @Override
  public void setHeightConfiguration(AntennaHeightConfiguration configuration) {
    // The base class is updated first, so its stored configuration changes even if the proxy
    // update below throws.
    super.setHeightConfiguration(configuration);
    AntennaHeightConfigurationProxy heightConfiguration =
        getHeightParameterProxy().getHeightConfiguration();

    // With no configuration on the proxy yet, a new one is built from the height and the mapped
    // method and then set. Otherwise the existing proxy object is modified in place through two
    // setters.
    if (heightConfiguration == null) {
      AntennaHeightConfigurationProxy newHeightConf = new AntennaHeightConfigurationProxy(
          configuration.getAntennaHeight(), measurementMethodMapper.getValueFor(configuration.getMeasurementMethod()));
      getHeightParameterProxy().setHeightConfiguration(newHeightConf);
    } else {
      heightConfiguration.setAntennaHeight(configuration.getAntennaHeight());
      heightConfiguration.setMeasurementMethod(measurementMethodMapper.getValueFor(configuration
          .getMeasurementMethod()));
    }
  }

  /**
   * Package-private helper that converts the stored generic proxy to its antenna-height view on
   * each call.
   */
  ILogAntennaHeightParameterProxy getHeightParameterProxy() {
    return ILogParameterProxy.getLogAntennaHeightParameter(parameterProxy);
  }
}
