/*
 * Keeps the WAAS, EGNOS, GAGAN, MSAS and SDCM flags for an SBAS correction source. Unlike the
 * other holders, the setters do not write through: release loads all five flags from the proxy,
 * and saveToProxy pushes them back. getCorrectionDataSource calls saveToProxy first, so any caller
 * that fetches the proxy gets it with the current flags already applied.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceSBASSettingsProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SbasSettings;

/**
 * holds SBAS correction source configuration
 */
public class SbasCorrectionSource extends SbasSettings implements ProxyHolder {

    ICorrectionDataSourceProxy correctionDataSource;

    @Override
    public Object getProxy() {
        return getCorrectionDataSource();
    }


    //=================================================================
    // C'tor
    //=================================================================
    public SbasCorrectionSource(ICorrectionDataSourceProxy src)
    {
        super(true,true,true,true,true);
        correctionDataSource = src;
        // Loads the proxy's current flags, overwriting the values given to the super constructor.
        release();
    }


    public ICorrectionDataSourceProxy getCorrectionDataSource()
    {
        // write the current values to the proxy first
        saveToProxy();
        return correctionDataSource;
    }


    @Override
    public void release() {
        // Reads all five flags from the proxy's SBAS settings into this object.
        ICorrectionDataSourceSBASSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceSBASSettings(correctionDataSource);
        setWAAS(settings.getWAAS());
        setEGNOS(settings.getEGNOS());
        setGAGAN(settings.getGAGAN());
        setMSAS(settings.getMSAS());
        setSDCM(settings.getSDCM());
    }

    public void saveToProxy()
    {
        // Writes all five flags from this object to the proxy's SBAS settings.
        ICorrectionDataSourceSBASSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceSBASSettings(correctionDataSource);
        settings.setWAAS(getWAAS());
        settings.setEGNOS(getEGNOS());
        settings.setGAGAN(getGAGAN());
        settings.setMSAS(getMSAS());
        settings.setSDCM(getSDCM());
    }

}
