/*
 * Adapts a native satellite-management proxy, held by the base class as proxy, to the common
 * ISsiSatellites interface. Two static two-way tables translate the native mask-parameter and
 * satellite-type enums in both directions. Mask parameters are wrapped in per-kind holder classes
 * and unwrapped back to their proxies when a mask is applied or a satellite is enabled. For each
 * registered listener, the listener registry creates a native callback proxy; that proxy converts
 * each native satellite container into common Satellite objects and delivers the event while
 * holding the registry's lock. Each begin method runs its synchronous counterpart inside an
 * AsyncTask that reports to the given callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteUpdateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSatellitesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteUpdateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameter;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener;
import welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteContainer;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteUpdateEvent;

/**
 * Satellite management interface.
 */
public class SsiSatellites extends SsiInterfaceBase<ISsiSatellitesProxy> implements ISsiSatellites {

	/**
	 * getKeyFor turns a native mask-parameter type into the common one, and getValueFor does the
	 * reverse. A type present in either enum but absent here is not translated by the listing and
	 * isSupported methods.
	 */
	private static final TwoWayMapping<SatelliteMaskParameterType, SatelliteMaskParameterTypeProxy> maskParameterTypeMap =
			new TwoWayMapping<SatelliteMaskParameterType, SatelliteMaskParameterTypeProxy>() {
				@Override
				public void initMappings() {
					addMapping(SatelliteMaskParameterType.MinElevation, SatelliteMaskParameterTypeProxy.MinElevation);
					addMapping(SatelliteMaskParameterType.TrackGPS, SatelliteMaskParameterTypeProxy.TrackGPS);
					addMapping(SatelliteMaskParameterType.TrackGalileo, SatelliteMaskParameterTypeProxy.TrackGalileo);
					addMapping(SatelliteMaskParameterType.TrackGLONASS, SatelliteMaskParameterTypeProxy.TrackGLONASS);
					addMapping(SatelliteMaskParameterType.TrackBeiDou, SatelliteMaskParameterTypeProxy.TrackBeiDou);
					addMapping(SatelliteMaskParameterType.TrackQZSS, SatelliteMaskParameterTypeProxy.TrackQZSS);
					addMapping(SatelliteMaskParameterType.TrackL2C, SatelliteMaskParameterTypeProxy.TrackL2C);
					addMapping(SatelliteMaskParameterType.TrackL5, SatelliteMaskParameterTypeProxy.TrackL5);
				}
			};
	
	/**
	 * Same two-way table for satellite types, used by listSupportedSatelliteTypes and
	 * isSupported(SatelliteType).
	 */
	private static final TwoWayMapping<SatelliteType, SatelliteTypeProxy> satelliteTypeMap =
			new TwoWayMapping<SatelliteType, SatelliteTypeProxy>() {
				@Override
				public void initMappings() {
					addMapping(SatelliteType.GPS, SatelliteTypeProxy.GPS);
					addMapping(SatelliteType.GALILEO, SatelliteTypeProxy.GALILEO);
					addMapping(SatelliteType.GLONASS, SatelliteTypeProxy.GLONASS);
					addMapping(SatelliteType.BEIDOU, SatelliteTypeProxy.BEIDOU);
					addMapping(SatelliteType.OMNISTAR, SatelliteTypeProxy.OMNISTAR);
					addMapping(SatelliteType.QZSS, SatelliteTypeProxy.QZSS);
					addMapping(SatelliteType.SBAS, SatelliteTypeProxy.SBAS);
				}
			};

