/*
 * A callback contract with four no-argument hooks for target-type and prism-constant
 * configuration.
 */
package kr.co.belteza.SmartTopo.TotalStation;

public interface TotalStationConfigListener {
	public void TotalStationConfigTargetReflectionSheet();
	public void TotalStationConfigTargetPrism();
	public void TotalStationConfigNonTarget();
	public void TotalStationPrismConstants();
}
