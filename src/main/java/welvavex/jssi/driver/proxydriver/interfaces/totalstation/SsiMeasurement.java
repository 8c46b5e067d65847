/*
 * Adapts a wrapped total-station measurement proxy to the public ISsiMeasurement interface. Enum
 * values are translated both ways through static TwoWayMapping tables, proxy vectors are copied
 * into Java collections, and proxy observations and parameters become concrete value objects.
 * Synchronous calls go straight to the inherited proxy, and each begin* variant runs the matching
 * synchronous method inside an AsyncTask that reports to the caller's callback. State listeners
 * are wrapped by a ListenerRegistry so that proxy events reach them as
 * MeasurementStateChangedEvent objects. Only the distance-precision parameter type can be
 * converted in either direction; any other type raises InvalidParameterException.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleAccuracyObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDistanceAccuracyObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDistanceObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDistancePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterDistancePrecisionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITimeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.AngleAccuracyObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.AngleObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.AnglePrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistanceAccuracyObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistanceObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistancePrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.TiltObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.TimeObservation;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.DistancePrecisionParameter;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementParameter;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurement;
import welvavex.jssi.interfaces.totalstation.observations.ITSObservation;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterType;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementState;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementStateChangedEvent;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementType;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;

public class SsiMeasurement extends SsiInterfaceBase<ISsiMeasurementProxy> implements ISsiMeasurement {

	/**
	 * Public-to-proxy measurement types. getValueFor is used for outgoing arguments and getKeyFor
	 * for values the proxy returns; only Angles and AnglesAndDistance are registered.
	 */
	private static final TwoWayMapping<MeasurementType, MeasurementTypeProxy> measurementTypeMap = new TwoWayMapping<MeasurementType, MeasurementTypeProxy>() {
		@Override
		public void initMappings() {
			addMapping(MeasurementType.Angles, MeasurementTypeProxy.MT_Angles);
			addMapping(MeasurementType.AnglesAndDistance, MeasurementTypeProxy.MT_AnglesAndDistance);
		}
	};

	/**
	 * Proxy-to-public measurement states. It is used both by GetMeasurementState and by the
	 * listener wrapper, so a state added here becomes visible through both paths.
	 */
	private static final TwoWayMapping<MeasurementState, MeasurementStateProxy> measurementStateMap = new TwoWayMapping<MeasurementState, MeasurementStateProxy>() {
		@Override
		public void initMappings() {
			addMapping(MeasurementState.Cancelling, MeasurementStateProxy.MS_Cancelling);
			addMapping(MeasurementState.Measuring, MeasurementStateProxy.MS_Measuring);
			addMapping(MeasurementState.NotMeasuring, MeasurementStateProxy.MS_NotMeasuring);
		}
	};

	/**
	 * Holds a single entry, matching the DistancePrecision-only checks in toParameterProxy and
	 * toParameter; a new parameter type needs an entry here and a branch in both converters.
	 */
	private static final TwoWayMapping<MeasurementParameterType, MeasurementParameterTypeProxy> measurementParameterTypeMap = new TwoWayMapping<MeasurementParameterType, MeasurementParameterTypeProxy>() {
		@Override
		public void initMappings() {
			addMapping(MeasurementParameterType.DistancePrecision, MeasurementParameterTypeProxy.MPT_DistancePrecision);
		}
	};

	/**
	 * Pairs each caller listener with a proxy-side wrapper. createProxy builds the wrapper, and
	 * attachProxy and detachProxy register it with or remove it from the measurement proxy. The
	 * add and remove methods below synchronize on this object.
	 */
	private ListenerRegistry<IMeasurementStateChangedListener, IMeasurementStateChangedListenerProxy> stateListeners = new ListenerRegistry<IMeasurementStateChangedListener, IMeasurementStateChangedListenerProxy>() {
		@Override
		protected IMeasurementStateChangedListenerProxy createProxy(final IMeasurementStateChangedListener origListener) {
			IMeasurementStateChangedListenerProxy proxy = new IMeasurementStateChangedListenerProxy() {

				@Override
				public void measurementStateChanged(MeasurementStateChangedEventProxy proxyEvent) {
					MeasurementStateProxy stateProxy = proxyEvent.getMeasurementState();
					// The event source is the wrapper listener itself, not this SsiMeasurement,
					// and the state is mapped back to the public enum before delivery.
					MeasurementStateChangedEvent event = new MeasurementStateChangedEvent(this, measurementStateMap
							.getKeyFor(stateProxy));
					// An exception from the caller's listener is logged and swallowed, so it never
					// propagates back into the proxy's notification call; a null message is logged
					// as an empty string.
					try {
						origListener.measurementStateChanged(event);
					} catch (Exception e) {
						Log.e("IMeasurementStateChangedListenerProxy", "IMeasurementStateChangedListener threw exception:"
								+ (e.getMessage() == null ? "" : e.getMessage()));
					}
				}
			};

			return proxy;
		}

		@Override
		protected void detachProxy(IMeasurementStateChangedListenerProxy prox) {
			proxy.removeMeasurementStateChangedListener(prox);
		}

		@Override
		protected void attachProxy(IMeasurementStateChangedListenerProxy prox) {
			proxy.addMeasurementStateChangedListener(prox);
		}

	};

	public SsiMeasurement(ProxyDriver driver) {
		super(driver);
	}

	@Override
	public void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener) {
		// Add and remove both lock the registry, so concurrent registration changes are serialized
		// against each other.
		synchronized (stateListeners) {
			stateListeners.addListener(listener);
		}
	}

	@Override
	public void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener) {
		synchronized (stateListeners) {
			stateListeners.removeListener(listener);

		}
	}

	@Override
	public MeasurementState GetMeasurementState() {
		// Each call queries the proxy; no state is cached on this side.
		return measurementStateMap.getKeyFor(proxy.getMeasurementState());
	}

	@Override
	public boolean isMeasurementTypeSupported(MeasurementType type) {
		// The public type is converted before the query, so the answer comes entirely from the
		// proxy.
		return proxy.isMeasurementTypeSupported(measurementTypeMap.getValueFor(type));
	}

	@Override
	public Collection<MeasurementType> listSupportedMeasurementTypes() {
		// A new list is built on every call; an empty proxy vector yields an empty collection, and
		// the order follows the proxy vector.
		Collection<MeasurementType> types = new ArrayList<MeasurementType>();
		MeasurementTypeVector proxyTypes = proxy.listSupportedMeasurementTypes();
		for (int i = 0; i < proxyTypes.size(); i++) {
			types.add(measurementTypeMap.getKeyFor(proxyTypes.get(i)));
		}

		return types;
	}

	@Override
	public boolean isMeasurementParameterSupported(MeasurementType measurementType,
			MeasurementParameterType parameterType) {
		// Both enums are translated before the proxy is asked; the result is the proxy's answer
		// unchanged.
		return proxy.isMeasurementParameterSupported(measurementTypeMap.getValueFor(measurementType),
				measurementParameterTypeMap.getValueFor(parameterType));
	}

	/**
	 * Each proxy parameter is converted with toParameter, which throws for any type other than
	 * distance precision. One unsupported entry therefore fails the whole call instead of being
	 * skipped.
	 */
	@Override
	public Collection<IMeasurementParameter> listSupportedMeasurementParameters(MeasurementType measurementType) {
		MeasurementTypeProxy measuremntTypeProxy = measurementTypeMap.getValueFor(measurementType);

		IMeasurementParameterVector proxyParamaters = proxy.listSupportedMeasurementParameters(measuremntTypeProxy);

		List<IMeasurementParameter> params = new ArrayList<IMeasurementParameter>();
		for (int i = 0; i < proxyParamaters.size(); i++) {
			params.add(toParameter(proxyParamaters.get(i)));
		}

		return params;
	}

	@Override
	public IMeasurementParameter getMeasurementParameter(MeasurementParameterType paramType) {
		// The proxy's parameter object for that type is converted into a
		// DistancePrecisionParameter that carries its standard deviation and limits.
		MeasurementParameterTypeProxy paramTypeProxy = measurementParameterTypeMap.getValueFor(paramType);

		IMeasurementParameterProxy param = proxy.getMeasurementParameter(paramTypeProxy);

		return toParameter(param);
	}

	@Override
	public TSObservationContainer measure(MeasurementSettings settings) {
		// A blocking round trip: settings are converted first, and this conversion can throw
		// before the proxy measures anything. The proxy is then asked to measure, and the
		// container it returns is copied into public observation objects.
		MeasurementSettingsProxy settingsProxy = toSettingsProxy(settings, proxy);
		TSObservationContainerProxy observationsProxy = proxy.measure(settingsProxy);

		return toObservationContainer(observationsProxy);
	}

	@Override
	public void beginMeasure(MeasurementSettings argument, AsyncCallback<TSObservationContainer> callback) {
		// The settings object is the task argument, and doWork calls the same synchronous measure,
		// so conversion errors and results flow through AsyncTask to the callback.
		AsyncTask<MeasurementSettings, TSObservationContainer> task = new AsyncTask<MeasurementSettings, TSObservationContainer>(
				callback, argument) {
			@Override
			public TSObservationContainer doWork(MeasurementSettings argument) {
				return doMeasure(argument);
			}

			public TSObservationContainer doMeasure(MeasurementSettings argument) {
				return measure(argument);
			}

		};

		task.start();
	}

	@Override
	public void cancelMeasure() {
		// Delegates directly to the proxy; no local state tracks whether a measurement is running.
		proxy.cancelMeasure();
	}

	@Override
	public void beginCancelMeasure(AsyncCallback<Void> callback) {
		// No input is needed, so the task argument is null and doWork ignores it; the Void result
		// is always null.
		AsyncTask<Void, Void> task = new AsyncTask<Void, Void>(callback, null) {
			@Override
			public Void doWork(Void argument) {
				return doCancelMeasure(argument);
			}

			public Void doCancelMeasure(Void argument) {
				cancelMeasure();
				return null;
			}
		};
		task.start();
	}

	/**
	 * Walks the proxy vector in order and picks a branch by observation type. The static
	 * ITSObservationProxy accessor narrows each entry to its concrete proxy interface, and a
	 * drivercommon value object is built from it. A type that matches no branch is dropped without
	 * error, so the container can hold fewer entries than the vector.
	 */
	public static TSObservationContainer toObservationContainer(TSObservationContainerProxy observationsProxy) {
		IObservationVector proxyObservations = observationsProxy.getObservations();
		List<ITSObservation> observations = new ArrayList<ITSObservation>();
		for (int i = 0; i < proxyObservations.size(); i++) {
			ITSObservationProxy proxyObservation = proxyObservations.get(i);

			TSObservationTypeProxy type = proxyObservation.getObservationType();
			if (TSObservationTypeProxy.OT_AngleObservation == type) {
				IAngleObservationProxy angleProxyObs = ITSObservationProxy.getAngleObservation(proxyObservation);
				// Horizontal and vertical angles both come from the nested getAngles object of the
				// same proxy observation.
				observations.add(new AngleObservation(angleProxyObs.getAngles().getHorizontalAngle(), angleProxyObs
						.getAngles().getVerticalAngle()));
			} else if (TSObservationTypeProxy.OT_AngleObservationPrecision == type) {
				IAnglePrecisionObservationProxy anglePrecisionProxyObs = ITSObservationProxy
						.getAnglePrecisionObservation(proxyObservation);
				observations.add(new AnglePrecisionObservation(anglePrecisionProxyObs.getHorizontalAnglePrecision(),
						anglePrecisionProxyObs.getVerticalAnglePrecision()));
			} else if (TSObservationTypeProxy.OT_DistanceObservation == type) {
				IDistanceObservationProxy distProxy = ITSObservationProxy.getDistanceObservation(proxyObservation);
				observations.add(new DistanceObservation(distProxy.getSlopeDistance()));
			} else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == type) {
				IDistancePrecisionObservationProxy distPrecisionProxy = ITSObservationProxy
						.getDistancePrecisionObservation(proxyObservation);
				observations.add(new DistancePrecisionObservation(distPrecisionProxy.getSlopeDistancePrecision()));
			} else if (TSObservationTypeProxy.OT_TiltObservation == type) {
				ITiltObservationProxy tiltProxy = ITSObservationProxy.getTiltObservation(proxyObservation);
				// Trunnion and sighting tilt are passed in that order to TiltObservation.
				observations.add(new TiltObservation(tiltProxy.getTrunnion(), tiltProxy.getSighting()));
			} else if (TSObservationTypeProxy.OT_TimeObservation == type) {
				// Multiplying by 1000L turns seconds into the milliseconds Date expects, in long
				// arithmetic, so 1,500,000,000 s becomes 1,500,000,000,000 ms with no int
				// overflow.
				ITimeObservationProxy timeProxy = ITSObservationProxy.getTimeObservation(proxyObservation);
				// UTC time is delivered in seconds
				observations.add(new TimeObservation(new Date(timeProxy.getTimeUtc() * 1000L)));
			} else if (TSObservationTypeProxy.OT_AngleObservationAccuracy == type) {
				IAngleAccuracyObservationProxy angleAccuracyProxyObs = ITSObservationProxy
						.getAngleAccuracyObservation(proxyObservation);
				observations.add(new AngleAccuracyObservation(angleAccuracyProxyObs.getHorizontalAngleAccuracy(),
						angleAccuracyProxyObs.getVerticalAngleAccuracy()));
			} else if (TSObservationTypeProxy.OT_DistanceObservationAccuracy == type) {
				IDistanceAccuracyObservationProxy distAccuracyProxy = ITSObservationProxy
						.getDistanceAccuracyObservation(proxyObservation);
				observations.add(new DistanceAccuracyObservation(distAccuracyProxy.getSlopeDistanceAccuracy()));
			}
		}

		return new TSObservationContainer(observations);
	}

	/**
	 * The measurement type is mapped and each parameter is converted in iteration order. An empty
	 * parameter collection gives an empty vector, and any unsupported parameter throws before a
	 * MeasurementSettingsProxy exists.
	 */
	private static MeasurementSettingsProxy toSettingsProxy(MeasurementSettings settings, ISsiMeasurementProxy proxy) {
		Collection<IMeasurementParameter> params = settings.getMeasurementParameters();
		MeasurementTypeProxy desiredMeasurementType = measurementTypeMap.getValueFor(settings.getMeasurementType());

		IMeasurementParameterVector measurementParams = new IMeasurementParameterVector();

		for (IMeasurementParameter param : params) {
			measurementParams.add(toParameterProxy(param, proxy));
		}

		MeasurementSettingsProxy measurementSettings = new MeasurementSettingsProxy(desiredMeasurementType,
				measurementParams);

		return measurementSettings;
	}

	/**
	 * Rather than building a new proxy parameter, this fetches the proxy's own parameter object of
	 * that type, writes the requested standard deviation into it and returns it, so the settings
	 * refer to that same proxy object.
	 */
	private static IMeasurementParameterProxy toParameterProxy(IMeasurementParameter parameter,
			ISsiMeasurementProxy proxy) {
		MeasurementParameterType paramType = parameter.getMeasurementParameterType();
		if (MeasurementParameterType.DistancePrecision != paramType) {
			throw new InvalidParameterException("measurementParameter is not supported for mapping", -1);
		}

		// The cast assumes every parameter that reports DistancePrecision is a
		// DistancePrecisionParameter; another implementation reporting that type would fail here
		// with ClassCastException.
		DistancePrecisionParameter measurementParamDistPres = (DistancePrecisionParameter) parameter;

		IMeasurementParameterProxy measurementParameter = proxy.getMeasurementParameter(measurementParameterTypeMap
				.getValueFor(paramType));

		IMeasurementParameterDistancePrecisionProxy measurementParamDistPrecProxy = IMeasurementParameterProxy
				.getMeasurementParameterDistancePrecision(measurementParameter);

		measurementParamDistPrecProxy.setStandardDeviation(measurementParamDistPres.getStandardDeviation());

		return measurementParamDistPrecProxy;
	}

	/**
	 * Reverse of toParameterProxy: the type reported by the proxy is checked first, then the
	 * object is narrowed to its distance-precision view.
	 */
	private static IMeasurementParameter toParameter(IMeasurementParameterProxy prox) {
		MeasurementParameterTypeProxy paramTypeProxy = prox.getMeasurementParameterType();
		if (MeasurementParameterTypeProxy.MPT_DistancePrecision != paramTypeProxy) {
			throw new InvalidParameterException("measurementParameterProxy is not supported for mapping", -1);
		}

		IMeasurementParameterDistancePrecisionProxy measurementParameterDistPrecision = IMeasurementParameterProxy
				.getMeasurementParameterDistancePrecision(prox);

		// Arguments are the current standard deviation, then the minimum and maximum limits, all
		// read from the same proxy parameter.
		return new DistancePrecisionParameter(measurementParameterDistPrecision.getStandardDeviation(),
				measurementParameterDistPrecision.getStandardDeviationMinLimit(),
				measurementParameterDistPrecision.getStandardDeviationMaxLimit());
	}
}
