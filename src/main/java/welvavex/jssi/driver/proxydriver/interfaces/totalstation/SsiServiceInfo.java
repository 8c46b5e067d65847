/*
 * Serves four kinds of instrument service information from objects read from the proxy in
 * onInitialized, not on each request. Each kind is fetched by its ServiceInfoTypeProxy, and a null
 * proxy answer leaves the matching field null. getInfo picks a cached field by the interface the
 * requested class is assignable to. It returns null when the field is absent or its value is null.
 * beginGetInfo runs getInfo inside an AsyncTask, so it sees the same cached state.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ServiceInfoTypeProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo.NextServiceDateInfo;
import welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo.RuntimeInfo;
import welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo.RuntimeLeftInfo;
import welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo.ServiceRequiredInfo;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.serviceinfo.INextServiceDateInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeLeftInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceRequiredInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.ISsiServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IValuedServiceInfo;

public class SsiServiceInfo extends SsiInterfaceBase<ISsiServiceInfoProxy> implements ISsiServiceInfo {

	/**
	 * Null when the proxy had no next-service-date info at initialization; the same holds for the
	 * three fields below.
	 */
	private INextServiceDateInfo nextServiceDateInfo;

	private IServiceRequiredInfo serviceRequiredInfo;

	private IRuntimeInfo runtimeInfo;

	private IRuntimeLeftInfo runtimeLeftInfo;

	public SsiServiceInfo(ProxyDriver driver) {
		super(driver);
	}

	@Override
	protected void onInitialized() {
		super.onInitialized();

		// Each of the four lookups is independent, so a missing kind does not stop the others from
		// being read.
		IServiceInfoProxy nextServiceDateInfoProxy = proxy.getInfo(ServiceInfoTypeProxy.SIT_NextServiceDate);

		if (nextServiceDateInfoProxy != null) {
			long value = IServiceInfoProxy.getNextServiceDateInfo(nextServiceDateInfoProxy).getValue();

			// The proxy value is in seconds and Date needs milliseconds. Because value is a long,
			// value * 1000 is computed in long, so 86,400 becomes 86,400,000 ms.
			Date date = new Date(value * 1000);

			nextServiceDateInfo = new NextServiceDateInfo(date);

		}

		IServiceInfoProxy runtimeInfoProxy = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeInfo);

		if (runtimeInfoProxy != null) {
			long value = IServiceInfoProxy.getRuntimeInfo(runtimeInfoProxy).getValue();
			// Runtime and runtime-left values are stored as the raw long the proxy reports, with
			// no unit conversion.
			runtimeInfo = new RuntimeInfo(value);
		}

		IServiceInfoProxy runtimeLeftInfoProxy = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeLeftInfo);

		if (runtimeLeftInfoProxy != null) {
			long value = IServiceInfoProxy.getRuntimeLeftInfo(runtimeLeftInfoProxy).getValue();

			runtimeLeftInfo = new RuntimeLeftInfo(value);
		}

		IServiceInfoProxy serviceRequiredInfoProxy = proxy.getInfo(ServiceInfoTypeProxy.SIT_ServiceRequiredInfo);

		if (serviceRequiredInfoProxy != null) {
			boolean value = IServiceInfoProxy.getServiceRequiredInfo(serviceRequiredInfoProxy).getValue();

			serviceRequiredInfo = new ServiceRequiredInfo(value);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> infoClass) {

		IServiceInfo info = null;

		// Checks run in this order, and the first interface the requested class is assignable to
		// wins. An unrecognized class leaves info null. Casting a null field returns null, while a
		// cached object that is not an instance of the requested class throws ClassCastException.
		if (INextServiceDateInfo.class.isAssignableFrom(infoClass)) {
			info = infoClass.cast(nextServiceDateInfo);
		} else if (IRuntimeInfo.class.isAssignableFrom(infoClass)) {
			info = infoClass.cast(runtimeInfo);
		} else if (IRuntimeLeftInfo.class.isAssignableFrom(infoClass)) {
			info = infoClass.cast(runtimeLeftInfo);
		} else if (IServiceRequiredInfo.class.isAssignableFrom(infoClass)) {
			info = infoClass.cast(serviceRequiredInfo);
		}

		// An info object whose value is null is reported as absent. The cast requires each cached
		// object to implement IValuedServiceInfo, or it throws ClassCastException.
		if (info != null && ((IValuedServiceInfo) info).getValue() == null) {
			return null;
		}

		return (TServiceInfo) info;
	}

	/**
	 * Begins get info operation.
	 * 
	 * @param infoClass
	 *            info class to get
	 * @param callback
	 *            callback to notify
	 */
	@Override
	public <TServiceInfo extends IServiceInfo> void beginGetInfo(final Class<TServiceInfo> infoClass,
			AsyncCallback<TServiceInfo> callback) {
		// infoClass is the task argument, so the background work is exactly getInfo on the cached
		// fields; no new proxy query is made.
		AsyncTask<Class<TServiceInfo>, TServiceInfo> task = new AsyncTask<Class<TServiceInfo>, TServiceInfo>(callback,
				infoClass) {
			@Override
			public TServiceInfo doWork(Class<TServiceInfo> argument) {
				return doGetInfo(argument);
			}

			public TServiceInfo doGetInfo(Class<TServiceInfo> argument) {
				return getInfo(argument);
			}
		};
		task.start();
	}

}
