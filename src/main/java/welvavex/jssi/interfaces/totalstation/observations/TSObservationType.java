package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * Defines observation types as instance of a concrete observation implementing an interface.
 * All observation are value objects that can be identified by there type.
 */
public class TSObservationType implements Parcelable {

    /** 
     * Type for angular measurement (Class: Angle, Instances of IAngleObservation).
     */
    public static TSObservationTypeGeneric<IAngleObservation> Angle = new TSObservationTypeGeneric<IAngleObservation>();

    /** 
     * Type for the result of an angular measurement with integrated precision (Class: AnglePrecision, Instances of IAnglePrecisionObservation).
     */
    public static TSObservationTypeGeneric<IAnglePrecisionObservation> AnglePrecision = new TSObservationTypeGeneric<IAnglePrecisionObservation>();
    
    /** 
     * Type for distance measurment (Class: Distance, Instances of IDistanceObservation).
     */
    public static TSObservationTypeGeneric<IDistanceObservation> Distance = new TSObservationTypeGeneric<IDistanceObservation>();
    
    /** 
     * Type for the precision of an distance measurement with integrated precision (Class: DistancePrecision, Instances of IDistancePrecisionObservation).
     */
    public static TSObservationTypeGeneric<IDistancePrecisionObservation> DistancePrecision = new TSObservationTypeGeneric<IDistancePrecisionObservation>();

    /** 
     * Type for distance measurement precision (Class: DistanceAccuracy, Instances of IDistanceAccuracyObservation).
     */
    public static TSObservationTypeGeneric<IDistanceAccuracyObservation> DistanceAccuracy = new TSObservationTypeGeneric<IDistanceAccuracyObservation>();

    /** 
     * Type for angle measurement precision (Class: AngleAccuracy, Instances of IAngleAccuracyObservation).
     */
    public static TSObservationTypeGeneric<IAngleAccuracyObservation> AngleAccuracy = new TSObservationTypeGeneric<IAngleAccuracyObservation>();

    /** 
     * Type for tilt measurement  (Class: Tilt, Instances of ITiltObservation).
     */
    public static TSObservationTypeGeneric<ITiltObservation> Tilt = new TSObservationTypeGeneric<ITiltObservation>();

    /** 
     * Type for time stamp measurement (Class: Time, Instances of ITimeObservation).
     */
    public static TSObservationTypeGeneric<ITimeObservation> Time = new TSObservationTypeGeneric<ITimeObservation>();    

    /**
     * The type carries no state and equals is not overridden, so a type is known only by identity;
     * the static fields above are the keys TSObservationContainer compares with ==.
     */
    public TSObservationType() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written because there is no state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
       
    }

    /**
     * Each unparcelled instance is a new object, so it matches none of the static types in
     * hasObservation or getObservation.
     */
    protected TSObservationType(Parcel in) {        
    }

    /**
     * The CREATOR always builds a plain TSObservationType, never a TSObservationTypeGeneric, so an
     * unparcelled type can only reach the untyped getObservation.
     */
    public static final Creator<TSObservationType> CREATOR = new Creator<TSObservationType>() {
        @Override
        public TSObservationType createFromParcel(Parcel source) {
            return new TSObservationType(source);
        }

        @Override
        public TSObservationType[] newArray(int size) {
            return new TSObservationType[size];
        }
    };
}
