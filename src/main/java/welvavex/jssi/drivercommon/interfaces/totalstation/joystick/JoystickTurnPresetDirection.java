/*
 * Joystick turn command for a preset direction, at a speed capped by a maximum fixed at
 * construction. Callers set the direction and speed afterwards, and setSpeed passes the value
 * through checkSpeed. As a Parcelable, it writes speed, maximum and the direction's string form,
 * and the Parcel constructor reads them back in that order.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.joystick;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.joystick.DirectionPreset;
import welvavex.jssi.interfaces.totalstation.joystick.IJoystickTurnPresetDirection;
import welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnType;

public class JoystickTurnPresetDirection implements IJoystickTurnPresetDirection {

    /**
     * Stays 0 until setSpeed is called.
     */
    private double speed;
    private double maximumSpeed;
    /**
     * Null until setDirectionPreset is called, and null after unparceling if no direction was
     * written.
     */
    private DirectionPreset directionPreset;


    @Override
    public welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnType getJoystickTurnType() {
        return JoystickTurnType.PresetDirection;
    }

    public JoystickTurnPresetDirection(double maximumSpeed) {
        this.maximumSpeed = maximumSpeed;
    }

    @Override
    public DirectionPreset getDirectionPreset() {
        return directionPreset;
    }

    @Override
    public void setDirectionPreset(DirectionPreset value) {
        this.directionPreset = value;
    }

    @Override
    public double getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(double value) {
        this.speed = checkSpeed(value);

    }

    @Override
    public double getMaximumSpeed() {
        return maximumSpeed;
    }

    private double checkSpeed(double speed) {
        // Caps only the upper end: with maximumSpeed 1.0, 1.5 becomes 1.0, while -3.0 is stored as
        // is.
        return Math.min(maximumSpeed, speed);
    }


    //region Parcelable
    protected JoystickTurnPresetDirection(Parcel in) {
        // Reads must follow the write order in writeToParcel, or the doubles land in the wrong
        // fields; values read here bypass checkSpeed.
        speed = in.readDouble();
        maximumSpeed = in.readDouble();
        // The direction is matched by its string form, so a null or unknown string matches no
        // branch and leaves directionPreset null.
        String directionString = in.readString();
        if (DirectionPreset.Down.toString().equals(directionString)) {
            directionPreset = DirectionPreset.Down;
        } else if (DirectionPreset.DownLeft.toString().equals(directionString)) {
            directionPreset = DirectionPreset.DownLeft;
        }else if (DirectionPreset.DownRight.toString().equals(directionString)) {
            directionPreset = DirectionPreset.DownRight;
        }else if (DirectionPreset.Left.toString().equals(directionString)) {
            directionPreset = DirectionPreset.Left;
        }else if (DirectionPreset.Right.toString().equals(directionString)) {
            directionPreset = DirectionPreset.Right;
        }else if (DirectionPreset.Up.toString().equals(directionString)) {
            directionPreset = DirectionPreset.Up;
        }else if (DirectionPreset.UpLeft.toString().equals(directionString)) {
            directionPreset = DirectionPreset.UpLeft;
        }else if (DirectionPreset.UpRight.toString().equals(directionString)) {
            directionPreset = DirectionPreset.UpRight;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(speed);
        parcel.writeDouble(maximumSpeed);
        // A null direction is written as a null string, which the reading constructor turns back
        // into null.
        parcel.writeString(directionPreset == null ? null : directionPreset.toString());
    }


    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<JoystickTurnPresetDirection> CREATOR = new Parcelable.Creator<JoystickTurnPresetDirection>() {
        @Override
        public JoystickTurnPresetDirection createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public JoystickTurnPresetDirection[] newArray(int size) {
            return createArray(size);
        }

        public JoystickTurnPresetDirection createInstance(Parcel in) {
            return new JoystickTurnPresetDirection(in);
        }

        public JoystickTurnPresetDirection[] createArray(int size) {
            return new JoystickTurnPresetDirection[size];
        }
    };
    
    //endregion
}
