/*
 * Joystick turn command with separate horizontal and vertical speeds, each clamped by checkSpeed
 * to plus or minus a maximum fixed at construction. It parcels as three doubles, horizontal,
 * vertical and then maximum, and the Parcel constructor reads them back in that order.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.joystick;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.joystick.IJoystickTurnVariableDirection;
import welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnType;

public class JoystickTurnVariableDirection implements IJoystickTurnVariableDirection {

    /**
     * Both speeds stay 0 until their setters run.
     */
    private double horizontalSpeed;
    private double verticalSpeed;
    private double maximumSpeed;


    @Override
    public JoystickTurnType getJoystickTurnType() {
        return JoystickTurnType.VariableDirection;
    }

    /**
     * There is no setter for the maximum, so every later speed is clamped against this value.
     */
    public JoystickTurnVariableDirection(double maximumSpeed) {
        this.maximumSpeed = maximumSpeed;
    }


    @Override
    public double getHorizontalSpeed() {
        return horizontalSpeed;
    }

    @Override
    public void setHorizontalSpeed(double value) {
        horizontalSpeed = checkSpeed(value);
    }

    @Override
    public double getVerticalSpeed() {
        return verticalSpeed;
    }

    @Override
    public void setVerticalSpeed(double value) {
        verticalSpeed = checkSpeed(value);
    }

    @Override
    public double getMaximumSpeed() {
        return maximumSpeed;
    }

    /**
     * Clamps symmetrically by magnitude: with maximumSpeed 2, 3 becomes 2, -5 becomes -2, and -1.5
     * passes unchanged. NaN fails the comparison and is stored as NaN.
     */
    private double checkSpeed(double value) {
        double speed;
        if (Math.abs(value) > maximumSpeed){
            speed = value > 0 ? maximumSpeed : -maximumSpeed;
        } else {
            speed = value;
        }
        return speed;
    }


    //region Parcelable
    protected JoystickTurnVariableDirection(Parcel in) {
        // The order must match writeToParcel, and these values are taken as written, without
        // clamping.
        horizontalSpeed = in.readDouble();
        verticalSpeed = in.readDouble();
        maximumSpeed = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(horizontalSpeed);
        parcel.writeDouble(verticalSpeed);
        parcel.writeDouble(maximumSpeed);
    }


    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<JoystickTurnVariableDirection> CREATOR = new Parcelable.Creator<JoystickTurnVariableDirection>() {
        @Override
        public JoystickTurnVariableDirection createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public JoystickTurnVariableDirection[] newArray(int size) {
            return createArray(size);
        }

        public JoystickTurnVariableDirection createInstance(Parcel in) {
            return new JoystickTurnVariableDirection(in);
        }

        public JoystickTurnVariableDirection[] createArray(int size) {
            return new JoystickTurnVariableDirection[size];
        }
    };
    
    //endregion
}
