package welvavex.jssi.interfaces;

import java.util.UUID;

/**
 * Read-only description of a driver.
 */
public abstract interface IDriverInformation
{
  public abstract UUID getUniqueId();

  public abstract String getCopyright();

  public abstract Class<?> getDriverClass();

  public abstract String getDisplayName();

  public abstract String getLicenseName();

  public abstract String getVersion();
}
