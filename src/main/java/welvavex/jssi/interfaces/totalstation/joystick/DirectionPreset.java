package welvavex.jssi.interfaces.totalstation.joystick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Joystick turning presets.
 * Mechanical details see docs for JoystickTurnPresetDirection.
 */
public class DirectionPreset implements Parcelable
{
  /**
   * Vertical up turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> Up = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("Up");
  /**
   * UpRight diagonal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> UpRight = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("UpRight");
  /**
   * Right horizontal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> Right = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("Right");
  /**
   * Downright diagonal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> DownRight = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("DownRight");
  /**
   * Vertical down turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> Down = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("Down");
  /**
   * DownLeft diagonal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> DownLeft = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("DownLeft");
  /**
   * Left horizontal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> Left = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("Left");
  /**
   * UpLeft diagonal turning.
   */
  public static DirectionPresetGeneric<IJoystickTurnPresetDirection> UpLeft = new DirectionPresetGeneric<IJoystickTurnPresetDirection>("UpLeft");

  
  /* just for toString and equality */
  private String name;
  /**
   * The name is the only state; toString, equals, hashCode and parcelling all use it alone.
   */
  protected DirectionPreset (String name)
  {
    this.name = name;
  }

  /**
   * Prints the name of this instance.
   * @return Name of this joystick turning preset.
   */
  @Override
  public String toString ()
  {
    return this.name;
  }

  /**
   * Returns the overall Hashcode.
   * @return Combined hashcode of all values.
   */
  @Override
  public int hashCode ()
  {
    // Hashes the name alone to match equals; a null name gives 31 * 1 + 0 = 31, otherwise 31 +
    // name.hashCode().
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
    return result;
  }

  /**
   * Returns whether the names of two instances are equal.
   * @param obj Other instance to compare to.
   * @return TRUE if both names are equal, else FALSE.
   */
  @Override
  public boolean equals (Object obj)
  {
    // Presets compare by name only, so an instance rebuilt through CREATOR from the name alone
    // matches the named preset with that name.
    boolean retvalue = true;
    if (this == obj)
    {
      retvalue = true;
    }
    else if (obj == null)
    {
      retvalue = false;
    }
    else
    {
      DirectionPreset other = (DirectionPreset) obj;
      // Two null names count as equal.
      if (this.name == null)
      {
        if (other.name != null)
        {
          retvalue = false;
        }
      }
      else if (!this.name.equals(other.name))
      {
        retvalue = false;
      }
    }
    return retvalue;
  }

  /* BC BC interface for AIDL datamangement */
  protected DirectionPreset (Parcel in)
  {
    // Reads the single string writeToParcel writes; a null name comes back as null.
    this.name = in.readString();
  }

  /* AIDL Interface Stuff */
  public static final Parcelable.Creator<DirectionPreset> CREATOR = new Parcelable.Creator<DirectionPreset>() {
    @Override
    public DirectionPreset createFromParcel (Parcel source)
    {
      // Builds a plain DirectionPreset from the name alone.
      return new DirectionPreset(source);
    }

    @Override
    public DirectionPreset[] newArray (int size)
    {
      return new DirectionPreset[size];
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
    dest.writeString(this.name);
  }
}
