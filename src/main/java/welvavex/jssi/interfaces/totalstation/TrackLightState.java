/*
 * Track light switch state, Off or On.
 */
package welvavex.jssi.interfaces.totalstation;

public enum TrackLightState
{
  Off,
  On
}
