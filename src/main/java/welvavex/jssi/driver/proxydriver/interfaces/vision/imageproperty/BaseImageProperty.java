/*
 * Adapts a platform proxy for an image property to the IImageProperty interface by translating the
 * proxy's own type value back into an ImagePropertyType. A single static TwoWayMapping is shared
 * by every instance and subclass. It pairs each of the 18 ImagePropertyType constants listed with
 * its ImagePropertyTypeProxy counterpart. The constructor keeps the proxy, and
 * getImagePropertyType later asks it for its proxy-side type and looks up the matching key in that
 * table. Subclasses pass their narrower proxy types up to the same constructor, so the type lookup
 * works unchanged for them.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImagePropertyTypeProxy;
import welvavex.jssi.interfaces.vision.property.IImageProperty;
import welvavex.jssi.interfaces.vision.property.ImagePropertyType;

/**
 * Image property that wraps a platform-specific proxy.
 */
public class BaseImageProperty implements IImageProperty
{
    /**
     * Creates a two-way-mapping between ImagePropertyType and ImagePropertyTypeProxy.
     */
    protected static final TwoWayMapping<ImagePropertyType, ImagePropertyTypeProxy> propertyTypeMap
        = new TwoWayMapping<ImagePropertyType, ImagePropertyTypeProxy>() {
            /**
            * Initializes the mapping between the two types.
            */
            @Override
            public void initMappings() {
                // Each addMapping call pairs a key (the public enum) with a value (the proxy
                // enum). getImagePropertyType searches this table from the value side, so a type
                // added to either enum needs a pair here before that lookup can find it.
                addMapping(ImagePropertyType.Aperture, ImagePropertyTypeProxy.IPT_Aperture);
                addMapping(ImagePropertyType.Brand, ImagePropertyTypeProxy.IPT_Brand);
                addMapping(ImagePropertyType.CalibrationDate, ImagePropertyTypeProxy.IPT_CalibrationDate);
                addMapping(ImagePropertyType.CameraRelativeToTelescope, ImagePropertyTypeProxy.IPT_CameraRelativeToTelescope);
                addMapping(ImagePropertyType.CameraSpecs, ImagePropertyTypeProxy.IPT_CameraSpecs);
                addMapping(ImagePropertyType.Distortion, ImagePropertyTypeProxy.IPT_Distortion);
                addMapping(ImagePropertyType.Exposure, ImagePropertyTypeProxy.IPT_Exposure);
                addMapping(ImagePropertyType.ExposureCompensation, ImagePropertyTypeProxy.IPT_ExposureCompensation);
                addMapping(ImagePropertyType.Intrinsic, ImagePropertyTypeProxy.IPT_Intrinsic);
                addMapping(ImagePropertyType.IntrinsicImage, ImagePropertyTypeProxy.IPT_IntrinsicImage);
                addMapping(ImagePropertyType.IsoSensitivity, ImagePropertyTypeProxy.IPT_IsoSensitivity);
                addMapping(ImagePropertyType.JpegSettings, ImagePropertyTypeProxy.IPT_JpegSettings); 
                addMapping(ImagePropertyType.Lens, ImagePropertyTypeProxy.IPT_Lens);
                addMapping(ImagePropertyType.Model, ImagePropertyTypeProxy.IPT_Model);
                addMapping(ImagePropertyType.Orientation, ImagePropertyTypeProxy.IPT_Orientation);
                addMapping(ImagePropertyType.SerialNumber, ImagePropertyTypeProxy.IPT_SerialNumber);
                addMapping(ImagePropertyType.TelescopeRelativeToInstrument, ImagePropertyTypeProxy.IPT_TelescopeRelativeToInstrument);
                addMapping(ImagePropertyType.WhiteBalance, ImagePropertyTypeProxy.IPT_WhiteBalance);
            }
        };
    
    /**
     * Reference to corresponding proxy interface.
     */
    private IImagePropertyProxy proxy;

    
    /**
     * Creates a BaseImageProperty-object.
     * 
     * @param proxy    Reference to corresponding proxy interface.  
     */
    public BaseImageProperty(IImagePropertyProxy proxy) {
        // There is no null check, so a null proxy is accepted here and only fails with a
        // NullPointerException when getImagePropertyType dereferences it.
        this.proxy = proxy;
    }
    
    
    @Override
    public ImagePropertyType getImagePropertyType() {
        // This is a reverse lookup from proxy value to key. For example, a proxy reporting
        // IPT_Lens yields ImagePropertyType.Lens through the pair registered for Lens above.
        return propertyTypeMap.getKeyFor(proxy.getImagePropertyType());
    }
}
