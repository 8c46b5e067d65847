/*
 * Holds a single SearchView as a search parameter tagged SearchParameterType.SearchView, with a
 * getter and a setter. Parceling writes the view as one Serializable, and the protected Parcel
 * constructor, reached through CREATOR, reads it back in the same position. A change to one side
 * needs the matching change on the other. The constructor and the setter accept null without a
 * check.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.search.ISearchParameterView;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchView;

/**
 * Search parameter for the search view.
 */
public class SearchParameterView implements ISearchParameterView
{
    /**
     * The only field, and the only value written by writeToParcel.
     */
    private SearchView multiTargetSearchView;

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchView"/>.
     */
    @Override
    public SearchView getSearchView()
    {
        return this.multiTargetSearchView;
    }

    /**
     * The <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchView"/>.
     */
    @Override
    public void setSearchView(SearchView value)
    {
        this.multiTargetSearchView = value;
    }

    /**
     * Returns the <see cref="Welvavex.Jssi.Interfaces.TotalStation.Search.SearchParameterType.SearchView"/>.
     */
    @Override
    public SearchParameterType getSearchParameterType()
    {
        // Constant tag identifying this parameter kind, regardless of the held view.
        return SearchParameterType.SearchView;
    }

    /**
     * Constructur.
     * @param multiTargetSearchView searchView.
     */
    public SearchParameterView(SearchView multiTargetSearchView)
    {
        this.multiTargetSearchView = multiTargetSearchView;
    }


    //region Implementation of Parcelable

    protected SearchParameterView(Parcel in) {
        // Reads the one Serializable written by writeToParcel; another type at that position makes
        // the cast throw ClassCastException.
        this.multiTargetSearchView = (SearchView)in.readSerializable();
    }

    //region Parcelable Creators.
    public static final Parcelable.Creator<SearchParameterView> CREATOR = new Creator<SearchParameterView>() {
        @Override
        public SearchParameterView createFromParcel(Parcel source) {
            // These overrides delegate to helpers declared public on the anonymous class, which
            // callers cannot reach through the Parcelable.Creator type.
            return createFromParcelData(source);
        }

        @Override
        public SearchParameterView[] newArray(int size) {
            return createArray(size);
        }

        public SearchParameterView createFromParcelData(Parcel source)
        {
            return new SearchParameterView(source);
        }

        public SearchParameterView[] createArray(int size)
        {
            return new SearchParameterView[size];
        }
    };
    //endregion

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; a null view is written as a null Serializable and read back as null.
        dest.writeSerializable(this.multiTargetSearchView);
    }
    //endregion
}
