/*
 * Holds a single TargetMode as a search parameter tagged SearchParameterType.TargetMode, which can
 * be read and replaced. For Parcelable transport, writeToParcel stores the mode as one
 * Serializable, and the protected Parcel constructor reached through CREATOR restores it. These
 * two methods must therefore read and write the same single value. Null is accepted by both the
 * constructor and the setter without a check.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.search.ISearchParameterTargetMode;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.TargetMode;

/**
 * Search parameter for the target mode.
 */
public class SearchParameterTargetMode implements ISearchParameterTargetMode {
    /**
     * Sole state; nothing else is parceled.
     */
    private TargetMode multiTargetSearchTargetMode;

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.TargetMode"/>.
     */
    @Override
    public TargetMode getTargetMode() {
        return this.multiTargetSearchTargetMode;
    }

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.TargetMode"/>.
     */
    @Override
    public void setTargetMode(TargetMode value) {
        this.multiTargetSearchTargetMode = value;
    }

    /**
     * Returns the <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchParameterType.TargetMode"/>.
     */
    @Override
    public SearchParameterType getSearchParameterType() {
        // Constant type tag, independent of the held mode, used to tell parameter kinds apart.
        return SearchParameterType.TargetMode;
    }

    /**
     * Constructur.
     * @param multiTargetSearchTargetMode targetMode.
     */
    public SearchParameterTargetMode(TargetMode multiTargetSearchTargetMode) {
        this.multiTargetSearchTargetMode = multiTargetSearchTargetMode;
    }


    //region Implementation of Parcelable

    protected SearchParameterTargetMode(Parcel in) {
        // Mirrors writeToParcel; a value of another type at this position makes the cast throw
        // ClassCastException.
        this.multiTargetSearchTargetMode = (TargetMode)in.readSerializable();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterTargetMode> CREATOR = new Creator<SearchParameterTargetMode>() {
        @Override
        public SearchParameterTargetMode createFromParcel(Parcel source) {
            // The creator methods forward to helpers that are public only on the anonymous class,
            // so callers using CREATOR reach them only through these overrides.
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterTargetMode[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterTargetMode createFromParcelData(Parcel source)
        {
            return new SearchParameterTargetMode(source);
        }

        public SearchParameterTargetMode[] createArray(int size)
        {
            return new SearchParameterTargetMode[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        // Zero because the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; a null mode round-trips as null.
        dest.writeSerializable(this.multiTargetSearchTargetMode);
    }
    //endregion
}
