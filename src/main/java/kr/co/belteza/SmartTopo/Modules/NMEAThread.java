/*
 * Thread subclass that declares no fields or methods of its own.
 */
package kr.co.belteza.SmartTopo.Modules;

public class NMEAThread extends Thread {
}
