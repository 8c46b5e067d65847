package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.IIntrinsicCroppingProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.IntrinsicCroppingProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyIntrinsicImageProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyIntrinsicImage;

/**
 * Intrinsic image cropping property.
 */
public class IntrinsicCroppingProperty2 extends BaseImageProperty implements IImagePropertyIntrinsicImage
{
    /**
     * Wrapped JContracts intrinsic cropping property.
     */
    private IntrinsicCroppingProperty croppingProperty;
    
    
    @Override
    public ISpatialImageProperty getContractProperty() {
        // Returns the same instance as getCroppingProperty.
        return getCroppingProperty();
    }

    /**
     * Creates a IntrinsicCroppingProperty2-object on the specified IImagePropertyIntrinsicImageProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public IntrinsicCroppingProperty2(IImagePropertyIntrinsicImageProxy proxy) {
        super(proxy);
        // The wrapper is built once, from the same proxy that was passed to super. This class
        // exposes only getters.
        croppingProperty = new IntrinsicCroppingProperty(IImagePropertyIntrinsicImageProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public int getImageWidthInPixel() {
        // All six sizes and offsets are ints read straight from the wrapped object. This class
        // does not check that the source area lies inside the image.
        return croppingProperty.getImageWidthInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getImageHeightInPixel() {
        return croppingProperty.getImageHeightInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getSourceColumnInPixel() {
        return croppingProperty.getSourceColumnInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getSourceRowInPixel() {
        return croppingProperty.getSourceRowInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getSourceWidthInPixel() {
        return croppingProperty.getSourceWidthInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getSourceHeightInPixel() {
        return croppingProperty.getSourceHeightInPixel();
    }
    
    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // This comes from the contract object, independently of getImagePropertyType, which asks
        // the proxy.
        return croppingProperty.getType();
    }

    /**
     * Gets the cropping property object which implements IIntrinsicCroppingProperty for JContracts integration.
     * 
     * @return The cropping property object which implements IIntrinsicCroppingProperty for JContracts integration.
     */
    public IIntrinsicCroppingProperty getCroppingProperty() {
        // The field itself is returned, not a copy.
        return croppingProperty;
    }
}