	/**
	 * The registry pairs each common listener with a native callback proxy and registers it with
	 * the native interface through attachProxy and detachProxy. The registry object itself also
	 * serves as the lock for event delivery.
	 */
	private ListenerRegistry<ISatelliteUpdateListener, ISatelliteUpdateListenerProxy> updateListenerMap =
		new ListenerRegistry<ISatelliteUpdateListener, ISatelliteUpdateListenerProxy>() {
		@Override
		protected ISatelliteUpdateListenerProxy createProxy(final ISatelliteUpdateListener listener) {
			return new ISatelliteUpdateListenerProxy() {
				@Override
				public void onSatelliteUpdate(SatelliteUpdateProxy event) {
					// A null listener still gets a proxy, but that proxy delivers nothing.
					if (listener != null) {
						SatelliteUpdateEvent satelliteUpdateEvent;
						try {
							// A conversion failure becomes an event carrying an SsiException
							// instead of escaping into the native callback. The event source is
							// this anonymous proxy, not the SsiSatellites instance.
							SatelliteContainer satelliteContainer = toSatelliteContainer(event.getSatelliteContainer());
							satelliteUpdateEvent = new SatelliteUpdateEvent(this, satelliteContainer);
						} catch (java.lang.Exception ex) {
							satelliteUpdateEvent = new SatelliteUpdateEvent(this, new SsiException("Satellite Update", -1, ex));
						}

						//Synchronize with subscribing/unsubscribing threads for thread safety.
						synchronized(SsiSatellites.this.updateListenerMap) {
						try {
							// An exception from the user's listener is logged and swallowed, so it
							// never reaches the code that invoked the proxy.
							listener.onSatelliteUpdate(satelliteUpdateEvent);
						} catch (java.lang.Exception ex) {
							String errMsg;
							// A null message is logged as an empty string rather than the text
							// "null".
							if (ex.getMessage() == null) {
								errMsg = "";
							} else {
								errMsg = ex.getMessage();
							}
							Log.e("ISatelliteUpdateListenerProxy", "ISatelliteUpdateListener threw exception:" + errMsg);
						}
						}
					}
				}
			};
		}

		// Called by the registry when a listener is added; the base-class proxy is cast to the
		// satellites proxy type before registering the callback.
		@Override
		protected void attachProxy(ISatelliteUpdateListenerProxy proxy) {
			((ISsiSatellitesProxy)SsiSatellites.this.proxy).addSatelliteUpdateListener(proxy);
		}
		
		@Override
		protected void detachProxy(ISatelliteUpdateListenerProxy proxy)	{
			((ISsiSatellitesProxy)SsiSatellites.this.proxy).removeSatelliteUpdateListener(proxy);
		}
	};

	/**
	 * Written by setSatelliteMask with the parameter list of the last mask passed in.
	 */
	private List<ISatelliteMaskParameter> maskParameters;

	/**
	 * Create a new instance of the interface.
	 * @param proxyDriver Proxy driver handed to the base class.
	 */
	public SsiSatellites(ProxyDriver proxyDriver) {
		super(proxyDriver);
	}

	@Override
	public Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes() {
		// The native vector is walked by index and each entry is translated through the table, so
		// the result keeps the native order.
		SatelliteMaskParameterTypeVector vectorProxy =  proxy.listSupportedSatelliteMaskParameterTypes();
		Collection<SatelliteMaskParameterType> retList = new ArrayList<SatelliteMaskParameterType>();
		for (int i=0; i<vectorProxy.size();i++){
			SatelliteMaskParameterTypeProxy proxyEnum = vectorProxy.get(i);
			SatelliteMaskParameterType commonEnum = maskParameterTypeMap.getKeyFor(proxyEnum);
			retList.add(commonEnum);
			
		}		
		return retList;
	}

	@Override
	public Collection<SatelliteType> listSupportedSatelliteTypes() {
		// Same index walk and translation as for mask-parameter types, using the satellite-type
		// table.
		SatelliteTypeVector vectorProxy =  proxy.listSupportedSatelliteTypes();
		Collection<SatelliteType> retList = new ArrayList<SatelliteType>();
		for (int i=0; i<vectorProxy.size();i++){
			SatelliteTypeProxy proxyEnum = vectorProxy.get(i);
			SatelliteType commonEnum = satelliteTypeMap.getKeyFor(proxyEnum);
			retList.add(commonEnum);
			
		}		
		return retList;
	}

