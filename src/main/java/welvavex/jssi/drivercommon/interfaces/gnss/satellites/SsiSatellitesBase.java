/*
 * Abstract base for satellite services that gives each instance its own empty list of update
 * listeners, private to this class.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener;
import welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites;

public abstract class SsiSatellitesBase implements ISsiSatellites {
  
  private Collection<ISatelliteUpdateListener> updateListeners = new ArrayList<ISatelliteUpdateListener>();

}
