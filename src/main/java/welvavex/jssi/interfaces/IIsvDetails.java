package welvavex.jssi.interfaces;

/**
 * Provides the IDs required for ISV licensing.
 */
public abstract interface IIsvDetails
{
  /**
   * Used together with the application ID for ISV licensing.
   */
  public abstract String getIsvName();

  public abstract String getApplicationId();
}
