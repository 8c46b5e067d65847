package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/** 
 * Data for event for acquiring a valid set of observations during target tracking.
 */
public class TrackingObservationsEvent extends EventObject implements Parcelable {
    private static final long serialVersionUID = 1L;
    /** 
     * Contained arguments about observation.
     */
    private TSObservationContainer observationContainer = null;
    /** 
     * Contained arguments about exception.
     */
    private InvalidTrackingObservationsException exception = null;
    
    /** 
     * Constructor.
     * @param source					The source of the event.
     * @param observationContainer		Contained arguments about observation.
     */
    public TrackingObservationsEvent(Object source, TSObservationContainer observationContainer) {
        // Success form: the exception stays null.
        super(source);
        this.observationContainer = observationContainer;
    }

    /** 
     * Constructor.
     * @param source		The source of the event.
     * @param error			Contained arguments about exception.
     */
    public TrackingObservationsEvent(Object source, InvalidTrackingObservationsException error) {
        // Failure form: the container stays null.
        super(source);
        this.exception = error;
    }

    
    /** 
     * Gets the observation container.
     * @return			The TSObservationContainer.
     */
    public TSObservationContainer getObservationContainer() {
        // A stored failure is rethrown to the caller instead of returning the container; each call
        // throws the same instance.
        if (exception != null)
            throw exception;
        return observationContainer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Container first, then exception; the parcel constructor reads them in this order. Either
        // may be null.
        out.writeParcelable(observationContainer, flags);
        out.writeSerializable(exception);
    }

    protected TrackingObservationsEvent(Parcel in) {
        // The Parcel itself becomes the event source, since the source is not written.
        super(in);
        this.observationContainer = (TSObservationContainer)in.readParcelable(getClass().getClassLoader());
        // The exception travels by Java serialization, not as a parcelable.
        this.exception = (InvalidTrackingObservationsException)in.readSerializable();
    }

    public static final Parcelable.Creator<TrackingObservationsEvent> CREATOR = new Parcelable.Creator<TrackingObservationsEvent>() {
        @Override
        public TrackingObservationsEvent createFromParcel(Parcel source) {
            return new TrackingObservationsEvent(source);
        }

        @Override
        public TrackingObservationsEvent[] newArray(int size) {
            return new TrackingObservationsEvent[size];
        }
    };

}
