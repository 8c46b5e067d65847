/*
 * Marks NMEA output settings as Bluetooth-specific; every getter and setter is inherited unchanged
 * from the proxy-backed base class.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaBluetoothOutputSettings;

public class NmeaBluetoothOutputSettings extends NmeaOutputSettings
  implements INmeaBluetoothOutputSettings
{
  public NmeaBluetoothOutputSettings(INmeaOutputSettingsProxy proxy)
  {
    super(proxy);
  }
}
