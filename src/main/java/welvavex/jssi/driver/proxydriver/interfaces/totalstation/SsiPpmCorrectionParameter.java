/*
 * Exposes the PPM correction values, carrier wavelength and refractive index, by forwarding each
 * getter straight to the wrapped proxy, with no conversion or caching, so every read goes to the
 * proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPpmCorrectionParameterProxy;
import welvavex.jssi.interfaces.totalstation.ISsiPpmCorrectionParameter;

public class SsiPpmCorrectionParameter extends SsiInterfaceBase<ISsiPpmCorrectionParameterProxy> implements
		ISsiPpmCorrectionParameter {

	public SsiPpmCorrectionParameter(ProxyDriver driver) {
		super(driver);
	}

	@Override
	public double getCarrierWaveLength() {
		return proxy.getCarrierWaveLength();
	}

	@Override
	public double getRefractiveIndex() {
		return proxy.getRefractiveIndex();
	}

}
