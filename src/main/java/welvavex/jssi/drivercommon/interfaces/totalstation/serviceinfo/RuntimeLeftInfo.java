/*
 * Holds a remaining-runtime count as a primitive long. getValue exposes it boxed as a Long, and it
 * is written to and read from a Parcel as a single long.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeLeftInfo;

public class RuntimeLeftInfo implements IRuntimeLeftInfo {

    private long runtimeLeft;

    /**
     * Constructor of count times long type.
     *
     * @param runtimeLeft runtimeLeft count.
     */
    public RuntimeLeftInfo(long runtimeLeft) {
        this.runtimeLeft = runtimeLeft;
    }

    @Override
    public Long getValue(){
        // Autoboxing the primitive means the returned Long is never null.
        return runtimeLeft;
    }

    protected RuntimeLeftInfo(Parcel in) {
        // Reads exactly the one long written in writeToParcel. Field order in both methods must
        // match.
        this.runtimeLeft = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.runtimeLeft);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild RuntimeLeftInfo objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<RuntimeLeftInfo> CREATOR = new Parcelable.Creator<RuntimeLeftInfo>() {
        @Override
        public RuntimeLeftInfo createFromParcel(Parcel in) {
            return new RuntimeLeftInfo(in);
        }

        @Override
        public RuntimeLeftInfo[] newArray(int size) {
            return new RuntimeLeftInfo[size];
        }
    };
}
