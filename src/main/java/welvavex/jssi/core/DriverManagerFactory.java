package welvavex.jssi.core;

import android.content.Context;

import welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommon;
import welvavex.jssi.interfaces.IDriverManager;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.jssi.manager.DriverManager;

/**
 * Entry of the SDK: gives the driver manager for the application's ISV details. The native
 * modules are not loaded here; the host process provides them.
 */
public final class DriverManagerFactory {

	public static IDriverManager getInstance(Context context, IIsvDetails isvDetails) throws Exception {
		WelvavexSsiCommon.init_ErrorHandler();
		// DriverManager reads the ISV details before its own null check.
		return DriverManager.getInstance(context, isvDetails == null ? DriverManager.defaultIsvDetails : isvDetails);
	}
}
