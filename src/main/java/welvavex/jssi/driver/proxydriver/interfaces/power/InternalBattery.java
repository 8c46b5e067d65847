package welvavex.jssi.driver.proxydriver.interfaces.power;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.BatteryState;
import welvavex.jssi.interfaces.power.IInternalBattery;
import welvavex.jssi.interfaces.power.PowerSourceType;

/**
 * Type to store internal power source state information.
 */
public class InternalBattery implements IInternalBattery {

    private int level;
    private BatteryChargingState batteryChargingState;
    private BatteryState batteryState;

    /**
     * Initializes a new instance of the InternalBattery class. 
     * @param level Level of battery power left.
     * @param batteryState the state of the battery. 
     * @param batteryChargingState State of charging for the battery.
     */
    public InternalBattery(int level, BatteryState batteryState, BatteryChargingState batteryChargingState) {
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
        return PowerSourceType.InternalBattery;
    }

    /**
     *  Return information related to level of power left in internal power source.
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
    public static final Parcelable.Creator<InternalBattery> CREATOR = new Parcelable.Creator<InternalBattery>() {
        @Override
        public InternalBattery createFromParcel(Parcel in) {
            return new InternalBattery(in);
        }

        @Override
        public InternalBattery[] newArray(int size) {
            return new InternalBattery[size];
        }
    };

    /**
     *  Initialize this class from {@link Parcel}.
     */
    protected InternalBattery(Parcel in) {
        level = in.readInt();
        // Read order must match writeToParcel: level, then charging state, then battery state.
        // This differs from the constructor's parameter order. Swapping the two reads would cast a
        // value to the wrong enum and throw ClassCastException.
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
