package welvavex.jssi.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to control the horizontal angle adjustment.
 */
public interface ISsiHorizontalAngleAdjustment  extends ISsiInterface
{
  /**
   * Get the current value of the horizontal angle adjustment.
   * @return Returns the current horizontal angle adjustment value in degrees.
   */
  public double GetHorizontalAngleOffset ();  
  
  /**
   * Set the current value of the horizontal angle adjustment.
   * @param horizontalAngleOffset The horizontal adjustment that should be used in degrees.
   */
  public void SetHorizontalAngleOffset (double horizontalAngleOffset);
}
