/*
 * Gives the version string that VersionInfo holds.
 */
package welvavex.jssi.core;

import welvavex.jssi.manager.VersionInfo;

/**
 * Version of this SDK, as kept in VersionInfo.
 */
public final class SdkVersion {

	public static String getVersion() {
		return VersionInfo.getVersion();
	}
}
