/*
 * Prism target that adds one mutable double, targetSize, to the state held by PrismAdvancedTarget.
 * Construction passes state, mode and supported modes up to the superclass and keeps the size
 * here. Parceling writes the superclass fields first and then the size, and the Parcel constructor
 * reads them back in that same order.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrismWithSizeTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class PrismWithSizeTarget extends PrismAdvancedTarget implements IPrismWithSizeTarget {
    public PrismWithSizeTarget(TargetState state, WorkingMode mode,
            List<WorkingMode> supportedWorkingModes, double targetSize) {
        super(state, mode, supportedWorkingModes);
        this.targetSize = targetSize;
    }

    private double targetSize;
    public double getTargetSize() { return targetSize; }
    public void setTargetSize(double targetSize) { this.targetSize = targetSize; }

    public TargetType getTargetType() { return TargetType.PrismWithSize; }

    @Override
    public String toString() {
        return "PrismWithSize";
    }

    // Parcelable implementation

    // Constructors
    protected PrismWithSizeTarget(Parcel in) {
        // super(in) must run before readDouble so the read position is already past the superclass
        // fields; reading the size first would consume the parent's bytes.
        super(in);
        targetSize = in.readDouble();
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended last, to match the readDouble that follows super(in) in the Parcel constructor.
        dest.writeDouble(targetSize);
    }

    public static final Parcelable.Creator<PrismWithSizeTarget> CREATOR = new Parcelable.Creator<PrismWithSizeTarget>() {
        public PrismWithSizeTarget createFromParcel(Parcel in) {
            return new PrismWithSizeTarget(in);
        }

        public PrismWithSizeTarget[] newArray(int size) {
            return new PrismWithSizeTarget[size];
        }
    };
}
