package welvavex.jssi.interfaces.totalstation.tilt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * This event shall be fired when the tilt of instrument has changed.
 */
public class TiltChangedEvent extends EventObject implements Parcelable{
    /**
     * Used in the serialization process for the implementation of saving and
     * loading objects to and from streams of binary data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Contains the tilt
     */
    private LevelTilt tilt = null;

    // The parcel itself serves as the event source
    protected TiltChangedEvent(Parcel in) {
        // EventObject needs a non-null source, so the incoming parcel becomes the source. The
        // original source is not restored after unparcelling.
        super(in);
        tilt = (LevelTilt) in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Initialize the TiltChangedEvent.
     *
     * @param source The object on which the Event initially occurred.
     * @param tilt Contains the tilt
     */
    public TiltChangedEvent(final Object source, final LevelTilt tilt) {
        super(source);
        this.tilt = tilt;
    }

    /**
     * Contains the tilt
     *
     * @return Tilt
     */
    public LevelTilt getTilt() {
        return tilt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the tilt is written. The event source is not written, so a receiver never sees it.
        dest.writeParcelable(tilt, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to regenerate your object.
     */
    public static final Creator<TiltChangedEvent> CREATOR = new Creator<TiltChangedEvent>() {
        @Override
        public TiltChangedEvent createFromParcel(Parcel in) {
            return new TiltChangedEvent(in);
        }

        @Override
        public TiltChangedEvent[] newArray(int size) {
            return new TiltChangedEvent[size];
        }
    };
}
