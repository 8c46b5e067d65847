/*
 * Magnetometer alignment container: passes the alignment proxy to the base as its container proxy
 * for step-changed listeners. It keeps its own typed reference so runCalibrationBlocking can
 * forward to it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerAlignmentProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

public class MagnetometerAlignmentContainer extends CalibrationContainerBase {
    private IMagnetometerAlignmentProxy alignmentProxy;

    public MagnetometerAlignmentContainer(List<ICalibrationStep> steps, IMagnetometerAlignmentProxy alignmentProxy) {
        super(steps, CalibrationType.MagnetometerAlignment, alignmentProxy);
        this.alignmentProxy = alignmentProxy;
    }

    @Override
    public void runCalibrationBlocking() {
        alignmentProxy.runCalibrationBlocking();
    }


}
