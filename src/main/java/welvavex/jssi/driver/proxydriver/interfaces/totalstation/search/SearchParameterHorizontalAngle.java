package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.OutOfRangeException;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameterHorizontalAngle;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;

/**
 * Search parameter for horizontal angles.
 */
public class SearchParameterHorizontalAngle implements ISearchParameterHorizontalAngle
{
    private double horizontalAngle;



    /**
     * The horizontal angle in rad to search for.
     * @return A horizontal angle.
     */
    @Override
    public double getHorizontalAngle() {
        return this.horizontalAngle;
    }

    /**
     * The horizontal angle in rad to search for.
     * @param angle A horizontal angle.
     */
    @Override
    public void setHorizontalAngle(double angle) {
        // Bounds are inclusive and the maximum is checked first. With minimum -1 and maximum 1,
        // both -1 and 1 pass and 1.5 throws. If the minimum exceeds the maximum, every number
        // fails. NaN fails both comparisons and is stored.
        if (angle > this.horizontalAngleMaximum) {
            throw new OutOfRangeException(String.format("horizontalAngle Value (%1$s rad) must not be bigger than HorizontalAngleMaximum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.horizontalAngleMaximum)), -1);
        }
        if (angle < this.horizontalAngleMinimum) {
            throw new OutOfRangeException(String.format("horizontal AngleValue (%1$s rad) must not be smaller than HorizontalAngleMinimum (%2$s rad).", Double.valueOf(angle), Double.valueOf(this.horizontalAngleMinimum)), -1);
        }
        this.horizontalAngle = angle;
    }

    private double horizontalAngleMinimum;

    /**
     * Returns the lower value of the horizontal angle range in rad.
     */
    @Override
    public double getHorizontalAngleMinimum()
    {
        return this.horizontalAngleMinimum;
    }

    private double horizontalAngleMaximum;

    /// Returns the upper value of the horizontal angle range in rad.
    @Override
    public double getHorizontalAngleMaximum()
    {
        return this.horizontalAngleMaximum;
    }

    /**
     * Gets the type of this search parameter.
     * @return Returns the <see cref="SearchParameterType.HorizontalAngle"/>.
     */
    @Override
    public SearchParameterType getSearchParameterType() {
        return SearchParameterType.HorizontalAngle;
    }

    /**
     * Ctor.
     * @param horizontalAngle Horizontal angle in rad.
     * @param horizontalAngleMinimum Minimum horizontal angle in rad.
     * @param horizontalAngleMaximum Maximum horizontal angle in rad.
     */
    @SuppressWarnings("WeakerAccess")
    public SearchParameterHorizontalAngle(double horizontalAngle, double horizontalAngleMinimum, double horizontalAngleMaximum)
    {
        this.horizontalAngle = horizontalAngle;
        this.horizontalAngleMinimum = horizontalAngleMinimum;
        this.horizontalAngleMaximum = horizontalAngleMaximum;
        // Must run after both bounds are assigned. If it ran earlier, the bounds would still be
        // 0.0 and any nonzero angle would throw. An out-of-range angle makes the constructor
        // throw.
        setHorizontalAngle(horizontalAngle);
    }

    //region Implementation of Parcelable

    protected SearchParameterHorizontalAngle(Parcel in) {
        // Restores without the range check, so a parcel can carry an angle outside its own bounds.
        // Order must match writeToParcel: angle, minimum, maximum.
        this.horizontalAngle = in.readDouble();
        this.horizontalAngleMinimum = in.readDouble();
        this.horizontalAngleMaximum = in.readDouble();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterHorizontalAngle> CREATOR = new Creator<SearchParameterHorizontalAngle>() {
        @Override
        public SearchParameterHorizontalAngle createFromParcel(Parcel source) {
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterHorizontalAngle[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterHorizontalAngle createFromParcelData(Parcel source)
        {
            return new SearchParameterHorizontalAngle(source);
        }

        public SearchParameterHorizontalAngle[] createArray(int size)
        {
            return new SearchParameterHorizontalAngle[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is read back by the Parcel constructor, so keep the two in step.
        dest.writeDouble(this.horizontalAngle);
        dest.writeDouble(this.horizontalAngleMinimum);
        dest.writeDouble(this.horizontalAngleMaximum);
    }
    //endregion
}
