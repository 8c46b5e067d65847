/*
 * Carries a TurnToState, the state ISsiServo reports to ITurnToStateChangedListener instances, as
 * a Parcelable. Unlike the search events, it keeps no event source.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

public class TurnToStateChangedEvent implements Parcelable {
    
	private TurnToState turnToState;
	
	public TurnToStateChangedEvent(TurnToState turnToState)
	{
		this.turnToState = turnToState;
	}
	
    /**
     * The getter and setter are package-private, so only code in the servo package can read or
     * change the state.
     */
    TurnToState getTurnToState() {
		return turnToState;
	}
	void setTurnToState(TurnToState turnToState) {
		this.turnToState = turnToState;
	}
	
	protected TurnToStateChangedEvent(Parcel in) {
        // The state is the single Serializable value written and read, so this must mirror
        // writeToParcel.
        turnToState = (TurnToState)in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(turnToState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TurnToStateChangedEvent> CREATOR = new Creator<TurnToStateChangedEvent>() {
        @Override
        public TurnToStateChangedEvent createFromParcel(Parcel in) {
            return new TurnToStateChangedEvent(in);
        }

        @Override
        public TurnToStateChangedEvent[] newArray(int size) {
            return new TurnToStateChangedEvent[size];
        }
    };
}
