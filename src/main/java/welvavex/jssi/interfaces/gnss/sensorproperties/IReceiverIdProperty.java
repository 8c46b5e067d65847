package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * This interface is used to read GNSS the receiver ID of the GNSS sensor .
 *
 */

public interface IReceiverIdProperty extends IValuedSensorProperty<Integer>
{

}
