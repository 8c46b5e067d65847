/*
 * Wraps an autolock automatic calibration proxy as a calibration container. The step list, the
 * AutolockAutomaticCalibration type tag and the proxy are handed to the base class, and the proxy
 * is also kept with its specific type so that a blocking run can be forwarded straight to it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.calibration.CalibrationContainerBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockAutomaticCalibrationProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

/**
 * AutolockAutomaticCalibration implementation.
 */
public class AutolockAutomaticCalibration extends CalibrationContainerBase {

    /**
     * The same object given to the base constructor, held here with its specific proxy type so
     * runCalibrationBlocking can reach it without a cast.
     */
    private IAutolockAutomaticCalibrationProxy proxy;

    /**
     * constructor.
     * @param steps calibration steps
     * @param interfaceObject Ssi interface instance
     */
    public AutolockAutomaticCalibration(List<ICalibrationStep> steps, IAutolockAutomaticCalibrationProxy interfaceObject)
    {
        super(steps,CalibrationType.AutolockAutomaticCalibration,interfaceObject);
        this.proxy = interfaceObject;
    }

    /**
     * runs the calibration in blocking mode.
     */
    @Override
    public void runCalibrationBlocking()
    {
        // Delegates entirely; any exception thrown by the proxy reaches the caller unchanged.
        proxy.runCalibrationBlocking();
    }
}
