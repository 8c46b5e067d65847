/*
 * Adapts the public servo interface to the wrapped instrument proxy held in the inherited `proxy`
 * field. Each call turns public enums and parameter or feature objects into their proxy forms
 * through three static two-way maps, and turns the results back the same way. Outbound conversion
 * fetches a proxy object from the instrument and fills in its values. Inbound conversion builds
 * new local value objects from copied doubles. The begin methods wrap the matching synchronous
 * call in an AsyncTask, and state-change listeners are wrapped in proxy listeners by the
 * `stateListeners` registry.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureDualSpeedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureServoFocusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureSpeedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.servo.ISsiServo;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeature;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureDualSpeed;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureServoFocus;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureSpeed;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToParameter;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToStateChangedListener;
import welvavex.jssi.interfaces.totalstation.servo.TurnToFeatureType;
import welvavex.jssi.interfaces.totalstation.servo.TurnToParameterType;
import welvavex.jssi.interfaces.totalstation.servo.TurnToSettings;
import welvavex.jssi.interfaces.totalstation.servo.TurnToState;
import welvavex.jssi.interfaces.totalstation.servo.TurnToStateChangedEvent;

/**
 * Implementation of Servo interface for Ssi
 */
public class SsiServo extends SsiInterfaceBase<ISsiServoProxy> implements ISsiServo {

	/**
	 * Pairs each of the three public parameter types with its proxy constant; getValueFor is used
	 * going to the instrument and getKeyFor coming back from it.
	 */
	private static final TwoWayMapping<TurnToParameterType, TurnToParameterTypeProxy> parameterTypeMap;
	static{
		// The anonymous subclass registers its pairs by overriding initMappings, so adding a
		// parameter type means adding a line here as well as a branch in both conversion helpers.
		parameterTypeMap = new TwoWayMapping<TurnToParameterType, TurnToParameterTypeProxy>() {
			@Override
			public void initMappings(){
				addMapping(TurnToParameterType.Angle, TurnToParameterTypeProxy.TTPT_Angle);
				addMapping(TurnToParameterType.HorizontalAngle, TurnToParameterTypeProxy.TTPT_HorizontalAngle);
				addMapping(TurnToParameterType.VerticalAngle, TurnToParameterTypeProxy.TTPT_VerticalAngle);
			}
		};
	}

	/**
	 * Used by the feature-type queries, by getTurnToFeature and by toFeature; its three pairs must
	 * stay in step with the branches in toFeature and toProxyFeature.
	 */
	private static final TwoWayMapping<TurnToFeatureType, TurnToFeatureTypeProxy> featureTypeMap;
	static{
		featureTypeMap = new TwoWayMapping<TurnToFeatureType, TurnToFeatureTypeProxy>() {
			@Override
			public void initMappings(){
				addMapping(TurnToFeatureType.Speed, TurnToFeatureTypeProxy.TTFT_Speed);
				addMapping(TurnToFeatureType.DualSpeed, TurnToFeatureTypeProxy.TTFT_DualSpeed);
				addMapping(TurnToFeatureType.ServoFocus, TurnToFeatureTypeProxy.TTFT_ServoFocus);
			}
		};
	}

	/**
	 * Translates instrument turn states for getTurnToState and for the events delivered through
	 * the listener wrappers.
	 */
	private static final TwoWayMapping<TurnToState, TurnToStateProxy> stateMap;
	static{
		stateMap = new TwoWayMapping<TurnToState, TurnToStateProxy>() {
			@Override
			public void initMappings(){
				addMapping(TurnToState.NotTurning, TurnToStateProxy.TTS_NotTurning);
				addMapping(TurnToState.Turning, TurnToStateProxy.TTS_Turning);
			}
		};
	}

