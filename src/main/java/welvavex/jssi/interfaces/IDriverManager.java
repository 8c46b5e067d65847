/*
 * Manages drivers: loading one by string and reporting success as a boolean, registering, listing
 * and freeing drivers, freeing a sensor tied to a driver, and adding listeners for driver
 * readiness.
 */
package welvavex.jssi.interfaces;

import java.util.List;

public abstract interface IDriverManager
{
  public abstract void freeDrivers();

  public abstract List<IDriver> getLoadedDrivers();

  public abstract boolean loadDriver(String paramString);

  public abstract void registerDriver(IDriver drv);

  public abstract void addDriverReadyListener(DriverReadyListener driverReadyListener);

  public abstract void freeSensor(IDriver drv, ISensor sensor);
}
