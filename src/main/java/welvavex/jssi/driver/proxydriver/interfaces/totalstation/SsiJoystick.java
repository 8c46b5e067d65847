/*
 * Adapts a total station's joystick proxy to the public ISsiJoystick interface by translating
 * enums and turn objects in both directions. Three static two-way maps convert turn types,
 * direction presets and turning states. toTurn builds public turn objects from proxy turns, and
 * toProxy writes a public turn's speeds into a proxy turn obtained from the device. Start and stop
 * calls go straight to the proxy, while the begin variants run them through an AsyncTask that
 * reports to a callback. Turning-state listeners pass through a ListenerRegistry, whose
 * createProxy wraps each listener and whose add and remove hooks register the wrapper with the
 * device proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.DirectionPresetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnPresetDirectionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnVariableDirectionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiJoystickProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurningStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.JoystickTurnTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.JoystickTurnTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurningStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurningStateProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.joystick.JoystickTurnPresetDirection;
import welvavex.jssi.drivercommon.interfaces.totalstation.joystick.JoystickTurnVariableDirection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.joystick.DirectionPreset;
import welvavex.jssi.interfaces.totalstation.joystick.IJoystickTurn;
import welvavex.jssi.interfaces.totalstation.joystick.ISsiJoystick;
import welvavex.jssi.interfaces.totalstation.joystick.ITurningStateChangedListener;
import welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnType;
import welvavex.jssi.interfaces.totalstation.joystick.TurningState;
import welvavex.jssi.interfaces.totalstation.joystick.TurningStateChangedEvent;

public class SsiJoystick extends SsiInterfaceBase<ISsiJoystickProxy> implements ISsiJoystick 
{
	/**
	 * getValueFor maps a public turn type to its proxy constant, and getKeyFor maps a proxy
	 * constant back; the other two maps are used the same way.
	 */
	private static final TwoWayMapping<JoystickTurnType, JoystickTurnTypeProxy> turnTypeMap = new TwoWayMapping<JoystickTurnType, JoystickTurnTypeProxy>()
	{
		@Override
		public void initMappings() {
			addMapping(JoystickTurnType.PresetDirection, JoystickTurnTypeProxy.JTT_PresetDirection);
			addMapping(JoystickTurnType.VariableDirection, JoystickTurnTypeProxy.JTT_VariableDirection);
		}
	};

	private static final TwoWayMapping<DirectionPreset, DirectionPresetProxy> directionPresetMap = new TwoWayMapping<DirectionPreset, DirectionPresetProxy>()
	{
		@Override
		public void initMappings() {
			addMapping(DirectionPreset.Down, DirectionPresetProxy.DP_Down);
			addMapping(DirectionPreset.DownLeft, DirectionPresetProxy.DP_DownLeft);
			addMapping(DirectionPreset.DownRight, DirectionPresetProxy.DP_DownRight);
			addMapping(DirectionPreset.Left, DirectionPresetProxy.DP_Left);
			addMapping(DirectionPreset.Right, DirectionPresetProxy.DP_Right);
			addMapping(DirectionPreset.Up, DirectionPresetProxy.DP_Up);
			addMapping(DirectionPreset.UpLeft, DirectionPresetProxy.DP_UpLeft);
			addMapping(DirectionPreset.UpRight, DirectionPresetProxy.DP_UpRight);
		}
	};

	private static final TwoWayMapping<TurningState, TurningStateProxy> turningStateMap = new TwoWayMapping<TurningState, TurningStateProxy>()
	{
		@Override
		public void initMappings() {
			addMapping(TurningState.NotTurning, TurningStateProxy.TS_NotTurning);
			addMapping(TurningState.Starting, TurningStateProxy.TS_Starting);
			addMapping(TurningState.Stopping, TurningStateProxy.TS_Stopping);
			addMapping(TurningState.Turning, TurningStateProxy.TS_Turning);
		}
	};

	@Override
	public void addTurningStateChangedListener(ITurningStateChangedListener listener) 
	{
		// Add and remove lock the same registry object, so concurrent registrations cannot
		// interleave inside it.
		synchronized (turningStateListeners)
		{
			turningStateListeners.addListener(listener);
		}		
	}

	@Override
	public void removeTurningStateChangedListener(ITurningStateChangedListener listener) 
	{
		synchronized (turningStateListeners)
		{
			turningStateListeners.removeListener(listener);
		}		
	}

	@Override
	public TurningState getTurningState() {
		// Reads the state live from the device on every call and maps it back, so nothing is
		// cached here.
		return turningStateMap.getKeyFor(proxy.getTurningState());
	}

	@Override
	public boolean isTurnTypeSupported(JoystickTurnType joystickTurnType) {
		return proxy.isTurnTypeSupported(turnTypeMap.getValueFor(joystickTurnType));
	}

	@Override
	public Collection<JoystickTurnType> listSupportedTurnTypes() {
		ArrayList<JoystickTurnType> list = new ArrayList<JoystickTurnType>();
		// The vector is read by index through size and get. Device order is kept, and an empty
		// vector gives an empty list.
		JoystickTurnTypeVector proxyList = proxy.listSupportedTurnTypes();
		for (int i = 0; i < proxyList.size(); i++)
		{
			list.add(turnTypeMap.getKeyFor(proxyList.get(i)));
		}

		return list;
	}

	@Override
	public IJoystickTurn getTurn(JoystickTurnType joystickTurnType) {
		JoystickTurnTypeProxy turnTypeProxy = turnTypeMap.getValueFor(joystickTurnType);
		// Returns a new public object built from the device's turn for this type. Editing it has
		// no effect on the device until it is passed to startJoystick.
		return toTurn(proxy.getTurn(turnTypeProxy));
	}

	@Override
	public void startJoystick(IJoystickTurn turn) {
		// The conversion fetches a fresh proxy turn from the device and overwrites its speed
		// fields before the start command is sent.
		IJoystickTurnProxy turnProxy = toProxy(turn);
		proxy.startJoystick(turnProxy);		
	}

	@Override
	public void beginStartJoystick(IJoystickTurn turn,AsyncCallback<Void> callback) {
		// The turn is handed to AsyncTask as its parameter; start() leads to doWork, which runs
		// the synchronous startJoystick and yields null for the Void callback.
		new AsyncTask<IJoystickTurn, Void>(callback, turn) {
			protected Void startJoystickTask(IJoystickTurn param) {
				startJoystick(param);
				return null;
			};
			@Override
			public Void doWork(IJoystickTurn param) {
				return startJoystickTask(param);
			}
		}.start();		
	}

	@Override
	public void stopJoystick() {
		proxy.stopJoystick();
	}

	@Override
	public void beginStopJoystick(AsyncCallback<Void> callback) {
		// No input is needed to stop, so the task parameter is null and doWork ignores it.
		new AsyncTask<Void, Void>(callback, null) {
			protected Void stopJoystickTask(Void param) {
				stopJoystick();
				return null;
			};
			@Override
			public Void doWork(Void param) {
				return stopJoystickTask(param);
			}
		}.start();		
	}

	/**
	 * The proxy field used by every method is inherited from SsiInterfaceBase, which receives the
	 * driver here.
	 */
	public SsiJoystick(ProxyDriver driver) {
		super(driver);
	}
	
	private static IJoystickTurn toTurn(IJoystickTurnProxy iJoystickTurnProxy) 
	{
		IJoystickTurn joystickTurn;
		// The proxy's turn type picks the branch. A preset turn copies maximum speed, direction
		// preset and speed; a variable turn copies maximum speed plus horizontal and vertical
		// speeds. Any other type throws InvalidParameterException with code -1.
		if (JoystickTurnTypeProxy.JTT_PresetDirection == iJoystickTurnProxy.getJoystickTurnType()
				)
		{			
			IJoystickTurnPresetDirectionProxy joystickTurnProxy = IJoystickTurnProxy.getJoystickTurnPresetDirection(iJoystickTurnProxy);
			// The maximum speed can only be given through the constructor, so it is set before the
			// speed.
			JoystickTurnPresetDirection joystickTurnPresetDir = new JoystickTurnPresetDirection(joystickTurnProxy.getMaximumSpeed());
			joystickTurnPresetDir.setDirectionPreset(directionPresetMap.getKeyFor(joystickTurnProxy.getDirectionPreset()));
			joystickTurnPresetDir.setSpeed(joystickTurnProxy.getSpeed());
			joystickTurn = joystickTurnPresetDir;
		} 
		else if (JoystickTurnTypeProxy.JTT_VariableDirection == iJoystickTurnProxy.getJoystickTurnType()
				) 
		{
			IJoystickTurnVariableDirectionProxy turnProxy = IJoystickTurnProxy.getJoystickTurnVariableDirection(iJoystickTurnProxy);
			JoystickTurnVariableDirection joystickTurnVarDir = new JoystickTurnVariableDirection(turnProxy.getMaximumSpeed());
			joystickTurn = joystickTurnVarDir;
			joystickTurnVarDir.setHorizontalSpeed(turnProxy.getHorizontalSpeed());
			joystickTurnVarDir.setVerticalSpeed(turnProxy.getVerticalSpeed());
		}
		else
		{
			throw new InvalidParameterException("JoystickTurnProxy is not supported for mapping", -1);
		}

		return joystickTurn;
	}

	private IJoystickTurnProxy toProxy(IJoystickTurn iJoystickTurn) 
	{
		// The proxy turn comes from the device for the public turn's type, so its maximum speed is
		// the device's, not the one held by the public object; only speeds and direction are
		// written into it.
		IJoystickTurnProxy proxy = this.proxy.getTurn(turnTypeMap.getValueFor(iJoystickTurn.getJoystickTurnType()));
		if (JoystickTurnType.PresetDirection == iJoystickTurn.getJoystickTurnType()
				)
		{			
			// The casts require that a PresetDirection turn is a JoystickTurnPresetDirection
			// instance; any other implementation reporting that type fails with
			// ClassCastException.
			IJoystickTurnProxy.getJoystickTurnPresetDirection(proxy).setSpeed(((JoystickTurnPresetDirection)iJoystickTurn).getSpeed());
			IJoystickTurnProxy.getJoystickTurnPresetDirection(proxy).setDirectionPreset(directionPresetMap.getValueFor(((JoystickTurnPresetDirection)iJoystickTurn).getDirectionPreset()));
		} 
		else if (JoystickTurnType.VariableDirection == iJoystickTurn.getJoystickTurnType()
				) 
		{
			// Likewise a VariableDirection turn must be a JoystickTurnVariableDirection. Vertical
			// and horizontal speeds are copied separately onto the same proxy turn.
			IJoystickTurnProxy.getJoystickTurnVariableDirection(proxy).setVerticalSpeed(((JoystickTurnVariableDirection)iJoystickTurn).getVerticalSpeed());
			IJoystickTurnProxy.getJoystickTurnVariableDirection(proxy).setHorizontalSpeed(((JoystickTurnVariableDirection)iJoystickTurn).getHorizontalSpeed());
		}
		else
		{
			throw new InvalidParameterException("JoystickTurn is not supported for mapping", -1);
		}

		return proxy;
	}

	/**
	 * Declared after the methods that lock on it, but as an instance field it is set up when the
	 * object is constructed, before any of those methods can run.
	 */
	private ListenerRegistry<ITurningStateChangedListener, ITurningStateChangedListenerProxy> turningStateListeners =
			new ListenerRegistry<ITurningStateChangedListener, ITurningStateChangedListenerProxy>()
	{
		protected ITurningStateChangedListenerProxy createProxy(final ITurningStateChangedListener listener) 
		{
			return new ITurningStateChangedListenerProxy()
			{
				@Override
				public void onTurningStateChanged(TurningStateChangedEventProxy proxy) {
					TurningStateProxy turningState = proxy.getTurningState();
					// Here "this" is the anonymous proxy listener, so events carry the wrapper as
					// their source, not the SsiJoystick instance.
					TurningStateChangedEvent event = new TurningStateChangedEvent(this, turningStateMap.getKeyFor(turningState));
					// Exceptions from the public listener are caught and logged, so they never
					// reach the device proxy's notification path; a null message is logged as an
					// empty string.
					try
					{
						listener.onTurningStateChanged(event);
					}
					catch (Exception e)
					{
						Log.e("ITurningStateChangedListenerProxy", "ITurningStateChangedListener threw exception:" + (e.getMessage() == null ? "" : e.getMessage()));
					}
				}
			};
		}

		protected void addProxy(ITurningStateChangedListenerProxy proxy) {
			// The qualified SsiJoystick.this.proxy is needed because the parameter named proxy
			// shadows the inherited field.
			SsiJoystick.this.proxy.addTurningStateChangedListener(proxy);
		}

		protected void removeProxy(ITurningStateChangedListenerProxy proxy) {
			SsiJoystick.this.proxy.removeTurningStateChangedListener(proxy);
		}

		// Detach and attach reuse the remove and add hooks, so every registry path ends at the
		// device proxy's listener methods.
		@Override
		protected void detachProxy(ITurningStateChangedListenerProxy proxy) {
			removeProxy(proxy);
		}

		@Override
		protected void attachProxy(ITurningStateChangedListenerProxy proxy) {
			addProxy(proxy);			
		}
	};
}
