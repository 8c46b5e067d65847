package welvavex.jssi.interfaces.totalstation.tilt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Leveled Tilt is the tilt relative to the leveling planes of a total station
 */
public class LevelTilt implements Parcelable {

    /**
     * The TiltState is set When there was a change of the current instrument
     * leveling status. One or multiple axis may be within tilt limits, or outside,
     * or their state may be unknown.
     */
    private TiltState tiltState;

    /**
     * The current leveled tilt on the trunnion axis, in radians, perpendicular
     * to face left and right direction
     */
    private double trunnion;

    /**
     * The current leveled tilt on the sighting axis, perpendicular to the
     * trunnion axis and perpendicular to the vertical main axis, in radians.
     * The axis points in the left or right direction, in face left or right
     * positions.
     */
    private double sighting;

    /**
     * Creates a new instance of a LevelTilt.
     *
     * @param tiltState The leveling status
     * @param trunnion Tilt on the trunnion axis, in radians
     * @param sighting Tilt on the sighting axis, in radians
     */
    public LevelTilt(final TiltState tiltState, final double trunnion, final double sighting) {
        this.tiltState = tiltState;
        this.trunnion = trunnion;
        this.sighting = sighting;
    }

    /**
     * The TiltState is set When there was a change of the current instrument
     * leveling status.One or multiple axis may be within tilt limits, or outside,
     * or their state may be unknown.
     *
     * @return The TiltState
     */
    public TiltState getTiltState() {
        return tiltState;
    }

    /**
     * The current leveled tilt on the trunnion axis, in radians, perpendicular to
     * face left and right direction
     *
     * @return Trunnion
     */
    public double getTrunnion() {
        return trunnion;
    }

    /**
     * The current leveled tilt on the sighting axis, perpendicular to the trunnion
     * axis and perpendicular to the vertical main axis, in radians. The axis
     * points in the left or right direction, in face left or right positions.
     *
     * @return Sighting
     */
    public double getSighting() {
        return sighting;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: state, trunnion, sighting.
     * Changing the order on only one side shifts every later value.
     */
    protected LevelTilt(Parcel in) {
        // The state travels as a Serializable, so a null state written by writeToParcel comes back
        // as null.
        tiltState = (TiltState)in.readSerializable();
        trunnion = in.readDouble();
        sighting = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. Both sides must change together.
        dest.writeSerializable(tiltState);
        dest.writeDouble(trunnion);
        dest.writeDouble(sighting);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Used to regenerate your object.
     */
    public static final Creator<LevelTilt> CREATOR = new Creator<LevelTilt>() {
        @Override
        public LevelTilt createFromParcel(Parcel in) {
            return new LevelTilt(in);
        }

        @Override
        public LevelTilt[] newArray(int size) {
            return new LevelTilt[size];
        }
    };
}
