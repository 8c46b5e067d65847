/*
 * Extends the proxy-backed NMEA settings with serial baud rate and parity. Each accessor converts
 * the shared base proxy into its serial form on every call rather than keeping a second reference,
 * then reads or writes through it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaSerialOutputSettingsProxy;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaSerialOutputSettings;

public class NmeaSerialOutputSettings extends NmeaOutputSettings
  implements INmeaSerialOutputSettings
{
  /**
   * Translates the three parity settings, None, Even and Odd, between the public enum and the
   * nested proxy enum.
   */
  private static final TwoWayMapping<Parity, INmeaSerialOutputSettingsProxy.ParityProxy> parityMapping = new TwoWayMapping<Parity, INmeaSerialOutputSettingsProxy.ParityProxy>()
  {
    @Override
    public void initMappings()
    {
      addMapping(Parity.None, INmeaSerialOutputSettingsProxy.ParityProxy.None);
      addMapping(Parity.Even, INmeaSerialOutputSettingsProxy.ParityProxy.Even);
      addMapping(Parity.Odd, INmeaSerialOutputSettingsProxy.ParityProxy.Odd);
    }
  };

  public NmeaSerialOutputSettings(INmeaOutputSettingsProxy proxy)
  {
    super(proxy);
  }

  @Override
  public int getBaudrate()
  {
    // The baud rate passes through as a plain int, with no mapping or range check here.
    return INmeaSerialOutputSettingsProxy.getNmeaSerialOutputSettings(proxy).getBaudrate();
  }

  @Override
  public void setBaudrate(int value)
  {
    INmeaSerialOutputSettingsProxy.getNmeaSerialOutputSettings(proxy).setBaudrate(value);
  }

  @Override
  public Parity getParity()
  {
    return parityMapping.getKeyFor(INmeaSerialOutputSettingsProxy.getNmeaSerialOutputSettings(proxy).getParity());
  }

  @Override
  public void setParity(Parity value)
  {
    INmeaSerialOutputSettingsProxy.getNmeaSerialOutputSettings(proxy).setParity(parityMapping.getValueFor(value));
  }
}
