/*
 * Translates correction data formats between the interface enum and the wrapper's proxy enum using
 * one static two-way table shared by every caller. It also turns a wrapper source's list of
 * supported formats into interface values. The GSM and NTRIP correction sources use
 * getFormatMapping to convert a single format in either direction. They use listSupportedFormats
 * to build the format list they pass to their settings base classes.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceAdvancedProxy;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;

/**
 * Mapping between correction data format in the interfaces and corresponding entities in wrapper
 *
 */
public class CorrectionDataFormatMapping
{
    /**
     * Fifteen pairs, one per format. getKeyFor turns a proxy value into the interface value and
     * getValueFor goes the other way. The table is static, so there is only this one instance, and
     * a new format needs a pair here to be converted by it.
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
            addMapping(CorrectionDataFormat.RTCMFKP,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCMFKP);
            addMapping(CorrectionDataFormat.RTCMVRS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCMVRS);
            addMapping(CorrectionDataFormat.CMRXVRS,
                    CorrectionDataFormatProxy.CorrectionDataFormat_CMRXVRS);
            addMapping(CorrectionDataFormat.RTCM32,
                    CorrectionDataFormatProxy.CorrectionDataFormat_RTCM32);
            addMapping(CorrectionDataFormat.ATOM_STANDARD,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_STANDARD);
            addMapping(CorrectionDataFormat.ATOM_COMPACT,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_COMPACT);
            addMapping(CorrectionDataFormat.ATOM_SCOMPACT,
                    CorrectionDataFormatProxy.CorrectionDataFormat_ATOM_SCOMPACT);
        }
    };

    /**
     * Returns the shared static instance itself, so every caller converts with the same pairs
     * listed above.
     */
    public static TwoWayMapping<CorrectionDataFormat, CorrectionDataFormatProxy> getFormatMapping()
    {
        return formatMapping;
    }

    /**
     * Asks the advanced view for its supported formats and maps each entry back to the interface
     * enum by index. The wrapper's order and any repeats are kept, and an empty vector gives an
     * empty list. Example: a vector holding the RTCM30 and then the CMRX proxy values yields a
     * list of RTCM30, then CMRX.
     */
    public static Collection<CorrectionDataFormat> listSupportedFormats(ICorrectionDataSourceAdvancedProxy correctionDataSourceAdvanced)
    {
        List<CorrectionDataFormat> l = new ArrayList<CorrectionDataFormat>();
        CorrectionDataFormatVector correctionDataFormatVector = correctionDataSourceAdvanced.listSupportedCorrectionDataFormats();
        for (int i=0;i<correctionDataFormatVector.size();i++)
            l.add(formatMapping.getKeyFor(correctionDataFormatVector.get(i)));
        return l;
    }
}
