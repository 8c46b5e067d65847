/*
 * Carries the completed percentage of a running search to ISearchProgressListener instances
 * registered on ISsiMultiTargetSearch, and can be passed as a Parcelable.
 */
package welvavex.jssi.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * Event arguments of the percentage progress of a search.
 */
public class SearchProgressEvent extends EventObject implements Parcelable {

    private static final long serialVersionUID = 1L;

    private short percentage;

    public SearchProgressEvent(final Object source, short percentage) {
        super(source);

        this.percentage = percentage;
    }

    /**
     * Determines how many percent of the search was completed.
     */
    public short getSearchProgress() {
        return percentage;
    }

    protected SearchProgressEvent(Parcel in) {
        // Only the percentage is parcelled and the event source is not written, so this passes the
        // Parcel itself to EventObject as the source.
        super(in);
        // The value is stored as an int and narrowed back, so a value such as 75 round-trips
        // unchanged; this read must mirror writeToParcel.
        percentage = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(percentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchProgressEvent> CREATOR = new Creator<SearchProgressEvent>() {
        @Override
        public SearchProgressEvent createFromParcel(Parcel in) {
            return new SearchProgressEvent(in);
        }

        @Override
        public SearchProgressEvent[] newArray(int size) {
            return new SearchProgressEvent[size];
        }
    };
}
