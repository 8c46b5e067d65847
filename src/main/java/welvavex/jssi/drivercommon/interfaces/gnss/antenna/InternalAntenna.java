package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaInternal;

/**
 * The ID and serial number are fixed at construction, because there are no setters.
 */
public class InternalAntenna
  implements IAntennaInternal
{
  /**
   * The Constructor.
   *
   * @param id: The ID of this instance
   * @param serialNumber: The SerialNumber of this instance
   */
  public InternalAntenna(final int id, final String serialNumber)
  {
    this.id = id;
    this.serialNumber = serialNumber;
  }


  /**
   * Reports Internal regardless of the stored id or serialNumber.
   */
  public AntennaType getType()
  {
    return AntennaType.Internal;
  }

  public int getID()
  {
    return id;
  }

  public String getSerialNumber()
  {
    return serialNumber;
  }

  private int id;
  private String serialNumber;
}
