package welvavex.jssi.interfaces.totalstation.joystick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Type of n-th variadic turning strategy.
 */
public class JoystickTurnType implements Parcelable
{

  /**
   * Variable direction.
   */
  static public JoystickTurnTypeGeneric<IJoystickTurnVariableDirection> VariableDirection = new JoystickTurnTypeGeneric<IJoystickTurnVariableDirection>("VariableDirection");
  /**
   * Preset direction
  */
  static  public JoystickTurnTypeGeneric<IJoystickTurnPresetDirection> PresetDirection = new JoystickTurnTypeGeneric<IJoystickTurnPresetDirection>("PresetDirection");

  /* for toString and equality */
  private String name;
  /**
   * The name is the only state; toString, equals, hashCode and parcelling use nothing else.
   */
  protected JoystickTurnType (String name)
  {
    this.name = name;
  }

  /**
   * Prints the name of this joystick turning type.
   * @return Name of this joystick turning type.
   */
  @Override
  public String toString ()
  {
    return this.name;
  }

  /**
   * Returns the combined hashcode.
   * @return Combined hashcode of all values.
   */
  @Override
  public int hashCode ()
  {
    // Hashes the name alone to match equals; a null name gives 31, otherwise 31 + name.hashCode().
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
    return result;
  }

  /**
   * Returns whether the values of two instances are equal.
   * @param obj Other instance to compare to.
   * @return TRUE if both values are equal, else FALSE.
   */
  @Override
  public boolean equals (Object obj)
  {
    // Types compare by name only, so an instance rebuilt through CREATOR matches VariableDirection
    // or PresetDirection when the names agree.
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
      JoystickTurnType other = (JoystickTurnType) obj;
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
  protected JoystickTurnType (Parcel in)
  {
    // Reads the single string writeToParcel writes; a null name stays null.
    this.name = in.readString();
  }

  /* AIDL Interface Stuff */
  public static final Parcelable.Creator<JoystickTurnType> CREATOR = new Parcelable.Creator<JoystickTurnType>() {
    @Override
    public JoystickTurnType createFromParcel (Parcel source)
    {
      // Builds a plain JoystickTurnType from the name alone.
      return new JoystickTurnType(source);
    }

    @Override
    public JoystickTurnType[] newArray (int size)
    {
      return new JoystickTurnType[size];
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
