/*
 * Result calibration step that answers result queries live from the native result proxy. The
 * constructor narrows the step proxy to its result view once. Each query maps the library result
 * type to the proxy type with resultTypeMap. getCalibrationResult also converts the returned proxy
 * result into a library result. Only collimation-error results are mapped or converted.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.calibration.CollimationErrorCalibrationResult;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.calibration.CalibrationResultType;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.calibration.ICalibrationStepResult;

public class ResultCalibrationStep extends CalibrationStepBase implements ICalibrationStepResult {
    private ICalibrationStepResultProxy resultProxy;

    public ResultCalibrationStep(List<ICalibrationResult> calibrationResults, ICalibrationStepProxy stepProxy) {
        super(CalibrationStepType.Result, stepProxy);
        // Narrowed once here and reused by both result queries.
        this.resultProxy = ICalibrationStepProxy.getCalibrationStepResult(stepProxy);
    }

    @Override
    public boolean hasCalibrationResult(CalibrationResultType calibrationResultType) {
        // Example: CollimationError maps to CRT_CollimationError before the proxy is asked.
        return resultProxy.hasCalibrationResult(resultTypeMap.getValueFor(calibrationResultType));
    }

    @Override
    public ICalibrationResult getCalibrationResult(CalibrationResultType calibrationResultType) {
        // Each call converts anew, so repeated calls return distinct result objects that hold the
        // proxy's current angles.
        ICalibrationResultProxy calibrationResultProxy = resultProxy.getCalibrationResult(resultTypeMap.getValueFor(calibrationResultType));
        return toCalibrationResult(calibrationResultProxy);
    }

    @Override
    public void runAction() {
    }

    @Override
    public void prepare() {

    }

    /**
     * As a static field it is initialized with the class, so it is ready before any instance
     * method uses it, even though it is declared below them.
     */
    private static final TwoWayMapping<CalibrationResultType, CalibrationResultTypeProxy> resultTypeMap = new TwoWayMapping<CalibrationResultType, CalibrationResultTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(CalibrationResultType.CollimationError, CalibrationResultTypeProxy.CRT_CollimationError);
        }
    };

    private static ICalibrationResult toCalibrationResult(ICalibrationResultProxy calibrationResultProxy) {
        ICalibrationResult result = null;

        CalibrationResultTypeProxy calibrationResultType = calibrationResultProxy.getCalibrationResultType();
        if(CalibrationResultTypeProxy.CRT_CollimationError == calibrationResultType) {
            // Both angles come from the same collimation error, and the accessor chain is walked
            // once for each angle.
            double                                  horizontalAngle                         = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(calibrationResultProxy).getCollimationError().getHorizontalAngle();
            double                                  verticalAngle                           = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(calibrationResultProxy).getCollimationError().getVerticalAngle();
            result = new CollimationErrorCalibrationResult(horizontalAngle, verticalAngle);
        } else {
            // Any other result type throws InvalidParameterException with code -1.
            throw new InvalidParameterException("calibrationResultType is not supported", -1);
        }

        return result;
    }
}
