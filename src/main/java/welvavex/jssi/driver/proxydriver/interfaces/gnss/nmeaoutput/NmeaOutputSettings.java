/*
 * Adapts a native settings proxy to the public NMEA output settings interface, translating enums
 * in both directions. Each getter reads the proxy and maps the proxy enum back to the public one.
 * Each setter maps the public value forward and writes it to the proxy, so no state is held here
 * beyond the proxy reference. Port and rate translations live in two static tables shared by all
 * instances.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.OutputRateProxy;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaOutputSettings;
import welvavex.jssi.interfaces.gnss.nmeaoutput.NmeaDevicePort;
import welvavex.jssi.interfaces.gnss.nmeaoutput.OutputRate;

public class NmeaOutputSettings
  implements INmeaOutputSettings
{
  /**
   * Pairs each public port with its proxy counterpart; only the two serial and three Bluetooth
   * ports are registered here.
   */
  private static final TwoWayMapping<NmeaDevicePort, NmeaDevicePortProxy> portMapping = new TwoWayMapping<NmeaDevicePort, NmeaDevicePortProxy>()
  {
    @Override
    public void initMappings() {
      addMapping(NmeaDevicePort.Nmea_SerialOne, NmeaDevicePortProxy.Nmea_SerialOne);
      addMapping(NmeaDevicePort.Nmea_SerialTwo, NmeaDevicePortProxy.Nmea_SerialTwo);
      addMapping(NmeaDevicePort.Nmea_BluetoothOne, NmeaDevicePortProxy.Nmea_BluetoothOne);
      addMapping(NmeaDevicePort.Nmea_BluetoothTwo, NmeaDevicePortProxy.Nmea_BluetoothTwo);
      addMapping(NmeaDevicePort.Nmea_BluetoothThree, NmeaDevicePortProxy.Nmea_BluetoothThree);
    }
  };
  /**
   * Lists fourteen rates, from Off through ten minutes; getter results and setter arguments for
   * all three sentence types go through this one table.
   */
  private static final TwoWayMapping<OutputRate, OutputRateProxy> rateMapping = new TwoWayMapping<OutputRate, OutputRateProxy>()
  {
    @Override
    public void initMappings() {
      addMapping(OutputRate.Off, OutputRateProxy.OutputRate_Off);
      addMapping(OutputRate.TwentyHz, OutputRateProxy.OutputRate_TwentyHz);
      addMapping(OutputRate.TenHz, OutputRateProxy.OutputRate_TenHz);
      addMapping(OutputRate.FiveHz, OutputRateProxy.OutputRate_FiveHz);
      addMapping(OutputRate.TwoHz, OutputRateProxy.OutputRate_TwoHz);
      addMapping(OutputRate.OneHz, OutputRateProxy.OutputRate_OneHz);
      addMapping(OutputRate.TwoSeconds, OutputRateProxy.OutputRate_TwoSeconds);
      addMapping(OutputRate.FiveSeconds, OutputRateProxy.OutputRate_FiveSeconds);
      addMapping(OutputRate.TenSeconds, OutputRateProxy.OutputRate_TenSeconds);
      addMapping(OutputRate.FifteenSeconds, OutputRateProxy.OutputRate_FifteenSeconds);
      addMapping(OutputRate.ThirtySeconds, OutputRateProxy.OutputRate_ThirtySeconds);
      addMapping(OutputRate.SixtySeconds, OutputRateProxy.OutputRate_SixtySeconds);
      addMapping(OutputRate.FiveMinutes, OutputRateProxy.OutputRate_FiveMinutes);
      addMapping(OutputRate.TenMinutes, OutputRateProxy.OutputRate_TenMinutes);
    }
  };
  /**
   * Protected so subclasses can reach the same native object, for example to derive a
   * serial-specific view of it.
   */
  protected INmeaOutputSettingsProxy proxy;

  public NmeaOutputSettings(INmeaOutputSettingsProxy proxy)
  {
    this.proxy = proxy;
  }

  /**
   * Exposes the wrapped proxy so the NMEA output service can pass it down when configuring output.
   */
  public INmeaOutputSettingsProxy getProxy() {
    return this.proxy;
  }

  @Override
  public NmeaDevicePort getDevicePort()
  {
    // The proxy value is read first and then translated back, so a proxy Nmea_BluetoothTwo yields
    // the public Nmea_BluetoothTwo.
    return portMapping.getKeyFor(proxy.getDevicePort());
  }

  @Override
  public void setDevicePort(NmeaDevicePort value)
  {
    proxy.setDevicePort(portMapping.getValueFor(value));
  }

  @Override
  public OutputRate getGGAOutputRate()
  {
    return rateMapping.getKeyFor(proxy.getGGAOutputRate());
  }

  @Override
  public void setGGAOutputRate(OutputRate value)
  {
    // Follows the same pattern as the GST and GSV setters; for example, OutputRate.FiveHz is
    // stored on the proxy as OutputRate_FiveHz.
    proxy.setGGAOutputRate(rateMapping.getValueFor(value));
  }

  @Override
  public OutputRate getGSTOutputRate()
  {
    return rateMapping.getKeyFor(proxy.getGSTOutputRate());
  }

  @Override
  public void setGSTOutputRate(OutputRate value)
  {
    proxy.setGSTOutputRate(rateMapping.getValueFor(value));
  }

  @Override
  public OutputRate getGSVOutputRate()
  {
    return rateMapping.getKeyFor(proxy.getGSVOutputRate());
  }

  @Override
  public void setGSVOutputRate(OutputRate value)
  {
    proxy.setGSVOutputRate(rateMapping.getValueFor(value));
  }
}
