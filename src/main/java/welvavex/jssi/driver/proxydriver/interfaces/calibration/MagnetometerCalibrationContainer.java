/*
 * Magnetometer calibration container: the same proxy serves the base as its container proxy and is
 * kept here as a typed reference. The blocking run, whether called directly or through
 * beginCalibration, forwards to it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerCalibrationProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

public class MagnetometerCalibrationContainer extends CalibrationContainerBase {
    private IMagnetometerCalibrationProxy calibrationProxy;

    public MagnetometerCalibrationContainer(List<ICalibrationStep> steps, IMagnetometerCalibrationProxy calibrationProxy) {
        super(steps, CalibrationType.MagnetometerCalibration, calibrationProxy);
        this.calibrationProxy   = calibrationProxy;
    }

    @Override
    public void runCalibrationBlocking() {
        calibrationProxy.runCalibrationBlocking();
    }

}
