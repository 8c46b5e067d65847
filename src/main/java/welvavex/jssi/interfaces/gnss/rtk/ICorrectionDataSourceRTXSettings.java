/*
 * RTX correction source settings that pair getters and setters for the tectonic plate and ITRF2008
 * reference epoch, and query the plates for given coordinates and the supported epochs.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.TectonicPlate;

public interface ICorrectionDataSourceRTXSettings extends ICorrectionDataSource {
	public TectonicPlate getTectonicPlate();
	public void setTectonicPlate(TectonicPlate value);

	public ITRF2008Epoch getEpoch();
	public void setEpoch(ITRF2008Epoch value);

	public List<TectonicPlateInfo> getTectonicPlates(Coordinates coordinates);
	/**
	 * Asynchronous form of getTectonicPlates, which delivers the same list type through the
	 * callback.
	 */
	public void beginGetTectonicPlates(Coordinates coordinates, AsyncCallback<List<TectonicPlateInfo>> callback);

        public List<ITRF2008Epoch> ListSupportedITRFEpochs();

}
