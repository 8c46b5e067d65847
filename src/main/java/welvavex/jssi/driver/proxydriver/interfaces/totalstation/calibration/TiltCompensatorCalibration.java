/*
 * Wraps a tilt compensator calibration proxy as a calibration container. The steps, a type tag and
 * the proxy go to the base class, and the proxy is also kept typed so a blocking run can be
 * delegated to it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.calibration.CalibrationContainerBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltCompensatorCalibrationProxy;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

/**
 * TiltCompensatorCalibration implementation.
 */
public class TiltCompensatorCalibration extends CalibrationContainerBase {

    /**
     * Typed reference to the proxy that the base container also receives.
     */
    private ITiltCompensatorCalibrationProxy proxy;

    /**
     * constructor.
     * @param steps calibration steps
     * @param interfaceObject Ssi interface instance
     */
    public TiltCompensatorCalibration(List<ICalibrationStep> steps, ITiltCompensatorCalibrationProxy interfaceObject)
    {
        // The tag passed up is CompensatorCalibration, so code that selects containers by type
        // sees that value, not one named after this class.
        super(steps,CalibrationType.CompensatorCalibration,interfaceObject);
        proxy = interfaceObject;
    }

    /**
     * runs the calibration in blocking mode.
     */
    @Override
    public void runCalibrationBlocking()
    {
        // Pure delegation; any exception from the proxy propagates to the caller.
        proxy.runCalibrationBlocking();
    }
}
