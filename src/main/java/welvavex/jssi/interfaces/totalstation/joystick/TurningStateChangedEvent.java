package welvavex.jssi.interfaces.totalstation.joystick;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * Event, notifying about the current setting of the turning state of the scope.
 */
public class TurningStateChangedEvent extends EventObject implements Parcelable
{
  private static final long serialVersionUID = 1L;
  private TurningState turningState;

  /**
   * Standard constructor.
   * @param source Instance emitting the event.
   * @param turningState Current value of turning state.
   */
  public TurningStateChangedEvent (Object source, TurningState turningState)
  {
    super(source);
    this.turningState = turningState;
  }

  /**
   * Returns current turning state.
   * @return Current value of the turning state.
   */
  public TurningState GetTurningState ()
  {
    return this.turningState;
  }
  
  /* BC interface for AIDL datamangement */
  protected TurningStateChangedEvent (Parcel in)
  {
    // EventObject keeps its argument as the source, so an unparcelled event reports the Parcel as
    // its source; the original source is never written.
    super(in);
    
    // read the turning state from the parcel
    this.turningState = (TurningState) in.readSerializable();
  }

  /* AIDL Interface Stuff */
  public static final Parcelable.Creator<TurningStateChangedEvent> CREATOR = new Parcelable.Creator<TurningStateChangedEvent>() {
    @Override
    public TurningStateChangedEvent createFromParcel (Parcel source)
    {
      return new TurningStateChangedEvent(source);
    }

    @Override
    public TurningStateChangedEvent[] newArray (int size)
    {
      return new TurningStateChangedEvent[size];
    }
  };
  
  /**
   * Parcelable interface methods.
   */
  @Override
  public int describeContents ()
  {
    return 0;
  }

  @Override
  public void writeToParcel (Parcel dest, int flags)
  {
    // Only the turning state is parcelled, using Java serialization.
    dest.writeSerializable(this.turningState);
  }
}
