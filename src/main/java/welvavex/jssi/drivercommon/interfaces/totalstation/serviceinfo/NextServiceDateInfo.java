/*
 * Carries the date of the next service as a Parcelable value. The Date is written through Java
 * serialization, so a null date is written and read back as null instead of failing.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import welvavex.jssi.interfaces.totalstation.serviceinfo.INextServiceDateInfo;

public class NextServiceDateInfo implements INextServiceDateInfo {

    private Date date;

    public NextServiceDateInfo(Date date) {
        this.date = date;
    }

    @Override
    public Date getValue(){
        return date;
    }

    protected NextServiceDateInfo(Parcel in) {
        // readSerializable returns a Serializable, so the cast restores the Date that
        // writeToParcel stored.
        this.date = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays of them when unparcelling.
     */
    public static final Parcelable.Creator<NextServiceDateInfo> CREATOR = new Parcelable.Creator<NextServiceDateInfo>() {
        @Override
        public NextServiceDateInfo createFromParcel(Parcel in) {
            return new NextServiceDateInfo(in);
        }

        @Override
        public NextServiceDateInfo[] newArray(int size) {
            return new NextServiceDateInfo[size];
        }
    };
}
