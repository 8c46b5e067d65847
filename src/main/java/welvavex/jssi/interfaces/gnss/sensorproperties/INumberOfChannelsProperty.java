package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * This interface is used to read GNSS the number of channels of the GNSS sensor .
 *
 */

public interface INumberOfChannelsProperty extends IValuedSensorProperty<Integer>
{

}
