/*
 * Base for library-side calibration steps that delegate to a native step proxy. Confirm, cancel,
 * reset and the state and type queries all forward to the proxy, and static two-way maps translate
 * the step type and state enums. Two listener registries turn library state-changed and progress
 * listeners into proxy listeners. These convert each proxy event into a library event and log any
 * exception the listener throws. Every construction issues a reset on the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import android.util.Log;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationProgressProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.interfaces.calibration.CalibrationProgressEvent;
import welvavex.jssi.interfaces.calibration.CalibrationState;
import welvavex.jssi.interfaces.calibration.CalibrationStateChangedEvent;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationProgressListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStateChangedListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

public abstract class CalibrationStepBase implements ICalibrationStep {
    /**
     * Shared with subclasses. Every forwarding call and every listener attach or detach goes
     * through it.
     */
    protected ICalibrationStepProxy stepProxy;
    /**
     * Set by the constructor, but getType reads the type from the proxy instead of from this
     * field.
     */
    CalibrationStepType stepType;

    /**
     * getType uses the reverse lookup getKeyFor to turn the proxy's CST_ value back into the
     * library type.
     */
    private static final TwoWayMapping<CalibrationStepType, CalibrationStepTypeProxy> stepTypeMap = new TwoWayMapping<CalibrationStepType, CalibrationStepTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping( CalibrationStepType.Automatic, CalibrationStepTypeProxy.CST_Automatic );
            addMapping( CalibrationStepType.Manual,    CalibrationStepTypeProxy.CST_Manual    );
            addMapping( CalibrationStepType.Result,    CalibrationStepTypeProxy.CST_Result    );
        }
    };

    /**
     * All six states map one-to-one. Used by getState and by the events built in
     * wrapStateChangedListener.
     */
    private static final TwoWayMapping<CalibrationState, CalibrationStateProxy> stateMap = new TwoWayMapping<CalibrationState, CalibrationStateProxy>() {
        @Override
        public void initMappings() {
            addMapping( CalibrationState.Canceled,       CalibrationStateProxy.CS_Canceled        );
            addMapping( CalibrationState.Complete,       CalibrationStateProxy.CS_Complete        );
            addMapping( CalibrationState.Idle,           CalibrationStateProxy.CS_Idle            );
            addMapping( CalibrationState.Prepare,        CalibrationStateProxy.CS_Prepare         );
            addMapping( CalibrationState.Running,        CalibrationStateProxy.CS_Running         );
            addMapping( CalibrationState.WaitForConfirm, CalibrationStateProxy.CS_WaitForConfirm  );
        }
    };

    /**
     * Hooks for state listeners: proxies come from wrapStateChangedListener and are registered on
     * stepProxy. This registry object is also the lock held while a state listener runs.
     */
    private ListenerRegistry<ICalibrationStateChangedListener, ICalibrationStateChangedListenerProxy> stateChangedListeners =
            new ListenerRegistry<ICalibrationStateChangedListener, ICalibrationStateChangedListenerProxy>() {
                @Override
                protected ICalibrationStateChangedListenerProxy createProxy(final ICalibrationStateChangedListener listener) {
                    return wrapStateChangedListener(listener);
                }

                @Override
                protected void attachProxy(ICalibrationStateChangedListenerProxy proxy) {
                    stepProxy.addCalibrationStateChangedListener(proxy);
                }

                @Override
                protected void detachProxy(ICalibrationStateChangedListenerProxy proxy) {
                    stepProxy.removeCalibrationStateChangedListener(proxy);
                }
            };

    /**
     * Hooks for progress listeners: proxies come from wrapProgressListener and are registered on
     * stepProxy. This registry object is the lock held during progress delivery.
     */
    private ListenerRegistry<ICalibrationProgressListener, ICalibrationProgressListenerProxy> progressListeners =
            new ListenerRegistry<ICalibrationProgressListener, ICalibrationProgressListenerProxy>() {
                @Override
                protected ICalibrationProgressListenerProxy createProxy(final ICalibrationProgressListener listener) {
                    return wrapProgressListener(listener);
                }

                @Override
                protected void attachProxy(ICalibrationProgressListenerProxy proxy) {
                    stepProxy.addCalibrationProgressListener(proxy);
                }

                @Override
                protected void detachProxy(ICalibrationProgressListenerProxy proxy) {
                    stepProxy.removeCalibrationProgressListener(proxy);
                }
            };

    protected CalibrationStepBase(CalibrationStepType stepType, ICalibrationStepProxy stepProxy) {
        // Must be assigned before the reset call below, which goes through the proxy.
        this.stepProxy = stepProxy;
        this.stepType  = stepType;
        // Calls an overridable method before subclass fields are assigned, so an override of reset
        // that read them would see null. Wrappers built per event in CalibrationContainerBase also
        // reset their proxy here.
        this.reset();
    }

    @Override
    public void reset() {
        stepProxy.reset();
    }

    @Override
    public void confirm() {
        stepProxy.confirm();
    }

    @Override
    public void cancel() {
        stepProxy.cancel();
    }

    @Override
    public boolean isConfirmed() {
        return stepProxy.isConfirmed();
    }

    @Override
    public boolean isCanceled() {
        return stepProxy.isCanceled();
    }

    @Override
    public CalibrationState getState() {
        // Maps the proxy state through stateMap, so for example CS_WaitForConfirm comes back as
        // CalibrationState.WaitForConfirm.
        return stateMap.getKeyFor( stepProxy.getState() );
    }

    @Override
    public CalibrationStepType getType() {
        // Reads the proxy's current type rather than the stepType field.
        return stepTypeMap.getKeyFor(stepProxy.getType());
    }

    @Override
    public void addCalibrationStateChangedListener(ICalibrationStateChangedListener listener) {
        stateChangedListeners.addListener(listener);
    }

    @Override
    public void removeCalibrationProgressListener(ICalibrationProgressListener listener) {
        progressListeners.removeListener(listener);
    }

    @Override
    public void addCalibrationProgressListener        (ICalibrationProgressListener        listener) {
        progressListeners.addListener(listener);
    }

    @Override
    public void removeCalibrationStateChangedListener (ICalibrationStateChangedListener    listener) {
        stateChangedListeners.removeListener(listener);
    }

    @Override
    public boolean isProgressUpdateSupported() {
        return stepProxy.isProgressUpdateSupported();
    }

    /**
     * Protected and overridable. createProxy in stateChangedListeners calls it once for each
     * listener that is added.
     */
    protected ICalibrationStateChangedListenerProxy wrapStateChangedListener(final ICalibrationStateChangedListener listener) {
        return new ICalibrationStateChangedListenerProxy() {

            @Override
            public void calibrationStateChanged(CalibrationStateChangedEventProxy stateChanged) {
                CalibrationState state = stateMap.getKeyFor(stateChanged.getState());
                CalibrationStateChangedEvent stateChangedEvent = new CalibrationStateChangedEvent(state);
                // All state listeners of this step share this lock, so their deliveries are
                // serialized.
                synchronized (stateChangedListeners) {
                    try {
                        listener.calibrationStateChanged(stateChangedEvent);
                    } catch (Exception e) {
                        // Exceptions are logged and dropped so the proxy never sees them. A null
                        // message is logged as an empty string.
                        Log.e("ICalibrationStateChangedListenerProxy", "ICalibrationStateChangedListener threw exception:" + (e.getMessage()  == null ? "" : e.getMessage()) );
                    }
                }
            }
        };
    }

    protected ICalibrationProgressListenerProxy    wrapProgressListener(final ICalibrationProgressListener listener) {
        return new ICalibrationProgressListenerProxy() {

            @Override
            public void onCalibrationProgressUpdate(CalibrationProgressProxy calibrationProgress) {
                // The event source is this proxy listener, not the step. The progress value is
                // passed on exactly as the proxy reports it.
                CalibrationProgressEvent progressEvent = new CalibrationProgressEvent(this, calibrationProgress.getProgress());
                // Progress deliveries share one lock per step, separate from the lock used for
                // state listeners.
                synchronized (progressListeners) {
                    try {
                        listener.onProgress(progressEvent);
                    } catch (Exception e) {
                        Log.e("ICalibrationProgressListenerProxy", "ICalibrationProgressListener threw exception:" + (e.getMessage()  == null ? "" : e.getMessage()) );
                    }
                }
            }
        };
    }

}
