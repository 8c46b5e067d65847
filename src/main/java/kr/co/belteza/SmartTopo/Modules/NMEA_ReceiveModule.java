/*
 * Class that declares no fields, constructors or methods.
 */
package kr.co.belteza.SmartTopo.Modules;

public class NMEA_ReceiveModule {
}
