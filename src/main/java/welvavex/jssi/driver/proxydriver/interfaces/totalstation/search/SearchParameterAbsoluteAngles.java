package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.search.ISearchParameterAbsoluteAngles;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;

/**
 * Plain value holder. Unlike the relative and horizontal angle parameters it has no bounds, so any
 * double, including NaN, is accepted.
 */
public class SearchParameterAbsoluteAngles implements ISearchParameterAbsoluteAngles {
    private double horizontalStartAngle;

    /**
     * Sets the starting horizontal search angle.
     * @param horizontalStartAngle The starting horizontal search angle.
     */
    @Override
    public void setHorizontalStartAngle(double horizontalStartAngle) {
        // Stored as given. Start and stop are not compared, so start may be greater than stop.
        this.horizontalStartAngle = horizontalStartAngle;
    }

    /**
     * Gets the starting horizontal search angle.
     * @return The starting horizontal search angle.
     */
    @Override
    public double getHorizontalStartAngle() {
        return this.horizontalStartAngle;
    }

    private double horizontalStopAngle;

    /**
     * Sets the horizontal search angle to stop at.
     * @param horizontalStopAngle The horizontal search angle to stop at.
     */
    @Override
    public void setHorizontalStopAngle(double horizontalStopAngle) {
        this.horizontalStopAngle = horizontalStopAngle;
    }

    /**
     * Gets the horizontal search angle to stop at.
     * @return The horizontal search angle to stop at.
     */
    @Override
    public double getHorizontalStopAngle() {
        return this.horizontalStopAngle;
    }

    private double verticalAngle;

    /**
     * Set a search vertical angle.
     * @param verticalAngle A search vertical angle.
     */
    @Override
    public void setVerticalAngle(double verticalAngle) {
        this.verticalAngle = verticalAngle;
    }

    /**
     * Gets a search vertical angle.
     * @return A search vertical angle.
     */
    @Override
    public double getVerticalAngle() {
        return this.verticalAngle;
    }

    /**
     * Gets the search parameter type identifier.
     * @return The search parameter type identifier.
     */
    @Override
    public SearchParameterType getSearchParameterType() {
        return SearchParameterType.AbsoluteAngles;
    }

    /**
     * Ctor.
     * @param horizontalStartAngle Starting horizontal angle.
     * @param horizontalStopAngle End horizontal angle.
     * @param verticalAngle Vertical search angle.
     */
    public SearchParameterAbsoluteAngles(double horizontalStartAngle, double horizontalStopAngle, double verticalAngle) {
        this.horizontalStartAngle = horizontalStartAngle;
        this.horizontalStopAngle = horizontalStopAngle;
        this.verticalAngle = verticalAngle;
    }

    //region Implementation of Parcelable
    protected SearchParameterAbsoluteAngles(Parcel in) {
        // Reads must stay in the order writeToParcel writes them: start, stop, vertical. Because
        // all three are doubles, swapping two lines silently swaps the angles.
        this.horizontalStartAngle = in.readDouble();
        this.horizontalStopAngle = in.readDouble();
        this.verticalAngle = in.readDouble();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterAbsoluteAngles> CREATOR = new Creator<SearchParameterAbsoluteAngles>() {
        @Override
        public SearchParameterAbsoluteAngles createFromParcel(Parcel source) {
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterAbsoluteAngles[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterAbsoluteAngles createFromParcelData(Parcel source)
        {
            return new SearchParameterAbsoluteAngles(source);
        }

        public SearchParameterAbsoluteAngles[] createArray(int size)
        {
            return new SearchParameterAbsoluteAngles[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeDouble(this.horizontalStartAngle);
        dest.writeDouble(this.horizontalStopAngle);
        dest.writeDouble(this.verticalAngle);
    }
    //endregion
}
