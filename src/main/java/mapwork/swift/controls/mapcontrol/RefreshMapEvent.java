package mapwork.swift.controls.mapcontrol;

/**
 * A refresh of a MapControl, handed to its OnRefreshMapListeners.
 */
public class RefreshMapEvent
{
}