    /**
     * Everything below talks to the instrument through the inherited proxy field rather than
     * through a field of this class.
     */
    public SsiServo(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

	@Override
	public void addTurnToStateChangedListener(ITurnToStateChangedListener listener){
		// stateListeners supplies createProxy and attachProxy below. They wrap the listener
		// in a proxy listener and register it with the instrument proxy.
		stateListeners.addListener(listener);
	}

	@Override
	public void removeTurnToStateChangedListener(ITurnToStateChangedListener listener){
		// The detachProxy override at the end of `stateListeners` is the hook that unregisters the
		// matching proxy listener from the instrument.
		stateListeners.removeListener(listener);
	}

	@Override
	public TurnToState getTurnToState(){
		// Reads the state from the instrument and maps the proxy constant back to the public enum.
		TurnToStateProxy stateProxy = this.proxy.getTurnToState();

		return stateMap.getKeyFor(stateProxy);
	}

	@Override
	public boolean isTurnToParameterSupported(TurnToParameterType parameterType){
		// Converts the public type to its proxy constant before asking the instrument.
		TurnToParameterTypeProxy parameterTypeProxy = parameterTypeMap.getValueFor(parameterType);
		return this.proxy.isTurnToParameterSupported(parameterTypeProxy);
	}

	@Override
	public Collection<ITurnToParameter> listSupportedTurnToParameters() {
		// Builds a new list on each call; an empty vector from the instrument gives an empty list.
		Collection<ITurnToParameter> parameters = new ArrayList<ITurnToParameter>();
		TurnToParameterVector parameterVector = this.proxy.listSupportedTurnToParameters();

		for(int i = 0; i < parameterVector.size(); i++ ){
			// Each element goes through toParameter, which throws InvalidParameterException for an
			// unmapped type, and that ends the whole listing.
			parameters.add(toParameter(parameterVector.get(i)));
		}

		return parameters;
	}

	@Override
	public Collection<TurnToFeatureType> listSupportedTurnToFeatureTypes(TurnToParameterType parameterType) {
		Collection<TurnToFeatureType> featureTypes = new ArrayList<TurnToFeatureType>();
		TurnToParameterTypeProxy parameterTypeProxy = parameterTypeMap.getValueFor(parameterType);
		// The instrument answers for one parameter type, and each returned proxy feature type is
		// mapped back through featureTypeMap.
		TurnToFeatureTypeVector featureTypeVector = this.proxy.listSupportedTurnToFeatureTypes(parameterTypeProxy);

		for(int i = 0; i < featureTypeVector.size(); i++ ){
			featureTypes.add(featureTypeMap.getKeyFor(featureTypeVector.get(i)));
		}

		return featureTypes;
	}

	@Override
	public boolean isTurnToFeatureSupported(TurnToParameterType parameterType, TurnToFeatureType featureType){
		TurnToParameterTypeProxy parameterTypeProxy = parameterTypeMap.getValueFor(parameterType);
		TurnToFeatureTypeProxy featureTypeProxy = featureTypeMap.getValueFor(featureType);
		return this.proxy.isTurnToFeatureSupported(parameterTypeProxy, featureTypeProxy);
	}

	@Override
	public ITurnToParameter getTurnToParameter(TurnToParameterType parameterType) {
		TurnToParameterTypeProxy parameterTypeProxy = parameterTypeMap.getValueFor(parameterType);
		// The returned object is a new local value holding copied doubles, so changing it does not
		// affect the instrument until it is passed to turnTo.
		ITurnToParameterProxy parameterProxy = this.proxy.getTurnToParameter(parameterTypeProxy);
		return toParameter(parameterProxy);
	}

	@Override
	public ITurnToFeature getTurnToFeature(TurnToFeatureType featureType) {
		TurnToFeatureTypeProxy featureTypeProxy = featureTypeMap.getValueFor(featureType);
		// toFeature copies the proxy's values into a local object and clamps any speeds to the
		// reported maximum.
		ITurnToFeatureProxy featureProxy = this.proxy.getTurnToFeature(featureTypeProxy);
		return toFeature(featureProxy);
	}

	@Override
	public void turnTo(ITurnToParameter parameter) {
		// toProxyParameter asks the instrument for a proxy parameter of the same type and sets the
		// caller's value on it before the turn is issued.
		this.proxy.turnTo(toProxyParameter(parameter));
	}

	@Override
	public void beginTurnTo(ITurnToParameter parameter, AsyncCallback<Void> callback) {
		// The task is built with the callback and the parameter, and its doWork only runs the
		// synchronous turnTo; how the callback is told of completion or failure is left to
		// AsyncTask.
		AsyncTask<ITurnToParameter, Void> task = new AsyncTask<ITurnToParameter, Void>(callback, parameter) {
			Void doTurnTo(ITurnToParameter parameter)
			{
				turnTo(parameter);
				return null;
			}
			@Override
			public Void doWork(ITurnToParameter parameter) {
				return doTurnTo(parameter);
			}
		};
		task.start();
	}

	@Override
	public void turnTo(TurnToSettings settings) {
		// toProxySettings converts the parameter and then every feature in order, so an
		// unsupported entry throws before anything reaches the instrument.
		this.proxy.turnTo(toProxySettings(settings));
	}

	@Override
	public void beginTurnTo(TurnToSettings settings, AsyncCallback<Void> callback) {
		// Follows the same pattern as the parameter overload, with the settings object as the
		// task's argument.
		AsyncTask<TurnToSettings, Void> task = new AsyncTask<TurnToSettings, Void>(callback, settings) {
			Void doTurnTo(TurnToSettings settings)
			{
				turnTo(settings);
				return null;
			}
			@Override
			public Void doWork(TurnToSettings settings) {
				return doTurnTo(settings);
			}
		};
		task.start();
	}

	@Override
	public void cancelTurnTo() {
		this.proxy.cancelTurnTo();
	}

	@Override
	public void beginCancelTurnTo(AsyncCallback<Void> callback) {
		// Cancelling needs no argument, so null is both the task's parameter and the value doWork
		// receives.
		AsyncTask<Void, Void> task = new AsyncTask<Void, Void>(callback, null) {
			Void doCancelTurnTo(Void param) {
				cancelTurnTo();
				return null;
			}

			@Override
			public Void doWork(Void param) {
				return doCancelTurnTo(param);
			}
		};
		task.start();
	}

/**
 * Local storage
 */
	private ListenerRegistry<ITurnToStateChangedListener, ITurnToStateChangedListenerProxy> stateListeners =
			new ListenerRegistry<ITurnToStateChangedListener, ITurnToStateChangedListenerProxy>(){

		// Registers a wrapper made by createProxy with the instrument, so the instrument calls the
		// wrapper rather than the public listener.
		@Override
		protected void attachProxy(ITurnToStateChangedListenerProxy turnToStateChangedListenerProxy) {
			proxy.addTurnToStateChangedListener(turnToStateChangedListenerProxy);
		}

		@Override
		protected ITurnToStateChangedListenerProxy createProxy(final ITurnToStateChangedListener turnToStateChangedListener) {
			// The public listener is captured as a final variable, and each wrapper forwards to
			// exactly one listener.
			return new ITurnToStateChangedListenerProxy() {
				@Override
				public void turnToStateChanged(
						TurnToStateChangedEventProxy turnToStateChangedEvent) {

					// A new public event is built for every callback from the state carried by the
					// proxy event.
					TurnToState state = stateMap.getKeyFor(turnToStateChangedEvent.getTurnToState());
					TurnToStateChangedEvent stateEvent = new TurnToStateChangedEvent( state );
					// All wrappers lock the same registry object, so callbacks to different
					// listeners run one at a time rather than overlapping.
					synchronized(stateListeners){
						// A listener that throws is only logged, so the exception never propagates
						// back into the instrument's callback.
						try {
							turnToStateChangedListener.turnToStateChanged(stateEvent);
						} catch (Exception e) {
							// A null message is replaced by an empty string so the log line does
							// not end in the word null.
							Log.e("ITurnToStateChangedListenerProxy", "ITurnToStateChangedListener threw exception:" + (e.getMessage() == null ? "" : e.getMessage()));
						}
					}
				}
			};
		}

		@Override
		protected void detachProxy(
				ITurnToStateChangedListenerProxy turnToStateChangedListenerProxy) {
			// Undoes attachProxy by removing the same wrapper object from the instrument.
			proxy.removeTurnToStateChangedListener(turnToStateChangedListenerProxy);
		}

	};

/**
 * Private helper methods
 */
	private ITurnToParameterProxy toProxyParameter(ITurnToParameter parameter){

		// The parameter is cast to this package's concrete class for its type, so an
		// ITurnToParameter from another class reporting the same type fails with a
		// ClassCastException.
		ITurnToParameterProxy parameterProxy;
		if (TurnToParameterType.HorizontalAngle == parameter.getTurnToParameterType()){
			double horizontalAngle = ((TurnToParameterHorizontalAngle)parameter).getHorizontalAngle();
			// The proxy parameter comes from the instrument, and the horizontal angle set on it is
			// what the later turn call sends.
			parameterProxy = this.proxy.getTurnToParameter(TurnToParameterTypeProxy.TTPT_HorizontalAngle);
			ITurnToParameterProxy.getTurnToParameterHorizontalAngle(parameterProxy).setHorizontalAngle(horizontalAngle);
		}
		else if (TurnToParameterType.VerticalAngle == parameter.getTurnToParameterType()){
			double verticalAngle = ((TurnToParameterVerticalAngle)parameter).getVerticalAngle();
			parameterProxy = this.proxy.getTurnToParameter(TurnToParameterTypeProxy.TTPT_VerticalAngle);
			ITurnToParameterProxy.getTurnToParameterVerticalAngle(parameterProxy).setVerticalAngle(verticalAngle);
		}
		else if (TurnToParameterType.Angle == parameter.getTurnToParameterType()){
			// Both angles are copied out of the caller's SphericalAngles into a new proxy angle
			// pair.
			SphericalAnglesProxy sphericalAngleProxy  = new SphericalAnglesProxy(
					((TurnToParameterAngle) parameter).getAngles().getHorizontalAngle(),
					((TurnToParameterAngle) parameter).getAngles().getVerticalAngle());

			parameterProxy = this.proxy.getTurnToParameter(TurnToParameterTypeProxy.TTPT_Angle);

			ITurnToParameterProxy.getTurnToParameterAngle(parameterProxy).setAngles(sphericalAngleProxy);
		}
		else {
			// Any other type is rejected with error code -1.
			throw new InvalidParameterException("ITurnToParameter not supported", -1);
		}

		return parameterProxy;
	}
	private TurnToSettingsProxy toProxySettings(TurnToSettings settings){
		// The parameter is converted first, so if it throws, no feature proxies are fetched.
		ITurnToParameterProxy parameter = toProxyParameter(settings.getParameter());
		// Features are added in the order the settings return them.
		TurnToFeatureVector featureVector = new TurnToFeatureVector();
		for (ITurnToFeature feature : settings.getFeatures()){
			featureVector.add(toProxyFeature(feature));
		}
		TurnToSettingsProxy settingsProxy = new TurnToSettingsProxy(parameter, featureVector);
		return settingsProxy;
	}
	private static ITurnToParameter toParameter(ITurnToParameterProxy parameterProxy){
		ITurnToParameter parameter;
		// The proxy type is mapped back in each branch, and a type that does not match any of the
		// three falls through to the exception.
		if (TurnToParameterType.HorizontalAngle == parameterTypeMap.getKeyFor(parameterProxy.getTurnToParameterType())){
			double horizontalAngle = ITurnToParameterProxy.getTurnToParameterHorizontalAngle(parameterProxy).getHorizontalAngle();
			parameter = new TurnToParameterHorizontalAngle(horizontalAngle);
		}
		else if (TurnToParameterType.VerticalAngle == parameterTypeMap.getKeyFor(parameterProxy.getTurnToParameterType())){
			double verticalAngle = ITurnToParameterProxy.getTurnToParameterVerticalAngle(parameterProxy).getVerticalAngle();
			parameter = new TurnToParameterVerticalAngle(verticalAngle);
		}
		else if (TurnToParameterType.Angle == parameterTypeMap.getKeyFor(parameterProxy.getTurnToParameterType())){
			// The proxy angle pair is copied into a new public SphericalAngles, so the result
			// keeps no reference to the proxy.
			SphericalAnglesProxy sphericalAnglesProxy = ITurnToParameterProxy.getTurnToParameterAngle(parameterProxy).getAngles();
			SphericalAngles sphericalAngles = new SphericalAngles(sphericalAnglesProxy.getHorizontalAngle(), sphericalAnglesProxy.getVerticalAngle());
			parameter = new TurnToParameterAngle(sphericalAngles);
		}
		else {
			throw new InvalidParameterException("ITurnToParameterProxy not supported for mapping", -1);
		}

		return parameter;
	}
	private static ITurnToFeature toFeature(ITurnToFeatureProxy featureProxy){
		ITurnToFeature feature;
		// Each branch reads every value it needs from the proxy before building the local feature.
		if (TurnToFeatureType.Speed == featureTypeMap.getKeyFor(featureProxy.getType())){
			double maximumSpeed = ITurnToFeatureProxy.getTurnToFeatureSpeed(featureProxy).getMaximumSpeed();
			double speed = ITurnToFeatureProxy.getTurnToFeatureSpeed(featureProxy).getSpeed();

			// The constructor clamps the speed to the maximum, so a maximum of 50 with a reported
			// speed of 60 gives 50.
			feature = new TurnToFeatureSpeed(maximumSpeed, speed);
		}
		else if (TurnToFeatureType.DualSpeed == featureTypeMap.getKeyFor(featureProxy.getType())){
			double maximumSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getMaximumSpeed();
			double horizontalAngleSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getHorizontalAngleSpeed();
			double verticalAngleSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getVerticalAngleSpeed();

			// Both speeds are clamped separately: a maximum of 10 with horizontal 12 and vertical
			// 8 gives 10 and 8.
			feature = new TurnToFeatureDualSpeed(maximumSpeed, horizontalAngleSpeed, verticalAngleSpeed);
		}
		else if (TurnToFeatureType.ServoFocus == featureTypeMap.getKeyFor(featureProxy.getType())){
			double slopeDistance = ITurnToFeatureProxy.getTurnToFeatureServoFocus(featureProxy).getSlopeDistance();
			// Slope distance is copied with no check.
			feature = new TurnToFeatureServoFocus(slopeDistance);
		}
		else {
			throw new InvalidParameterException("ITurnToFeatureProxy not supported for mapping", -1);
		}

		return feature;
	}

	/**
	 * The instrument's own feature proxy is fetched and changed in place, and only the requested
	 * values are written to it.
	 */
	private ITurnToFeatureProxy toProxyFeature(ITurnToFeature feature){
		ITurnToFeatureProxy featureProxy;
		if (TurnToFeatureType.Speed == feature.getType()){
			featureProxy = ITurnToFeatureProxy.getTurnToFeatureSpeed(this.proxy.getTurnToFeature(TurnToFeatureTypeProxy.TTFT_Speed));
			ITurnToFeatureSpeedProxy featureSpeedProxy = (ITurnToFeatureSpeedProxy) featureProxy;
			// Only the speed is copied; the maximum stays whatever the instrument reports.
			featureSpeedProxy.setSpeed(((ITurnToFeatureSpeed)feature).getSpeed());
		}
		else if (TurnToFeatureType.DualSpeed == feature.getType()){
			featureProxy = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(this.proxy.getTurnToFeature(TurnToFeatureTypeProxy.TTFT_DualSpeed));
			ITurnToFeatureDualSpeedProxy dualSpeedProxy = (ITurnToFeatureDualSpeedProxy) featureProxy;
			// Horizontal and vertical speeds are written separately, and the maximum again stays
			// the instrument's own.
			dualSpeedProxy.setHorizontalAngleSpeed(((ITurnToFeatureDualSpeed)feature).getHorizontalAngleSpeed());
			dualSpeedProxy.setVerticalAngleSpeed(((ITurnToFeatureDualSpeed)feature).getVerticalAngleSpeed());
		}
		else if (TurnToFeatureType.ServoFocus == feature.getType()){
			featureProxy = ITurnToFeatureProxy.getTurnToFeatureServoFocus(this.proxy.getTurnToFeature(TurnToFeatureTypeProxy.TTFT_ServoFocus));
			ITurnToFeatureServoFocusProxy servoFocusFeatureProxy = (ITurnToFeatureServoFocusProxy)featureProxy;
			// The slope distance is passed through unchanged.
			servoFocusFeatureProxy.setSlopeDistance(((ITurnToFeatureServoFocus)feature).getSlopeDistance());
		}
		else {
			// Any other feature type is rejected with the same error code as the parameter path.
			throw new InvalidParameterException("ITurnToFeatureProxy not supported for mapping", -1);
		}

		return featureProxy;
	}
}
