/*
 * Carries a new measurement state to state-change listeners, and can be passed between Android
 * components as a Parcelable. Only the state is written to the parcel. When an event is rebuilt
 * from a parcel, the Parcel object itself becomes the event source, because the original source is
 * never written.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/** 
 * Data for event for change of the MeasurementState.
 */
public class MeasurementStateChangedEvent extends EventObject implements Parcelable {
    private static final long serialVersionUID = 1L;
    /** 
     * MeasurementState.
     */
    private MeasurementState measurementState;
    
   /** 
     * Constructor.
     * @param source					The source of the event.
     * @param measurementState			The new MeasurementState.
     */
    public MeasurementStateChangedEvent(Object source, MeasurementState measurementState) {
        super(source);
        this.measurementState = measurementState;
    }

    /** 
     * Gets the MeasurementState.
     * @return		The MeasurementState.
     */
    public MeasurementState getMeasurementState() {
        return this.measurementState;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The state is stored with Java serialization, so its type must be Serializable. The
        // Parcel constructor reads it back with the matching readSerializable call.
        out.writeSerializable(measurementState);
    }

    protected MeasurementStateChangedEvent(Parcel in) {
        // EventObject rejects a null source, so the Parcel is passed in as the source of the
        // rebuilt event.
        super(in);
        this.measurementState = (MeasurementState)in.readSerializable();
    }

    public static final Parcelable.Creator<MeasurementStateChangedEvent> CREATOR = new Parcelable.Creator<MeasurementStateChangedEvent>() {
        @Override
        public MeasurementStateChangedEvent createFromParcel(Parcel source) {
            return new MeasurementStateChangedEvent(source);
        }

        @Override
        public MeasurementStateChangedEvent[] newArray(int size) {
            return new MeasurementStateChangedEvent[size];
        }
    };

}
