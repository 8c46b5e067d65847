/*
 * Declares an empty configuration class with no fields or methods.
 */
package kr.co.belteza.SmartTopo.Config;

public class ConfigOptions {
}
