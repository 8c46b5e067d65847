package welvavex.jssi.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains horizontal and vertical angle.
 */
public class SphericalAngles implements Parcelable, Comparable<SphericalAngles> {
    private double horizontalAngle;
    private double verticalAngle;
    /**
     * Constructor of SphericalAngles.
     * The angle is normalized to the range of 0-2*Pi (rad)
     * @param horizontalAngle Horizontal angle in radian
     * @param verticalAngle Vertical angle in radian
     */
    public SphericalAngles(double horizontalAngle, double verticalAngle) {
        // Both angles are normalized to [0, 2π), and NaN passes through unchanged.
        this.horizontalAngle = getNormalizedRadianAngle(horizontalAngle);
        this.verticalAngle = getNormalizedRadianAngle(verticalAngle);
    }

    /**
     * Gets horizontal angle in radian
     * @return horizontalAngle
     */
    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    /**
     * Gets vertical angle in radian
     * @return verticalAngle
     */
    public double getVerticalAngle() {
        return verticalAngle;
    }

    /**
     * Adds the given angles to the current angles
     * @param horizontal Horizontal angle to be added
     * @param vertical Vertical angle to be added
     */
    public void add(double horizontal, double vertical) {
        // Invalidates only when both deltas are NaN. A single NaN delta still turns that one angle
        // into NaN through the sum.
        if(Double.isNaN(horizontal) && Double.isNaN(vertical)) {
            this.invalidate();
        } else {
            // Sums are normalized again, so 3π/2 + π gives π/2.
            this.horizontalAngle = getNormalizedRadianAngle(this.horizontalAngle + horizontal);
            this.verticalAngle = getNormalizedRadianAngle(this.verticalAngle + vertical);
        }
    }

    @Override
    public int compareTo(SphericalAngles angle) {
        double horizontal1 = this.getHorizontalAngle();
        double vertical1 = this.getVerticalAngle();
        double horizontal2 = angle.getHorizontalAngle();
        double vertical2 = angle.getVerticalAngle();

        if(horizontal1 > horizontal2) {
            return 1;
        } else if(horizontal1 < horizontal2) {
            return -1;
        } else if(vertical1 > vertical2) {
            return 1;
        } else if(vertical1 < vertical2) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Exact double comparison with no tolerance. NaN angles never compare equal, even to
     * themselves.
     */
    public boolean equals(SphericalAngles other) {
        if (this.horizontalAngle == other.horizontalAngle) {
            return this.verticalAngle == other.verticalAngle;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof SphericalAngles) {
            return this.equals((SphericalAngles)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, which equals treats as the same value.
        long h = Double.doubleToLongBits(this.horizontalAngle + 0.0);
        long v = Double.doubleToLongBits(this.verticalAngle + 0.0);
        return 31 * (int) (h ^ (h >>> 32)) + (int) (v ^ (v >>> 32));
    }

    private static double getNormalizedRadianAngle(double angle){
        // Negative angles are reflected into range, so -π/2 becomes 2π - π/2 = 3π/2.
        if(0 > angle) {
            angle = 2 * Math.PI - (Math.abs(angle) % (2 * Math.PI));
        }
        // This final modulo handles exact negative multiples: -2π gives 2π - 0 = 2π, which this
        // reduces to 0. It also maps positive angles like 5π to π.
        return angle % (2 * Math.PI);
    }

    /**
     * An angle pair is valid only when neither angle is NaN.
     */
    boolean isValid() {
        return !Double.isNaN(this.horizontalAngle) && !Double.isNaN(this.verticalAngle);
    }

    void invalidate() {
        this.horizontalAngle = Double.NaN;
        this.verticalAngle = Double.NaN;
    }

    protected SphericalAngles(Parcel in) {
        // Values are read back without normalizing, since the values written were already
        // normalized or NaN. The order must match writeToParcel.
        this.horizontalAngle = in.readDouble();
        this.verticalAngle = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.horizontalAngle);
        dest.writeDouble(this.verticalAngle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SphericalAngles> CREATOR = new Creator<SphericalAngles>() {
        @Override
        public SphericalAngles createFromParcel(Parcel in) {
            return new SphericalAngles(in);
        }

        @Override
        public SphericalAngles[] newArray(int size) {
            return new SphericalAngles[size];
        }
    };
}
