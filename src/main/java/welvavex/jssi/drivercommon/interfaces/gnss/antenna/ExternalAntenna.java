package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;

/**
 * Unlike InternalAntenna, the ID and serial number can be changed after construction. The
 * no-argument constructor leaves id at 0 and serialNumber null until the setters run.
 */
public class ExternalAntenna
  implements IAntennaExternal
{
  /**
   * Default constructor.
   */
  public ExternalAntenna() {
  }

  /**
   * The constructor.
   * @param id: The ID of this instance
   * @param serialnumber: The serialnumber of this instance
   */
  public ExternalAntenna(final int id, final String serialnumber)
  {
    this.id = id;
    serialNumber = serialnumber;
  }


  /**
   * The type is fixed to External, whatever id or serialNumber hold.
   */
  public AntennaType getType()
  {
    return AntennaType.External;
  }

  public int getID()
  {
    return id;
  }

  public String getSerialNumber()
  {
    return serialNumber;
  }

  public void setID(final int id)
  {
    this.id = id;
  }

  public void setSerialNumber(final String serialNumber)
  {
    this.serialNumber = serialNumber;
  }

  private int id;
  private String serialNumber;
}
