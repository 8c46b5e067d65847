package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.ISsiTiltedMeasurement;

/**
 * This is a base abstract class that holds a list of listeners. Method implementations are in the derived classes.
 */
public abstract class SsiTiltedMeasurementBase implements ISsiTiltedMeasurement {
	
	/**
	 * A separate list from SsiPositioningBase's, created empty per instance; listeners are not
	 * shared across objects.
	 */
	private List<IPositionListener> positionListeners = new ArrayList<IPositionListener>();
	
}
