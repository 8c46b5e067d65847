/*
 * Identified prism target built on PrismIdTarget that adds no fields. It passes state, working
 * mode, supported modes, id and supported ids straight to the superclass and overrides only the
 * reported TargetType and text. Parceling delegates both ways, so its layout is exactly the
 * superclass's.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IWelvavex360MiniTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class Welvavex360MiniTarget extends PrismIdTarget implements IWelvavex360MiniTarget {
    public Welvavex360MiniTarget(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes,
                                   int id, List<Integer> supportedIds) {
        super(state, mode, supportedWorkingModes, id, supportedIds);
    }

    public TargetType getTargetType() { return TargetType.Welvavex360Mini; }

    @Override
    public String toString() {
        return "Trimble360Mini";
    }

    // Parcelable implementation

    // Constructors
    protected Welvavex360MiniTarget(Parcel in) {
        // All state is restored by PrismIdTarget; no bytes follow the superclass fields.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely, keeping the write side aligned with the Parcel constructor, which
        // reads nothing beyond super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Needed so that unparceling yields this class rather than the type the inherited CREATOR
     * would build.
     */
    public static final Parcelable.Creator<Welvavex360MiniTarget> CREATOR = new Parcelable.Creator<Welvavex360MiniTarget>() {
        public Welvavex360MiniTarget createFromParcel(Parcel in) {
            return new Welvavex360MiniTarget(in);
        }

        public Welvavex360MiniTarget[] newArray(int size) {
            return new Welvavex360MiniTarget[size];
        }
    };
}
