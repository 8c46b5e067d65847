/*
 * Reads one kind of instrument error from the inherited proxy and returns it as the matching
 * public correction object. getError picks the kind from the class the caller asks for and fetches
 * the raw error for the corresponding CorrectionValueTypeProxy. It narrows that error with a
 * static ICollimationErrorProxy helper and copies its angles into a new drivercommon object.
 * Nothing is cached, so each call goes to the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.CorrectionValueTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IGreenHighPowerLaserCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IOpticalCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCorrectionValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltOffsetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackerCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.correction.GreenHighPowerLaserCollimationError;
import welvavex.jssi.drivercommon.interfaces.totalstation.correction.OpticalCollimationError;
import welvavex.jssi.drivercommon.interfaces.totalstation.correction.TiltOffset;
import welvavex.jssi.drivercommon.interfaces.totalstation.correction.TrackerCollimationError;
import welvavex.jssi.drivercommon.interfaces.totalstation.correction.TrunnionAxisError;
import welvavex.jssi.interfaces.totalstation.correction.IGreenHighPowerLaserCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.IInstrumentError;
import welvavex.jssi.interfaces.totalstation.correction.IOpticalCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ISsiCorrectionValues;
import welvavex.jssi.interfaces.totalstation.correction.ITiltOffset;
import welvavex.jssi.interfaces.totalstation.correction.ITrackerCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITrunnionAxisError;

/**
 * {@link ISsiCorrectionValues Interface} base for reading the instrument errors (correction values)
 * of a geodetic instrument.
 */
public class SsiCorrectionValues extends SsiInterfaceBase<ISsiCorrectionValuesProxy> implements ISsiCorrectionValues {

    /**
     * Creates a new instance
     *
     * @param proxyDriver enclosing driver
     */
    public SsiCorrectionValues(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    /**
     * The branches are tested in order, and the first interface that errorTypeClass is assignable
     * to wins, so a class implementing two of these interfaces is handled by the earlier branch. A
     * class matching none, including IInstrumentError itself, leaves error null. The new object
     * passes through errorTypeClass.cast, so asking for a concrete class other than the one built
     * here, such as a custom ITiltOffset implementation, throws ClassCastException rather than
     * returning null.
     */
    @Override
    public <T extends IInstrumentError> T getError(Class<T> errorTypeClass) {
        T error = null;

        if (IOpticalCollimationError.class.isAssignableFrom(errorTypeClass)) {
            // A null from the narrowing helper gives a null result rather than an object with
            // default angles; each later branch follows the same pattern.
            IOpticalCollimationErrorProxy pError = ICollimationErrorProxy.getOpticalCollimationError(proxy.getError(CorrectionValueTypeProxy.IT_OpticalCollimation));
            error = pError != null ? errorTypeClass.cast(new OpticalCollimationError(pError.getHorizontalAngle(), pError.getVerticalAngle())) : null;
        } else if (ITrackerCollimationError.class.isAssignableFrom(errorTypeClass)) {
            ITrackerCollimationErrorProxy pError = ICollimationErrorProxy.getTrackerCollimationError(proxy.getError(CorrectionValueTypeProxy.IT_TrackerCollimation));
            error = pError != null ? errorTypeClass.cast(new TrackerCollimationError(pError.getHorizontalAngle(), pError.getVerticalAngle())) : null;
        } else if (IGreenHighPowerLaserCollimationError.class.isAssignableFrom(errorTypeClass)) {
            IGreenHighPowerLaserCollimationErrorProxy pError = ICollimationErrorProxy.getGreenHighPowerLaserCollimationError(proxy.getError(CorrectionValueTypeProxy.IT_GreenHighPowerLaserCollimationError));
            error = pError != null ? errorTypeClass.cast(new GreenHighPowerLaserCollimationError(pError.getHorizontalAngle(), pError.getVerticalAngle())) : null;
        } else if (ITrunnionAxisError.class.isAssignableFrom(errorTypeClass)) {
            ITrunnionAxisErrorProxy pError = ICollimationErrorProxy.getTrunnionAxisError(proxy.getError(CorrectionValueTypeProxy.IT_TrunnionAxisError));
            // The trunnion axis error carries a single angle, unlike the collimation errors, which
            // carry horizontal and vertical parts.
            error = pError != null ? errorTypeClass.cast(new TrunnionAxisError(pError.getAngle())) : null;
        } else if (ITiltOffset.class.isAssignableFrom(errorTypeClass)) {
            // For example, getError(ITiltOffset.class) fails the four earlier checks, asks for
            // IT_TiltOffset, and builds a TiltOffset from the trunnion and sighting values.
            ITiltOffsetProxy pError = ICollimationErrorProxy.getTiltOffset(proxy.getError(CorrectionValueTypeProxy.IT_TiltOffset));
            error = pError != null ? errorTypeClass.cast(new TiltOffset(pError.getTrunnion(), pError.getSighting())) : null;
        }

        return error;
    }

}
