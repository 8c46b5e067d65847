/*
 * Returns a fixed version string; nothing is stored or computed.
 */
package welvavex.jssi.manager;

public final class VersionInfo {
	public static final String getVersion() {
		return "2.1.13.16589";
	}
}
