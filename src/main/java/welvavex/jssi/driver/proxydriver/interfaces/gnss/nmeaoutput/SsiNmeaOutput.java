/*
 * Exposes the device's NMEA output service on top of its native proxy. It lists and checks
 * supported ports, creates a settings object typed by port, and applies a settings object by
 * handing its wrapped proxy back down. The usual order is createNmeaOutputSettings, then setters
 * on the result, then configureNmeaOutput or its asynchronous variant.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiNmeaOutputProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaOutputSettings;
import welvavex.jssi.interfaces.gnss.nmeaoutput.ISsiNmeaOutput;
import welvavex.jssi.interfaces.gnss.nmeaoutput.NmeaDevicePort;

public class SsiNmeaOutput extends SsiInterfaceBase<ISsiNmeaOutputProxy> implements ISsiNmeaOutput
{
  public SsiNmeaOutput(ProxyDriver proxyDriver) {
    super(proxyDriver);
  }

  /**
   * Unlike the settings-level table, this one also maps Nmea_Controller, so the controller port
   * can be listed and queried.
   */
  private static final MappingTable<NmeaDevicePort, NmeaDevicePortProxy> portMapping = new MappingTable<NmeaDevicePort, NmeaDevicePortProxy>()
  {
    @Override
    public void fill()
    {
      add(NmeaDevicePort.Nmea_SerialOne, NmeaDevicePortProxy.Nmea_SerialOne);
      add(NmeaDevicePort.Nmea_SerialTwo, NmeaDevicePortProxy.Nmea_SerialTwo);
      add(NmeaDevicePort.Nmea_BluetoothOne, NmeaDevicePortProxy.Nmea_BluetoothOne);
      add(NmeaDevicePort.Nmea_BluetoothTwo, NmeaDevicePortProxy.Nmea_BluetoothTwo);
      add(NmeaDevicePort.Nmea_BluetoothThree, NmeaDevicePortProxy.Nmea_BluetoothThree);
      add(NmeaDevicePort.Nmea_Controller, NmeaDevicePortProxy.Nmea_Controller);
    }
  };

  @Override
  public Collection<NmeaDevicePort> listSupportedNmeaDevicePort()
  {
    // Copies the native vector into a new list, converting each entry back to the public enum and
    // keeping its order; an empty vector gives an empty list.
    NmeaDevicePortVector vector = proxy.listSupportedNmeaDevicePort();
    ArrayList<NmeaDevicePort> list = new ArrayList<NmeaDevicePort>();
    for (int i = 0; i < vector.size(); i++) {
      list.add(portMapping.mapValueToKey(vector.get(i)));
    }
    return list;
  }

  @Override
  public boolean isSupported(NmeaDevicePort device)
  {
    return proxy.isSupported(portMapping.mapKeyToValue(device));
  }

  @Override
  public void configureNmeaOutput(INmeaOutputSettings settings)
  {
    // Only settings built by this driver carry a proxy to pass on, so anything else, including
    // null, is rejected with SsiException code -1.
    if (!(settings instanceof NmeaOutputSettings)) {
      throw new SsiException("Unknown INmeaOutputSettings subclass", -1);
    }
    proxy.configureNmeaOutput(((NmeaOutputSettings)settings).getProxy());
  }

  @Override
  public INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort device)
  {
    INmeaOutputSettingsProxy proxySettings = proxy.createNmeaOutputSettings(portMapping.mapKeyToValue(device));

    // Picks the wrapper from the public port: the two serial ports get serial settings, the three
    // Bluetooth ports get Bluetooth settings, and any other port, such as Nmea_Controller, yields
    // null.
    if ((device == NmeaDevicePort.Nmea_SerialOne) || (device == NmeaDevicePort.Nmea_SerialTwo))
      return new NmeaSerialOutputSettings(proxySettings);
    if ((device == NmeaDevicePort.Nmea_BluetoothOne) || (device == NmeaDevicePort.Nmea_BluetoothTwo) || (device == NmeaDevicePort.Nmea_BluetoothThree)) {
      return new NmeaBluetoothOutputSettings(proxySettings);
    }
    return null;
  }

  @Override
  public void beginConfigureNmeaOutput(INmeaOutputSettings settings, AsyncCallback<Void> callback)
  {
    new AsyncTask(callback, settings)
    {
      public Void runConfigure(INmeaOutputSettings settings) {
        SsiNmeaOutput.this.configureNmeaOutput(settings);
        return null;
      }

      @Override
      public Object doWork(Object param) {
        // The untyped param is cast back to settings and run through the synchronous
        // configureNmeaOutput; runConfigure returns null because the callback carries Void.
        return runConfigure((INmeaOutputSettings)param);
      }
    }
    .start();
  }
}
