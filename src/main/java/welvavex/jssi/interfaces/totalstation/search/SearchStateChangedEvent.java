/*
 * Carries the new SearchState of a search to ISearchStateChangedListener instances registered on
 * ISsiSearch or ISsiMultiTargetSearch, and can be parcelled.
 */
package welvavex.jssi.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * Event arguments of a change of the {@link SearchState}.
 */
public class SearchStateChangedEvent extends EventObject implements Parcelable {
    private static final long serialVersionUID = 1L;

    private SearchState searchState;

    public SearchStateChangedEvent(final Object source, final SearchState searchState) {
        super(source);
        this.searchState = searchState;
    }

    /**
     * Gets the current searchState of search.
     * @return current {@link SearchState}
     */
    public SearchState getSearchState() {
        return searchState;
    }

    protected SearchStateChangedEvent(Parcel in) {
        // The source is not parcelled, so the Parcel itself becomes the EventObject source of the
        // rebuilt event.
        super(in);
        // writeSerializable and readSerializable need SearchState to be Serializable. The state is
        // the only value in the parcel, so this read pairs one-to-one with writeToParcel.
        searchState = (SearchState)in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(searchState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchStateChangedEvent> CREATOR = new Creator<SearchStateChangedEvent>() {
        @Override
        public SearchStateChangedEvent createFromParcel(Parcel in) {
            return new SearchStateChangedEvent(in);
        }

        @Override
        public SearchStateChangedEvent[] newArray(int size) {
            return new SearchStateChangedEvent[size];
        }
    };
}
