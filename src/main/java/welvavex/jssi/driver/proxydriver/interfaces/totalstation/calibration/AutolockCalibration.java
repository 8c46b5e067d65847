/*
 * Wraps an autolock calibration proxy as a calibration container. The steps, the
 * AutolockCalibration type tag and the proxy go to the base class, while a typed reference to the
 * proxy is kept so runCalibrationBlocking can delegate to it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.calibration.CalibrationContainerBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockCalibrationProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

/**
 * AutolockCalibration implementation.
 */
public class AutolockCalibration extends CalibrationContainerBase {

    /**
     * Same instance as the one passed to super, stored with its concrete proxy interface.
     */
    private IAutolockCalibrationProxy proxy;

    /**
     * constructor.
     * @param steps calibration steps
     * @param interfaceObject Ssi interface instance
     */
    public AutolockCalibration(List<ICalibrationStep> steps, IAutolockCalibrationProxy interfaceObject)
    {
        super(steps,CalibrationType.AutolockCalibration,interfaceObject);
        this.proxy = interfaceObject;
    }

    /**
     * runs the calibration in blocking mode.
     */
    @Override
    public void runCalibrationBlocking()
    {
        // Nothing is done before or after the call; the proxy alone performs the run.
        proxy.runCalibrationBlocking();
    }
}
