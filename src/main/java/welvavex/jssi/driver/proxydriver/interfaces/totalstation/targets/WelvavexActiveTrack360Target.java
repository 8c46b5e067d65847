/*
 * Identified prism target on PrismIdTarget that keeps no state of its own. Its protected
 * constructor forwards state, working mode, supported modes, id and supported ids to the
 * superclass, and only the reported TargetType and text are overridden. Parceling delegates in
 * both directions, so the record holds just the superclass fields.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IWelvavexActiveTrack360Target;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class WelvavexActiveTrack360Target extends PrismIdTarget implements IWelvavexActiveTrack360Target {
    protected WelvavexActiveTrack360Target(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes,
                                 int id, List<Integer> supportedIds) {
        super(state, mode, supportedWorkingModes, id, supportedIds);
    }

    public TargetType getTargetType() { return TargetType.WelvavexActiveTrack360; }

    @Override
    public String toString() {
        return "TrimbleActiveTrack360";
    }

    // Parcelable implementation

    // Constructors
    protected WelvavexActiveTrack360Target(Parcel in) {
        // Everything is read by PrismIdTarget; this class appends nothing.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes no extra fields, keeping the layout identical to the Parcel constructor's reads.
        super.writeToParcel(dest, flags);
    }

    /**
     * Own CREATOR so unparceling yields this type; without it the inherited one would rebuild the
     * parent class.
     */
    public static final Parcelable.Creator<WelvavexActiveTrack360Target> CREATOR = new Parcelable.Creator<WelvavexActiveTrack360Target>() {
        public WelvavexActiveTrack360Target createFromParcel(Parcel in) {
            return new WelvavexActiveTrack360Target(in);
        }

        public WelvavexActiveTrack360Target[] newArray(int size) {
            return new WelvavexActiveTrack360Target[size];
        }
    };
}
