package welvavex.jssi.driver.proxydriver.interfaces.power;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.BatteryState;
import welvavex.jssi.interfaces.power.IRadioBattery;
import welvavex.jssi.interfaces.power.PowerSourceType;

/**
 * Type to store radio battery state information.
 */
public class RadioBattery implements IRadioBattery {

    private int level;
    private BatteryState batteryState;
    private BatteryChargingState batteryChargingState;

    /**
     * Initializes a new instance of the RadioBattery class. 
     * @param level Level of battery power left.
     * @param batteryState State of the battery.
     * @param batteryChargingState State of charging for the battery.
     */
    public RadioBattery(int level, BatteryState batteryState, BatteryChargingState batteryChargingState) {
        this.level = level;
        this.batteryState = batteryState;
        this.batteryChargingState = batteryChargingState;
    }

    /**
     *  PowerSourceType information for this {@link IPowerSource}.
     * @return {@link PowerSourceType} a value indicating the {@link PowerSourceType}.
     */
    @Override
    public PowerSourceType getPowerSourceType() {
        return PowerSourceType.RadioBattery;
    }

    /**
     *  Return information related to level of power left in radio power source.
     * @return Level of power left.
     */
    @Override
    public int getLevel() {
        // Returned exactly as given; no range check is applied.
        return level;
    }

    /**
     *  Return information related to {@link BatteryState}.
     * @return {@link BatteryState} information about battery state.
     */
    @Override
    public BatteryState getBatteryState() {
        return batteryState;
    }

    /**
     *  Return information related to {@link BatteryChargingState}.
     * @return {@link BatteryChargingState} information about battery charging status.
     */
    @Override
    public BatteryChargingState getBatteryChargingState() {
        return batteryChargingState;
    }

    /**
     *  Implement methods to use this class as {@link Parcelable}.
     */
    public static final Parcelable.Creator<RadioBattery> CREATOR = new Parcelable.Creator<RadioBattery>() {
        @Override
        public RadioBattery createFromParcel(Parcel in) {
            return new RadioBattery(in);
        }

        @Override
        public RadioBattery[] newArray(int size) {
            return new RadioBattery[size];
        }
    };

    /**
     *  Initialize this class from {@link Parcel}.
     */
    protected RadioBattery(Parcel in) {
        level = in.readInt();
        // Read order must match writeToParcel: level, charging state, battery state. This is not
        // the field or constructor order, which put battery state first. A mismatch casts a value
        // to the wrong enum and throws ClassCastException.
        batteryChargingState = (BatteryChargingState)in.readSerializable();
        batteryState = (BatteryState)in.readSerializable();
    }

    /**
     *  Implement methods to use this class as Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *  Implement methods to use this class as {@link Parcelable}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here defines the read order in the Parcel constructor; change both together.
        dest.writeInt(level);
        dest.writeSerializable(batteryChargingState);
        dest.writeSerializable(batteryState);
    }
}
