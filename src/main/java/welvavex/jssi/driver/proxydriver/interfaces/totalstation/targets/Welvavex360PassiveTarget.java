/*
 * Target kind on PrismAdvancedTarget with no fields of its own; it differs from the superclass
 * only in the TargetType and string it returns. It implements IPrismAdvancedTarget rather than a
 * dedicated interface, so getTargetType is what marks it as this kind.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class Welvavex360PassiveTarget extends PrismAdvancedTarget implements IPrismAdvancedTarget {
    public Welvavex360PassiveTarget(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes) {
        super(state, mode, supportedWorkingModes);
    }

    public TargetType getTargetType() { return TargetType.Welvavex360Passive; }

    @Override
    public String toString() {
        return "Trimble360Passive";
    }

    // Parcelable implementation

    // Constructors
    protected Welvavex360PassiveTarget(Parcel in) {
        // Reads only the superclass fields; the write side below puts nothing after them.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Layout is exactly PrismAdvancedTarget's, matching the Parcel constructor above.
        super.writeToParcel(dest, flags);
    }

    /**
     * Declared here so that unparceling builds this class and not the parent through an inherited
     * CREATOR.
     */
    public static final Parcelable.Creator<Welvavex360PassiveTarget> CREATOR = new Parcelable.Creator<Welvavex360PassiveTarget>() {
        public Welvavex360PassiveTarget createFromParcel(Parcel in) {
            return new Welvavex360PassiveTarget(in);
        }

        public Welvavex360PassiveTarget[] newArray(int size) {
            return new Welvavex360PassiveTarget[size];
        }
    };
}
