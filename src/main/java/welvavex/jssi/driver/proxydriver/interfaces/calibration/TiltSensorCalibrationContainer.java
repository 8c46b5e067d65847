/*
 * Tilt sensor calibration container: hands the tilt proxy to the base as its container proxy and
 * keeps a typed reference. runCalibrationBlocking, which beginCalibration also uses, forwards
 * straight to that proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.wrapped.ITiltCalibrationProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

public class TiltSensorCalibrationContainer extends CalibrationContainerBase {
    private ITiltCalibrationProxy tiltProxy;

    public TiltSensorCalibrationContainer(List<ICalibrationStep> steps, ITiltCalibrationProxy tiltProxy) {
        super(steps, CalibrationType.TiltSensorCalibration, tiltProxy);
        this.tiltProxy          = tiltProxy;
    }

    @Override
    public void runCalibrationBlocking() {
        tiltProxy.runCalibrationBlocking();
    }

}
