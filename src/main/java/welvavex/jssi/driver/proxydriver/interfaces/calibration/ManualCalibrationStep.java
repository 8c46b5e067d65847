/*
 * Wraps a manual calibration step proxy. The base class forwards state, confirmation, cancel and
 * listeners to the proxy, and this class only adds the manual action that the caller has already
 * mapped.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationStepManual;
import welvavex.jssi.interfaces.calibration.ManualAction;

public class ManualCalibrationStep extends CalibrationStepBase implements ICalibrationStepManual {

    /**
     * Stored as given; the caller translates it from the proxy action.
     */
    private ManualAction manualAction;

    public ManualCalibrationStep(ManualAction manualAction, ICalibrationStepProxy stepProxy) {
        super(CalibrationStepType.Manual, stepProxy);
        this.manualAction = manualAction;
    }

    @Override
    public ManualAction getManualAction() {
        return this.manualAction;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void runAction() {
    }
}
