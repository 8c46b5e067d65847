/*
 * Keeps a local direct IP settings object in step with one wrapper correction source. The setters
 * for data format, server address and port first update the inherited local value and then write
 * the same value to the wrapper. The format is converted through a private two-way table on the
 * way. The constructor builds the supported format list from the wrapper and then calls release,
 * which reads format, address and port back through the base class setters so nothing is written
 * back. getProxy hands the wrapped source to code that works through ProxyHolder.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceAdvancedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceDirectIPSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.DirectIpSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;

/**
 * Local settings that mirror one wrapper correction source. Public setters store the value locally
 * and then write it through to the wrapper. release copies wrapper values back without
 * writing them again.
 */
public class DirectIPCorrectionSource extends DirectIpSettings implements ProxyHolder
{
    /**
     * Holds the same fifteen format pairs as CorrectionDataFormatMapping's table. It is static
     * because the static listSupportedFormats uses it inside the constructor's super call.
     * setDataFormat and release convert through it, one in each direction.
     */
    private static final TwoWayMapping<CorrectionDataFormat, CorrectionDataFormatProxy> formatMapping = new TwoWayMapping<CorrectionDataFormat, CorrectionDataFormatProxy>() {
        @Override
        public void initMappings() {
            addMapping(CorrectionDataFormat.CMR,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMR);
            addMapping(CorrectionDataFormat.CMRPLUS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMRPLUS);
            addMapping(CorrectionDataFormat.CMRVRS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMRVRS);
            addMapping(CorrectionDataFormat.CMRX,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMRX);
            addMapping(CorrectionDataFormat.RTCM21,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM21);
            addMapping(CorrectionDataFormat.RTCM22,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM22);
            addMapping(CorrectionDataFormat.RTCM23,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM23);
            addMapping(CorrectionDataFormat.RTCM30,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM30);
            addMapping(CorrectionDataFormat.RTCM32,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM32);
            addMapping(CorrectionDataFormat.RTCMFKP,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCMFKP);
            addMapping(CorrectionDataFormat.RTCMVRS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCMVRS);
            addMapping(CorrectionDataFormat.CMRXVRS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMRXVRS);
            addMapping(CorrectionDataFormat.ATOM_STANDARD,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_STANDARD);
            addMapping(CorrectionDataFormat.ATOM_COMPACT,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_COMPACT);
            addMapping(CorrectionDataFormat.ATOM_SCOMPACT,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_SCOMPACT);
        }
    };

    /**
     * Wrapper source that every getter and setter here goes through; it is assigned in the
     * constructor only after the base class is built.
     */
    ICorrectionDataSourceProxy source;

    @Override
    public Object getProxy()
    {
        return getSource();
    }

    /**
     * Static so the constructor can call it inside super(...), before the source field is
     * assigned. It takes the advanced view of the given source and maps each supported format to
     * the interface enum in the wrapper's order.
     */
    public static Collection<CorrectionDataFormat> listSupportedFormats(ICorrectionDataSourceProxy source)
    {
        ICorrectionDataSourceAdvancedProxy correctionDataSourceAdvancedProxy =
                ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(source);
        CorrectionDataFormatVector correctionDataFormatVector = correctionDataSourceAdvancedProxy.listSupportedCorrectionDataFormats();
        ArrayList<CorrectionDataFormat> correctionDataFormats = new ArrayList<CorrectionDataFormat>();
        for(int i =0;i<correctionDataFormatVector.size();i++)
            correctionDataFormats.add(formatMapping.getKeyFor(correctionDataFormatVector.get(i)));
        return correctionDataFormats;
    }
    public DirectIPCorrectionSource(ICorrectionDataSourceProxy source)
    {
        super(listSupportedFormats(source));
        this.source=source;
        // Loads the wrapper's current data format, address and port into the local fields, so a
        // new object starts out matching the wrapper.
        release();
    }

    private ICorrectionDataSourceDirectIPSettingsProxy getDirectIPSettings()
    {
        return ICorrectionDataSourceProxy.getCorrectionDataSourceDirectIPSettings(source);
    }

    @Override
    public void setDataFormat(CorrectionDataFormat dataFormat)
    {
        super.setDataFormat(dataFormat);
        // The format goes through the advanced view, not the direct IP settings view, after
        // conversion to the proxy enum.
        ICorrectionDataSourceAdvancedProxy correctionDataSourceAdvanced = ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(source);
        correctionDataSourceAdvanced.setDataFormat(formatMapping.getValueFor(dataFormat));
    }

    @Override
    public void setServerAddress(String serverAddress)
    {
        super.setServerAddress(serverAddress);
        // Only the wrapper's copy is replaced: setServerAddress(null) leaves the inherited address
        // null and sends the wrapper an empty string.
        getDirectIPSettings().setServerAddress(serverAddress != null ? serverAddress : "");
    }

    @Override
    public void setServerPort(int serverPort)
    {
        super.setServerPort(serverPort);
        getDirectIPSettings().setServerPort(serverPort);
    }

    public ICorrectionDataSourceProxy getSource() {
        return source;
    }

    @Override
    public void release() {
        // Calls the base setters rather than the overrides, so values read from the wrapper are
        // stored locally without being sent back to it. The wrapper format is turned into the
        // interface enum with getKeyFor.
        super.setDataFormat(formatMapping.getKeyFor(ICorrectionDataSourceProxy.getCorrectionDataSourceAdvanced(source).getDataFormat()));
        super.setServerAddress(getDirectIPSettings().getServerAddress());
        super.setServerPort(getDirectIPSettings().getServerPort());
    }
}
