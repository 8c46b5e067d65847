package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.OutOfRangeException;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameterRelativeAngles;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;

/**
 * Search parameter for horizontal and vertical angles.
 */
public class SearchParameterRelativeAngle implements ISearchParameterRelativeAngles {
    /**
     * Range-checked pair of angles in rad. Both setters reject values outside bounds that are
     * fixed at construction and have no setters.
     */
    private double horizontalAngle;

    /**
     * The horizontal angle to search for.
     */
    @Override
    public double getHorizontalAngle() {
        return this.horizontalAngle;
    }

    /**
     * The horizontal angle to search for.
     */
    @Override
    public void setHorizontalAngle(double angle) {
        // Bounds are inclusive and the maximum is checked first. With minimum -0.5 and maximum
        // 0.5, 0.5 passes and 0.6 throws, naming the maximum. NaN fails both comparisons and is
        // stored.
        if (angle > this.horizontalAngleMaximum) {
            throw new OutOfRangeException(String.format("horizontalAngle Value (%1$s rad) must not be bigger than HorizontalAngleMaximum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.horizontalAngleMaximum)), -1);
        }
        if (angle < this.horizontalAngleMinimum) {
            throw new OutOfRangeException(String.format("horizontal AngleValue (%1$s rad) must not be smaller than HorizontalAngleMinimum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.horizontalAngleMinimum)), -1);
        }
        this.horizontalAngle = angle;
    }

    private double verticalAngle;

    /**
     * The vertical angle to search for.
     */
    @Override
    public double getVerticalAngle() {
        return this.verticalAngle;
    }

    /**
     * The vertical angle to search for.
     */
    @Override
    public void setVerticalAngle(double angle) {
        // Same inclusive rule as the horizontal setter, applied to the vertical bounds.
        if (angle > this.verticalAngleMaximum) {
            throw new OutOfRangeException(String.format("Value (%1$s rad) must not be bigger than VerticalAngleMaximum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.verticalAngleMaximum)), -1);
        }
        if (angle < this.verticalAngleMinimum) {
            throw new OutOfRangeException(String.format("Value (%1$s rad) must not be smaller than VerticalAngleMinimum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.verticalAngleMinimum)), -1);
        }
        this.verticalAngle = angle;
    }

    private double verticalAngleMinimum;

    /**
     * The minimum value of the vertical angle range.
     */
    @Override
    public double getVerticalAngleMinimum() {
        return this.verticalAngleMinimum;
    }

    private double verticalAngleMaximum;

    /**
     * The maximum value of the vertical angle range.
     */
    @Override
    public double getVerticalAngleMaximum() {
        return this.verticalAngleMaximum;
    }

    private double horizontalAngleMinimum;

    /**
     * The minimum value of the horizontal angle range.
     */
    @Override
    public double getHorizontalAngleMinimum() {
        return this.horizontalAngleMinimum;
    }

    private double horizontalAngleMaximum;

    /**
     * The maximum value of the horizontal angle range.
     */
    @Override
    public double getHorizontalAngleMaximum() {
        return this.horizontalAngleMaximum;
    }

    /**
     * Returns the <see cref="SearchParameterType.RelativeAngles"/>.
     */
    @Override
    public SearchParameterType getSearchParameterType() {
        return SearchParameterType.RelativeAngles;
    }

    //region Constructor

    /**
     * Constructor.
     * @param horizontalAngle Horizontal angle in rad.
     * @param verticalAngle Vertical angle in rad.
     * @param verticalAngleMinimum Vertical angle minimum<see cref="System::Double"/>.
     * @param verticalAngleMaximum Vertical angle maximum<see cref="System::Double"/>.
     * @param horizontalAngleMinimum Horizontal angle minimum<see cref="System::Double"/>.
     * @param horizontalAngleMaximum Horizontal angle maximum<see cref="System::Double"/>.
     */
    public SearchParameterRelativeAngle(double horizontalAngle,
                                               double verticalAngle,
                                               double verticalAngleMinimum,
                                               double verticalAngleMaximum,
                                               double horizontalAngleMinimum,
                                               double horizontalAngleMaximum) {
        // All four bounds must be assigned before the setters run. Otherwise they are still 0.0
        // and any nonzero angle throws. The parameters list the vertical bounds before the
        // horizontal ones, and a mix-up swaps ranges without any error. Horizontal is checked
        // first, so if both angles are out of range the horizontal error is reported.
        this.horizontalAngleMinimum = horizontalAngleMinimum;
        this.horizontalAngleMaximum = horizontalAngleMaximum;
        this.verticalAngleMinimum = verticalAngleMinimum;
        this.verticalAngleMaximum = verticalAngleMaximum;
        setHorizontalAngle(horizontalAngle);
        setVerticalAngle(verticalAngle);
    }
//endregion


    //region Implementation of Parcelable

    protected SearchParameterRelativeAngle(Parcel in) {
        // Follows the constructor parameter order, not the field order, and must match
        // writeToParcel exactly. No range check is made on restore.
        this.horizontalAngle = in.readDouble();
        this.verticalAngle = in.readDouble();
        this.verticalAngleMinimum = in.readDouble();
        this.verticalAngleMaximum = in.readDouble();
        this.horizontalAngleMinimum = in.readDouble();
        this.horizontalAngleMaximum = in.readDouble();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterRelativeAngle> CREATOR = new Creator<SearchParameterRelativeAngle>() {
        @Override
        public SearchParameterRelativeAngle createFromParcel(Parcel source) {
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterRelativeAngle[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterRelativeAngle createFromParcelData(Parcel source)
        {
            return new SearchParameterRelativeAngle(source);
        }

        public SearchParameterRelativeAngle[] createArray(int size)
        {
            return new SearchParameterRelativeAngle[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in this order by the Parcel constructor, so keep both lists in step.
        dest.writeDouble(this.horizontalAngle);
        dest.writeDouble(this.verticalAngle);
        dest.writeDouble(this.verticalAngleMinimum);
        dest.writeDouble(this.verticalAngleMaximum);
        dest.writeDouble(this.horizontalAngleMinimum);
        dest.writeDouble(this.horizontalAngleMaximum);
    }
    //endregion
}
