/*
 * Holds a single SearchMode as a search parameter tagged SearchParameterType.SearchMode, with a
 * getter and a setter for replacing it. It is Parcelable: writeToParcel stores the mode as a
 * Serializable, and the Parcel constructor reached through CREATOR reads it back, so both sides
 * must stay in step. The mode may be null, because neither the constructor nor the setter checks
 * it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.search.ISearchParameterMode;
import welvavex.jssi.interfaces.totalstation.search.SearchMode;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;

/**
 * Search parameter for the search mode.
 */
public class SearchParameterMode implements ISearchParameterMode {
    /**
     * The only state of this parameter and the only value written to a parcel.
     */
    private SearchMode multiTargetSearchMode;

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchMode"/>.
     */
    @Override
    public SearchMode getSearchMode() {
        return this.multiTargetSearchMode;
    }

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchMode"/>.
     */
    @Override
    public void setSearchMode(SearchMode value) {
        this.multiTargetSearchMode = value;
    }

    /**
     * Returns the <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchParameterType.SearchMode"/>.
     */
    @Override
    public SearchParameterType getSearchParameterType() {
        // Fixed regardless of the held mode, so consumers can branch on the type before casting.
        return SearchParameterType.SearchMode;
    }

    /**
     * Constructur.
     * @param multiTargetSearchMode searchMode.
     */
    public SearchParameterMode(SearchMode multiTargetSearchMode) {
        this.multiTargetSearchMode = multiTargetSearchMode;
    }


    //region Implementation of Parcelable

    protected SearchParameterMode(Parcel in) {
        // Reads the single Serializable written by writeToParcel; the cast throws
        // ClassCastException if the parcel holds another type at that position.
        this.multiTargetSearchMode = (SearchMode)in.readSerializable();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterMode> CREATOR = new Creator<SearchParameterMode>() {
        @Override
        public SearchParameterMode createFromParcel(Parcel source) {
            // The two creator methods delegate to public helpers of the anonymous class, which
            // cannot be called through the Parcelable.Creator type of CREATOR.
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterMode[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterMode createFromParcelData(Parcel source)
        {
            return new SearchParameterMode(source);
        }

        public SearchParameterMode[] createArray(int size)
        {
            return new SearchParameterMode[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; a null mode is written as a null Serializable and read back as null.
        dest.writeSerializable(this.multiTargetSearchMode);
    }
    //endregion
}
