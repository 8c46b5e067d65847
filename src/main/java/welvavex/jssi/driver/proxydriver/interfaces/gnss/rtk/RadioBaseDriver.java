/*
 * Keeps a radio base station's antenna height, code, coordinates, data format, name and station
 * index both in the library RadioBaseSettings object and in a wrapped correction data source. The
 * constructor and release copy proxy values into the inherited fields through super setters, so
 * nothing flows back to the proxy. Each overridden setter stores the value locally and then writes
 * the converted value to the proxy. Most values use the base settings view. The supported formats
 * come from the radio base settings view, and the current format is written there too, though it
 * is read from the base settings view.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RadioBaseSettings;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataFormatProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceBaseSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;

public class RadioBaseDriver extends RadioBaseSettings implements ProxyHolder {

    /**
     * Package-visible and assigned in the constructor after super returns; release checks it for
     * null before reading.
     */
    ICorrectionDataSourceProxy radioCorrectionDataSource;

    /**
     * @see ProxyHolder
     */
    @Override
    public Object getProxy() {
        return getCorrectionDataSource();
    }

    public RadioBaseDriver(ICorrectionDataSourceProxy correctionDataSourceProxy) {
        // Because super(...) must come first, the supported formats are read from the parameter's
        // radio base settings view, not from the field.
        super(CorrectionDataFormatMapping.listSupportedFormats(ICorrectionDataSourceProxy.getCorrectionDataSourceRadioBaseSettings(correctionDataSourceProxy)));
        this.radioCorrectionDataSource = correctionDataSourceProxy;
        ICorrectionDataSourceBaseSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(correctionDataSourceProxy);
        // super setters keep these loads local; the overridden setters would also push each value
        // back to the proxy.
        super.setAntennaHeight(settings.getAntennaHeight());
        super.setCode(settings.getCode());
        CoordinatesProxy sourceCoordinates = settings.getCoordinates();
        super.setCoordinates(new Coordinates(sourceCoordinates.getLatitude(),
                sourceCoordinates.getLongitude(), sourceCoordinates.getHeight()));
        // getKeyFor maps the proxy's format enum to the matching library CorrectionDataFormat.
        super.setDataFormat((CorrectionDataFormat) CorrectionDataFormatMapping.getFormatMapping().getKeyFor(settings.getDataFormat()));
        super.setName(settings.getName());
        super.setStationIndex(settings.getStationIndex());
    }


    /**
     * @param antennaHeight the antennaHeight to set
     */
    @Override
    public void setAntennaHeight(double antennaHeight) {
        super.setAntennaHeight(antennaHeight);
        ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource).setAntennaHeight(antennaHeight);
    }


    /**
     * @param code the code to set
     */
    @Override
    public void setCode(String code) {
        super.setCode(code);
        ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource).setCode(code);
    }

    /**
     * @param format The dataFormat to set.
     */
    @Override
    public void setDataFormat(CorrectionDataFormat format) {
        super.setDataFormat(format);
        // Unlike the other setters, this one writes through the radio base settings view.
        // getValueFor maps the library format to its proxy counterpart.
        ICorrectionDataSourceProxy.getCorrectionDataSourceRadioBaseSettings(radioCorrectionDataSource).setDataFormat((CorrectionDataFormatProxy) CorrectionDataFormatMapping.getFormatMapping().getValueFor(format));
    }

    /**
     * @param stationIndex the stationIndex to set
     */
    @Override
    public void setStationIndex(short stationIndex) {
        super.setStationIndex(stationIndex);
        ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource).setStationIndex(stationIndex);
    }

    /**
     * @param coordinates the coordinates to set
     */
    @Override
    public void setCoordinates(Coordinates coordinates) {
        super.setCoordinates(coordinates);
        // The components are copied into a new CoordinatesProxy rather than passing the library
        // object to the proxy.
        ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource).setCoordinates(new CoordinatesProxy(coordinates.getLatitude(), coordinates.getLongitude(), coordinates.getHeight()));
    }

    /**
     * @param name the name to set
     */
    @Override
    public void setName(String name) {
        super.setName(name);
        ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource).setName(name);
    }

    /**
     * Reloads the settings from the proxy.
     */
    @Override
    public void release() {
        // The reload matches the constructor value for value, coordinates included, and uses super
        // setters so the proxy is only read.
        if (radioCorrectionDataSource != null) {
            //keep in mind different return types !
            ICorrectionDataSourceBaseSettingsProxy settings = ICorrectionDataSourceProxy.getCorrectionDataSourceBaseSettings(radioCorrectionDataSource);
            super.setAntennaHeight(settings.getAntennaHeight());
            super.setCode(settings.getCode());
            CoordinatesProxy coordProxy = settings.getCoordinates();
            super.setCoordinates(new Coordinates(coordProxy.getLatitude(), coordProxy.getLongitude(), coordProxy.getHeight()));
            super.setDataFormat((CorrectionDataFormat) CorrectionDataFormatMapping.getFormatMapping().getKeyFor(settings.getDataFormat()));
            super.setName(settings.getName());
            super.setStationIndex(settings.getStationIndex());
        }
    }

    /**
     * @return the radioCorrectionDataSource
     */
    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        return radioCorrectionDataSource;
    }
}
