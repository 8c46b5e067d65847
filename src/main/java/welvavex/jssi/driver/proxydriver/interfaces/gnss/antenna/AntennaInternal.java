/*
 * Read-only counterpart of the external antenna wrapper. It holds the generic antenna proxy,
 * converts it to the internal-antenna view on every getID or getSerialNumber call, and reports
 * Internal as its type without consulting the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaInternalProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaInternal;

public class AntennaInternal implements IAntennaInternal {

  private IAntennaProxy proxy;

  public AntennaInternal(IAntennaProxy antenna) {
    this.proxy = antenna;
  }

  @Override
  public AntennaType getType() {
    return AntennaType.Internal;
  }

  @Override
  public int getID() {
    return IAntennaInternalProxy.getAntennaInternal(proxy).getID();
  }

  @Override
  public String getSerialNumber() {
    return IAntennaInternalProxy.getAntennaInternal(proxy).getSerialNumber();
  }
}
