package welvavex.jssi.interfaces.startupconfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface provides startup mode settings to set which application should
 * start automatically. The interface can be obtained via the device.
 */
public interface ISsiStartupConfiguration extends ISsiInterface
{

  /**
   * Retrieve the current selected application which will be started when the
   * instrument is powered on.
   * @return Current startup mode.
   */
  StartupMode getStartupMode ();

  /**
   * Check if the specified startup mode is supported by the instrument.
   * @param startupMode Startup mode.
   * @return If the specified startup mode is supported by the instrument
   *         TRUE is returned and FALSE otherwise.
   */
  boolean isSupported (StartupMode startupMode);

  /**
   * Retrieve all startup modes that are supported by the instrument.
   * @return List with all supported startup modes.
   */
  Collection<StartupMode> listSupportedStartupModes ();

  /**
   * Set which application should start when the instrument is powered on.
   * @param startupMode Set of the startup mode.
   */
  void setStartupMode (StartupMode startupMode);

}
