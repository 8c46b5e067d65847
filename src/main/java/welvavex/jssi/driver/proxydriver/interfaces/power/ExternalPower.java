package welvavex.jssi.driver.proxydriver.interfaces.power;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.power.ExternalPowerState;
import welvavex.jssi.interfaces.power.IExternalPower;
import welvavex.jssi.interfaces.power.PowerSourceType;

/**
 * Type to store external power source state information.
 */
public class ExternalPower implements IExternalPower {

    private ExternalPowerState externalPowerState;

    /**
     * Initializes a new instance of the ExternalPower class. 
     * @param externalPowerState external power state, which will be used to initialize the new instance of the ExternalPower class. 
     */
    public ExternalPower(ExternalPowerState externalPowerState) {
        this.externalPowerState = externalPowerState;
    }

    /**
     *  PowerSourceType information for this {@link IPowerSource}.
     * @return {@link PowerSourceType} a value indicating the {@link PowerSourceType}.
     */
    @Override
    public PowerSourceType getPowerSourceType() {
        // Constant; does not depend on the stored state.
        return PowerSourceType.ExternalPower;
    }

    /**
     *  Return information related to {@link ExternalPowerState}.
     * @return {@link ExternalPowerState} information about external power state.
     */
    @Override
    public ExternalPowerState getExternalPowerState() {
        return externalPowerState;
    }

    /**
     *  Implement methods to use this class as {@link Parcelable}.
     */
    public static final Parcelable.Creator<ExternalPower> CREATOR = new Parcelable.Creator<ExternalPower>() {
        @Override
        public ExternalPower createFromParcel(Parcel in) {
            return new ExternalPower(in);
        }

        @Override
        public ExternalPower[] newArray(int size) {
            return new ExternalPower[size];
        }
    };

    /**
     *  Initialize this class from {@link Parcel}.
     */
    protected ExternalPower(Parcel in) {
        // Reads the single field written by writeToParcel, so the two must stay in step.
        externalPowerState = (ExternalPowerState)in.readSerializable();
    }

    /**
     *  Implement methods to use this class as Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     *  Implement methods to use this class as {@link Parcelable}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(externalPowerState);
    }
}
