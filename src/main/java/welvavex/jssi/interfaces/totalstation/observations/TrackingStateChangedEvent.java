/*
 * Carries a new tracking state to listeners, and can be passed between Android components as a
 * Parcelable. Only the state is written to the parcel. A rebuilt event uses the Parcel object as
 * its source, because the original source is not stored.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/** 
 * Data for event for change of the TrackingState.
 */
public class TrackingStateChangedEvent extends EventObject implements Parcelable {
    private static final long serialVersionUID = 1L;
    /** 
     * New TrackingState.
     */
    private TrackingState trackingState;


    /** 
     * Constructor.
     * @param source					The source of the event.
     * @param trackingState				The new TrackingState.
     */
    public TrackingStateChangedEvent(Object source, TrackingState trackingState) {
        super(source);
        this.trackingState = trackingState;
    }

    /** 
     * Gets the TrackingState.
     * @return		The TrackingState.
     */
    public TrackingState getTrackingState() {
        return this.trackingState;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The state is stored with Java serialization, so its type must be Serializable. The
        // Parcel constructor reads it back in the same single step.
        out.writeSerializable(trackingState);
    }

    protected TrackingStateChangedEvent(Parcel in) {
        // EventObject rejects a null source, so the Parcel stands in as the source of the rebuilt
        // event.
        super(in);
        this.trackingState = (TrackingState)in.readSerializable();
    }

    public static final Parcelable.Creator<TrackingStateChangedEvent> CREATOR = new Parcelable.Creator<TrackingStateChangedEvent>() {
        @Override
        public TrackingStateChangedEvent createFromParcel(Parcel source) {
            return new TrackingStateChangedEvent(source);
        }

        @Override
        public TrackingStateChangedEvent[] newArray(int size) {
            return new TrackingStateChangedEvent[size];
        }
    };

}
