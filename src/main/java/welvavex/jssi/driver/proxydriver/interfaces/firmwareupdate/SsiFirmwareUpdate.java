/*
 * Adapts the public firmware-update interface to a wrapped native proxy. Both operations forward
 * their arguments unchanged to the proxy field inherited from SsiInterfaceBase.
 */
package welvavex.jssi.driver.proxydriver.interfaces.firmwareupdate;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiFirmwareUpdateProxy;
import welvavex.jssi.interfaces.firmwareupdate.ISsiFirmwareUpdate;

public class SsiFirmwareUpdate extends SsiInterfaceBase<ISsiFirmwareUpdateProxy> implements ISsiFirmwareUpdate {

  public SsiFirmwareUpdate(ProxyDriver proxyDriver) {
    super(proxyDriver);
  }

  @Override
  public void initialize(String updaterProxyJarPath) {
    // The path reaches the proxy exactly as given; no null or empty check is made here.
    proxy.initialize(updaterProxyJarPath);
  }

  @Override
  public void firmwareUpdate() {
    proxy.firmwareUpdate();
  }
}
