/*
 * Holds a single flag telling whether service is required, exposed boxed as a Boolean. Across a
 * Parcel the flag is stored as one byte: 1 for true and 0 for false.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceRequiredInfo;

/**
 * ServiceRequiredInfo implementation of IServiceRequiredInfo.
 */
public class ServiceRequiredInfo implements IServiceRequiredInfo {

    private boolean serviceRequired;

    /**
     * Constructor of ServiceRequiredInfo.
     *
     * @param serviceRequired serviceRequired.
     */
    public ServiceRequiredInfo(boolean serviceRequired) {
        this.serviceRequired = serviceRequired;
    }

    @Override
    public Boolean getValue(){
        // The primitive is autoboxed, so callers never receive null.
        return serviceRequired;
    }

    protected ServiceRequiredInfo(Parcel in) {
        // Only a byte equal to 1 reads back as true. Any other byte, such as 0 or 2, yields false.
        this.serviceRequired = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte so that it pairs with the single readByte in the Parcel constructor.
        dest.writeByte((byte) (this.serviceRequired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceRequiredInfo> CREATOR = new Parcelable.Creator<ServiceRequiredInfo>() {
        @Override
        public ServiceRequiredInfo createFromParcel(Parcel in) {
            return new ServiceRequiredInfo(in);
        }

        @Override
        public ServiceRequiredInfo[] newArray(int size) {
            return new ServiceRequiredInfo[size];
        }
    };
}
