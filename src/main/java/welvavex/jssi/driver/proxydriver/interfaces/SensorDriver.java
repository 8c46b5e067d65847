/*
 * Adapts a wrapped driver proxy to DriverBase: driver information is read from the proxy through
 * DriverInformationAdapter, and each new sensor wraps a proxy-created sensor in ProxyDriver.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.driver.proxydriver.wrapped.IDriverProxy;
import welvavex.jssi.drivercommon.interfaces.DriverBase;
import welvavex.jssi.interfaces.ISensor;

public class SensorDriver extends DriverBase {

	IDriverProxy driverProxy;
	
	public SensorDriver(IDriverProxy driverProxy) {
		super(new DriverInformationAdapter(driverProxy.getDriverInformation()));
		this.driverProxy = driverProxy;
	}

	@Override
	protected ISensor newSensor() {
		return new ProxyDriver(driverProxy.createSensor());
	}
	
	public IDriverProxy getDriverProxy()
	{
		return driverProxy;
	}

}
