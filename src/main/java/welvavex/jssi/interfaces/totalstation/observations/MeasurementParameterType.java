/*
 * Measurement parameter types are identified by a free string name rather than a fixed list, so
 * other types can be added beside the predefined constant. Equality and hashing depend only on
 * that name. The name is also the only state written to a Parcel, so an instance rebuilt from a
 * parcel compares equal to one with the same name.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * Defines IMeasurementParameters side in java using a string based type for maximum flexibility, because this list is not fixed.<br> 
 * MeasurementParameterTypeGeneric Providers can introduce their own MeasurementParameterTypeGeneric(s).<br> 
 * Basic types will get defined here.
 */
public class MeasurementParameterType implements Parcelable {
    /** 
     * Distance Precision.
     */
    public static MeasurementParameterTypeGeneric<IMeasurementParameter> DistancePrecision = new MeasurementParameterTypeGeneric<IMeasurementParameter>("Distance Precision");

    protected MeasurementParameterType(String name) {
        this.name = name;
    }	

    @Override
    public String toString(){
        return this.name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null name the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the name's own
        // hash code.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        MeasurementParameterType other = (MeasurementParameterType) obj;
        // Two null names count as equal, which matches hashCode mapping null to the same value.
        if (name == null) {
            if (other.name != null){
                return false;
            }
        } else if (!name.equals(other.name)){
            return false;
        }
        return true;
    }

    private String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is the only field written, so the Parcel constructor below reads back exactly
        // one string.
        dest.writeString(name);
    }

    protected MeasurementParameterType(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<MeasurementParameterType> CREATOR = new Creator<MeasurementParameterType>() {
        @Override
        public MeasurementParameterType createFromParcel(Parcel source) {
            // A type read from a parcel is always rebuilt as the base class, whatever class was
            // written.
            return new MeasurementParameterType(source);
        }

        @Override
        public MeasurementParameterType[] newArray(int size) {
            return new MeasurementParameterType[size];
        }
    };

}
