package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;

/**
 * Represents the interface for the positioning rate option. 
 * Maybe you have to use {@link ISsiPositioning#isSupported(PositioningParameterType)} to check for availability.
 */
public interface IPositioningParameterRate extends IPositioningParameter 
{
	/**
	 * Retrieves the current rate of the positioning:
	 * PositionRate enumeration elements
	 * @return The PositionRate. 
	 */
	PositionRate getRate();
	
	/**
	 * Update the current rate for the positioning process.
	 * The rate needs to be supported by the receiver. Use 
	 *		* listSupportedPositionRates
	 * to get this information.
	 * @param rate The PositionRate.
	 */
	void setRate(PositionRate rate);
	
	/**
	 * Get a list of rates which are supported by the current receiver.
	 * @return A collection of supported PositionRates. PositionRate enumeration values
	 */
	Collection<PositionRate> listSupportedPositionRates();
}
