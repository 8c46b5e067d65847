/*
 * Adapts the electronic bubble interface onto the wrapped proxy held in the inherited proxy field.
 * Synchronous getters and setters forward to the proxy and convert its results: the state enum
 * goes through a mapping table, the tilt X/Y pair becomes TiltValues, and the calibration
 * timestamp becomes a Date. Two listener registries wrap each client listener in a proxy listener
 * that translates every proxy event before passing it on. Each beginXxx method runs its
 * synchronous counterpart on an AsyncTask, so the conversion logic lives in one place.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble;

import android.util.Log;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ElectronicBubbleStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ElectronicBubbleStateUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IElectronicBubbleStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiElectronicBubbleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITiltValuesListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltValuesUpdateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.electronicbubble.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.electronicbubble.ElectronicBubbleState;
import welvavex.jssi.interfaces.gnss.electronicbubble.ElectronicBubbleStateUpdateEvent;
import welvavex.jssi.interfaces.gnss.electronicbubble.IElectronicBubbleStateListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;

/**
 * This implementation of ISsiElectronicBubble converts the interface calls into the corresponding
 * calls on the underlying ISsiElectronicBubbleProxy, and converts the return values into the
 * corresponding values in the welvavex.jssi.interfaces.gnss package.
 * 
 * <h3>Usage Notes</h3>
 * The <b>beginXxx</b> methods run the corresponding call asynchronously and report the result to the callback.
 */
public class SsiElectronicBubble extends SsiInterfaceBase<ISsiElectronicBubbleProxy> implements ISsiElectronicBubble {

	/**
	 * Construct using a driver object.
	 * @param driver the driver that the communication subsystem is based on.
	 */
	public SsiElectronicBubble(ProxyDriver driver) {
		super(driver);
	}
	/**
	 * The mapping from welvavex.jssi.interfaces.gnss.electronicbubble.ElectronicBubbleState to
	 * ElectronicBubbleStateProxy.
	 */
	static final MappingTable<ElectronicBubbleState, ElectronicBubbleStateProxy> stateMapping;
	
	static {
		// Built once in the static initialiser and shared by all instances; it pairs each
		// interface state with its proxy counterpart so that mapValueToKey can turn a proxy state
		// back into an interface state, both in getElectronicBubbleState and in state events.
		stateMapping = new MappingTable<ElectronicBubbleState, ElectronicBubbleStateProxy>() {
			@Override
			public void fill(){
				// Three pairs are registered; a proxy state outside these three has no key to map
				// to, and what mapValueToKey does then is decided by MappingTable.
				add(ElectronicBubbleState.CalibrationExpired,ElectronicBubbleStateProxy.EBS_CalibrationExpired);
				add(ElectronicBubbleState.NeedsCalibration,ElectronicBubbleStateProxy.EBS_NeedsCalibration);
				add(ElectronicBubbleState.Ok,ElectronicBubbleStateProxy.EBS_Ok);
			}
		};
	}
    /**
     * A ListenerRegistry that bridges
     * IElectronicBubbleStateListener/IElectronicBubbleStateListenerProxy.
     */
    private ListenerRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy>
    		stateListenerBridge = new ListenerRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy>() {
    	// Counterpart of attachProxy below: removes a wrapper from the proxy's listener list.
    	@Override
    	protected void detachProxy(IElectronicBubbleStateListenerProxy proxyCore) {
    		proxy.removeElectronicBubbleStateListener(proxyCore);
    	}

		@Override
		protected IElectronicBubbleStateListenerProxy createProxy(
				final IElectronicBubbleStateListener core) {
			// Each client listener gets its own wrapper, which captures core; the events it builds
			// name this wrapper, not SsiElectronicBubble, as their source.
			return new IElectronicBubbleStateListenerProxy(){
				@Override
				public void onElectronicBubbleStateUpdate(
						ElectronicBubbleStateUpdateProxy e) {
					try{
						// Converts the proxy state through the shared table; a failure here, or an
						// exception thrown by the client listener itself, falls to the catch
						// below.
						ElectronicBubbleState state = stateMapping.mapValueToKey(
								e.getElectronicBubbleState());
						core.onElectronicBubbleStateUpdate(
								new ElectronicBubbleStateUpdateEvent(this, state));						
					}catch(Exception ex){
						// On failure the same listener receives an event carrying an SsiException
						// with code -1 and the original cause instead of a state, so a listener
						// whose own first call threw is called a second time with this error
						// event.
						try{
							core.onElectronicBubbleStateUpdate(
									new ElectronicBubbleStateUpdateEvent(this, new SsiException("Electronic Bubble State",
										 -1, ex)));							
						}catch(Exception ex2){
							// A second failure is only logged, so exceptions from the listener do
							// not propagate back into the proxy's event dispatch.
							Log.e("IElectronicBubbleStateListenerProxy", "IElectronicBubbleStateListener threw exception:" +
								(ex2.getMessage() == null ? "" : ex2.getMessage()));
						}
					}
				}
			};
		}

		// Registers a wrapper with the proxy so that proxy state events reach
		// onElectronicBubbleStateUpdate above.
		@Override
		protected void attachProxy(IElectronicBubbleStateListenerProxy proxyCore) {
			proxy.addElectronicBubbleStateListener(proxyCore);
		}
    };
    
