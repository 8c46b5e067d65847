/*
 * Holds a chosen position rate and the rates offered, as a positioning parameter tagged
 * PositionRate. The offered rates come from the constructor, and the chosen one comes from
 * setRate.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterRate;
import welvavex.jssi.interfaces.gnss.positioning.PositionRate;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;

/**
 * Implementation of the IPositioningParameterRate interface.
 */
public class PositionRateParameter implements IPositioningParameterRate {

	/**
	 * Null until setRate runs. setRate stores the value as given and does not compare it here with
	 * the supported rates.
	 */
	private PositionRate rate;
	
	private Collection<PositionRate> supportedPositionRates;
	
	/**
	 * Constructor.
	 * @param supportedPositionRates Supported position rates.
	 */
	public PositionRateParameter(Collection<PositionRate> supportedPositionRates) {
		this.supportedPositionRates = supportedPositionRates;
	}
	
	@Override
	public PositioningParameterType getType() {
		return PositioningParameterType.PositionRate;
	}

	@Override
	public PositionRate getRate() {
		return rate;
	}

	@Override
	public void setRate(PositionRate rate) {
		this.rate = rate;
	}

	@Override
	public Collection<PositionRate> listSupportedPositionRates() {
		// Returns the same collection object that was passed to the constructor, not a copy.
		return supportedPositionRates;
	}
}
