package welvavex.jssi.drivercommon.interfaces;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;

/**
 * Abstract base class for drivers. Derived classes create the sensor specific driver.
 */
public abstract class DriverBase implements IDriver {
    private IDriverInformation _information;
    private final List<ISensor> _sensors;

    /**
     * @param information Information about this driver.
     */
    protected DriverBase(final IDriverInformation information) {
        _sensors = new ArrayList<ISensor>();
        _information = information;
    }

    /**
     * {@inheritDoc}
     */
    public IDriverInformation getInformation() {
        return _information;
    }

    /**
     * {@inheritDoc}
     */
    public ISensor createSensor() {
        // newSensor runs once per call, and every result is kept in _sensors for the driver's
        // lifetime.
        ISensor sens = newSensor();
        _sensors.add(sens);
        return sens;
    }

    /**
     * Creates a specific sensor driver instance.
     *
     * @return Sensor instance.
     */
    protected abstract ISensor newSensor();
}
