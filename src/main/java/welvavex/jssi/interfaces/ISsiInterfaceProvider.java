package welvavex.jssi.interfaces;

import java.util.Collection;

/**
 * Interface provider.
 */
public abstract interface ISsiInterfaceProvider
{
  /**
   * @return Returns a collection of the sub interfaces the receiver supports.
   */
  public abstract Collection<SsiInterfaceType> listSupportedInterfaces();

  /**
   * @exception SsiException if interfaceType not supported.
   * @return Returns a sub interface of the given type.
   */
  public abstract ISsiInterface getInterface(SsiInterfaceType interfaceType);

  /**
   * @return Returns whether the sub interface of the given type is supported.
   */
  public abstract boolean isInterfaceTypeSupported(SsiInterfaceType interfaceType);
}
