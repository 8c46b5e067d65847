/*
 * Presents an external GNSS antenna through the public antenna interface while holding only the
 * generic antenna proxy. Every read and write converts that proxy to its external-antenna view at
 * call time and forwards to it. getType always answers External without asking the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaExternalProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;

public class AntennaExternal implements IAntennaExternal {

  private IAntennaProxy proxy;

  public AntennaExternal(IAntennaProxy ant) {
    this.proxy = ant;
  }

  /**
   * SsiAntenna.setAntenna calls this to pass the external view back down to the native layer.
   */
  public IAntennaExternalProxy getProxy() {
    return IAntennaExternalProxy.getAntennaExternal(proxy);
  }

  @Override
  public AntennaType getType() {
    return AntennaType.External;
  }

  @Override
  public int getID() {
    return IAntennaExternalProxy.getAntennaExternal(proxy).getID();
  }

  @Override
  public void setID(int id) {
    IAntennaExternalProxy.getAntennaExternal(proxy).setID(id);
  }

  @Override
  public String getSerialNumber() {
    return IAntennaExternalProxy.getAntennaExternal(proxy).getSerialNumber();
  }

  @Override
  public void setSerialNumber(String serial) {
    IAntennaExternalProxy.getAntennaExternal(proxy).setSerialNumber(serial);
  }
}