	@Override
	public boolean isSupported(SatelliteMaskParameterType type) {
		// The common type is translated to its native counterpart before the native side is asked.
		return proxy.isSupported(maskParameterTypeMap.getValueFor(type));
	}

	@Override
	public void beginSetSatelliteMask(final SatelliteMask mask, AsyncCallback<Void> callback) {
		// The mask is handed to the task as its input; doWork calls the synchronous
		// setSatelliteMask and yields null as the Void result.
		new AsyncTask<SatelliteMask, Void>(callback, mask) {
			@Override
			public Void doWork(SatelliteMask mask) {
				return setMask(mask);
			}

			public Void setMask(SatelliteMask mask) {
				SsiSatellites.this.setSatelliteMask(mask);
				return null;
			}
		}.start();
	}

	@Override
	public void beginStartSatelliteStreaming(AsyncCallback<Void> callback) {
		// There is no input here, so null is passed as the task argument.
		new AsyncTask<Void, Void>(callback,null) {
			@Override
			public Void doWork(Void nada) {
				return startStreaming(nada);
			}

			public Void startStreaming(Void nada) {
				SsiSatellites.this.startSatelliteStreaming();
				return null;
			}
		}.start();
	}

	@Override
	public void beginStopSatelliteStreaming(AsyncCallback<Void>  callback) {
		new AsyncTask<Void, Void>(callback,null) {
			@Override
			public Void doWork(Void nada) {
				return stopStreaming(nada);
			}

			public Void stopStreaming(Void nada) {
				SsiSatellites.this.stopSatelliteStreaming();
				return null;
			}
		}.start();
	}

	/**
	 * This method, stopSatelliteStreaming, setSatelliteMask and getSatelliteMask are synchronized
	 * on this instance, so none of them overlaps another on the same object.
	 */
	@Override
	public synchronized void startSatelliteStreaming() {
		proxy.startSatelliteStreaming();
	}

	@Override
	public synchronized void stopSatelliteStreaming() {
		proxy.stopSatelliteStreaming();
	}

	/**
	 * Each element is wrapped as a clone() of the vector's proxy rather than the element itself,
	 * so the resulting Satellite objects do not share the event's vector entries.
	 */
	private static SatelliteContainer toSatelliteContainer(SatelliteContainerProxy satelliteContainer) {
		ISatelliteVector satellites = satelliteContainer.getSatellites();
		List<ISatellite> satelliteList = new ArrayList<ISatellite>();
		for (int i = 0; i < satellites.size(); i++) {
			ISatelliteProxy satelliteProxy = satellites.get(i);
			Satellite satellite = new Satellite(satelliteProxy.clone());
			satelliteList.add(satellite);
		}
		return new SatelliteContainer(satelliteList);
	}

	@Override
	public void addSatelliteUpdateListener(final ISatelliteUpdateListener listener) {
		// The registry creates and attaches the native proxy for this listener; removal goes
		// through the same registry to find the proxy to detach.
		updateListenerMap.addListener(listener);
	}

	@Override
	public void removeSatelliteUpdateListener(final ISatelliteUpdateListener listener) {
		updateListenerMap.removeListener(listener);
	}

	@Override
	public void setSatelliteEnabled(ISatellite satellite, boolean enabled) {
		// Only ISatellite objects that implement ProxyHolder carry a native proxy to pass on;
		// anything else is rejected before the native side is called.
		if(!(satellite instanceof ProxyHolder)) {
			throw new SsiException("Unknown satellite subclass", -1);
		}
		
		ProxyHolder holder = (ProxyHolder)satellite;
		// The holder's proxy is cast to ISatelliteProxy; a holder of another proxy type fails here
		// with a ClassCastException.
		proxy.setSatelliteEnabled((ISatelliteProxy)holder.getProxy(), enabled);
	}

