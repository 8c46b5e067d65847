/*
 * Identified prism target on PrismIdTarget with no fields of its own. Both constructors are
 * protected, so outside its package and subclasses it is obtained from CREATOR. The id and
 * supported-id list live in the superclass; this class only fixes the TargetType and text it
 * reports, and its parcel record is the superclass record unchanged.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IWelvavexMultiTrackMachineControlTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class WelvavexMultiTrackMachineControlTarget extends PrismIdTarget
        implements IWelvavexMultiTrackMachineControlTarget {
    protected WelvavexMultiTrackMachineControlTarget(TargetState state, WorkingMode mode,
                                            List<WorkingMode> supportedWorkingModes,
                                            int id, List<Integer> supportedIds) {
        // All five arguments go to PrismIdTarget unchanged; nothing is validated here.
        super(state, mode, supportedWorkingModes, id, supportedIds);
    }

    public TargetType getTargetType() {
        return TargetType.WelvavexMultiTrackMachineControl;
    }

    @Override
    public String toString() {
        return "WelvavexMultiTrackMachineControl";
    }

    // Parcelable implementation

    // Constructors
    protected WelvavexMultiTrackMachineControlTarget(Parcel in) {
        // The superclass reads every field; nothing follows in the record.
        super(in);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Appends nothing, so the bytes written match what super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * Declared here so the class looked up from a parcel rebuilds this type; the inherited field
     * would construct the parent instead.
     */
    public static final Parcelable.Creator<WelvavexMultiTrackMachineControlTarget> CREATOR =
            new Parcelable.Creator<WelvavexMultiTrackMachineControlTarget>() {
        public WelvavexMultiTrackMachineControlTarget createFromParcel(Parcel in) {
            return new WelvavexMultiTrackMachineControlTarget(in);
        }

        public WelvavexMultiTrackMachineControlTarget[] newArray(int size) {
            return new WelvavexMultiTrackMachineControlTarget[size];
        }
    };
}
