/*
 * Adapts a native calibration container proxy to the library's ICalibrationContainer interface,
 * and leaves the actual blocking run to subclasses. beginCalibration wraps runCalibrationBlocking
 * in an AsyncTask tied to the caller's callback. toCalibrationStep turns step-changed events from
 * the proxy back into library step objects. It picks the automatic, manual or result wrapper from
 * the proxy step type and converts any collimation-error results along the way. Static two-way
 * maps translate the action enums between the library side and the proxy side.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.AutomaticActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultVector;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ManualActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.calibration.CollimationErrorCalibrationResult;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationStepChangedEvent;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ICalibrationStepChangedListener;
import welvavex.jssi.interfaces.calibration.ManualAction;

public abstract class CalibrationContainerBase implements ICalibrationContainer {
    /**
     * Stored as passed in, and getSteps returns this same list reference, so changes made through
     * either side are visible to both.
     */
    private List<ICalibrationStep> steps;
    private CalibrationType type;
    /**
     * Step-changed listener proxies are attached to and detached from this object. Subclasses pass
     * their own specific proxy here.
     */
    private ICalibrationContainerProxy containerProxy;

    /**
     * Registry hooks for step-changed listeners: createProxy builds the proxy-side listener, and
     * attachProxy and detachProxy register it on containerProxy.
     */
    private ListenerRegistry<ICalibrationStepChangedListener, ICalibrationStepChangedListenerProxy> stepChangedListeners =
            new ListenerRegistry<ICalibrationStepChangedListener, ICalibrationStepChangedListenerProxy>() {
                @Override
                protected ICalibrationStepChangedListenerProxy createProxy(final ICalibrationStepChangedListener listener) {
                    return new ICalibrationStepChangedListenerProxy() {

                        @Override
                        public void calibrationStepChanged(CalibrationStepChangedEventProxy stepChanged) {
                            // A fresh wrapper is built for each event, so the step handed to the
                            // listener is a new object rather than an entry of getSteps. An
                            // unsupported step type throws here, before the listener runs.
                            ICalibrationStep step = toCalibrationStep(stepChanged.getStep());
                            CalibrationStepChangedEvent stepChangedEvent = new CalibrationStepChangedEvent(step);
                            // Listener exceptions are logged and swallowed so they do not
                            // propagate back into the proxy's callback. A null message is logged
                            // as an empty string.
                            try {
                                listener.calibrationStepChanged(stepChangedEvent);
                            } catch (Exception e) {
                                Log.e("ICalibrationStepChangedListenerProxy", "ICalibrationStepChangedListener threw exception:" + (e.getMessage()  == null ? "" : e.getMessage()) );
                            }
                        }
                    };
                }

                @Override
                protected void attachProxy(ICalibrationStepChangedListenerProxy proxy) {
                    containerProxy.addCalibrationStepChangedListener(proxy);
                }

                @Override
                protected void detachProxy(ICalibrationStepChangedListenerProxy proxy) {
                    containerProxy.removeCalibrationStepChangedListener(proxy);
                }
            };

    /**
     * None of the three references is copied or null-checked; each is stored as given.
     */
    public CalibrationContainerBase(List<ICalibrationStep> steps, CalibrationType type, ICalibrationContainerProxy containerProxy) {
        this.steps            = steps;
        this.type             = type;
        this.containerProxy   = containerProxy;
    }

    @Override
    public List<ICalibrationStep> getSteps() {
        return this.steps;
    }

    @Override
    public CalibrationType getType() {
        return this.type;
    }

    @Override
    public void beginCalibration(AsyncCallback<Void> callback) {
        // Local task class: doWork casts its parameters to Void, runs this container's
        // runCalibrationBlocking and returns null as the result.
        class CalibrationCallerAsyncTask extends AsyncTask {
            CalibrationCallerAsyncTask(AsyncCallback<Void> callback) {
                // Passes the caller's callback and null to AsyncTask.
                super(callback, null);
            }

            @Override
            public Object doWork(Object parameters) {
                return calibrate((Void) parameters);
            }

            public Void calibrate(Void parameters) {
                CalibrationContainerBase.this.runCalibrationBlocking();
                return null;
            }
        }

        CalibrationCallerAsyncTask asyncTask = new CalibrationCallerAsyncTask(callback);
        // Starting the task is the only work done here. When runCalibrationBlocking actually
        // executes depends on AsyncTask.
        asyncTask.start();
    }

    /**
     * Shared by all containers. Each of the five automatic actions maps one-to-one to its AA_
     * proxy constant, and toCalibrationStep uses the reverse lookup getKeyFor.
     */
    private static final TwoWayMapping<AutomaticAction, AutomaticActionProxy> automaticActionMap = new TwoWayMapping<AutomaticAction, AutomaticActionProxy>() {
        @Override
        public void initMappings() {
            addMapping( AutomaticAction.AimToTarget,  AutomaticActionProxy.AA_AimToTarget  );
            addMapping( AutomaticAction.CalibrateTilt, AutomaticActionProxy.AA_CalibrateTilt );
            addMapping( AutomaticAction.ChangeFace,   AutomaticActionProxy.AA_ChangeFace   );
            addMapping( AutomaticAction.Initiate,     AutomaticActionProxy.AA_Initiate     );
            addMapping( AutomaticAction.Measure,      AutomaticActionProxy.AA_Measure      );
        }
    };

    /**
     * Only AimToTarget has a manual mapping, so any other manual proxy action reaches getKeyFor
     * without an entry.
     */
    private static final TwoWayMapping<ManualAction, ManualActionProxy> manualActionMap = new TwoWayMapping<ManualAction, ManualActionProxy>() {
        @Override
        public void initMappings() {
            addMapping( ManualAction.AimToTarget, ManualActionProxy.MA_AimToTarget);
        }
    };


    /**
     * Dispatches on the proxy's step type. Each branch narrows the proxy through a static accessor
     * on ICalibrationStepProxy before reading its action or its results.
     */
    private static ICalibrationStep toCalibrationStep(ICalibrationStepProxy calibrationStepProxy) {
        ICalibrationStep result = null;

        CalibrationStepTypeProxy stepType = calibrationStepProxy.getType();

        // Example: a CST_Automatic step whose action is AA_Measure becomes an
        // AutomaticCalibrationStep holding AutomaticAction.Measure.
        if(CalibrationStepTypeProxy.CST_Automatic == stepType) {
            AutomaticActionProxy action = ICalibrationStepProxy.getCalibrationStepAutomatic(calibrationStepProxy).getAutomaticAction();
            result = new AutomaticCalibrationStep(automaticActionMap.getKeyFor(action), calibrationStepProxy);
        } else if(CalibrationStepTypeProxy.CST_Manual == stepType) {
            ManualActionProxy action = ICalibrationStepProxy.getCalibrationStepManual(calibrationStepProxy).getManualAction();
            result = new ManualCalibrationStep(manualActionMap.getKeyFor(action), calibrationStepProxy);
        } else if(CalibrationStepTypeProxy.CST_Result == stepType) {
            List<ICalibrationResult> calibrationResults = new ArrayList<ICalibrationResult>();
            ICalibrationStepResultProxy resultProxy = ICalibrationStepProxy.getCalibrationStepResult(calibrationStepProxy);
            ICalibrationResultVector calibrationResultVector = resultProxy.getCalibrationResults();
            // Example: a vector of size 2 gives i = 0 and 1, so the list receives two converted
            // results in vector order. An empty vector gives an empty list.
            for(int i=0 ; i < calibrationResultVector.size(); i++) {
                ICalibrationResultProxy valI = calibrationResultVector.get(i);
                ICalibrationResult calibrationResult = toCalibrationResult(valI);
                calibrationResults.add(calibrationResult);
            }
            result = new ResultCalibrationStep(calibrationResults, calibrationStepProxy);
        } else {
            // Any other step type, including a null one, ends in InvalidParameterException with
            // code -1.
            throw new InvalidParameterException("calibrationStepProxy is not supported", -1);
        }
        return result;
    }

    /**
     * Only collimation-error results convert. The horizontal and vertical angles are read from the
     * proxy's collimation error into a library CollimationErrorCalibrationResult.
     */
    private static ICalibrationResult toCalibrationResult(ICalibrationResultProxy calibrationResultProxy) {
        ICalibrationResult result = null;

        CalibrationResultTypeProxy calibrationResultType = calibrationResultProxy.getCalibrationResultType();
        if(CalibrationResultTypeProxy.CRT_CollimationError == calibrationResultType) {
            ICalibrationResultCollimationErrorProxy collimationErrorCalibrationResultProxy = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(calibrationResultProxy);
            ICollimationErrorProxy collimationErrorProxy = collimationErrorCalibrationResultProxy.getCollimationError();
            result = new CollimationErrorCalibrationResult(collimationErrorProxy.getHorizontalAngle(),collimationErrorProxy.getVerticalAngle());
        } else {
            // Any other result type aborts the whole step conversion, because toCalibrationStep
            // does not catch this exception.
            throw new InvalidParameterException("ICalibrationResultProxy not supported for mapping", -1);
        }

        return result;
    }

    /**
     * Subclasses forward this to their specific proxy. beginCalibration reaches it through the
     * async task.
     */
    @Override
    public abstract void runCalibrationBlocking();

}
