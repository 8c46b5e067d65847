package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.List;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.TectonicPlateInfo;

/**
 * Serves both the direct and the asynchronous plate queries of RtxSatelliteSettings, which pass
 * coordinates through unchanged.
 */
public interface TectonicPlateLookup {

	/**
	 * Looks up the tectonic plates for the given coordinates.
	 * @param coordinates The coordinates for lookup.
	 * @return The found tectonic plates info.
	 */
	public List<TectonicPlateInfo> lookupTectonicPlates(Coordinates coordinates);
}
