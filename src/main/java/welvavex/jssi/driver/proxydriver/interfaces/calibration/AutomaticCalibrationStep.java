/*
 * Wraps an automatic calibration step proxy behind the library's automatic-step interface. The
 * base class forwards state, confirmation, cancel and listeners to the proxy, and this class adds
 * the automatic action that the caller has already mapped.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationStepAutomatic;

public class AutomaticCalibrationStep extends CalibrationStepBase implements ICalibrationStepAutomatic {

    /**
     * Set once from the caller's value, which is already translated from the proxy enum. It is
     * never read back from the proxy.
     */
    private AutomaticAction automaticAction;

    public AutomaticCalibrationStep(AutomaticAction automaticAction, ICalibrationStepProxy stepProxy) {
        super(CalibrationStepType.Automatic, stepProxy);
        this.automaticAction = automaticAction;
    }

    @Override
    public AutomaticAction getAutomaticAction() {
        return this.automaticAction;
    }

    @Override
    public void runAction() {
    }

    @Override
    public void prepare() {
    }
}
