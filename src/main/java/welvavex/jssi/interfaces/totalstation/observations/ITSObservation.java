package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcelable;

/**
 * Marker interface for observation types.
 * Each class that represents a concrete observation type implements this interface.
 * Each observation type will provide additional properties.
 * All observations are value objects.
 */
public interface ITSObservation extends Parcelable {

	/**
	 * Gets the type of this observation.
	 */
	TSObservationType getType();

}
