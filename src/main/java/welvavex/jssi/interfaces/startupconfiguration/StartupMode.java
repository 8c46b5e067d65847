package welvavex.jssi.interfaces.startupconfiguration;

/**
 * Enumeration with startup modes of the instrument.
 */
public enum StartupMode
{
  /**
   *  System chooses best commonly used start application.
   */
  AutoStart,
  /**
   * Whether an instrument offers this mode is reported by isSupported.
   */
  Monitoring,
  Survey;
}
