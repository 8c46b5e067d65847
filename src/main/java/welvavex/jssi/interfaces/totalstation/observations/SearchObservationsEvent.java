/*
 * Wraps the container of observations produced by a search so it can be handed to listeners, and
 * can be sent through an Android Parcel. Only the container is written. A rebuilt event uses the
 * parcel itself as its source, because the original source is not stored.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/** 
 * Event parameter which contains arguments about observation
 */
public class SearchObservationsEvent extends EventObject implements Parcelable {
    private static final long serialVersionUID = 1L;
    /** 
     * Contained arguments about observation
     */
    private TSObservationContainer observationContainer = null;

    /**
     * Constructor
     * @param source - The source of the event.
     * @param observationContainer - contained arguments about observation
     */
    public SearchObservationsEvent(Object source, TSObservationContainer observationContainer) {
        super(source);
        this.observationContainer = observationContainer;
    }

    /**
     * Getter for contained observation
     * @return the contained TSObservationContainer
     */
    public TSObservationContainer getObservation() {
        return observationContainer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       
        // writeParcelable records the container's class name ahead of its contents, so
        // readParcelable can recreate the right class. A null container is written as a null
        // marker and is read back as null.
        dest.writeParcelable(observationContainer,flags);
        
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<SearchObservationsEvent> CREATOR = new Creator<SearchObservationsEvent>() {
        @Override
        public SearchObservationsEvent createFromParcel(Parcel source) {
            return new SearchObservationsEvent(source);
        }
        @Override
        public SearchObservationsEvent[] newArray(int size) {
            return  new SearchObservationsEvent[size];
        }        
    };

    protected SearchObservationsEvent(Parcel in) {
        super(in);        
        // The class loader of this event's class resolves the container class named in the parcel.
        // The read must stay in step with the single write in writeToParcel.
        observationContainer = (TSObservationContainer) in.readParcelable(getClass().getClassLoader());
    }
    
}
