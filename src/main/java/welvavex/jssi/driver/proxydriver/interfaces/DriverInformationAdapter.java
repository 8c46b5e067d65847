/*
 * Presents a wrapped driver-information proxy as IDriverInformation, passing each string through
 * unchanged except the unique id, which is parsed into a UUID; the driver class is always
 * SensorDriver, whatever the proxy holds.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.UUID;

import welvavex.jssi.driver.proxydriver.wrapped.IDriverInformationProxy;
import welvavex.jssi.interfaces.IDriverInformation;

public class DriverInformationAdapter implements IDriverInformation {

	IDriverInformationProxy informationProxy;
	
	public DriverInformationAdapter(IDriverInformationProxy informationProxy) {
		this.informationProxy = informationProxy;
	}

	@Override
	public UUID getUniqueId() {
		// UUID.fromString throws IllegalArgumentException when the proxy's string is not in UUID
		// form.
		return UUID.fromString(informationProxy.getUniqueId());
	}

	@Override
	public String getDisplayName() {
		return informationProxy.getDisplayName();
	}

	@Override
	public String getVersion() {
		return informationProxy.getVersion();
	}

	@Override
	public String getCopyright() {
		return informationProxy.getCopyright();
	}

	@Override
	public String getLicenseName() {
		return informationProxy.getLicenseName();
	}

	@Override
	public Class<?> getDriverClass() {
		return SensorDriver.class;
	}

}
