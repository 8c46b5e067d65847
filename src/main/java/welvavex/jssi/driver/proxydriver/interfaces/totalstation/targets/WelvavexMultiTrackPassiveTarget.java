/*
 * Target kind on PrismAdvancedTarget that adds no fields and overrides only getTargetType and
 * toString. It implements IPrismAdvancedTarget rather than a dedicated interface, so its
 * TargetType is what distinguishes it from other advanced targets with the same layout.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class WelvavexMultiTrackPassiveTarget extends PrismAdvancedTarget implements IPrismAdvancedTarget {
    public WelvavexMultiTrackPassiveTarget(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes) {
        super(state, mode, supportedWorkingModes);
    }

    public TargetType getTargetType() { return TargetType.WelvavexMultiTrackPassive; }

    @Override
    public String toString() {
        return "WelvavexMultiTrackPassive";
    }

    // Parcelable implementation

    // Constructors
    protected WelvavexMultiTrackPassiveTarget(Parcel in) {
        // Reads only the superclass fields; the write side below appends nothing.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Layout is exactly PrismAdvancedTarget's, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * Own CREATOR so unparceling builds this class rather than the parent through an inherited
     * field.
     */
    public static final Parcelable.Creator<WelvavexMultiTrackPassiveTarget> CREATOR = new Parcelable.Creator<WelvavexMultiTrackPassiveTarget>() {
        public WelvavexMultiTrackPassiveTarget createFromParcel(Parcel in) {
            return new WelvavexMultiTrackPassiveTarget(in);
        }

        public WelvavexMultiTrackPassiveTarget[] newArray(int size) {
            return new WelvavexMultiTrackPassiveTarget[size];
        }
    };
}