	@Override
	public void beginSetSatelliteEnabled(ISatellite satellite, boolean enabled,
			AsyncCallback<Void> callback) {
		// The local class bundles the satellite and the flag, because AsyncTask carries a single
		// input value.
		class SatelliteEnableRequest
		{
			public ISatellite satellite;
			public boolean enabled;
		}
		SatelliteEnableRequest request = new SatelliteEnableRequest();
		request.satellite = satellite;
		request.enabled = enabled;
		new AsyncTask<SatelliteEnableRequest, Void>(callback, request) {
			@Override
			public Void doWork(SatelliteEnableRequest request) {
				return setEnabled(request);
			}

			public Void setEnabled(SatelliteEnableRequest request) {
				SsiSatellites.this.setSatelliteEnabled(request.satellite, request.enabled);
				return null;
			}
		}.start();
	}

	@Override
	public boolean isSupported(SatelliteType type) {
		return proxy.isSupported(satelliteTypeMap.getValueFor(type));
		
	}

	@Override
	public ISatelliteMaskParameter createSatelliteMaskParameter(
			SatelliteMaskParameterType type) {
		// Each case asks the native side for a new parameter proxy of the matching native kind and
		// wraps it in the matching holder, whose constructor checks the kind. A type with no case
		// reaches default, and a null type throws NullPointerException from the enum switch.
		switch (type) {
		case MinElevation:
			return new MinElevationMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.MinElevation));
		case TrackGPS:

			return new TrackGpsMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGPS));
		case TrackGLONASS:

			return new TrackGlonassMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGLONASS));
		case TrackGalileo:
			return new TrackGalileoMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGalileo));
		case TrackBeiDou:

			return new TrackBeiDouMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackBeiDou));
		case TrackQZSS:

			return new SatelliteMaskTrackQZSS(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackQZSS));
		case TrackL2C:

			return new TrackL2CMaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackL2C));
		case TrackL5:
			return new TrackL5MaskParameter(proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackL5));
		default:
			throw new SsiException("Unsupported Satellite Mask Parameter type.",-1);
		}
	}

	@Override
	public synchronized void setSatelliteMask(SatelliteMask mask) {
		// A fresh native mask is built from the proxies inside the holders. Any parameter that is
		// not a ProxyHolder throws before proxy.setSatelliteMask runs, so the native mask is then
		// left unchanged.
		SatelliteMaskProxy maskProxy = new SatelliteMaskProxy();
		maskParameters = mask.getParameters();
		for (ISatelliteMaskParameter param : maskParameters) {
			if(!(param instanceof ProxyHolder)) {
				throw new SsiException("Unknown satellite mask parameter subclass", -1);
			}
			ProxyHolder holder = (ProxyHolder)param;
			maskProxy.addParameter((ISatelliteMaskParameterProxy)holder.getProxy());
		}
		proxy.setSatelliteMask(maskProxy);
	}

	@Override
	public synchronized SatelliteMask getSatelliteMask() {
		// Instead of returning the parameters last set, a new parameter is created for every
		// supported type; each reads its values through the native proxy that
		// createSatelliteMaskParameter returns.
		Collection<SatelliteMaskParameterType> maskParameterTypeList = listSupportedSatelliteMaskParameterTypes();
		ArrayList<ISatelliteMaskParameter> paramList = new ArrayList<ISatelliteMaskParameter>();
		for (SatelliteMaskParameterType maskProxyType : maskParameterTypeList) {
			ISatelliteMaskParameter param = createSatelliteMaskParameter(maskProxyType);
			paramList.add(param);
		}
		SatelliteMask mask = new SatelliteMask(paramList);
		return mask;
	}

	@Override
	public void beginGetSatelliteMask(AsyncCallback<SatelliteMask> callback) {
		// There is no input; doWork returns the mask built by the synchronous getSatelliteMask,
		// which the task passes to the callback.
		new AsyncTask<Void, SatelliteMask>(callback, null) {
			@Override
			public SatelliteMask doWork(Void nada) {
				return getMask(nada);
			}

			public SatelliteMask getMask(Void nada) {
				return SsiSatellites.this.getSatelliteMask();
			}
		}.start();
	}
}
