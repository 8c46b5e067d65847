package welvavex.jssi.interfaces.totalstation.tilt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * This event shall be fired when the state of the tilt of instrument has
 * changed.
 *
 */
public class TiltStateChangedEvent extends EventObject implements Parcelable {
    /**
     * Used in the serialization process for the implementation of saving and
     * loading objects to and from streams of binary data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Contains the TiltState
     */
    private TiltState tiltState = null;

    // The parcel itself serves as the event source
    protected TiltStateChangedEvent(Parcel in) {
        // EventObject needs a non-null source, so the incoming parcel becomes the source. The
        // original source is not restored after unparcelling.
        super(in);
        this.tiltState = (TiltState)in.readSerializable();
    }

    /**
     * Initialize the TiltStateChangedEvent.
     *
     * @param source The object on which the Event initially occurred.
     * @param tiltState Contains the TiltState
     */
    public TiltStateChangedEvent(final Object source, final TiltState tiltState) {
        super(source);
        this.tiltState = tiltState;
    }

    /**
     * Contains the TiltState
     *
     * @return TiltState
     */
    public TiltState getTiltState() {
        return tiltState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the state is written, as a Serializable. The event source is dropped, and the
        // Parcel constructor reads back just this one value.
        dest.writeSerializable(tiltState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to regenerate your object.
     */
    public static final Creator<TiltStateChangedEvent> CREATOR = new Creator<TiltStateChangedEvent>() {
        @Override
        public TiltStateChangedEvent createFromParcel(Parcel in) {
            return new TiltStateChangedEvent(in);
        }

        @Override
        public TiltStateChangedEvent[] newArray(int size) {
            return new TiltStateChangedEvent[size];
        }
    };
}
