/*
 * Bridges the public antenna interface to the native antenna proxy inherited from
 * SsiInterfaceBase. Antenna types cross the boundary through a static two-way mapping between the
 * public enum and the proxy enum. Antenna proxies coming back are wrapped in AntennaExternal or
 * AntennaInternal according to the requested type. The begin methods hand their work to an
 * AsyncAntennaAccessor built around this instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiAntennaProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;

public class SsiAntenna extends SsiInterfaceBase<ISsiAntennaProxy> implements ISsiAntenna {

  /**
   * Only External and Internal are mapped, in both directions, and every type lookup in this class
   * goes through this table.
   */
  private static final TwoWayMapping<AntennaType, AntennaTypeProxy> antennaTypeMapper = new TwoWayMapping<AntennaType, AntennaTypeProxy>() {

    @Override
    public void initMappings() {
        addMapping(AntennaType.External, AntennaTypeProxy.External);
        addMapping(AntennaType.Internal, AntennaTypeProxy.Internal);
    }
  };

  private welvavex.jssi.drivercommon.interfaces.gnss.antenna.AsyncAntennaAccessor
      asyncDelegate = new welvavex.jssi.drivercommon.interfaces.gnss.antenna.AsyncAntennaAccessor(this);

  public SsiAntenna(ProxyDriver boardAccessor) {
    super(boardAccessor);
  }

  public Collection<AntennaType> listSupportedAntennaTypes() {
    AntennaTypeVector antennaTypeList = proxy.listSupportedAntennaTypes();
    Collection<AntennaType> antennaTypeCol = new ArrayList<>();

    // Each proxy type is converted back to its public value in the proxy's order, so an empty
    // vector yields an empty collection.
    for (int i = 0; i < antennaTypeList.size(); i++) {
      antennaTypeCol.add(antennaTypeMapper.getKeyFor(antennaTypeList.get(i)));
    }

    return antennaTypeCol;
  }

  public boolean isSupported(AntennaType antennaType) {
    AntennaTypeProxy antennaTypeProxy = antennaTypeMapper.getValueFor(antennaType);
    return proxy.isSupported(antennaTypeProxy);
  }

  public IAntenna getAntenna(AntennaType antennaType) {
    IAntenna antErg = null;
    // The proxy is queried before the type check, so a type other than External or Internal still
    // reaches the proxy and then produces null.
    IAntennaProxy antennaProxy = proxy.getAntenna(antennaTypeMapper.getValueFor(antennaType));
    if (antennaType == AntennaType.External) {
      antErg = new AntennaExternal(antennaProxy);
    } else if (antennaType == AntennaType.Internal) {
      antErg = new AntennaInternal(antennaProxy);
    }
    return antErg;
  }

  public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> callback) {
    asyncDelegate.beginGetAntenna(antennaType, callback);
  }

  public void setAntenna(IAntennaExternal antenna) {
    // Only this package's AntennaExternal carries a proxy to pass down. Any other implementation
    // fails with SsiException code -1 before the proxy is touched.
    if (!(antenna instanceof AntennaExternal))
      throw new SsiException("Unknown IAntennaExternal subclass", -1);
    proxy.setAntenna(((AntennaExternal) antenna).getProxy());
  }

  public void beginSetAntenna(IAntennaExternal antenna, AsyncCallback<Void> callback) {
    asyncDelegate.beginSetAntenna(antenna, callback);
  }

}
