/*
 * Prism target with no state: getTargetType always reports TargetType.Prism, and the Parcelable
 * methods write and read nothing. A parceled instance therefore carries no fields of its own, and
 * CREATOR rebuilds it through the empty Parcel constructor.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targets.IPrismTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;

public class PrismTarget implements IPrismTarget {
    public TargetType getTargetType() {
        return TargetType.Prism;
    }

    @Override
    public String toString() {
        return "Prism";
    }

    // Parcelable implementation
    // Constructor
    public PrismTarget() {}

    // parcelable functions
    public int describeContents() {
        return 0;
    }

    protected PrismTarget(Parcel in) {}

    /**
     * Writes no bytes, matching the Parcel constructor above, which reads none; the two must stay
     * symmetric if a field is added.
     */
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<PrismTarget> CREATOR = new Parcelable.Creator<PrismTarget>() {
        public PrismTarget createFromParcel(Parcel in) {
            return new PrismTarget(in);
        }

        public PrismTarget[] newArray(int size) {
            return new PrismTarget[size];
        }
    };
}
