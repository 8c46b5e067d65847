package welvavex.jssi.interfaces.power;

/**
 * A power source that also reports its charge level, charging state and battery state.
 */
public interface IBattery extends IPowerSource {
	
	/**
	 *  Gets the battery level
	 *  
	 * @return the remaining state of charge
	 */
	int getLevel();

	/**
	 * Gets the current charging state
	 * 
	 * @return the state of the charging process
	 */
	BatteryChargingState getBatteryChargingState();

	/**
	 * Gets the state of the battery
	 * 
	 * @return state of the battery
	 */
	BatteryState getBatteryState();
}
