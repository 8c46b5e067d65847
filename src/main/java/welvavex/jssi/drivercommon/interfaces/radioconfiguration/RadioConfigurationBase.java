/*
 * Abstract radio configuration base whose protocol type is fixed at construction; subclasses pass
 * it to the protected constructor, and callers read it back through getRadioProtocol.
 */
package welvavex.jssi.drivercommon.interfaces.radioconfiguration;

import welvavex.jssi.interfaces.radioconfigurationbeta.IRadioConfigurationBeta;
import welvavex.jssi.interfaces.radioconfigurationbeta.RadioProtocolType;

public abstract class RadioConfigurationBase implements IRadioConfigurationBeta
{
  private RadioProtocolType RadioProtocol;

  /**
   * The Constructor.
   *
   * @param protocol: The RadioProtocol of this Instance
   */
  protected RadioConfigurationBase(final RadioProtocolType protocol)
  {
    this.RadioProtocol = protocol;
  }


  public RadioProtocolType getRadioProtocol()
  {
    return RadioProtocol;
  }
}
