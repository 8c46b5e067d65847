/*
 * Target kind that reuses PrismWithSizeTarget's state and parcel layout unchanged and differs only
 * in the TargetType and text it reports. Both constructors are protected, so code outside the
 * package and its subclasses obtains instances through CREATOR.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IReflectiveFoilStickerTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class ReflectiveFoilStickerTarget extends PrismWithSizeTarget implements IReflectiveFoilStickerTarget {
    protected ReflectiveFoilStickerTarget(TargetState state, WorkingMode mode,
            List<WorkingMode> supportedWorkingModes, double targetSize) {
        super(state, mode, supportedWorkingModes, targetSize);
    }

    public TargetType getTargetType() { return TargetType.ReflectiveFoilSticker; }

    @Override
    public String toString() {
        return "ReflectiveFoilSticker";
    }

    // Parcelable implementation

    // Constructors
    protected ReflectiveFoilStickerTarget(Parcel in) {
        // Nothing follows the PrismWithSizeTarget fields, so the superclass reads the whole
        // record.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing after the superclass fields, so the bytes match a PrismWithSizeTarget's;
        // the runtime class, not the data, tells the two apart.
        super.writeToParcel(dest, flags);
    }

    /**
     * Declared here so that unparceling builds this class; the inherited
     * PrismWithSizeTarget.CREATOR would return the parent type.
     */
    public static final Parcelable.Creator<ReflectiveFoilStickerTarget> CREATOR = new Parcelable.Creator<ReflectiveFoilStickerTarget>() {
        public ReflectiveFoilStickerTarget createFromParcel(Parcel in) {
            return new ReflectiveFoilStickerTarget(in);
        }

        public ReflectiveFoilStickerTarget[] newArray(int size) {
            return new ReflectiveFoilStickerTarget[size];
        }
    };
}
