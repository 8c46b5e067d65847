package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** 
 * Container for all observations addressed to one target.
 * All observations are value objects.
 */
public class TSObservationContainer implements Parcelable {
    /** 
     * list of all observations addressed to one target
     */
    private List<ITSObservation> observations;

    /** 
     * Constructor
     * @param observations				list of observations
     */
    public TSObservationContainer(Collection<ITSObservation> observations) {
        // Copies into a new list, so later changes to the caller's collection do not reach the
        // container; order and duplicates are kept. A null collection throws NullPointerException.
        this.observations = new ArrayList<ITSObservation>(observations);
    }

    /** 
     * Query if this TSObservationContainer has requested observation.
     * @param observationType			The ObservationType.
     * @return			True if it has requested observation, false if not.
     */
    public boolean hasObservation(TSObservationType observationType) {
        // Types are compared by identity, so only the shared static instances of TSObservationType
        // match.
        for (ITSObservation obs : this.observations){
            if (obs.getType() == observationType){
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the observation of given type<T>.<null> will be returned if TSObservationContainer has not such observation
     * @param observationType   Type of needed observation as TSObservationTypeGeneric
     * @return                  Observation of given type or null
     */
    @SuppressWarnings("unchecked")
    public <T extends ITSObservation> T getObservation(TSObservationTypeGeneric<T> observationType) {

        // The first observation of the type wins. The unchecked cast holds as long as an
        // observation reporting a TSObservationTypeGeneric<T> implements T.
        for (ITSObservation obs : observations) {
            if (obs.getType() == observationType) {
                return (T) obs;
            }
        }
        return null;

    }

    /**
     * Gets the observation of given type.<null> will be returned if TSObservationContainer has not such observation
     * @param observationType   Type of needed observation as TSObservationType
     * @return                  Observation of given type or null
     */
    public ITSObservation getObservation(TSObservationType observationType) {

        for (ITSObservation obs : observations) {
            if (obs.getType() == observationType) {
                return obs;
            }
        }
        return null;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each element goes through writeList as a Parcelable, since ITSObservation extends
        // Parcelable.
        out.writeList(this.observations);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected TSObservationContainer(Parcel in) {
        // Elements are read with this class's loader; the checked view only type-checks insertions
        // made after wrapping.
        this.observations = 
                (List<ITSObservation>)Collections.checkedList(
                        in.readArrayList(getClass().getClassLoader()),ITSObservation.class);
        
    }

    public static final Parcelable.Creator<TSObservationContainer> CREATOR = new Parcelable.Creator<TSObservationContainer>() {
        @Override
        public TSObservationContainer createFromParcel(Parcel source) {
            return new TSObservationContainer(source);
        }

        @Override
        public TSObservationContainer[] newArray(int size) {
            return new TSObservationContainer[size];
        }
    };
    
}
