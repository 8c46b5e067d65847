/*
 * Stores the follow time for the LostTargetFollowTime target-aiming parameter, the value
 * SsiTargetAiming copies from and into the proxy parameter. Type() always reports
 * LostTargetFollowTime, which is what SsiTargetAiming checks before casting to this class. The
 * value travels across processes as a single double, written by writeToParcel and read back by the
 * Parcel constructor through CREATOR.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targetaiming;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targetaiming.ITargetAimingParameterLostTargetFollowTime;
import welvavex.jssi.interfaces.totalstation.targetaiming.TargetAimingParameterType;

public class TargetAimingParameterLostTargetFollowTime implements ITargetAimingParameterLostTargetFollowTime {
    private double lostTargetFollowTime;

    public TargetAimingParameterLostTargetFollowTime(double time) {
        lostTargetFollowTime = time;
    }

    @Override
    public TargetAimingParameterType Type() {
        return TargetAimingParameterType.LostTargetFollowTime;
    }

    @Override
    public double getLostTargetFollowTime() {
        return lostTargetFollowTime;
    }

    @Override
    public void setLostTargetFollowTime(double time) {
        lostTargetFollowTime = time;
    }

    protected TargetAimingParameterLostTargetFollowTime(Parcel in) {
        // Reads the one double that writeToParcel writes, so the two must change together.
        lostTargetFollowTime = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lostTargetFollowTime);
    }

    public static final Parcelable.Creator<TargetAimingParameterLostTargetFollowTime> CREATOR = new Parcelable.Creator<TargetAimingParameterLostTargetFollowTime>() {
        @Override
        public TargetAimingParameterLostTargetFollowTime createFromParcel(Parcel in) {
            return new TargetAimingParameterLostTargetFollowTime(in);
        }

        @Override
        public TargetAimingParameterLostTargetFollowTime[] newArray(int size) {
            // Array factory required by Parcelable.Creator; every slot starts null.
            return new TargetAimingParameterLostTargetFollowTime[size];
        }
    };
}
