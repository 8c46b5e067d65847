package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;

/**
 * This is a base abstract class that holds a list of listeners. Method implementations are in the derived classes.
 */
public abstract class SsiPositioningBase implements ISsiPositioning {
	
	/**
	 * Created empty for each instance, so position listeners are never shared between positioning
	 * objects.
	 */
	private List<IPositionListener> positionListeners = new ArrayList<IPositionListener>();
	
}
