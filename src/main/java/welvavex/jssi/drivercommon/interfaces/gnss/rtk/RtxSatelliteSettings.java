/*
 * Settings for RTX corrections: the chosen tectonic plate and ITRF2008 epoch, plus access to two
 * injected helpers. Plate candidates for a position come from the TectonicPlateLookup, either
 * directly through getTectonicPlates or through beginGetTectonicPlates. The latter passes the
 * callback to an AsyncTask whose work step runs the same lookup. ListSupportedITRFEpochs asks the
 * EpochListProvider for the supported epochs on each call. RtxIpSettings builds on this class.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRTXSettings;
import welvavex.jssi.interfaces.gnss.rtk.ITRF2008Epoch;
import welvavex.jssi.interfaces.gnss.rtk.TectonicPlateInfo;

public class RtxSatelliteSettings implements ICorrectionDataSourceRTXSettings
{
    private final EpochListProvider epochSource;

    private TectonicPlate tectonicPlate;
    private ITRF2008Epoch epoch;
    private TectonicPlateLookup plateLookup;

    public RtxSatelliteSettings(final TectonicPlateLookup plateLookup,
                                final EpochListProvider epochSource)
    {
        this.plateLookup = plateLookup;
        this.epochSource = epochSource;

        // The epoch starts as FixEpochZero rather than null, so getEpoch has a value before
        // setEpoch is called; the tectonic plate has no such default and stays null.
        this.epoch = ITRF2008Epoch.FixEpochZero;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.RTXViaSatellite;
    }

    @Override

    public TectonicPlate getTectonicPlate()
    {
        return this.tectonicPlate;
    }

    @Override
    public void setTectonicPlate(final TectonicPlate value)
    {
        this.tectonicPlate = value;
    }

    @Override
    public List<TectonicPlateInfo> getTectonicPlates(final Coordinates coords)
    {
        return this.plateLookup.lookupTectonicPlates(coords);
    }

    @Override
    public void beginGetTectonicPlates(Coordinates coordinates, AsyncCallback<List<TectonicPlateInfo>> callback)
    {
        new AsyncTask<Coordinates, List<TectonicPlateInfo>>(callback, coordinates){

            @Override
            public List<TectonicPlateInfo> doWork(Coordinates coordinates)
            {
                // This goes through loadTectonicPlates to getTectonicPlates, so a subclass that
                // overrides getTectonicPlates also changes what the background lookup computes.
                return loadTectonicPlates(coordinates);
            }

        }.start();
    }

    private List<TectonicPlateInfo> loadTectonicPlates(Coordinates coordinates)
    {
        return this.getTectonicPlates(coordinates);
    }

    @Override
    public List<ITRF2008Epoch> ListSupportedITRFEpochs()
    {
        return this.epochSource.listEpochs();
    }

    @Override
    public ITRF2008Epoch getEpoch()
    {
        return this.epoch;
    }

    @Override
    public void setEpoch(final ITRF2008Epoch value)
    {
        this.epoch = value;
    }

}