    /**
     * A ListenerRegistry that bridges
     * ITiltValuesListener/ITiltValuesListenerProxy.
     */
    private ListenerRegistry<ITiltValuesListener, ITiltValuesListenerProxy>
    			tiltListenerBridge = new ListenerRegistry<ITiltValuesListener, ITiltValuesListenerProxy>() {
    	// Same registry pattern as for bubble state, but without the error-event fallback: a
    	// failing tilt listener is only logged.
    	@Override
    	protected void detachProxy(ITiltValuesListenerProxy proxyCore) {
    		proxy.removeTiltValuesListener(proxyCore);
    	}

		@Override
		protected ITiltValuesListenerProxy createProxy(
				final ITiltValuesListener core) {
			return new ITiltValuesListenerProxy(){
				@Override
				public void onTiltValuesUpdate(TiltValuesUpdateProxy e) {
					// The X and Y values are read before the try, so an exception while reading
					// them is not caught here and propagates to whoever dispatched the proxy
					// event; only exceptions from the client listener are logged.
					TiltValues values = new TiltValues(e.getTiltValues().getX(), e.getTiltValues().getY());
					try{
						core.onTiltValuesUpdate(
								new TiltValuesUpdateEvent(this, values));						
					}catch(Exception ex){
						Log.e("ITiltValuesListenerProxy", "ITiltValuesListener threw exception:" +
								(ex.getMessage() == null ? "" : ex.getMessage()));
					}
				}
			};
		}

		@Override
		protected void attachProxy(ITiltValuesListenerProxy proxyCore) {
			proxy.addTiltValuesListener(proxyCore);
		}
    };


	/**
	 * Listener management is delegated to the registry, which works through the createProxy,
	 * attachProxy and detachProxy hooks overridden above.
	 */
	@Override
	public void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
		stateListenerBridge.addListener(listener);
	}

	@Override
	public void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
		stateListenerBridge.removeListener(listener);
	}

	@Override
	public void addTiltValuesListener(ITiltValuesListener listener) {
		tiltListenerBridge.addListener(listener);
	}

	@Override
	public void removeTiltValuesListener(ITiltValuesListener listener) {
		tiltListenerBridge.removeListener(listener);
	}

	@Override
	public void beginGetTiltValues(AsyncCallback<TiltValues> callback) {
		 // doWork receives the constructor's second argument, null here, so the Void cast only
		 // types it; the result of getTiltValues is the value reported to the callback.
		 new AsyncTask(callback, null) {
	        public TiltValues getTiltValuesWork(Void rdo) {
	            return getTiltValues();
	        }

	        public Object doWork(Object obj) {
	            return getTiltValuesWork((Void) obj);
	        }
	    }.start();
	}

	@Override
	public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
		 // Same pattern with no result: the work method returns null so the Void callback gets a
		 // completion without a value.
		 new AsyncTask(callback, null) {
		        public Void startStreaming(Void rdo) {
		            startStreamingTiltValues();
		            return null;
		        }

		        public Object doWork(Object obj) {
		        	return startStreaming((Void) obj);
		        }
		    }.start();
	}

	@Override
	public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
		 new AsyncTask(callback, null) {
		        public Void stopStreaming(Void rdo) {
		        	stopStreamingTiltValues();
		            return null;
		        }

		        public Object doWork(Object obj) {
		            return stopStreaming((Void) obj);
		        }
		    }.start();
	}

	@Override
	public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback) {
		 new AsyncTask(callback, null) {
		        public CalibrationAgeInformation getCalibrationAgeInformationWork(Void rdo) {
		            return getCalibrationAgeInformation();
		        }

		        public Object doWork(Object obj) {
		            return getCalibrationAgeInformationWork((Void) obj);
		        }
		    }.start();
	}

	@Override
	public void beginSetCalibrationAgeLimit(int daysLeft, AsyncCallback<Void> callback) {
		 // daysLeft is boxed into an Integer to travel as the task's data object and is unboxed
		 // again before the synchronous call.
		 new AsyncTask(callback, daysLeft) {
		        public Void setCalibrationAgeLimitWork(Integer daysLeft) {
		        	setCalibrationAgeLimit(daysLeft.intValue());
		            return null;
		        }

		        public Object doWork(Object obj) {
		            return setCalibrationAgeLimitWork((Integer) obj);
		        }
		    }.start();
	}

	@Override
	public ElectronicBubbleState getElectronicBubbleState() {
		// Unlike the listener path, no exception is caught here, so a failed proxy call or mapping
		// reaches the caller directly.
		return stateMapping.mapValueToKey(proxy.getElectronicBubbleState());
	}

	@Override
	public TiltValues getTiltValues() {
		TiltValuesProxy t = proxy.getTiltValues();
		return new TiltValues(t.getX(), t.getY());
	}

	@Override
	public void startStreamingTiltValues() {
		proxy.startStreamingTiltValues();		
	}

	@Override
	public void stopStreamingTiltValues() {
		proxy.stopStreamingTiltValues();
	}

	@Override
	public CalibrationAgeInformation getCalibrationAgeInformation() {
		CalibrationAgeInformationProxy c = proxy.getCalibrationAgeInformation();
		// The proxy timestamp is treated as seconds since the epoch and scaled to the milliseconds
		// Date expects, e.g. 1,600,000,000 becomes 1,600,000,000,000; the long literal keeps the
		// product out of int arithmetic. The age limit is passed through unchanged.
		return new CalibrationAgeInformation(new Date(c.getLastCalibration() * 1000L), c.getCalibrationAgeLimit());
	}

	@Override
	public void setCalibrationAgeLimit(int daysLeft) {
		// The value is forwarded without a range check, so zero or negative limits are left to the
		// proxy to accept or reject.
		proxy.setCalibrationAgeLimit(daysLeft);
	}   
}
