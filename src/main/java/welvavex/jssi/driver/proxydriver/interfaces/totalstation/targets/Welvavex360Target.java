/*
 * Identified prism target that extends PrismIdTarget with a current check-id mode and the list of
 * modes the target accepts. isCheckIdModeSupported scans that list, while setCheckIdMode stores
 * any value without consulting it. Parceling writes the superclass fields, then the mode as a
 * Serializable, then the list, and the Parcel constructor reads the same three parts in that
 * order.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.IWelvavex360Target;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.Welvavex360CheckIdMode;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class Welvavex360Target extends PrismIdTarget implements IWelvavex360Target {
    protected Welvavex360Target(TargetState state, WorkingMode mode, List<WorkingMode> supportedWorkingModes, int id,
                               List<Integer> supportedIds, Welvavex360CheckIdMode checkIdMode,
                               List<Welvavex360CheckIdMode> supportedCheckIdModes) {
        super(state, mode, supportedWorkingModes, id, supportedIds);
        this.checkIdMode = checkIdMode;
        // Stored by reference, so changes to the caller's list show through
        // listSupportedCheckIdModes, which returns this same object.
        this.supportedCheckIdModes = supportedCheckIdModes;
    }

    private Welvavex360CheckIdMode checkIdMode;
    public Welvavex360CheckIdMode getCheckIdMode() { return checkIdMode; }
    public void setCheckIdMode(Welvavex360CheckIdMode checkIdMode) { this.checkIdMode = checkIdMode; }

    private List<Welvavex360CheckIdMode> supportedCheckIdModes;
    public List<Welvavex360CheckIdMode> listSupportedCheckIdModes() { return supportedCheckIdModes; }
    /**
     * Walks the whole list without stopping early and compares by identity; any match sets the
     * result. Example: with [A, B] and query B, the second pass sets true. An empty list gives
     * false, and a null list throws NullPointerException.
     */
    public boolean isCheckIdModeSupported(Welvavex360CheckIdMode checkIdMode) {
        boolean isSupported = false;
        for (Welvavex360CheckIdMode currentCheckIdMode : supportedCheckIdModes) {
            isSupported = (checkIdMode == currentCheckIdMode ? true : isSupported);
        }

        return isSupported;
    }

    public TargetType getTargetType() { return TargetType.Welvavex360; }

    @Override
    public String toString() {
        return "Welvavex360";
    }

    // Parcelable implementation

    // Constructors
    protected Welvavex360Target(Parcel in) {
        super(in);

        checkIdMode = (Welvavex360CheckIdMode)in.readSerializable();
        // The wrapper makes later additions of another type throw ClassCastException; elements
        // read here are not checked. The list must be non-null when written, since null reads back
        // as null and checkedList rejects it.
        supportedCheckIdModes = Collections.checkedList(in.readArrayList(getClass().getClassLoader()),
                Welvavex360CheckIdMode.class);
    }

    // parcelable functions
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeSerializable(checkIdMode);
        // Written after the mode, in the order the Parcel constructor reads them.
        dest.writeList(supportedCheckIdModes);
    }

    public static final Parcelable.Creator<Welvavex360Target> CREATOR = new Parcelable.Creator<Welvavex360Target>() {
        public Welvavex360Target createFromParcel(Parcel in) {
            return new Welvavex360Target(in);
        }

        public Welvavex360Target[] newArray(int size) {
            return new Welvavex360Target[size];
        }
    };
}
