/*
 * Holds a runtime count as a primitive long. getValue exposes it boxed as a Long, and it is
 * written to and read from a Parcel as a single long.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeInfo;

/**
 * Contains information about the total station controller runtime.
 */
public class RuntimeInfo implements IRuntimeInfo {

    private long runtime;

    /**
     * Constructor of count times long type.
     *
     * @param runtime runtime count.
     */
    public RuntimeInfo(long runtime) {
        this.runtime = runtime;
    }

    @Override
    public Long getValue(){
        // The primitive is autoboxed, so the returned Long is never null.
        return runtime;
    }

    protected RuntimeInfo(Parcel in) {
        // Reads exactly the one long written in writeToParcel. Field order in both methods must
        // match.
        this.runtime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.runtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild RuntimeInfo objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<RuntimeInfo> CREATOR = new Parcelable.Creator<RuntimeInfo>() {
        @Override
        public RuntimeInfo createFromParcel(Parcel in) {
            return new RuntimeInfo(in);
        }

        @Override
        public RuntimeInfo[] newArray(int size) {
            return new RuntimeInfo[size];
        }
    };
}
