/*
 * Identified prism target that adds to PrismIdTarget a current check-id mode and the list of
 * check-id modes the target accepts. The mode can be changed freely through setCheckIdMode; the
 * list is only read, through listSupportedCheckIdModes and isCheckIdModeSupported. The parcel
 * record is the superclass record followed by the mode as a Serializable and then the list, and
 * the Parcel constructor must read them in exactly that order.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IWelvavexMultiTrackTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WelvavexMultiTrackCheckIdMode;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class WelvavexMultiTrackTarget extends PrismIdTarget implements IWelvavexMultiTrackTarget {
    protected WelvavexMultiTrackTarget(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes,
                                      int id, List<Integer> supportedIds, WelvavexMultiTrackCheckIdMode checkIdMode,
                                      List<WelvavexMultiTrackCheckIdMode> supportedCheckIdModes) {
        super(state, mode, supportedWorkingModes, id, supportedIds);
        this.checkIdMode = checkIdMode;
        // Kept by reference rather than copied, so the caller and this object share one list.
        this.supportedCheckIdModes = supportedCheckIdModes;
    }

    private WelvavexMultiTrackCheckIdMode checkIdMode;
    public WelvavexMultiTrackCheckIdMode getCheckIdMode() { return checkIdMode; }
    public void setCheckIdMode(WelvavexMultiTrackCheckIdMode checkIdMode) { this.checkIdMode = checkIdMode; }

    private List<WelvavexMultiTrackCheckIdMode> supportedCheckIdModes;
    public List<WelvavexMultiTrackCheckIdMode> listSupportedCheckIdModes() { return supportedCheckIdModes; }
    /**
     * Scans every entry without breaking early, using == so the same constant must appear in the
     * list. Example: with [X] and query X the single pass sets true; with [X] and query Y it stays
     * false. An empty list returns false; a null list throws NullPointerException.
     */
    public boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdMode checkIdMode) {
        boolean isSupported = false;
        for (WelvavexMultiTrackCheckIdMode currentCheckIdMode : supportedCheckIdModes) {
            isSupported = (checkIdMode == currentCheckIdMode ? true : isSupported);
        }

        return isSupported;
    }

    public TargetType getTargetType() { return TargetType.WelvavexMultiTrack; }

    @Override
    public String toString() {
        return "WelvavexMultiTrack";
    }

    // Parcelable implementation

    // Constructors
    protected WelvavexMultiTrackTarget(Parcel in) {
        super(in);
        // Read right after super(in), matching the writeSerializable that follows
        // super.writeToParcel.
        checkIdMode = (WelvavexMultiTrackCheckIdMode)in.readSerializable();
        // checkedList rejects later additions of another type with ClassCastException but does not
        // check the elements read here. A list written as null reads back as null, which
        // checkedList refuses with NullPointerException, so the list must be non-null when
        // written.
        supportedCheckIdModes = Collections.checkedList(in.readArrayList(getClass().getClassLoader()),
                WelvavexMultiTrackCheckIdMode.class);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(checkIdMode);
        // List goes last; reordering these writes would misalign the reads in the Parcel
        // constructor.
        dest.writeList(supportedCheckIdModes);
    }

    /**
     * Own CREATOR so that unparceling rebuilds this class with its extra fields instead of the
     * parent type.
     */
    public static final Parcelable.Creator<WelvavexMultiTrackTarget> CREATOR = new Parcelable.Creator<WelvavexMultiTrackTarget>() {
        public WelvavexMultiTrackTarget createFromParcel(Parcel in) {
            return new WelvavexMultiTrackTarget(in);
        }

        public WelvavexMultiTrackTarget[] newArray(int size) {
            return new WelvavexMultiTrackTarget[size];
        }
    };
}
