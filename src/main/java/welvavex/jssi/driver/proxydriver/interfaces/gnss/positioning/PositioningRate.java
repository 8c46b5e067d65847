/*
 * Position-rate parameter backed by a native positioning-parameter proxy. At construction it asks
 * the proxy which rates it supports, translates each one to a public PositionRate, hands that list
 * to the base class and sets OneHz locally. Each later setRate records the rate in the base class
 * first and then forwards the translated rate to the proxy's rate interface.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterRateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositionRateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningRateVector;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.PositionRateParameter;
import welvavex.jssi.interfaces.gnss.positioning.PositionRate;

public class PositioningRate extends PositionRateParameter implements ProxyHolder {

	private IPositioningParameterProxy parameterProxy;

	/**
	 * Three rate pairings. Supported rates reported by the proxy are translated back through
	 * getKeyFor.
	 */
	private static final TwoWayMapping<PositionRate, PositionRateProxy> positionRates = new TwoWayMapping<PositionRate, PositionRateProxy>() {

		@Override
		public void initMappings() {
			addMapping( PositionRate.FiveHz, PositionRateProxy.PositionRate_FiveHz);
			addMapping( PositionRate.OneHz, PositionRateProxy.PositionRate_OneHz );
			addMapping( PositionRate.TenHz, PositionRateProxy.PositionRate_TenHz);
		}
	};

	@Override
	public void release() {
	}

	@Override
	public Object getProxy() {
		return getParameterProxy();
	}

	/**
	 * This method is static because it runs as the super-constructor argument, before the instance
	 * field is assigned. The list keeps the proxy's order, and an empty native vector gives an
	 * empty collection.
	 */
	private static Collection<PositionRate> listSupportedRates(IPositioningParameterProxy paramProxy){
		IPositioningParameterRateProxy rateProxy = IPositioningParameterProxy.getPositioningParameterRate(paramProxy);
		Collection<PositionRate> rates = new ArrayList<PositionRate>();

		PositioningRateVector supportedRates = rateProxy.listSupportedPositionRates();
		for (int i = 0; i < supportedRates.size(); i++){
			rates.add(positionRates.getKeyFor(supportedRates.get(i)));
		}
		return rates;
	}

	public PositioningRate(IPositioningParameterProxy parameterProxy){
		super(listSupportedRates(parameterProxy));
		this.parameterProxy = parameterProxy;

		// Uses the base setter, so OneHz is set locally without a proxy write during construction.
		super.setRate(PositionRate.OneHz);
	}

	@Override
	public void setRate(PositionRate rate){
		super.setRate(rate);
		// The rate interface is fetched from the parameter proxy again on every call rather than
		// cached.
		IPositioningParameterRateProxy rateProxy = IPositioningParameterProxy.getPositioningParameterRate(parameterProxy);
		rateProxy.setRate(positionRates.getValueFor(rate));
	}

	public IPositioningParameterProxy getParameterProxy() {
		return parameterProxy;
	}

}
