package welvavex.jssi.drivercommon.interfaces.gnss.electronicbubble;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.gnss.electronicbubble.IElectronicBubbleStateListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;

/**
 * This is a base abstract class that holds lists of listeners. Method implementations are in the derived classes.
 */
public abstract class SsiElectronicBubbleBase implements ISsiElectronicBubble {
	
	/**
	 * Both lists start empty for each instance, so no listener is shared between two bubble
	 * objects; state and tilt listeners are kept apart.
	 */
	private List<IElectronicBubbleStateListener> stateListeners = new ArrayList<IElectronicBubbleStateListener>();
	private List<ITiltValuesListener> tiltValuesListeners = new ArrayList<ITiltValuesListener>();
			
}
