package welvavex.jssi.interfaces.totalstation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Contains information about changed idle angles.
 */
public class IdleAnglesChangedEvent extends EventObject implements Parcelable
{
  /**
   * Orientation of telescope delivered with event.
   */
  private SphericalAngles angles = null;

  private static final long serialVersionUID = 1L;

  /* for the BC interface for AIDL datamangement */
  protected IdleAnglesChangedEvent (Parcel in)
  {
    // EventObject keeps its argument as the source, so an event read from a parcel reports that
    // Parcel as its source; the emitter is never written.
    super(in);

    // get the angles object from the parcel
    this.angles = (SphericalAngles) in.readParcelable(getClass().getClassLoader());
  }

  /**
   * Standard constructor.
   * @param source Instance which emitted the event.
   * @param angles Current spherical angles.
   */
  public IdleAnglesChangedEvent (Object source, SphericalAngles angles)
  {
    super(source);
    this.angles = angles;
  }

  /**
   * Gets the actual angles, that the event fired for.
   * @return Angle values.
   */
  public SphericalAngles getAngles ()
  {
    return this.angles;
  }

  /* AIDL Interface Stuff */
  public static final Parcelable.Creator<IdleAnglesChangedEvent> CREATOR = new Parcelable.Creator<IdleAnglesChangedEvent>() {
    @Override
    public IdleAnglesChangedEvent createFromParcel (Parcel source)
    {
      return new IdleAnglesChangedEvent(source);
    }

    @Override
    public IdleAnglesChangedEvent[] newArray (int size)
    {
      return new IdleAnglesChangedEvent[size];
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
    // Only the angles are parcelled; the Parcel constructor reads them back from this same slot.
    dest.writeParcelable(this.angles, flags);
  }
}
