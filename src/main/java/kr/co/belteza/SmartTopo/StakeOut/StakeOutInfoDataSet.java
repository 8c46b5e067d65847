/*
 * Holds an azimuth, a compass reading and a distance as package-private doubles.
 */
package kr.co.belteza.SmartTopo.StakeOut;

public class StakeOutInfoDataSet {
	double Azimuth;
	double Compass;
	double distance;
}
